// Stand-in for Minecraft, not its code.
package net.minecraft.server.level;

import net.minecraft.world.level.Level;

public class ServerLevel extends Level {

    public ServerLevel() {
        super(false);
    }

    /** sendParticles */
    public int m_8767_(Object particle, double x, double y, double z, int count, double dx, double dy, double dz, double speed) {
        // Only counts them; Minecraft sends them to watching players.
        particles += count;
        return count;
    }
}
