// Stand-in for Forge's net.minecraftforge.registries.RegistryObject: a DeferredRegister entry, filled when registered.
package net.minecraftforge.registries;

import java.util.function.Supplier;

import net.minecraft.resources.ResourceLocation;

public final class RegistryObject<T> implements Supplier<T> {
    private final ResourceLocation id;
    private T value;

    RegistryObject(ResourceLocation id) {
        this.id = id;
    }

    @Override
    public T get() {
        if (value == null) {
            throw new NullPointerException("Registry Object not present: " + id);
        }
        return value;
    }

    public ResourceLocation getId() {
        return id;
    }

    /**
     * Package-private in this stub; public in Forge.
     */
    boolean isPresent() {
        return value != null;
    }

    void set(T value) {
        this.value = value;
    }
}
