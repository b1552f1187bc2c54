// Stand-in for Minecraft's Goal (not the real game): one AI behaviour that a GoalSelector runs.
package net.minecraft.world.entity.ai.goal;

public abstract class Goal {
    /** Host: whether the goal may start. */
    public abstract boolean canUse();

    /** Host: whether the running goal goes on (by default while it could start). */
    public boolean canContinueToUse() {
        return canUse();
    }

    /** Host: called when the goal starts. */
    public void start() {
    }

    /** Host: called when the goal stops. */
    public void stop() {
    }

    /** Host: called each tick while running. */
    public void tick() {
    }
}
