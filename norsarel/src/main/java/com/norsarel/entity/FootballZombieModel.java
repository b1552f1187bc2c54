package com.norsarel.entity;

import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeDeformation;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.client.model.geom.builders.PartDefinition;

/**
 * Zombie model wearing a football helmet, shown only when renderHelmet is set and the entity
 * reports the helmet has not fallen.
 */
public class FootballZombieModel<T extends FootballZombie> extends BasicZombieModel<T> {
    private final ModelPart helmet;
    /**
     * False for the armor-layer instances, so the helmet is never drawn twice.
     */
    private final boolean renderHelmet;

    /**
     * Every layer baked into this model, armor layers included, must have a head part with a
     * helmet child.
     */
    public FootballZombieModel(ModelPart root, boolean renderHelmet) {
        super(root);
        // The helmet is a child of head, as built by createLayer, so it turns with the head.
        this.helmet = root.m_171324_("head").m_171324_("helmet");
        this.renderHelmet = renderHelmet;
    }

    /**
     * The 0.6 inflation makes the shell 9.2 units across around the 8 unit head. The face guard
     * sits at y -3 to -2, in front of the shell's front face.
     */
    public static LayerDefinition createLayer() {
        MeshDefinition meshdefinition = BasicZombieModel.createZombieMesh();
        PartDefinition head = meshdefinition.m_171576_().m_171597_("head");

        // A shell inflated by 0.6 around the 8x8x8 head, plus a face guard bar in front of the
        // mouth; UVs use the free lower half of the 64x64 sheet.
        head.m_171599_("helmet", CubeListBuilder.m_171558_()
                .m_171514_(0, 32).m_171488_(-4.0F, -8.0F, -4.0F, 8.0F, 8.0F, 8.0F, new CubeDeformation(0.6F))
                .m_171514_(32, 32).m_171488_(-3.0F, -3.0F, -5.5F, 6.0F, 1.0F, 1.0F, new CubeDeformation(0.0F)),
                PartPose.m_171419_(0.0F, 0.0F, 0.0F));

        // The 8x8x8 shell takes 32 by 16 texels from (0,32), and the guard takes 14 by 2 from
        // (32,32). Both fit the 64x64 sheet.
        return LayerDefinition.m_171565_(meshdefinition, 64, 64);
    }

    @Override
    public void m_6973_(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
        super.m_6973_(entity, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch);
        // Set after the base pose every frame, so a fallen helmet hides at once.
        this.helmet.f_104207_ = this.renderHelmet && !entity.isHelmetFallen();
    }
}
