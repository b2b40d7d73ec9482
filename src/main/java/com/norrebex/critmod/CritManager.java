/*
 * Decides whether a player's hit becomes a critical hit, and by how much it multiplies damage,
 * using per-item profiles read from crit_profiles.json in the config folder. loadCritProfiles
 * fills a static map of category name to a map of item id to CritData, and getCritData searches
 * that map for the held stack's registry id. handleCrit, subscribed to CriticalHitEvent, first
 * denies the crit, then rolls against the looked-up chance; on success it allows the crit, sets
 * the damage modifier and hands off to CritEffects. Until profiles load, the map is empty and
 * every item gets a 0.10 chance and a 1.5 multiplier.
 */
package com.norrebex.critmod;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.File;
import java.io.FileReader;
import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Map;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.event.entity.player.CriticalHitEvent;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.loading.FMLPaths;
import net.minecraftforge.registries.ForgeRegistries;

@Mod.EventBusSubscriber
public class CritManager {

    /**
     * Category names only group entries in the JSON and lookups ignore them; a successful load
     * replaces the whole map instead of merging into it.
     */
    private static Map<String, Map<String, CritData>> critProfiles = new HashMap<>();

    private static final float DEFAULT_MULTIPLIER = 1.5f;
    private static final float DEFAULT_CHANCE = 0.10f;

    // Load JSON from config folder
    public static void loadCritProfiles() {
        try {
            Gson gson = new Gson();
            Type type = new TypeToken<Map<String, Map<String, CritData>>>() {
            }.getType();
            // A missing file keeps the profiles already held. A parse error is caught below and
            // also leaves them unchanged, because the assignment happens only after fromJson
            // returns.
            File file = FMLPaths.CONFIGDIR.get().resolve("crit_profiles.json").toFile();
            if (!file.exists()) {
                System.out.println("crit_profiles.json not found in config folder: " + file.getAbsolutePath());
                return;
            }
            Map<String, Map<String, CritData>> loaded;
            try (FileReader reader = new FileReader(file)) {
                loaded = gson.fromJson(reader, type);
            }
            // An empty file yields null; keep the current (empty) profiles then
            if (loaded != null)
                critProfiles = loaded;
            System.out.println("Loaded crit_profiles.json successfully from: " + file.getAbsolutePath());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // Get crit data dynamically for a held item
    public static CritData getCritData(ItemStack stack) {
        // Empty stacks and unregistered items get a plain new CritData, which holds the same 0.10
        // and 1.5 as the fallback below.
        if (stack.m_41619_())
            return new CritData();

        Item item = stack.m_41720_();
        ResourceLocation id = ForgeRegistries.ITEMS.getKey(item);
        if (id == null)
            return new CritData();
        String idString = id.toString();

        // Search all categories in JSON for the item
        for (Map<String, CritData> category : critProfiles.values()) {
            if (category.containsKey(idString)) {
                return category.get(idString);
            }
        }

        // Fallback default
        CritData fallback = new CritData();
        fallback.chance = DEFAULT_CHANCE;
        fallback.multiplier = DEFAULT_MULTIPLIER;
        return fallback;
    }

    @SubscribeEvent
    public static void handleCrit(CriticalHitEvent event) {
        // DENY is set first, so a null player or a failed roll leaves the event denied; only the
        // branch below switches it to ALLOW.
        event.setResult(Event.Result.DENY);

        Player player = event.getEntity();
        if (player == null)
            return;

        ItemStack stack = player.m_21205_();
        CritData data = getCritData(stack);

        // Math.random() returns a value in [0, 1), so a chance of 0.10 succeeds on draws below
        // 0.10, about one hit in ten; a chance of 0 never succeeds and 1 or more always does.
        if (Math.random() < data.chance) {
            event.setResult(Event.Result.ALLOW);

            event.setDamageModifier((float) data.multiplier);

            // Apply enchantment effects
            CritEffects.apply(player, event);
        }
    }
}
