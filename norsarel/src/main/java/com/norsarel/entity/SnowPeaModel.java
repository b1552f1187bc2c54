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

/**
 * Snow pea model: the peashooter shape with an ice crest. It plays PeashooterAnimation, so part
 * names must match the bones it moves (neck, head, mouth, leaf, leg to leg4).
 */
public class SnowPeaModel extends HierarchicalModel<SnowPea> {
    /**
     * The layer baked under this location must be built by createBodyLayer, because the
     * constructor looks up the snow_pea child by name.
     */
    public static final ModelLayerLocation LAYER_LOCATION = new ModelLayerLocation(new ResourceLocation("norsarel", "snow_pea"), "main");
    private final ModelPart snowPea;

    public SnowPeaModel(ModelPart root) {
        // Building the model fails here if the baked layer has no snow_pea child.
        this.snowPea = root.m_171324_("snow_pea");
    }

    /**
     * Animations look up bones under this part, so every animated part must sit beneath snow_pea.
     */
    @Override
    public ModelPart m_142109_() {
        return this.snowPea;
    }

    /**
     * The root pivot at y 24 puts the base on the ground; the texture sheet is 64 by 64.
     */
    public static LayerDefinition createBodyLayer() {
        MeshDefinition meshdefinition = new MeshDefinition();
        PartDefinition partdefinition = meshdefinition.m_171576_();

        // Has no cubes of its own; all geometry lives in its children, so moving this part moves
        // the whole plant.
        PartDefinition snowPea = partdefinition.m_171599_("snow_pea", CubeListBuilder.m_171558_(), PartPose.m_171419_(0.0F, 24.0F, 0.0F));

        // Turned -45 degrees so the four legs sit diagonally.
        PartDefinition leaves = snowPea.m_171599_("leaves", CubeListBuilder.m_171558_(), PartPose.m_171423_(0.0F, -1.0F, 0.0F, 0.0F, -0.7854F, 0.0F));
        leaves.m_171599_("cube_r1", CubeListBuilder.m_171558_().m_171514_(0, 18).m_171488_(-1.5F, -1.0F, -1.5F, 3.0F, 2.0F, 3.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(0.0F, 0.0F, 0.0F));
        leaves.m_171599_("leg4", CubeListBuilder.m_171558_().m_171514_(24, 0).m_171488_(-1.5F, 0.0F, 0.0F, 3.0F, 2.0F, 3.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(0.0F, -1.0F, 1.5F));
        leaves.m_171599_("leg3", CubeListBuilder.m_171558_().m_171514_(12, 23).m_171488_(-3.0F, 0.0F, -1.5F, 3.0F, 2.0F, 3.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(-1.5F, -1.0F, 0.0F));
        leaves.m_171599_("leg", CubeListBuilder.m_171558_().m_171514_(0, 23).m_171488_(-1.5F, 0.0F, -3.0F, 3.0F, 2.0F, 3.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(0.0F, -1.0F, -1.5F));
        leaves.m_171599_("leg2", CubeListBuilder.m_171558_().m_171514_(12, 18).m_171488_(0.0F, 0.0F, -1.5F, 3.0F, 2.0F, 3.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(1.5F, -1.0F, 0.0F));

        // Pivots at its base, 2 above the root, so rotating the neck swings the head. The 8-tall
        // cube spans y -7 to 1 around that pivot.
        PartDefinition neck = snowPea.m_171599_("neck", CubeListBuilder.m_171558_().m_171514_(24, 10).m_171488_(-0.5F, -7.0F, -0.5F, 1.0F, 8.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(0.0F, -2.0F, 0.0F));

        // A child of the neck, so neck keyframes carry the head with them; its pivot sits 5.8 up
        // the neck.
        PartDefinition head = neck.m_171599_("head", CubeListBuilder.m_171558_().m_171514_(0, 0).m_171488_(-3.0F, -7.0F, -3.0F, 6.0F, 6.0F, 6.0F, new CubeDeformation(0.0F))
                .m_171514_(25, 19).m_171488_(-1.0F, -1.0F, -1.0F, 2.0F, 1.0F, 2.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(0.0F, -5.8F, 0.0F));

        // The snout: a 4x4 tube ending in a 5x5 rim, pointing forward out of the head.
        head.m_171599_("mouth", CubeListBuilder.m_171558_().m_171514_(0, 12).m_171488_(-2.0F, -2.0F, -2.0F, 4.0F, 4.0F, 2.0F, new CubeDeformation(0.0F))
                .m_171514_(12, 12).m_171488_(-2.5F, -2.5F, -3.0F, 5.0F, 5.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(0.0F, -3.3F, -3.0F));

        // Ice crest at the back top of the head: three spikes fanned out, moved as the "leaf" bone.
        PartDefinition leaf = head.m_171599_("leaf", CubeListBuilder.m_171558_(), PartPose.m_171419_(0.0F, -7.0F, 2.0F));
        // Each spike leans back -0.3491 rad, about -20 degrees, about X. The side spikes also tilt
        // about 20 degrees outward about Z.
        leaf.m_171599_("cube_r2", CubeListBuilder.m_171558_().m_171514_(24, 5).m_171481_(-0.5F, -4.0F, -0.5F, 1.0F, 4.0F, 1.0F), PartPose.m_171423_(0.0F, 0.0F, 0.0F, -0.3491F, 0.0F, 0.0F));
        leaf.m_171599_("cube_r3", CubeListBuilder.m_171558_().m_171514_(24, 5).m_171481_(-0.5F, -3.0F, -0.5F, 1.0F, 3.0F, 1.0F), PartPose.m_171423_(-1.5F, 0.0F, 0.0F, -0.3491F, 0.0F, -0.3491F));
        leaf.m_171599_("cube_r4", CubeListBuilder.m_171558_().m_171514_(24, 5).m_171481_(-0.5F, -3.0F, -0.5F, 1.0F, 3.0F, 1.0F), PartPose.m_171423_(1.5F, 0.0F, 0.0F, -0.3491F, 0.0F, 0.3491F));

        return LayerDefinition.m_171565_(meshdefinition, 64, 64);
    }

    @Override
    public void m_6973_(SnowPea entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
        // Reset every part first, so keyframe offsets from the previous frame do not accumulate.
        this.snowPea.m_171331_().forEach(ModelPart::m_233569_);
        // Idle is never stopped on the client, so during an attack both animations are applied to
        // the same frame.
        this.m_233381_(entity.getIdleAnimationState(), PeashooterAnimation.idle, ageInTicks);
        this.m_233381_(entity.getAttackAnimationState(), PeashooterAnimation.attack, ageInTicks);
    }

    @Override
    public void m_7695_(PoseStack poseStack, VertexConsumer vertexConsumer, int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {
        // Drawing starts at snow_pea, the same part returned as the root, so every part that is
        // animated also gets drawn.
        this.snowPea.m_104306_(poseStack, vertexConsumer, packedLight, packedOverlay, red, green, blue, alpha);
    }
}
