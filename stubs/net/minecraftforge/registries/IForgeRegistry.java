// Stand-in for Forge's IForgeRegistry.
package net.minecraftforge.registries;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.resources.ResourceLocation;

public class IForgeRegistry<V> {
    private final Map<ResourceLocation, V> entries = new LinkedHashMap<>();

    public void register(V value) {
        ResourceLocation name = ((ForgeRegistryEntry<?>) value).getRegistryName();
        if (name == null) throw new IllegalStateException("Can't use a null-name for the registry, object " + value);
        if (entries.putIfAbsent(name, value) != null) throw new IllegalArgumentException("The name " + name + " has been registered twice");
    }

    /**
     * Unknown names give null; Forge's defaulted registries return their default.
     */
    public V getValue(ResourceLocation name) { return entries.get(name); }

    public Map<ResourceLocation, V> getEntries() { return entries; }
}
