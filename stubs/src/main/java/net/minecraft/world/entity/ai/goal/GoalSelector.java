// Stand-in for Minecraft's GoalSelector (not the real game): runs goals by priority each tick.
package net.minecraft.world.entity.ai.goal;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

public class GoalSelector {
    private final List<Entry> entries = new ArrayList<>();

    /** Host: an empty selector. */
    public GoalSelector() {
    }

    public void m_25352_(int priority, Goal goal) {
        entries.add(new Entry(priority, goal));
        entries.sort(Comparator.comparingInt(e -> e.priority));
    }

    /** Host: stops goals that may not go on, starts goals that may, then ticks the running ones. */
    public void tick() {
        for (Entry e : entries) {
            if (e.running && !e.goal.canContinueToUse()) {
                e.running = false;
                e.goal.stop();
            }
        }
        // Unlike the game, goals sharing a control flag all run together here.
        for (Entry e : entries) {
            if (!e.running && e.goal.canUse()) {
                e.running = true;
                e.goal.start();
            }
        }
        for (Entry e : entries) {
            if (e.running) {
                e.goal.tick();
            }
        }
    }

    private static final class Entry {
        final int priority;
        final Goal goal;
        boolean running;

        Entry(int priority, Goal goal) {
            this.priority = priority;
            this.goal = goal;
        }
    }
}
