// Stand-in for Minecraft's EntityRenderers (not the real game): the entity type to renderer provider map.
package net.minecraft.client.renderer.entity;

import host.client.ClientRegistries;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;

public class EntityRenderers {

    public static <T extends Entity> void m_174036_(EntityType<? extends T> type, EntityRendererProvider<T> provider) {
        ClientRegistries.RENDERERS.put(type, provider);
    }
}
