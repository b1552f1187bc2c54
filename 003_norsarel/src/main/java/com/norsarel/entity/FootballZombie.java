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
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.level.block.Blocks;

/**
 * Zombie with a helmet that falls once health drops to 20 or below; the fallen state is synced to
 * clients and saved.
 */
public class FootballZombie extends BasicZombie {
	public static final double MAX_HEALTH = 80.0;
	public static final double MOVEMENT_SPEED = 0.4;

	/**
	 * Health threshold, inclusive, at or below which the helmet is treated as gone.
	 */
	private static final float HELMET_FALL_HEALTH = 20.0F;
	private static final BlockParticleOption HELMET_BREAK_PARTICLE = new BlockParticleOption(ParticleTypes.f_123794_, Blocks.f_50108_.m_49966_());
	private static final EntityDataAccessor<Boolean> HELMET_FALLEN = SynchedEntityData.m_135353_(FootballZombie.class, EntityDataSerializers.f_135035_);

	public FootballZombie(EntityType<? extends Zombie> entityType, Level level) {
		super(entityType, level);
	}

	@Override
	protected void m_8097_() {
		super.m_8097_();
		this.f_19804_.m_135372_(HELMET_FALLEN, false);
	}

	@Override
	public SpawnGroupData m_6518_(ServerLevelAccessor levelAccessor, DifficultyInstance difficulty, MobSpawnType spawnType, SpawnGroupData spawnGroupData, CompoundTag compoundTag) {
		SpawnGroupData result = super.m_6518_(levelAccessor, difficulty, spawnType, spawnGroupData, compoundTag);
		// Starts at full health with the helmet on, overriding whatever the parent spawn logic
		// set.
		this.m_21153_(this.m_21233_());
		this.f_19804_.m_135381_(HELMET_FALLEN, false);
		return result;
	}

	@Override
	public boolean m_6469_(DamageSource damageSource, float damage) {
		// Captured before damage so the helmet only falls on the hit that crosses the threshold.
		boolean wasHelmetAttached = !this.isHelmetFallen();
		boolean damaged = super.m_6469_(damageSource, damage);

		if (damaged && wasHelmetAttached) {
			this.updateHelmetFromHealth();
		}

		return damaged;
	}

	@Override
	protected SoundEvent m_7975_(DamageSource damageSource) {
		// Shield clang while the helmet is on, flesh sound after.
		return this.isHelmetFallen() ? this.getRandomSplatSound() : this.getRandomShieldHitSound();
	}

	private void updateHelmetFromHealth() {
		// Once fallen the helmet never returns, and particles spawn only once.
		if (this.isHelmetFallen()) {
			return;
		}
		if (this.m_21223_() > HELMET_FALL_HEALTH) {
			return;
		}
		this.f_19804_.m_135381_(HELMET_FALLEN, true);
		this.spawnHelmetBreakParticles();
	}

	private SoundEvent getRandomShieldHitSound() {
		return this.f_19796_.m_188499_() ? ModSounds.SHIELD_HIT_1.get() : ModSounds.SHIELD_HIT_2.get();
	}

	private void spawnHelmetBreakParticles() {
		if (this.m_9236_() instanceof ServerLevel serverLevel) {
			// 32 particles near head height, 1.95 above the feet; only the server spawns them.
			serverLevel.m_8767_(HELMET_BREAK_PARTICLE, this.m_20185_(), this.m_20186_() + 1.95D, this.m_20189_(), 32, 0.28D, 0.22D, 0.28D, 0.08D);
		}
	}

	public boolean isHelmetFallen() {
		return this.f_19804_.m_135370_(HELMET_FALLEN);
	}

	@Override
	public void m_7380_(CompoundTag compoundTag) {
		super.m_7380_(compoundTag);
		compoundTag.m_128379_("HelmetFallen", this.isHelmetFallen());
	}

	@Override
	public void m_7378_(CompoundTag compoundTag) {
		super.m_7378_(compoundTag);
		this.f_19804_.m_135381_(
				HELMET_FALLEN,
				compoundTag.m_128441_("HelmetFallen") ? compoundTag.m_128471_("HelmetFallen") : this.m_21223_() <= HELMET_FALL_HEALTH
		);
	}
}
