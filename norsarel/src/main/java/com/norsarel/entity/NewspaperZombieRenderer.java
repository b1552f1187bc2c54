/*
 * Renders the newspaper zombie with a single texture, using three instances of the same model
 * class. The main body model includes the newspaper, and the inner and outer armor models have it
 * disabled.
 */
package com.norsarel.entity;

import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.renderer.entity.AbstractZombieRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;

public class NewspaperZombieRenderer extends AbstractZombieRenderer<NewspaperZombie, NewspaperZombieModel<NewspaperZombie>> {
    /**
     * Each layer id lives under the norsarel namespace and is baked separately in the constructor.
     */
    public static final ModelLayerLocation LAYER = new ModelLayerLocation(new ResourceLocation("norsarel", "newspaper_zombie"), "main");
    public static final ModelLayerLocation INNER_ARMOR_LAYER = new ModelLayerLocation(new ResourceLocation("norsarel", "newspaper_zombie_inner_armor"), "main");
    public static final ModelLayerLocation OUTER_ARMOR_LAYER = new ModelLayerLocation(new ResourceLocation("norsarel", "newspaper_zombie_outer_armor"), "main");

    private static final ResourceLocation TEXTURE = new ResourceLocation("norsarel", "textures/entity/newspaper_zombie.png");

    public NewspaperZombieRenderer(EntityRendererProvider.Context context) {
        // Only the main model passes true; the armor models pass false, so armor never draws a
        // newspaper.
        super(context, new NewspaperZombieModel<>(context.m_174023_(LAYER), true), new NewspaperZombieModel<>(context.m_174023_(INNER_ARMOR_LAYER), false), new NewspaperZombieModel<>(context.m_174023_(OUTER_ARMOR_LAYER), false));
    }

    @Override
    public ResourceLocation m_5478_(NewspaperZombie entity) {
        // Every entity gets the same texture regardless of its state.
        return TEXTURE;
    }
}
