// Stand-in for Minecraft's MobSpawnType (not the real game): why a mob spawned.
package net.minecraft.world.entity;

/**
 * Only two of the game's spawn reasons exist here.
 */
public enum MobSpawnType {
    /** Host: spawned by a spawn egg. */
    SPAWN_EGG,
    /** Host: spawned by a command or the host. */
    COMMAND
}
