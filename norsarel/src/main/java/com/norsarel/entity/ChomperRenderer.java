/*
 * Renders every Chomper with ChomperModel and a single fixed texture. The model is built from the
 * baked layer registered under ChomperModel.LAYER_LOCATION.
 */
package com.norsarel.entity;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;

public class ChomperRenderer extends MobRenderer<Chomper, ChomperModel> {

    private static final ResourceLocation TEXTURE = new ResourceLocation("norsarel",
            "textures/entity/chomper.png");

    public ChomperRenderer(EntityRendererProvider.Context context) {
        // 0.5f is the shadow radius passed to MobRenderer.
        super(context, new ChomperModel(context.m_174023_(ChomperModel.LAYER_LOCATION)), 0.5f);
    }

    @Override
    public ResourceLocation m_5478_(Chomper entity) {
        // The same texture is returned whatever the entity's state.
        return TEXTURE;
    }
}
