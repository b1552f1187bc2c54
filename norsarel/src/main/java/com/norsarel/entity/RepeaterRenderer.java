/*
 * Draws Repeater entities with RepeaterModel and the one texture given in TEXTURE for every
 * instance.
 */
package com.norsarel.entity;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;

public class RepeaterRenderer extends MobRenderer<Repeater, RepeaterModel<Repeater>>{
	private static final ResourceLocation TEXTURE = new ResourceLocation("norsarel", "textures/entity/gatling_pea.png");
	public RepeaterRenderer(EntityRendererProvider.Context context) {
            // The layer under RepeaterModel.LAYER_LOCATION must be registered before this runs;
            // 0.5f is the shadow radius given to MobRenderer.
            super(context, new RepeaterModel<>(context.m_174023_(RepeaterModel.LAYER_LOCATION)), 0.5f);
    }
    @Override
    public ResourceLocation m_5478_(Repeater entity) {
        return TEXTURE;
    }

}
