/*
 * Builds and poses one creature model from the shared RiftHorrorModel part tree, using a fixed set
 * of HorrorModelConfig sizes. The same CONFIG goes to both the constructor and createBodyLayer, so
 * the baked layer and the model that reads it stay in step when values change. Each frame, m_6973_
 * lets the superclass compute its pose first, then overrides parts. Lines using = replace the
 * inherited value, and lines using += build on it.
 */
package com.belsaza.whispersoftheblackrift.client.model;

import com.belsaza.whispersoftheblackrift.entity.AshenPilgrim;

import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.Mth;

public class AshenPilgrimModel extends RiftHorrorModel<AshenPilgrim> {

    public static final ModelLayerLocation LAYER_LOCATION = new ModelLayerLocation(
            new ResourceLocation("whispersoftheblackrift", "ashen_pilgrim"),
            "main"
    );

    /**
     * Values map by position onto the record. The last row gives shadowSize 0.56, pulseSpeed 0.18,
     * jawBaseRotation 0.18, jawSwing 0.2, armDownRotation 0.8 and headYOffset 0.0, and the row
     * before it sets spikeLength 0, tendrilLength 10 and shoulderSpan 10.
     */
    private static final HorrorModelConfig CONFIG = new HorrorModelConfig(
            10.0F, 14.0F, 10.0F,
            7.0F, 8.0F, 7.0F,
            13.0F, 18.0F, 9.0F,
            14.0F, 9.0F, 10.0F,
            3.0F, 20.0F, 4.0F,
            2.0F, 8.0F, 2.0F,
            4.0F, 18.0F, 4.0F,
            18.0F, 24.0F, 10.0F,
            0.0F, 10.0F, 10.0F,
            0.56F, 0.18F, 0.18F, 0.2F, 0.8F, 0.0F
    );

    public AshenPilgrimModel(ModelPart root) {
        super(root, CONFIG);
    }

    public static LayerDefinition createBodyLayer() {
        return RiftHorrorModel.createBodyLayer(CONFIG);
    }

    @Override
    public void m_6973_(
            AshenPilgrim entity,
            float limbSwing,
            float limbSwingAmount,
            float ageInTicks,
            float netHeadYaw,
            float headPitch
    ) {
        // Must come first: the assignments below overwrite what it sets, and calling it last would
        // undo them.
        super.m_6973_(entity, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch);
        // Computed once per frame and reused by each delta in the f_102608_ block.
        float attack = Mth.m_14031_(f_102608_ * (float) Math.PI);

        spikeLeft.f_104207_ = false;
        spikeRight.f_104207_ = false;
        hood.f_104207_ = false;
        hornLeft.f_104207_ = false;
        hornRight.f_104207_ = false;

        // Both arms read the same limbSwing term with opposite signs and unequal weights (0.18
        // against 0.12), so they move against each other rather than together.
        leftArm.f_104203_ = -0.6F + Mth.m_14089_(limbSwing * 0.36F) * 0.18F;
        rightArm.f_104203_ = -0.74F - Mth.m_14089_(limbSwing * 0.36F) * 0.12F;
        leftForearm.f_104203_ = -0.12F;
        rightForearm.f_104203_ = 0.08F;
        leftArm.f_104205_ = -0.40F;
        rightArm.f_104205_ = 0.26F;
        cloth.f_104203_ = -0.02F;
        skirtBack.f_104203_ = -0.14F;
        backShroud.f_104203_ = 0.16F + Mth.m_14031_(ageInTicks * 0.12F) * 0.05F;
        body.f_104203_ = -0.14F;
        tendrilLeft.f_104207_ = false;
        tendrilRight.f_104207_ = false;
        tendrilBack.f_104203_ = 0.44F + Mth.m_14031_(ageInTicks * 0.15F) * 0.08F;
        // Added rather than assigned, so this offset rides on whatever jaw value the superclass
        // produced.
        jaw.f_104203_ += 0.12F;

        shoulderSkullLeft.f_104207_ = true;
        shoulderSkullRight.f_104207_ = false;
        chestSkull.f_104207_ = true;
        abdomenSkull.f_104207_ = true;

        // These deltas stack on the fixed values set above. At attack 1, ignoring the limbSwing
        // term, the right arm goes from -0.74 to -0.74 - 0.36 = -1.10.
        if (f_102608_ > 0.0F) {
            body.f_104203_ -= attack * 0.10F;
            rightArm.f_104203_ -= attack * 0.36F;
            rightForearm.f_104203_ -= attack * 0.22F;
            jaw.f_104203_ += attack * 0.22F;
        }
    }
}
