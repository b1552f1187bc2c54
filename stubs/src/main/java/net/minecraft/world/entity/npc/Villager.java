// Stand-in for Minecraft's Villager (not the real game): a villager, only as something zombies may target.
package net.minecraft.world.entity.npc;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.level.Level;

public class Villager extends PathfinderMob {
    /** Host: a villager. */
    public Villager(EntityType<? extends Villager> type, Level level) {
        super(type, level);
    }
}
