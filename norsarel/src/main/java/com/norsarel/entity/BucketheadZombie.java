/*
 * A BasicZombie variant that wears a bucket whose state is a synced boolean flag. A damaging hit
 * that lands while the flag is clear checks m_21223_ against 20. At that value or below, the flag
 * is set, break particles burst server-side, and a worn bucket item may drop. Hurt sounds switch
 * from two shield-hit sounds to splat sounds once the flag is set. The flag is saved to NBT and
 * restored from it.
 */
package com.norsarel.entity;

import com.norsarel.item.ModItems;
import com.norsarel.sound.ModSounds;

import net.minecraft.core.particles.BlockParticleOption;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.SpawnGroupData;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.level.block.Blocks;

public class BucketheadZombie extends BasicZombie {

    public static final double MAX_HEALTH = 60.0D;

    /**
     * The threshold is inclusive: exactly 20 counts as fallen, both here and when loading.
     */
    private static final float BUCKET_FALL_HEALTH = 20.0F;
    private static final BlockParticleOption BUCKET_BREAK_PARTICLE =
            new BlockParticleOption(ParticleTypes.f_123794_, Blocks.f_50075_.m_49966_());
    private static final EntityDataAccessor<Boolean> BUCKET_FALLEN =
            SynchedEntityData.m_135353_(BucketheadZombie.class, EntityDataSerializers.f_135035_);

    public BucketheadZombie(EntityType<? extends Zombie> entityType, Level level) {
        super(entityType, level);
    }

    @Override
    protected void m_8097_() {
        super.m_8097_();
        this.f_19804_.m_135372_(BUCKET_FALLEN, false);
    }

    @Override
    public SpawnGroupData m_6518_(ServerLevelAccessor level,
                                  DifficultyInstance difficulty,
                                  MobSpawnType spawnType,
                                  SpawnGroupData groupData,
                                  CompoundTag tag) {
        SpawnGroupData spawnData = super.m_6518_(level, difficulty, spawnType, groupData, tag);

        // These reset after super, so a freshly spawned zombie starts at m_21233_ with its bucket
        // on.
        this.m_21153_(this.m_21233_());
        this.f_19804_.m_135381_(BUCKET_FALLEN, false);

        return spawnData;
    }

    @Override
    public boolean m_6469_(DamageSource source, float amount) {
        // The state is captured before super runs; only a hit that lands (super returns true)
        // while the bucket was on triggers the check.
        boolean hadBucket = !this.isBucketFallen();
        boolean wasHurt = super.m_6469_(source, amount);
        if (wasHurt && hadBucket) {
            this.updateBucketFromHealth();
        }
        return wasHurt;
    }

    @Override
    protected SoundEvent m_7975_(DamageSource source) {
        if (this.isBucketFallen()) {
            return getRandomSplatSound();
        }
        return this.getRandomShieldHitSound();
    }

    private void updateBucketFromHealth() {
        // Returning early once the flag is set keeps particles and the drop to a single
        // occurrence.
        if (this.isBucketFallen() || this.m_21223_() > BUCKET_FALL_HEALTH) {
            return;
        }

        // The flag is set before the side effects, so any later hit skips this method's work.
        this.f_19804_.m_135381_(BUCKET_FALLEN, true);
        this.spawnBucketBreakParticles();
        this.dropBucketWithDamagedDurability();
    }

    private SoundEvent getRandomShieldHitSound() {
        return this.f_19796_.m_188499_() ? ModSounds.SHIELD_HIT_1.get() : ModSounds.SHIELD_HIT_2.get();
    }

    private void dropBucketWithDamagedDurability() {
        // The bucket drops only on the server side and only when the roll is below 0.1F, roughly
        // one fall in ten.
        if (this.m_9236_().f_46443_ || this.f_19796_.m_188501_() >= 0.1F) {
            return;
        }

        ItemStack bucket = new ItemStack(ModItems.BUCKET.get());
        if (bucket.m_41763_()) {
            int maxDamage = bucket.m_41776_();
            int minimumDamage = maxDamage / 2;
            int redDamage = maxDamage * 3 / 4;
            // With maxDamage 100, minimumDamage is 50 and redDamage is 75. Three quarters of drops
            // start at 75, the rest at 50, each plus a random amount bounded by 25; Math.max(1,
            // ...) keeps that bound positive for tiny maxDamage.
            int damage = this.f_19796_.m_188501_() < 0.75F
                    ? redDamage + this.f_19796_.m_188503_(Math.max(1, maxDamage - redDamage))
                    : minimumDamage + this.f_19796_.m_188503_(Math.max(1, redDamage - minimumDamage));
            // The clamp to maxDamage - 1 keeps the dropped bucket one point short of fully worn.
            bucket.m_41721_(Math.min(damage, maxDamage - 1));
        }
        this.m_19983_(bucket);
    }

    private void spawnBucketBreakParticles() {
        if (this.m_9236_() instanceof ServerLevel serverLevel) {
            // Runs only on a ServerLevel: 32 particles around a point 1.95 above m_20186_, spread
            // 0.28, 0.22 and 0.28, at speed 0.08.
            serverLevel.m_8767_(BUCKET_BREAK_PARTICLE,
                    this.m_20185_(), this.m_20186_() + 1.95D, this.m_20189_(),
                    32, 0.28D, 0.22D, 0.28D, 0.08D);
        }
    }

    @Override
    public void m_7380_(CompoundTag tag) {
        super.m_7380_(tag);
        tag.m_128379_("BucketFallen", this.isBucketFallen());
    }

    @Override
    public void m_7378_(CompoundTag tag) {
        super.m_7378_(tag);
        // Tags without the key derive the flag from m_21223_, so a zombie loaded at 15 comes back
        // with its bucket fallen.
        this.f_19804_.m_135381_(BUCKET_FALLEN, tag.m_128441_("BucketFallen")
                ? tag.m_128471_("BucketFallen")
                : this.m_21223_() <= BUCKET_FALL_HEALTH);
    }

    public boolean isBucketFallen() {
        return this.f_19804_.m_135370_(BUCKET_FALLEN);
    }

}
