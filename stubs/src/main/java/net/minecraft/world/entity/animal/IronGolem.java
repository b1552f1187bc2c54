// Stand-in for Minecraft's IronGolem (not the real game): a golem, only as something zombies may target.
package net.minecraft.world.entity.animal;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.level.Level;

public class IronGolem extends PathfinderMob {
    /** Host: an iron golem. */
    public IronGolem(EntityType<? extends IronGolem> type, Level level) {
        super(type, level);
    }
}
