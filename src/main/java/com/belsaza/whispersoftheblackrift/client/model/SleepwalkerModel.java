/*
 * Poses a hunched figure with outstretched arms on the shared RiftHorrorModel rig, hiding the
 * tendrils, cloth, spikes and horns. The constructor and createBodyLayer both use CONFIG, keeping
 * layer and model in step. m_6973_ lets the base class set the pose, then overwrites the arm, leg
 * and body angles, tilts the head further, and adds attack offsets only while f_102608_ is above
 * zero.
 */
package com.belsaza.whispersoftheblackrift.client.model;

import com.belsaza.whispersoftheblackrift.entity.Sleepwalker;

import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.Mth;

public class SleepwalkerModel extends RiftHorrorModel<Sleepwalker> {
    public static final ModelLayerLocation LAYER_LOCATION = new ModelLayerLocation(new ResourceLocation("whispersoftheblackrift", "sleepwalker"), "main");
    /**
     * Thirty-three positional floats whose meaning depends purely on their order in the
     * HorrorModelConfig constructor.
     */
    private static final HorrorModelConfig CONFIG = new HorrorModelConfig(
            9.0F, 13.0F, 8.0F, 3.0F, 7.0F, 3.0F, 8.0F, 19.0F, 6.0F, 7.0F, 5.0F, 6.0F, 2.0F, 27.0F, 2.0F, 1.0F, 7.0F, 1.0F, 2.0F,
            22.0F, 2.0F, 8.0F, 12.0F, 5.0F, 0.0F, 6.0F, 3.0F, 0.36F, 0.10F, 0.08F, 0.10F, 1.5F, 1.0F
    );

    public SleepwalkerModel(ModelPart root) {
        super(root, CONFIG);
    }

    public static LayerDefinition createBodyLayer() {
        return RiftHorrorModel.createBodyLayer(CONFIG);
    }

    @Override
    public void m_6973_(Sleepwalker entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
        // Runs first so the head line below can add to the base angle and the remaining
        // assignments replace it.
        super.m_6973_(entity, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch);
        float attack = Mth.m_14031_(this.f_102608_ * (float) Math.PI);
        this.spikeLeft.f_104207_ = false;
        this.spikeRight.f_104207_ = false;
        this.hornLeft.f_104207_ = false;
        this.hornRight.f_104207_ = false;
        this.tendrilLeft.f_104207_ = false;
        this.tendrilRight.f_104207_ = false;
        this.tendrilBack.f_104207_ = false;
        this.cloth.f_104207_ = false;
        this.skirtBack.f_104207_ = false;
        this.backShroud.f_104207_ = false;
        // Stacks 0.55 onto the head angle the base computed, rather than setting it.
        this.head.f_104203_ += 0.55F;
        // The arms are deliberately uneven: the left arm's base is -1.85 and the right's is -1.72,
        // and their shared drift is added on one side and subtracted on the other.
        this.leftArm.f_104203_ = -1.85F + Mth.m_14031_(ageInTicks * 0.09F) * 0.06F;
        this.rightArm.f_104203_ = -1.72F - Mth.m_14031_(ageInTicks * 0.09F) * 0.06F;
        this.leftForearm.f_104203_ = 0.18F;
        this.rightForearm.f_104203_ = 0.08F;
        this.leftArm.f_104205_ = -0.12F;
        this.rightArm.f_104205_ = 0.12F;
        // Both legs scale with limbSwingAmount, so at 0 both legs are exactly 0. The right leg is
        // the negated left value, so the legs always mirror each other.
        this.leftLeg.f_104203_ = Mth.m_14089_(limbSwing * 0.42F) * 0.18F * limbSwingAmount;
        this.rightLeg.f_104203_ = -Mth.m_14089_(limbSwing * 0.42F) * 0.18F * limbSwingAmount;
        // The body holds at -0.22 with a small 0.02 sway from ageInTicks, replacing the base body
        // angle.
        this.body.f_104203_ = -0.22F + Mth.m_14031_(ageInTicks * 0.07F) * 0.02F;
        this.shoulderSkullLeft.f_104207_ = true;
        this.shoulderSkullRight.f_104207_ = true;
        this.chestSkull.f_104207_ = false;
        this.abdomenSkull.f_104207_ = false;

        // Only runs while f_102608_ is positive. The right arm is pulled back more than the left
        // (0.40 against 0.35), and both claws get the same 0.24 factor.
        if (this.f_102608_ > 0.0F) {
            this.head.f_104203_ += attack * 0.30F;
            this.leftArm.f_104203_ -= attack * 0.35F;
            this.rightArm.f_104203_ -= attack * 0.40F;
            this.leftClaw.f_104203_ += attack * 0.24F;
            this.rightClaw.f_104203_ += attack * 0.24F;
        }
    }
}
