/*
 * Builds and animates the mesh for the Sun entity. createBodyLayer defines one "sun" part under
 * the root, holding a small cube and four flat 9x9 planes at different rotations, on a 64x64
 * texture. The constructor keeps the baked root and its "sun" child. Each frame the setup method
 * resets every pose and applies the idle animation from the entity's idle state, and rendering
 * then draws the "sun" subtree.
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

public class SunModel extends HierarchicalModel<Sun> {
    /**
     * Key for this layer definition; SunRenderer bakes its ModelPart from this same location.
     */
    public static final ModelLayerLocation LAYER_LOCATION = new ModelLayerLocation(
        new ResourceLocation("norsarel", "sun"),
        "main"
    );

    private final ModelPart root;
    private final ModelPart sun;

    public SunModel(ModelPart root) {
        this.root = root;
        // This name must match the part declared in createBodyLayer, since every cube hangs under
        // it.
        this.sun = root.m_171324_("sun");
    }

    public static LayerDefinition createBodyLayer() {
        MeshDefinition meshdefinition = new MeshDefinition();
        PartDefinition partdefinition = meshdefinition.m_171576_();

        // The box offsets cancel the pose's 0.02 shifts: the 5x5x5 cube spans x -2.52 to 2.48,
        // centre -0.02, plus the pose's 0.02 gives 0. The second box has zero width in x, so it is
        // a flat 9x9 plane in the y-z plane.
        PartDefinition sun = partdefinition.m_171599_(
            "sun",
            CubeListBuilder.m_171558_()
                .m_171514_(18, 0)
                .m_171488_(-2.52F, -2.5F, -2.48F, 5.0F, 5.0F, 5.0F, new CubeDeformation(0.0F))
                .m_171514_(0, 0)
                .m_171488_(-0.02F, -4.5F, -4.48F, 0.0F, 9.0F, 9.0F, new CubeDeformation(0.0F)),
            PartPose.m_171419_(0.02F, 27.5F, -0.02F)
        );

        // Three more zero-width 9x9 planes follow, each turned by its pose in radians. cube_r1
        // turns -1.6144 about y, just past a quarter turn. cube_r2 combines three rotations.
        // cube_r3 tilts 0.7854, an eighth turn, about x. Together the planes fan out around the
        // shared centre.
        sun.m_171599_(
            "cube_r1",
            CubeListBuilder.m_171558_().m_171514_(0, 18).m_171488_(0.0F, -4.5F, -4.5F, 0.0F, 9.0F, 9.0F, new CubeDeformation(0.0F)),
            PartPose.m_171423_(-0.02F, 0.0F, 0.02F, 0.0F, -1.6144F, 0.0F)
        );

        sun.m_171599_(
            "cube_r2",
            CubeListBuilder.m_171558_().m_171514_(0, 18).m_171488_(0.0F, -4.5F, -4.5F, 0.0F, 9.0F, 9.0F, new CubeDeformation(0.0F)),
            PartPose.m_171423_(-0.02F, 0.0F, -0.08F, -2.3562F, -1.5272F, 3.1416F)
        );

        sun.m_171599_(
            "cube_r3",
            CubeListBuilder.m_171558_().m_171514_(0, 0).m_171488_(0.0F, -4.5F, -4.5F, 0.0F, 9.0F, 9.0F, new CubeDeformation(0.0F)),
            PartPose.m_171423_(0.08F, 0.0F, 0.02F, 0.7854F, 0.0F, 0.0F)
        );

        // 64x64 is the sheet size on which the UV origins above, (18,0), (0,0) and (0,18), are
        // laid out.
        return LayerDefinition.m_171565_(meshdefinition, 64, 64);
    }

    @Override
    public ModelPart m_142109_() {
        return root;
    }

    @Override
    public void m_6973_(Sun entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
        // Every part returns to its default pose first, because the keyframe animation adds
        // offsets to the current pose and without this they would pile up frame after frame.
        this.m_142109_().m_171331_().forEach(ModelPart::m_233569_);
        // Idle keyframes are sampled at ageInTicks from the entity's own idle AnimationState.
        this.m_233385_(entity.getIdleAnimationState(), SunAnimation.idle, ageInTicks, 1f);
    }

    @Override
    public void m_7695_(PoseStack poseStack, VertexConsumer vertexConsumer, int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {
        // Draws only the "sun" subtree, but the root holds nothing else, so this renders the whole
        // model with the caller's light, overlay and colour.
        sun.m_104306_(poseStack, vertexConsumer, packedLight, packedOverlay, red, green, blue, alpha);
    }
}
