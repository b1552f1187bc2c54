// Stand-in for Minecraft's Tag (not the real game): a value that a CompoundTag holds.
package net.minecraft.nbt;

public interface Tag {
}
