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

/**
 * Basic zombie model with an extra ducky tube part drawn around the waist.
 */
public class DuckyTubeZombieModel<T extends DuckyTubeZombie> extends BasicZombieModel<T> {
    private final ModelPart duckyTube;

    public DuckyTubeZombieModel(ModelPart root) {
        super(root);
        // The root must contain a "ducky_tube" child, which createLayer adds.
        this.duckyTube = root.m_171324_("ducky_tube");
    }

    public static LayerDefinition createLayer() {
        // Starts from the standard zombie mesh with no inflation.
        MeshDefinition meshdefinition = ZombieModel.m_170681_(CubeDeformation.f_171458_, 0.0F);
        PartDefinition root = meshdefinition.m_171576_();
        // The 0.25 inflation draws jacket, sleeves and pants slightly outside the body, sleeve and
        // leg cubes they cover.
        CubeDeformation jacketDeformation = new CubeDeformation(0.25F);
        root.m_171599_("jacket", CubeListBuilder.m_171558_().m_171514_(16, 16).m_171488_(-4.0F, 0.0F, -2.0F, 8.0F, 12.0F, 4.0F, jacketDeformation), PartPose.m_171419_(0.0F, 0.0F, 0.0F));
        root.m_171599_("right_sleeve", CubeListBuilder.m_171558_().m_171514_(40, 16).m_171488_(-3.0F, -2.0F, -2.0F, 4.0F, 12.0F, 4.0F, jacketDeformation), PartPose.m_171419_(-5.0F, 2.0F, 0.0F));
        // The left sleeve and left pants mirror the texture so they can reuse the right-side UVs.
        root.m_171599_("left_sleeve", CubeListBuilder.m_171558_().m_171514_(40, 16).m_171480_().m_171488_(-1.0F, -2.0F, -2.0F, 4.0F, 12.0F, 4.0F, jacketDeformation), PartPose.m_171419_(5.0F, 2.0F, 0.0F));
        root.m_171599_("right_pants", CubeListBuilder.m_171558_().m_171514_(0, 16).m_171488_(-2.0F, 0.0F, -2.0F, 4.0F, 12.0F, 4.0F, jacketDeformation), PartPose.m_171419_(-1.9F, 12.0F, 0.0F));
        root.m_171599_("left_pants", CubeListBuilder.m_171558_().m_171514_(0, 16).m_171480_().m_171488_(-2.0F, 0.0F, -2.0F, 4.0F, 12.0F, 4.0F, jacketDeformation), PartPose.m_171419_(1.9F, 12.0F, 0.0F));
        // The tube hangs at y 9.3 and is tilted 0.0873 rad, about 5 degrees, forward.
        PartDefinition duckyTube = root.m_171599_("ducky_tube", CubeListBuilder.m_171558_().m_171514_(16, 48).m_171488_(-6.0F, -2.0F, -6.0F, 12.0F, 4.0F, 12.0F, new CubeDeformation(0.0F)).m_171514_(16, 39).m_171488_(-5.0F, -2.6F, -7.5F, 10.0F, 4.0F, 2.0F, new CubeDeformation(0.0F)).m_171514_(0, 37).m_171488_(-1.9F, -5.4F, -9.7F, 4.0F, 4.0F, 4.0F, new CubeDeformation(0.2F)).m_171514_(6, 33).m_171488_(-1.5F, -3.3F, -12.9F, 3.0F, 1.0F, 3.0F, new CubeDeformation(0.2F)).m_171514_(15, 32).m_171488_(-1.5F, -2.3F, -12.9F, 3.0F, 1.0F, 3.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, 9.3F, 0.4F, 0.0873F, 0.0F, 0.0F));
        // The child cubes are placed relative to the tube, so they follow its pose and tilt.
        duckyTube.m_171599_("cube_r1", CubeListBuilder.m_171558_().m_171514_(8, 47).m_171488_(-2.0F, -0.5F, -1.0F, 4.0F, 2.0F, 2.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, -1.8F, 6.1F, -0.7418F, 0.0F, 0.0F));
        duckyTube.m_171599_("cube_r2", CubeListBuilder.m_171558_().m_171514_(0, 34).m_171488_(-1.0F, -0.9875F, -0.6875F, 2.0F, 2.0F, 1.0F, new CubeDeformation(-0.85F)).m_171514_(0, 32).m_171488_(-0.5F, -0.5125F, -0.3125F, 1.0F, 1.0F, 1.0F, new CubeDeformation(0.1F)), PartPose.m_171423_(-1.7F, -3.8875F, -9.6875F, 0.0F, 0.3491F, 0.0F));
        duckyTube.m_171599_("cube_r3", CubeListBuilder.m_171558_().m_171514_(0, 34).m_171488_(-1.0F, -0.9875F, -0.85F, 2.0F, 2.0F, 1.0F, new CubeDeformation(-0.85F)).m_171514_(0, 32).m_171488_(-0.5F, -0.5125F, -0.15F, 1.0F, 1.0F, 1.0F, new CubeDeformation(0.4F)), PartPose.m_171423_(1.5F, -3.8875F, -9.75F, 0.0F, -0.4363F, 0.0F));
        // UVs above assume a 64 by 64 texture; changing this size shifts every cube's texture
        // area.
        return LayerDefinition.m_171565_(meshdefinition, 64, 64);
    }

    /**
     * The tube is rendered after the inherited parts, using the same light, overlay and colour.
     */
    public void m_7695_(PoseStack poseStack, VertexConsumer buffer, int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {
        super.m_7695_(poseStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
        this.duckyTube.m_104306_(poseStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
    }
}
