/*
 * Builds the mod's Forge config spec in a static block. Each value is defined once on a shared
 * builder, grouped into sections by push and pop, and SPEC is built last, after every handle has
 * been assigned. The sections cover general crit settings, the per-level duration and amplifier of
 * the two configurable buffs, and the sweep's per-level radius and damage factor, cooldown and
 * particle switch. Other classes read these handles through get().
 */
package com.norrebex.critmod;

import net.minecraftforge.common.ForgeConfigSpec;

public class ModConfig {

    /**
     * Static field initialisers run in textual order, before the static block below, so BUILDER
     * exists by the time the block starts defining values on it.
     */
    public static final ForgeConfigSpec.Builder BUILDER = new ForgeConfigSpec.Builder();
    /**
     * SPEC and every value handle are blank finals assigned only in the static block, and Java
     * requires each to be assigned exactly once there.
     */
    public static final ForgeConfigSpec SPEC;

    public static final ForgeConfigSpec.IntValue VG_LEVEL1_DURATION;
    public static final ForgeConfigSpec.IntValue VG_LEVEL1_AMPLIFIER;

    public static final ForgeConfigSpec.IntValue VG_LEVEL2_DURATION;
    public static final ForgeConfigSpec.IntValue VG_LEVEL2_AMPLIFIER;

    public static final ForgeConfigSpec.IntValue VG_LEVEL3_DURATION;
    public static final ForgeConfigSpec.IntValue VG_LEVEL3_AMPLIFIER;

    public static final ForgeConfigSpec.DoubleValue BASE_CRIT_CHANCE;
    public static final ForgeConfigSpec.DoubleValue LUCK_CRIT_BONUS;
    public static final ForgeConfigSpec.DoubleValue CRIT_DAMAGE_MULTIPLIER;

    public static final ForgeConfigSpec.IntValue IH_LEVEL1_DURATION;
    public static final ForgeConfigSpec.IntValue IH_LEVEL2_DURATION;
    public static final ForgeConfigSpec.IntValue IH_LEVEL3_DURATION;

    // Critical Sweep cooldown in ticks
    public static final ForgeConfigSpec.IntValue CS_COOLDOWN;

    public static final ForgeConfigSpec.IntValue IH_LEVEL1_AMPLIFIER;
    public static final ForgeConfigSpec.IntValue IH_LEVEL2_AMPLIFIER;
    public static final ForgeConfigSpec.IntValue IH_LEVEL3_AMPLIFIER;

    public static final ForgeConfigSpec.IntValue CS_LEVEL1_RADIUS;
    public static final ForgeConfigSpec.DoubleValue CS_LEVEL1_DAMAGE;

    public static final ForgeConfigSpec.IntValue CS_LEVEL2_RADIUS;
    public static final ForgeConfigSpec.DoubleValue CS_LEVEL2_DAMAGE;

    public static final ForgeConfigSpec.IntValue CS_LEVEL3_RADIUS;
    public static final ForgeConfigSpec.DoubleValue CS_LEVEL3_DAMAGE;

    public static final ForgeConfigSpec.IntValue CS_LEVEL4_RADIUS;
    public static final ForgeConfigSpec.DoubleValue CS_LEVEL4_DAMAGE;

    public static final ForgeConfigSpec.IntValue CS_LEVEL5_RADIUS;
    public static final ForgeConfigSpec.DoubleValue CS_LEVEL5_DAMAGE;
    public static final ForgeConfigSpec.BooleanValue CS_PARTICLES;

    static {

        // --- Crit Settings ---
        BUILDER.push("Crit Settings");
        // defineInRange takes a key, a default, a minimum and a maximum; the key is placed inside
        // whichever section is currently pushed.
        BASE_CRIT_CHANCE = BUILDER
                .comment("Base crit chance (0.10 = 10%). Range: 0.0 to 1.0")
                .defineInRange("baseCritChance", 0.10D, 0.0D, 1.0D);
        LUCK_CRIT_BONUS = BUILDER
                .comment("Crit chance added per Luck point (0.05 = 5%). Range: 0.0 to 1.0")
                .defineInRange("luckCritBonus", 0.05D, 0.0D, 1.0D);
        CRIT_DAMAGE_MULTIPLIER = BUILDER
                .comment("Crit damage multiplier (1.5 = 150%). Range: 1.0 to 10.0")
                .defineInRange("critDamageMultiplier", 1.5D, 1.0D, 10.0D);
        // Each push here has exactly one matching pop before the next section opens, which keeps
        // the four sections from nesting inside one another.
        BUILDER.pop();

        // --- Impact Haste ---
        BUILDER.push("Impact Haste");
        // The duration bounds passed to defineInRange are 0 to 6000 ticks, and the three defaults
        // rise from 140 to 250 to 400.
        IH_LEVEL1_DURATION = BUILDER.comment("Duration of Impact Haste I (ticks). Range: 0 to 2000")
                .defineInRange("impactHaste.level1.duration", 140, 0, 6000);
        IH_LEVEL2_DURATION = BUILDER.comment("Duration of Impact Haste II (ticks). Range: 0 to 2000")
                .defineInRange("impactHaste.level2.duration", 250, 0, 6000);
        IH_LEVEL3_DURATION = BUILDER.comment("Duration of Impact Haste III (ticks). Range: 0 to 2000")
                .defineInRange("impactHaste.level3.duration", 400, 0, 6000);

        IH_LEVEL1_AMPLIFIER = BUILDER.comment("Amplifier for Impact Haste I. Range: 0 to 10")
                .defineInRange("impactHaste.level1.amplifier", 0, 0, 10);
        IH_LEVEL2_AMPLIFIER = BUILDER.comment("Amplifier for Impact Haste II. Range: 0 to 10")
                .defineInRange("impactHaste.level2.amplifier", 0, 0, 10);
        IH_LEVEL3_AMPLIFIER = BUILDER.comment("Amplifier for Impact Haste III. Range: 0 to 10")
                .defineInRange("impactHaste.level3.amplifier", 1, 0, 10);

        BUILDER.pop();

        // --- Vital Guard ---
        BUILDER.push("Vital Guard");
        // This section uses underscore-style keys; renaming any key means existing config files no
        // longer supply that value.
        VG_LEVEL1_DURATION = BUILDER.comment("Vital Guard Level 1 duration (ticks) Range: 0 to 2000")
                .defineInRange("vg_level1_duration", 100, 0, 6000);
        VG_LEVEL1_AMPLIFIER = BUILDER.comment("Vital Guard Level 1 amplifier Range: 0 to 10")
                .defineInRange("vg_level1_amplifier", 0, 0, 10);
        VG_LEVEL2_DURATION = BUILDER.comment("Vital Guard Level 2 duration (ticks) Range: 0 to 2000")
                .defineInRange("vg_level2_duration", 200, 0, 6000);
        VG_LEVEL2_AMPLIFIER = BUILDER.comment("Vital Guard Level 2 amplifier Range: 0 to 10")
                .defineInRange("vg_level2_amplifier", 0, 0, 10);
        VG_LEVEL3_DURATION = BUILDER.comment("Vital Guard Level 3 duration (ticks) Range: 0 to 10")
                .defineInRange("vg_level3_duration", 200, 0, 6000);
        VG_LEVEL3_AMPLIFIER = BUILDER.comment("Vital Guard Level 3 amplifier Range: 0 to 10")
                .defineInRange("vg_level3_amplifier", 1, 0, 10);
        BUILDER.pop();

        // --- Critical Sweep ---
        BUILDER.push("Critical Sweep");

        // These sweep values set radius bounds of 1 to 10 for levels 1 and 2 and 1 to 50 for
        // levels 3 to 5, and damage-factor bounds of 0 to 50 times the player's base value. The
        // radius defaults are 2, 3, 3, 4, 4 and the factor defaults are 0.5, 0.5, 0.75, 0.75, 1.
        CS_LEVEL1_RADIUS = BUILDER.defineInRange("criticalSweep.level1.radius", 2, 1, 10);
        CS_LEVEL1_DAMAGE = BUILDER.defineInRange("criticalSweep.level1.damageMultiplier", 0.50, 0, 50.0);

        CS_LEVEL2_RADIUS = BUILDER.defineInRange("criticalSweep.level2.radius", 3, 1, 10);
        CS_LEVEL2_DAMAGE = BUILDER.defineInRange("criticalSweep.level2.damageMultiplier", 0.50, 0, 50.0);

        CS_LEVEL3_RADIUS = BUILDER.defineInRange("criticalSweep.level3.radius", 3, 1, 50);
        CS_LEVEL3_DAMAGE = BUILDER.defineInRange("criticalSweep.level3.damageMultiplier", 0.75, 0, 50.0);
        
        CS_LEVEL4_RADIUS = BUILDER.defineInRange("criticalSweep.level4.radius", 4, 1, 50);
        CS_LEVEL4_DAMAGE = BUILDER.defineInRange("criticalSweep.level4.damageMultiplier", 0.75, 0, 50.0);

        CS_LEVEL5_RADIUS = BUILDER.defineInRange("criticalSweep.level5.radius", 4, 1, 50);
        // The integer default 1 is widened to a double, so by default level 5 hits bystanders for
        // exactly the player's base value.
        CS_LEVEL5_DAMAGE = BUILDER.defineInRange("criticalSweep.level5.damageMultiplier", 1, 0, 50.0);

        // define without a range gives a plain true/false switch, which CritEffects checks on each
        // sweep.
        CS_PARTICLES = BUILDER.define("criticalSweep.particles", true);

        // A cooldown of 0 lets each later crit through, and 6000 ticks is the highest value
        // accepted.
        CS_COOLDOWN = BUILDER.comment("Cooldown for Critical Sweep (ticks). Default 40 = 2 seconds")
                .defineInRange("criticalSweep.cooldown", 40, 0, 6000);
        
        BUILDER.pop();

        // build comes after every define call so that SPEC contains all the values declared above.
        SPEC = BUILDER.build();
    }
}
