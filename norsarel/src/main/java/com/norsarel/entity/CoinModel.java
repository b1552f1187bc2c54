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
 * One model for silver and gold coins, baked from the "coin" layer; the renderer picks the
 * texture, and the idle animation spins and bobs the "coin" bone.
 */
public class CoinModel extends HierarchicalModel<Coin> {
    /**
     * createBodyLayer must be registered under this location; the renderer bakes it in its
     * constructor.
     */
    public static final ModelLayerLocation LAYER_LOCATION = new ModelLayerLocation(
        new ResourceLocation("norsarel", "coin"),
        "main"
    );

    private final ModelPart root;
    private final ModelPart coin;

    public CoinModel(ModelPart root) {
        this.root = root;
        // The child name must match the "coin" part in createBodyLayer and the bone in CoinAnimation.
        this.coin = root.m_171324_("coin");
    }

    /**
     * On the 32 by 32 texture, the 6x6x1 face takes a 14 by 7 area at 0,0, so the first rim starts
     * on row 7. Each 4x1x1 rim takes 10 by 2, hence the next at row 9.
     */
    public static LayerDefinition createBodyLayer() {
        MeshDefinition meshdefinition = new MeshDefinition();
        PartDefinition partdefinition = meshdefinition.m_171576_();

        // A 6x6 face, one unit thick, with a 4-wide rim piece above and below to round it off;
        // the pivot at y 20 stands it on the ground after the renderer's flip.
        partdefinition.m_171599_(
            "coin",
            CubeListBuilder.m_171558_()
                .m_171514_(0, 0)
                .m_171488_(-3.0F, -3.0F, -0.5F, 6.0F, 6.0F, 1.0F, new CubeDeformation(0.0F))
                .m_171514_(0, 7)
                .m_171488_(-2.0F, -4.0F, -0.5F, 4.0F, 1.0F, 1.0F, new CubeDeformation(0.0F))
                .m_171514_(0, 9)
                .m_171488_(-2.0F, 3.0F, -0.5F, 4.0F, 1.0F, 1.0F, new CubeDeformation(0.0F)),
            PartPose.m_171419_(0.0F, 20.0F, 0.0F)
        );

        return LayerDefinition.m_171565_(meshdefinition, 32, 32);
    }

    @Override
    public ModelPart m_142109_() {
        return root;
    }

    @Override
    public void m_6973_(Coin entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
        // Reset before animating, so keyframe offsets do not pile up from frame to frame.
        this.m_142109_().m_171331_().forEach(ModelPart::m_233569_);
        this.m_233381_(entity.getIdleAnimationState(), CoinAnimation.idle, ageInTicks);
    }

    /**
     * Draws the coin part directly. It is the root's only child and the root has no cubes, so the
     * result matches drawing the root.
     */
    @Override
    public void m_7695_(PoseStack poseStack, VertexConsumer vertexConsumer, int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {
        coin.m_104306_(poseStack, vertexConsumer, packedLight, packedOverlay, red, green, blue, alpha);
    }
}
