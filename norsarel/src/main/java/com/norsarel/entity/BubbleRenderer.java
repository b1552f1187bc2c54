/*
 * Draws a Bubble as a flat, camera-facing square textured with one frame of an animated strip,
 * choosing the frame from the entity's tick count. The render method saves the pose, turns it
 * toward the camera, shrinks it and emits four vertices. It then restores the pose before letting
 * the parent draw anything it adds.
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

import org.joml.Matrix3f;
import org.joml.Matrix4f;

public class BubbleRenderer extends EntityRenderer<Bubble> {
    private static final ResourceLocation TEXTURE = new ResourceLocation("norsarel", "textures/mob_effect/bubble.png");
    private static final int FRAME_COUNT = 9;

    public BubbleRenderer(EntityRendererProvider.Context ctx) {
        super(ctx);
    }

    @Override
    public void m_7392_(Bubble entity, float entityYaw, float partialTick, PoseStack poseStack, MultiBufferSource buffer, int packedLight) {
        poseStack.m_85836_();
        // Applying the camera orientation keeps the quad facing the viewer from any angle.
        poseStack.m_252781_(f_114476_.m_253208_());

        // The quad spans -0.5 to 0.5, so after this scale it is 0.35 blocks across.
        float scale = 0.35F;
        poseStack.m_85841_(scale, scale, scale);

        // Texture is a vertical strip of frames, advanced every 2 ticks
        int frame = Math.min(FRAME_COUNT - 1, entity.f_19797_ / 2);
        // Example: at tick 7 the frame is 7 / 2 = 3, so v runs from 3/9 ≈ 0.333 to 4/9 ≈ 0.444.
        // From tick 16 on, the min keeps the frame at 8, the last one, with v from 8/9 to 1.
        float v0 = frame / (float) FRAME_COUNT;
        float v1 = (frame + 1) / (float) FRAME_COUNT;

        VertexConsumer vc = buffer.m_6299_(RenderType.m_110458_(TEXTURE));
        PoseStack.Pose pose = poseStack.m_85850_();
        Matrix4f matrix = pose.m_252922_();
        Matrix3f normal = pose.m_252943_();

        float half = 0.5F;
        // Corners are emitted bottom-left, top-left, top-right, bottom-right. The bottom corners
        // take v1 and the top corners take v0, so the frame is drawn the right way up. Each corner
        // is opaque white with no overlay, the given light and a +z normal.
        vc.m_252986_(matrix, -half, -half, 0.0F).m_6122_(255, 255, 255, 255).m_7421_(0.0F, v1).m_86008_(OverlayTexture.f_118083_).m_85969_(packedLight).m_252939_(normal, 0.0F, 0.0F, 1.0F).m_5752_();
        vc.m_252986_(matrix, -half, half, 0.0F).m_6122_(255, 255, 255, 255).m_7421_(0.0F, v0).m_86008_(OverlayTexture.f_118083_).m_85969_(packedLight).m_252939_(normal, 0.0F, 0.0F, 1.0F).m_5752_();
        vc.m_252986_(matrix, half, half, 0.0F).m_6122_(255, 255, 255, 255).m_7421_(1.0F, v0).m_86008_(OverlayTexture.f_118083_).m_85969_(packedLight).m_252939_(normal, 0.0F, 0.0F, 1.0F).m_5752_();
        vc.m_252986_(matrix, half, -half, 0.0F).m_6122_(255, 255, 255, 255).m_7421_(1.0F, v1).m_86008_(OverlayTexture.f_118083_).m_85969_(packedLight).m_252939_(normal, 0.0F, 0.0F, 1.0F).m_5752_();

        // Popping before super keeps the rotation and scale off whatever the parent draws.
        poseStack.m_85849_();
        super.m_7392_(entity, entityYaw, partialTick, poseStack, buffer, packedLight);
    }

    @Override
    public ResourceLocation m_5478_(Bubble entity) {
        return TEXTURE;
    }
}
