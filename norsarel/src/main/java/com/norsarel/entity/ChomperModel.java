/*
 * Defines the Chomper's client-side model: a bone tree of a base with four legs, a two-part neck
 * topped by four leaves, and a head whose jaw holds an arm. createBodyLayer builds that tree with
 * its boxes, pivots and texture offsets. The constructor then takes the baked root and looks up
 * each named bone along the same parent chain. Each frame, m_6973_ resets every bone, sets a
 * resting jaw angle, shows the arm only in the chomp or swallow stage, and layers the four Chomper
 * animation clips on top.
 */
package com.norsarel.entity;

import net.minecraft.client.model.HierarchicalModel;
import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeDeformation;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.client.model.geom.builders.PartDefinition;
import net.minecraft.resources.ResourceLocation;

public class ChomperModel extends HierarchicalModel<Chomper> {

    /**
     * Registration key for this layer, "norsarel:chomper" with layer name "main". ChomperRenderer
     * uses it to fetch the baked root that is handed to the constructor.
     */
    public static final ModelLayerLocation LAYER_LOCATION = new ModelLayerLocation(
            new ResourceLocation("norsarel", "chomper"), "main");

    /**
     * Top of the baked tree, kept so that m_142109_ can return it to the hierarchical model base
     * class.
     */
    private final ModelPart root;
    private final ModelPart all;
    private final ModelPart leaves;
    private final ModelPart leg4;
    private final ModelPart leg3;
    private final ModelPart leg;
    private final ModelPart leg2;
    private final ModelPart neck;
    private final ModelPart neck2;
    private final ModelPart leaf;
    private final ModelPart leaf4;
    private final ModelPart leaf2;
    private final ModelPart leaf3;
    private final ModelPart head;
    private final ModelPart jaw;
    private final ModelPart arm;

    /**
     * Each lookup must use the same name and the same parent as in createBodyLayer. For example,
     * arm is looked up under jaw, and jaw under head, because that is where createBodyLayer
     * attaches them.
     */
    public ChomperModel(ModelPart root) {
        this.root = root;
        this.all = root.m_171324_("all");
        this.leaves = all.m_171324_("leaves");
        this.leg4 = leaves.m_171324_("leg4");
        this.leg3 = leaves.m_171324_("leg3");
        this.leg = leaves.m_171324_("leg");
        this.leg2 = leaves.m_171324_("leg2");
        this.neck = all.m_171324_("neck");
        this.neck2 = neck.m_171324_("neck2");
        this.leaf = neck2.m_171324_("leaf");
        this.leaf4 = neck2.m_171324_("leaf4");
        this.leaf2 = neck2.m_171324_("leaf2");
        this.leaf3 = neck2.m_171324_("leaf3");
        this.head = neck2.m_171324_("head");
        this.jaw = head.m_171324_("jaw");
        this.arm = jaw.m_171324_("arm");
        // The arm starts with this flag false. m_6973_ recomputes it on every frame from the
        // entity's animation stage.
        this.arm.f_104207_ = false;
    }

    /**
     * Bones with an empty CubeListBuilder, such as leg4, leg and the four leaves, are pivot groups
     * only. Their boxes hang on rotated cube_rN children, so the box can turn independently of the
     * bone that animations move.
     */
    public static LayerDefinition createBodyLayer() {
        MeshDefinition meshdefinition = new MeshDefinition();
        PartDefinition partdefinition = meshdefinition.m_171576_();

        // Root group offset 24 units down on Y. Every child pose below is relative to this point.
        PartDefinition all = partdefinition.m_171599_("all", CubeListBuilder.m_171558_(), PartPose.m_171419_(0.0F, 24.0F, 0.0F));

        // Rotated -0.7854 rad, which is -45° about Y, so the four legs sit on the diagonals rather
        // than along the axes.
        PartDefinition leaves = all.m_171599_("leaves", CubeListBuilder.m_171558_(), PartPose.m_171423_(0.0F, -1.0F, 0.0F, 0.0F, -0.7854F, 0.0F));

        leaves.m_171599_("cube_r1", CubeListBuilder.m_171558_().m_171514_(36, 29).m_171488_(-1.5F, -1.0F, -1.5F, 3.0F, 2.0F, 3.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, 0.0F, 0.0F, 0.0F, -1.5708F, 0.0F));

        PartDefinition leg4 = leaves.m_171599_("leg4", CubeListBuilder.m_171558_(), PartPose.m_171419_(0.0F, -1.0F, 1.5F));

        leg4.m_171599_("cube_r2", CubeListBuilder.m_171558_().m_171514_(36, 24).m_171488_(1.5F, -1.0F, -1.5F, 3.0F, 2.0F, 3.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, 1.0F, -1.5F, 0.0F, -1.5708F, 0.0F));

        // leg3 and leg2 carry their 3x2x3 box directly on the bone. leg4 and leg put theirs on a
        // child turned -1.5708 rad (-90°).
        leaves.m_171599_("leg3", CubeListBuilder.m_171558_().m_171514_(38, 34).m_171488_(-3.0F, 0.0F, -1.5F, 3.0F, 2.0F, 3.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(-1.5F, -1.0F, 0.0F));

        PartDefinition leg = leaves.m_171599_("leg", CubeListBuilder.m_171558_(), PartPose.m_171419_(0.0F, -1.0F, -1.5F));

        leg.m_171599_("cube_r3", CubeListBuilder.m_171558_().m_171514_(14, 36).m_171488_(-4.5F, -1.0F, -1.5F, 3.0F, 2.0F, 3.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, 1.0F, 1.5F, 0.0F, -1.5708F, 0.0F));

        leaves.m_171599_("leg2", CubeListBuilder.m_171558_().m_171514_(26, 36).m_171488_(0.0F, 0.0F, -1.5F, 3.0F, 2.0F, 3.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(1.5F, -1.0F, 0.0F));

        // The 0.025 deformation grows the 1x8x1 neck slightly on every side. The tilt is -0.3054
        // rad, about -17.5°.
        PartDefinition neck = all.m_171599_("neck", CubeListBuilder.m_171558_().m_171514_(38, 39).m_171488_(-0.5F, -7.0F, -0.5F, 1.0F, 8.0F, 1.0F, new CubeDeformation(0.025F)), PartPose.m_171423_(0.0F, -2.0F, 0.0F, -0.3054F, 0.0F, 0.0F));

        // The pivot at y -7 is the top of the neck box, which spans -7 to 1, so neck2 bends at the
        // neck's tip by 1.1781 rad (67.5°).
        PartDefinition neck2 = neck.m_171599_("neck2", CubeListBuilder.m_171558_().m_171514_(40, 11).m_171488_(-0.5F, -4.0F, -0.5F, 1.0F, 4.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, -7.0F, 0.0F, 1.1781F, 0.0F, 0.0F));

        // The four leaves share texture offset 40,0 and a -0.2 deformation, which shrinks each
        // 2x3x2 box to 1.6x2.6x1.6. leaf and leaf3 use opposite Y turns of ∓0.7418, and leaf4 and
        // leaf2 use ∓1.0472, so each pair mirrors across X.
        PartDefinition leaf = neck2.m_171599_("leaf", CubeListBuilder.m_171558_(), PartPose.m_171423_(-0.5F, -4.4F, 0.6F, -0.5672F, -0.7418F, 0.0F));

        leaf.m_171599_("cube_r4", CubeListBuilder.m_171558_().m_171514_(40, 0).m_171488_(-1.0662F, -0.2304F, -1.8483F, 2.0F, 3.0F, 2.0F, new CubeDeformation(-0.2F)), PartPose.m_171423_(0.4F, 0.1F, 0.5F, 1.5708F, 0.0F, 0.0F));

        PartDefinition leaf4 = neck2.m_171599_("leaf4", CubeListBuilder.m_171558_(), PartPose.m_171423_(-0.5F, -4.4F, -0.7F, 2.5744F, -1.0472F, 3.1416F));

        leaf4.m_171599_("cube_r5", CubeListBuilder.m_171558_().m_171514_(40, 0).m_171488_(-0.7391F, -0.0827F, -1.6347F, 2.0F, 3.0F, 2.0F, new CubeDeformation(-0.2F)), PartPose.m_171423_(0.0906F, 0.584F, -0.1039F, 1.3956F, -0.1153F, -0.1335F));

        PartDefinition leaf2 = neck2.m_171599_("leaf2", CubeListBuilder.m_171558_(), PartPose.m_171423_(0.5F, -4.4F, -0.7F, 2.5744F, 1.0472F, -3.1416F));

        leaf2.m_171599_("cube_r6", CubeListBuilder.m_171558_().m_171514_(40, 0).m_171480_().m_171488_(-1.0076F, -0.0486F, -1.7818F, 2.0F, 3.0F, 2.0F, new CubeDeformation(-0.2F)).m_171555_(false), PartPose.m_171423_(-0.2822F, 0.4013F, -0.0966F, 1.329F, -0.0027F, -0.0445F));

        PartDefinition leaf3 = neck2.m_171599_("leaf3", CubeListBuilder.m_171558_(), PartPose.m_171423_(0.4201F, -4.014F, 1.1066F, -0.5672F, 0.7418F, 0.0F));

        leaf3.m_171599_("cube_r7", CubeListBuilder.m_171558_().m_171514_(40, 0).m_171480_().m_171488_(-1.2407F, 0.2657F, -1.962F, 2.0F, 3.0F, 2.0F, new CubeDeformation(-0.2F)).m_171555_(false), PartPose.m_171423_(0.3011F, -0.1539F, -0.4769F, 1.6907F, 0.0438F, -0.0768F));

        // Head pivot at y -4, the top of neck2's 4-tall box, tilted 0.6545 rad (37.5°).
        PartDefinition head = neck2.m_171599_("head", CubeListBuilder.m_171558_(), PartPose.m_171423_(0.0F, -4.0F, 0.0F, 0.6545F, 0.0F, 0.0F));

        // A -1.1 deformation shrinks every side, so this 3x8x8 box renders as 0.8x5.8x5.8.
        // cube_r13 in the jaw does the same with -1.15, giving 0.7x5.7x5.7.
        head.m_171599_("cube_r8", CubeListBuilder.m_171558_().m_171514_(0, 16).m_171488_(0.0F, -8.0F, -6.0F, 3.0F, 8.0F, 8.0F, new CubeDeformation(-1.1F)), PartPose.m_171423_(2.0F, 0.9F, 1.0F, 0.0F, 1.5708F, 0.0F));

        head.m_171599_("cube_r9", CubeListBuilder.m_171558_().m_171514_(40, 5).m_171488_(-2.0F, -2.5F, 0.0F, 2.0F, 6.0F, 0.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, -3.5F, 3.0F, 0.0F, 1.5708F, 0.0F));

        head.m_171599_("cube_r10", CubeListBuilder.m_171558_().m_171514_(22, 12).m_171488_(-3.0F, -6.0F, -3.0F, 3.0F, 6.0F, 6.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, 0.0F, 0.0F, 0.0F, 1.5708F, 0.0F));

        head.m_171599_("cube_r11", CubeListBuilder.m_171558_().m_171514_(22, 24).m_171488_(-1.0F, -6.0F, -3.0F, 1.0F, 6.0F, 6.0F,new CubeDeformation(0.1F)), PartPose.m_171423_(0.0F, 0.0F, -0.1F, 0.0F, 1.5708F, 0.0F));

        // The jaw has no rotation of its own here. m_6973_ gives it a 7° resting X angle every
        // frame before the animations run.
        PartDefinition jaw = head.m_171599_("jaw", CubeListBuilder.m_171558_(), PartPose.m_171419_(0.0F, 0.0F, 0.05F));

        jaw.m_171599_("cube_r12", CubeListBuilder.m_171558_().m_171514_(0, 32).m_171488_(0.0F, -6.0F, -3.0F, 1.0F, 6.0F, 6.0F,new CubeDeformation(0.05F)), PartPose.m_171423_(0.0F, 0.0F, 0.1F, 0.0F, 1.5708F, 0.0F));

        jaw.m_171599_("cube_r13", CubeListBuilder.m_171558_().m_171514_(0, 0).m_171488_(0.0F, -8.0F, -6.0F, 3.0F, 8.0F, 8.0F, new CubeDeformation(-1.15F)), PartPose.m_171423_(2.0F, 0.9F, 2.0F, 0.0F, 1.5708F, 0.0F));

        jaw.m_171599_("cube_r14", CubeListBuilder.m_171558_().m_171514_(22, 0).m_171488_(0.0F, -6.0F, -3.0F, 3.0F, 6.0F, 6.0F, new CubeDeformation(-0.05F)), PartPose.m_171423_(0.0F, 0.0F, 0.0F, 0.0F, 1.5708F, 0.0F));

        // The -1.0 deformation turns this 4x4x7 box into 2x2x5. Its -1.3963 rad (-80°) X turn
        // points it along the jaw.
        jaw.m_171599_("arm", CubeListBuilder.m_171558_().m_171514_(12, 49).m_171488_(-2.0F, -2.0F, -6.0F, 4.0F, 4.0F, 7.0F,new CubeDeformation(-1.0F)), PartPose.m_171423_(0.0F, -2.0F, 0.15F, -1.3963F, 0.0F, 0.0F));

        // Texture offsets above, for example 12,49 for the arm, are laid out on a 64 by 64 sheet.
        return LayerDefinition.m_171565_(meshdefinition, 64, 64);
    }

    @Override
    public ModelPart m_142109_() {
        return this.root;
    }

    @Override
    public void m_6973_(Chomper entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
        // Returns every bone to its baked pose. Without this, rotations written by last frame's
        // animations would carry over into this one.
        this.m_142109_().m_171331_().forEach(ModelPart::m_233569_);

        // Base jaw angle before animations are applied
        jaw.f_104203_ = (float) Math.toRadians(7.0);

        int stage = entity.getAnimationStage();
        // The arm flag is recomputed on every frame. It is true only in STAGE_CHOMP or
        // STAGE_SWALLOW and false in every other stage.
        arm.f_104207_ = (stage == Chomper.STAGE_CHOMP || stage == Chomper.STAGE_SWALLOW);

        // Each call pairs one of the entity's animation states with its ChomperAnimation clip,
        // timed by ageInTicks. The four are applied in a fixed order onto the same bones.
        this.m_233381_(entity.idleAnimationState, ChomperAnimation.idle, ageInTicks);
        this.m_233381_(entity.attackAnimationState, ChomperAnimation.attack, ageInTicks);
        this.m_233381_(entity.chompAnimationState, ChomperAnimation.chomp, ageInTicks);
        this.m_233381_(entity.swallowAnimationState, ChomperAnimation.swallow, ageInTicks);
    }
}
