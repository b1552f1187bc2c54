/*
 * Defines the walnut entity's geometry and animates it according to its health. createBodyLayer
 * builds a part tree with a 64×64 texture: a body, two eyes and a two-piece mouth. The constructor
 * takes that baked tree and keeps references to the named parts. Each frame, the animation setup
 * resets the tree and picks one of three idle animations by health, and rendering draws the whole
 * tree from the root.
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

public class WallnutModel extends HierarchicalModel<Wallnut> {
	public static final ModelLayerLocation LAYER_LOCATION = new ModelLayerLocation(new ResourceLocation("norsarel", "wallnut"), "main");
	private final ModelPart root;
	private final ModelPart wallnut;
	private final ModelPart right_eye;
	private final ModelPart left_eye;
	private final ModelPart mouth;
	private final ModelPart left_mouth;
	private final ModelPart right_mouth;

	/**
	 * Child names must match those registered in createBodyLayer; left_mouth and right_mouth hang
	 * under mouth rather than directly under wallnut, so they are looked up from it.
	 */
	public WallnutModel(ModelPart root) {
		this.root = root;
		this.wallnut = root.m_171324_("wallnut");
		this.right_eye = wallnut.m_171324_("right_eye");
		this.left_eye = wallnut.m_171324_("left_eye");
		this.mouth = wallnut.m_171324_("mouth");
		this.left_mouth = mouth.m_171324_("left_mouth");
		this.right_mouth = mouth.m_171324_("right_mouth");
	}

	public ModelPart m_142109_() {
		return root;
	}

	public static LayerDefinition createBodyLayer() {
		MeshDefinition meshdefinition = new MeshDefinition();
		PartDefinition partdefinition = meshdefinition.m_171576_();

		// The pivot at y 24 lets the cubes, which reach upward into negative y, stand on the
		// ground. The last two boxes share the same size and position; the inner one, shrunk by
		// 0.3 and textured from row 31, is drawn inside the outer shell.
		PartDefinition wallnut = partdefinition.m_171599_("wallnut", CubeListBuilder.m_171558_()
				.m_171514_(0, 23)
				.m_171488_(-4.0F, -1.8F, -3.0F, 8.0F, 2.0F, 6.0F, new CubeDeformation(-0.2F))
				.m_171514_(0, 14)
				.m_171488_(-4.0F, -11.4F, -3.0F, 8.0F, 3.0F, 6.0F, new CubeDeformation(-0.2F))
				.m_171514_(0, 0)
				.m_171488_(-5.0F, -9.2F, -3.0F, 10.0F, 8.0F, 6.0F, new CubeDeformation(0.0F))
				.m_171514_(0, 31)
				.m_171488_(-5.0F, -9.2F, -3.0F, 10.0F, 8.0F, 6.0F, new CubeDeformation(-0.3F)), PartPose.m_171419_(0.0F, 24.0F, 0.0F));
		wallnut.m_171599_("right_eye", CubeListBuilder.m_171558_()
				.m_171514_(28, 14)
				.m_171488_(-1.6F, -1.55F, -0.625F, 3.0F, 3.0F, 1.0F, new CubeDeformation(-0.2F))
				.m_171514_(28, 22)
				.m_171488_(-0.4F, -0.45F, -0.5F, 1.0F, 1.0F, 1.0F, new CubeDeformation(-0.05F)), PartPose.m_171419_(-1.8F, -6.45F, -2.6F));
		// Mirrors the right eye: the same 3×3 plate texture at (28,14) is flipped and the pivot x
		// is negated, while the pupil takes its own texture at (28,24).
		wallnut.m_171599_("left_eye", CubeListBuilder.m_171558_()
				.m_171514_(28, 24)
				.m_171488_(-0.6F, -0.45F, -0.5F, 1.0F, 1.0F, 1.0F, new CubeDeformation(-0.05F))
				.m_171514_(28, 14)
				.m_171480_().m_171488_(-1.4F, -1.55F, -0.625F, 3.0F, 3.0F, 1.0F, new CubeDeformation(-0.2F)).m_171555_(false), PartPose.m_171419_(1.8F, -6.45F, -2.6F));
		// The mouth and its two halves hold no cubes; they only serve as pivots so each half's
		// thin cube can be tilted by ±0.192 radians about Z, giving a V shape.
		PartDefinition mouth = wallnut.m_171599_("mouth", CubeListBuilder.m_171558_(), PartPose.m_171419_(0.1F, -4.1F, -2.525F));
		PartDefinition left_mouth = mouth.m_171599_("left_mouth", CubeListBuilder.m_171558_(), PartPose.m_171419_(-0.025F, 0.0F, 0.0F));
		left_mouth.m_171599_("cube_r1", CubeListBuilder.m_171558_().m_171514_(33, 1).m_171480_().m_171488_(0.0F, 0.0F, -0.5F, 1.0F, 0.0F, 1.0F, new CubeDeformation(0.1F)).m_171555_(false), PartPose.m_171423_(0.0F, 0.0F, 0.0F, 0.0F, 0.0F, -0.192F));
		PartDefinition right_mouth = mouth.m_171599_("right_mouth", CubeListBuilder.m_171558_(), PartPose.m_171419_(-0.175F, 0.0F, 0.0F));
		right_mouth.m_171599_("cube_r2", CubeListBuilder.m_171558_().m_171514_(33, 1).m_171488_(-1.0F, 0.0F, -0.5F, 1.0F, 0.0F, 1.0F, new CubeDeformation(0.1F)), PartPose.m_171423_(0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.192F));
		return LayerDefinition.m_171565_(meshdefinition, 64, 64);
	}

	@Override
	public void m_6973_(Wallnut entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
		// Every part returns to its rest pose first, so keyframe offsets from the previous frame
		// don't add up.
		m_142109_().m_171331_().forEach(ModelPart::m_233569_);
		// The idle animation depends on how much health the wallnut has left
		if (entity.m_21223_() > 40.0f)
			this.m_233381_(entity.getIdleAnimationState(), WallnutAnimation.idle, ageInTicks);
		else if (entity.m_21223_() > 20.0f)
			this.m_233381_(entity.getIdleDamagedAnimationState(), WallnutAnimation.idle_damaged, ageInTicks);
		else
			this.m_233381_(entity.getIdleVeryDamagedAnimationState(), WallnutAnimation.idle_very_damaged, ageInTicks);
	}

	@Override
	public void m_7695_(PoseStack poseStack, VertexConsumer vertexConsumer, int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {
		root.m_104306_(poseStack, vertexConsumer, packedLight, packedOverlay, red, green, blue, alpha);
	}
}
