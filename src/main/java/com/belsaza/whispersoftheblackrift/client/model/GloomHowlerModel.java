/*
 * Builds and poses one creature model from the shared RiftHorrorModel parts, sized by a
 * HorrorModelConfig that goes to both the constructor and createBodyLayer. After the superclass
 * pose, m_6973_ sets the cloth, hood and skull parts to false and adds offsets to head, jaw and
 * arms. It sets the mirrored spikes and horns to fixed or ageInTicks-driven f_104205_ values. The
 * attack block then adds deltas scaled by the f_102608_-based attack value.
 */
package com.belsaza.whispersoftheblackrift.client.model;

import com.belsaza.whispersoftheblackrift.entity.GloomHowler;

import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.Mth;

public class GloomHowlerModel extends RiftHorrorModel<GloomHowler> {

    public static final ModelLayerLocation LAYER_LOCATION = new ModelLayerLocation(
            new ResourceLocation("whispersoftheblackrift", "gloom_howler"),
            "main"
    );

    /**
     * Cloth values are all zero, and spike, tendril and shoulder span are 9, 12 and 12. The last
     * row gives shadowSize 0.52, pulseSpeed 0.22, jawBaseRotation 0.28, jawSwing 0.52,
     * armDownRotation 0.2 and headYOffset 0.0.
     */
    private static final HorrorModelConfig CONFIG = new HorrorModelConfig(
            11.0F, 12.0F, 10.0F,
            12.0F, 10.0F, 10.0F,
            12.0F, 18.0F, 8.0F,
            10.0F, 8.0F, 8.0F,
            3.0F, 22.0F, 3.0F,
            2.0F, 9.0F, 3.0F,
            3.0F, 18.0F, 3.0F,
            0.0F, 0.0F, 0.0F,
            9.0F, 12.0F, 12.0F,
            0.52F, 0.22F, 0.28F, 0.52F, 0.2F, 0.0F
    );

    public GloomHowlerModel(ModelPart root) {
        super(root, CONFIG);
    }

    public static LayerDefinition createBodyLayer() {
        return RiftHorrorModel.createBodyLayer(CONFIG);
    }

    @Override
    public void m_6973_(
            GloomHowler entity,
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
        hood.f_104207_ = false;
        chestSkull.f_104207_ = false;
        abdomenSkull.f_104207_ = false;
        shoulderSkullLeft.f_104207_ = false;
        shoulderSkullRight.f_104207_ = false;

        head.f_104203_ += 0.18F;
        // Adds a fixed 0.45 plus an ageInTicks term at rate 0.42, the fastest such rate among
        // these models.
        jaw.f_104203_ += 0.45F + Mth.m_14031_(ageInTicks * 0.42F) * 0.14F;
        // Left and right spikes mirror each other: they share the 1.10 base and the same term,
        // with every sign flipped.
        spikeLeft.f_104205_ = -1.10F + Mth.m_14031_(ageInTicks * 0.15F) * 0.10F;
        spikeRight.f_104205_ = 1.10F - Mth.m_14031_(ageInTicks * 0.15F) * 0.10F;
        // The horns get true and fixed f_104205_ values here. The other models in this package
        // either set both horn flags false or leave them alone.
        hornLeft.f_104207_ = true;
        hornRight.f_104207_ = true;
        hornLeft.f_104205_ = -0.85F;
        hornRight.f_104205_ = 0.85F;

        tendrilBack.f_104207_ = false;
        leftArm.f_104203_ -= 0.26F;
        rightArm.f_104203_ -= 0.26F;
        leftForearm.f_104203_ -= 0.12F;
        rightForearm.f_104203_ -= 0.12F;
        body.f_104203_ = -0.10F;

        // Head and jaw move in opposite directions. At attack 0.5, the head's f_104203_ falls by
        // 0.08 while the jaw's rises by 0.24.
        if (f_102608_ > 0.0F) {
            head.f_104203_ -= attack * 0.16F;
            jaw.f_104203_ += attack * 0.48F;
            leftArm.f_104203_ -= attack * 0.28F;
            rightArm.f_104203_ -= attack * 0.28F;
        }
    }
}
