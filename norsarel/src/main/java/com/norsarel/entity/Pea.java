/*
 * A pea projectile, used by GatlingPea, that deals 2 damage and slight knockback to a living
 * entity that is neither a player nor a plant, then removes itself. Besides the superclass
 * collision, each non-m_5776_ m_8119_ call scans a small box around the pea and forces a hit on a
 * qualifying entity with a clear path, which widens the hit area. Block and entity impacts emit
 * block particles on the ServerLevel.
 */
package com.norsarel.entity;

import com.norsarel.NorsaRel;
import com.norsarel.item.ModItems;
import com.norsarel.sound.ModSounds;
import com.norsarel.util.ModTags;

import net.minecraft.core.particles.BlockParticleOption;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.ThrowableItemProjectile;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.ClipContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;

public class Pea extends ThrowableItemProjectile {
    private static final BlockParticleOption IMPACT_PARTICLE =
            new BlockParticleOption(ParticleTypes.f_123794_, Blocks.f_50099_.m_49966_());

    public Pea(EntityType<? extends Pea> entityType, Level level) {
        super(entityType, level);
    }

    /**
     * Plays one of two throw sounds, picked by a boolean draw, at the owner's position, only when
     * the level is not m_5776_.
     */
    public Pea(Level level, LivingEntity owner) {
        super(NorsaRel.PEA.get(), owner, level);
        if (!level.m_5776_()) {
            SoundEvent throwSound = level.f_46441_.m_188499_()
                    ? ModSounds.THROW_1.get()
                    : ModSounds.THROW_2.get();
            level.m_6263_(null, owner.m_20185_(), owner.m_20186_(), owner.m_20189_(), throwSound, SoundSource.NEUTRAL, 1.0F, 1.0F);
        }
    }

    @Override
    public ItemStack m_7846_() {
        return new ItemStack(ModItems.PEA.get());
    }

    @Override
    protected Item m_7881_() {
        return ModItems.PEA.get();
    }

    @Override
    protected boolean m_5603_(Entity entity) {
        // Players and entities whose type carries the PLANTS tag are never valid hits; other
        // entities fall back to the superclass rule.
        if (entity instanceof Player) {
            return false;
        }
        if (entity.m_6095_().m_204039_(ModTags.EntityTypes.PLANTS)) {
            return false;
        }
        return super.m_5603_(entity);
    }

    @Override
    public void m_8119_() {
        super.m_8119_();

        // The m_213877_ check stops a pea that was already removed earlier in this call from
        // hitting again.
        if (!this.m_9236_().m_5776_() && !this.m_213877_()) {
            Entity owner = this.m_19749_();
            // The box reaches 0.35 beyond the pea's bounds; findFirst takes the first match in
            // list order, not the nearest.
            var target = this.m_9236_().m_6443_(
                    LivingEntity.class,
                    this.m_20191_().m_82400_(0.35D),
                    entity -> entity.m_6084_() && entity != owner && !(entity instanceof Player) && !entity.m_6095_().m_204039_(ModTags.EntityTypes.PLANTS) && this.hasClearPathTo(entity)
            ).stream().findFirst().orElse(null);

            if (target != null) {
                this.m_5790_(new EntityHitResult(target));
            }
        }
    }

    private boolean hasClearPathTo(Entity target) {
        Vec3 start = this.m_20182_();
        // Aims at half the target's m_20206_ height; the path counts as clear only if no block
        // collision shape lies between.
        Vec3 end = new Vec3(target.m_20185_(), target.m_20186_() + (target.m_20206_() * 0.5D), target.m_20189_());
        return this.m_9236_().m_45547_(new ClipContext(start, end, ClipContext.Block.COLLIDER, ClipContext.Fluid.NONE, this)).m_6662_() == HitResult.Type.MISS;
    }

    @Override
    protected void m_8060_(BlockHitResult result) {
        super.m_8060_(result);
        if (!this.m_9236_().m_5776_()) {
            // Particles appear at the exact hit location, then the pea is discarded.
            this.spawnImpactParticles(result.m_82450_());
            this.m_146870_();
        }
    }

    @Override
    protected void m_5790_(EntityHitResult result) {
        super.m_5790_(result);
        if (!this.m_9236_().m_5776_()) {
            if (result.m_82443_() instanceof LivingEntity target) {
                target.f_19802_ = 0;
                target.m_6469_(this.m_9236_().m_269111_().m_269264_(), 2.0F);
                Vec3 motion = this.m_20184_();
                double xDirection = motion.f_82479_;
                double zDirection = motion.f_82481_;
                target.m_147240_(0.1F, -xDirection, -zDirection);

                // 命中位置伤害粒子更靠上，通常约在目标上半身附近
                Vec3 impactPos = new Vec3(
                        target.m_20185_(),
                        target.m_20186_() + (target.m_20206_() * 0.65D),
                        target.m_20189_()
                );
                this.spawnImpactParticles(impactPos);
            }
            // Removal happens for any entity result, even one that is not a LivingEntity and took
            // no damage.
            this.m_146870_();
        }
    }

    private void spawnImpactParticles(Vec3 pos) {
        if (this.m_9236_() instanceof ServerLevel serverLevel) {
            // Spawns 8 particles spread 0.08 on each axis with speed 0.03; outside a ServerLevel
            // nothing is spawned.
            serverLevel.m_8767_(
                    IMPACT_PARTICLE,
                    pos.f_82479_,
                    pos.f_82480_,
                    pos.f_82481_,
                    8,
                    0.08D,
                    0.08D,
                    0.08D,
                    0.03D
            );
        }
    }
}
