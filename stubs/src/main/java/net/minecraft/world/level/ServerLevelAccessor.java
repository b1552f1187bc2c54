// Stand-in for Minecraft's ServerLevelAccessor (not the real game): a server-side world.
package net.minecraft.world.level;

public interface ServerLevelAccessor extends LevelAccessor {
}
