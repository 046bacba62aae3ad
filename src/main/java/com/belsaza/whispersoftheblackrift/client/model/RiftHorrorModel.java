/*
 * Builds and animates a blocky humanoid creature mesh whose sizes all come from a
 * HorrorModelConfig. The static createBodyLayer turns the configured widths, heights and depths
 * into a part tree under one "root" part, adding derived sizes for the neck, forearms, shins,
 * feet, shoulders, ribs and skulls. The constructor then fetches the baked parts into fields by
 * the same names and parent chain. Each frame m_6973_ first runs a pass over every part under
 * root, then writes rotations and offsets from the walk phase, an idle clock, the head look
 * angles, f_102608_ and the entity's isRaging flag. m_7695_ draws the whole tree starting from
 * root.
 */
package com.belsaza.whispersoftheblackrift.client.model;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import com.belsaza.whispersoftheblackrift.entity.AbstractRiftHorror;

import net.minecraft.client.model.HierarchicalModel;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.client.model.geom.builders.PartDefinition;
import net.minecraft.util.Mth;

/**
 * Rift Horror model with cloth, tendrils and bone details. Dimensions are
 * supplied by {@link HorrorModelConfig}.
 */
public class RiftHorrorModel<T extends AbstractRiftHorror> extends HierarchicalModel<T> {
    /**
     * This is the child named "root", not the part passed to the constructor; m_142109_ returns it
     * and m_7695_ draws from it, so every other field hangs somewhere below it.
     */
    protected final ModelPart root;
    protected final ModelPart body;
    protected final ModelPart abdomen;
    protected final ModelPart chest;
    protected final ModelPart neck;
    protected final ModelPart head;
    protected final ModelPart hood;
    protected final ModelPart jaw;
    protected final ModelPart leftArm;
    protected final ModelPart rightArm;
    protected final ModelPart leftForearm;
    protected final ModelPart rightForearm;
    protected final ModelPart leftClaw;
    protected final ModelPart rightClaw;
    protected final ModelPart leftLeg;
    protected final ModelPart rightLeg;
    protected final ModelPart leftShin;
    protected final ModelPart rightShin;
    protected final ModelPart leftFoot;
    protected final ModelPart rightFoot;
    protected final ModelPart cloth;
    protected final ModelPart skirtBack;
    protected final ModelPart backShroud;
    protected final ModelPart tendrilLeft;
    protected final ModelPart tendrilRight;
    protected final ModelPart tendrilBack;
    protected final ModelPart spikeLeft;
    protected final ModelPart spikeRight;
    protected final ModelPart ribLeft;
    protected final ModelPart ribRight;
    protected final ModelPart hornLeft;
    protected final ModelPart hornRight;
    protected final ModelPart shoulderLeft;
    protected final ModelPart shoulderRight;
    protected final ModelPart chestSkull;
    protected final ModelPart abdomenSkull;
    protected final ModelPart shoulderSkullLeft;
    protected final ModelPart shoulderSkullRight;

    /**
     * Read only by m_6973_ for pulse speed, jaw and arm rotations and tendril length; the geometry
     * comes from whatever config was given to the static createBodyLayer.
     */
    protected final HorrorModelConfig config;

    /**
     * Each lookup walks the same parent chain that createBodyLayer builds (for example root, body,
     * neck, head, jaw), so renaming or moving a part there means changing the matching line here,
     * and the other way round.
     */
    public RiftHorrorModel(ModelPart root, HorrorModelConfig config) {
        this.root = root.m_171324_("root");
        this.body = this.root.m_171324_("body");
        this.abdomen = this.body.m_171324_("abdomen");
        this.chest = this.body.m_171324_("chest");
        this.neck = this.body.m_171324_("neck");
        this.head = this.neck.m_171324_("head");
        this.hood = this.head.m_171324_("hood");
        this.jaw = this.head.m_171324_("jaw");
        this.hornLeft = this.head.m_171324_("horn_left");
        this.hornRight = this.head.m_171324_("horn_right");
        this.leftArm = this.body.m_171324_("left_arm");
        this.rightArm = this.body.m_171324_("right_arm");
        this.leftForearm = this.leftArm.m_171324_("left_forearm");
        this.rightForearm = this.rightArm.m_171324_("right_forearm");
        this.leftClaw = this.leftForearm.m_171324_("left_claw");
        this.rightClaw = this.rightForearm.m_171324_("right_claw");
        // The legs hang from root, not from body, so the body bob and rage offsets in m_6973_ move
        // the torso without moving the legs.
        this.leftLeg = this.root.m_171324_("left_leg");
        this.rightLeg = this.root.m_171324_("right_leg");
        this.leftShin = this.leftLeg.m_171324_("left_shin");
        this.rightShin = this.rightLeg.m_171324_("right_shin");
        this.leftFoot = this.leftShin.m_171324_("left_foot");
        this.rightFoot = this.rightShin.m_171324_("right_foot");
        this.cloth = this.body.m_171324_("cloth");
        this.skirtBack = this.body.m_171324_("skirt_back");
        this.backShroud = this.body.m_171324_("back_shroud");
        this.tendrilLeft = this.body.m_171324_("tendril_left");
        this.tendrilRight = this.body.m_171324_("tendril_right");
        this.tendrilBack = this.body.m_171324_("tendril_back");
        this.spikeLeft = this.body.m_171324_("spike_left");
        this.spikeRight = this.body.m_171324_("spike_right");
        this.shoulderLeft = this.body.m_171324_("shoulder_left");
        this.shoulderRight = this.body.m_171324_("shoulder_right");
        this.ribLeft = this.body.m_171324_("rib_left");
        this.ribRight = this.body.m_171324_("rib_right");
        this.chestSkull = this.body.m_171324_("chest_skull");
        this.abdomenSkull = this.body.m_171324_("abdomen_skull");
        this.shoulderSkullLeft = this.body.m_171324_("shoulder_skull_left");
        this.shoulderSkullRight = this.body.m_171324_("shoulder_skull_right");
        // Nothing ties this config to the one used for the mesh; if they differ, the arm swing
        // scales with a tendril length other than the one baked into the tendril boxes.
        this.config = config;
    }

    /**
     * Clamps a configured size to at least 1, so a zero or negative value in the config still
     * gives a one-unit box (dim(0) gives 1, dim(6.5) gives 6.5).
     */
    private static float dim(float value) {
        return Math.max(1.0F, value);
    }

    /**
     * Every box is placed relative to its parent's pivot, so a part's placement depends on the
     * sizes used by its ancestors as well as its own. Most derived sizes have their own floor; for
     * example, with headH 8 the neck gets max(2, 2.24) = 2.24, while with headH 5 it gets the
     * floor of 2.
     */
    public static LayerDefinition createBodyLayer(HorrorModelConfig config) {
        float headW = dim(config.headWidth());
        float headH = dim(config.headHeight());
        float headD = dim(config.headDepth());
        float jawW = dim(config.jawWidth());
        float jawH = dim(config.jawHeight());
        float jawD = dim(config.jawDepth());
        float torsoW = dim(config.torsoWidth());
        float torsoH = dim(config.torsoHeight());
        float torsoD = dim(config.torsoDepth());
        float abdomenW = dim(config.abdomenWidth());
        float abdomenH = dim(config.abdomenHeight());
        float abdomenD = dim(config.abdomenDepth());
        float armW = dim(config.armWidth());
        float armH = dim(config.armHeight());
        float armD = dim(config.armDepth());
        float clawW = dim(config.clawWidth());
        float clawH = dim(config.clawHeight());
        float clawD = dim(config.clawDepth());
        float legW = dim(config.legWidth());
        float legH = dim(config.legHeight());
        float legD = dim(config.legDepth());
        float clothW = dim(config.clothWidth());
        float clothH = dim(config.clothHeight());
        float clothD = dim(config.clothDepth());
        float spikeLen = dim(config.spikeLength());
        float tendrilLen = dim(config.tendrilLength());
        float shoulder = dim(config.shoulderSpan());

        // These derived sizes come from the already clamped values. With armH 12, forearmH is
        // max(4, 6.6) = 6.6, but with armH 6 it stays at the floor of 4. The foot is always wider
        // and deeper than the leg: legW 3 and legD 3 give a foot of 4 by 5.
        float neckH = Math.max(2.0F, headH * 0.28F);
        float forearmH = Math.max(4.0F, armH * 0.55F);
        float forearmW = Math.max(1.0F, armW * 0.9F);
        float forearmD = Math.max(1.0F, armD * 0.9F);
        float shinH = Math.max(4.0F, legH * 0.5F);
        float footW = Math.max(2.0F, legW + 1.0F);
        float footD = Math.max(3.0F, legD + 2.0F);
        float shoulderW = Math.max(3.0F, torsoW * 0.32F);
        float shoulderD = Math.max(2.0F, torsoD * 0.35F);
        float ribLen = Math.max(3.0F, torsoW * 0.48F);
        // With headW 10 and headH 8 the skull cube is max(3, 2.56) = 3, and all four skull parts
        // below share this size.
        float skull = Math.max(3.0F, Math.min(headW, headH) * 0.32F);
        // With headW 10 the hood grows by 0.8 on each side. It gains only 1.4 times that in height
        // while its top rises by the full amount, so its lower edge sits 0.32 below the head's
        // lower edge.
        float hoodInflate = Math.max(0.6F, headW * 0.08F);

        MeshDefinition mesh = new MeshDefinition();
        PartDefinition meshRoot = mesh.m_171576_();
        // Root sits 24 units down from the mesh origin. Everything below is placed upward from it
        // with negative offsets: legs at -legH, body at -legH - 2.
        PartDefinition root = meshRoot.m_171599_("root", CubeListBuilder.m_171558_(), PartPose.m_171419_(0.0F, 24.0F, 0.0F));

        // The torso box extends upward from the body pivot (from -torsoH to 0). With legH 16 the
        // pivot is 18 above root, which puts the torso's base 2 units above the top of the legs.
        PartDefinition body = root.m_171599_("body", CubeListBuilder.m_171558_()
                .m_171514_(0, 88).m_171481_(-torsoW / 2.0F, -torsoH, -torsoD / 2.0F, torsoW, torsoH, torsoD),
            PartPose.m_171419_(0.0F, -legH - 2.0F, 0.0F));

        // The chest plate sits forward of the torso, starting at -0.58 of its depth against the
        // torso's -0.5, so it juts out in front.
        body.m_171599_("chest", CubeListBuilder.m_171558_()
            .m_171514_(46, 88).m_171481_(-torsoW * 0.42F, -torsoH * 0.72F, -torsoD * 0.58F,
                torsoW * 0.84F, torsoH * 0.42F, torsoD * 0.44F),
            PartPose.m_171419_(0.0F, 0.0F, 0.0F));

        // Only a tenth of the abdomen's height lies above its pivot, so it hangs down from the
        // body pivot toward the legs.
        body.m_171599_("abdomen", CubeListBuilder.m_171558_()
                .m_171514_(0, 132).m_171481_(-abdomenW / 2.0F, -abdomenH * 0.1F, -abdomenD / 2.0F,
                    abdomenW, abdomenH, abdomenD),
            PartPose.m_171419_(0.0F, -2.0F, 0.4F));

        // The x and z start values are half the widths whenever both are above their floors: headW
        // 10 gives a start of -1.8 and a width of 3.6. At the floors (-1 and 2) the neck is still
        // centred.
        body.m_171599_("neck", CubeListBuilder.m_171558_()
            .m_171514_(0, 0).m_171481_(-Math.max(1.0F, headW * 0.18F), -neckH, -Math.max(1.0F, headD * 0.18F),
                Math.max(2.0F, headW * 0.36F), neckH, Math.max(2.0F, headD * 0.36F)),
            PartPose.m_171419_(0.0F, -torsoH + 1.2F, 0.0F));

        // The head is attached through the neck looked up by name, so it inherits the neck's
        // rotation set in m_6973_. headYOffset shifts the head box vertically, and the hood, jaw
        // and horns add the same offset so they move with it.
        PartDefinition head = body.m_171597_("neck").m_171599_("head", CubeListBuilder.m_171558_()
                .m_171514_(28, 0).m_171481_(-headW / 2.0F, -headH + config.headYOffset(), -headD / 2.0F,
                    headW, headH, headD),
            PartPose.m_171419_(0.0F, -neckH + 1.0F, 0.0F));

        head.m_171599_("hood", CubeListBuilder.m_171558_()
            .m_171514_(92, 0).m_171481_(-headW / 2.0F - hoodInflate, -headH + config.headYOffset() - hoodInflate, -headD / 2.0F - hoodInflate,
                headW + hoodInflate * 2.0F, headH + hoodInflate * 1.4F, headD + hoodInflate * 2.0F),
            PartPose.m_171419_(0.0F, 0.0F, 0.0F));

        // The jaw box grows downward from its pivot, which sits 1.5 above the head's shifted base.
        // The jaw's rotation in m_6973_ therefore swings it open about that hinge.
        head.m_171599_("jaw", CubeListBuilder.m_171558_()
            .m_171514_(0, 42).m_171481_(-jawW / 2.0F, 0.0F, -jawD / 2.0F, jawW, jawH, jawD),
            PartPose.m_171419_(0.0F, config.headYOffset() - 1.5F, -jawD * 0.05F));

        // The horn is at least 2 long even when spikeLen * 0.7 is smaller. The right horn below
        // starts at minus that length so it mirrors the left one across x.
        head.m_171599_("horn_left", CubeListBuilder.m_171558_()
            .m_171514_(164, 0).m_171481_(0.0F, -spikeLen * 0.7F, -0.7F, Math.max(2.0F, spikeLen * 0.7F), 1.0F, 1.4F),
            PartPose.m_171419_(headW * 0.24F, -headH + config.headYOffset() + 1.5F, -headD * 0.2F));
        head.m_171599_("horn_right", CubeListBuilder.m_171558_()
            .m_171514_(164, 4).m_171481_(-Math.max(2.0F, spikeLen * 0.7F), -spikeLen * 0.7F, -0.7F, Math.max(2.0F, spikeLen * 0.7F), 1.0F, 1.4F),
            PartPose.m_171419_(-headW * 0.24F, -headH + config.headYOffset() + 1.5F, -headD * 0.2F));

        // Each upper arm is 0.52 of armH and the forearm pivot sits at 0.48 of armH minus 1. With
        // armH 12 that leaves an overlap of 0.48 * 12 - 1 = 4.76 against a 6.24 upper arm, which
        // hides the joint when bent.
        PartDefinition leftArm = body.m_171599_("left_arm", CubeListBuilder.m_171558_()
                .m_171514_(138, 88).m_171481_(-armW / 2.0F, -1.0F, -armD / 2.0F, armW, armH * 0.52F, armD),
            PartPose.m_171419_(shoulder / 2.0F, -torsoH + 2.5F, 0.0F));

        PartDefinition rightArm = body.m_171599_("right_arm", CubeListBuilder.m_171558_()
                .m_171514_(138, 108).m_171481_(-armW / 2.0F, -1.0F, -armD / 2.0F, armW, armH * 0.52F, armD),
            PartPose.m_171419_(-shoulder / 2.0F, -torsoH + 2.5F, 0.0F));

        leftArm.m_171599_("left_forearm", CubeListBuilder.m_171558_()
            .m_171514_(166, 88).m_171481_(-forearmW / 2.0F, 0.0F, -forearmD / 2.0F, forearmW, forearmH, forearmD),
            PartPose.m_171419_(0.0F, armH * 0.48F - 1.0F, 0.0F));

        rightArm.m_171599_("right_forearm", CubeListBuilder.m_171558_()
            .m_171514_(166, 110).m_171481_(-forearmW / 2.0F, 0.0F, -forearmD / 2.0F, forearmW, forearmH, forearmD),
            PartPose.m_171419_(0.0F, armH * 0.48F - 1.0F, 0.0F));

        // The claw pivot sits one unit above the forearm's end, so the claw overlaps the forearm
        // slightly; with forearmH 6.6 it starts at 5.6.
        leftArm.m_171597_("left_forearm").m_171599_("left_claw", CubeListBuilder.m_171558_()
            .m_171514_(186, 88).m_171481_(-clawW / 2.0F, 0.0F, -clawD / 2.0F, clawW, clawH, clawD),
            PartPose.m_171419_(0.0F, forearmH - 1.0F, 0.0F));
        rightArm.m_171597_("right_forearm").m_171599_("right_claw", CubeListBuilder.m_171558_()
            .m_171514_(186, 108).m_171481_(-clawW / 2.0F, 0.0F, -clawD / 2.0F, clawW, clawH, clawD),
            PartPose.m_171419_(0.0F, forearmH - 1.0F, 0.0F));

        // Legs are spread by abdomen width rather than torso width: abdomenW 10 puts each hip 2.2
        // from centre.
        PartDefinition leftLeg = root.m_171599_("left_leg", CubeListBuilder.m_171558_()
                .m_171514_(138, 144).m_171481_(-legW / 2.0F, 0.0F, -legD / 2.0F, legW, legH * 0.52F, legD),
            PartPose.m_171419_(abdomenW * 0.22F, -legH, 0.0F));

        PartDefinition rightLeg = root.m_171599_("right_leg", CubeListBuilder.m_171558_()
                .m_171514_(154, 144).m_171481_(-legW / 2.0F, 0.0F, -legD / 2.0F, legW, legH * 0.52F, legD),
            PartPose.m_171419_(-abdomenW * 0.22F, -legH, 0.0F));

        // With legH 16 the upper leg is 8.32 long and the shin hangs from 7.68, so the two overlap
        // by 0.64. shinH is max(4, 8) = 8 and the foot attaches at 7.
        leftLeg.m_171599_("left_shin", CubeListBuilder.m_171558_()
            .m_171514_(170, 144).m_171481_(-Math.max(1.0F, legW * 0.82F) / 2.0F, 0.0F, -Math.max(1.0F, legD * 0.82F) / 2.0F,
                Math.max(1.0F, legW * 0.82F), shinH, Math.max(1.0F, legD * 0.82F)),
            PartPose.m_171419_(0.0F, legH * 0.48F, 0.0F));
        rightLeg.m_171599_("right_shin", CubeListBuilder.m_171558_()
            .m_171514_(184, 144).m_171481_(-Math.max(1.0F, legW * 0.82F) / 2.0F, 0.0F, -Math.max(1.0F, legD * 0.82F) / 2.0F,
                Math.max(1.0F, legW * 0.82F), shinH, Math.max(1.0F, legD * 0.82F)),
            PartPose.m_171419_(0.0F, legH * 0.48F, 0.0F));

        // The foot is shifted forward by 0.15 of leg depth, and its box starts at -0.28 of its own
        // depth, so most of the foot projects toward negative z.
        leftLeg.m_171597_("left_shin").m_171599_("left_foot", CubeListBuilder.m_171558_()
            .m_171514_(198, 144).m_171481_(-footW / 2.0F, 0.0F, -footD * 0.28F, footW, Math.max(1.0F, legD * 0.65F), footD),
            PartPose.m_171419_(0.0F, shinH - 1.0F, -legD * 0.15F));
        rightLeg.m_171597_("right_shin").m_171599_("right_foot", CubeListBuilder.m_171558_()
            .m_171514_(198, 156).m_171481_(-footW / 2.0F, 0.0F, -footD * 0.28F, footW, Math.max(1.0F, legD * 0.65F), footD),
            PartPose.m_171419_(0.0F, shinH - 1.0F, -legD * 0.15F));

        // The front cloth and back skirt share one box size but hang on opposite sides of the
        // torso, half a unit beyond its front and back faces. They get opposite base rotations in
        // m_6973_.
        body.m_171599_("cloth", CubeListBuilder.m_171558_()
                .m_171514_(0, 176).m_171481_(-clothW / 2.0F, 0.0F, -clothD / 2.0F, clothW, clothH, clothD),
            PartPose.m_171419_(0.0F, -torsoH + 1.0F, torsoD / 2.0F + 0.5F));

        body.m_171599_("skirt_back", CubeListBuilder.m_171558_()
                .m_171514_(52, 176).m_171481_(-clothW / 2.0F, 0.0F, -clothD / 2.0F, clothW, clothH, clothD),
            PartPose.m_171419_(0.0F, -torsoH + 2.0F, -torsoD / 2.0F - 0.5F));

        // The shroud is a narrower, shorter copy of the cloth, floored at 2 wide, 4 tall and 1
        // deep, and sits 1.2 behind the torso so it stays outside the back skirt.
        body.m_171599_("back_shroud", CubeListBuilder.m_171558_()
            .m_171514_(104, 176).m_171481_(-Math.max(2.0F, clothW * 0.7F) / 2.0F, 0.0F, -Math.max(1.0F, clothD * 0.45F) / 2.0F,
                Math.max(2.0F, clothW * 0.7F), Math.max(4.0F, clothH * 0.72F), Math.max(1.0F, clothD * 0.45F)),
            PartPose.m_171419_(0.0F, -torsoH + 3.0F, -torsoD / 2.0F - 1.2F));

        // The side tendrils hang from just outside the abdomen's half-width at mid-torso height.
        // The left box grows toward positive x and the right toward negative x, so each hangs on
        // the outside of its pivot.
        body.m_171599_("tendril_left", CubeListBuilder.m_171558_()
            .m_171514_(224, 88).m_171481_(0.0F, 0.0F, -0.7F, 1.2F, tendrilLen, 1.2F),
            PartPose.m_171419_(abdomenW / 2.0F + 1.4F, -torsoH / 2.0F, 0.0F));
        body.m_171599_("tendril_right", CubeListBuilder.m_171558_()
            .m_171514_(230, 88).m_171481_(-1.2F, 0.0F, -0.7F, 1.2F, tendrilLen, 1.2F),
            PartPose.m_171419_(-abdomenW / 2.0F - 1.4F, -torsoH / 2.0F, 0.0F));
        body.m_171599_("tendril_back", CubeListBuilder.m_171558_()
            .m_171514_(236, 88).m_171481_(-0.7F, 0.0F, 0.0F, 1.2F, tendrilLen, 1.2F),
            PartPose.m_171419_(0.0F, -torsoH / 2.0F, torsoD / 2.0F + 1.0F));

        // The spikes rise from the shoulder span's ends. Each box is spikeLen long and starts
        // spikeLen above its pivot, and the right one is mirrored by starting at -spikeLen.
        body.m_171599_("spike_left", CubeListBuilder.m_171558_()
            .m_171514_(224, 112).m_171481_(0.0F, -spikeLen, -0.8F, spikeLen, 1.0F, 1.6F),
            PartPose.m_171419_(shoulder / 2.0F, -torsoH + 1.0F, -torsoD / 4.0F));
        body.m_171599_("spike_right", CubeListBuilder.m_171558_()
            .m_171514_(224, 116).m_171481_(-spikeLen, -spikeLen, -0.8F, spikeLen, 1.0F, 1.6F),
            PartPose.m_171419_(-shoulder / 2.0F, -torsoH + 1.0F, -torsoD / 4.0F));

        // The shoulder pads are pulled 0.2 of arm width inward from the arm pivots so they overlap
        // the top of the arms. The right pad is mirrored by starting at -shoulderW.
        body.m_171599_("shoulder_left", CubeListBuilder.m_171558_()
            .m_171514_(200, 88).m_171481_(0.0F, -2.0F, -shoulderD / 2.0F, shoulderW, Math.max(2.0F, armW * 1.2F), shoulderD),
            PartPose.m_171419_(shoulder / 2.0F - armW * 0.2F, -torsoH + 2.5F, 0.0F));
        body.m_171599_("shoulder_right", CubeListBuilder.m_171558_()
            .m_171514_(200, 98).m_171481_(-shoulderW, -2.0F, -shoulderD / 2.0F, shoulderW, Math.max(2.0F, armW * 1.2F), shoulderD),
            PartPose.m_171419_(-shoulder / 2.0F + armW * 0.2F, -torsoH + 2.5F, 0.0F));

        // The ribs are bars that start just inside each torso side (0.6 in) at 0.55 of torso
        // height and run outward ribLen. With torsoW 12 that is max(3, 5.76) = 5.76.
        body.m_171599_("rib_left", CubeListBuilder.m_171558_()
            .m_171514_(200, 118).m_171481_(0.0F, -torsoH * 0.55F, -0.7F, ribLen, 1.2F, 1.4F),
            PartPose.m_171419_(torsoW / 2.0F - 0.6F, 0.0F, -torsoD * 0.18F));
        body.m_171599_("rib_right", CubeListBuilder.m_171558_()
            .m_171514_(200, 122).m_171481_(-ribLen, -torsoH * 0.55F, -0.7F, ribLen, 1.2F, 1.4F),
            PartPose.m_171419_(-torsoW / 2.0F + 0.6F, 0.0F, -torsoD * 0.18F));

        // The chest skull sits at the same forward depth as the chest plate's front face, -0.58 of
        // torso depth.
        body.m_171599_("chest_skull", CubeListBuilder.m_171558_()
            .m_171514_(152, 176).m_171481_(-skull / 2.0F, -skull / 2.0F, -skull / 2.0F, skull, skull, skull),
            PartPose.m_171419_(0.0F, -torsoH * 0.48F, -torsoD * 0.58F));
        body.m_171599_("abdomen_skull", CubeListBuilder.m_171558_()
            .m_171514_(168, 176).m_171481_(-skull / 2.0F, -skull / 2.0F, -skull / 2.0F, skull, skull, skull),
            PartPose.m_171419_(0.0F, 2.0F, abdomenD * 0.08F));
        body.m_171599_("shoulder_skull_left", CubeListBuilder.m_171558_()
            .m_171514_(184, 176).m_171481_(-skull / 2.0F, -skull / 2.0F, -skull / 2.0F, skull, skull, skull),
            PartPose.m_171419_(shoulder / 2.0F + skull * 0.15F, -torsoH + 2.0F, -torsoD * 0.1F));
        body.m_171599_("shoulder_skull_right", CubeListBuilder.m_171558_()
            .m_171514_(200, 176).m_171481_(-skull / 2.0F, -skull / 2.0F, -skull / 2.0F, skull, skull, skull),
            PartPose.m_171419_(-shoulder / 2.0F - skull * 0.15F, -torsoH + 2.0F, -torsoD * 0.1F));

        // The UV offsets used above, up to 236 across and 176 down, must fall within the 256 by
        // 256 size given here.
        return LayerDefinition.m_171565_(mesh, 256, 256);
    }

    /**
     * Rotations are written fresh each frame. The two places that use += on the body offset, the
     * walk bob and rage, rely on the reset pass at the start; otherwise they would pile up from
     * frame to frame.
     */
    @Override
    public void m_6973_(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
        // Runs m_233569_ over every part reached from the root returned by m_142109_. The existing
        // bob comment below treats the body offset as back at rest after this pass.
        this.m_142109_().m_171331_().forEach(ModelPart::m_233569_);

        // walk drives legs, arms, body bob and cloth from limbSwing. Every term built from it is
        // scaled by limbSwingAmount, except the cloth and skirt waves.
        float walk = limbSwing * 0.66F;
        // idle is the shared clock for all breathing motion. A pulseSpeed of zero freezes every
        // idle term, and the jaw chatter too, since that uses ageInTicks * pulseSpeed * 4, that is
        // idle * 4.
        float idle = ageInTicks * config.pulseSpeed();
        float sway = Mth.m_14031_(idle) * 0.05F;
        float attack = Mth.m_14031_(this.f_102608_ * (float) Math.PI);
        // easedAttack first remaps f_102608_ through 1 - (1 - p)^2. At p = 0.5 it takes 0.75 * π
        // where attack takes 0.5 * π, so the eased motion runs ahead of the plain one early in the
        // swing.
        float easedAttack = Mth.m_14031_((1.0F - (1.0F - this.f_102608_) * (1.0F - this.f_102608_)) * (float) Math.PI);

        // vertical bob on top of the body's rest offset
        this.body.f_104201_ += Mth.m_14031_(walk * 2.0F) * 0.6F * limbSwingAmount;
        // The body's two rotations are overwritten here. The attack block later adds to f_104203_,
        // so these assignments must come before it.
        this.body.f_104203_ = sway;
        this.body.f_104204_ = Mth.m_14031_(idle * 0.4F) * 0.04F;
        this.abdomen.f_104203_ = -0.05F + Mth.m_14089_(idle * 0.7F) * 0.08F;
        this.chest.f_104203_ = 0.06F + Mth.m_14031_(idle * 0.85F) * 0.06F;
        this.neck.f_104203_ = 0.05F + Mth.m_14031_(idle * 0.6F) * 0.04F;
        // The look angles are converted from degrees to radians by 0.017453292 and damped: 0.65 of
        // the yaw and 0.45 of the pitch. A 40 degree turn yields about 0.454 radians.
        this.head.f_104204_ = netHeadYaw * 0.017453292F * 0.65F;
        this.head.f_104203_ = headPitch * 0.017453292F * 0.45F + Mth.m_14031_(idle * 1.1F) * 0.06F;
        this.head.f_104205_ = Mth.m_14031_(idle * 0.5F) * 0.03F;
        this.hood.f_104203_ = -0.02F + Mth.m_14031_(idle * 0.7F) * 0.03F;
        // The jaw chatters at four times the pulse speed, and easedAttack enters here with 0.85 and
        // again with 0.30 in the attack block, 1.15 in all.
        this.jaw.f_104203_ = config.jawBaseRotation() + 0.18F + Mth.m_14031_(ageInTicks * (config.pulseSpeed() * 4.0F)) * config.jawSwing() + easedAttack * 0.85F;

        // The horns share one wave with opposite signs, so they tilt as a mirrored pair about
        // ±0.45.
        this.hornLeft.f_104205_ = -0.45F + Mth.m_14031_(idle * 0.33F) * 0.05F;
        this.hornRight.f_104205_ = 0.45F - Mth.m_14031_(idle * 0.33F) * 0.05F;

        // The left arm takes walk + π and the left leg takes walk, and the right side is paired
        // the other way, so each arm is phased against the leg on its own side. The swing
        // amplitude uses the raw, unclamped tendrilLength: a value of 20 gives 1.1 times
        // limbSwingAmount.
        this.leftArm.f_104203_ = config.armDownRotation() + Mth.m_14089_(walk + (float) Math.PI) * (0.9F + config.tendrilLength() * 0.01F) * limbSwingAmount;
        this.rightArm.f_104203_ = config.armDownRotation() + Mth.m_14089_(walk) * (0.9F + config.tendrilLength() * 0.01F) * limbSwingAmount;
        this.leftArm.f_104205_ = -0.2F + Mth.m_14031_(idle * 0.8F) * 0.08F;
        this.rightArm.f_104205_ = 0.2F - Mth.m_14031_(idle * 0.8F) * 0.08F;
        this.leftForearm.f_104203_ = -0.18F + Mth.m_14031_(idle * 1.25F) * 0.10F;
        this.rightForearm.f_104203_ = -0.18F + Mth.m_14089_(idle * 1.25F) * 0.10F;
        // attack is added to both claws outside the f_102608_ check, so this term applies whatever
        // value f_102608_ holds.
        this.leftClaw.f_104203_ = 0.28F + Mth.m_14031_(idle * 1.75F) * 0.22F + attack * 0.35F;
        this.rightClaw.f_104203_ = 0.28F + Mth.m_14089_(idle * 1.75F) * 0.22F + attack * 0.35F;

        this.leftLeg.f_104203_ = Mth.m_14089_(walk) * 1.0F * limbSwingAmount;
        this.rightLeg.f_104203_ = Mth.m_14089_(walk + (float) Math.PI) * 1.0F * limbSwingAmount;
        // Shins and feet are derived from the leg rotations just set, so these lines must stay
        // after them. A leg rotation of 0.5 gives a shin of 0.16 - 0.175 = -0.015 and a foot of
        // 0.10 + 0.11 = 0.21.
        this.leftShin.f_104203_ = 0.16F - this.leftLeg.f_104203_ * 0.35F;
        this.rightShin.f_104203_ = 0.16F - this.rightLeg.f_104203_ * 0.35F;
        this.leftFoot.f_104203_ = 0.10F + this.leftLeg.f_104203_ * 0.22F;
        this.rightFoot.f_104203_ = 0.10F + this.rightLeg.f_104203_ * 0.22F;

        // The front cloth lifts forward with movement while the back skirt lifts backward. At full
        // limbSwingAmount their bases are 0.32 and -0.20 before the waves are added.
        this.cloth.f_104203_ = 0.16F + limbSwingAmount * 0.16F + Mth.m_14089_(walk * 0.6F) * 0.06F;
        this.skirtBack.f_104203_ = -0.10F - limbSwingAmount * 0.10F + Mth.m_14031_(walk * 0.6F) * 0.05F;
        this.backShroud.f_104203_ = 0.08F + Mth.m_14031_(idle * 0.55F) * 0.06F;

        // The right tendril uses m_14089_ where the left uses m_14031_, with the same idle rate,
        // so the two side tendrils move out of step.
        this.tendrilLeft.f_104205_ = -0.38F + Mth.m_14031_(idle * 1.15F) * 0.20F;
        this.tendrilRight.f_104205_ = 0.38F - Mth.m_14089_(idle * 1.15F) * 0.20F;
        this.tendrilBack.f_104203_ = 0.26F + Mth.m_14031_(idle * 0.95F) * 0.18F;

        this.spikeLeft.f_104205_ = -0.58F + Mth.m_14031_(idle * 0.72F) * 0.08F;
        this.spikeRight.f_104205_ = 0.58F - Mth.m_14089_(idle * 0.72F) * 0.08F;
        this.shoulderLeft.f_104205_ = -0.10F;
        this.shoulderRight.f_104205_ = 0.10F;
        this.ribLeft.f_104204_ = 0.18F + Mth.m_14031_(idle * 0.9F) * 0.06F;
        this.ribRight.f_104204_ = -0.18F - Mth.m_14031_(idle * 0.9F) * 0.06F;

        // The abdomen skull turns against the chest skull's direction at a slightly different
        // rate, 0.42 against 0.45, so their relative twist drifts slowly over time.
        this.chestSkull.f_104204_ = Mth.m_14031_(idle * 0.45F) * 0.12F;
        this.abdomenSkull.f_104204_ = -Mth.m_14031_(idle * 0.42F) * 0.10F;
        this.shoulderSkullLeft.f_104205_ = -0.15F + Mth.m_14031_(idle * 0.6F) * 0.06F;
        this.shoulderSkullRight.f_104205_ = 0.15F - Mth.m_14031_(idle * 0.6F) * 0.06F;

        // The extra swing is added on top of the base pose only while f_102608_ is positive. The
        // right side is weighted more (arm 0.72, claw 0.42) and rides easedAttack, while the left
        // arm uses plain attack at 0.55.
        if (this.f_102608_ > 0.0F) {
            this.body.f_104203_ += attack * 0.08F;
            this.head.f_104203_ += easedAttack * 0.16F;
            this.jaw.f_104203_ += easedAttack * 0.30F;
            this.leftArm.f_104203_ -= attack * 0.55F;
            this.rightArm.f_104203_ -= easedAttack * 0.72F;
            this.leftForearm.f_104203_ -= easedAttack * 0.22F;
            this.rightForearm.f_104203_ -= easedAttack * 0.34F;
            this.leftClaw.f_104203_ += easedAttack * 0.30F;
            this.rightClaw.f_104203_ += easedAttack * 0.42F;
        }

        // Rage is applied last, after the attack terms, so it adds to whatever the attack has
        // already done. It pushes the body offset by a pulsing 0.18 plus a wave term, and it
        // spreads the tendrils 0.12 further apart each.
        if (entity.isRaging()) {
            float rage = 0.18F + Mth.m_14031_(ageInTicks * 0.35F) * 0.08F;
            this.body.f_104201_ += rage;
            this.head.f_104203_ += 0.10F;
            this.leftArm.f_104203_ -= 0.18F;
            this.rightArm.f_104203_ -= 0.18F;
            this.jaw.f_104203_ += 0.18F;
            this.backShroud.f_104203_ += 0.08F;
            this.tendrilLeft.f_104205_ -= 0.12F;
            this.tendrilRight.f_104205_ += 0.12F;
        }
    }

    /**
     * Draws only through root. Every part reachable from root, including the legs that hang off
     * root beside body, is drawn with the same light, overlay and colour values.
     */
    @Override
    public void m_7695_(PoseStack poseStack, VertexConsumer buffer, int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {
        this.root.m_104306_(poseStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
    }

    /**
     * Returns the child "root" cached in the constructor. The reset pass at the start of m_6973_
     * walks the tree from this part.
     */
    @Override
    public ModelPart m_142109_() {
        return this.root;
    }
}
