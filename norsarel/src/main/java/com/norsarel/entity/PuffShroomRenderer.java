/*
 * Draws the puff shroom with PuffShroomModel and picks a sleep texture whenever the entity reports
 * being asleep. After the normal mob render, it passes the same pose stack, buffers and light to
 * MushroomSleepZRenderer, so the extra effect is drawn in the entity's frame.
 */
package com.norsarel.entity;

import com.mojang.blaze3d.vertex.PoseStack;
import com.norsarel.client.renderer.MushroomSleepZRenderer;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;

public class PuffShroomRenderer extends MobRenderer<PuffShroom, PuffShroomModel> {

    private static final ResourceLocation TEXTURE =
        new ResourceLocation("norsarel", "textures/entity/puff_shroom.png");
    private static final ResourceLocation SLEEP_TEXTURE =
        new ResourceLocation("norsarel", "textures/entity/puff_shroom_sleep.png");

    public PuffShroomRenderer(EntityRendererProvider.Context ctx) {
        // The model is built from the layer registered under PuffShroomModel.LAYER_LOCATION, and
        // 0.2F is the shadow radius MobRenderer takes.
        super(ctx, new PuffShroomModel(ctx.m_174023_(PuffShroomModel.LAYER_LOCATION)), 0.2F);
    }

    @Override
    public ResourceLocation m_5478_(PuffShroom entity) {
        // Re-checked on every call, so the texture follows the sleep state from frame to frame.
        return entity.isAsleep() ? SLEEP_TEXTURE : TEXTURE;
    }

    @Override
    public void m_7392_(PuffShroom entity, float entityYaw, float partialTick,
                       PoseStack poseStack, MultiBufferSource buffer, int packedLight) {
        super.m_7392_(entity, entityYaw, partialTick, poseStack, buffer, packedLight);
        // Called after super, so it uses the pose stack as the mob render leaves it.
        MushroomSleepZRenderer.render(entity, partialTick, poseStack, buffer, packedLight);
    }
}
