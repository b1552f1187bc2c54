/*
 * Defines a zombie model that adds overlay cubes and a folded newspaper held on the right arm, and
 * decides each frame whether that newspaper is shown. createLayer builds the mesh as a 64x64 layer
 * definition. The constructor looks up the newspaper part inside the baked right_arm, and m_6973_
 * switches it on or off after the parent has posed the body. The includeNewspaper flag lets the
 * same mesh serve as an armor model with the newspaper always off.
 */
package com.norsarel.entity;

import net.minecraft.client.model.ZombieModel;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeDeformation;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.client.model.geom.builders.PartDefinition;

public class NewspaperZombieModel<T extends NewspaperZombie> extends BasicZombieModel<T> {
    /**
     * Child of right_arm, so it moves with the arm's pose and needs no animation of its own.
     */
    private final ModelPart newspaper;
    private final boolean renderNewspaper;

    public NewspaperZombieModel(ModelPart root) {
        this(root, true);
    }

    /**
     * Passing false keeps the newspaper hidden whatever the entity's state.
     */
    public NewspaperZombieModel(ModelPart root, boolean includeNewspaper) {
        super(root);
        // Expects a root baked from createLayer, because only that mesh places a newspaper part
        // under right_arm.
        this.newspaper = root.m_171324_("right_arm").m_171324_("newspaper");
        this.renderNewspaper = includeNewspaper;
    }

    public static LayerDefinition createLayer() {
        MeshDefinition meshdefinition = ZombieModel.m_170681_(CubeDeformation.f_171458_, 0.0F);
        PartDefinition partdefinition = meshdefinition.m_171576_();
        // Inflates each overlay box by 0.25 on every side so it sits just outside the matching
        // body cube.
        CubeDeformation cubedeformation = new CubeDeformation(0.25F);

        // Overlay boxes reuse the standard body and limb sizes and pivots; for example, the
        // sleeves pivot at x ±5, y 2, like the arms.
        partdefinition.m_171599_("jacket", CubeListBuilder.m_171558_().m_171514_(16, 16).m_171488_(-4.0F, 0.0F, -2.0F, 8.0F, 12.0F, 4.0F, cubedeformation), PartPose.m_171419_(0.0F, 0.0F, 0.0F));
        partdefinition.m_171599_("right_sleeve", CubeListBuilder.m_171558_().m_171514_(40, 16).m_171488_(-3.0F, -2.0F, -2.0F, 4.0F, 12.0F, 4.0F, cubedeformation), PartPose.m_171419_(-5.0F, 2.0F, 0.0F));
        // The left side shares the right side's texture offset and adds an m_171480_ call before
        // its box.
        partdefinition.m_171599_("left_sleeve", CubeListBuilder.m_171558_().m_171514_(40, 16).m_171480_().m_171488_(-1.0F, -2.0F, -2.0F, 4.0F, 12.0F, 4.0F, cubedeformation), PartPose.m_171419_(5.0F, 2.0F, 0.0F));
        partdefinition.m_171599_("right_pants", CubeListBuilder.m_171558_().m_171514_(0, 16).m_171488_(-2.0F, 0.0F, -2.0F, 4.0F, 12.0F, 4.0F, cubedeformation), PartPose.m_171419_(-1.9F, 12.0F, 0.0F));
        partdefinition.m_171599_("left_pants", CubeListBuilder.m_171558_().m_171514_(0, 16).m_171480_().m_171488_(-2.0F, 0.0F, -2.0F, 4.0F, 12.0F, 4.0F, cubedeformation), PartPose.m_171419_(1.9F, 12.0F, 0.0F));

        // Fetches the existing right_arm definition rather than adding a new part, so the
        // newspaper becomes its child.
        PartDefinition right_arm = partdefinition.m_171597_("right_arm");

        // Empty pivot part whose rotations are in radians; 1.5708 is a quarter turn and 0.1745 is
        // about 10 degrees.
        PartDefinition newspaper = right_arm.m_171599_("newspaper", CubeListBuilder.m_171558_(), PartPose.m_171423_(5.5F, 14.0F, -3.8F, 1.5708F, 0.1745F, -0.0436F));

        // The two sheets are turned about +45 and -45 degrees around Y, which opens them into a
        // fold.
        PartDefinition paper = newspaper.m_171599_("paper", CubeListBuilder.m_171558_(), PartPose.m_171423_(0.075F, 0.0F, 0.0F, 0.0F, 0.7854F, 0.0F));

        // A 9x12x1 box shrunk by 0.4 on each side ends up 0.2 thick (1 - 0.8) and uses the texture
        // at 0,41.
        paper.m_171599_("cube_r1", CubeListBuilder.m_171558_().m_171514_(0, 41).m_171488_(-5.0F, -3.5F, -0.5F, 9.0F, 12.0F, 1.0F, new CubeDeformation(-0.4F)), PartPose.m_171423_(-3.6F, -2.5F, 0.0F, -0.0698F, 0.0F, 0.0349F));

        PartDefinition paper2 = newspaper.m_171599_("paper2", CubeListBuilder.m_171558_(), PartPose.m_171423_(-0.125F, 0.0F, 0.0F, -0.0869F, -0.7816F, 0.1231F));

        // Turned half a revolution (3.1416 radians) about Y, so this sheet faces the opposite way
        // from cube_r1 before paper2's own rotation applies.
        paper2.m_171599_("cube_r2", CubeListBuilder.m_171558_().m_171514_(0, 41).m_171488_(-4.5F, -6.0F, -0.5F, 9.0F, 12.0F, 1.0F, new CubeDeformation(-0.4F)), PartPose.m_171423_(4.1F, 0.0F, 0.0F, 0.0F, 3.1416F, 0.0F));

        return LayerDefinition.m_171565_(meshdefinition, 64, 64);
    }

    @Override
    public void m_6973_(T newspaperZombie, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
        super.m_6973_(newspaperZombie, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch);
        // Runs after super so it overrides any visibility the parent set. The paper shows only
        // while renderNewspaper is true and isNewspaperFallen() is false.
        this.newspaper.f_104207_ = this.renderNewspaper && !newspaperZombie.isNewspaperFallen();
    }
}
