/*
 * Draws the potato mine with a texture that switches between red and gray in blocks of 20 of the
 * entity's f_19797_ count. During the red blocks, GlowLayer adds a second pass of the same model
 * with a glow texture at full light. Both the main texture choice and GlowLayer read isActive, so
 * they stay in step.
 */
package com.norsarel.entity;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.client.renderer.entity.RenderLayerParent;
import net.minecraft.client.renderer.entity.layers.RenderLayer;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.resources.ResourceLocation;

public class PotatoMineRenderer extends MobRenderer<PotatoMine, PotatoMineModel> {
	private static final ResourceLocation RED_TEXTURE = new ResourceLocation("norsarel", "textures/entity/potato_mine_red.png");
	private static final ResourceLocation GRAY_TEXTURE = new ResourceLocation("norsarel", "textures/entity/potato_mine_gray.png");
	private static final ResourceLocation GLOW_TEXTURE = new ResourceLocation("norsarel", "textures/entity/potato_mine_glow.png");

	public PotatoMineRenderer(EntityRendererProvider.Context context) {
		// 0.3F is the shadow radius. The model is baked from PotatoMineModel.LAYER_LOCATION, so
		// that layer must hold the part names the model constructor looks up.
		super(context, new PotatoMineModel(context.m_174023_(PotatoMineModel.LAYER_LOCATION)), 0.3F);
		this.m_115326_(new GlowLayer(this));
	}

	private static boolean isActive(PotatoMine entity) {
		// Integer division groups f_19797_ into blocks of 20. Values 0 to 19 give 0 (active), 20
		// to 39 give 1 (inactive), and 40 to 59 are active again.
		return (entity.f_19797_ / 20) % 2 == 0;
	}

	@Override
	public ResourceLocation m_5478_(PotatoMine entity) {
		return isActive(entity) ? RED_TEXTURE : GRAY_TEXTURE;
	}

	private static class GlowLayer extends RenderLayer<PotatoMine, PotatoMineModel> {
		public GlowLayer(RenderLayerParent<PotatoMine, PotatoMineModel> parent) {
			super(parent);
		}

		@Override
		public void m_6494_(PoseStack poseStack, MultiBufferSource buffer, int packedLight,
				PotatoMine entity, float limbSwing, float limbSwingAmount,
				float partialTick, float ageInTicks, float netHeadYaw, float headPitch) {

			// In inactive blocks only the gray base texture is drawn, with no glow pass.
			if (!PotatoMineRenderer.isActive(entity)) {
				return;
			}

			VertexConsumer vertexConsumer = buffer.m_6299_(RenderType.m_110488_(GLOW_TEXTURE));
			this.m_117386_().m_7695_(
					poseStack,
					vertexConsumer,
					15728880, // Always fullbright
					OverlayTexture.f_118083_,
					1.0F, 1.0F, 1.0F, 1.0F);
		}
	}
}
