// Stand-in for Minecraft's RenderLayerParent (not the real game): a renderer that owns render layers.
package net.minecraft.client.renderer.entity;

import net.minecraft.client.model.EntityModel;
import net.minecraft.world.entity.Entity;

public interface RenderLayerParent<T extends Entity, M extends EntityModel<T>> {
    /** Host-internal. */
    M getModel();
}
