// Stand-in for Minecraft's MobCategory (not the real game).
package net.minecraft.world.entity;

public enum MobCategory {
    /**
     * Only three of the game's categories exist here.
     */
    MONSTER, CREATURE, MISC
}
