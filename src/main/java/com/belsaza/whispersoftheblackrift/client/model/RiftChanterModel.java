/*
 * Turns the shared RiftHorrorModel rig into a raised-arm pose with swaying tendrils and all four
 * skull parts shown. The constructor and createBodyLayer share CONFIG, so the built layer matches
 * what the base class animates. m_6973_ runs the base pass, then hides or sets parts and
 * oscillates several angles from ageInTicks, then adds an attack offset only while f_102608_ is
 * above zero.
 */
package com.belsaza.whispersoftheblackrift.client.model;

import com.belsaza.whispersoftheblackrift.entity.RiftChanter;

import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.Mth;

public class RiftChanterModel extends RiftHorrorModel<RiftChanter> {
    public static final ModelLayerLocation LAYER_LOCATION = new ModelLayerLocation(new ResourceLocation("whispersoftheblackrift", "rift_chanter"), "main");
    /**
     * Positional arguments to HorrorModelConfig. Any reordering silently changes which value each
     * position sets.
     */
    private static final HorrorModelConfig CONFIG = new HorrorModelConfig(
            11.0F, 12.0F, 10.0F, 6.0F, 7.0F, 6.0F, 12.0F, 18.0F, 9.0F, 13.0F, 10.0F, 10.0F, 3.0F, 20.0F, 3.0F, 2.0F, 8.0F, 2.0F, 3.0F,
            18.0F, 3.0F, 12.0F, 18.0F, 7.0F, 0.0F, 24.0F, 10.0F, 0.5F, 0.2F, 0.16F, 0.22F, 0.7F, 0.0F
    );

    public RiftChanterModel(ModelPart root) {
        super(root, CONFIG);
    }

    public static LayerDefinition createBodyLayer() {
        return RiftHorrorModel.createBodyLayer(CONFIG);
    }

    @Override
    public void m_6973_(RiftChanter entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
        // Must run first, because the jaw line below adds to the base value and every assignment
        // after it overrides the base.
        super.m_6973_(entity, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch);
        float attack = Mth.m_14031_(this.f_102608_ * (float) Math.PI);
        this.spikeLeft.f_104207_ = false;
        this.spikeRight.f_104207_ = false;
        this.hornLeft.f_104207_ = false;
        this.hornRight.f_104207_ = false;
        // The oscillation is added on the left and subtracted on the right, so the arms swing
        // opposite each other by 0.1 around -1.36.
        this.leftArm.f_104203_ = -1.36F + Mth.m_14031_(ageInTicks * 0.12F) * 0.1F;
        this.rightArm.f_104203_ = -1.36F - Mth.m_14031_(ageInTicks * 0.12F) * 0.1F;
        this.leftForearm.f_104203_ = -0.28F;
        this.rightForearm.f_104203_ = -0.28F;
        this.leftArm.f_104205_ = -0.16F;
        this.rightArm.f_104205_ = 0.16F;
        // The side tendrils mirror each other around ±0.70 with a 0.14 swing, and the back tendril
        // uses its own rate of 0.22, so it drifts out of step with them.
        this.tendrilLeft.f_104205_ = -0.70F + Mth.m_14031_(ageInTicks * 0.24F) * 0.14F;
        this.tendrilRight.f_104205_ = 0.70F - Mth.m_14031_(ageInTicks * 0.24F) * 0.14F;
        this.tendrilBack.f_104203_ = 0.84F + Mth.m_14031_(ageInTicks * 0.22F) * 0.16F;
        this.cloth.f_104203_ = 0.02F;
        this.skirtBack.f_104203_ = -0.06F;
        this.backShroud.f_104203_ = 0.20F;
        // Opens the jaw 0.08 beyond whatever the base pass set, not to a fixed angle.
        this.jaw.f_104203_ += 0.08F;
        // Set true explicitly each frame, so these parts show here whatever the base pass decided.
        this.chestSkull.f_104207_ = true;
        this.abdomenSkull.f_104207_ = true;
        this.shoulderSkullLeft.f_104207_ = true;
        this.shoulderSkullRight.f_104207_ = true;

        // Skipped at f_102608_ of zero. The arms and forearms are reduced while the head is
        // increased; for example, an attack of 1.0 takes 0.22 off each arm and adds 0.10 to the
        // head.
        if (this.f_102608_ > 0.0F) {
            this.leftArm.f_104203_ -= attack * 0.22F;
            this.rightArm.f_104203_ -= attack * 0.22F;
            this.leftForearm.f_104203_ -= attack * 0.26F;
            this.rightForearm.f_104203_ -= attack * 0.26F;
            this.head.f_104203_ += attack * 0.10F;
        }
    }
}
