// Stand-in for Forge, not its code.
package net.minecraftforge.fml.loading;

import java.nio.file.Path;

public enum FMLPaths {
    CONFIGDIR;

    private static Path gameDir = Path.of(".");

    /** Set by the host before the mod loads. */
    public static void setGameDir(Path dir) {
        gameDir = dir;
    }

    /** config/ under the game directory. */
    public Path get() {
        return gameDir.resolve("config");
    }
}
