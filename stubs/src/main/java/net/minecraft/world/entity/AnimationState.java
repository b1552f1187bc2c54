// Stand-in for Minecraft's AnimationState (not the real game): whether an animation runs and since which tick.
package net.minecraft.world.entity;

public class AnimationState {
    private int startTick = -1;

    public AnimationState() {
    }

    public void m_216977_(int tickCount) {
        startTick = tickCount;
    }

    public void m_216982_(int tickCount) {
        if (startTick < 0) {
            startTick = tickCount;
        }
    }

    public void m_216973_() {
        startTick = -1;
    }

    public boolean m_216984_() {
        return startTick >= 0;
    }

    /** Host: the tick the animation started at, or -1. */
    public int getStartTick() {
        return startTick;
    }
}
