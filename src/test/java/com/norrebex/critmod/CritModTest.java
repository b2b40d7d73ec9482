/*
 * Tests the crit mod end to end: a one-time setup writes crit profiles into a temporary config
 * folder, loads the mod through Launcher and registers the item ids used, and each test gets a
 * fresh level with an attacker, a target and two bystanders. Most tests post a CriticalHitEvent on
 * MinecraftForge.EVENT_BUS, then check the event's result and modifier, the player's effects,
 * bystander health and the level's particle count. Profiles and config values are static and
 * shared, so restore resets them after every test.
 */
package com.norrebex.critmod;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.CriticalHitEvent;
import net.minecraftforge.event.entity.player.ItemTooltipEvent;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;
import standin.Launcher;

/** The mod loaded once through the launcher, in a temporary game directory; both crit handlers run on each hit. */
class CritModTest {
    /**
     * Keyed by category, then by item id; an item is expected to be found in whichever category
     * holds it. The pickaxe leaves out multiplier and stick is absent, so both exercise the
     * defaults.
     */
    private static final String PROFILES = """
            {"sure": {"minecraft:diamond_sword": {"chance": 1.0, "multiplier": 2.5},
                      "minecraft:diamond_pickaxe": {"chance": 1.0}},
             "never": {"minecraft:wooden_sword": {"chance": 0.0}}}""";

    @TempDir
    static Path gameDir;
    static Path config;

    Level level;
    Player player;
    LivingEntity target;
    LivingEntity near;
    LivingEntity far;

    @BeforeAll
    static void load() throws Exception {
        // Written before Launcher.load, because a j2 test that runs first expects the profiles to
        // be loaded already, with no loadCritProfiles call.
        config = Files.createDirectories(gameDir.resolve("config"));
        Files.writeString(config.resolve("crit_profiles.json"), PROFILES);
        Launcher.load(gameDir);
        // stack() looks ids up in ForgeRegistries.ITEMS, so each id a test uses must be registered
        // here.
        for (String id : List.of("diamond_sword", "wooden_sword", "diamond_pickaxe", "stick"))
            Launcher.registerItem("minecraft:" + id);
    }

    @BeforeEach
    void scene() {
        scene(new ServerLevel());
    }

    /** Attacker with attack damage 8, target 2 blocks ahead, bystanders 1 and 6 blocks from it. */
    void scene(Level in) {
        // A second call replaces the level and all the entities; the old ones stay in the old
        // level, out of reach of later hits.
        level = in;
        player = new Player(level, 0, 64, 0);
        // The j7 hits expect a sweep to take 8 x 0.5 = 4 health, based on this value.
        player.setAttribute(Attributes.f_22281_, 8);
        target = new LivingEntity(level, 2, 64, 0);
        near = new LivingEntity(level, 2, 64, 1);
        far = new LivingEntity(level, 2, 64, 6);
    }

    @AfterEach
    void restore() throws Exception {
        // The file is rewritten before it is reloaded, and the toml is deleted before loadConfigs,
        // so values a test changed by set() or by file return to their defaults.
        Files.writeString(config.resolve("crit_profiles.json"), PROFILES);
        CritManager.loadCritProfiles();
        Files.deleteIfExists(config.resolve("critmod-common.toml"));
        ModLoadingContext.get().loadConfigs();
    }

    static ItemStack stack(String id, RegistryObject<Enchantment> enchantment, int level) {
        ItemStack stack = new ItemStack(ForgeRegistries.ITEMS.getValue(new ResourceLocation(id)));
        if (enchantment != null)
            stack.enchant(enchantment.get(), level);
        return stack;
    }

    /**
     * Call scene first. The event starts at modifier 1.0 and result DEFAULT, so any other value it
     * returns was set by the mod's listeners.
     */
    CriticalHitEvent hit(ItemStack stack, long tick) {
        player.setItemInHand(stack);
        level.gameTime = tick;
        CriticalHitEvent event = new CriticalHitEvent(player, target, 1.0f);
        MinecraftForge.EVENT_BUS.post(event);
        return event;
    }

    MobEffectInstance effect(MobEffect effect) {
        // LivingEntity keeps one instance per effect, so the first match is the only one; null
        // means the player has none.
        return player.getActiveEffects().stream().filter(e -> e.effect() == effect).findFirst().orElse(null);
    }

    static void assertCrit(double chance, double multiplier, ItemStack stack) {
        CritData data = CritManager.getCritData(stack);
        assertEquals(chance, data.chance, 1e-6);
        assertEquals(multiplier, data.multiplier, 1e-6);
    }

    @Test
    void j1_startRegistersEnchantmentsAndSetupLoadsProfiles() throws Exception {
        String[] names = { "swift_strike", "impact_haste", "vital_guard", "critical_sweep" };
        int[] maxLevels = { 3, 3, 3, 5 };
        // m_6586_ is the max level; the base Enchantment gives 1, so 3 and 5 must come from the
        // mod's overrides.
        for (int i = 0; i < names.length; i++)
            assertEquals(maxLevels[i], ForgeRegistries.ENCHANTMENTS.getValue(new ResourceLocation("critmod", names[i])).m_6586_());
        assertSame(ModEnchantments.CRITICAL_SWEEP.get(), ForgeRegistries.ENCHANTMENTS.getValue(new ResourceLocation("critmod:critical_sweep")));

        // RandomCrit and CritManager both on the Forge bus: with no cooldown each one sweeps.
        ModConfig.CS_COOLDOWN.set(0);
        // Near ends at 20 - 4 - 4 = 12, one 8 x 0.5 sweep per handler.
        hit(stack("minecraft:diamond_sword", ModEnchantments.CRITICAL_SWEEP, 1), 0);
        assertEquals(12f, near.getHealth());

        Files.writeString(config.resolve("crit_profiles.json"), "{\"a\": {\"minecraft:stick\": {\"chance\": 0.4}}}");
        // Setup is posted by hand on the mod bus; stick reading 0.4 shows it reloaded the
        // rewritten file, with the multiplier defaulting to 1.5.
        FMLJavaModLoadingContext.get().getModEventBus().post(new FMLCommonSetupEvent());
        assertCrit(0.4, 1.5, stack("minecraft:stick", null, 0));
    }

    @Test
    void j2_itemsAreFoundInAnyCategory() {
        assertCrit(1.0, 2.5, stack("minecraft:diamond_sword", null, 0));
        assertCrit(0.0, 1.5, stack("minecraft:wooden_sword", null, 0));
    }

    @Test
    void j2_leftOutFieldsAndUnknownItemsGetDefaults() {
        // A listed item without a multiplier, a registered item in no category, an unregistered
        // Item and the empty stack: all four expect 1.5, and the last three expect chance 0.10.
        assertCrit(1.0, 1.5, stack("minecraft:diamond_pickaxe", null, 0));
        assertCrit(0.10, 1.5, stack("minecraft:stick", null, 0));
        assertCrit(0.10, 1.5, new ItemStack(new Item()));
        assertCrit(0.10, 1.5, ItemStack.EMPTY);
    }

    @Test
    void j2_missingEmptyOrBrokenFileKeepsProfiles() throws Exception {
        Path file = config.resolve("crit_profiles.json");
        // A missing file, an empty file and a malformed file are each expected to leave the loaded
        // profiles unchanged; restore writes the file back.
        Files.delete(file);
        CritManager.loadCritProfiles();
        assertCrit(1.0, 2.5, stack("minecraft:diamond_sword", null, 0));
        for (String content : List.of("", "{\"a\": {broken")) {
            Files.writeString(file, content);
            CritManager.loadCritProfiles();
            assertCrit(1.0, 2.5, stack("minecraft:diamond_sword", null, 0));
        }
    }

    @Test
    void j3_certainCritIsAllowedAndImpossibleOneDenied() {
        // Chance 1.0 is expected to force ALLOW with the profile's 2.5. Chance 0.0 forces DENY,
        // keeps the modifier at 1.0, and gives no Swift Strike speed.
        CriticalHitEvent crit = hit(stack("minecraft:diamond_sword", null, 0), 0);
        assertEquals(Event.Result.ALLOW, crit.getResult());
        assertEquals(2.5f, crit.getDamageModifier());
        CriticalHitEvent none = hit(stack("minecraft:wooden_sword", ModEnchantments.SWIFT_STRIKE, 1), 0);
        assertEquals(Event.Result.DENY, none.getResult());
        assertEquals(1.0f, none.getDamageModifier());
        assertNull(effect(MobEffects.f_19596_));
    }

    @Test
    void j4_swiftStrikeGivesSpeedForItsLevel() {
        hit(stack("minecraft:diamond_sword", ModEnchantments.SWIFT_STRIKE, 3), 0);
        // MobEffectInstance is a record, so the effect, the 80-tick duration and amplifier 1 must
        // all match.
        assertEquals(new MobEffectInstance(MobEffects.f_19596_, 80, 1), effect(MobEffects.f_19596_));
    }

    @Test
    void j4_swiftStrikeAboveLevelThreeGivesNothing() {
        // Level 4 is above the registered max of 3, so no speed is expected, not even the level-3
        // effect.
        hit(stack("minecraft:diamond_sword", ModEnchantments.SWIFT_STRIKE, 4), 0);
        assertNull(effect(MobEffects.f_19596_));
    }

    @Test
    void j5_impactHasteTakesTheConfiguredLevel() {
        ModConfig.IH_LEVEL2_DURATION.set(333);
        hit(stack("minecraft:diamond_pickaxe", ModEnchantments.IMPACT_HASTE, 2), 0);
        assertEquals(new MobEffectInstance(MobEffects.f_19598_, 333, 0), effect(MobEffects.f_19598_));
    }

    @Test
    void j6_vitalGuardTakesTheConfiguredLevel() {
        ModConfig.VG_LEVEL3_AMPLIFIER.set(4);
        hit(stack("minecraft:diamond_sword", ModEnchantments.VITAL_GUARD, 3), 0);
        assertEquals(new MobEffectInstance(MobEffects.f_19617_, 200, 4), effect(MobEffects.f_19617_));
    }

    @Test
    void j7_criticalSweepHitsBystandersInItsRadiusOnly() {
        hit(stack("minecraft:diamond_sword", ModEnchantments.CRITICAL_SWEEP, 1), 100);
        assertEquals(16f, near.getHealth()); // 8 x 0.5, once: the second handler meets the cooldown
        assertEquals(20f, far.getHealth());
        assertEquals(20f, player.getHealth());
        assertEquals(20f, target.getHealth());
        assertEquals(32, level.particles);
    }

    @Test
    void j7_cooldownBlocksUntilItEnds() {
        ItemStack sword = stack("minecraft:diamond_sword", ModEnchantments.CRITICAL_SWEEP, 1);
        // After the sweep at tick 100, tick 139 is still blocked and tick 140 sweeps, so near goes
        // from 20 to 16 to 12: a 40-tick cooldown.
        hit(sword, 100);
        hit(sword, 139);
        assertEquals(16f, near.getHealth());
        hit(sword, 140);
        assertEquals(12f, near.getHealth());
    }

    @Test
    void j7_particlesOffPrintsALine() {
        ModConfig.CS_PARTICLES.set(false);
        // Output is captured only around the hit and restored in finally, so a failure cannot
        // leave later tests printing into the buffer.
        PrintStream out = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        System.setOut(new PrintStream(printed));
        try {
            hit(stack("minecraft:diamond_sword", ModEnchantments.CRITICAL_SWEEP, 1), 100);
        } finally {
            System.setOut(out);
        }
        assertTrue(printed.toString().contains("[Critical Sweep] Particles disabled in config"));
        assertEquals(0, level.particles);
        assertEquals(16f, near.getHealth());
    }

    @Test
    void j7_nothingHappensClientSideAndTheServerStillSweeps() {
        ItemStack sword = stack("minecraft:diamond_sword", ModEnchantments.CRITICAL_SWEEP, 1);
        scene(new Level(true));
        hit(sword, 100);
        assertEquals(20f, near.getHealth());
        assertEquals(0, level.particles);
        // The server copy takes the client player's UUID at the same tick and must still sweep, so
        // the client-side hit must leave nothing behind that blocks it.
        UUID id = player.uuid;
        scene(new ServerLevel());
        player.uuid = id; // singleplayer: the server's copy of the same player, same tick
        hit(sword, 100);
        assertEquals(16f, near.getHealth());
    }

    @Test
    void j8_criticalSweepHandlerFiresFromTick40WithItsOwnNumbers() {
        // Calls the handler directly with damage 8 and no event: tick 39 is expected to do nothing
        // and tick 40 to sweep, though this player has never swept before.
        player.setItemInHand(stack("minecraft:wooden_sword", ModEnchantments.CRITICAL_SWEEP, 3));
        level.gameTime = 39;
        CriticalSweepHandler.tryApply(player, target, 8f);
        assertEquals(20f, near.getHealth());
        level.gameTime = 40;
        CriticalSweepHandler.tryApply(player, target, 8f);
        assertEquals(10f, near.getHealth()); // 8 x 1.25 within radius 4
        // Near drops 20 - 10 = 10; far, 6 blocks off, keeps 20.
        assertEquals(20f, far.getHealth());
        assertEquals(16, level.particles);
    }

    List<Component> tooltip(String item) {
        // List.of is immutable, so listeners append to an ArrayList copy whose first line is the
        // item id.
        List<Component> lines = new ArrayList<>(List.of(Component.m_237113_(item)));
        MinecraftForge.EVENT_BUS.post(new ItemTooltipEvent(stack(item, null, 0), player, lines));
        return lines;
    }

    @Test
    void j9_swordTooltipShowsChanceWithLuckAndMultiplier() {
        player.luck = 2;
        assertEquals(List.of(Component.m_237113_("minecraft:diamond_sword"),
                Component.m_237113_(String.format("§6Crit Chance: %.1f%%", 110.0)),
                Component.m_237113_(String.format("§6Crit Multiplier: %.1fx", 2.5))), tooltip("minecraft:diamond_sword"));
    }

    @Test
    void j9_otherItemsKeepTheirTooltip() {
        assertEquals(List.of(Component.m_237113_("minecraft:diamond_pickaxe")), tooltip("minecraft:diamond_pickaxe"));
    }

    @Test
    void j10_commonTomlChangesWhatAHitDoes() throws Exception {
        // Amplifier 99 is expected to come out as 10, brought into range by the config spec; 77
        // stays as written.
        Files.writeString(config.resolve("critmod-common.toml"),
                "[\"Vital Guard\"]\nvg_level1_duration = 77\nvg_level1_amplifier = 99\n");
        ModLoadingContext.get().loadConfigs();
        hit(stack("minecraft:diamond_sword", ModEnchantments.VITAL_GUARD, 1), 0);
        assertEquals(new MobEffectInstance(MobEffects.f_19617_, 77, 10), effect(MobEffects.f_19617_));
    }
}
