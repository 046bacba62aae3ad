// Stand-in for Minecraft's net.minecraft.client.model.geom.ModelLayerLocation: a model id plus layer name, a map key.
package net.minecraft.client.model.geom;

import net.minecraft.resources.ResourceLocation;

public final class ModelLayerLocation {
    private final ResourceLocation model;
    private final String layer;

    public ModelLayerLocation(ResourceLocation model, String layer) {
        this.model = model;
        this.layer = layer;
    }

    @Override
    public boolean equals(Object o) {
        // Compares models by their text, where Minecraft uses ResourceLocation.equals.
        return o instanceof ModelLayerLocation other && model.toString().equals(other.model.toString()) && layer.equals(other.layer);
    }

    @Override
    public int hashCode() {
        return model.toString().hashCode() * 31 + layer.hashCode();
    }

    @Override
    public String toString() {
        return model + "#" + layer;
    }
}
