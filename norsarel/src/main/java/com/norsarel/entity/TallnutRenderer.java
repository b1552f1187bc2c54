/*
 * Draws the tallnut with TallnutModel, picks one of three textures from the value of m_21223_, and
 * scales the model by 1.5 before drawing.
 */
package com.norsarel.entity;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;

public class TallnutRenderer extends MobRenderer<Tallnut, TallnutModel> {
    private static final ResourceLocation TEXTURE = new ResourceLocation("norsarel", "textures/entity/tallnut.png");
    private static final ResourceLocation TEXTURE_DAMAGED = new ResourceLocation("norsarel", "textures/entity/tallnut_damaged.png");
    private static final ResourceLocation TEXTURE_VERY_DAMAGED = new ResourceLocation("norsarel", "textures/entity/tallnut_very_damaged.png");

    public TallnutRenderer(EntityRendererProvider.Context context) {
        // 0.3f is the shadow radius passed to MobRenderer.
        super(context, new TallnutModel(context.m_174023_(TallnutModel.LAYER_LOCATION)), 0.3f);
    }

    @Override
    public ResourceLocation m_5478_(Tallnut entity) {
        float health = entity.m_21223_();
        // Both checks are strict: 100 gives TEXTURE, exactly 80 already gives TEXTURE_DAMAGED, and
        // exactly 40 or anything lower, including 0, gives TEXTURE_VERY_DAMAGED.
        if (health > 80.0F) {
            return TEXTURE;
        } else if (health > 40.0F) {
            return TEXTURE_DAMAGED;
        } else {
            return TEXTURE_VERY_DAMAGED;
        }
    }
    
    @Override
	protected void m_7546_(Tallnut tallnut, PoseStack poseStack, float partialTicks) {
		// A uniform 1.5 on all three axes, applied to the pose stack before the model is drawn.
		poseStack.m_85841_(1.5F, 1.5F, 1.5F);
	}
}
