package com.norsarel.entity;

import net.minecraft.client.model.HierarchicalModel;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeDeformation;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.client.model.geom.builders.PartDefinition;

/**
 * Zombie body with a pole carried level at the hip. While the synced vaulting flag is set, the pole
 * swings upright, the arms reach up along it and the legs tuck.
 */
public class PoleVaulterZombieModel<T extends PoleVaulterZombie> extends HierarchicalModel<T> {
    private final ModelPart root;
    private final ModelPart rightArm;
    private final ModelPart leftArm;
    private final ModelPart rightLeg;
    private final ModelPart leftLeg;
    private final ModelPart pole;

    public PoleVaulterZombieModel(ModelPart root) {
        this.root = root;
        // These names must match the parts built in createBodyLayer; a missing name fails here at
        // construction.
        this.rightArm = root.m_171324_("right_arm");
        this.leftArm = root.m_171324_("left_arm");
        this.rightLeg = root.m_171324_("right_leg");
        this.leftLeg = root.m_171324_("left_leg");
        this.pole = root.m_171324_("pole");
    }

    @Override
    public ModelPart m_142109_() {
        return this.root;
    }

    /**
     * The zombie's parts with their usual pivots (feet at y 24), plus the pole. Texture sheet is
     * 64 by 64.
     */
    public static LayerDefinition createBodyLayer() {
        MeshDefinition meshdefinition = new MeshDefinition();
        PartDefinition partdefinition = meshdefinition.m_171576_();

        // Head and body are not kept in fields, so the pose code never turns them and they stay at
        // their default pose.
        partdefinition.m_171599_("head", CubeListBuilder.m_171558_().m_171514_(0, 0).m_171488_(-4.0F, -8.0F, -4.0F, 8.0F, 8.0F, 8.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(0.0F, 0.0F, 0.0F));
        partdefinition.m_171599_("body", CubeListBuilder.m_171558_().m_171514_(16, 16).m_171488_(-4.0F, 0.0F, -2.0F, 8.0F, 12.0F, 4.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(0.0F, 0.0F, 0.0F));
        partdefinition.m_171599_("right_arm", CubeListBuilder.m_171558_().m_171514_(40, 16).m_171488_(-3.0F, -2.0F, -2.0F, 4.0F, 12.0F, 4.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(-5.0F, 2.0F, 0.0F));
        partdefinition.m_171599_("left_arm", CubeListBuilder.m_171558_().m_171514_(40, 16).m_171480_().m_171488_(-1.0F, -2.0F, -2.0F, 4.0F, 12.0F, 4.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(5.0F, 2.0F, 0.0F));
        partdefinition.m_171599_("right_leg", CubeListBuilder.m_171558_().m_171514_(0, 16).m_171488_(-2.0F, 0.0F, -2.0F, 4.0F, 12.0F, 4.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(-1.9F, 12.0F, 0.0F));
        partdefinition.m_171599_("left_leg", CubeListBuilder.m_171558_().m_171514_(0, 16).m_171480_().m_171488_(-2.0F, 0.0F, -2.0F, 4.0F, 12.0F, 4.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(1.9F, 12.0F, 0.0F));

        // A 30-long pole on the right side, pointing 22 forward of its pivot; turning it -90
        // degrees about X stands the front end straight up.
        partdefinition.m_171599_("pole", CubeListBuilder.m_171558_().m_171514_(0, 32).m_171488_(-0.5F, -0.5F, -22.0F, 1.0F, 1.0F, 30.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(-6.0F, 10.0F, 0.0F));

        return LayerDefinition.m_171565_(meshdefinition, 64, 64);
    }

    @Override
    public void m_6973_(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
        // Reset every part first, so the vault pose does not linger after the vault ends.
        this.root.m_171331_().forEach(ModelPart::m_233569_);

        if (entity.isVaulting()) {
            // Arms reach up the upright pole and the legs tuck under the body.
            this.pole.f_104203_ = -1.5708F;
            // About -160 degrees, which raises the arms well past horizontal toward the top of the
            // upright pole.
            this.rightArm.f_104203_ = -2.8F;
            this.leftArm.f_104203_ = -2.8F;
            // The leg angles differ, about -69 and -52 degrees.
            this.rightLeg.f_104203_ = -1.2F;
            this.leftLeg.f_104203_ = -0.9F;
        } else {
            // Arms held forward like a zombie's, legs swinging in opposite phase with the walk.
            float swing = (float) Math.cos(limbSwing * 0.6662F) * 1.4F * limbSwingAmount;
            // The pole gets no angle in this branch, so after the reset it stays level.
            this.rightArm.f_104203_ = -1.4F;
            this.leftArm.f_104203_ = -1.4F;
            // Worked example: swing peaks at 1.4 times limbSwingAmount, so an amount of 0.5 gives
            // at most 0.7 radians, about 40 degrees.
            this.rightLeg.f_104203_ = swing;
            this.leftLeg.f_104203_ = -swing;
        }
    }
}
