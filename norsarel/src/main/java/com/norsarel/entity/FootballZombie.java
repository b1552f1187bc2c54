/*
 * A BasicZombie variant that spawns with full health and a helmet tracked as a synced flag. The
 * helmet breaks, with block particles, the first time accepted damage leaves health at 20 or less.
 * Until then, hurt sounds are shield hits; after that they are splats. The flag is saved as
 * "HelmetFallen", and when that key is missing on load the flag is rebuilt from health.
 */
package com.norsarel.entity;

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
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.level.block.Blocks;

public class FootballZombie extends BasicZombie {

    public static final double MAX_HEALTH = 80.0;
    public static final double MOVEMENT_SPEED = 0.25;
    /**
     * The helmet breaks when health is at or below this value. Starting from 80 health, 60 total
     * damage reaches it.
     */
    private static final float HELMET_FALL_HEALTH = 20.0F;
    private static final BlockParticleOption HELMET_BREAK_PARTICLE =
            new BlockParticleOption(ParticleTypes.f_123794_, Blocks.f_50108_.m_49966_());
    /**
     * Synced so that both sides read the same helmet state through isHelmetFallen.
     */
    private static final EntityDataAccessor<Boolean> HELMET_FALLEN =
            SynchedEntityData.m_135353_(FootballZombie.class, EntityDataSerializers.f_135035_);

    public FootballZombie(EntityType<? extends Zombie> type, Level level) {
        super(type, level);
        // Overrides the speed attribute after the superclass constructor, using 0.25 from
        // MOVEMENT_SPEED.
        m_21051_(Attributes.f_22279_).m_22100_(MOVEMENT_SPEED);
    }

    @Override
    protected void m_8097_() {
        super.m_8097_();
        // New entities start with the helmet on.
        this.f_19804_.m_135372_(HELMET_FALLEN, false);
    }

    @Override
    public SpawnGroupData m_6518_(
            ServerLevelAccessor level,
            DifficultyInstance difficulty,
            MobSpawnType spawnType,
            SpawnGroupData groupData,
            CompoundTag dataTag) {
        // After super, health is set to the maximum and the flag is cleared, so a fresh spawn
        // always begins with the helmet on.
        SpawnGroupData data = super.m_6518_(level, difficulty, spawnType, groupData, dataTag);
        this.m_21153_(this.m_21233_());
        this.f_19804_.m_135381_(HELMET_FALLEN, false);
        return data;
    }

    @Override
    public boolean m_6469_(DamageSource source, float amount) {
        // Helmet state is read before super runs, so the check happens only if the helmet was on
        // before this hit. Example: at 30 health, a 12 damage hit leaves 18, which is 20 or less,
        // so the helmet breaks. A later hit skips the check.
        boolean hadHelmet = !this.isHelmetFallen();
        boolean wasHurt = super.m_6469_(source, amount);

        if (wasHurt && hadHelmet) {
            this.updateHelmetFromHealth();
        }

        return wasHurt;
    }

    @Override
    protected SoundEvent m_7975_(DamageSource source) {
        // Chooses a shield-hit sound while the helmet is on and a splat sound after it has fallen.
        return this.isHelmetFallen() ? this.getRandomSplatSound() : this.getRandomShieldHitSound();
    }

    private void updateHelmetFromHealth() {
        // The fallen check keeps this one-shot: the flag is set and the particles spawn at most
        // once.
        if (!this.isHelmetFallen() && this.m_21223_() <= HELMET_FALL_HEALTH) {
            this.f_19804_.m_135381_(HELMET_FALLEN, true);
            this.spawnHelmetBreakParticles();
        }
    }

    private SoundEvent getRandomShieldHitSound() {
        // Fair coin from the entity's random source, picking between the two shield-hit sounds.
        return this.f_19796_.m_188499_() ? ModSounds.SHIELD_HIT_1.get() : ModSounds.SHIELD_HIT_2.get();
    }

    private void spawnHelmetBreakParticles() {
        // Runs only on a ServerLevel. Spawns 32 particles at 1.95 above the entity's Y, spread
        // 0.28 horizontally and 0.22 vertically, with speed 0.08.
        if (this.m_9236_() instanceof ServerLevel serverLevel) {
            serverLevel.m_8767_(
                    HELMET_BREAK_PARTICLE,
                    this.m_20185_(),
                    this.m_20186_() + 1.95D,
                    this.m_20189_(),
                    32,
                    0.28D,
                    0.22D,
                    0.28D,
                    0.08D);
        }
    }

    public boolean isHelmetFallen() {
        return this.f_19804_.m_135370_(HELMET_FALLEN);
    }

    @Override
    public void m_7380_(CompoundTag tag) {
        // Stores the helmet flag next to the superclass data under "HelmetFallen".
        super.m_7380_(tag);
        tag.m_128379_("HelmetFallen", this.isHelmetFallen());
    }

    @Override
    public void m_7378_(CompoundTag tag) {
        // If the key is present, its value is used. If not, the flag is derived from health, so a
        // saved entity at 18 health loads with its helmet fallen.
        super.m_7378_(tag);
        this.f_19804_.m_135381_(
                HELMET_FALLEN, tag.m_128441_("HelmetFallen") ? tag.m_128471_("HelmetFallen") : this.m_21223_() <= HELMET_FALL_HEALTH);
    }
}
