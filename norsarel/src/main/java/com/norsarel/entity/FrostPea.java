/*
 * A thrown projectile that deals damage, knockback and a frost effect to living targets that are
 * not players and not tagged PLANTS. Besides the base collision, each tick with m_5776_ false it
 * searches a slightly enlarged box. It hits the first qualifying entity that has a block-free line
 * to its middle, so near misses still count. Any block or entity hit ends the pea, and the owner
 * constructor plays one of two throw sounds.
 */
package com.norsarel.entity;

import com.norsarel.NorsaRel;
import com.norsarel.effect.ModEffects;
import com.norsarel.item.ModItems;
import com.norsarel.sound.ModSounds;
import com.norsarel.util.ModTags;

import net.minecraft.core.particles.BlockParticleOption;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.effect.MobEffectInstance;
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

public class FrostPea extends ThrowableItemProjectile {
    /**
     * Built once from a block's default state and reused for every impact.
     */
    private static final BlockParticleOption IMPACT_PARTICLE = new BlockParticleOption(ParticleTypes.f_123794_, Blocks.f_50097_.m_49966_());

    public FrostPea(EntityType<? extends FrostPea> entityType, Level level) {
        super(entityType, level);
    }

    public FrostPea(Level level, LivingEntity owner) {
        super(NorsaRel.FROST_PEA.get(), owner, level);
        if (level.m_5776_()) {
            return;
        }
        // Picks THROW_1 or THROW_2 with even odds from the level's random boolean, at the owner's
        // position, with volume and pitch of 1.
        level.m_6263_(
                null,
                owner.m_20185_(),
                owner.m_20186_(),
                owner.m_20189_(),
                level.f_46441_.m_188499_() ? ModSounds.THROW_1.get() : ModSounds.THROW_2.get(),
                SoundSource.NEUTRAL,
                1.0F,
                1.0F
        );
    }

    @Override
    public ItemStack m_7846_() {
        return new ItemStack(ModItems.FROST_PEA.get());
    }

    @Override
    protected Item m_7881_() {
        return ModItems.FROST_PEA.get();
    }

    @Override
    protected boolean m_5603_(Entity target) {
        // Players and entity types tagged PLANTS can never be hit; everything else falls through
        // to the base rule. The proximity filter in m_8119_ repeats both exclusions, so keep the
        // two in step.
        if (target instanceof Player) {
            return false;
        }
        if (target.m_6095_().m_204039_(ModTags.EntityTypes.PLANTS)) {
            return false;
        }
        return super.m_5603_(target);
    }

    @Override
    public void m_8119_() {
        super.m_8119_();
        // The extra search runs only when both m_5776_ and m_213877_ are false after the base
        // tick.
        if (this.m_9236_().m_5776_() || this.m_213877_()) {
            return;
        }

        // The entity in owner is excluded in the filter below, so the pea is never triggered by it
        // through this search.
        Entity owner = this.m_19749_();
        // The bounding box grows by 0.35 on each side. A candidate must pass m_6084_, must not be
        // the owner, a player or tagged PLANTS, and needs a block-free ray.
        for (LivingEntity target : this.m_9236_().m_6443_(
                LivingEntity.class,
                this.m_20191_().m_82400_(0.35D),
                candidate -> candidate.m_6084_()
                        && candidate != owner
                        && !(candidate instanceof Player)
                        && !candidate.m_6095_().m_204039_(ModTags.EntityTypes.PLANTS)
                        && this.hasClearPathTo(candidate)
        )) {
            // Only the first match is handled before returning, so this path hits at most one
            // entity per tick; m_5790_ then calls m_146870_ on the pea.
            this.m_5790_(new EntityHitResult(target));
            return;
        }
    }

    private boolean hasClearPathTo(Entity target) {
        // Traces from the pea to half the target's m_20206_ above its y, for example y + 0.975 for
        // 1.95. It checks block colliders only and ignores fluids, and only a MISS result counts
        // as clear.
        Vec3 start = this.m_20182_();
        Vec3 end = new Vec3(
                target.m_20185_(),
                target.m_20186_() + target.m_20206_() * 0.5D,
                target.m_20189_()
        );
        return this.m_9236_().m_45547_(new ClipContext(start, end, ClipContext.Block.COLLIDER, ClipContext.Fluid.NONE, this))
                .m_6662_() == HitResult.Type.MISS;
    }

    @Override
    protected void m_8060_(BlockHitResult result) {
        super.m_8060_(result);
        // Every block hit spawns particles at the hit location and ends the pea.
        if (!this.m_9236_().m_5776_()) {
            this.spawnImpactParticles(result.m_82450_());
            this.m_146870_();
        }
    }

    @Override
    protected void m_5790_(EntityHitResult result) {
        super.m_5790_(result);
        if (!this.m_9236_().m_5776_()) {
            if (result.m_82443_() instanceof LivingEntity target) {
                // Sets f_19802_ to 0 before dealing 2 damage from the source m_269264_ returns.
                // Knockback has strength 0.1 and uses the negated x and z of the pea's velocity.
                target.f_19802_ = 0;
                target.m_6469_(this.m_9236_().m_269111_().m_269264_(), 2);
                Vec3 motion = this.m_20184_();
                target.m_147240_(0.1F, -motion.f_82479_, -motion.f_82481_);
                // The frost effect lasts 60 ticks, three seconds at the standard 20 ticks per
                // second, at amplifier 0.
                target.m_7292_(new MobEffectInstance(ModEffects.FROST.get(), 60, 0));
                // Particles appear at 65% of the target's height rather than at the pea, for
                // example 1.3 above its y for a height of 2.
                Vec3 impactPosition = new Vec3(
                        target.m_20185_(),
                        target.m_20186_() + target.m_20206_() * 0.65D,
                        target.m_20189_()
                );
                this.spawnImpactParticles(impactPosition);
            }
            // Removal sits outside the LivingEntity check, so hitting a non-living entity still
            // ends the pea, just without damage or particles.
            this.m_146870_();
        }
    }

    private void spawnImpactParticles(Vec3 position) {
        // Does nothing unless the level is a ServerLevel. The call passes a count of 8, then 0.08
        // for each axis and 0.03 as the last value.
        if (this.m_9236_() instanceof ServerLevel serverLevel) {
            serverLevel.m_8767_(
                    IMPACT_PARTICLE,
                    position.f_82479_,
                    position.f_82480_,
                    position.f_82481_,
                    8,
                    0.08D,
                    0.08D,
                    0.08D,
                    0.03D
            );
        }
    }
}
