// Stand-in for Minecraft, not its code.
package net.minecraft.world.entity.player;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;

public class Player extends LivingEntity {
    public float luck;

    public Player(Level level, double x, double y, double z) {
        super(level, x, y, z);
    }

    /** getLuck */
    public float m_36336_() {
        // A plain field; Minecraft returns the luck attribute.
        return luck;
    }
}
