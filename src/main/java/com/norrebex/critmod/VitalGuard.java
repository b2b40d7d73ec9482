/*
 * Builds a weapon enchantment the same way as SwiftStrike: uncommon, main-hand only, with m_6586_
 * returning 3.
 */
package com.norrebex.critmod;

import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.EnchantmentCategory;

public class VitalGuard extends Enchantment {
    public VitalGuard() {
        super(Rarity.UNCOMMON, EnchantmentCategory.WEAPON, new EquipmentSlot[] { EquipmentSlot.MAINHAND });
    }

    @Override
    public int m_6586_() {
        return 3;
    }
}
