/*
 * Defines the cherry bomb's shape and animates it. createBodyLayer builds a part tree with a root
 * named all, which holds one flat stem plane and two branches, and each branch has a flat plane
 * and a cherry cube. The constructor then picks the named parts back out of the supplied root. On
 * each animation call every part under all goes through m_233569_ before the explode animation
 * runs, and rendering draws the whole tree through all, so children follow their parents' poses.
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

public class CherryBombModel extends HierarchicalModel<CherryBomb> {
    public static final ModelLayerLocation LAYER_LOCATION = new ModelLayerLocation(new ResourceLocation("norsarel", "cherry_bomb"), "main");
    private final ModelPart all;
    private final ModelPart part2;
    private final ModelPart cherry2;
    private final ModelPart part1;
    private final ModelPart cherry;

    /**
     * The names looked up here must match those given in createBodyLayer. The cube_r parts are not
     * kept as fields, but they still render as children of their parents.
     */
    public CherryBombModel(ModelPart root) {
        this.all = root.m_171324_("all");
        this.part2 = this.all.m_171324_("part2");
        this.cherry2 = this.part2.m_171324_("cherry2");
        this.part1 = this.all.m_171324_("part1");
        this.cherry = this.part1.m_171324_("cherry");
    }

    @Override
    public ModelPart m_142109_() {
        return this.all;
    }

    public static LayerDefinition createBodyLayer() {
        MeshDefinition meshdefinition = new MeshDefinition();
        PartDefinition partdefinition = meshdefinition.m_171576_();

        // Every pose below is relative to its parent, so part1's offset of about 0.17, 0.07 is
        // added on top of this root pivot.
        PartDefinition all = partdefinition.m_171599_("all", CubeListBuilder.m_171558_(), PartPose.m_171419_(0.8925F, 14.5834F, 0.0F));

        // Rotations are in radians: 0.48 is about 27.5 degrees around z, -0.3491 below is about
        // -20 and 0.829 is about 47.5. The stem cubes have zero depth, so they show as flat
        // planes.
        PartDefinition cube_r1 = all.m_171599_("cube_r1", CubeListBuilder.m_171558_().m_171514_(6, 20).m_171488_(-1.0F, -1.5F, 0.0F, 2.0F, 3.0F, 0.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.8075F, -0.9834F, 0.0F, 0.0F, 0.0F, 0.48F));

        PartDefinition part2 = all.m_171599_("part2", CubeListBuilder.m_171558_(), PartPose.m_171419_(0.0F, 0.0F, 0.0F));

        PartDefinition cube_r2 = part2.m_171599_("cube_r2", CubeListBuilder.m_171558_().m_171514_(20, 0).m_171488_(-1.5F, 0.0F, 0.5F, 3.0F, 6.0F, 0.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, 0.0F, -0.525F, 0.0F, 0.0F, -0.3491F));

        // The negative deformation shrinks this 5 by 5 by 5 cube by 0.15 on each side, so it is
        // slightly smaller than the other cherry.
        PartDefinition cherry2 = part2.m_171599_("cherry2", CubeListBuilder.m_171558_().m_171514_(0, 10).m_171488_(-2.5F, -2.5F, -2.5F, 5.0F, 5.0F, 5.0F, new CubeDeformation(-0.15F)), PartPose.m_171419_(2.6075F, 6.9166F, 0.0F));

        PartDefinition part1 = all.m_171599_("part1", CubeListBuilder.m_171558_(), PartPose.m_171419_(0.1739F, 0.0704F, 0.0F));

        PartDefinition cube_r3 = part1.m_171599_("cube_r3", CubeListBuilder.m_171558_().m_171514_(0, 20).m_171488_(-1.5F, -0.1F, 0.5F, 3.0F, 7.0F, 0.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, 0.0F, -0.475F, 0.0F, 0.0F, 0.829F));

        PartDefinition cherry = part1.m_171599_("cherry", CubeListBuilder.m_171558_().m_171514_(0, 0).m_171488_(-3.0F, -2.0F, -2.0F, 5.0F, 5.0F, 5.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(-4.7664F, 6.3462F, -0.5F));
        // The texture offsets used above, such as 20,0 with a 3 by 6 face, have to fit inside this
        // 32 by 32 sheet.
        return LayerDefinition.m_171565_(meshdefinition, 32, 32);
    }

    @Override
    public void m_6973_(CherryBomb entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw,
            float headPitch) {
        // m_233569_ is applied to every part under all first, so the explode animation for
        // ageInTicks starts from those poses on every call.
        this.all.m_171331_().forEach(ModelPart::m_233569_);
        this.m_233381_(entity.getExplodeAnimationState(), CherryBombAnimation.explode, ageInTicks);

    }

    @Override
    public void m_7695_(PoseStack poseStack, VertexConsumer vertexConsumer, int packedLight, int packedOverlay, float red,
            float green, float blue, float alpha) {
        all.m_104306_(poseStack, vertexConsumer, packedLight, packedOverlay, red, green, blue, alpha);
    }
}
