// Stand-in for Forge's net.minecraftforge.registries.IForgeRegistry: values by ResourceLocation.
package net.minecraftforge.registries;

import java.util.Set;

import net.minecraft.resources.ResourceLocation;

public interface IForgeRegistry<V> {
    /** Null when nothing is registered under the id. */
    V getValue(ResourceLocation id);

    /** Null when the value is not registered. */
    ResourceLocation getKey(V value);

    boolean containsKey(ResourceLocation id);

    Set<ResourceLocation> getKeys();

    /** Stand-in internal: registers a value; an id may be used once. */
    void register(ResourceLocation id, V value);
}
