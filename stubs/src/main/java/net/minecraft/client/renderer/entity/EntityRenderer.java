// Stand-in for Minecraft's net.minecraft.client.renderer.entity.EntityRenderer: the texture and a host-called draw.
package net.minecraft.client.renderer.entity;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;

public abstract class EntityRenderer<T extends Entity> {
    public float shadowRadius;

    protected EntityRenderer(EntityRendererProvider.Context context) {
    }

    /** getTextureLocation */
    public abstract ResourceLocation m_5478_(T entity);

    /** Stand-in: draws the entity's model into the buffer (nothing for a renderer without a model). */
    public void draw(T entity, PoseStack poseStack, VertexConsumer buffer, float limbSwing, float limbSwingAmount, float ageInTicks) {
    }
}
