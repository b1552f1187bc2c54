// Stand-in for Minecraft's SimpleWaterloggedBlock (not the real game): marks a block that can hold water.
package net.minecraft.world.level.block;

/**
 * Empty here; the game's interface adds default methods that take and place water.
 */
public interface SimpleWaterloggedBlock {
}
