// Stand-in for Minecraft's Abilities (not the real game): a player's invulnerable and creative flags.
package net.minecraft.world.entity.player;

public class Abilities {
    public boolean f_35934_;
    public boolean f_35937_;
}
