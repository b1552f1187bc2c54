// Stand-in for Minecraft's ClipContext (not the real game): a ray from one point to another.
package net.minecraft.world.level;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.phys.Vec3;

public class ClipContext {
    private final Vec3 from;
    private final Vec3 to;

    public ClipContext(Vec3 from, Vec3 to, ClipContext.Block block, ClipContext.Fluid fluid, Entity entity) {
        // Block, fluid and entity arguments are ignored.
        this.from = from;
        this.to = to;
    }

    /** Host: start of the ray. */
    public Vec3 getFrom() {
        return from;
    }

    /** Host: end of the ray. */
    public Vec3 getTo() {
        return to;
    }

    public enum Block {
        COLLIDER
    }

    public enum Fluid {
        NONE
    }
}
