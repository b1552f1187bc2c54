/*
 * Renders snow pea entities with a model baked from SnowPeaModel.LAYER_LOCATION and one fixed
 * texture.
 */
package com.norsarel.entity;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;

public class SnowPeaRenderer extends MobRenderer<SnowPea, SnowPeaModel> {
    private static final ResourceLocation TEXTURE = new ResourceLocation("norsarel", "textures/entity/snow_pea.png");

    public SnowPeaRenderer(EntityRendererProvider.Context context) {
        // 0.3F is the shadow radius MobRenderer uses for this entity.
        super(context, new SnowPeaModel(context.m_174023_(SnowPeaModel.LAYER_LOCATION)), 0.3F);
    }

    @Override
    public ResourceLocation m_5478_(SnowPea entity) {
        // Every snow pea shares this single texture.
        return TEXTURE;
    }
}
