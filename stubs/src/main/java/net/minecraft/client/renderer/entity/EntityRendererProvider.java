// Stand-in for Minecraft's EntityRendererProvider (not the real game): builds a renderer from a context.
package net.minecraft.client.renderer.entity;

import host.client.ClientRegistries;
import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.world.entity.Entity;

@FunctionalInterface
public interface EntityRendererProvider<T extends Entity> {
    EntityRenderer<T> create(Context context);

    /**
     * Holds only the dispatcher, while Minecraft's context also carries the item and block
     * renderers, resource manager, model set and font.
     */
    class Context {
        private final EntityRenderDispatcher dispatcher;

        /** Host-internal. */
        public Context(EntityRenderDispatcher dispatcher) {
            this.dispatcher = dispatcher;
        }

        /** Host-internal. */
        public EntityRenderDispatcher dispatcher() {
            return dispatcher;
        }

        public ModelPart m_174023_(ModelLayerLocation location) {
            LayerDefinition layer = ClientRegistries.LAYERS.get(location);
            if (layer == null) {
                throw new IllegalArgumentException("No model for layer " + location);
            }
            return layer.bakeRoot();
        }
    }
}
