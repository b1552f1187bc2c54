// Stand-in for Minecraft's Projectile (not the real game): an owned entity that is shot and hits entities or blocks.
package net.minecraft.world.entity.projectile;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;

public abstract class Projectile extends Entity {
    private Entity owner;
    private boolean leftOwner;

    protected Projectile(EntityType<? extends Projectile> type, Level level) {
        super(type, level);
    }

    public void m_5602_(Entity owner) {
        this.owner = owner;
    }

    public Entity m_19749_() {
        return owner;
    }

    /** shoot: motion along (x, y, z) at the velocity, spread by the inaccuracy; faces the motion. */
    public void m_6686_(double x, double y, double z, float velocity, float inaccuracy) {
        Vec3 dir = new Vec3(x, y, z).m_82541_();
        double spread = 0.0172275 * inaccuracy;
        Vec3 v = new Vec3(
                dir.f_82479_ + spread * (f_19796_.m_188500_() - f_19796_.m_188500_()),
                dir.f_82480_ + spread * (f_19796_.m_188500_() - f_19796_.m_188500_()),
                dir.f_82481_ + spread * (f_19796_.m_188500_() - f_19796_.m_188500_())).scale(velocity);
        m_20334_(v.f_82479_, v.f_82480_, v.f_82481_);
        float yRot = (float) Math.toDegrees(Math.atan2(v.f_82479_, v.f_82481_));
        float xRot = (float) Math.toDegrees(Math.atan2(v.f_82480_, v.m_165924_()));
        m_146922_(yRot);
        setXRot(xRot);
        f_19859_ = yRot;
    }

    /** canHitEntity: a living (or collidable), non-spectator entity that is alive; not the owner until the projectile has left it. */
    protected boolean m_5603_(Entity target) {
        if (target.m_5833_() || !target.m_6084_() || !(target instanceof LivingEntity || target.m_5829_())) {
            return false;
        }
        return owner == null || leftOwner || target != owner;
    }

    /**
     * Saves nothing here; Minecraft stores the owner and whether the projectile has left it.
     */
    @Override
    protected void m_7378_(CompoundTag tag) {
    }

    @Override
    protected void m_7380_(CompoundTag tag) {
    }

    protected void m_5790_(EntityHitResult hit) {
    }

    /**
     * Does nothing here, unlike Minecraft, which lets the struck block react to the hit.
     */
    protected void m_8060_(BlockHitResult hit) {
    }

    /** Host: hands a hit to m_5790_ or m_8060_. */
    protected void onHit(HitResult hit) {
        if (hit instanceof EntityHitResult e) {
            m_5790_(e);
        } else if (hit instanceof BlockHitResult b && hit.m_6662_() == HitResult.Type.BLOCK) {
            m_8060_(b);
        }
    }

    /** Host: notes once the projectile no longer touches its owner. */
    @Override
    public void m_8119_() {
        if (!leftOwner && (owner == null || !owner.m_20191_().m_82400_(1.0).m_82381_(m_20191_()))) {
            leftOwner = true;
        }
        super.m_8119_();
    }
}
