/*
 * Declares the mod's four enchantments on one deferred register under the critmod namespace, each
 * created from its constructor reference when the registry is filled. register() attaches that
 * register to the mod event bus. It must be called during mod construction, before registration
 * runs; otherwise the RegistryObject fields that CritEffects reads through get() have no value.
 */
package com.norrebex.critmod;

import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ModEnchantments {

    public static final DeferredRegister<Enchantment> ENCHANTMENTS =
            DeferredRegister.create(ForgeRegistries.ENCHANTMENTS, "critmod");

    public static final RegistryObject<Enchantment> SWIFT_STRIKE =
            ENCHANTMENTS.register("swift_strike", SwiftStrike::new);

    public static final RegistryObject<Enchantment> IMPACT_HASTE =
            ENCHANTMENTS.register("impact_haste", ImpactHaste::new);

    public static final RegistryObject<Enchantment> VITAL_GUARD =
            ENCHANTMENTS.register("vital_guard", VitalGuard::new);

    public static final RegistryObject<Enchantment> CRITICAL_SWEEP =
            ENCHANTMENTS.register("critical_sweep", CriticalSweep::new);

    public static void register() {
        ENCHANTMENTS.register(FMLJavaModLoadingContext.get().getModEventBus());
    }
}
