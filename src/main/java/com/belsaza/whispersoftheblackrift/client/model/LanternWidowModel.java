/*
 * Builds and poses one creature model from the shared RiftHorrorModel parts, with a
 * HorrorModelConfig shared by the constructor and createBodyLayer. m_6973_ starts from the
 * superclass pose, sets cloth, hood and shroud parts to false, and assigns fixed angles to body,
 * abdomen and head. It splays arms, legs, spikes and tendrils through mirrored f_104205_ values.
 * Arms sway with ageInTicks while legs alternate with limbSwing, and the attack block adds jaw and
 * arm deltas.
 */
package com.belsaza.whispersoftheblackrift.client.model;

import com.belsaza.whispersoftheblackrift.entity.LanternWidow;

import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.Mth;

public class LanternWidowModel extends RiftHorrorModel<LanternWidow> {

    public static final ModelLayerLocation LAYER_LOCATION = new ModelLayerLocation(
            new ResourceLocation("whispersoftheblackrift", "lantern_widow"),
            "main"
    );

    /**
     * armDownRotation -1.2 and headYOffset -1.0 are the only negative values among the configs
     * here. Cloth values are zero, and spike, tendril and shoulder span are 12, 18 and 18.
     */
    private static final HorrorModelConfig CONFIG = new HorrorModelConfig(
            12.0F, 10.0F, 12.0F,
            11.0F, 9.0F, 11.0F,
            15.0F, 12.0F, 12.0F,
            16.0F, 7.0F, 14.0F,
            2.0F, 18.0F, 2.0F,
            2.0F, 8.0F, 2.0F,
            3.0F, 13.0F, 3.0F,
            0.0F, 0.0F, 0.0F,
            12.0F, 18.0F, 18.0F,
            0.68F, 0.24F, 0.24F, 0.48F, -1.2F, -1.0F
    );

    public LanternWidowModel(ModelPart root) {
        super(root, CONFIG);
    }

    public static LayerDefinition createBodyLayer() {
        return RiftHorrorModel.createBodyLayer(CONFIG);
    }

    @Override
    public void m_6973_(
            LanternWidow entity,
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

        // Body and abdomen f_104203_ are set outright with opposite signs, 0.98 and -0.30,
        // discarding the superclass values.
        body.f_104203_ = 0.98F;
        abdomen.f_104203_ = -0.30F;
        head.f_104203_ += 0.88F;
        // Replaces the inherited head f_104202_ with a fixed -4.6.
        head.f_104202_ = -4.6F;
        // The arms are driven by ageInTicks, not limbSwing, so they keep changing while limbSwing
        // stays fixed. The two arms take the term with opposite signs.
        leftArm.f_104203_ = 0.38F + Mth.m_14089_(ageInTicks * 0.22F) * 0.18F;
        rightArm.f_104203_ = 0.38F - Mth.m_14089_(ageInTicks * 0.22F) * 0.18F;
        leftForearm.f_104203_ = 0.48F;
        rightForearm.f_104203_ = 0.48F;
        leftArm.f_104205_ = -1.08F;
        rightArm.f_104205_ = 1.08F;
        // The legs use limbSwing and limbSwing + pi, offset by pi in the m_14089_ argument, around
        // a shared 0.45 base.
        leftLeg.f_104203_ = 0.45F + Mth.m_14089_(limbSwing) * 0.25F;
        rightLeg.f_104203_ = 0.45F + Mth.m_14089_(limbSwing + (float) Math.PI) * 0.25F;
        leftLeg.f_104205_ = -0.78F;
        rightLeg.f_104205_ = 0.78F;
        leftShin.f_104203_ = 0.58F;
        rightShin.f_104203_ = 0.58F;

        spikeLeft.f_104205_ = -1.50F;
        spikeRight.f_104205_ = 1.50F;
        tendrilLeft.f_104205_ = -1.22F + Mth.m_14031_(ageInTicks * 0.25F) * 0.12F;
        tendrilRight.f_104205_ = 1.22F - Mth.m_14031_(ageInTicks * 0.25F) * 0.12F;
        tendrilBack.f_104203_ = 1.22F;
        jaw.f_104203_ += 0.62F;

        chestSkull.f_104207_ = true;
        abdomenSkull.f_104207_ = true;
        shoulderSkullLeft.f_104207_ = true;
        shoulderSkullRight.f_104207_ = true;

        // Forearms gain 0.20 * attack while upper arms lose 0.14 * attack. At attack 1, each
        // forearm reaches 0.48 + 0.20 = 0.68.
        if (f_102608_ > 0.0F) {
            jaw.f_104203_ += attack * 0.40F;
            leftArm.f_104203_ -= attack * 0.14F;
            rightArm.f_104203_ -= attack * 0.14F;
            leftForearm.f_104203_ += attack * 0.20F;
            rightForearm.f_104203_ += attack * 0.20F;
        }
    }
}
