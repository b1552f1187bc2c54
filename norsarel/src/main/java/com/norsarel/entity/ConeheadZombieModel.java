package com.norsarel.entity;

import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeDeformation;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.client.model.geom.builders.PartDefinition;

/**
 * Zombie model whose head carries a traffic cone, shown only when renderCone is set and the
 * entity reports the cone has not fallen.
 */
public class ConeheadZombieModel<T extends ConeheadZombie> extends BasicZombieModel<T> {
    private final ModelPart cone;
    /**
     * False for the armor-layer instances, so the cone is never drawn twice.
     */
    private final boolean renderCone;

    /**
     * Every layer baked into this model, armor layers included, must have a head part with a cone
     * child, or construction fails.
     */
    public ConeheadZombieModel(ModelPart root, boolean renderCone) {
        super(root);
        // The cone is a child of head, as built by createLayer, so it follows the head's pose.
        this.cone = root.m_171324_("head").m_171324_("cone");
        this.renderCone = renderCone;
    }

    /**
     * The cone spans y -8 up to -20, twelve units above the head top, with widths 10, 8, 6, 4 and
     * 2.
     */
    public static LayerDefinition createLayer() {
        MeshDefinition meshdefinition = BasicZombieModel.createZombieMesh();
        PartDefinition head = meshdefinition.m_171576_().m_171597_("head");

        // Five stacked cubes narrowing upwards from a 10x10 base on the top of the head (y -8);
        // their UVs use the free lower half of the 64x64 sheet.
        head.m_171599_("cone", CubeListBuilder.m_171558_()
                .m_171514_(0, 32).m_171488_(-5.0F, -9.0F, -5.0F, 10.0F, 1.0F, 10.0F, new CubeDeformation(0.0F))
                .m_171514_(0, 43).m_171488_(-4.0F, -12.0F, -4.0F, 8.0F, 3.0F, 8.0F, new CubeDeformation(0.0F))
                .m_171514_(32, 43).m_171488_(-3.0F, -15.0F, -3.0F, 6.0F, 3.0F, 6.0F, new CubeDeformation(0.0F))
                .m_171514_(0, 54).m_171488_(-2.0F, -18.0F, -2.0F, 4.0F, 3.0F, 4.0F, new CubeDeformation(0.0F))
                .m_171514_(16, 54).m_171488_(-1.0F, -20.0F, -1.0F, 2.0F, 2.0F, 2.0F, new CubeDeformation(0.0F)),
                PartPose.m_171419_(0.0F, 0.0F, 0.0F));

        // Box UVs fit the sheet. For example, the 10x1x10 base takes 2*(10+10)=40 by 10+1=11
        // texels from (0,32) and ends at row 43, where the 8x3x8 cube starts. The lowest row used
        // is 61, by the 4x3x4 cube at (0,54).
        return LayerDefinition.m_171565_(meshdefinition, 64, 64);
    }

    /**
     * Runs on the body and armor instances alike, but only instances built with true can show the
     * cone.
     */
    @Override
    public void m_6973_(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
        super.m_6973_(entity, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch);
        // Set after the base pose every frame, so a fallen cone hides at once.
        this.cone.f_104207_ = this.renderCone && !entity.isConeFallen();
    }
}
