/*
 * Declares the sweep enchantment as a rare main-hand weapon enchantment whose highest level, 5,
 * matches the five level cases that CritEffects reads from ModConfig.
 */
package com.norrebex.critmod;

import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.EnchantmentCategory;

public class CriticalSweep extends Enchantment {
    public CriticalSweep() {
        super(Rarity.RARE, EnchantmentCategory.WEAPON,
                new EquipmentSlot[] { EquipmentSlot.MAINHAND });
    }

    @Override
    public int m_6586_() {
        return 5; // up to 5 levels
    }
}
