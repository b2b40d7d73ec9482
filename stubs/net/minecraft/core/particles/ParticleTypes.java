// Stand-in for Minecraft, not its code.
package net.minecraft.core.particles;

public class ParticleTypes {
    public static final Object f_175828_ = new Object();
}
