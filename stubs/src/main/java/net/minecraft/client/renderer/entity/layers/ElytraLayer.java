// Stand-in for Minecraft's net.minecraft.client.renderer.entity.layers.ElytraLayer: the elytra layer (recorded, draws nothing).
package net.minecraft.client.renderer.entity.layers;

import net.minecraft.client.model.EntityModel;
import net.minecraft.client.model.geom.EntityModelSet;
import net.minecraft.client.renderer.entity.RenderLayerParent;
import net.minecraft.world.entity.LivingEntity;

public class ElytraLayer<T extends LivingEntity, M extends EntityModel<T>> extends RenderLayer<T, M> {
    /**
     * The model set is ignored in this stub; Minecraft bakes the elytra model from it.
     */
    public ElytraLayer(RenderLayerParent<T, M> parent, EntityModelSet modelSet) {
        super(parent);
    }
}
