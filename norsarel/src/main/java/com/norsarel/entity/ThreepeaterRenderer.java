/*
 * Draws each Threepeater with a ThreepeaterModel baked from LAYER_LOCATION through the renderer
 * context, using one shared texture.
 */
package com.norsarel.entity;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;

public class ThreepeaterRenderer extends MobRenderer<Threepeater, ThreepeaterModel> {
    private static final ResourceLocation TEXTURE = new ResourceLocation("norsarel", "textures/entity/threepeater.png");

    public ThreepeaterRenderer(EntityRendererProvider.Context context) {
        // 0.3f goes to MobRenderer as the shadow radius.
        super(context, new ThreepeaterModel(context.m_174023_(ThreepeaterModel.LAYER_LOCATION)), 0.3f);
    }

    @Override
    public ResourceLocation m_5478_(Threepeater threepeater) {
        return TEXTURE;
    }
}
