// Stand-in for Minecraft's ThrowableProjectile (not the real game): flies with drag and gravity, hitting the first thing on its path.
package net.minecraft.world.entity.projectile;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.ClipContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;

public abstract class ThrowableProjectile extends Projectile {
    protected ThrowableProjectile(EntityType<? extends ThrowableProjectile> type, Level level) {
        super(type, level);
    }

    /** Host: thrown by {@code owner}, from just below its eyes. */
    protected ThrowableProjectile(EntityType<? extends ThrowableProjectile> type, LivingEntity owner, Level level) {
        this(type, level);
        m_6034_(owner.m_20185_(), owner.m_20188_() - 0.1, owner.m_20189_());
        m_5602_(owner);
    }

    /** Host: the downward pull per tick. */
    protected float getGravity() {
        return 0.03F;
    }

    /** tick: finds the first block or entity on this tick's path and hits it, then moves, with drag and gravity. */
    @Override
    public void m_8119_() {
        super.m_8119_();
        Level level = m_9236_();
        Vec3 motion = m_20184_();
        Vec3 from = m_20182_();
        Vec3 to = from.add(motion);
        HitResult hit = null;
        BlockHitResult blockHit = level.m_45547_(new ClipContext(from, to, ClipContext.Block.COLLIDER, ClipContext.Fluid.NONE, this));
        if (blockHit.m_6662_() != HitResult.Type.MISS) {
            to = blockHit.m_82450_();
            hit = blockHit;
        }
        AABB path = new AABB(
                Math.min(from.f_82479_, to.f_82479_), Math.min(from.f_82480_, to.f_82480_), Math.min(from.f_82481_, to.f_82481_),
                Math.max(from.f_82479_, to.f_82479_), Math.max(from.f_82480_, to.f_82480_) + m_20206_(), Math.max(from.f_82481_, to.f_82481_))
                .m_82400_(1.0);
        double best = Double.MAX_VALUE;
        Entity hitEntity = null;
        Vec3 hitAt = null;
        for (Entity e : level.m_6443_(Entity.class, path, e -> e != this && m_5603_(e))) {
            AABB box = e.m_20191_().m_82400_(0.3);
            Vec3 end = to;
            double f = box.contains(from) ? 0.0 : box.clipFraction(from, end).orElse(Double.MAX_VALUE);
            if (f < best) {
                best = f;
                hitEntity = e;
                hitAt = from.add(end.m_82546_(from).scale(f));
            }
        }
        if (hitEntity != null) {
            hit = new EntityHitResult(hitEntity, hitAt);
        }
        // Unlike the game, no portal or end gateway check and no Forge impact event can stop this
        // hit.
        if (hit != null && !m_213877_()) {
            onHit(hit);
        }
        if (m_213877_()) {
            return;
        }
        // The game also turns the projectile to face its motion and checks the blocks it is inside
        // each tick; this stub only moves it.
        Vec3 next = m_20182_().add(m_20184_());
        m_6034_(next.f_82479_, next.f_82480_, next.f_82481_);
        double drag = m_20069_() ? 0.8 : 0.99;
        Vec3 d = m_20184_().scale(drag);
        m_20334_(d.f_82479_, d.f_82480_ - (isNoGravity() ? 0.0 : getGravity()), d.f_82481_);
    }
}
