// Stand-in for Minecraft's Registry (not the real game): only a type marker for registry keys; the entries live in Forge's registries.
package net.minecraft.core;

public interface Registry<T> {
}
