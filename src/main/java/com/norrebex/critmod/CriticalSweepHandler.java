/*
 * Provides a standalone sweep: tryApply reads the held stack's sweep level and applies a fixed
 * 40-tick per-player cooldown kept in its own map. It then damages living entities around the
 * target and draws a 16-point particle ring. Radius and damage scale are computed here rather than
 * read from ModConfig, and the caller supplies the base damage.
 */
package com.norrebex.critmod;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.enchantment.EnchantmentHelper;

public class CriticalSweepHandler {

    // Stores last trigger time per player
    private static final Map<UUID, Long> COOLDOWNS = new HashMap<>();

    public static void tryApply(Player player, LivingEntity target, float baseDamage) {

        int level = EnchantmentHelper.getTagEnchantmentLevel(
                ModEnchantments.CRITICAL_SWEEP.get(),
                player.m_21205_());
        if (level <= 0)
            return;

        long gameTime = player.m_9236_().m_46467_();
        UUID id = player.m_20148_();

        // 2 second cooldown (40 ticks)
        int cooldownTicks = 40;
        long lastUse = COOLDOWNS.getOrDefault(id, 0L);

        if (gameTime - lastUse < cooldownTicks)
            return;
        COOLDOWNS.put(id, gameTime);

        // Radius by level
        int radius = switch (level) {
            case 1 -> 2;
            case 2 -> 3;
            case 3 -> 4;
            case 4 -> 5;
            default -> 6;
        };

        // Level 1 gives 0.75, level 3 gives 1.25 and level 5 gives 1.75 times the caller's base
        // damage; unlike the radius, this keeps growing with levels past 5.
        float multiplier = 0.5f + level * 0.25f;

        // Damage nearby mobs
        for (LivingEntity nearby : player.m_9236_().m_45976_(
                LivingEntity.class,
                target.m_20191_().m_82400_(radius))) {

            if (nearby == player || nearby == target)
                continue;

            nearby.m_6469_(
                    player.m_269291_().m_269075_(player),
                    baseDamage * multiplier);
        }

        // Particles
        spawnParticles(player, target, radius);
    }

    /**
     * The 16 points are spaced 22.5° apart at the given radius around the target and raised by
     * half of target.m_20206_(). For example, radius 2 and i = 4 (angle π/2) place the point 2
     * along the third coordinate.
     */
    private static void spawnParticles(Player player, LivingEntity target, int radius) {
        int count = 16; // number of particles
        for (int i = 0; i < count; i++) {
            double angle = 2 * Math.PI / count * i;
            player.m_9236_().m_7106_(
                    ParticleTypes.f_175828_,
                    target.m_20185_() + Math.cos(angle) * radius,
                    target.m_20186_() + target.m_20206_() * 0.5,
                    target.m_20189_() + Math.sin(angle) * radius,
                    0, 0, 0);
        }
    }
}
