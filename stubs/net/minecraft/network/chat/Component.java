// Stand-in for Minecraft, not its code.
package net.minecraft.network.chat;

public record Component(String text) {

    /** Literal text. */
    public static Component m_237113_(String text) {
        return new Component(text);
    }

    @Override
    public String toString() {
        return text;
    }
}
