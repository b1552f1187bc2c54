// Stand-in for Minecraft's MobEffectCategory (not the real game).
package net.minecraft.world.effect;

public enum MobEffectCategory {
    HARMFUL
}
