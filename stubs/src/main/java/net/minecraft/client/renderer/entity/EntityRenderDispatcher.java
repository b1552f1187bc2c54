// Stand-in for Minecraft's EntityRenderDispatcher (not the real game): builds renderers and renders entities.
package net.minecraft.client.renderer.entity;

import com.mojang.blaze3d.vertex.PoseStack;
import host.client.ClientRegistries;
import java.util.LinkedHashMap;
import java.util.Map;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import org.joml.Quaternionf;

public class EntityRenderDispatcher {
    /** Host-internal: the camera's orientation. */
    public final Quaternionf cameraOrientation = new Quaternionf();
    private final Map<EntityType<?>, EntityRenderer<?>> renderers = new LinkedHashMap<>();

    public Quaternionf m_253208_() {
        return cameraOrientation;
    }

    /** Host-internal: builds a renderer for every registered provider (bakes their model layers). */
    public Map<EntityType<?>, EntityRenderer<?>> createRenderers() {
        renderers.clear();
        EntityRendererProvider.Context context = new EntityRendererProvider.Context(this);
        for (Map.Entry<EntityType<?>, EntityRendererProvider<?>> e : ClientRegistries.RENDERERS.entrySet()) {
            renderers.put(e.getKey(), e.getValue().create(context));
        }
        return renderers;
    }

    /** Host-internal. */
    @SuppressWarnings("unchecked")
    public <T extends Entity> EntityRenderer<T> getRenderer(T entity) {
        EntityRenderer<?> renderer = renderers.get(entity.m_6095_());
        // Throws for an unregistered type; Minecraft returns null.
        if (renderer == null) {
            throw new IllegalStateException("No renderer for " + entity.m_6095_());
        }
        return (EntityRenderer<T>) renderer;
    }

    /** Host-internal: renders one entity with its renderer. */
    public <T extends Entity> void render(T entity, float partialTick, PoseStack poseStack,
                                          MultiBufferSource buffers, int light) {
        // Skips Minecraft's translation, shadows and fire.
        getRenderer(entity).m_7392_(entity, entity.m_146908_(), partialTick, poseStack, buffers, light);
    }
}
