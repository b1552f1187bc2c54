package com.norsarel.entity;

import net.minecraft.client.model.ZombieModel;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeDeformation;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.client.model.geom.builders.PartDefinition;
import net.minecraft.world.entity.monster.Zombie;

/**
 * Plain zombie body shared by every mod zombie model; subclasses add their head gear or held item
 * under a body part in their own createLayer and toggle it in setupAnim.
 */
public class BasicZombieModel<T extends Zombie> extends ZombieModel<T> {

    public BasicZombieModel(ModelPart root) {
        // Looks up only the vanilla zombie parts, so any zombie layer bakes into this model.
        super(root);
    }

    /**
     * The 64 by 64 size bounds every UV offset in the mesh, including the overlay parts at (40,
     * 16) and (0, 16).
     */
    public static LayerDefinition createLayer() {
        return LayerDefinition.m_171565_(createZombieMesh(), 64, 64);
    }

    /**
     * The vanilla zombie mesh with no inflation, plus the overlay parts every zombie layer of the
     * mod carries (jacket, sleeves, pants), inflated by 0.25 so they sit just outside the base
     * body. The zombie model neither looks them up nor draws them.
     */
    static MeshDefinition createZombieMesh() {
        MeshDefinition meshdefinition = ZombieModel.m_170681_(CubeDeformation.f_171458_, 0.0F);
        PartDefinition partdefinition = meshdefinition.m_171576_();
        CubeDeformation cubedeformation = new CubeDeformation(0.25F);

        // Each overlay part has the size and pivot of the body part it covers, so the 0.25
        // inflation only thickens it and never moves it.
        partdefinition.m_171599_("jacket", CubeListBuilder.m_171558_().m_171514_(16, 16).m_171488_(-4.0F, 0.0F, -2.0F, 8.0F, 12.0F, 4.0F, cubedeformation), PartPose.m_171419_(0.0F, 0.0F, 0.0F));
        partdefinition.m_171599_("right_sleeve", CubeListBuilder.m_171558_().m_171514_(40, 16).m_171488_(-3.0F, -2.0F, -2.0F, 4.0F, 12.0F, 4.0F, cubedeformation), PartPose.m_171419_(-5.0F, 2.0F, 0.0F));
        // Left-side parts sit at the mirrored pivot (5 instead of -5, 1.9 instead of -1.9) and
        // reuse the right side's UV origin.
        partdefinition.m_171599_("left_sleeve", CubeListBuilder.m_171558_().m_171514_(40, 16).m_171480_().m_171488_(-1.0F, -2.0F, -2.0F, 4.0F, 12.0F, 4.0F, cubedeformation), PartPose.m_171419_(5.0F, 2.0F, 0.0F));
        partdefinition.m_171599_("right_pants", CubeListBuilder.m_171558_().m_171514_(0, 16).m_171488_(-2.0F, 0.0F, -2.0F, 4.0F, 12.0F, 4.0F, cubedeformation), PartPose.m_171419_(-1.9F, 12.0F, 0.0F));
        partdefinition.m_171599_("left_pants", CubeListBuilder.m_171558_().m_171514_(0, 16).m_171480_().m_171488_(-2.0F, 0.0F, -2.0F, 4.0F, 12.0F, 4.0F, cubedeformation), PartPose.m_171419_(1.9F, 12.0F, 0.0F));
        return meshdefinition;
    }
}
