/*
 * Renders Marigold with a SunflowerModel and no shadow, swapping to the coin texture while the
 * plant's synched production position is 5 through 9.
 */
package com.norsarel.entity;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;

public class MarigoldRenderer extends MobRenderer<Marigold, SunflowerModel<Marigold>> {
    private static final ResourceLocation TEXTURE = new ResourceLocation("norsarel", "textures/entity/marigold.png");
    private static final ResourceLocation COIN_TEXTURE = new ResourceLocation("norsarel", "textures/entity/marigold_coin.png");

    public MarigoldRenderer(EntityRendererProvider.Context context) {
        super(context, new SunflowerModel<>(context.m_174023_(SunflowerModel.LAYER_LOCATION)), 0.0F);
    }

    @Override
    public ResourceLocation m_5478_(Marigold entity) {
        // isCoinTextureActive reads synched data, so this check works on the rendering side, where
        // the production counter field is not advanced.
        if (entity.isCoinTextureActive()) {
            return COIN_TEXTURE;
        }
        return TEXTURE;
    }
}
