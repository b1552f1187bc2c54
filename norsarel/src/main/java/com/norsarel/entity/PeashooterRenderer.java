/*
 * Renders the peashooter mob using its own model, baked from the model's layer location, and a
 * single fixed texture shared by every peashooter.
 */
package com.norsarel.entity;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;

public class PeashooterRenderer extends MobRenderer<Peashooter, PeashooterModel> {

	private static final ResourceLocation TEXTURE = new ResourceLocation("norsarel", "textures/entity/peashooter.png");

	public PeashooterRenderer(EntityRendererProvider.Context context) {
		// The third argument, 0.3, is the shadow radius that MobRenderer draws under the mob.
		super(context, new PeashooterModel(context.m_174023_(PeashooterModel.LAYER_LOCATION)), 0.3f);
	}

	@Override
	public ResourceLocation m_5478_(Peashooter peashooter) {
		return TEXTURE;
	}
}
