// Stand-in for Minecraft, not its code.
package net.minecraft.world.item.enchantment;

import net.minecraft.world.entity.EquipmentSlot;

public class Enchantment {
    public enum Rarity { UNCOMMON, RARE }

    protected Enchantment(Rarity rarity, EnchantmentCategory category, EquipmentSlot[] slots) {
    }

    /** getMaxLevel */
    public int m_6586_() {
        return 1;
    }
}
