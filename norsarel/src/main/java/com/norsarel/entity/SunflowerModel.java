/*
 * Defines, bakes and animates the plant mesh for Sunflower and any other entity implementing
 * ProducerPlant. createBodyLayer builds a tree under a "sunflower" root: a "leaves" base with four
 * leg parts, and a "neck" carrying a "head" ringed by flat petal planes, on a 32x32 texture. The
 * constructor walks the baked tree by the same names. Each frame the setup method resets every
 * pose, then plays either the production or the idle animation, chosen by the entity's isProducing
 * flag.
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
import net.minecraft.world.entity.Entity;

/**
 * The type bound lets one model serve any entity that exposes the ProducerPlant production flag
 * and animation states.
 */
public class SunflowerModel<T extends Entity & ProducerPlant> extends HierarchicalModel<T> {
    public static final ModelLayerLocation LAYER_LOCATION = new ModelLayerLocation(
        new ResourceLocation("norsarel", "sunflower"), "main"
    );
    
    private final ModelPart sunflower;
    private final ModelPart leaves;
    private final ModelPart leg4;
    private final ModelPart leg3;
    private final ModelPart leg;
    private final ModelPart leg2;
    private final ModelPart neck;
    private final ModelPart head;

    /**
     * Lookups follow the nesting in createBodyLayer: the legs are children of leaves, and head is
     * a child of neck. Renaming or re-parenting a part there needs the same change here.
     */
    public SunflowerModel(ModelPart root) {
        this.sunflower = root.m_171324_("sunflower");
        this.leaves = sunflower.m_171324_("leaves");
        this.leg4 = leaves.m_171324_("leg4");
        this.leg3 = leaves.m_171324_("leg3");
        this.leg = leaves.m_171324_("leg");
        this.leg2 = leaves.m_171324_("leg2");
        this.neck = sunflower.m_171324_("neck");
        this.head = neck.m_171324_("head");
    }

    @Override
    public ModelPart m_142109_() {
        return sunflower;
    }

    public static LayerDefinition createBodyLayer() {
        MeshDefinition meshdefinition = new MeshDefinition();
        PartDefinition partdefinition = meshdefinition.m_171576_();

        // The root has no cubes of its own and only carries the 24-pixel offset shared by
        // everything below it.
        PartDefinition sunflower = partdefinition.m_171599_("sunflower", CubeListBuilder.m_171558_(), PartPose.m_171419_(0.0F, 24.0F, 0.0F));

        // Leaves are turned -0.7854 rad, an eighth turn, about y, so the four legs around them
        // point diagonally instead of along the axes.
        PartDefinition leaves = sunflower.m_171599_("leaves", CubeListBuilder.m_171558_(), PartPose.m_171423_(0.0F, -1.0F, 0.0F, 0.0F, -0.7854F, 0.0F));

        // Centre 3x2x3 block; the box is symmetric in x and z, so its quarter turn about y only
        // changes which texture face points where, not its shape.
        leaves.m_171599_("cube_r1", CubeListBuilder.m_171558_().m_171514_(12, 14).m_171488_(-1.5F, -1.0F, -1.5F, 3.0F, 2.0F, 3.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, 0.0F, 0.0F, 0.0F, -1.5708F, 0.0F));

        // leg and leg4 are empty pivots whose child box is offset and given a quarter turn, while
        // leg2 and leg3 carry their box directly. For example, leg4's box spans x 1.5 to 4.5; the
        // -1.5708 turn maps that onto z 1.5 to 4.5, and the child offset (0,1,-1.5) cancels leg4's
        // (0,-1,1.5). That matches leg2's x span of 1.5 to 4.5, so all four legs sit at the same
        // distance from the centre.
        PartDefinition leg4 = leaves.m_171599_("leg4", CubeListBuilder.m_171558_(), PartPose.m_171419_(0.0F, -1.0F, 1.5F));

        leg4.m_171599_("cube_r2", CubeListBuilder.m_171558_().m_171514_(12, 9).m_171488_(1.5F, -1.0F, -1.5F, 3.0F, 2.0F, 3.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, 1.0F, -1.5F, 0.0F, -1.5708F, 0.0F));

        leaves.m_171599_("leg3", CubeListBuilder.m_171558_().m_171514_(0, 19).m_171488_(-3.0F, 0.0F, -1.5F, 3.0F, 2.0F, 3.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(-1.5F, -1.0F, 0.0F));

        PartDefinition leg = leaves.m_171599_("leg", CubeListBuilder.m_171558_(), PartPose.m_171419_(0.0F, -1.0F, -1.5F));

        leg.m_171599_("cube_r3", CubeListBuilder.m_171558_().m_171514_(0, 9).m_171488_(-4.5F, -1.0F, -1.5F, 3.0F, 2.0F, 3.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, 1.0F, 1.5F, 0.0F, -1.5708F, 0.0F));

        leaves.m_171599_("leg2", CubeListBuilder.m_171558_().m_171514_(0, 14).m_171488_(0.0F, 0.0F, -1.5F, 3.0F, 2.0F, 3.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(1.5F, -1.0F, 0.0F));

        // Neck is a 1x7x1 stalk spanning y -8 to -1 relative to the root. The head pivot 5.8 up
        // puts its 7-tall box at -14.8 to -7.8, overlapping the neck top by 0.2.
        PartDefinition neck = sunflower.m_171599_("neck", CubeListBuilder.m_171558_().m_171514_(12, 19).m_171488_(-0.5F, -6.0F, -0.5F, 1.0F, 7.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(0.0F, -2.0F, 0.0F));

        PartDefinition head = neck.m_171599_("head", CubeListBuilder.m_171558_().m_171514_(0, 0).m_171488_(-4.0F, -7.0F, -1.0F, 8.0F, 7.0F, 2.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(0.0F, -5.8F, 0.0F));

        // Every petal is a 3x3 plane of zero depth starting at UV (20,0), so all of them show the
        // same texture patch.
        head.m_171599_("cube_r4", CubeListBuilder.m_171558_().m_171514_(20, 0).m_171488_(1.8533F, -3.6331F, -0.0653F, 3.0F, 3.0F, 0.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, 0.6082F, -0.6701F, 0.0968F, -0.0883F, -2.4041F));

        // cube_r5, r6, r7 and r11 share box and offset and differ only in z rotation (1.5708,
        // -1.5708, 3.1416, 0), giving four petals a quarter turn apart around the head's face.
        head.m_171599_("cube_r5", CubeListBuilder.m_171558_().m_171514_(20, 0).m_171488_(-1.5F, -6.3535F, 0.639F, 3.0F, 3.0F, 0.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, -3.5918F, -0.6958F, 0.1309F, 0.0F, 1.5708F));

        head.m_171599_("cube_r6", CubeListBuilder.m_171558_().m_171514_(20, 0).m_171488_(-1.5F, -6.3535F, 0.639F, 3.0F, 3.0F, 0.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, -3.5918F, -0.6958F, 0.1309F, 0.0F, -1.5708F));

        head.m_171599_("cube_r7", CubeListBuilder.m_171558_().m_171514_(20, 0).m_171488_(-1.5F, -6.3535F, 0.639F, 3.0F, 3.0F, 0.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, -3.5918F, -0.6958F, 0.1309F, 0.0F, 3.1416F));

        // cube_r8 is cube_r4 reflected across x = 0: -4.8533 is -(1.8533 + 3), so its box spans
        // -4.8533 to -1.8533 against r4's 1.8533 to 4.8533. Its y and z rotations have the
        // opposite sign.
        head.m_171599_("cube_r8", CubeListBuilder.m_171558_().m_171514_(20, 0).m_171480_().m_171488_(-4.8533F, -3.6331F, -0.0653F, 3.0F, 3.0F, 0.0F, new CubeDeformation(0.0F)).m_171555_(false), PartPose.m_171423_(0.0F, 0.6082F, -0.6701F, 0.0968F, 0.0883F, 2.4041F));

        // cube_r9 and cube_r10 form the same kind of left/right pair, at x -2.9 and 2.9 with
        // sign-flipped y and z rotations.
        head.m_171599_("cube_r9", CubeListBuilder.m_171558_().m_171514_(20, 0).m_171480_().m_171488_(-1.5F, -3.0F, 0.0F, 3.0F, 3.0F, 0.0F, new CubeDeformation(0.0F)).m_171555_(false), PartPose.m_171423_(-2.9F, -6.0F, -0.5F, 0.0968F, 0.0883F, -0.7375F));

        head.m_171599_("cube_r10", CubeListBuilder.m_171558_().m_171514_(20, 0).m_171488_(-1.5F, -3.0F, 0.0F, 3.0F, 3.0F, 0.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(2.9F, -6.0F, -0.5F, 0.0968F, -0.0883F, 0.7375F));

        head.m_171599_("cube_r11", CubeListBuilder.m_171558_().m_171514_(20, 0).m_171488_(-1.5F, -6.3535F, 0.639F, 3.0F, 3.0F, 0.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, -3.5918F, -0.6958F, 0.1309F, 0.0F, 0.0F));
        // 32x32 is the sheet size on which the UV offsets above are laid out.
        return LayerDefinition.m_171565_(meshdefinition, 32, 32);
    }

    @Override
    public void m_6973_(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
        // Same pose reset as in SunModel, for the same reason: the animation adds offsets to the
        // current pose.
        this.m_142109_().m_171331_().forEach(ModelPart::m_233569_);

        // Only one state is applied per frame, chosen by the flag, so the model switches animation
        // on the frame that isProducing changes.
        if (entity.isProducing()) {
            this.m_233385_(entity.getProductionAnimationState(), SunflowerAnimation.sun, ageInTicks, 1f);
        } else {
            this.m_233385_(entity.getIdleAnimationState(), SunflowerAnimation.idle, ageInTicks, 1f);
        }
    }
    @Override
    public void m_7695_(PoseStack poseStack, VertexConsumer vertexConsumer, int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {
        // Drawing from the root covers every part, since all of them hang beneath it.
        sunflower.m_104306_(poseStack, vertexConsumer, packedLight, packedOverlay, red, green, blue, alpha);
    }
}
