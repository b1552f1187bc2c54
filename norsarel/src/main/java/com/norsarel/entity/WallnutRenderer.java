/*
 * Draws the walnut entity with WallnutModel, swapping between three textures as its health drops
 * and enlarging it by half.
 */
package com.norsarel.entity;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;

public class WallnutRenderer extends MobRenderer<Wallnut, WallnutModel> {

    private static final ResourceLocation TEXTURE = new ResourceLocation("norsarel", "textures/entity/wallnut.png");
    private static final ResourceLocation TEXTURE_DAMAGED = new ResourceLocation("norsarel", "textures/entity/wallnut_damaged.png");
    private static final ResourceLocation TEXTURE_VERY_DAMAGED = new ResourceLocation("norsarel", "textures/entity/wallnut_very_damaged.png");

    public WallnutRenderer(EntityRendererProvider.Context context) {
        // The 0.3 is the shadow radius.
        super(context, new WallnutModel(context.m_174023_(WallnutModel.LAYER_LOCATION)), 0.3f);
    }

    @Override
    public ResourceLocation m_5478_(Wallnut entity) {
        // Uses the same >40 and >20 cut-offs as the model's idle animation choice, so texture and
        // animation change together; for example, 35 health gives the damaged texture.
        float health = entity.m_21223_();
        if (health > 40.0f) {
            return TEXTURE;
        } else if (health > 20.0f) {
            return TEXTURE_DAMAGED;
        } else {
            return TEXTURE_VERY_DAMAGED;
        }
    }

    @Override
    protected void m_7546_(Wallnut entity, PoseStack poseStack, float partialTickTime) {
        float scaleFactor = 1.5f;
        // Scales uniformly, so the 10-unit-wide body draws 15 units wide.
        poseStack.m_85841_(scaleFactor, scaleFactor, scaleFactor);
    }
}
