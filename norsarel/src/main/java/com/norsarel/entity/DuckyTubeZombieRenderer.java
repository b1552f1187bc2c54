/*
 * Client renderer for the ducky tube zombie. It builds on the standard zombie renderer with a body
 * model plus inner and outer armor models, each made from its own model layer, and uses one fixed
 * texture.
 */
package com.norsarel.entity;

import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.renderer.entity.AbstractZombieRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;

public class DuckyTubeZombieRenderer extends AbstractZombieRenderer<DuckyTubeZombie, DuckyTubeZombieModel<DuckyTubeZombie>> {
    public static final ModelLayerLocation LAYER = new ModelLayerLocation(new ResourceLocation("norsarel", "ducky_tube_zombie"), "main");
    public static final ModelLayerLocation INNER_ARMOR_LAYER = new ModelLayerLocation(new ResourceLocation("norsarel", "ducky_tube_zombie_inner_armor"), "main");
    public static final ModelLayerLocation OUTER_ARMOR_LAYER = new ModelLayerLocation(new ResourceLocation("norsarel", "ducky_tube_zombie_outer_armor"), "main");
    private static final ResourceLocation TEXTURE = new ResourceLocation("norsarel", "textures/entity/ducky_tube_zombie.png");

    public DuckyTubeZombieRenderer(EntityRendererProvider.Context ctx) {
        // Unlike the conehead renderer, these models take no flag. The order passed is body, inner
        // armor, outer armor, matching the three layer locations above.
        super(ctx, new DuckyTubeZombieModel<>(ctx.m_174023_(LAYER)), new DuckyTubeZombieModel<>(ctx.m_174023_(INNER_ARMOR_LAYER)), new DuckyTubeZombieModel<>(ctx.m_174023_(OUTER_ARMOR_LAYER)));
    }

    /**
     * Every ducky tube zombie gets this same texture, whatever its state.
     */
    public ResourceLocation m_5478_(DuckyTubeZombie entity) {
        return TEXTURE;
    }
}
