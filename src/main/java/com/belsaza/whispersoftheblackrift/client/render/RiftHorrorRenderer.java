/*
 * Generic mob renderer shared by rift horror entity types, each instance fixing one texture and
 * one pair of per-axis scale factors at construction.
 */
package com.belsaza.whispersoftheblackrift.client.render;

import com.mojang.blaze3d.vertex.PoseStack;
import com.belsaza.whispersoftheblackrift.client.model.RiftHorrorModel;
import com.belsaza.whispersoftheblackrift.entity.AbstractRiftHorror;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;

public class RiftHorrorRenderer<T extends AbstractRiftHorror, M extends RiftHorrorModel<T>> extends MobRenderer<T, M> {
    private final ResourceLocation texture;
    private final float scaleXZ;
    private final float scaleY;

    public RiftHorrorRenderer(EntityRendererProvider.Context context, M model, float shadowSize, String textureName, float scaleXZ, float scaleY) {
        super(context, model, shadowSize);
        // textureName becomes textures/entity/<name>.png in the mod namespace, and every entity
        // this instance draws returns that same texture.
        this.texture = new ResourceLocation("whispersoftheblackrift", "textures/entity/" + textureName + ".png");
        this.scaleXZ = scaleXZ;
        this.scaleY = scaleY;
    }

    @Override
    protected void m_7546_(T entity, PoseStack poseStack, float partialTickTime) {
        // scaleXZ goes to the first and third axes and scaleY to the second, applied before the
        // superclass step runs.
        poseStack.m_85841_(this.scaleXZ, this.scaleY, this.scaleXZ);
        super.m_7546_(entity, poseStack, partialTickTime);
    }

    @Override
    public ResourceLocation m_5478_(T entity) {
        return texture;
    }
}
