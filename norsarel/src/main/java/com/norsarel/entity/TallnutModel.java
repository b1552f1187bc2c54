/*
 * Builds, animates and draws the tallnut's client model. createBodyLayer describes the part tree;
 * the renderer bakes it through LAYER_LOCATION and hands the root to the constructor, which caches
 * the named children. Each frame, m_6973_ runs m_233569_ on the root's parts and then applies
 * TallnutAnimation.idle at ageInTicks from the entity's idle state. m_7695_ draws the whole tree
 * from the root.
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

public class TallnutModel extends HierarchicalModel<Tallnut> {
    /**
     * TallnutRenderer passes this same key to context.m_174023_ to get the root handed to the
     * constructor.
     */
    public static final ModelLayerLocation LAYER_LOCATION = new ModelLayerLocation(
            new ResourceLocation("norsarel", "tallnut"), "main");
    
    private final ModelPart root;
    private final ModelPart wallnut;
    private final ModelPart right_eye;
    private final ModelPart left_eye;
    private final ModelPart mouth;
	private final ModelPart left_eyebrow;
	private final ModelPart right_eyebrow;

    public TallnutModel(ModelPart root) {
        this.root = root;
        // The face parts are fetched from wallnut, not from root, because createBodyLayer adds
        // them under wallnut.
        this.wallnut = root.m_171324_("wallnut");
        this.right_eye = wallnut.m_171324_("right_eye");
        this.left_eye = wallnut.m_171324_("left_eye");
        this.mouth = wallnut.m_171324_("mouth");
        this.left_eyebrow = wallnut.m_171324_("left_eyebrow");
        this.right_eyebrow = wallnut.m_171324_("right_eyebrow");
    }

    @Override
    public ModelPart m_142109_() {
        return root;
    }

    public static LayerDefinition createBodyLayer() {
        MeshDefinition meshdefinition = new MeshDefinition();
        PartDefinition partdefinition = meshdefinition.m_171576_();

        // Cube coordinates are relative to the pivot at y 24, and negative y goes up. The body
        // spans -17.2 to -1.2 (start -17.2 plus height 16), the lower band -1.8 to 0.2 and the
        // upper band -19.4 to -16.4. The last two cubes share bounds; a CubeDeformation of -0.3
        // draws the second just inside the first.
        PartDefinition wallnut = partdefinition.m_171599_("wallnut", 
        		CubeListBuilder.m_171558_()
                .m_171514_(28, 22)
                .m_171488_(-4.0F, -1.8F, -3.0F, 8.0F, 2.0F, 6.0F, new CubeDeformation(-0.2F))
                .m_171514_(0, 22)
                .m_171488_(-4.0F, -19.4F, -3.0F, 8.0F, 3.0F, 6.0F, new CubeDeformation(-0.2F))
                .m_171514_(0, 0)
                .m_171488_(-5.0F, -17.2F, -3.0F, 10.0F, 16.0F, 6.0F, new CubeDeformation(0.0F))
                .m_171514_(2, 35)
                .m_171488_(-5.0F, -17.2F, -3.0F, 10.0F, 16.0F, 6.0F, new CubeDeformation(-0.3F)),
                PartPose.m_171419_(0.0F, 24.0F, 0.0F)
        );

        // Offsets are relative to wallnut's pivot. The socket cube's front face lands at z -2.7125
        // - 0.3125 = -3.025, just in front of the body face at -3, and the pupil cube's at -2.7125
        // - 0.6875 = -3.4.
        wallnut.m_171599_("right_eye",
        		CubeListBuilder.m_171558_()
                        .m_171514_(28, 30)
                        .m_171488_(-1.15F, -1.05F, -0.3125F, 2.0F, 2.0F, 1.0F, new CubeDeformation(0.0F))
                        .m_171514_(21, 31)
                        .m_171488_(-0.35F, -0.45F, -0.6875F, 1.0F, 1.0F, 1.0F, new CubeDeformation(-0.3F)),
                PartPose.m_171419_(-1.55F, -14.45F, -2.7125F)
        );

        // Mirror of right_eye: pivot x is +1.55, and the 2x2 cube's x range of -0.85 to 1.15 flips
        // the right eye's -1.15 to 0.85. An edit to one eye needs the sign-flipped edit on the
        // other.
        wallnut.m_171599_("left_eye",
        		CubeListBuilder.m_171558_()
                        .m_171514_(19, 31)
                        .m_171488_(-0.65F, -0.45F, -0.6875F, 1.0F, 1.0F, 1.0F, new CubeDeformation(-0.3F))
                        .m_171514_(28, 30)
                        .m_171480_()
                        .m_171488_(-0.85F, -1.05F, -0.3125F, 2.0F, 2.0F, 1.0F, new CubeDeformation(0.0F))
                        .m_171555_(false),
                PartPose.m_171419_(1.55F, -14.45F, -2.7125F)
        );
        
        // The mouth has no cubes of its own; its child cube_r1 carries a zero-height cube that
        // CubeDeformation 0.1 still gives some thickness.
        PartDefinition mouth = wallnut.m_171599_("mouth",
				CubeListBuilder.m_171558_(),
        		PartPose.m_171419_(-0.0342F, -12.8954F, -2.525F));
		mouth.m_171599_("cube_r1", CubeListBuilder
				.m_171558_()
				.m_171514_(43, 12)
				.m_171480_().m_171488_(-0.5F, 0.0F, -0.5F, 1.0F, 0.0F, 1.0F, new CubeDeformation(0.1F))
				.m_171555_(false),
				PartPose.m_171423_(0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.192F));

		// The eyebrows mirror each other: pivot x, child offset x, cube x range and the last pose
		// values all flip sign between left and right.
		PartDefinition left_eyebrow = wallnut.m_171599_("left_eyebrow",
				CubeListBuilder.m_171558_(),
                PartPose.m_171423_(1.0658F, -15.5454F, -2.525F, 0.0F, 0.0F, -0.1745F));
		left_eyebrow.m_171599_("cube_r2", CubeListBuilder
				.m_171558_()
				.m_171514_(41, 12)
				.m_171480_().m_171488_(0.0F, 0.0F, -0.5F, 2.0F, 0.0F, 1.0F, new CubeDeformation(0.1F))
				.m_171555_(false),
				PartPose.m_171423_(-0.4908F, 0.0954F, 0.0F, 0.0F, 0.0F, -0.192F));

		PartDefinition right_eyebrow = wallnut.m_171599_("right_eyebrow",
				CubeListBuilder.m_171558_(),
                PartPose.m_171423_(-1.0658F, -15.5454F, -2.525F, 0.0F, 0.0F, 0.1745F));
		right_eyebrow.m_171599_("cube_r3", CubeListBuilder.m_171558_().m_171514_(41, 12).m_171488_(-2.0F, 0.0F, -0.5F, 2.0F, 0.0F, 1.0F, new CubeDeformation(0.1F)), PartPose.m_171423_(0.4908F, 0.0954F, 0.0F, 0.0F, 0.0F, 0.192F));

        return LayerDefinition.m_171565_(meshdefinition, 64, 64);
    }

    @Override
    public void m_6973_(Tallnut tallnut, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
        // This runs before the animation step, so the idle offsets start from the defined poses
        // each frame rather than building on the previous frame's.
        this.m_142109_().m_171331_().forEach(ModelPart::m_233569_);
        this.m_233381_(tallnut.getIdleAnimationState(), TallnutAnimation.idle, ageInTicks);
    }

    @Override
    public void m_7695_(PoseStack poseStack, VertexConsumer vertexConsumer, int packedLight, int packedOverlay,
                        float red, float green, float blue, float alpha) {
        root.m_104306_(poseStack, vertexConsumer, packedLight, packedOverlay, red, green, blue, alpha);
    }
}
