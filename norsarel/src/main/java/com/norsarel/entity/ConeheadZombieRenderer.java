/*
 * Supplies the client renderer for the conehead zombie: it reuses the standard zombie rendering,
 * gives it one body model and two armor models, each built from its own model layer, and always
 * draws the same texture.
 */
package com.norsarel.entity;

import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.renderer.entity.AbstractZombieRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;

public class ConeheadZombieRenderer extends AbstractZombieRenderer<ConeheadZombie, ConeheadZombieModel<ConeheadZombie>> {
    public static final ModelLayerLocation LAYER = new ModelLayerLocation(new ResourceLocation("norsarel", "conehead_zombie"), "main");
    public static final ModelLayerLocation INNER_ARMOR_LAYER = new ModelLayerLocation(new ResourceLocation("norsarel", "conehead_zombie_inner_armor"), "main");
    public static final ModelLayerLocation OUTER_ARMOR_LAYER = new ModelLayerLocation(new ResourceLocation("norsarel", "conehead_zombie_outer_armor"), "main");
    private static final ResourceLocation TEXTURE = new ResourceLocation("norsarel", "textures/entity/conehead_zombie.png");

    public ConeheadZombieRenderer(EntityRendererProvider.Context ctx) {
        // The body model is given true and both armor models false. Each model takes the part the
        // context returns for its matching layer, in the order body, inner armor, outer armor.
        super(ctx, new ConeheadZombieModel<>(ctx.m_174023_(LAYER), true), new ConeheadZombieModel<>(ctx.m_174023_(INNER_ARMOR_LAYER), false), new ConeheadZombieModel<>(ctx.m_174023_(OUTER_ARMOR_LAYER), false));
    }

    public ResourceLocation m_5478_(ConeheadZombie entity) {
        return TEXTURE;
    }
}
