/*
 * Renders the football zombie through AbstractZombieRenderer. It supplies one main model and two
 * armour models of the same class, each baked from its own layer location, and returns a single
 * fixed texture for every entity.
 */
package com.norsarel.entity;

import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.renderer.entity.AbstractZombieRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;

public class FootballZombieRenderer extends AbstractZombieRenderer<FootballZombie, FootballZombieModel<FootballZombie>> {
    public static final ModelLayerLocation LAYER = new ModelLayerLocation(
            new ResourceLocation("norsarel", "football_zombie"),
            "main"
    );
    /**
     * Two armour locations separate from LAYER give each armour model its own baked layer.
     */
    public static final ModelLayerLocation INNER_ARMOR_LAYER = new ModelLayerLocation(
            new ResourceLocation("norsarel", "football_zombie_inner_armor"),
            "main"
    );
    public static final ModelLayerLocation OUTER_ARMOR_LAYER = new ModelLayerLocation(
            new ResourceLocation("norsarel", "football_zombie_outer_armor"),
            "main"
    );
    private static final ResourceLocation TEXTURE = new ResourceLocation(
            "norsarel",
            "textures/entity/football_zombie.png"
    );

    public FootballZombieRenderer(EntityRendererProvider.Context context) {
        // All three locations are looked up through the context when the renderer is built. Only
        // the main model gets true; both armour models get false.
        super(
                context,
                new FootballZombieModel<>(context.m_174023_(LAYER), true),
                new FootballZombieModel<>(context.m_174023_(INNER_ARMOR_LAYER), false),
                new FootballZombieModel<>(context.m_174023_(OUTER_ARMOR_LAYER), false)
        );
    }

    /**
     * Every football zombie gets the same texture, and the argument is never consulted.
     */
    @Override
    public ResourceLocation m_5478_(FootballZombie zombie) {
        return TEXTURE;
    }
}
