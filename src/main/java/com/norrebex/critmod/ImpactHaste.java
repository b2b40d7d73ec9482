/*
 * Declares the impact-haste enchantment as uncommon, for digger tools in the main hand, with 3
 * levels that match the three level cases CritEffects handles.
 */
package com.norrebex.critmod;

import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.EnchantmentCategory;

public class ImpactHaste extends Enchantment {

    public ImpactHaste() {
        super(Rarity.UNCOMMON,
                EnchantmentCategory.DIGGER,
                new EquipmentSlot[]{EquipmentSlot.MAINHAND});
    }

    @Override
    public int m_6586_() {
        return 3; // 3 levels
    }
}
