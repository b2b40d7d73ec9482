package com.norrebex.critmod;

import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

/**
 * Mod entry point. The id "critmod" matches the namespace ModEnchantments registers under.
 */
@Mod("critmod")
public class DisableJumpCrit {

    /**
     * Config and enchantment registration happen here at construction, before the registry and
     * config events fire.
     */
    public DisableJumpCrit() {
        // Register common config
        ModLoadingContext.get().registerConfig(net.minecraftforge.fml.config.ModConfig.Type.COMMON, ModConfig.SPEC);

        // Register enchantments
        ModEnchantments.register();

        // Register event bus subscriber
        MinecraftForge.EVENT_BUS.register(new RandomCrit());

        // Hook setup to load JSON
        FMLJavaModLoadingContext.get().getModEventBus().addListener(this::setup);
    }

    private void setup(final FMLCommonSetupEvent event) {
        // Loads the JSON at common setup, after the constructor has registered the config.
        CritManager.loadCritProfiles(); // loads crit_profiles.json from config folder
    }
}
