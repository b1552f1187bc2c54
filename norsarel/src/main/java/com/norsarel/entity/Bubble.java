/*
 * A short-lived thrown projectile that collides only with a fixed set of zombie types. It deals
 * 1.0 damage to the first such zombie it strikes, and it disappears on any entity or block hit or
 * after 18 ticks. isGardenZombie is the one filter used by both the collision check and the damage
 * step, so the two always agree on what counts as a target.
 */
package com.norsarel.entity;

import com.norsarel.NorsaRel;

import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.entity.projectile.ThrowableProjectile;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.EntityHitResult;

public class Bubble extends ThrowableProjectile {
    /**
     * Checked against f_19797_ after the parent update, so a bubble lasts at most 18 ticks unless
     * it hits something first.
     */
    private static final int MAX_LIFETIME = 18;

    public Bubble(EntityType<? extends Bubble> entityType, Level level) {
        super(entityType, level);
    }

    /**
     * Uses the registered NorsaRel.BUBBLE type and records the owner, which m_5790_ later reads
     * back to choose the damage source.
     */
    public Bubble(Level level, LivingEntity owner) {
        this(NorsaRel.BUBBLE.get(), level);
        this.m_5602_(owner);
    }

    @Override
    protected void m_8097_() {
    }

    @Override
    public void m_8119_() {
        super.m_8119_();
        if (this.f_19797_ >= MAX_LIFETIME) {
            this.m_146870_();
        }
    }

    @Override
    protected boolean m_5603_(Entity target) {
        // Rejecting every other entity lets the bubble pass through players and other mobs, while
        // listed zombies must still pass the parent check.
        return isGardenZombie(target) && super.m_5603_(target);
    }

    @Override
    protected void m_5790_(EntityHitResult result) {
        super.m_5790_(result);
        // Damage is applied only on the server side, but the client still runs the removal at the
        // end of the method.
        if (!this.m_9236_().m_5776_()) {
            Entity hitEntity = result.m_82443_();
            if (hitEntity instanceof LivingEntity livingTarget && isGardenZombie(hitEntity)) {
                Entity owner = this.m_19749_();
                DamageSource source;
                if (owner instanceof LivingEntity livingOwner) {
                    source = this.m_269291_().m_269333_(livingOwner);
                } else {
                    source = this.m_269291_().m_269425_();
                }
                // f_19802_ is zeroed before m_6469_ so that a zombie hit by several bubbles in
                // quick succession takes each 1.0 hit rather than having later ones ignored.
                livingTarget.f_19802_ = 0;
                livingTarget.m_6469_(source, 1.0F);
            }
        }
        // This runs on both sides and for any entity, so even a hit that deals no damage uses up
        // the bubble.
        this.m_146870_();
    }

    @Override
    protected void m_8060_(BlockHitResult result) {
        super.m_8060_(result);
        this.m_146870_();
    }

    private static boolean isGardenZombie(Entity entity) {
        return entity instanceof Zombie && (
                entity instanceof BasicZombie
                        || entity instanceof ConeheadZombie
                        || entity instanceof BucketheadZombie
                        || entity instanceof DuckyTubeZombie
                        || entity instanceof ScreendoorZombie
                        || entity instanceof NewspaperZombie
                        || entity instanceof FootballZombie
                        || entity instanceof PoleVaulterZombie
        );
    }
}
