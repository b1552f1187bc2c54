// Stand-in for Minecraft's CubeListBuilder (not the real game): boxes with texture offsets.
package net.minecraft.client.model.geom.builders;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.client.model.geom.ModelPart;

public class CubeListBuilder {
    private final List<CubeDef> cubes = new ArrayList<>();
    private int u;
    private int v;
    private boolean mirror;

    public static CubeListBuilder m_171558_() {
        return new CubeListBuilder();
    }

    public CubeListBuilder m_171514_(int u, int v) {
        this.u = u;
        this.v = v;
        return this;
    }

    public CubeListBuilder m_171480_() {
        return m_171555_(true);
    }

    public CubeListBuilder m_171555_(boolean mirror) {
        this.mirror = mirror;
        return this;
    }

    public CubeListBuilder m_171481_(float x, float y, float z, float w, float h, float d) {
        return m_171488_(x, y, z, w, h, d, CubeDeformation.f_171458_);
    }

    public CubeListBuilder m_171488_(float x, float y, float z, float w, float h, float d, CubeDeformation deformation) {
        // This stub takes only the single grow value, so a box grows equally on every axis;
        // Minecraft's deformation can grow each axis by its own amount.
        cubes.add(new CubeDef(x, y, z, w, h, d, deformation.grow, u, v, mirror));
        return this;
    }

    /** Host-internal. */
    List<ModelPart.Cube> bake(int texWidth, int texHeight) {
        List<ModelPart.Cube> baked = new ArrayList<>();
        for (CubeDef c : cubes) {
            baked.add(new ModelPart.Cube(c.x, c.y, c.z, c.w, c.h, c.d, c.grow, c.u, c.v, c.mirror, texWidth, texHeight));
        }
        return baked;
    }

    private record CubeDef(float x, float y, float z, float w, float h, float d, float grow,
                           int u, int v, boolean mirror) {
    }
}
