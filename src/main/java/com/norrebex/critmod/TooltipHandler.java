/*
 * Adds gold-coloured crit chance and crit multiplier lines to the tooltips of swords, axes and
 * tridents, using the values CritManager gives for the stack. The annotation registers the static
 * handler on the Forge event bus.
 */
package com.norrebex.critmod;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.AxeItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.SwordItem;
import net.minecraft.world.item.TridentItem;
import net.minecraftforge.event.entity.player.ItemTooltipEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "critmod")
public class TooltipHandler {
    @SuppressWarnings("null")
    @SubscribeEvent
    public static void onItemTooltip(ItemTooltipEvent event) {

        ItemStack stack = event.getItemStack();

        if (stack.m_41720_() instanceof SwordItem ||
                stack.m_41720_() instanceof AxeItem ||
                stack.m_41720_() instanceof TridentItem) {

            Player player = event.getEntity();

            CritData data = CritManager.getCritData(stack);
            double chance = data.chance;
            double multiplier = data.multiplier;

            // Show luck bonus if player exists
            if (player != null) {
                // The shown chance adds the player's m_36336_ value times the configured bonus, so
                // a base of 0.05 with 2 and 0.01 shows as 7.0%.
                chance += player.m_36336_() * ModConfig.LUCK_CRIT_BONUS.get();
            }

            // Chance is held as a fraction, so it is scaled by 100 and shown with one decimal
            // place.
            event.getToolTip().add(Component.m_237113_("§6Crit Chance: " + String.format("%.1f", chance * 100) + "%"));
            event.getToolTip()
                    .add(Component.m_237113_("§6Crit Multiplier: " + String.format("%.1f", multiplier) + "x"));
        }
    }
}
