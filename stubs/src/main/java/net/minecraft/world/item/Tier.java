// Stand-in for Minecraft's Tier (not the real game): a tool material.
package net.minecraft.world.item;

public interface Tier {
    /** Host: durability of tools of this tier. */
    int getUses();
}
