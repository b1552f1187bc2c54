/*
 * Draws PoleVaulterZombie with its own model, baked from the LAYER key, and one fixed texture,
 * with a shadow radius of 0.5.
 */
package com.norsarel.entity;

import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;

public class PoleVaulterZombieRenderer extends MobRenderer<PoleVaulterZombie, PoleVaulterZombieModel<PoleVaulterZombie>> {

    /**
     * Layer key pairing the norsarel pole_vaulter_zombie id with the main layer; the constructor
     * bakes the model from it.
     */
    public static final ModelLayerLocation LAYER = new ModelLayerLocation(
            new ResourceLocation("norsarel", "pole_vaulter_zombie"), "main"
    );

    private static final ResourceLocation TEXTURE = new ResourceLocation(
            "norsarel", "textures/entity/pole_vaulter_zombie.png"
    );

    public PoleVaulterZombieRenderer(EntityRendererProvider.Context context) {
        super(context, new PoleVaulterZombieModel<>(context.m_174023_(LAYER)), 0.5f);
    }

    @Override
    public ResourceLocation m_5478_(PoleVaulterZombie entity) {
        return TEXTURE;
    }
}
