/*
 * Builds and poses one creature model from the shared RiftHorrorModel parts, sized by its own
 * HorrorModelConfig, which feeds both the constructor and createBodyLayer. m_6973_ runs the
 * superclass pose first. It then sets a long list of decorative parts to false and offsets head,
 * jaw and arms on top of the inherited angles. During an attack it blends two curves derived from
 * f_102608_: the plain attack value drives the body, and a front-loaded jawBurst drives head, jaw
 * and arms.
 */
package com.belsaza.whispersoftheblackrift.client.model;

import com.belsaza.whispersoftheblackrift.entity.DawnWailer;

import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.Mth;

public class DawnWailerModel extends RiftHorrorModel<DawnWailer> {

    public static final ModelLayerLocation LAYER_LOCATION = new ModelLayerLocation(
            new ResourceLocation("whispersoftheblackrift", "dawn_wailer"),
            "main"
    );

    /**
     * Cloth width, height and depth are all zero here. The last row gives shadowSize 0.48,
     * pulseSpeed 0.24, jawBaseRotation 0.32, jawSwing 0.55, armDownRotation 1.2 and headYOffset
     * 0.0.
     */
    private static final HorrorModelConfig CONFIG = new HorrorModelConfig(
            14.0F, 15.0F, 12.0F,
            10.0F, 9.0F, 9.0F,
            11.0F, 17.0F, 8.0F,
            9.0F, 7.0F, 7.0F,
            2.0F, 25.0F, 3.0F,
            2.0F, 11.0F, 3.0F,
            3.0F, 18.0F, 3.0F,
            0.0F, 0.0F, 0.0F,
            0.0F, 18.0F, 8.0F,
            0.48F, 0.24F, 0.32F, 0.55F, 1.2F, 0.0F
    );

    public DawnWailerModel(ModelPart root) {
        super(root, CONFIG);
    }

    public static LayerDefinition createBodyLayer() {
        return RiftHorrorModel.createBodyLayer(CONFIG);
    }

    @Override
    public void m_6973_(
            DawnWailer entity,
            float limbSwing,
            float limbSwingAmount,
            float ageInTicks,
            float netHeadYaw,
            float headPitch
    ) {
        super.m_6973_(entity, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch);
        float attack = Mth.m_14031_(f_102608_ * (float) Math.PI);
        // Passes f_102608_ through 1 - (1 - f)^2 before scaling by pi, which pushes the curve
        // forward. At f = 0.5 the argument is 0.75 * pi instead of attack's 0.5 * pi, and at f =
        // 0.25 it is 0.4375 * pi.
        float jawBurst = Mth.m_14031_((1.0F - (1.0F - f_102608_) * (1.0F - f_102608_)) * (float) Math.PI);

        // These fourteen parts are set to false before posing. The side tendrils are handled
        // further down.
        cloth.f_104207_ = false;
        skirtBack.f_104207_ = false;
        backShroud.f_104207_ = false;
        spikeLeft.f_104207_ = false;
        spikeRight.f_104207_ = false;
        shoulderLeft.f_104207_ = false;
        shoulderRight.f_104207_ = false;
        hood.f_104207_ = false;
        hornLeft.f_104207_ = false;
        hornRight.f_104207_ = false;
        chestSkull.f_104207_ = false;
        abdomenSkull.f_104207_ = false;
        shoulderSkullLeft.f_104207_ = false;
        shoulderSkullRight.f_104207_ = false;

        // The += lines are offsets on the superclass pose, not absolute angles. The jaw, for
        // instance, gets a fixed 0.60 plus an ageInTicks-driven term.
        head.f_104203_ += 0.30F;
        jaw.f_104203_ += 0.60F + Mth.m_14031_(ageInTicks * 0.33F) * 0.14F;
        leftArm.f_104203_ -= 0.78F;
        rightArm.f_104203_ -= 0.52F;
        leftForearm.f_104203_ -= 0.22F;
        rightForearm.f_104203_ += 0.10F;
        // f_104204_ is assigned outright on both arms, replacing the inherited value instead of
        // adding to it.
        leftArm.f_104204_ = 0.26F;
        rightArm.f_104204_ = -0.16F;
        leftClaw.f_104203_ += 0.22F;
        rightClaw.f_104203_ += 0.12F;

        tendrilLeft.f_104207_ = false;
        tendrilRight.f_104207_ = false;
        tendrilBack.f_104203_ = 0.74F + Mth.m_14031_(ageInTicks * 0.28F) * 0.18F;
        body.f_104203_ = -0.08F;
        // Scales inherited leg values to 88 percent. For example, 0.5 becomes 0.44.
        leftLeg.f_104203_ *= 0.88F;
        rightLeg.f_104203_ *= 0.88F;

        // Only the body uses attack. Head, jaw and both arms use jawBurst, so they follow the
        // front-loaded curve.
        if (f_102608_ > 0.0F) {
            body.f_104203_ -= attack * 0.12F;
            head.f_104203_ += jawBurst * 0.30F;
            jaw.f_104203_ += jawBurst * 0.50F;
            leftArm.f_104203_ -= jawBurst * 0.45F;
            rightArm.f_104203_ -= jawBurst * 0.28F;
        }
    }
}
