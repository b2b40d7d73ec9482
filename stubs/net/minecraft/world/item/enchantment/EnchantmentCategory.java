// Stand-in for Minecraft, not its code.
package net.minecraft.world.item.enchantment;

public enum EnchantmentCategory { WEAPON, DIGGER }
