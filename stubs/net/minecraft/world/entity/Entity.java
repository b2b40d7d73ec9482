// Stand-in for Minecraft, not its code.
package net.minecraft.world.entity;

import java.util.UUID;

import net.minecraft.world.damagesource.DamageSources;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;

public class Entity {
    private static final double WIDTH = 0.6;
    private static final float HEIGHT = 1.8f;

    private final Level level;
    /** The same for a player's client and server entities in singleplayer. */
    public UUID uuid = UUID.randomUUID();
    private final double x;
    private final double y;
    private final double z;

    /** Puts the new entity in the level at x, y, z. */
    public Entity(Level level, double x, double y, double z) {
        this.level = level;
        this.x = x;
        this.y = y;
        this.z = z;
        level.addFreshEntity(this);
    }

    /** level */
    public Level m_9236_() {
        return level;
    }

    /** getUUID */
    public UUID m_20148_() {
        return uuid;
    }

    public double m_20185_() {
        return x;
    }

    public double m_20186_() {
        return y;
    }

    public double m_20189_() {
        return z;
    }

    /** getBbHeight */
    public float m_20206_() {
        return HEIGHT;
    }

    /** getBoundingBox */
    public AABB m_20191_() {
        return new AABB(x - WIDTH / 2, y, z - WIDTH / 2, x + WIDTH / 2, y + HEIGHT, z + WIDTH / 2);
    }

    /** damageSources */
    public DamageSources m_269291_() {
        return new DamageSources();
    }
}
