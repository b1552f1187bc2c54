/*
 * Draws the plain buckethead zombie with the standard zombie renderer, using one model baked from
 * each of three norsarel layers: the body, inner armor and outer armor. The models differ only in
 * the boolean passed to BucketheadZombieModel: true for the body and false for both armor models.
 */
package com.norsarel.entity;

import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.renderer.entity.AbstractZombieRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;

public class BucketheadZombieRenderer extends AbstractZombieRenderer<BucketheadZombie, BucketheadZombieModel<BucketheadZombie>> {
    public static final ModelLayerLocation LAYER = new ModelLayerLocation(
            new ResourceLocation("norsarel", "buckethead_zombie"), "main");
    public static final ModelLayerLocation INNER_ARMOR_LAYER = new ModelLayerLocation(
            new ResourceLocation("norsarel", "buckethead_zombie_inner_armor"), "main");
    public static final ModelLayerLocation OUTER_ARMOR_LAYER = new ModelLayerLocation(
            new ResourceLocation("norsarel", "buckethead_zombie_outer_armor"), "main");

    private static final ResourceLocation TEXTURE = new ResourceLocation("norsarel",
            "textures/entity/buckethead_zombie.png");

    public BucketheadZombieRenderer(EntityRendererProvider.Context context) {
        // Unlike the flag variant, no extra render layer is added here, so only the body and armor
        // models are drawn.
        super(context,
                new BucketheadZombieModel<>(context.m_174023_(LAYER), true),
                new BucketheadZombieModel<>(context.m_174023_(INNER_ARMOR_LAYER), false),
                new BucketheadZombieModel<>(context.m_174023_(OUTER_ARMOR_LAYER), false));
    }

    /**
     * The same TEXTURE is returned whatever the entity argument is.
     */
    @Override
    public ResourceLocation m_5478_(BucketheadZombie entity) {
        return TEXTURE;
    }
}
