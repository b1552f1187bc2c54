package com.norsarel.entity;

import net.minecraft.client.model.ZombieModel;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeDeformation;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.client.model.geom.builders.PartDefinition;

/**
 * Zombie model with a newspaper attached to the right arm, which can be hidden per instance or
 * once it has fallen.
 */
public class NewspaperZombieModel<T extends NewspaperZombie> extends BasicZombieModel<T> {
    private final ModelPart newspaper;
    private final boolean renderNewspaper;

    public NewspaperZombieModel(ModelPart root) {
        this(root, true);
    }

    /**
     * Passing false lets the same mesh render without the newspaper, for example in a layer that
     * draws it separately.
     */
    public NewspaperZombieModel(ModelPart root, boolean renderNewspaper) {
        super(root);
        // The lookup path must match the hierarchy built in createLayer: right_arm, then
        // newspaper.
        this.newspaper = root.m_171324_("right_arm").m_171324_("newspaper");
        this.renderNewspaper = renderNewspaper;
    }

    public static LayerDefinition createLayer() {
        MeshDefinition mesh = ZombieModel.m_170681_(CubeDeformation.f_171458_, 0.0F);
        PartDefinition root = mesh.m_171576_();

        PartDefinition rightArm = root.m_171597_("right_arm");
        // The two sheets are rotated about 45 degrees each way (0.7854 and -0.7816 radians) to
        // look like an open paper; the rotation of about 90 degrees on X lays it in front of the
        // hand.
        PartDefinition newspaper = rightArm.m_171599_(
                "newspaper",
                CubeListBuilder.m_171558_(),
                PartPose.m_171423_(5.5F, 14.0F, -3.8F, 1.5708F, 0.1745F, -0.0436F));

        PartDefinition paper = newspaper.m_171599_(
                "paper",
                CubeListBuilder.m_171558_(),
                PartPose.m_171423_(0.075F, 0.0F, 0.0F, 0.0F, 0.7854F, 0.0F));
        // Both sheets take the same 9x12x1 region at UV 0,41 of the 64x64 texture, shrunk by 0.4
        // so that it sits within the arm.
        paper.m_171599_(
                "cube_r1",
                CubeListBuilder.m_171558_().m_171514_(0, 41)
                        .m_171488_(-5.0F, -3.5F, -0.5F, 9.0F, 12.0F, 1.0F, new CubeDeformation(-0.4F)),
                PartPose.m_171423_(-3.6F, -2.5F, 0.0F, -0.0698F, 0.0F, 0.0349F));

        PartDefinition paper2 = newspaper.m_171599_(
                "paper2",
                CubeListBuilder.m_171558_(),
                PartPose.m_171423_(-0.125F, 0.0F, 0.0F, -0.0869F, -0.7816F, 0.1231F));
        paper2.m_171599_(
                "cube_r2",
                CubeListBuilder.m_171558_().m_171514_(0, 41)
                        .m_171488_(-4.5F, -6.0F, -0.5F, 9.0F, 12.0F, 1.0F, new CubeDeformation(-0.4F)),
                PartPose.m_171423_(4.1F, 0.0F, 0.0F, 0.0F, 3.1416F, 0.0F));

        return LayerDefinition.m_171565_(mesh, 64, 64);
    }

    @Override
    public void m_6973_(T zombie, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
        super.m_6973_(zombie, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch);
        // Visibility is set every frame, so a fallen newspaper hides at once.
        this.newspaper.f_104207_ = this.renderNewspaper && !zombie.isNewspaperFallen();
    }
}
