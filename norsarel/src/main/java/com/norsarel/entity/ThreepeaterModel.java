/*
 * Builds the three-headed plant mesh and binds its named parts for animating and drawing.
 * createBodyLayer defines a tree rooted at peashooter. That tree has a leaves group with four leg
 * groups, and three neck chains that each carry a head with a mouth and a leaf. The constructor
 * then looks up the same names level by level, so every part name has to match in both places.
 * Each frame m_6973_ applies the entity's idle and attack animation states at ageInTicks, and
 * m_7695_ draws the whole tree through its root.
 */
package com.norsarel.entity;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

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

public class ThreepeaterModel extends HierarchicalModel<Threepeater> {

    // This layer location should be baked with EntityRendererProvider.Context in
    // the entity renderer and passed into this model's constructor
    public static final ModelLayerLocation LAYER_LOCATION = new ModelLayerLocation(new ResourceLocation("norsarel", "threepeater"), "main");
    /**
     * Only named groups get fields. The cube_r1 to cube_r7 children are reachable only through
     * their parent groups.
     */
    private final ModelPart peashooter;
    private final ModelPart leaves;
    private final ModelPart leg4;
    private final ModelPart leg3;
    private final ModelPart leg;
    private final ModelPart leg2;
    private final ModelPart neck;
    private final ModelPart head;
    private final ModelPart mouth;
    private final ModelPart leaf;
    private final ModelPart neck2;
    private final ModelPart head2;
    private final ModelPart mouth2;
    private final ModelPart leaf2;
    private final ModelPart neck3;
    private final ModelPart head3;
    private final ModelPart mouth3;
    private final ModelPart leaf3;

    /**
     * Each lookup goes to the part that createBodyLayer made its parent: leaves and the three
     * necks under peashooter, legs under leaves, each head under its neck, and mouth and leaf
     * under each head. Renaming a part in one place means renaming it in the other.
     */
    public ThreepeaterModel(ModelPart root) {
        this.peashooter = root.m_171324_("peashooter");
        this.leaves = this.peashooter.m_171324_("leaves");
        this.leg4 = this.leaves.m_171324_("leg4");
        this.leg3 = this.leaves.m_171324_("leg3");
        this.leg = this.leaves.m_171324_("leg");
        this.leg2 = this.leaves.m_171324_("leg2");
        this.neck = this.peashooter.m_171324_("neck");
        this.head = this.neck.m_171324_("head");
        this.mouth = this.head.m_171324_("mouth");
        this.leaf = this.head.m_171324_("leaf");
        this.neck2 = this.peashooter.m_171324_("neck2");
        this.head2 = this.neck2.m_171324_("head2");
        this.mouth2 = this.head2.m_171324_("mouth2");
        this.leaf2 = this.head2.m_171324_("leaf2");
        this.neck3 = this.peashooter.m_171324_("neck3");
        this.head3 = this.neck3.m_171324_("head3");
        this.mouth3 = this.head3.m_171324_("mouth3");
        this.leaf3 = this.head3.m_171324_("leaf3");
    }

    /**
     * Returns peashooter, the one group that holds every other part, so any tree-wide work the
     * base class does through this method reaches all of them.
     */
    @Override
    public ModelPart m_142109_() {
        return peashooter;
    }

    /**
     * Every pose is relative to its parent. Groups such as leaves, leg4, leg and leaf have no
     * cubes of their own and hold a posed cube_r child, so that cube carries a turn the group
     * itself does not have. The closing 32, 32 is the texture size shared by every texture offset
     * below.
     */
    public static LayerDefinition createBodyLayer() {
        MeshDefinition meshdefinition = new MeshDefinition();
        PartDefinition partdefinition = meshdefinition.m_171576_();

        PartDefinition peashooter = partdefinition.m_171599_("peashooter", CubeListBuilder.m_171558_(), PartPose.m_171419_(0.0F, 24.0F, 0.0F));

        PartDefinition leaves = peashooter.m_171599_("leaves", CubeListBuilder.m_171558_(), PartPose.m_171423_(0.0F, -1.0F, 0.0F, 0.0F, -0.7854F, 0.0F));

        leaves.m_171599_("cube_r1", CubeListBuilder.m_171558_().m_171514_(12, 15).m_171488_(-1.5F, -1.0F, -1.5F, 3.0F, 2.0F, 3.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, 0.0F, 0.0F, 0.0F, -1.5708F, 0.0F));

        PartDefinition leg4 = leaves.m_171599_("leg4", CubeListBuilder.m_171558_(), PartPose.m_171419_(0.0F, -1.0F, 1.5F));

        leg4.m_171599_("cube_r2", CubeListBuilder.m_171558_().m_171514_(12, 10).m_171488_(1.5F, -1.0F, -1.5F, 3.0F, 2.0F, 3.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, 1.0F, -1.5F, 0.0F, -1.5708F, 0.0F));

        // leg3 and leg2 mirror each other. leg3 sits at x -1.5 with a box from -3 to 0, spanning
        // -4.5 to -1.5 in leaves space. leg2 sits at 1.5 with a box from 0 to 3, spanning 1.5 to
        // 4.5.
        leaves.m_171599_("leg3", CubeListBuilder.m_171558_().m_171514_(0, 20).m_171488_(-3.0F, 0.0F, -1.5F, 3.0F, 2.0F, 3.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(-1.5F, -1.0F, 0.0F));

        // leg and leg4 sit at -1.5 and 1.5 on the third axis. They hold their cube in a child
        // posed with the same -1.5708 value as cube_r1.
        PartDefinition leg = leaves.m_171599_("leg", CubeListBuilder.m_171558_(), PartPose.m_171419_(0.0F, -1.0F, -1.5F));

        leg.m_171599_("cube_r3", CubeListBuilder.m_171558_().m_171514_(0, 10).m_171488_(-4.5F, -1.0F, -1.5F, 3.0F, 2.0F, 3.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, 1.0F, 1.5F, 0.0F, -1.5708F, 0.0F));

        leaves.m_171599_("leg2", CubeListBuilder.m_171558_().m_171514_(0, 15).m_171488_(0.0F, 0.0F, -1.5F, 3.0F, 2.0F, 3.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(1.5F, -1.0F, 0.0F));

        PartDefinition neck = peashooter.m_171599_("neck", CubeListBuilder.m_171558_(), PartPose.m_171423_(0.0F, -2.0F, 0.0F, -0.1309F, 0.0F, 0.0F));

        // The neck cube runs from -11 to 1, which is 12 units, and head is placed at -9.8, 1.2
        // below its top. neck2 and neck3 use 8-unit cubes from -7 to 1, with heads at -5.8 and
        // -5.6.
        neck.m_171599_("cube_r4", CubeListBuilder.m_171558_().m_171514_(12, 20).m_171488_(-0.5F, -11.0F, -0.5F, 1.0F, 12.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, 0.0F, 0.0F, 0.096F, 0.0F, 0.0F));

        PartDefinition head = neck.m_171599_("head", CubeListBuilder.m_171558_().m_171514_(24, 10).m_171488_(-1.0F, -1.0F, -1.0F, 2.0F, 1.0F, 2.0F, new CubeDeformation(0.0F))
        .m_171514_(0, 0).m_171488_(-2.5F, -6.0F, -2.0F, 5.0F, 5.0F, 5.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, -9.8F, -1.0F, 0.3054F, 0.0F, 0.0F));

        // Both mouth cubes are grown by CubeDeformation: the inner 3x3x1 by 0.2, so it spans 3.4
        // across, and the outer 4x4x1 by 0.1. The leaf cubes instead shrink by 0.3.
        head.m_171599_("mouth", CubeListBuilder.m_171558_().m_171514_(16, 20).m_171488_(-1.5F, -1.45F, -1.2F, 3.0F, 3.0F, 1.0F, new CubeDeformation(0.2F))
        .m_171514_(20, 0).m_171488_(-2.0F, -2.05F, -2.5F, 4.0F, 4.0F, 1.0F, new CubeDeformation(0.1F)), PartPose.m_171419_(0.0F, -2.85F, -2.0F));

        PartDefinition leaf = head.m_171599_("leaf", CubeListBuilder.m_171558_(), PartPose.m_171419_(0.0F, -6.0F, 3.0F));

        leaf.m_171599_("cube_r5", CubeListBuilder.m_171558_().m_171514_(20, 5).m_171488_(-1.0F, 0.0F, -2.0F, 2.0F, 3.0F, 2.0F, new CubeDeformation(-0.3F)), PartPose.m_171423_(0.0F, -0.3F, -0.3F, 1.5708F, 0.0F, 0.0F));

        // neck2 and neck3 sit at x 0.5 and -0.5 with last pose values 0.6109 and -0.5672, so they
        // lean to opposite sides by unequal amounts.
        PartDefinition neck2 = peashooter.m_171599_("neck2", CubeListBuilder.m_171558_().m_171514_(12, 20).m_171488_(-0.5F, -7.0F, -0.5F, 1.0F, 8.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.5F, -2.0F, 0.0F, 0.0F, 0.0F, 0.6109F));

        PartDefinition head2 = neck2.m_171599_("head2", CubeListBuilder.m_171558_().m_171514_(24, 10).m_171488_(-1.0F, -1.0F, -1.0F, 2.0F, 1.0F, 2.0F, new CubeDeformation(0.0F))
        .m_171514_(0, 0).m_171488_(-2.5F, -6.0F, -2.0F, 5.0F, 5.0F, 5.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(0.0F, -5.8F, 0.0F));

        head2.m_171599_("mouth2", CubeListBuilder.m_171558_().m_171514_(16, 20).m_171488_(-1.5F, -1.45F, -1.2F, 3.0F, 3.0F, 1.0F, new CubeDeformation(0.2F))
        .m_171514_(20, 0).m_171488_(-2.0F, -2.05F, -2.5F, 4.0F, 4.0F, 1.0F, new CubeDeformation(0.1F)), PartPose.m_171419_(0.0F, -2.85F, -2.0F));

        PartDefinition leaf2 = head2.m_171599_("leaf2", CubeListBuilder.m_171558_(), PartPose.m_171419_(0.0F, -6.0F, 3.0F));

        leaf2.m_171599_("cube_r6", CubeListBuilder.m_171558_().m_171514_(20, 5).m_171488_(-1.0F, 0.0F, -2.0F, 2.0F, 3.0F, 2.0F, new CubeDeformation(-0.3F)), PartPose.m_171423_(0.0F, -0.3F, -0.3F, 1.5708F, 0.0F, 0.0F));

        // Every cube in the neck3 chain sits between m_171480_() and m_171555_(false), which the
        // neck2 chain does not use.
        PartDefinition neck3 = peashooter.m_171599_("neck3", CubeListBuilder.m_171558_().m_171514_(12, 20).m_171480_().m_171488_(-0.5F, -7.0F, -0.5F, 1.0F, 8.0F, 1.0F, new CubeDeformation(0.0F)).m_171555_(false), PartPose.m_171423_(-0.5F, -2.0F, 0.0F, 0.0F, 0.0F, -0.5672F));

        // head3 shifts its boxes from head2's by -0.0753, -0.0251 and +0.058. leaf3's pose follows
        // that same shift. mouth3's pose adds 0.1 on the third axis, and its boxes take 0.042
        // back, netting +0.058 as well.
        PartDefinition head3 = neck3.m_171599_("head3", CubeListBuilder.m_171558_().m_171514_(24, 10).m_171480_().m_171488_(-1.0753F, -1.0251F, -0.942F, 2.0F, 1.0F, 2.0F, new CubeDeformation(0.0F)).m_171555_(false)
        .m_171514_(0, 0).m_171480_().m_171488_(-2.5753F, -6.0251F, -1.942F, 5.0F, 5.0F, 5.0F, new CubeDeformation(0.0F)).m_171555_(false), PartPose.m_171419_(0.1F, -5.6F, 0.0F));

        head3.m_171599_("mouth3", CubeListBuilder.m_171558_().m_171514_(16, 20).m_171480_().m_171488_(-1.5F, -1.45F, -1.242F, 3.0F, 3.0F, 1.0F, new CubeDeformation(0.2F)).m_171555_(false)
        .m_171514_(20, 0).m_171480_().m_171488_(-2.0F, -2.05F, -2.542F, 4.0F, 4.0F, 1.0F, new CubeDeformation(0.1F)).m_171555_(false), PartPose.m_171419_(-0.0753F, -2.8751F, -1.9F));

        PartDefinition leaf3 = head3.m_171599_("leaf3", CubeListBuilder.m_171558_(), PartPose.m_171419_(-0.0753F, -6.0251F, 3.058F));

        leaf3.m_171599_("cube_r7", CubeListBuilder.m_171558_().m_171514_(20, 5).m_171480_().m_171488_(-1.0F, 0.0F, -2.0F, 2.0F, 3.0F, 2.0F, new CubeDeformation(-0.3F)).m_171555_(false), PartPose.m_171423_(0.0F, -0.3F, -0.3F, 1.5708F, 0.0F, 0.0F));

        return LayerDefinition.m_171565_(meshdefinition, 32, 32);
    }

    @Override
    public void m_6973_(Threepeater entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
        // m_233569_ runs over each part from peashooter.m_171331_() before either animation call,
        // so this line has to stay ahead of them.
        this.peashooter.m_171331_().forEach(ModelPart::m_233569_);

        // Idle is applied before attack, each from its own AnimationState on the entity with the
        // same ageInTicks.
        this.m_233381_(entity.getIdleAnimationState(), ThreepeaterAnimation.idle, ageInTicks);
        this.m_233381_(entity.getAttackAnimationState(), ThreepeaterAnimation.attack, ageInTicks);

    }

    @Override
    public void m_7695_(PoseStack poseStack, VertexConsumer vertexConsumer, int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {
        // Only peashooter is passed the draw call; every other part is its descendant, and light,
        // overlay and color pass through unchanged.
        peashooter.m_104306_(poseStack, vertexConsumer, packedLight, packedOverlay, red, green, blue, alpha);
    }
}
