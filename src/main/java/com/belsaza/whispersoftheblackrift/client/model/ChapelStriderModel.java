/*
 * Builds and poses one creature model from the shared RiftHorrorModel parts with its own
 * HorrorModelConfig. The single static CONFIG is passed to both the constructor and
 * createBodyLayer, keeping layer building and part lookup on the same numbers. m_6973_ runs the
 * superclass pose first and then mostly assigns fixed values, so most inherited angles are
 * discarded each frame. The legs are an exception: they are scaled instead.
 */
package com.belsaza.whispersoftheblackrift.client.model;

import com.belsaza.whispersoftheblackrift.entity.ChapelStrider;

import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.Mth;

public class ChapelStriderModel extends RiftHorrorModel<ChapelStrider> {

    public static final ModelLayerLocation LAYER_LOCATION = new ModelLayerLocation(
            new ResourceLocation("whispersoftheblackrift", "chapel_strider"),
            "main"
    );

    /**
     * The last row gives shadowSize 0.43, pulseSpeed 0.14, jawBaseRotation 0.1, jawSwing 0.06,
     * armDownRotation 1.8 and headYOffset 3.0. The leg height of 32 is the largest leg value among
     * the configs here.
     */
    private static final HorrorModelConfig CONFIG = new HorrorModelConfig(
            7.0F, 10.0F, 7.0F,
            2.0F, 5.0F, 2.0F,
            8.0F, 14.0F, 6.0F,
            7.0F, 4.0F, 6.0F,
            2.0F, 18.0F, 2.0F,
            1.0F, 7.0F, 1.0F,
            2.0F, 32.0F, 2.0F,
            14.0F, 22.0F, 8.0F,
            6.0F, 12.0F, 6.0F,
            0.43F, 0.14F, 0.1F, 0.06F, 1.8F, 3.0F
    );

    public ChapelStriderModel(ModelPart root) {
        super(root, CONFIG);
    }

    public static LayerDefinition createBodyLayer() {
        return RiftHorrorModel.createBodyLayer(CONFIG);
    }

    @Override
    public void m_6973_(
            ChapelStrider entity,
            float limbSwing,
            float limbSwingAmount,
            float ageInTicks,
            float netHeadYaw,
            float headPitch
    ) {
        super.m_6973_(entity, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch);
        float attack = Mth.m_14031_(f_102608_ * (float) Math.PI);

        // Assigned outright, so whatever f_104201_ the superclass gave the head is replaced every
        // frame.
        head.f_104201_ = -3.0F;
        jaw.f_104207_ = false;
        hornLeft.f_104207_ = false;
        hornRight.f_104207_ = false;
        // Both arms share the -1.62 base and the same ageInTicks term with opposite signs, so the
        // gap between them is twice the 0.04-weighted term.
        leftArm.f_104203_ = -1.62F + Mth.m_14031_(ageInTicks * 0.08F) * 0.04F;
        rightArm.f_104203_ = -1.62F - Mth.m_14031_(ageInTicks * 0.08F) * 0.04F;
        leftForearm.f_104203_ = -0.18F;
        rightForearm.f_104203_ = -0.18F;
        leftArm.f_104205_ = -0.10F;
        rightArm.f_104205_ = 0.10F;
        // Multiplied, not set, so the inherited leg motion is kept but scaled to 18 percent. For
        // example, 0.5 becomes 0.09.
        leftLeg.f_104203_ *= 0.18F;
        rightLeg.f_104203_ *= 0.18F;
        leftShin.f_104203_ = 0.02F;
        rightShin.f_104203_ = 0.02F;
        cloth.f_104203_ = -0.12F;
        skirtBack.f_104203_ = -0.18F;
        backShroud.f_104203_ = 0.28F;

        spikeLeft.f_104207_ = false;
        spikeRight.f_104207_ = false;
        tendrilLeft.f_104207_ = false;
        tendrilRight.f_104207_ = false;
        tendrilBack.f_104203_ = 0.48F;
        body.f_104203_ = -0.08F;

        chestSkull.f_104207_ = true;
        abdomenSkull.f_104207_ = false;
        shoulderSkullLeft.f_104207_ = false;
        shoulderSkullRight.f_104207_ = false;

        // Both arms take the same 0.16 delta and move together. At attack 0.5, each arm's
        // f_104203_ falls by 0.08.
        if (f_102608_ > 0.0F) {
            leftArm.f_104203_ -= attack * 0.16F;
            rightArm.f_104203_ -= attack * 0.16F;
            head.f_104203_ += attack * 0.12F;
            backShroud.f_104203_ += attack * 0.10F;
        }
    }
}
