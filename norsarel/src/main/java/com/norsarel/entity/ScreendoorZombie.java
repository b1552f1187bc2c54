/*
 * Zombie variant whose screen shield is tracked by one synced boolean flag, which starts false
 * (screen up). Damage that leaves health at or below 20 sets the flag once and sprays block
 * particles at head height. After that the flag stays set. It chooses between shield-hit and splat
 * hurt sounds and is saved to and restored from the entity's tag.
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
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.level.block.Blocks;

public class ScreendoorZombie extends BasicZombie {

	public static final double MAX_HEALTH = 60.0D;

	private static final float SCREEN_FALL_HEALTH = 20.0F;
	/**
	 * Built once and reused for every break burst, from the block's default state.
	 */
	private static final BlockParticleOption SCREEN_BREAK_PARTICLE = new BlockParticleOption(ParticleTypes.f_123794_, Blocks.f_50075_.m_49966_());

	/**
	 * Registered against this class so the server syncs the flag to clients; it is true once the
	 * screen has fallen.
	 */
	private static final EntityDataAccessor<Boolean> SCREEN_FALLEN = SynchedEntityData.m_135353_(ScreendoorZombie.class, EntityDataSerializers.f_135035_);

	public ScreendoorZombie(EntityType<? extends Zombie> type, Level level) {
		super(type, level);
	}

	public boolean hasShield() {
		return !isScreenFallen();
	}

	@Override
	protected void m_8097_() {
		super.m_8097_();
		this.f_19804_.m_135372_(SCREEN_FALLEN, false);
	}

	@Override
	public SpawnGroupData m_6518_(ServerLevelAccessor level, DifficultyInstance difficulty, MobSpawnType spawnType, SpawnGroupData groupData, CompoundTag dataTag) {
		SpawnGroupData spawnData = super.m_6518_(level, difficulty, spawnType, groupData, dataTag);
		// Each spawned zombie starts at full health with the screen up, whatever the base setup
		// left.
		this.m_21153_(this.m_21233_());
		this.f_19804_.m_135381_(SCREEN_FALLEN, false);
		return spawnData;
	}

	@Override
	public boolean m_6469_(DamageSource source, float amount) {
		// Read before the base damage call so the check only runs while the screen is up; e.g.
		// health 25 taking 8 leaves 17, which is at or below 20, so the screen falls.
		boolean hadScreen = !isScreenFallen();
		boolean damaged = super.m_6469_(source, amount);
		if (damaged && hadScreen) {
			updateScreenFromHealth();
		}
		return damaged;
	}

	@Override
	protected SoundEvent m_7975_(DamageSource source) {
		// A fallen screen means hits land on the body, so the sound changes to a splat.
		if (isScreenFallen()) {
			return this.getRandomSplatSound();
		}
		return getRandomShieldHitSound();
	}

	private void updateScreenFromHealth() {
		// The flag is only ever set here, so particles spawn once per zombie.
		if (!isScreenFallen() && this.m_21223_() <= SCREEN_FALL_HEALTH) {
			this.f_19804_.m_135381_(SCREEN_FALLEN, true);
			spawnScreenBreakParticles();
		}
	}

	private SoundEvent getRandomShieldHitSound() {
		return this.f_19796_.m_188499_() ? ModSounds.SHIELD_HIT_1.get() : ModSounds.SHIELD_HIT_2.get();
	}

	private void spawnScreenBreakParticles() {
		// Particles are only sent from a server level, so a client-side call does nothing.
		if (this.m_9236_() instanceof ServerLevel serverLevel) {
			serverLevel.m_8767_(SCREEN_BREAK_PARTICLE, this.m_20185_(), this.m_20186_() + 1.95D, this.m_20189_(), 32, 0.28D, 0.22D, 0.28D, 0.08D);
		}
	}

	@Override
	public void m_7380_(CompoundTag tag) {
		super.m_7380_(tag);
		tag.m_128379_("ScreenFallen", isScreenFallen());
	}

	@Override
	public void m_7378_(CompoundTag tag) {
		super.m_7378_(tag);
		// If the tag lacks the key, health decides instead: a zombie saved at 15 health loads with
		// its screen down.
		this.f_19804_.m_135381_(SCREEN_FALLEN, tag.m_128441_("ScreenFallen") ? tag.m_128471_("ScreenFallen") : this.m_21223_() <= SCREEN_FALL_HEALTH);
	}

	public boolean isScreenFallen() {
		return this.f_19804_.m_135370_(SCREEN_FALLEN);
	}
}
