/*
 * Builds and poses the potato mine's model. createBodyLayer lays out a part tree on a 32 by 32
 * texture: a body and an antenna under an "all" group, and a separate "dirt" group of twenty-four
 * small rotated cubes hanging straight off the root. The constructor looks those parts up by the
 * same names, so names and nesting in both places must agree. Each frame, m_6973_ runs m_233569_
 * over the parts, hides body and dirt while the entity reports being underground, then applies
 * three animations from PotatoMineAnimation. m_7695_ draws the whole tree from the root.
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

public class PotatoMineModel extends HierarchicalModel<PotatoMine> {
	/**
	 * Shared with PotatoMineRenderer, which bakes this model from the layer stored under this
	 * location.
	 */
	public static final ModelLayerLocation LAYER_LOCATION = new ModelLayerLocation(new ResourceLocation("norsarel", "potato_mine"), "main");
	/**
	 * Top of the part tree, returned by m_142109_ and drawn by m_7695_.
	 */
	private final ModelPart rootPart;
	private final ModelPart all;
	private final ModelPart body;
	private final ModelPart dirt;
	private final ModelPart antenna;

	public PotatoMineModel(ModelPart root) {
		this.rootPart = root;
		// body and antenna are children of all, so they are fetched through all; dirt hangs
		// directly off the root and must be fetched from root, because a lookup on all would not
		// find it.
		this.all = root.m_171324_("all");
		this.body = all.m_171324_("body");
		this.dirt = root.m_171324_("dirt");
		this.antenna = all.m_171324_("antenna");
	}

	@Override
	public ModelPart m_142109_() {
		return rootPart;
	}

	public static LayerDefinition createBodyLayer() {
		MeshDefinition meshdefinition = new MeshDefinition();
		PartDefinition partdefinition = meshdefinition.m_171576_();

		// Offsetting all by 24 on y puts the bottom of the body box, whose y runs from -4 to 0, at
		// 24, so the body spans y 20 to 24.
		PartDefinition all = partdefinition.m_171599_("all", CubeListBuilder.m_171558_(), PartPose.m_171419_(0.0F, 24.0F, 0.0F));

		all.m_171599_("body", CubeListBuilder.m_171558_().m_171514_(0, 0).m_171488_(-3.0F, -4.0F, -3.0F, 6.0F, 4.0F, 6.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(0.0F, 0.0F, 0.0F));
		// dirt sits on the root with its own offset of 23.65 on y and -0.05 on z, so it does not
		// move with all; each of its 1 by 1 by 1 cubes is placed through the rotation in its own
		// child pose.
		PartDefinition dirt = partdefinition.m_171599_("dirt", CubeListBuilder.m_171558_(), PartPose.m_171419_(0.0F, 23.65F, -0.05F));

		// Dirt cubes come in mirrored pairs: the partner of a cube starting at x with width 1
		// starts at -(x + 1), with its y and z rotations negated. For example, cube_r1 at 0.7548
		// with y rotation 0.4363 pairs with cube_r7 at -1.7548 with -0.4363.
		dirt.m_171599_("cube_r1", CubeListBuilder.m_171558_().m_171514_(4, 18).m_171480_().m_171488_(0.7548F, 0.1751F, -4.6164F, 1.0F, 1.0F, 1.0F, new CubeDeformation(0.0F)).m_171555_(false), PartPose.m_171423_(0.0F, 0.0F, 0.0F, 2.9671F, 0.4363F, -3.1416F));

		// cube_r2 and cube_r3 each hold two cubes; only the first one is inside the m_171480_() to
		// m_171555_(false) span, and the second is added after it.
		dirt.m_171599_("cube_r2", CubeListBuilder.m_171558_().m_171514_(20, 10).m_171480_().m_171488_(2.6282F, -1.3202F, 1.7263F, 1.0F, 1.0F, 1.0F, new CubeDeformation(0.025F)).m_171555_(false)
				.m_171514_(8, 20).m_171488_(2.7719F, -1.2787F, 1.3982F, 1.0F, 1.0F, 1.0F, new CubeDeformation(0.025F)), PartPose.m_171423_(0.0F, 0.0F, 0.0F, -0.1973F, -0.174F, 0.1182F));

		dirt.m_171599_("cube_r3", CubeListBuilder.m_171558_().m_171514_(8, 20).m_171480_().m_171488_(-3.7719F, -1.2787F, 1.3982F, 1.0F, 1.0F, 1.0F, new CubeDeformation(0.025F)).m_171555_(false)
				.m_171514_(20, 10).m_171488_(-3.6282F, -1.3202F, 1.7263F, 1.0F, 1.0F, 1.0F, new CubeDeformation(0.025F)), PartPose.m_171423_(0.0F, 0.0F, 0.0F, -0.1973F, 0.174F, -0.1182F));

		// CubeDeformation values across the dirt cubes range from -0.1 to 0.1, so some lumps are
		// drawn slightly larger or smaller than their 1-unit size.
		dirt.m_171599_("cube_r4", CubeListBuilder.m_171558_().m_171514_(0, 16).m_171480_().m_171488_(1.3376F, -1.0036F, -3.1353F, 1.0F, 1.0F, 1.0F, new CubeDeformation(0.1F)).m_171555_(false), PartPose.m_171423_(0.0F, 0.0F, 0.0F, 0.1768F, 0.6335F, 0.1722F));

		dirt.m_171599_("cube_r5", CubeListBuilder.m_171558_().m_171514_(8, 18).m_171480_().m_171488_(-3.4893F, -0.2401F, 0.8422F, 1.0F, 1.0F, 1.0F, new CubeDeformation(0.1F)).m_171555_(false), PartPose.m_171423_(0.0F, 0.0F, 0.0F, 0.0197F, -0.6542F, 0.0886F));

		dirt.m_171599_("cube_r6", CubeListBuilder.m_171558_().m_171514_(12, 14).m_171488_(-0.3772F, -0.5002F, -3.9641F, 1.0F, 1.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, 0.0F, 0.0F, 2.7647F, -1.1072F, -2.7016F));

		dirt.m_171599_("cube_r7", CubeListBuilder.m_171558_().m_171514_(4, 18).m_171488_(-1.7548F, 0.1751F, -4.6164F, 1.0F, 1.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, 0.0F, 0.0F, 2.9671F, -0.4363F, 3.1416F));

		dirt.m_171599_("cube_r8", CubeListBuilder.m_171558_().m_171514_(12, 12).m_171488_(-2.7213F, -0.534F, -3.4782F, 1.0F, 1.0F, 1.0F, new CubeDeformation(-0.05F)), PartPose.m_171423_(0.0F, 0.0F, 0.0F, 3.1287F, 0.1353F, -3.0737F));

		dirt.m_171599_("cube_r9", CubeListBuilder.m_171558_().m_171514_(4, 20).m_171488_(-0.8272F, -0.4644F, -3.8312F, 1.0F, 1.0F, 1.0F, new CubeDeformation(0.05F)), PartPose.m_171423_(0.0F, 0.0F, 0.0F, 3.1287F, -0.1439F, -3.0701F));

		dirt.m_171599_("cube_r10", CubeListBuilder.m_171558_().m_171514_(0, 20).m_171488_(-0.1728F, -0.4644F, -3.8312F, 1.0F, 1.0F, 1.0F, new CubeDeformation(0.05F)), PartPose.m_171423_(0.0F, 0.0F, 0.0F, 3.1287F, 0.1439F, 3.0701F));

		dirt.m_171599_("cube_r11", CubeListBuilder.m_171558_().m_171514_(4, 14).m_171488_(-2.417F, -1.0102F, -3.0749F, 1.0F, 1.0F, 1.0F, new CubeDeformation(0.1F)), PartPose.m_171423_(0.0F, 0.0F, 0.0F, -2.9648F, 0.6335F, -2.9694F));

		dirt.m_171599_("cube_r12", CubeListBuilder.m_171558_().m_171514_(12, 10).m_171488_(1.7213F, -0.534F, -3.4782F, 1.0F, 1.0F, 1.0F, new CubeDeformation(-0.05F)), PartPose.m_171423_(0.0F, 0.0F, 0.0F, 3.1287F, -0.1353F, 3.0737F));

		dirt.m_171599_("cube_r13", CubeListBuilder.m_171558_().m_171514_(0, 18).m_171488_(-1.7613F, -0.4629F, -3.3675F, 1.0F, 1.0F, 1.0F, new CubeDeformation(-0.1F)), PartPose.m_171423_(0.0F, 0.0F, 0.0F, -0.6296F, 1.2465F, -0.5805F));

		dirt.m_171599_("cube_r14", CubeListBuilder.m_171558_().m_171514_(16, 16).m_171488_(1.8206F, -0.7065F, -3.396F, 1.0F, 1.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, 0.0F, 0.0F, 2.1337F, 1.3978F, 2.1866F));

		dirt.m_171599_("cube_r15", CubeListBuilder.m_171558_().m_171514_(16, 14).m_171488_(0.7613F, -0.4629F, -3.3675F, 1.0F, 1.0F, 1.0F, new CubeDeformation(-0.1F)), PartPose.m_171423_(0.0F, 0.0F, 0.0F, -0.6296F, -1.2465F, 0.5805F));

		dirt.m_171599_("cube_r16", CubeListBuilder.m_171558_().m_171514_(16, 12).m_171488_(-1.7548F, 0.1751F, -4.6164F, 1.0F, 1.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, 0.0F, 0.0F, -0.1745F, 0.4363F, 0.0F));

		dirt.m_171599_("cube_r17", CubeListBuilder.m_171558_().m_171514_(12, 16).m_171488_(-2.8206F, -0.7065F, -3.396F, 1.0F, 1.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, 0.0F, 0.0F, 2.1337F, -1.3978F, -2.1866F));

		dirt.m_171599_("cube_r18", CubeListBuilder.m_171558_().m_171514_(16, 10).m_171488_(1.7213F, -0.534F, -3.4782F, 1.0F, 1.0F, 1.0F, new CubeDeformation(-0.05F)), PartPose.m_171423_(0.0F, 0.0F, 0.0F, -0.0129F, 0.1353F, 0.0679F));

		dirt.m_171599_("cube_r19", CubeListBuilder.m_171558_().m_171514_(16, 18).m_171488_(-0.8272F, -0.4644F, -3.8312F, 1.0F, 1.0F, 1.0F, new CubeDeformation(0.05F)), PartPose.m_171423_(0.0F, 0.0F, 0.0F, -0.0129F, 0.1439F, -0.0715F));

		dirt.m_171599_("cube_r20", CubeListBuilder.m_171558_().m_171514_(8, 16).m_171488_(0.7548F, 0.1751F, -4.6164F, 1.0F, 1.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, 0.0F, 0.0F, -0.1745F, -0.4363F, 0.0F));

		dirt.m_171599_("cube_r21", CubeListBuilder.m_171558_().m_171514_(4, 16).m_171488_(-2.7213F, -0.534F, -3.4782F, 1.0F, 1.0F, 1.0F, new CubeDeformation(-0.05F)), PartPose.m_171423_(0.0F, 0.0F, 0.0F, -0.0129F, -0.1353F, -0.0679F));

		dirt.m_171599_("cube_r22", CubeListBuilder.m_171558_().m_171514_(12, 18).m_171488_(-0.1728F, -0.4644F, -3.8312F, 1.0F, 1.0F, 1.0F, new CubeDeformation(0.05F)), PartPose.m_171423_(0.0F, 0.0F, 0.0F, -0.0129F, -0.1439F, 0.0715F));

		dirt.m_171599_("cube_r23", CubeListBuilder.m_171558_().m_171514_(8, 18).m_171488_(2.4893F, -0.2401F, 0.8422F, 1.0F, 1.0F, 1.0F, new CubeDeformation(0.1F)), PartPose.m_171423_(0.0F, 0.0F, 0.0F, 0.0197F, 0.6542F, -0.0886F));

		dirt.m_171599_("cube_r24", CubeListBuilder.m_171558_().m_171514_(0, 14).m_171488_(-0.6228F, -0.5002F, -3.9641F, 1.0F, 1.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, 0.0F, 0.0F, 2.7647F, 1.1072F, 2.7016F));

		// The antenna pose is -3.5 from all, so it sits at y 20.5. Its 1x3x1 stem spans y 18 to
		// 21, overlapping the body edge at 20 by one unit, and the 2x2x2 tip spans 16 to 18.
		all.m_171599_("antenna", CubeListBuilder.m_171558_().m_171514_(8, 10).m_171488_(-0.5F, -2.5F, -0.5F, 1.0F, 3.0F, 1.0F, new CubeDeformation(0.0F))
				.m_171514_(0, 10).m_171488_(-1.0F, -4.5F, -1.0F, 2.0F, 2.0F, 2.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(0.0F, -3.5F, 0.0F));

		// Every m_171514_ offset above is laid out for this 32 by 32 texture area.
		return LayerDefinition.m_171565_(meshdefinition, 32, 32);
	}

	@Override
	public void m_6973_(PotatoMine entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
		// Runs m_233569_ on every part from m_171331_ before the visibility and animation steps,
		// so each frame starts from the same part state and does not build on the last one.
		rootPart.m_171331_().forEach(ModelPart::m_233569_);

		boolean isUnderground = entity.isUnderground();
		// Only body and dirt are switched here; the antenna's f_104207_ is not touched by this
		// method.
		this.body.f_104207_ = !isUnderground;
		this.dirt.f_104207_ = !isUnderground;

		// All three states are passed every frame with ageInTicks, in this order. Where more than
		// one is running, rise is applied after idle_down, and idle after both.
		this.m_233381_(entity.getIdleDownAnimationState(), PotatoMineAnimation.idle_down, ageInTicks);
		this.m_233381_(entity.getRiseAnimationState(), PotatoMineAnimation.rise, ageInTicks);
		this.m_233381_(entity.getIdleAnimationState(), PotatoMineAnimation.idle, ageInTicks);
	}

	@Override
	public void m_7695_(PoseStack poseStack, VertexConsumer vertexConsumer, int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {
		// The renderer's GlowLayer also calls this, passing its own buffer, light and tint.
		rootPart.m_104306_(poseStack, vertexConsumer, packedLight, packedOverlay, red, green, blue, alpha);
	}
}
