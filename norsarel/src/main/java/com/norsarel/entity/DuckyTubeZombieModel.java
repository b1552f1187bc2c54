/*
 * Builds and draws a zombie model with an extra part named "ducky_tube". createLayer starts from
 * ZombieModel's mesh, adds five overlay boxes grown by a shared deformation, then adds the tube, a
 * five-box part with three child parts of its own. The constructor expects the baked root to
 * contain "ducky_tube" by that exact name. The render override draws the base model first and then
 * that part with the same arguments.
 */
package com.norsarel.entity;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.model.ZombieModel;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeDeformation;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.client.model.geom.builders.PartDefinition;

public class DuckyTubeZombieModel<T extends DuckyTubeZombie> extends BasicZombieModel<T> {
	private final ModelPart duckyTube;

	/**
	 * root must come from createLayer or an equivalent layer, because the lookup by name needs a
	 * child called "ducky_tube".
	 */
	public DuckyTubeZombieModel(ModelPart root) {
		super(root);
		this.duckyTube = root.m_171324_("ducky_tube");
	}

	public static LayerDefinition createLayer() {
		// Starts from ZombieModel's mesh, built with CubeDeformation.f_171458_ and 0.0F, and every
		// part below is added onto its root.
		MeshDefinition meshDefinition = ZombieModel.m_170681_(CubeDeformation.f_171458_, 0.0F);
		PartDefinition root = meshDefinition.m_171576_();
		// One 0.25 deformation is shared by the five overlay boxes below, so each grows by the
		// same amount beyond its stated size, for example the 8 x 12 x 4 jacket box.
		CubeDeformation jacketDeformation = new CubeDeformation(0.25F);
		root.m_171599_("jacket", CubeListBuilder.m_171558_().m_171514_(16, 16).m_171488_(-4.0F, 0.0F, -2.0F, 8.0F, 12.0F, 4.0F, jacketDeformation), PartPose.m_171419_(0.0F, 0.0F, 0.0F));
		root.m_171599_("right_sleeve", CubeListBuilder.m_171558_().m_171514_(40, 16).m_171488_(-3.0F, -2.0F, -2.0F, 4.0F, 12.0F, 4.0F, jacketDeformation), PartPose.m_171419_(-5.0F, 2.0F, 0.0F));
		// The left sleeve and left pants reuse the right-hand texture offsets but call m_171480_
		// before their box; the right ones don't.
		root.m_171599_("left_sleeve", CubeListBuilder.m_171558_().m_171514_(40, 16).m_171480_().m_171488_(-1.0F, -2.0F, -2.0F, 4.0F, 12.0F, 4.0F, jacketDeformation), PartPose.m_171419_(5.0F, 2.0F, 0.0F));
		root.m_171599_("right_pants", CubeListBuilder.m_171558_().m_171514_(0, 16).m_171488_(-2.0F, 0.0F, -2.0F, 4.0F, 12.0F, 4.0F, jacketDeformation), PartPose.m_171419_(-1.9F, 12.0F, 0.0F));
		root.m_171599_("left_pants", CubeListBuilder.m_171558_().m_171514_(0, 16).m_171480_().m_171488_(-2.0F, 0.0F, -2.0F, 4.0F, 12.0F, 4.0F, jacketDeformation), PartPose.m_171419_(1.9F, 12.0F, 0.0F));

		// The tube is five boxes in one part, posed at (0, 9.3, 0.4) with 0.0873 on the first
		// angle. Each m_171514_ call sets the texture offset for the box that follows it.
		PartDefinition duckyTube = root.m_171599_("ducky_tube",
				CubeListBuilder.m_171558_().m_171514_(16, 48).m_171488_(-6.0F, -2.0F, -6.0F, 12.0F, 4.0F, 12.0F, new CubeDeformation(0.0F))
						.m_171514_(16, 39).m_171488_(-5.0F, -2.6F, -7.5F, 10.0F, 4.0F, 2.0F, new CubeDeformation(0.0F))
						.m_171514_(0, 37).m_171488_(-1.9F, -5.4F, -9.7F, 4.0F, 4.0F, 4.0F, new CubeDeformation(0.2F))
						.m_171514_(6, 33).m_171488_(-1.5F, -3.3F, -12.9F, 3.0F, 1.0F, 3.0F, new CubeDeformation(0.2F))
						.m_171514_(15, 32).m_171488_(-1.5F, -2.3F, -12.9F, 3.0F, 1.0F, 3.0F, new CubeDeformation(0.0F)),
						PartPose.m_171423_(0.0F, 9.3F, 0.4F, 0.0873F, 0.0F, 0.0F));

		// Children are added to duckyTube rather than root, so cube_r1 to cube_r3 are placed
		// relative to the tube's pose and move with it.
		duckyTube.m_171599_("cube_r1", CubeListBuilder.m_171558_().m_171514_(8, 47).m_171488_(-2.0F, -0.5F, -1.0F, 4.0F, 2.0F, 2.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, -1.8F, 6.1F, -0.7418F, 0.0F, 0.0F));

		// cube_r2 and cube_r3 use the same texture offsets and box sizes. They sit at x -1.7 and
		// 1.5 with second-axis angles of opposite sign, 0.3491 and -0.4363. Each pairs a box with
		// a negative deformation with a smaller box that is grown.
		duckyTube.m_171599_("cube_r2", CubeListBuilder.m_171558_().m_171514_(0, 34).m_171488_(-1.0F, -0.9875F, -0.6875F, 2.0F, 2.0F, 1.0F, new CubeDeformation(-0.85F))
		.m_171514_(0, 32).m_171488_(-0.5F, -0.5125F, -0.3125F, 1.0F, 1.0F, 1.0F, new CubeDeformation(0.1F)), PartPose.m_171423_(-1.7F, -3.8875F, -9.6875F, 0.0F, 0.3491F, 0.0F));

		duckyTube.m_171599_("cube_r3", CubeListBuilder.m_171558_().m_171514_(0, 34).m_171488_(-1.0F, -0.9875F, -0.85F, 2.0F, 2.0F, 1.0F, new CubeDeformation(-0.85F))
		.m_171514_(0, 32).m_171488_(-0.5F, -0.5125F, -0.15F, 1.0F, 1.0F, 1.0F, new CubeDeformation(0.4F)), PartPose.m_171423_(1.5F, -3.8875F, -9.75F, 0.0F, -0.4363F, 0.0F));
		// The texture size is given as 64 by 64, the space all the UV offsets above are measured
		// in, such as (16, 48) for the 12-wide tube box.
		return LayerDefinition.m_171565_(meshDefinition, 64, 64);
	}

	@Override
	public void m_7695_(PoseStack poseStack, VertexConsumer vertexConsumer, int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {
		// The base parts are drawn first, then the tube with the same light, overlay and colour,
		// so any tint passed through red to alpha reaches both.
		super.m_7695_(poseStack, vertexConsumer, packedLight, packedOverlay, red, green, blue, alpha);
		duckyTube.m_104306_(poseStack, vertexConsumer, packedLight, packedOverlay, red, green, blue, alpha);
	}
}
