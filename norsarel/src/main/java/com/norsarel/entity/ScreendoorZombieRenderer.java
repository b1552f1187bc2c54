/*
 * Draws the screendoor zombie with one fixed texture, using three instances of the same model
 * class baked from three separate layer locations. The main body model shows the door, while the
 * inner and outer armor models are built with the door turned off so it is not drawn a second time
 * along with the armor.
 */
package com.norsarel.entity;

import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.renderer.entity.AbstractZombieRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;

public class ScreendoorZombieRenderer extends AbstractZombieRenderer<ScreendoorZombie, ScreendoorZombieModel<ScreendoorZombie>> {
    public static final ModelLayerLocation LAYER = new ModelLayerLocation(new ResourceLocation("norsarel",
            "screendoor_zombie"), "main");
    public static final ModelLayerLocation INNER_ARMOR_LAYER = new ModelLayerLocation(new ResourceLocation("norsarel",
            "screendoor_zombie_inner_armor"), "main");
    public static final ModelLayerLocation OUTER_ARMOR_LAYER = new ModelLayerLocation(new ResourceLocation("norsarel",
            "screendoor_zombie_outer_armor"), "main");
    private static final ResourceLocation TEXTURE = new ResourceLocation("norsarel",
            "textures/entity/screendoor_zombie.png");
    public ScreendoorZombieRenderer(EntityRendererProvider.Context context) {
        // The models are passed in the order body, inner armor, outer armor, and only the first
        // gets true for its door flag.
        super(context, new ScreendoorZombieModel<>(context.m_174023_(LAYER), true),
                new ScreendoorZombieModel<>(context.m_174023_(INNER_ARMOR_LAYER), false),
                new ScreendoorZombieModel<>(context.m_174023_(OUTER_ARMOR_LAYER), false));
    }
    @Override
    public ResourceLocation m_5478_(ScreendoorZombie entity) {
        // Every screendoor zombie uses this texture, whatever its state.
        return TEXTURE;
    }
}
