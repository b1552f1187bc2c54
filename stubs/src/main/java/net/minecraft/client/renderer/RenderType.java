// Stand-in for Minecraft's RenderType (not the real game): a named draw mode, with its texture if any.
package net.minecraft.client.renderer;

import java.util.Objects;
import net.minecraft.resources.ResourceLocation;

public abstract class RenderType {
    private final String name;
    private final ResourceLocation texture;

    protected RenderType(String name, ResourceLocation texture) {
        this.name = name;
        this.texture = texture;
    }

    /**
     * Fresh instance each call, compared by name and texture; Minecraft caches one.
     */
    public static RenderType m_110458_(ResourceLocation texture) {
        return new RenderType("entity_cutout_no_cull", texture) { };
    }

    public static RenderType m_110488_(ResourceLocation texture) {
        return new RenderType("eyes", texture) { };
    }

    public static RenderType m_110463_() {
        return new RenderType("cutout", null) { };
    }

    /** Host-internal: the texture, or null for block layers. */
    public ResourceLocation texture() {
        return texture;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof RenderType other && name.equals(other.name) && Objects.equals(texture, other.texture);
    }

    @Override
    public int hashCode() {
        return Objects.hash(name, texture);
    }

    @Override
    public String toString() {
        return name + (texture == null ? "" : "[" + texture + "]");
    }
}
