// Stand-in for Minecraft's PathNavigation (not the real game): walks a mob straight at a position at its movement speed.
package net.minecraft.world.entity.ai.navigation;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.phys.Vec3;

public abstract class PathNavigation {
    protected final Mob mob;
    private Vec3 targetPos;
    private Entity targetEntity;
    private double speedModifier;

    /** Host: the navigation of {@code mob}. */
    protected PathNavigation(Mob mob) {
        this.mob = mob;
    }

    public void m_26573_() {
        targetPos = null;
        targetEntity = null;
    }

    /** Host: walk to an entity (follows it). */
    public boolean moveTo(Entity entity, double speed) {
        targetEntity = entity;
        targetPos = entity.m_20182_();
        speedModifier = speed;
        // Always true here; the game returns false when no path is found.
        return true;
    }

    /** Host: whether there is nowhere left to walk. */
    public boolean isDone() {
        return targetPos == null;
    }

    /** Host: one tick: face the target and set the horizontal motion towards it. */
    public void tick() {
        if (targetEntity != null) {
            if (targetEntity.m_213877_()) {
                m_26573_();
                return;
            }
            targetPos = targetEntity.m_20182_();
        }
        if (targetPos == null) {
            return;
        }
        double dx = targetPos.f_82479_ - mob.m_20185_();
        double dz = targetPos.f_82481_ - mob.m_20189_();
        double dist = Math.sqrt(dx * dx + dz * dz);
        double reach = Math.max(0.5, mob.m_20205_() / 2.0);
        if (dist < reach) {
            mob.m_20334_(0, mob.m_20184_().f_82480_, 0);
            if (targetEntity == null) {
                m_26573_();
            }
            return;
        }
        double speed = Math.min(dist, mob.m_21133_(Attributes.f_22279_) * speedModifier);
        float yaw = (float) (Math.toDegrees(Math.atan2(dz, dx)) - 90.0);
        mob.m_146922_(yaw);
        mob.m_5618_(yaw);
        mob.m_5616_(yaw);
        Vec3 d = mob.m_20184_();
        if (!mob.m_20096_() && !mob.m_20069_()) {
            // In the air a mob keeps its motion and only steers a little (0.02 a tick).
            mob.m_20334_(d.f_82479_ + dx / dist * 0.02, d.f_82480_, d.f_82481_ + dz / dist * 0.02);
            return;
        }
        double vy = d.f_82480_;
        if (mob.isHorizontalCollision() && mob.m_20096_()) {
            vy = 0.42;
        }
        mob.m_20334_(dx / dist * speed, vy, dz / dist * speed);
    }
}
