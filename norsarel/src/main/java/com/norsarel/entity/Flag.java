package com.norsarel.entity;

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
import net.minecraft.world.entity.Entity;

/**
 * Flag held by the flag zombies. The renderers draw it in the right arm's space, so its cubes are
 * placed relative to the arm: the pole runs along the arm's z axis through the hand, which stands
 * it upright while the zombie holds its arms out.
 */
public class Flag<T extends Entity> extends HierarchicalModel<T> {
    /**
     * The flag renderer bakes this location in its constructor, so createBodyLayer must be
     * registered under it first.
     */
    public static final ModelLayerLocation LAYER_LOCATION = new ModelLayerLocation(new ResourceLocation("norsarel", "flag"), "main");
    private final ModelPart root;

    public Flag(ModelPart root) {
        this.root = root;
    }

    @Override
    public ModelPart m_142109_() {
        return this.root;
    }

    /**
     * The pole spans x -1.5 to -0.5 and z -20 to 4. The cloth's inner edge at x -1.5 meets the
     * pole along z -20 to -13, at the pole's centre height y 9.
     */
    public static LayerDefinition createBodyLayer() {
        MeshDefinition meshdefinition = new MeshDefinition();
        PartDefinition partdefinition = meshdefinition.m_171576_();

        // An empty grouping part at the origin. Pole and cloth are its children, so they share one
        // transform.
        PartDefinition flag = partdefinition.m_171599_("flag", CubeListBuilder.m_171558_(), PartPose.m_171419_(0.0F, 0.0F, 0.0F));

        // A 24-long pole through the hand at y 9, reaching 20 past it on the upper side.
        flag.m_171599_("pole", CubeListBuilder.m_171558_().m_171514_(0, 0).m_171488_(-1.5F, 8.5F, -20.0F, 1.0F, 1.0F, 24.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(0.0F, 0.0F, 0.0F));

        // Zero-thickness cloth, 10 by 7, hanging from the top of the pole on the outer side.
        flag.m_171599_("cloth", CubeListBuilder.m_171558_().m_171514_(0, 25).m_171488_(-11.5F, 9.0F, -20.0F, 10.0F, 0.0F, 7.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(0.0F, 0.0F, 0.0F));

        // The 1x1x24 pole needs 2*(1+24)=50 by 24+1=25 texels from (0,0), so the cloth starts at
        // row 25. The cloth needs 2*(10+7)=34 by 7 texels.
        return LayerDefinition.m_171565_(meshdefinition, 64, 64);
    }

    @Override
    public void m_6973_(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
        // The flag is rigid; it moves with the arm through the renderer's pose stack.
    }
}
