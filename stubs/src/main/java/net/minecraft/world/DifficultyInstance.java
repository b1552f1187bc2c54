// Stand-in for Minecraft's DifficultyInstance (not the real game): the local difficulty passed to finalizeSpawn.
package net.minecraft.world;

public class DifficultyInstance {
    /** Host: normal difficulty. */
    public DifficultyInstance() {
    }
}
