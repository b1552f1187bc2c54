/*
 * Draws the frost pea projectile as one flat textured square that turns to face the camera each
 * frame, using the pea's item image. The base renderer then draws its usual extras.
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

import org.joml.Matrix4f;

public class FrostPeaRenderer extends EntityRenderer<FrostPea> {
    private static final ResourceLocation TEXTURE = new ResourceLocation("norsarel", "textures/item/frost_pea.png");

    public FrostPeaRenderer(EntityRendererProvider.Context context) {
        super(context);
    }

    @Override
    public void m_7392_(FrostPea pea, float entityYaw, float partialTicks, PoseStack poseStack, MultiBufferSource buffer, int packedLight) {
        // Pushes a pose so the scale and rotations below affect only this quad. The matching pop
        // comes before the base call.
        poseStack.m_85836_();
        // The quad spans -0.5 to 0.5 on each axis, so halving it makes the sprite half a block
        // wide: the corner (0.5, 0.5) lands at (0.25, 0.25).
        poseStack.m_85841_(0.5F, 0.5F, 0.5F);
        poseStack.m_252781_(f_114476_.m_253208_());
        // The camera rotation turns the quad toward the viewer. The extra 180-degree turn about
        // the vertical axis reverses which face points at the camera.
        poseStack.m_252781_(Axis.f_252436_.m_252977_(180.0F));

        VertexConsumer vertexConsumer = buffer.m_6299_(RenderType.m_110458_(TEXTURE));
        Matrix4f matrix = poseStack.m_85850_().m_252922_();

        // The corners go round the square in order. v is 1 on the bottom edge and 0 on the top, so
        // the image stands upright, drawn in full white with no overlay, the given light and a
        // normal along +z.
        vertexConsumer.m_252986_(matrix, -0.5F, -0.5F, 0.0F).m_6122_(255, 255, 255, 255).m_7421_(0.0F, 1.0F).m_86008_(OverlayTexture.f_118083_).m_85969_(packedLight).m_252939_(poseStack.m_85850_().m_252943_(), 0.0F, 0.0F, 1.0F).m_5752_();
        vertexConsumer.m_252986_(matrix, 0.5F, -0.5F, 0.0F).m_6122_(255, 255, 255, 255).m_7421_(1.0F, 1.0F).m_86008_(OverlayTexture.f_118083_).m_85969_(packedLight).m_252939_(poseStack.m_85850_().m_252943_(), 0.0F, 0.0F, 1.0F).m_5752_();
        vertexConsumer.m_252986_(matrix, 0.5F, 0.5F, 0.0F).m_6122_(255, 255, 255, 255).m_7421_(1.0F, 0.0F).m_86008_(OverlayTexture.f_118083_).m_85969_(packedLight).m_252939_(poseStack.m_85850_().m_252943_(), 0.0F, 0.0F, 1.0F).m_5752_();
        vertexConsumer.m_252986_(matrix, -0.5F, 0.5F, 0.0F).m_6122_(255, 255, 255, 255).m_7421_(0.0F, 0.0F).m_86008_(OverlayTexture.f_118083_).m_85969_(packedLight).m_252939_(poseStack.m_85850_().m_252943_(), 0.0F, 0.0F, 1.0F).m_5752_();

        poseStack.m_85849_();
        super.m_7392_(pea, entityYaw, partialTicks, poseStack, buffer, packedLight);
    }

    @Override
    public ResourceLocation m_5478_(FrostPea pea) {
        return TEXTURE;
    }
}
