/*
 * Draws GatlingPea with a RepeaterModel baked from its layer location, a 0.5 shadow radius passed
 * to MobRenderer, and one fixed texture.
 */
package com.norsarel.entity;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;

public class GatlingPeaRenderer extends MobRenderer<GatlingPea, RepeaterModel<GatlingPea>> {
    private static final ResourceLocation TEXTURE = new ResourceLocation("norsarel", "textures/entity/gatling_pea.png");

    public GatlingPeaRenderer(EntityRendererProvider.Context context) {
        super(context, new RepeaterModel<>(context.m_174023_(RepeaterModel.LAYER_LOCATION)), 0.5F);
    }

    @Override
    public ResourceLocation m_5478_(GatlingPea entity) {
        return TEXTURE;
    }
}
