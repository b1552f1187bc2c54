// Stand-in for Minecraft's MoverType (not the real game).
package net.minecraft.world.entity;

public enum MoverType {
    /**
     * Only SELF here; the game also has player, piston and shulker movers.
     */
    SELF
}
