/*
 * Draws the pea projectile as a flat, textured square built from four hand-written vertices,
 * turned to follow the camera orientation. All transforms happen inside a pushed pose, which is
 * popped before drawing is handed to the parent renderer.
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

public class PeaRenderer extends EntityRenderer<Pea> {
    private static final ResourceLocation TEXTURE = new ResourceLocation("norsarel", "textures/item/pea.png");

    public PeaRenderer(EntityRendererProvider.Context ctx) {
        super(ctx);
    }

    @Override
    public void m_7392_(Pea pea, float entityYaw, float partialTicks, PoseStack poseStack, MultiBufferSource buffer, int packedLight) {
        // This push and the pop below must pair up, or the scale and rotations would leak into
        // whatever renders after the pea.
        poseStack.m_85836_();
        // Halves the unit quad below, so the pea is drawn 0.5 blocks across.
        poseStack.m_85841_(0.5f, 0.5f, 0.5f);
        // Applies the orientation from f_114476_.m_253208_() and then a 180-degree turn about
        // Axis.f_252436_, so the quad turns with the camera.
        poseStack.m_252781_(this.f_114476_.m_253208_());
        poseStack.m_252781_(Axis.f_252436_.m_252977_(180.0f));
        VertexConsumer buf = buffer.m_6299_(RenderType.m_110458_(TEXTURE));
        Matrix4f mat = poseStack.m_85850_().m_252922_();
        // Corners run counter-clockwise from bottom-left, with V set to 1 at the bottom so the
        // image sits upright. Each vertex gets opaque white, no overlay, the entity's packed light
        // and a +Z normal passed through the pose's normal matrix.
        buf.m_252986_(mat, -0.5f, -0.5f, 0).m_6122_(255, 255, 255, 255).m_7421_(0, 1).m_86008_(OverlayTexture.f_118083_).m_85969_(packedLight).m_252939_(poseStack.m_85850_().m_252943_(), 0, 0, 1).m_5752_();
        buf.m_252986_(mat, 0.5f, -0.5f, 0).m_6122_(255, 255, 255, 255).m_7421_(1, 1).m_86008_(OverlayTexture.f_118083_).m_85969_(packedLight).m_252939_(poseStack.m_85850_().m_252943_(), 0, 0, 1).m_5752_();
        buf.m_252986_(mat, 0.5f, 0.5f, 0).m_6122_(255, 255, 255, 255).m_7421_(1, 0).m_86008_(OverlayTexture.f_118083_).m_85969_(packedLight).m_252939_(poseStack.m_85850_().m_252943_(), 0, 0, 1).m_5752_();
        buf.m_252986_(mat, -0.5f, 0.5f, 0).m_6122_(255, 255, 255, 255).m_7421_(0, 0).m_86008_(OverlayTexture.f_118083_).m_85969_(packedLight).m_252939_(poseStack.m_85850_().m_252943_(), 0, 0, 1).m_5752_();
        // Popped before super so the parent's drawing uses the untransformed pose.
        poseStack.m_85849_();
        super.m_7392_(pea, entityYaw, partialTicks, poseStack, buffer, packedLight);
    }

    @Override
    public ResourceLocation m_5478_(Pea pea) {
        // Returns the same item texture that the quad is drawn with.
        return TEXTURE;
    }
}
