package com.norrebex.critmod;

import net.minecraft.world.entity.player.Player;
import net.minecraftforge.event.entity.player.CriticalHitEvent;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.SubscribeEvent;

/**
 * Crit roll for every hit, on the Forge event bus as an instance that DisableJumpCrit registers.
 */
public class RandomCrit {

    /**
     * Every hit starts denied, so only a won roll below can produce a crit.
     */
    @SubscribeEvent
    public void onCrit(CriticalHitEvent event) {

        // Prevent Minecraft vanilla crits
        event.setResult(Event.Result.DENY);

        Player player = event.getEntity();
        if (player == null) return;

        CritData data = CritManager.getCritData(player.m_21205_());

        // Math.random() is in [0, 1): chance 0 never crits, 1 or more always does.
        if (Math.random() < data.chance) {

            event.setResult(Event.Result.ALLOW);
            event.setDamageModifier((float) data.multiplier);

            // Apply crit effects
            CritEffects.apply(player, event);
        }
    }
}
