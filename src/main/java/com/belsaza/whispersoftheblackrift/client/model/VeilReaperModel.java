/*
 * Poses a spread-armed figure on the shared RiftHorrorModel rig, with a fixed arm stance, a
 * swaying back shroud and tendril, and several parts hidden. CONFIG feeds both the constructor and
 * createBodyLayer, so the layer's parts are the ones the base class animates. m_6973_ lets the
 * base pass run, then sets f_104201_, f_104203_, f_104204_ and f_104205_ values directly, and adds
 * attack offsets only while f_102608_ is above zero.
 */
package com.belsaza.whispersoftheblackrift.client.model;

import com.belsaza.whispersoftheblackrift.entity.VeilReaper;

import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.Mth;

public class VeilReaperModel extends RiftHorrorModel<VeilReaper> {
    public static final ModelLayerLocation LAYER_LOCATION = new ModelLayerLocation(new ResourceLocation("whispersoftheblackrift", "veil_reaper"), "main");
    /**
     * Positional HorrorModelConfig arguments. The constructor's parameter order is the only key to
     * what each value sets.
     */
    private static final HorrorModelConfig CONFIG = new HorrorModelConfig(
            8.0F, 17.0F, 8.0F, 2.0F, 7.0F, 2.0F, 9.0F, 20.0F, 7.0F, 8.0F, 6.0F, 7.0F, 2.0F, 24.0F, 2.0F, 1.0F, 8.0F, 1.0F, 2.0F,
            24.0F, 2.0F, 18.0F, 32.0F, 11.0F, 4.0F, 20.0F, 8.0F, 0.46F, 0.15F, 0.14F, 0.08F, 2.5F, 2.5F
    );

    public VeilReaperModel(ModelPart root) {
        super(root, CONFIG);
    }

    public static LayerDefinition createBodyLayer() {
        return RiftHorrorModel.createBodyLayer(CONFIG);
    }

    @Override
    public void m_6973_(VeilReaper entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
        // Called before the overrides. Every arm, body and cloth value below is assigned outright,
        // so the base results for those fields are discarded.
        super.m_6973_(entity, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch);
        float attack = Mth.m_14031_(this.f_102608_ * (float) Math.PI);
        this.head.f_104201_ = -2.6F;
        this.jaw.f_104207_ = false;
        this.hornLeft.f_104207_ = false;
        this.hornRight.f_104207_ = false;
        this.cloth.f_104203_ = -0.08F;
        this.skirtBack.f_104203_ = -0.12F;
        // The back shroud and the back tendril use the same ageInTicks rate of 0.16, so they sway
        // in step, with swings of 0.08 and 0.12 respectively.
        this.backShroud.f_104203_ = 0.32F + Mth.m_14031_(ageInTicks * 0.16F) * 0.08F;
        this.body.f_104203_ = -0.02F;
        this.leftArm.f_104203_ = -1.22F;
        this.rightArm.f_104203_ = -1.22F;
        this.leftForearm.f_104203_ = -0.34F;
        this.rightForearm.f_104203_ = -0.34F;
        // The arms get mirrored f_104204_ and f_104205_ values (±0.60 and ∓0.58). The attack block
        // later changes f_104204_, so it relies on these starting values.
        this.leftArm.f_104204_ = 0.60F;
        this.rightArm.f_104204_ = -0.60F;
        this.leftArm.f_104205_ = -0.58F;
        this.rightArm.f_104205_ = 0.58F;
        this.spikeLeft.f_104207_ = false;
        this.spikeRight.f_104207_ = false;
        this.shoulderSkullLeft.f_104207_ = false;
        this.shoulderSkullRight.f_104207_ = false;
        this.tendrilLeft.f_104205_ = -0.05F;
        this.tendrilRight.f_104205_ = 0.05F;
        this.tendrilBack.f_104203_ = 0.60F + Mth.m_14031_(ageInTicks * 0.16F) * 0.12F;

        // Skipped at zero. f_104204_ is increased on the left and decreased on the right, keeping
        // the arms mirrored; for example, an attack of 1.0 moves them to 0.82 and -0.82.
        if (this.f_102608_ > 0.0F) {
            this.leftArm.f_104204_ += attack * 0.22F;
            this.rightArm.f_104204_ -= attack * 0.22F;
            this.leftForearm.f_104203_ -= attack * 0.36F;
            this.rightForearm.f_104203_ -= attack * 0.36F;
            this.head.f_104203_ += attack * 0.18F;
        }
    }
}
