/*
 * A zombie whose newspaper acts as a shield. Once a hit brings its health to 20 or below, the
 * paper tears, the zombie stands stunned for 20 ticks and then charges faster. Whether the paper
 * has fallen lives in synced entity data, and the stun countdown is a field run down by the tick
 * method. Both values are saved with the entity.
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
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.level.block.Blocks;

public class NewspaperZombie extends BasicZombie {
    public static final double MAX_HEALTH = 32.0D;
    private static final float NEWSPAPER_FALL_HEALTH = 20.0F;
    private static final BlockParticleOption NEWSPAPER_BREAK_PARTICLE = new BlockParticleOption(ParticleTypes.f_123794_, Blocks.f_50041_.m_49966_());
    /**
     * Torn-paper flag. The data setup below registers it with a default of false before any read
     * or write.
     */
    private static final EntityDataAccessor<Boolean> NEWSPAPER_FALLEN = SynchedEntityData.m_135353_(NewspaperZombie.class, EntityDataSerializers.f_135035_);
    private static final int NEWSPAPER_STUN_TICKS = 20;
    private static final double RAGE_SPEED = 0.35D;
    private int newspaperStunTicks = 0;
    private boolean enraged = false;

    public NewspaperZombie(EntityType<? extends Zombie> type, Level level) {
        super(type, level);
    }

    protected void m_8097_() {
        super.m_8097_();
        this.f_19804_.m_135372_(NEWSPAPER_FALLEN, false);
    }

    public SpawnGroupData m_6518_(ServerLevelAccessor level, DifficultyInstance difficulty, MobSpawnType spawnType, SpawnGroupData groupData, CompoundTag dataTag) {
        SpawnGroupData data = super.m_6518_(level, difficulty, spawnType, groupData, dataTag);
        // Starts each spawn at full health with the paper intact.
        this.m_21153_(this.m_21233_());
        this.f_19804_.m_135381_(NEWSPAPER_FALLEN, false);
        return data;
    }

    public boolean m_6469_(DamageSource source, float amount) {
        // Reads the paper state before the parent applies damage, so the tear check runs only for
        // hits that land while the paper is still up and that actually hurt.
        boolean hadNewspaper = !this.isNewspaperFallen();
        boolean wasHurt = super.m_6469_(source, amount);
        if (wasHurt && hadNewspaper) {
            this.updateNewspaperFromHealth();
        }

        return wasHurt;
    }

    protected SoundEvent m_7975_(DamageSource source) {
        // Once the paper is gone, hits make a splat. While it is up, they make a shield hit picked
        // at random from two sounds.
        return this.isNewspaperFallen() ? this.getRandomSplatSound() : this.getRandomShieldHitSound();
    }

    // Once health drops low enough the newspaper tears: stun briefly, then enrage
    private void updateNewspaperFromHealth() {
        // Example: from 32 health, a hit for 13 leaves 19. That is at most 20, so the paper tears.
        // The flag check keeps this from running a second time.
        if (!this.isNewspaperFallen() && this.m_21223_() <= NEWSPAPER_FALL_HEALTH) {
            this.f_19804_.m_135381_(NEWSPAPER_FALLEN, true);
            this.m_5496_(ModSounds.NEWSPAPER_RIP.get(), 1.0F, 1.0F);
            this.newspaperStunTicks = NEWSPAPER_STUN_TICKS;
            this.enraged = false;
            // Zero speed plus a stopped path keep the zombie in place. The tick method restores
            // speed when the stun ends.
            this.m_21051_(Attributes.f_22279_).m_22100_(0.0D);
            this.m_21573_().m_26573_();
            this.spawnNewspaperBreakParticles();
            this.dropPaper();
        }

    }

    private void playRageSound() {
        this.m_5496_(this.f_19796_.m_188499_() ? ModSounds.NEWSPAPER_RARRGH.get() : ModSounds.NEWSPAPER_RARRGH2.get(), 1.0F, 1.0F);
    }

    public void m_8119_() {
        super.m_8119_();
        if (this.newspaperStunTicks > 0) {
            --this.newspaperStunTicks;
            // Only horizontal motion is zeroed each stun tick, so falling still works. Navigation
            // is stopped again in case the AI chose a new path.
            this.m_20334_(0.0D, this.m_20184_().f_82480_, 0.0D);
            this.m_21573_().m_26573_();
            // Example: the stun starts at 20, so after 20 ticks it reaches 0 and this branch runs
            // once, setting the rage speed of 0.35.
            if (this.newspaperStunTicks == 0) {
                this.enraged = true;
                this.m_21051_(Attributes.f_22279_).m_22100_(RAGE_SPEED);
                if (!this.m_9236_().f_46443_) {
                    this.playRageSound();
                }
            }
        }

    }

    private SoundEvent getRandomShieldHitSound() {
        return this.f_19796_.m_188499_() ? ModSounds.SHIELD_HIT_1.get() : ModSounds.SHIELD_HIT_2.get();
    }

    private void dropPaper() {
        // Runs only on the server, with a 25% chance. The random bound of 2 gives 0 or 1, so 1 or
        // 2 items drop.
        if (!this.m_9236_().f_46443_ && this.f_19796_.m_188501_() < 0.25F) {
            int amount = 1 + this.f_19796_.m_188503_(2);
            this.m_19983_(new ItemStack(Items.f_42516_, amount));
        }

    }

    private void spawnNewspaperBreakParticles() {
        if (this.m_9236_() instanceof ServerLevel serverLevel) {
            // Sends 32 block particles from the server, centred 1.4 above the feet, spread 0.28
            // sideways and 0.22 vertically, at speed 0.08.
            serverLevel.m_8767_(NEWSPAPER_BREAK_PARTICLE, this.m_20185_(), this.m_20186_() + 1.4D, this.m_20189_(), 32, 0.28D, 0.22D, 0.28D, 0.08D);
        }

    }

    public void m_7380_(CompoundTag tag) {
        super.m_7380_(tag);
        tag.m_128379_("NewspaperFallen", this.isNewspaperFallen());
        tag.m_128405_("NewspaperStunTicks", this.newspaperStunTicks);
    }

    public void m_7378_(CompoundTag tag) {
        super.m_7378_(tag);
        // If the tag has no paper key, the state is rebuilt from the loaded health with the same
        // threshold of 20. A missing stun count reads as 0.
        this.f_19804_.m_135381_(NEWSPAPER_FALLEN, tag.m_128441_("NewspaperFallen") ? tag.m_128471_("NewspaperFallen") : this.m_21223_() <= NEWSPAPER_FALL_HEALTH);
        this.newspaperStunTicks = tag.m_128451_("NewspaperStunTicks");
    }

    public boolean isNewspaperFallen() {
        // Reads the synced flag, so a value set on the server also reaches clients.
        return this.f_19804_.m_135370_(NEWSPAPER_FALLEN);
    }
}
