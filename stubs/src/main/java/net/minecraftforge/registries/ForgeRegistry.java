// Stand-in for Forge's net.minecraftforge.registries.ForgeRegistry: an insertion-ordered IForgeRegistry.
package net.minecraftforge.registries;

import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

import net.minecraft.resources.ResourceLocation;

public class ForgeRegistry<V> implements IForgeRegistry<V> {
    private final String name;
    private final Map<String, V> byId = new LinkedHashMap<>();
    private final Map<String, ResourceLocation> ids = new LinkedHashMap<>();
    private final Map<V, ResourceLocation> byValue = new IdentityHashMap<>();

    public ForgeRegistry(String name) {
        this.name = name;
    }

    @Override
    public V getValue(ResourceLocation id) {
        return byId.get(id.toString());
    }

    @Override
    public ResourceLocation getKey(V value) {
        return byValue.get(value);
    }

    @Override
    public boolean containsKey(ResourceLocation id) {
        return byId.containsKey(id.toString());
    }

    @Override
    public Set<ResourceLocation> getKeys() {
        return Collections.unmodifiableSet(new LinkedHashSet<>(ids.values()));
    }

    @Override
    public void register(ResourceLocation id, V value) {
        // This registry is never locked, so registering stays open at any time, whereas Forge
        // refuses new entries once its registries are frozen.
        if (byId.containsKey(id.toString())) {
            throw new IllegalStateException("duplicate " + name + " registration: " + id);
        }
        if (byValue.containsKey(value)) {
            throw new IllegalStateException(name + " value registered twice: " + byValue.get(value) + " and " + id);
        }
        byId.put(id.toString(), value);
        ids.put(id.toString(), id);
        byValue.put(value, id);
    }

    @Override
    public String toString() {
        return name;
    }
}
