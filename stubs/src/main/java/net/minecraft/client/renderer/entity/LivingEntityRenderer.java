// Stand-in for Minecraft's net.minecraft.client.renderer.entity.LivingEntityRenderer: a model, its layers, the scale hook.
package net.minecraft.client.renderer.entity;

import java.util.ArrayList;
import java.util.List;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import net.minecraft.client.model.EntityModel;
import net.minecraft.client.renderer.entity.layers.RenderLayer;
import net.minecraft.world.entity.LivingEntity;

public abstract class LivingEntityRenderer<T extends LivingEntity, M extends EntityModel<T>> extends EntityRenderer<T> implements RenderLayerParent<T, M> {
    protected final M model;
    private final List<RenderLayer<T, M>> layers = new ArrayList<>();

    protected LivingEntityRenderer(EntityRendererProvider.Context context, M model, float shadowRadius) {
        super(context);
        this.model = model;
        this.shadowRadius = shadowRadius;
    }

    /** addLayer */
    public final boolean m_115326_(RenderLayer<T, M> layer) {
        return layers.add(layer);
    }

    public List<RenderLayer<T, M>> layers() {
        return layers;
    }

    @Override
    public M model() {
        return model;
    }

    /** scale: no extra scale unless a subclass applies one. */
    protected void m_7546_(T entity, PoseStack poseStack, float partialTickTime) {
    }

    /** Stand-in: setupAnim (head straight ahead), the scale hook, then the model's visible cubes. Layers draw nothing. */
    @Override
    public void draw(T entity, PoseStack poseStack, VertexConsumer buffer, float limbSwing, float limbSwingAmount, float ageInTicks) {
        model.m_6973_(entity, limbSwing, limbSwingAmount, ageInTicks, 0.0F, 0.0F);
        m_7546_(entity, poseStack, 0.0F);
        model.m_7695_(poseStack, buffer, 0xF000F0, 0, 1.0F, 1.0F, 1.0F, 1.0F);
    }
}
