/*
 * Poses a heavy, open-jawed body on the shared RiftHorrorModel rig, hiding its cloth, spikes, hood
 * and horns and showing all four skulls. The constructor and createBodyLayer share CONFIG, so the
 * built layer and the animated model agree. m_6973_ runs the base pass, then offsets the head and
 * jaw and sets the arm, tendril and body angles, and finally widens the jaw and moves the arms
 * only while f_102608_ is above zero.
 */
package com.belsaza.whispersoftheblackrift.client.model;

import com.belsaza.whispersoftheblackrift.entity.WhisperMaw;

import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.Mth;

public class WhisperMawModel extends RiftHorrorModel<WhisperMaw> {
    public static final ModelLayerLocation LAYER_LOCATION = new ModelLayerLocation(new ResourceLocation("whispersoftheblackrift", "whisper_maw"), "main");
    /**
     * Thirty-three floats matched to HorrorModelConfig parameters by position alone.
     */
    private static final HorrorModelConfig CONFIG = new HorrorModelConfig(
            15.0F, 15.0F, 14.0F, 16.0F, 12.0F, 14.0F, 12.0F, 15.0F, 9.0F, 12.0F, 7.0F, 10.0F, 3.0F, 18.0F, 3.0F, 2.0F, 8.0F,
            2.0F, 3.0F, 14.0F, 3.0F, 0.0F, 0.0F, 0.0F, 0.0F, 8.0F, 12.0F, 0.62F, 0.24F, 0.34F, 0.75F, 0.30F, 0.0F
    );

    public WhisperMawModel(ModelPart root) {
        super(root, CONFIG);
    }

    public static LayerDefinition createBodyLayer() {
        return RiftHorrorModel.createBodyLayer(CONFIG);
    }

    @Override
    public void m_6973_(WhisperMaw entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
        // Runs first because the head and jaw lines below add to the base angles instead of
        // replacing them.
        super.m_6973_(entity, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch);
        float attack = Mth.m_14031_(this.f_102608_ * (float) Math.PI);
        this.cloth.f_104207_ = false;
        this.skirtBack.f_104207_ = false;
        this.backShroud.f_104207_ = false;
        this.spikeLeft.f_104207_ = false;
        this.spikeRight.f_104207_ = false;
        this.hood.f_104207_ = false;
        this.hornLeft.f_104207_ = false;
        this.hornRight.f_104207_ = false;
        this.head.f_104203_ += 0.40F;
        // The jaw stays open by 0.96 beyond the base angle and flutters by 0.18 at the fast rate
        // of 0.48 per tick.
        this.jaw.f_104203_ += 0.96F + Mth.m_14031_(ageInTicks * 0.48F) * 0.18F;
        this.leftArm.f_104203_ = -0.30F;
        this.rightArm.f_104203_ = -0.30F;
        this.leftForearm.f_104203_ = 0.14F;
        this.rightForearm.f_104203_ = 0.14F;
        this.leftArm.f_104205_ = -0.58F;
        this.rightArm.f_104205_ = 0.58F;
        this.tendrilLeft.f_104205_ = -1.0F;
        this.tendrilRight.f_104205_ = 1.0F;
        // The back tendril sways around 1.02, while the side tendrils are fixed at ±1.0.
        this.tendrilBack.f_104203_ = 1.02F + Mth.m_14031_(ageInTicks * 0.28F) * 0.12F;
        this.body.f_104203_ = -0.08F;
        // Forced visible each frame, so the base pass cannot leave these skulls hidden.
        this.chestSkull.f_104207_ = true;
        this.abdomenSkull.f_104207_ = true;
        this.shoulderSkullLeft.f_104207_ = true;
        this.shoulderSkullRight.f_104207_ = true;

        // Only runs while f_102608_ is positive. The jaw gets the largest push (0.55), so at an
        // attack of 1.0 it opens 1.51 beyond the base before the flutter is added.
        if (this.f_102608_ > 0.0F) {
            this.jaw.f_104203_ += attack * 0.55F;
            this.leftArm.f_104203_ -= attack * 0.18F;
            this.rightArm.f_104203_ -= attack * 0.18F;
            this.leftForearm.f_104203_ += attack * 0.28F;
            this.rightForearm.f_104203_ += attack * 0.28F;
        }
    }
}
