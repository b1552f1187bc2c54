/*
 * Draws a Sun entity as a SunModel with the sun texture. Each frame it shifts the pose down 1.25,
 * advances the model's animation using the entity's age plus the partial tick, and renders at full
 * brightness.
 */
package com.norsarel.entity;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.resources.ResourceLocation;

public class SunRenderer extends EntityRenderer<Sun> {
    private static final ResourceLocation TEXTURE =
        new ResourceLocation("norsarel", "textures/entity/sun.png");

    private final SunModel model;

    public SunRenderer(EntityRendererProvider.Context context) {
        super(context);
        // Bakes the model from the layer registered under SunModel.LAYER_LOCATION.
        this.model = new SunModel(context.m_174023_(SunModel.LAYER_LOCATION));
        this.f_114477_ = 0.0f;
    }

    @Override
    public void m_7392_(Sun entity, float entityYaw, float partialTick, PoseStack poseStack, MultiBufferSource buffer, int packedLight) {
        // This push pairs with the pop at the end, so the downward shift does not leak into
        // whatever is drawn next.
        poseStack.m_85836_();
        poseStack.m_85837_(0.0, -1.25, 0.0);

        VertexConsumer vertexConsumer = buffer.m_6299_(RenderType.m_110458_(TEXTURE));
        // Age plus partialTick gives a fractional time, so the animation moves smoothly between
        // game ticks. The zero limb and head arguments are ignored by SunModel's setup.
        model.m_6973_(entity, 0.0f, 0.0f, entity.f_19797_ + partialTick, 0.0f, 0.0f);
        // 0xF000F0 packs the maximum block and sky light, so the sun is drawn fully lit whatever
        // its surroundings. The white, opaque colour leaves the texture untinted.
        model.m_7695_(poseStack, vertexConsumer, 0xF000F0, OverlayTexture.f_118083_, 1.0f, 1.0f, 1.0f, 1.0f);
        poseStack.m_85849_();
    }

    @Override
    public ResourceLocation m_5478_(Sun entity) {
        return TEXTURE;
    }
}
