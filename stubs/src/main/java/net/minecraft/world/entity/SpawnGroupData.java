// Stand-in for Minecraft's SpawnGroupData (not the real game): data shared by a group spawned together.
package net.minecraft.world.entity;

public interface SpawnGroupData {
}
