// Stand-in for Minecraft, not its code.
package net.minecraft.world.damagesource;

import net.minecraft.world.entity.player.Player;

public class DamageSources {

    /** playerAttack */
    public DamageSource m_269075_(Player player) {
        return new DamageSource(player);
    }
}
