/*
 * Builds and poses one plant mob model shared by Repeater and GatlingPea: createBodyLayer defines
 * the part tree, the constructor looks up the animated parts by the same names, and m_6973_ poses
 * them each frame. A base of four leaf legs carries a neck and head, and the head holds a mouth, a
 * top leaf tuft, a helmet, a pair of side panels under draw and a four-barrel gatling under the
 * mouth. Helmet, draw and gatling start hidden. They are shown on every frame for a GatlingPea,
 * and for a Repeater only while it is transforming with a transform tick count of 28 or less.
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
import net.minecraft.world.entity.LivingEntity;

public class RepeaterModel<T extends LivingEntity>  extends HierarchicalModel<T>{

	/**
	 * Key that the layer from createBodyLayer must be registered under; RepeaterRenderer bakes its
	 * model from this same location.
	 */
	public static final ModelLayerLocation LAYER_LOCATION = new ModelLayerLocation(new ResourceLocation("norsarel", "repeater"), "main");
	private final ModelPart peashooter;
	private final ModelPart leaves;
	private final ModelPart leg4;
	private final ModelPart leg3;
	private final ModelPart leg;
	private final ModelPart leg2;
	private final ModelPart neck;
	private final ModelPart head;
	private final ModelPart helmet;
	private final ModelPart draw;
	private final ModelPart mouth;
	private final ModelPart gatling;
	private final ModelPart leaf;

	/**
	 * Each name must match one given in createBodyLayer and is fetched from its direct parent
	 * (gatling from mouth, legs from leaves), following the tree built there; the cube_r children
	 * only hold rotated boxes and are not kept.
	 */
	public RepeaterModel(ModelPart root) {
		this.peashooter = root.m_171324_("peashooter");
		this.leaves = this.peashooter.m_171324_("leaves");
		this.leg4 = this.leaves.m_171324_("leg4");
		this.leg3 = this.leaves.m_171324_("leg3");
		this.leg = this.leaves.m_171324_("leg");
		this.leg2 = this.leaves.m_171324_("leg2");
		this.neck = this.peashooter.m_171324_("neck");
		this.head = this.neck.m_171324_("head");
		this.helmet = this.head.m_171324_("helmet");
		this.draw = this.head.m_171324_("draw");
		this.mouth = this.head.m_171324_("mouth");
		this.gatling = this.mouth.m_171324_("gatling");
		this.leaf = this.head.m_171324_("leaf");

		// Gatling parts are hidden until the repeater transforms
		this.helmet.f_104207_ = false;
		this.draw.f_104207_ = false;
		this.gatling.f_104207_ = false;
	}

	@Override
	public ModelPart m_142109_() {
		return this.peashooter;
	}

	public static LayerDefinition createBodyLayer() {
		MeshDefinition meshdefinition = new MeshDefinition();
		PartDefinition partdefinition = meshdefinition.m_171576_();

		// The root group sits at y 24 and has no boxes of its own; every other part hangs below
		// it, so rendering from it reaches the whole model.
		PartDefinition peashooter = partdefinition.m_171599_("peashooter", CubeListBuilder.m_171558_(), PartPose.m_171419_(0.0F, 24.0F, 0.0F));

		// -0.7854 rad turns the leaf base 45 degrees about the y axis, and the legs placed at plus
		// and minus 1.5 on x and z then point diagonally.
		PartDefinition leaves = peashooter.m_171599_("leaves", CubeListBuilder.m_171558_(), PartPose.m_171423_(0.0F, -1.0F, 0.0F, 0.0F, -0.7854F, 0.0F));

		leaves.m_171599_("cube_r1", CubeListBuilder.m_171558_().m_171514_(0, 18).m_171480_().m_171488_(-1.5F, -1.0F, -1.5F, 3.0F, 2.0F, 3.0F, new CubeDeformation(0.0F)).m_171555_(false), PartPose.m_171423_(0.0F, 0.0F, 0.0F, 0.0F, -1.5708F, 0.0F));

		PartDefinition leg4 = leaves.m_171599_("leg4", CubeListBuilder.m_171558_(), PartPose.m_171419_(0.0F, -1.0F, 1.5F));

		leg4.m_171599_("cube_r2", CubeListBuilder.m_171558_().m_171514_(24, 0).m_171488_(1.5F, -1.0F, -1.5F, 3.0F, 2.0F, 3.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, 1.0F, -1.5F, 0.0F, -1.5708F, 0.0F));

		leaves.m_171599_("leg3", CubeListBuilder.m_171558_().m_171514_(12, 23).m_171480_().m_171488_(-3.0F, 0.0F, -1.5F, 3.0F, 2.0F, 3.0F, new CubeDeformation(0.0F)).m_171555_(false), PartPose.m_171419_(-1.5F, -1.0F, 0.0F));

		PartDefinition leg = leaves.m_171599_("leg", CubeListBuilder.m_171558_(), PartPose.m_171419_(0.0F, -1.0F, -1.5F));

		leg.m_171599_("cube_r3", CubeListBuilder.m_171558_().m_171514_(0, 23).m_171488_(-4.5F, -1.0F, -1.5F, 3.0F, 2.0F, 3.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, 1.0F, 1.5F, 0.0F, -1.5708F, 0.0F));

		leaves.m_171599_("leg2", CubeListBuilder.m_171558_().m_171514_(12, 18).m_171488_(0.0F, 0.0F, -1.5F, 3.0F, 2.0F, 3.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(1.5F, -1.0F, 0.0F));

		PartDefinition neck = peashooter.m_171599_("neck", CubeListBuilder.m_171558_().m_171514_(24, 10).m_171488_(-0.5F, -7.0F, -0.5F, 1.0F, 8.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(0.0F, -2.0F, 0.0F));

		PartDefinition head = neck.m_171599_("head", CubeListBuilder.m_171558_().m_171514_(0, 0).m_171488_(-3.0F, -7.0F, -3.0F, 6.0F, 6.0F, 6.0F, new CubeDeformation(0.0F))
				.m_171514_(25, 19).m_171488_(-1.0F, -1.0F, -1.0F, 2.0F, 1.0F, 2.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(0.0F, -5.8F, 0.0F));

		head.m_171599_("cube_r4", CubeListBuilder.m_171558_().m_171514_(18, -2).m_171480_().m_171488_(0.0F, -0.5F, -1.5F, 0.0F, 1.0F, 3.0F, new CubeDeformation(-0.2F)).m_171555_(false)
				.m_171514_(18, -2).m_171488_(-5.65F, -0.5F, -1.5F, 0.0F, 1.0F, 3.0F, new CubeDeformation(-0.2F)), PartPose.m_171423_(2.825F, -6.1436F, -1.0019F, 0.1745F, 0.0F, 0.0F));

		// The helmet box starts at (-3.5, -5.2, -3.5) from a pivot at (0.5, -2, 0.5), so it spans
		// x and z -3 to 3 and y -7.2 to -1.2 in head space: the head's 6x6x6 size raised by 0.2,
		// and the 0.3 inflation pushes its faces outside the head's.
		head.m_171599_("helmet", CubeListBuilder.m_171558_().m_171514_(36, 2).m_171488_(-3.5F, -5.2F, -3.5F, 6.0F, 6.0F, 6.0F, new CubeDeformation(0.3F)), PartPose.m_171419_(0.5F, -2.0F, 0.5F));

		// draw is an empty pivot at x -2.825 whose child is shifted +5.65, so its two flat panels
		// at 0 and -5.65 land at x 2.825 and -2.825 on either side of the head, like cube_r4.
		PartDefinition draw = head.m_171599_("draw", CubeListBuilder.m_171558_(), PartPose.m_171419_(-2.825F, -3.5304F, -1.0095F));

		draw.m_171599_("cube_r5", CubeListBuilder.m_171558_().m_171514_(19, -1).m_171480_().m_171488_(0.0F, -0.5F, -1.0F, 0.0F, 1.0F, 2.0F, new CubeDeformation(-0.2F)).m_171555_(false)
				.m_171514_(19, -1).m_171488_(-5.65F, -0.5F, -1.0F, 0.0F, 1.0F, 2.0F, new CubeDeformation(-0.2F)), PartPose.m_171423_(5.65F, 0.0F, 0.0F, 0.0436F, 0.0F, 0.0F));

		// The mouth is a 4x4x2 box with a 5x5x1 rim in front; because gatling is its child, any
		// mouth animation carries the barrels too.
		PartDefinition mouth = head.m_171599_("mouth", CubeListBuilder.m_171558_().m_171514_(0, 12).m_171488_(-2.0F, -2.0F, -2.0F, 4.0F, 4.0F, 2.0F, new CubeDeformation(0.0F))
				.m_171514_(12, 12).m_171488_(-2.5F, -2.5F, -3.0F, 5.0F, 5.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(0.0F, -3.3F, -3.0F));

		PartDefinition gatling = mouth.m_171599_("gatling", CubeListBuilder.m_171558_(), PartPose.m_171419_(0.0F, 0.0F, -3.5F));

		// Four 1x1x3 barrels offset one unit up, down, left and right of the centre line form a
		// cross, and the group is tilted 0.829 rad, about 47.5 degrees, about the z axis.
		gatling.m_171599_("cube_r6", CubeListBuilder.m_171558_().m_171514_(2, 27).m_171481_(-0.5F, 0.5F, -0.5F, 1.0F, 1.0F, 3.0F)
				.m_171514_(2, 27).m_171481_(0.5F, -0.5F, -0.5F, 1.0F, 1.0F, 3.0F)
				.m_171514_(2, 27).m_171481_(-0.5F, -1.5F, -0.5F, 1.0F, 1.0F, 3.0F)
				.m_171514_(2, 27).m_171481_(-1.5F, -0.5F, -0.5F, 1.0F, 1.0F, 3.0F), PartPose.m_171423_(0.0F, 0.0F, -1.0F, 0.0F, 0.0F, 0.829F));

		PartDefinition leaf = head.m_171599_("leaf", CubeListBuilder.m_171558_(), PartPose.m_171419_(0.0F, -7.0F, 3.0F));

		leaf.m_171599_("cube_r7", CubeListBuilder.m_171558_().m_171514_(24, 5).m_171481_(-1.0F, 0.0F, -2.0F, 2.0F, 3.0F, 2.0F), PartPose.m_171423_(0.6F, 0.2F, 0.0F, 1.0468F, 0.0779F, -0.0103F));

		leaf.m_171599_("cube_r8", CubeListBuilder.m_171558_().m_171514_(24, 5).m_171481_(-1.0F, 0.0F, -2.0F, 2.0F, 3.0F, 2.0F), PartPose.m_171423_(-0.5F, 0.2F, 0.0F, 1.4287F, -0.3978F, 0.0553F));

		leaf.m_171599_("cube_r9", CubeListBuilder.m_171558_().m_171514_(24, 5).m_171481_(-1.0F, 0.0F, -2.0F, 2.0F, 3.0F, 2.0F), PartPose.m_171423_(-0.3F, -0.3F, -0.5F, 2.0269F, -0.3394F, -0.0247F));

		leaf.m_171599_("cube_r10", CubeListBuilder.m_171558_().m_171514_(24, 5).m_171481_(-1.0F, 0.0F, -2.0F, 2.0F, 3.0F, 2.0F), PartPose.m_171423_(0.0F, 0.0F, 0.0F, 2.1156F, 0.5809F, 0.188F));

		// The UV offsets above are laid out against a 64 by 64 texture.
		return LayerDefinition.m_171565_(meshdefinition, 64, 64);
	}

	@Override
	public void m_6973_(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
		// The renderer keeps one model for all its entities, so each part from m_171331_ goes
		// through m_233569_ and the three optional groups are hidden again before this entity's
		// own state is applied.
		this.peashooter.m_171331_().forEach(ModelPart::m_233569_);
		this.helmet.f_104207_ = false;
		this.draw.f_104207_ = false;
		this.gatling.f_104207_ = false;

		if (entity instanceof Repeater repeater) {
			this.leaf.f_104207_ = true;
			// The three clips are applied in this order, one on top of another, and each only
			// contributes while its AnimationState runs; a Repeater uses the PeashooterAnimation
			// idle and attack clips and the transform clip from GatlingPeaAnimation.
			this.m_233381_(repeater.getIdleAnimationState(), PeashooterAnimation.idle, ageInTicks);
			this.m_233381_(repeater.getAttackAnimationState(), PeashooterAnimation.attack, ageInTicks);
			this.m_233381_(repeater.getTransformAnimationState(), GatlingPeaAnimation.transform, ageInTicks);

			// Show the gatling parts during the last part of the transform animation
			if (repeater.isTransforming()) {
				int remainingTicks = repeater.getTransformAnimationTicks();
				// Example: a count of 30 keeps the groups hidden for this frame, while 28 or less
				// shows them.
				if (remainingTicks <= 28) {
					this.helmet.f_104207_ = true;
					this.draw.f_104207_ = true;
					this.gatling.f_104207_ = true;
				}
			}
		} else if (entity instanceof GatlingPea gatlingPea) {
			// For any entity that is neither a Repeater nor a GatlingPea, no clip runs and the
			// three optional groups stay hidden.
			this.m_233381_(gatlingPea.getIdleAnimationState(), GatlingPeaAnimation.idle, ageInTicks);
			this.m_233381_(gatlingPea.getAttackAnimationState(), GatlingPeaAnimation.attack, ageInTicks);
			this.leaf.f_104207_ = false;
			this.helmet.f_104207_ = true;
			this.draw.f_104207_ = true;
			this.gatling.f_104207_ = true;
		}
	}

	@Override
	public void m_7695_(PoseStack poseStack, VertexConsumer vertexConsumer, int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {
		// Everything is drawn through the root, so a part hidden in m_6973_ is skipped together
		// with its children.
		this.peashooter.m_104306_(poseStack, vertexConsumer, packedLight, packedOverlay, red, green, blue, alpha);
	}

}
