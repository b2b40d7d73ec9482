// Stand-in for Forge's registries, not its code.
package net.minecraftforge.registries;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.resources.ResourceLocation;

public class ForgeRegistry<T> {
    private final Map<ResourceLocation, T> entries = new LinkedHashMap<>();

    public void register(ResourceLocation key, T value) {
        entries.put(key, value);
    }

    public T getValue(ResourceLocation key) {
        return entries.get(key);
    }

    /** The key the value is registered under, or null. */
    public ResourceLocation getKey(T value) {
        for (Map.Entry<ResourceLocation, T> entry : entries.entrySet()) {
            if (entry.getValue() == value)
                return entry.getKey();
        }
        return null;
    }
}
