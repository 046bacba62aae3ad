/*
 * Poses a low, crouched crawler on top of the shared RiftHorrorModel rig. The base class builds
 * and animates the parts from a HorrorModelConfig, and this subclass then hides several parts and
 * overwrites or offsets their angles. The constructor and the static createBodyLayer both take the
 * same CONFIG, so the layer and the model come from one set of values. In m_6973_ the base pose is
 * computed first and the overrides are applied after it, so each plain assignment here wins over
 * the base and each += builds on it.
 */
package com.belsaza.whispersoftheblackrift.client.model;

import com.belsaza.whispersoftheblackrift.entity.NocturneCrawler;

import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.Mth;

public class NocturneCrawlerModel extends RiftHorrorModel<NocturneCrawler> {
    /**
     * Layer key made of the whispersoftheblackrift namespace, the nocturne_crawler path and the
     * layer name main.
     */
    public static final ModelLayerLocation LAYER_LOCATION = new ModelLayerLocation(new ResourceLocation("whispersoftheblackrift", "nocturne_crawler"), "main");
    /**
     * Thirty-three positional floats. Their order must match the HorrorModelConfig constructor, so
     * inserting or swapping one value shifts every later one.
     */
    private static final HorrorModelConfig CONFIG = new HorrorModelConfig(
            10.0F, 9.0F, 10.0F, 6.0F, 6.0F, 6.0F, 16.0F, 10.0F, 12.0F, 14.0F, 6.0F, 12.0F, 2.0F, 20.0F, 2.0F, 2.0F, 7.0F, 2.0F, 3.0F,
            14.0F, 3.0F, 0.0F, 0.0F, 0.0F, 10.0F, 14.0F, 16.0F, 0.7F, 0.26F, 0.18F, 0.22F, -1.0F, -2.0F
    );

    public NocturneCrawlerModel(ModelPart root) {
        super(root, CONFIG);
    }

    public static LayerDefinition createBodyLayer() {
        return RiftHorrorModel.createBodyLayer(CONFIG);
    }

    @Override
    public void m_6973_(NocturneCrawler entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
        // This call must come first. The head offset below adds to the angle the base set, and the
        // plain assignments replace what the base wrote.
        super.m_6973_(entity, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch);
        // Computed on every call but only read inside the f_102608_ guard at the end.
        float attack = Mth.m_14031_(this.f_102608_ * (float) Math.PI);
        this.cloth.f_104207_ = false;
        this.skirtBack.f_104207_ = false;
        this.backShroud.f_104207_ = false;
        this.hood.f_104207_ = false;
        this.hornLeft.f_104207_ = false;
        this.hornRight.f_104207_ = false;
        this.body.f_104203_ = 1.22F;
        this.abdomen.f_104203_ = -0.24F;
        // This is +=, not =, so the 1.02 stacks on whatever head angle the base pass produced.
        this.head.f_104203_ += 1.02F;
        this.head.f_104202_ = -5.0F;
        // The right arm reads limbSwing plus π, so both arms use the same function half a turn of
        // input apart, each swinging by 0.48 around a 0.90 base.
        this.leftArm.f_104203_ = 0.90F + Mth.m_14089_(limbSwing) * 0.48F;
        this.rightArm.f_104203_ = 0.90F + Mth.m_14089_(limbSwing + (float) Math.PI) * 0.48F;
        this.leftForearm.f_104203_ = 0.38F;
        this.rightForearm.f_104203_ = 0.38F;
        this.leftArm.f_104205_ = -0.88F;
        this.rightArm.f_104205_ = 0.88F;
        // The offsets 1.5707964 and 4.712389 are π/2 and 3π/2, so the legs' inputs sit π apart
        // from each other and π/2 from the arms.
        this.leftLeg.f_104203_ = 0.48F + Mth.m_14089_(limbSwing + 1.5707964F) * 0.42F;
        this.rightLeg.f_104203_ = 0.48F + Mth.m_14089_(limbSwing + 4.712389F) * 0.42F;
        this.leftLeg.f_104205_ = -0.50F;
        this.rightLeg.f_104205_ = 0.50F;
        this.leftShin.f_104203_ = 0.46F;
        this.rightShin.f_104203_ = 0.46F;
        this.spikeLeft.f_104207_ = false;
        this.spikeRight.f_104207_ = false;
        this.chestSkull.f_104207_ = false;
        this.abdomenSkull.f_104207_ = false;
        this.shoulderSkullLeft.f_104207_ = false;
        this.shoulderSkullRight.f_104207_ = false;
        this.tendrilLeft.f_104205_ = -1.08F;
        this.tendrilRight.f_104205_ = 1.08F;
        this.tendrilBack.f_104207_ = false;

        // When f_102608_ is zero the adds are skipped and the pose stays as set above. Otherwise
        // each part is pushed by attack times its factor; for example, an attack value of 1.0
        // lifts the head by 0.18 on top of its 1.02 offset.
        if (this.f_102608_ > 0.0F) {
            this.head.f_104203_ += attack * 0.18F;
            this.leftArm.f_104203_ += attack * 0.16F;
            this.rightArm.f_104203_ += attack * 0.16F;
            this.leftForearm.f_104203_ += attack * 0.18F;
            this.rightForearm.f_104203_ += attack * 0.18F;
        }
    }
}
