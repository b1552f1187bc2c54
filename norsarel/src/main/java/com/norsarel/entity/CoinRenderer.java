/*
 * Draws coin entities with a CoinModel and picks a silver or gold texture by the entity's class.
 * Each frame, rendering offsets, scales and turns the pose, feeds the model the entity's age
 * blended with the partial tick, then draws it with a fixed light value. The texture lookup method
 * repeats the same class check, so both places must change together.
 */
package com.norsarel.entity;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import com.mojang.math.Axis;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.resources.ResourceLocation;

public class CoinRenderer extends EntityRenderer<Coin> {

    private static final ResourceLocation SILVER_TEXTURE = new ResourceLocation("norsarel", "textures/entity/silver_coin.png");
    private static final ResourceLocation GOLD_TEXTURE = new ResourceLocation("norsarel", "textures/entity/gold_coin.png");

    private final CoinModel model;

    public CoinRenderer(EntityRendererProvider.Context context) {
        super(context);
        // The model is baked once per renderer from the layer at CoinModel.LAYER_LOCATION and is
        // reused for every coin it draws.
        this.model = new CoinModel(context.m_174023_(CoinModel.LAYER_LOCATION));
        this.f_114477_ = 0f;
    }

    @Override
    public void m_7392_(Coin entity, float entityYaw, float partialTick, PoseStack poseStack, MultiBufferSource buffer, int packedLight) {
        // This call is matched by m_85849_ at the end of the method, and the offset, scale and
        // turn sit between the two, so keep the pair together.
        poseStack.m_85836_();
        poseStack.m_85837_(0, 1.8, 0);
        poseStack.m_85841_(1.2f, 1.2f, 1.2f);
        poseStack.m_252781_(Axis.f_252529_.m_252977_(180));
        ResourceLocation texture;
        // Only SilverCoin gets the silver texture; every other Coin, including any other subclass,
        // falls back to gold.
        if(entity instanceof SilverCoin) {
            texture = SILVER_TEXTURE;
        } else {
            texture = GOLD_TEXTURE;
        }
        // Tick count plus partial tick gives a fractional age, for example 40 ticks and 0.25
        // partial gives 40.25, so model motion driven by it advances smoothly between ticks.
        float ageLerp = entity.f_19797_ + partialTick;
        VertexConsumer vertexConsumer = buffer.m_6299_(RenderType.m_110458_(texture));
        this.model.m_6973_(entity, 0, 0, ageLerp, 0, 0);

        // Passes the constant 15728880 instead of the packedLight argument, so the coin's
        // brightness does not follow the light value it was given.
        this.model.m_7695_(poseStack, vertexConsumer, 15728880, OverlayTexture.f_118083_, 1.0F, 1.0F, 1.0F, 1.0F);

        poseStack.m_85849_();
    }

    @Override
    public ResourceLocation m_5478_(Coin entity) {
        if(entity instanceof SilverCoin) return SILVER_TEXTURE;
        return GOLD_TEXTURE;
    }
}
