/*
 * Defines an uncommon weapon enchantment that can sit only in the main-hand slot, with m_6586_
 * returning a fixed 3.
 */
package com.norrebex.critmod;

import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.EnchantmentCategory;

public class SwiftStrike extends Enchantment {
    public SwiftStrike() {
        super(Rarity.UNCOMMON, EnchantmentCategory.WEAPON, new EquipmentSlot[] { EquipmentSlot.MAINHAND });
    }

    @Override
    public int m_6586_() {
        return 3;
    }
}
