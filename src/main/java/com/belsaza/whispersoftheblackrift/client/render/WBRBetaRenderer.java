/*
 * Renders WBRBetaEntity with a player-shaped model read from LAYER_LOCATION, one fixed texture and
 * two extra layers, one for a held item and one for an elytra. createBodyLayer returns a 64 by 64
 * player-shaped definition with no cube deformation for that location.
 */
package com.belsaza.whispersoftheblackrift.client.render;

import com.mojang.blaze3d.vertex.PoseStack;
import com.belsaza.whispersoftheblackrift.entity.WBRBetaEntity;

import net.minecraft.client.model.PlayerModel;
import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.builders.CubeDeformation;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.HumanoidMobRenderer;
import net.minecraft.client.renderer.entity.layers.ElytraLayer;
import net.minecraft.client.renderer.entity.layers.ItemInHandLayer;
import net.minecraft.resources.ResourceLocation;

public class WBRBetaRenderer extends HumanoidMobRenderer<WBRBetaEntity, PlayerModel<WBRBetaEntity>> {
    public static final ModelLayerLocation LAYER_LOCATION = new ModelLayerLocation(new ResourceLocation("whispersoftheblackrift", "wbr_beta"), "main");
    private static final ResourceLocation TEXTURE = new ResourceLocation("whispersoftheblackrift", "textures/entity/wbr_beta.png");

    public WBRBetaRenderer(EntityRendererProvider.Context context) {
        // The model is looked up by LAYER_LOCATION, so a definition must exist under it before
        // this constructor runs; 0.5 is the shadow size.
        super(context, new PlayerModel<>(context.m_174023_(LAYER_LOCATION), false), 0.5F);
        this.m_115326_(new ItemInHandLayer<>(this, context.m_234598_()));
        this.m_115326_(new ElytraLayer<>(this, context.m_174027_()));
    }

    public static LayerDefinition createBodyLayer() {
        return LayerDefinition.m_171565_(PlayerModel.m_170825_(CubeDeformation.f_171458_, false), 64, 64);
    }

    @Override
    public ResourceLocation m_5478_(WBRBetaEntity entity) {
        return TEXTURE;
    }

    @Override
    protected void m_7546_(WBRBetaEntity entity, PoseStack poseStack, float partialTickTime) {
        // Applies an identity scale and, unlike RiftHorrorRenderer, does not call the superclass
        // method, so only this step runs and the model draws at its own size.
        poseStack.m_85841_(1.0F, 1.0F, 1.0F);
    }
}
