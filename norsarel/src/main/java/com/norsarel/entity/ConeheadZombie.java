/*
 * Tracks whether the zombie has lost its cone in a synced boolean, CONE_FALLEN. The flag starts
 * false and is set back to false in m_6518_. It becomes true only after a hit that super accepts
 * leaves m_21223_ at or below CONE_FALL_HEALTH. When it becomes true, block particles are spawned
 * in a ServerLevel and a cone item may drop with random damage. From then on the hurt sound is a
 * splat rather than a plastic hit. The flag is saved under "ConeFallen" and read back.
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

public class ConeheadZombie extends BasicZombie {
    public static final double MAX_HEALTH = 40.0D;

    /**
     * The test is inclusive: a value of exactly 20.0 counts as fallen, both in
     * updateConeFromHealth and when a tag without "ConeFallen" is loaded.
     */
    private static final float CONE_FALL_HEALTH = 20.0F;
    private static final BlockParticleOption CONE_BREAK_PARTICLE =
            new BlockParticleOption(ParticleTypes.f_123794_, Blocks.f_50543_.m_49966_());
    /**
     * The key is created against ConeheadZombie.class, so subclasses such as ConeheadZombieFlag
     * use this same entry.
     */
    private static final EntityDataAccessor<Boolean> CONE_FALLEN =
            SynchedEntityData.m_135353_(ConeheadZombie.class, EntityDataSerializers.f_135035_);

    public ConeheadZombie(EntityType<? extends Zombie> type, Level level) {
        super(type, level);
    }

    @Override
    protected void m_8097_() {
        super.m_8097_();
        // The entry is added after super's entries and starts false. isConeFallen reads it, so it
        // must exist before any other method here runs.
        this.f_19804_.m_135372_(CONE_FALLEN, false);
    }

    @Override
    public SpawnGroupData m_6518_(ServerLevelAccessor level, DifficultyInstance difficulty,
            MobSpawnType spawnType, SpawnGroupData groupData, CompoundTag dataTag) {
        SpawnGroupData resolvedData = super.m_6518_(level, difficulty, spawnType, groupData, dataTag);
        // This runs after super returns, so m_21153_ receives m_21233_ no matter what super did,
        // and the cone is marked as not fallen.
        this.m_21153_(this.m_21233_());
        this.f_19804_.m_135381_(CONE_FALLEN, false);
        return resolvedData;
    }

    @Override
    public boolean m_6469_(DamageSource source, float amount) {
        // hadCone is read before super runs. Example: if a hit accepted by super leaves m_21223_
        // at 19, the threshold check runs and the cone falls. A rejected hit, or a hit on a zombie
        // whose cone is already gone, skips the check.
        boolean hadCone = !this.isConeFallen();
        boolean wasHurt = super.m_6469_(source, amount);
        if (wasHurt && hadCone) {
            this.updateConeFromHealth();
        }
        return wasHurt;
    }

    @Override
    protected SoundEvent m_7975_(DamageSource source) {
        // The sound depends only on the synced flag: a random splat once the cone is gone,
        // otherwise one of two plastic hits chosen by m_188499_.
        if (this.isConeFallen()) {
            return this.getRandomSplatSound();
        }
        return this.getRandomPlasticHitSound();
    }

    private void updateConeFromHealth() {
        // Both guards make the fall happen only once. Example: 20.5 keeps the cone, while 20.0 or
        // 19 makes it fall, and any later call returns at once.
        if (this.isConeFallen() || this.m_21223_() > CONE_FALL_HEALTH) {
            return;
        }

        // Setting the flag here is what switches m_7975_ to splat sounds for every later hurt
        // sound.
        this.f_19804_.m_135381_(CONE_FALLEN, true);
        this.spawnConeBreakParticles();
        this.dropConeWithRandomDurability();
    }

    private SoundEvent getRandomPlasticHitSound() {
        return this.f_19796_.m_188499_() ? ModSounds.PLASTIC_HIT_1.get() : ModSounds.PLASTIC_HIT_2.get();
    }

    private void dropConeWithRandomDurability() {
        // Nothing drops when the level's f_46443_ is true, or when m_188501_ returns 0.15F or
        // more.
        if (this.m_9236_().f_46443_ || this.f_19796_.m_188501_() >= 0.15F) {
            return;
        }

        ItemStack cone = new ItemStack(ModItems.CONE.get());
        // Damage is set only on stacks where m_41763_ is true. The value comes from m_188503_ with
        // m_41776_ as its bound.
        if (cone.m_41763_()) {
            cone.m_41721_(this.f_19796_.m_188503_(cone.m_41776_()));
        }
        this.m_19983_(cone);
    }

    private void spawnConeBreakParticles() {
        // Particles are sent only when the level is a ServerLevel. There are 32 of them, 1.95
        // above m_20186_, with spreads of 0.28, 0.22 and 0.28 and a speed of 0.08.
        if (this.m_9236_() instanceof ServerLevel serverLevel) {
            serverLevel.m_8767_(CONE_BREAK_PARTICLE, this.m_20185_(), this.m_20186_() + 1.95D,
                    this.m_20189_(), 32, 0.28D, 0.22D, 0.28D, 0.08D);
        }
    }

    @Override
    public void m_7380_(CompoundTag tag) {
        super.m_7380_(tag);
        tag.m_128379_("ConeFallen", this.isConeFallen());
    }

    @Override
    public void m_7378_(CompoundTag tag) {
        super.m_7378_(tag);
        // A tag without "ConeFallen" takes its state from health. Example: no key and m_21223_ at
        // 15 loads as fallen, while 25 loads with the cone on.
        this.f_19804_.m_135381_(CONE_FALLEN, tag.m_128441_("ConeFallen")
                ? tag.m_128471_("ConeFallen")
                : this.m_21223_() <= CONE_FALL_HEALTH);
    }

    public boolean isConeFallen() {
        return this.f_19804_.m_135370_(CONE_FALLEN);
    }
}
