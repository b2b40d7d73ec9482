/*
 * Applies the on-crit enchantment effects for the stack returned by player.m_21205_(). apply runs
 * four handlers in a fixed order, and each reads its own enchantment level from ModEnchantments
 * and returns early when the level is 0 or outside its switch cases. Three handlers add a
 * MobEffectInstance to the player: swift strike with values fixed in code, the other two with
 * values from ModConfig. The sweep handler also needs the event's target; it damages living
 * entities around that target and draws a particle ring, gated by a per-player cooldown kept in a
 * static map that persists across calls.
 */
package com.norrebex.critmod;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraftforge.event.entity.player.CriticalHitEvent;

public class CritEffects {

    /**
     * Maps a player's UUID to the game time of their last sweep. An entry is written only after
     * the cooldown check passes, and nothing in this class removes entries.
     */
    private static final Map<UUID, Long> criticalSweepCooldowns = new HashMap<>();

    /**
     * Each handler checks its own enchantment independently, so an item carrying several of them
     * gets each matching effect from a single crit; the event goes only to the sweep, the one
     * handler that needs its target.
     */
    public static void apply(Player player, CriticalHitEvent event) {
        applySwiftStrike(player);
        applyImpactHaste(player);
        applyVitalGuard(player);
        applyCriticalSweep(player, event);
    }

    private static void applySwiftStrike(Player player) {
        // getTagEnchantmentLevel returns 0 when the stack lacks the enchantment, which the check
        // below treats as nothing to do.
        int level = EnchantmentHelper.getTagEnchantmentLevel(ModEnchantments.SWIFT_STRIKE.get(),
                player.m_21205_());
        if (level <= 0)
            return;
        int duration;
        int amplifier;
        // Durations are in ticks: level 1 gives 40 at amplifier 0, level 2 doubles the time to 80,
        // and level 3 keeps 80 but raises the amplifier to 1; any level above 3 falls to default
        // and adds nothing.
        switch (level) {
            case 1:
                duration = 40;
                amplifier = 0;
                break;
            case 2:
                duration = 80;
                amplifier = 0;
                break;
            case 3:
                duration = 80;
                amplifier = 1;
                break;
            default:
                return;
        }
        player.m_7292_(new MobEffectInstance(MobEffects.f_19596_, duration, amplifier));
    }

    private static void applyImpactHaste(Player player) {
        int level = EnchantmentHelper.getTagEnchantmentLevel(ModEnchantments.IMPACT_HASTE.get(),
                player.m_21205_());
        if (level <= 0)
            return;
        int duration;
        int amplifier;

        // This follows the same level-to-effect pattern as swift strike, but the values are read
        // from ModConfig on each call rather than stored here; the defaults are 140, 250 and 400
        // ticks with amplifiers 0, 0 and 1.
        switch (level) {
            case 1:
                duration = ModConfig.IH_LEVEL1_DURATION.get();
                amplifier = ModConfig.IH_LEVEL1_AMPLIFIER.get();
                break;
            case 2:
                duration = ModConfig.IH_LEVEL2_DURATION.get();
                amplifier = ModConfig.IH_LEVEL2_AMPLIFIER.get();
                break;
            case 3:
                duration = ModConfig.IH_LEVEL3_DURATION.get();
                amplifier = ModConfig.IH_LEVEL3_AMPLIFIER.get();
                break;
            default:
                return;
        }
        player.m_7292_(new MobEffectInstance(MobEffects.f_19598_, duration, amplifier));
    }

    private static void applyVitalGuard(Player player) {
        int level = EnchantmentHelper.getTagEnchantmentLevel(ModEnchantments.VITAL_GUARD.get(),
                player.m_21205_());
        if (level <= 0)
            return;

        int duration;
        int amplifier;

        // The level handling matches impact haste, with config defaults of 100, 200 and 200 ticks
        // and amplifiers 0, 0 and 1.
        switch (level) {
            case 1:
                duration = ModConfig.VG_LEVEL1_DURATION.get();
                amplifier = ModConfig.VG_LEVEL1_AMPLIFIER.get();
                break;
            case 2:
                duration = ModConfig.VG_LEVEL2_DURATION.get();
                amplifier = ModConfig.VG_LEVEL2_AMPLIFIER.get();
                break;
            case 3:
                duration = ModConfig.VG_LEVEL3_DURATION.get();
                amplifier = ModConfig.VG_LEVEL3_AMPLIFIER.get();
                break;
            default:
                return;
        }
        player.m_7292_(new MobEffectInstance(MobEffects.f_19617_, duration, amplifier));
    }

    // Particles
    private static void spawnParticles(Player player, LivingEntity target, int radius) {
        int count = 16;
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

    private static void applyCriticalSweep(Player player, CriticalHitEvent event) {
        // --- Enchantment Checks ---
        int level = EnchantmentHelper.getTagEnchantmentLevel(ModEnchantments.CRITICAL_SWEEP.get(),
                player.m_21205_());
        if (level <= 0)
            return;

        // The sweep is centred on the hit entity, so a target that is not a LivingEntity ends the
        // handler before any cooldown is recorded.
        if (!(event.getTarget() instanceof LivingEntity target))
            return;

        // Cooldown, damage and server-side particles only run off the client, which also keeps
        // the ServerLevel cast below valid and leaves the shared cooldown map to the server thread.
        if (player.m_9236_().f_46443_)
            return;

        long gameTime = player.m_9236_().m_46467_();
        UUID id = player.m_20148_();

        Long lastUse = criticalSweepCooldowns.get(id);
        int cooldown = ModConfig.CS_COOLDOWN.get();
        // A player with no entry passes straight through. With the default 40-tick cooldown, a
        // last use at tick 1000 blocks crits from 1000 to 1039 and allows one at 1040; a cooldown
        // of 0 lets each later crit through.
        if (lastUse != null && (gameTime - lastUse) < cooldown)
            return;

        // The timestamp is recorded as soon as the cooldown passes, before the level switch below.
        criticalSweepCooldowns.put(id, gameTime);

        // --- Level-based values from config ---
        int radius;
        double damageMultiplier;
        // The five cases match the five levels that the CriticalSweep enchantment allows; any
        // other level leaves without dealing damage.
        switch (level) {
            case 1:
                radius = ModConfig.CS_LEVEL1_RADIUS.get();
                damageMultiplier = ModConfig.CS_LEVEL1_DAMAGE.get();
                break;
            case 2:
                radius = ModConfig.CS_LEVEL2_RADIUS.get();
                damageMultiplier = ModConfig.CS_LEVEL2_DAMAGE.get();
                break;
            case 3:
                radius = ModConfig.CS_LEVEL3_RADIUS.get();
                damageMultiplier = ModConfig.CS_LEVEL3_DAMAGE.get();
                break;
            case 4:
                radius = ModConfig.CS_LEVEL4_RADIUS.get();
                damageMultiplier = ModConfig.CS_LEVEL4_DAMAGE.get();
                break;
            case 5:
                radius = ModConfig.CS_LEVEL5_RADIUS.get();
                damageMultiplier = ModConfig.CS_LEVEL5_DAMAGE.get();
                break;
            default:
                return;
        }

        // The base value comes from player.m_21133_ with Attributes.f_22281_, not from the event,
        // so the crit multiplier set in CritManager does not scale the sweep. For example, a base
        // of 8 with the level 3 default of 0.75 hits each bystander for 6.
        float baseDamage = (float) player.m_21133_(Attributes.f_22281_);

        ServerLevel serverLevel = (ServerLevel) player.m_9236_();

        // The search area is target.m_20191_().m_82400_(radius); inside it the player and the
        // primary target are skipped, so only bystanders take sweep damage.
        for (LivingEntity nearby : player.m_9236_().m_45976_(
                LivingEntity.class,
                target.m_20191_().m_82400_(radius))) {

            if (nearby == player || nearby == target)
                continue;

            nearby.m_6469_(
                    player.m_269291_().m_269075_(player),
                    (float) (baseDamage * damageMultiplier));
        }

        // The 32 points are spaced 2π/32 apart around the target, offset by cos and sin of the
        // angle times radius in the first and third coordinates, and raised by half of
        // target.m_20206_(). For example, radius 3 and i = 8 give angle π/2 and an offset of (0,
        // 3).
        if (ModConfig.CS_PARTICLES.get()) {
            int count = 32;
            for (int i = 0; i < count; i++) {
                double angle = 2 * Math.PI / count * i;
                double x = target.m_20185_() + Math.cos(angle) * radius;
                double z = target.m_20189_() + Math.sin(angle) * radius;
                double y = target.m_20186_() + target.m_20206_() * 0.5;

                serverLevel.m_8767_(
                        ParticleTypes.f_175828_,
                        x, y, z,
                        1,
                        0, 0, 0,
                        0.0);
            }
        } else {
            System.out.println("[Critical Sweep] Particles disabled in config");
        }
    }

}
