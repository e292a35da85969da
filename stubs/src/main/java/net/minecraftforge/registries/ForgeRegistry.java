// Stand-in for Forge's registries: ids to values and back.
package net.minecraftforge.registries;

import java.util.IdentityHashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import net.minecraft.resources.ResourceLocation;

public final class ForgeRegistry<T> {
    private final Map<ResourceLocation, T> values = new LinkedHashMap<>();
    private final Map<T, ResourceLocation> keys = new IdentityHashMap<>();

    public void register(ResourceLocation key, T value) {
        if (values.putIfAbsent(key, value) != null) throw new IllegalStateException("Duplicate registration " + key);
        keys.put(value, key);
    }

    /**
     * Unknown keys give null, where Forge's defaulted registries give their default.
     */
    public T getValue(ResourceLocation key) { return values.get(key); }
    public ResourceLocation getKey(T value) { return keys.get(value); }
    public Set<ResourceLocation> getKeys() { return values.keySet(); }
}
