/*
 * Defines the puff shroom's body as a root holding one "all" part, which in turn carries the "top"
 * and "mouth" parts. createBodyLayer builds that mesh, and the constructor picks the three parts
 * back out by the same names, so renaming a part on one side breaks the other. m_6973_ drives the
 * pose from the entity's idle and attack animation states, and m_7695_ draws everything through
 * "all".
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

public class PuffShroomModel extends HierarchicalModel<PuffShroom> {

    public static final ModelLayerLocation LAYER_LOCATION =
        new ModelLayerLocation(new ResourceLocation("norsarel", "puff_shroom"), "main");

    /**
     * root is what m_142109_ hands back; the other three fields are taken from it, and top and
     * mouth sit under all.
     */
    private final ModelPart root;
    private final ModelPart all;
    private final ModelPart top;
    private final ModelPart mouth;

    /**
     * Expects the part tree built by createBodyLayer: "all" directly under root, and "top" and
     * "mouth" under "all".
     */
    public PuffShroomModel(ModelPart root) {
        this.root = root;
        this.all = root.m_171324_("all");
        this.top = all.m_171324_("top");
        this.mouth = all.m_171324_("mouth");
    }

    public ModelPart m_142109_() {
        return root;
    }

    public static LayerDefinition createBodyLayer() {
        MeshDefinition mesh = new MeshDefinition();
        PartDefinition root = mesh.m_171576_();

        // The body cube starts at -2.5 with size 5 on its first and third axes, so it is centred
        // on its pivot there.
        PartDefinition all = root.m_171599_("all",
            CubeListBuilder.m_171558_()
                .m_171514_(0, 11)
                .m_171488_(-2.5F, -5.0F, -2.5F, 5.0F, 5.0F, 5.0F, new CubeDeformation(0.0F)),
            PartPose.m_171419_(0.0F, 24.0F, 0.0F));

        // top and mouth are added to all rather than root, so anything that moves all carries them
        // along.
        all.m_171599_("top",
            CubeListBuilder.m_171558_()
                .m_171514_(0, 0)
                .m_171488_(-3.5F, -4.0F, -3.5F, 7.0F, 4.0F, 7.0F, new CubeDeformation(0.0F)),
            PartPose.m_171419_(0.0F, -3.7F, 0.0F));

        // Three small cubes share this one pose, each with its own texture offset and deformation.
        all.m_171599_("mouth",
            CubeListBuilder.m_171558_()
                .m_171514_(21, 20)
                .m_171488_(-1.5F, -1.5F, -2.3167F, 3.0F, 3.0F, 1.0F, new CubeDeformation(-0.325F))
                .m_171514_(20, 14)
                .m_171488_(-1.0F, -1.0F, -1.8167F, 2.0F, 2.0F, 1.0F, new CubeDeformation(0.15F))
                .m_171514_(20, 11)
                .m_171488_(-1.0F, -1.0F, -0.9667F, 2.0F, 2.0F, 1.0F, new CubeDeformation(-0.075F)),
            PartPose.m_171419_(0.0F, -1.6F, -2.4333F));

        return LayerDefinition.m_171565_(mesh, 32, 32);
    }

    @Override
    public void m_6973_(PuffShroom entity, float limbSwing, float limbSwingAmount,
                          float ageInTicks, float netHeadYaw, float headPitch) {
        // This per-part pass runs before either animation, so both animations act on the parts
        // after it; idle is applied before attack.
        root.m_171331_().forEach(ModelPart::m_233569_);

        this.m_233381_(entity.getIdleAnimationState(), PuffShroomAnimation.idle, ageInTicks);
        this.m_233381_(entity.getAttackAnimationState(), PuffShroomAnimation.attack, ageInTicks);
    }

    public void m_7695_(PoseStack poseStack, VertexConsumer vertexConsumer,
                               int packedLight, int packedOverlay,
                               float red, float green, float blue, float alpha) {
        // root has no cubes of its own, so drawing from all covers every cube in the model.
        all.m_104306_(poseStack, vertexConsumer, packedLight, packedOverlay, red, green, blue, alpha);
    }
}
