// Stand-in for Minecraft's InteractionHand (not the real game): which hand is used.
package net.minecraft.world;

public enum InteractionHand {
    MAIN_HAND, OFF_HAND
}
