/*
 * Draws BasicZombie through the standard zombie renderer. It uses three models baked from this
 * mod's own layer locations, one for the body and one each for the inner and outer armour. A
 * single fixed texture covers every entity.
 */
package com.norsarel.entity;

import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.renderer.entity.AbstractZombieRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;

public class BasicZombieRenderer extends AbstractZombieRenderer<BasicZombie, BasicZombieModel<BasicZombie>> {

    /**
     * Each location needs a matching registered layer definition, or baking in the constructor has
     * nothing to load.
     */
    public static final ModelLayerLocation LAYER = new ModelLayerLocation(
            new ResourceLocation("norsarel", "basic_zombie"), "main");
    public static final ModelLayerLocation INNER_ARMOR_LAYER = new ModelLayerLocation(
            new ResourceLocation("norsarel", "basic_zombie_inner_armor"), "main");
    public static final ModelLayerLocation OUTER_ARMOR_LAYER = new ModelLayerLocation(
            new ResourceLocation("norsarel", "basic_zombie_outer_armor"), "main");
    private static final ResourceLocation TEXTURE = new ResourceLocation("norsarel", "textures/entity/basic_zombie.png");

    public BasicZombieRenderer(EntityRendererProvider.Context context) {
        super(context,
                new BasicZombieModel<>(context.m_174023_(LAYER)),
                new BasicZombieModel<>(context.m_174023_(INNER_ARMOR_LAYER)),
                new BasicZombieModel<>(context.m_174023_(OUTER_ARMOR_LAYER)));
    }

    /**
     * The same texture is returned regardless of the entity's state.
     */
    @Override
    public ResourceLocation m_5478_(BasicZombie entity) {
        return TEXTURE;
    }
}
