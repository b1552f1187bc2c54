// Stand-in for Minecraft's CollisionContext (not the real game): who asks for a block shape.
package net.minecraft.world.phys.shapes;

public interface CollisionContext {
    /** Host: a context with no entity. */
    static CollisionContext empty() {
        // Makes a new context per call; the game returns one shared instance.
        return new CollisionContext() {
        };
    }
}
