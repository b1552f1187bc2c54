/*
 * Draws each cherry bomb with CherryBombModel and one fixed texture.
 */
package com.norsarel.entity;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;

public class CherryBombRenderer extends MobRenderer<CherryBomb, CherryBombModel> {
    private static final ResourceLocation TEXTURE =
            new ResourceLocation("norsarel", "textures/entity/cherry_bomb.png");

    public CherryBombRenderer(EntityRendererProvider.Context context) {
        // Builds the model from the part tree the context supplies for LAYER_LOCATION; 0.25f is
        // the shadow radius given to MobRenderer.
        super(context, new CherryBombModel(context.m_174023_(CherryBombModel.LAYER_LOCATION)), 0.25f);
    }

    @Override
    public ResourceLocation m_5478_(CherryBomb entity) {
        return TEXTURE;
    }
}
