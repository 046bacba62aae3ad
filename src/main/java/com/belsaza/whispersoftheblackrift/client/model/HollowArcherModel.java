/*
 * Builds and poses one creature model from the shared RiftHorrorModel parts, sized by a
 * HorrorModelConfig passed to both the constructor and createBodyLayer. After the superclass pose,
 * m_6973_ sets fifteen parts to false and both ribs to true. It then gives the two arms different
 * fixed poses: only the left follows limbSwing. The right arm and forearm take the attack value
 * twice, once in their base assignment and again in the f_102608_ block.
 */
package com.belsaza.whispersoftheblackrift.client.model;

import com.belsaza.whispersoftheblackrift.entity.HollowArcher;

import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.Mth;

public class HollowArcherModel extends RiftHorrorModel<HollowArcher> {

    public static final ModelLayerLocation LAYER_LOCATION = new ModelLayerLocation(
            new ResourceLocation("whispersoftheblackrift", "hollow_archer"),
            "main"
    );

    /**
     * Tendril length and all cloth values are zero. The last row gives shadowSize 0.35, pulseSpeed
     * 0.14, jawBaseRotation 0.1, jawSwing 0.14, armDownRotation 0.6 and headYOffset 1.5.
     */
    private static final HorrorModelConfig CONFIG = new HorrorModelConfig(
            8.0F, 11.0F, 8.0F,
            3.0F, 6.0F, 3.0F,
            7.0F, 18.0F, 5.0F,
            6.0F, 4.0F, 5.0F,
            2.0F, 24.0F, 2.0F,
            1.0F, 8.0F, 1.0F,
            2.0F, 20.0F, 2.0F,
            0.0F, 0.0F, 0.0F,
            0.0F, 0.0F, 4.0F,
            0.35F, 0.14F, 0.1F, 0.14F, 0.6F, 1.5F
    );

    public HollowArcherModel(ModelPart root) {
        super(root, CONFIG);
    }

    public static LayerDefinition createBodyLayer() {
        return RiftHorrorModel.createBodyLayer(CONFIG);
    }

    @Override
    public void m_6973_(
            HollowArcher entity,
            float limbSwing,
            float limbSwingAmount,
            float ageInTicks,
            float netHeadYaw,
            float headPitch
    ) {
        super.m_6973_(entity, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch);
        float attack = Mth.m_14031_(f_102608_ * (float) Math.PI);

        cloth.f_104207_ = false;
        skirtBack.f_104207_ = false;
        backShroud.f_104207_ = false;
        spikeLeft.f_104207_ = false;
        spikeRight.f_104207_ = false;
        tendrilLeft.f_104207_ = false;
        tendrilRight.f_104207_ = false;
        tendrilBack.f_104207_ = false;
        hood.f_104207_ = false;
        hornLeft.f_104207_ = false;
        hornRight.f_104207_ = false;
        chestSkull.f_104207_ = false;
        abdomenSkull.f_104207_ = false;
        shoulderSkullLeft.f_104207_ = false;
        shoulderSkullRight.f_104207_ = false;
        ribLeft.f_104207_ = true;
        ribRight.f_104207_ = true;

        head.f_104203_ += 0.16F;
        // Only the left arm follows limbSwing. The right arm's assignment ignores it.
        leftArm.f_104203_ = -0.18F + Mth.m_14089_(limbSwing * 0.40F) * 0.16F;
        // The attack term is folded into this base value, and the block below subtracts 0.16 *
        // attack more. At attack 1, that totals -1.45 - 0.20 - 0.16 = -1.81.
        rightArm.f_104203_ = -1.45F - attack * 0.20F;
        leftForearm.f_104203_ = 0.10F;
        // Same pattern as the right arm: at attack 1 this reaches -0.90 - 0.22 - 0.20 = -1.32.
        rightForearm.f_104203_ = -0.90F - attack * 0.22F;
        leftArm.f_104204_ = 0.16F;
        rightArm.f_104204_ = -0.54F;
        rightClaw.f_104203_ = -0.82F;
        // Keeps the inherited leg values but scales them to 48 percent.
        leftLeg.f_104203_ *= 0.48F;
        rightLeg.f_104203_ *= 0.48F;

        if (f_102608_ > 0.0F) {
            head.f_104203_ -= attack * 0.10F;
            rightArm.f_104203_ -= attack * 0.16F;
            rightForearm.f_104203_ -= attack * 0.20F;
        }
    }
}
