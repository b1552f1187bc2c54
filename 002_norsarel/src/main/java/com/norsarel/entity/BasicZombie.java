package com.norsarel.entity;

import com.norsarel.sound.ModSounds;
import com.norsarel.util.ModTags;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.SpawnGroupData;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;

/**
 * Zombie variant that never wears or holds anything and also targets entities tagged as plants.
 */
public class BasicZombie extends Zombie {

    public BasicZombie(EntityType<? extends Zombie> entityType, Level level) {
        super(entityType, level);
    }

    @Override
    public void m_8061_(EquipmentSlot slot, ItemStack stack) {
        // Any armour or hand slot is forced empty, so gear from spawning, pickups or commands is
        // discarded; other slots pass through.
        if (slot == EquipmentSlot.HEAD || slot == EquipmentSlot.CHEST
                || slot == EquipmentSlot.LEGS || slot == EquipmentSlot.FEET
                || slot == EquipmentSlot.MAINHAND || slot == EquipmentSlot.OFFHAND) {
            super.m_8061_(slot, ItemStack.f_41583_);
            return;
        }

        super.m_8061_(slot, stack);
    }

    @Override
    protected void m_8099_() {
        super.m_8099_();
        // Priority 3 goal that picks plant-tagged targets within line of sight, checked with a
        // random chance of 1 in 10 per tick.
        this.f_21346_.m_25352_(3, new NearestAttackableTargetGoal<>(
                this, LivingEntity.class, 10, true, false,
                entity -> entity.m_6095_().m_204039_(ModTags.EntityTypes.PLANTS)));
    }

    @Override
    public SpawnGroupData m_6518_(ServerLevelAccessor level, DifficultyInstance difficulty, MobSpawnType spawnType, SpawnGroupData groupData, CompoundTag tag) {
        // Passes fresh group data with both flags false so the parent never makes this a baby or a
        // chicken jockey.
        SpawnGroupData spawnData = super.m_6518_(level, difficulty, spawnType, new ZombieGroupData(false, false), tag);

        // Clears every slot after the parent may have equipped gear during spawn setup.
        this.m_8061_(EquipmentSlot.HEAD, ItemStack.f_41583_);
        this.m_8061_(EquipmentSlot.CHEST, ItemStack.f_41583_);
        this.m_8061_(EquipmentSlot.LEGS, ItemStack.f_41583_);
        this.m_8061_(EquipmentSlot.FEET, ItemStack.f_41583_);
        this.m_8061_(EquipmentSlot.MAINHAND, ItemStack.f_41583_);
        this.m_8061_(EquipmentSlot.OFFHAND, ItemStack.f_41583_);

        return spawnData;
    }

    @Override
    public boolean m_6162_() {
        // Always adult, whatever the spawn data says.
        return false;
    }

    @Override
    protected boolean m_21527_() {
        // Never burns in daylight.
        return false;
    }

    @Override
    protected SoundEvent m_7515_() {
        return getRandomGroan();
    }

    @Override
    protected SoundEvent m_7975_(DamageSource source) {
        return getRandomSplatSound();
    }

    @Override
    protected SoundEvent m_5592_() {
        return getRandomGroan();
    }

    @Override
    public boolean m_7327_(Entity target) {
        // Sounds play only when the parent attack actually landed.
        boolean hit = super.m_7327_(target);
        if (hit && target.m_6095_().m_204039_(ModTags.EntityTypes.PLANTS)) {
            // Picks one of three chomp sounds with equal odds.
            SoundEvent chompSound = switch (this.f_19796_.m_188503_(3)) {
                case 0 -> ModSounds.CHOMP_1.get();
                case 1 -> ModSounds.CHOMP_2.get();
                default -> ModSounds.CHOMP_SOFT.get();
            };
            this.m_9236_().m_6263_(null, this.m_20185_(), this.m_20186_(), this.m_20189_(),
                    chompSound, this.m_5720_(), 1.0F, 1.0F);
            // Extra gulp sound when the bite killed the plant.
            if (!target.m_6084_()) {
                this.m_9236_().m_6263_(null, this.m_20185_(), this.m_20186_(), this.m_20189_(),
                        ModSounds.GULP.get(), this.m_5720_(), 1.0F, 1.0F);
            }
        }
        return hit;
    }

    /**
     * Each of the three splats has a one-in-three chance.
     */
    protected SoundEvent getRandomSplatSound() {
        return switch (this.f_19796_.m_188503_(3)) {
            case 0 -> ModSounds.SPLAT_1.get();
            case 1 -> ModSounds.SPLAT_2.get();
            default -> ModSounds.SPLAT_3.get();
        };
    }

    /**
     * Uniform choice among six groans, used for ambient and death sounds.
     */
    protected SoundEvent getRandomGroan() {
        return switch (this.f_19796_.m_188503_(6)) {
            case 0 -> ModSounds.GROAN_1.get();
            case 1 -> ModSounds.GROAN_2.get();
            case 2 -> ModSounds.GROAN_3.get();
            case 3 -> ModSounds.GROAN_4.get();
            case 4 -> ModSounds.GROAN_5.get();
            default -> ModSounds.GROAN_6.get();
        };
    }
}
