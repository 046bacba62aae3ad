// Stand-in for Minecraft's net.minecraft.client.model.PlayerModel: the humanoid plus jacket, sleeves and pants overlays.
package net.minecraft.client.model;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeDeformation;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.client.model.geom.builders.PartDefinition;
import net.minecraft.world.entity.LivingEntity;

public class PlayerModel<T extends LivingEntity> extends HumanoidModel<T> {
    public final boolean slim;
    public final ModelPart jacket, rightSleeve, leftSleeve, rightPants, leftPants;

    public PlayerModel(ModelPart root, boolean slim) {
        super(root);
        this.slim = slim;
        jacket = root.m_171324_("jacket");
        rightSleeve = root.m_171324_("right_sleeve");
        leftSleeve = root.m_171324_("left_sleeve");
        rightPants = root.m_171324_("right_pants");
        leftPants = root.m_171324_("left_pants");
    }

    /** createMesh: arms 3 wide when slim, 4 otherwise; each overlay grows 0.25 over the part it covers. */
    public static MeshDefinition m_170825_(CubeDeformation deformation, boolean slim) {
        // Builds no ear or cloak parts and sets no texture offsets, unlike Minecraft's player
        // mesh.
        float armWidth = slim ? 3.0F : 4.0F;
        MeshDefinition mesh = HumanoidModel.humanoidMesh(deformation, armWidth);
        PartDefinition root = mesh.m_171576_();
        CubeDeformation outer = new CubeDeformation(deformation.grow + 0.25F);
        root.m_171599_("jacket", CubeListBuilder.m_171558_().addBox(-4, 0, -2, 8, 12, 4, outer), PartPose.m_171419_(0, 0, 0));
        root.m_171599_("right_sleeve", CubeListBuilder.m_171558_().addBox(1 - armWidth, -2, -2, armWidth, 12, 4, outer), PartPose.m_171419_(-5, 2, 0));
        root.m_171599_("left_sleeve", CubeListBuilder.m_171558_().addBox(-1, -2, -2, armWidth, 12, 4, outer), PartPose.m_171419_(5, 2, 0));
        root.m_171599_("right_pants", CubeListBuilder.m_171558_().addBox(-2, 0, -2, 4, 12, 4, outer), PartPose.m_171419_(-1.9F, 12, 0));
        root.m_171599_("left_pants", CubeListBuilder.m_171558_().addBox(-2, 0, -2, 4, 12, 4, outer), PartPose.m_171419_(1.9F, 12, 0));
        return mesh;
    }

    @Override
    protected List<ModelPart> parts() {
        List<ModelPart> parts = new ArrayList<>(super.parts());
        parts.addAll(List.of(jacket, rightSleeve, leftSleeve, rightPants, leftPants));
        return parts;
    }

    /** The overlays follow the part they cover. */
    @Override
    public void m_6973_(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
        super.m_6973_(entity, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch);
        follow(jacket, body);
        follow(rightSleeve, rightArm);
        follow(leftSleeve, leftArm);
        follow(rightPants, rightLeg);
        follow(leftPants, leftLeg);
    }

    private static void follow(ModelPart overlay, ModelPart part) {
        overlay.f_104200_ = part.f_104200_;
        overlay.f_104201_ = part.f_104201_;
        overlay.f_104202_ = part.f_104202_;
        overlay.f_104203_ = part.f_104203_;
        overlay.f_104204_ = part.f_104204_;
        overlay.f_104205_ = part.f_104205_;
    }
}
