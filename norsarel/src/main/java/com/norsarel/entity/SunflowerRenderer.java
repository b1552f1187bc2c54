/*
 * Renders Sunflower through the shared SunflowerModel and swaps to a second texture during the
 * part of a production phase when the Sun appears.
 */
package com.norsarel.entity;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;

public class SunflowerRenderer extends MobRenderer<Sunflower, SunflowerModel<Sunflower>>  {
    private static final ResourceLocation TEXTURE = 
        new ResourceLocation("norsarel", "textures/entity/sunflower.png");
    private static final ResourceLocation SUN_TEXTURE =
        new ResourceLocation("norsarel", "textures/entity/sunflower_sun.png");

    public SunflowerRenderer(EntityRendererProvider.Context context) {
        super(context, new SunflowerModel<>(context.m_174023_(SunflowerModel.LAYER_LOCATION)), 0f);
    }

    @Override
    public ResourceLocation m_5478_(Sunflower entity) {
        // Follows the synced counter through isSunTextureActive, so the swap starts at
        // SUN_SPAWN_TICK, the tick on which the server spawns the Sun, and ends when the phase
        // resets to 0.
        if (entity.isSunTextureActive()) {
            return SUN_TEXTURE;
        }
        return TEXTURE;
    }
}
