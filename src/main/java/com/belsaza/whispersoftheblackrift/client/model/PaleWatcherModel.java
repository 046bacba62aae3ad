/*
 * Gives the shared RiftHorrorModel rig a tall, still stance: arms held at a fixed angle with a
 * slow drift, the base leg motion damped, and several parts hidden. The constructor and
 * createBodyLayer use one CONFIG, so the geometry and the animated model agree. m_6973_ lets the
 * base class set the whole pose first, then overrides chosen fields, and finally applies an attack
 * offset only while f_102608_ is above zero.
 */
package com.belsaza.whispersoftheblackrift.client.model;

import com.belsaza.whispersoftheblackrift.entity.PaleWatcher;

import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.Mth;

public class PaleWatcherModel extends RiftHorrorModel<PaleWatcher> {
    public static final ModelLayerLocation LAYER_LOCATION = new ModelLayerLocation(new ResourceLocation("whispersoftheblackrift", "pale_watcher"), "main");
    /**
     * Thirty-three floats passed by position to HorrorModelConfig. The order alone decides which
     * value each one sets.
     */
    private static final HorrorModelConfig CONFIG = new HorrorModelConfig(
            8.0F, 16.0F, 8.0F, 4.0F, 8.0F, 4.0F, 8.0F, 20.0F, 6.0F, 7.0F, 6.0F, 6.0F, 2.0F, 28.0F, 2.0F, 1.0F, 8.0F, 1.0F, 2.0F,
            24.0F, 2.0F, 16.0F, 30.0F, 9.0F, 0.0F, 22.0F, 4.0F, 0.42F, 0.12F, 0.10F, 0.10F, 2.2F, 2.0F
    );

    public PaleWatcherModel(ModelPart root) {
        super(root, CONFIG);
    }

    public static LayerDefinition createBodyLayer() {
        return RiftHorrorModel.createBodyLayer(CONFIG);
    }

    @Override
    public void m_6973_(PaleWatcher entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
        // Runs before the overrides because the leg lines below scale the base's angles rather
        // than replace them.
        super.m_6973_(entity, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch);
        // Only read inside the f_102608_ guard, but evaluated every frame.
        float attack = Mth.m_14031_(this.f_102608_ * (float) Math.PI);
        this.spikeLeft.f_104207_ = false;
        this.spikeRight.f_104207_ = false;
        this.hornLeft.f_104207_ = false;
        this.hornRight.f_104207_ = false;
        this.chestSkull.f_104207_ = false;
        this.abdomenSkull.f_104207_ = false;
        this.cloth.f_104203_ = 0.02F;
        this.skirtBack.f_104203_ = -0.02F;
        this.backShroud.f_104203_ = 0.22F;
        this.body.f_104203_ = -0.04F;
        // Sets the head's f_104201_ outright, discarding any value the base pass gave it.
        this.head.f_104201_ = -1.8F;
        this.jaw.f_104207_ = false;
        // The drift term is added for the left arm and subtracted for the right, so the arms move
        // opposite each other by up to 0.05 around -1.52, driven by ageInTicks rather than
        // walking.
        this.leftArm.f_104203_ = -1.52F + Mth.m_14031_(ageInTicks * 0.06F) * 0.05F;
        this.rightArm.f_104203_ = -1.52F - Mth.m_14031_(ageInTicks * 0.06F) * 0.05F;
        this.leftForearm.f_104203_ = -0.22F;
        this.rightForearm.f_104203_ = -0.22F;
        // Scales the base leg angle to 22%; for example, 0.5 from the base becomes 0.11, which
        // keeps the walk cycle but shrinks it.
        this.leftLeg.f_104203_ *= 0.22F;
        this.rightLeg.f_104203_ *= 0.22F;
        this.leftFoot.f_104203_ = 0.04F;
        this.rightFoot.f_104203_ = 0.04F;
        this.shoulderLeft.f_104205_ = -0.02F;
        this.shoulderRight.f_104205_ = 0.02F;
        this.tendrilLeft.f_104205_ = -0.12F;
        this.tendrilRight.f_104205_ = 0.12F;
        this.tendrilBack.f_104207_ = false;
        this.shoulderSkullLeft.f_104205_ = -0.25F;
        this.shoulderSkullRight.f_104205_ = 0.25F;

        // The adds run only while f_102608_ is positive. The arms are reduced by the same amount,
        // and the tendrils move in opposite signs so they spread apart symmetrically.
        if (this.f_102608_ > 0.0F) {
            this.head.f_104203_ += attack * 0.18F;
            this.leftArm.f_104203_ -= attack * 0.18F;
            this.rightArm.f_104203_ -= attack * 0.18F;
            this.tendrilLeft.f_104205_ -= attack * 0.2F;
            this.tendrilRight.f_104205_ += attack * 0.2F;
        }
    }
}
