// Stand-in for Minecraft's Heightmap (not the real game): only the heightmap kind the mod names.
package net.minecraft.world.level.levelgen;

public class Heightmap {
    public enum Types {
        /**
         * Holds only one of the game's heightmap types.
         */
        MOTION_BLOCKING_NO_LEAVES
    }
}
