package com.norsarel.entity;

import com.norsarel.item.ModItems;
import com.norsarel.sound.ModSounds;
import com.norsarel.util.ModTags;

import java.util.Comparator;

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
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.animal.IronGolem;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.entity.npc.Villager;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.phys.AABB;

/**
 * Zombie that targets the nearest plant, survival player, villager or iron golem in range, never
 * wears gear except a flag, and drops coins by chance.
 */
public class BasicZombie extends Zombie {
    private static final double ZOMBIE_MOVEMENT_SPEED = 0.21D;

    public BasicZombie(EntityType<? extends Zombie> type, Level level) {
        super(type, level);
        // The attribute can be absent on a type built without it, so the base value is only set
        // when it exists.
        if (this.m_21051_(Attributes.f_22279_) != null) {
            this.m_21051_(Attributes.f_22279_).m_22100_(ZOMBIE_MOVEMENT_SPEED);
        }
    }

    @Override
    protected void m_7472_(DamageSource source, int looting, boolean recentlyHit) {
        super.m_7472_(source, looting, recentlyHit);

        // One or two of the item: the random call returns 0 or 1.
        int dropCount = 1 + this.f_19796_.m_188503_(2);
        this.m_20000_(Items.f_42583_, dropCount);
        
        // Roll 0..99: 0 gives gold (1%), 1..5 give silver (5%), 6..99 give no coin (94%).
        int coinRoll = this.f_19796_.m_188503_(100);
        ItemStack coinDrop = ItemStack.f_41583_;
        if (coinRoll == 0) {
            coinDrop = new ItemStack(ModItems.GOLD_COIN.get());
        } else if (coinRoll >= 1 && coinRoll <= 5) {
            coinDrop = new ItemStack(ModItems.SILVER_COIN.get());
        }
        // The empty stack marks "no coin", so nothing is spawned on a miss.
        if (!coinDrop.m_41619_()) {
            // Spawned a quarter block up with a small random sideways push (at most 0.075 each
            // way) and an upward pop so the coin visibly hops out.
            ItemEntity coinEntity = new ItemEntity(this.m_9236_(), this.m_20185_(), this.m_20186_() + 0.25D, this.m_20189_(), coinDrop);
            coinEntity.m_20334_((this.f_19796_.m_188500_() - 0.5D) * 0.15D, 0.25D, (this.f_19796_.m_188500_() - 0.5D) * 0.15D);
            this.m_9236_().m_7967_(coinEntity);
        }
    }

    @Override
    public void m_8061_(EquipmentSlot slot, ItemStack stack) {
        // The flag is the one item allowed, and only in the main hand.
        if (slot == EquipmentSlot.MAINHAND && stack.m_150930_(ModItems.FLAG.get())) {
            super.m_8061_(slot, stack);
            return;
        }

        // Basic zombie stays unarmored and empty-handed, except for the flag.
        if (slot == EquipmentSlot.HEAD
                || slot == EquipmentSlot.CHEST
                || slot == EquipmentSlot.LEGS
                || slot == EquipmentSlot.FEET
                || slot == EquipmentSlot.MAINHAND
                || slot == EquipmentSlot.OFFHAND) {
            super.m_8061_(slot, ItemStack.f_41583_);
            return;
        }

        // Slots outside the six listed fall through unchanged.
        super.m_8061_(slot, stack);
    }

    @Override
    protected void m_8099_() {
        super.m_8099_();
    }

    @Override
    public void m_8119_() {
        super.m_8119_();
        // Targeting is server-side only; the client returns after the base tick.
        if (this.m_9236_().m_5776_()) {
            return;
        }

        updateNearestTarget();
    }

    /**
     * Runs every server tick and overwrites whatever target the goals chose, so the closest valid
     * candidate always wins.
     */
    private void updateNearestTarget() {
        double followRange = this.m_21133_(Attributes.f_22277_);
        AABB searchBox = this.m_20191_().m_82400_(followRange);

        // Candidates must be alive and not spectators; players count only when they are neither
        // invulnerable by abilities nor in creative.
        LivingEntity nearest = this.m_9236_().m_6443_(LivingEntity.class, searchBox, candidate ->
                        candidate != this
                                && candidate.m_6084_()
                                && !candidate.m_5833_()
                                && (candidate.m_6095_().m_204039_(ModTags.EntityTypes.PLANTS)
                                || (candidate instanceof Player player && !player.m_150110_().f_35934_ && !player.m_7500_())
                                || candidate instanceof Villager
                                || candidate instanceof IronGolem))
                .stream()
                .min(Comparator.comparingDouble(this::m_20280_))
                .orElse(null);
        // Passing null clears the target when nothing qualifies in range.
        this.m_6710_(nearest);
    }

    @Override
    protected void m_6677_(DamageSource source) {
    }

    @Override
    public SpawnGroupData m_6518_(ServerLevelAccessor level, DifficultyInstance difficulty, MobSpawnType spawnType, SpawnGroupData spawnGroupData, CompoundTag tag) {
        // Fresh group data with both flags false is passed instead of the caller's, then every
        // gear slot is emptied after the base spawn logic may have equipped it.
        SpawnGroupData data = super.m_6518_(level, difficulty, spawnType, new Zombie.ZombieGroupData(false, false), tag);
        this.m_8061_(EquipmentSlot.HEAD, ItemStack.f_41583_);
        this.m_8061_(EquipmentSlot.CHEST, ItemStack.f_41583_);
        this.m_8061_(EquipmentSlot.LEGS, ItemStack.f_41583_);
        this.m_8061_(EquipmentSlot.FEET, ItemStack.f_41583_);
        this.m_8061_(EquipmentSlot.MAINHAND, ItemStack.f_41583_);
        this.m_8061_(EquipmentSlot.OFFHAND, ItemStack.f_41583_);
        return data;
    }

    @Override
    public boolean m_6162_() {
        return false;
    }

    @Override
    protected boolean m_21527_() {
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
        boolean hurt = super.m_7327_(target);
        // The chomp plays only on a landed hit against a tagged plant, and the gulp follows when
        // that hit killed it.
        if (hurt && target.m_6095_().m_204039_(ModTags.EntityTypes.PLANTS)) {
            SoundEvent chomp = switch (this.f_19796_.m_188503_(3)) {
                case 0 -> ModSounds.CHOMP_1.get();
                case 1 -> ModSounds.CHOMP_2.get();
                default -> ModSounds.CHOMP_SOFT.get();
            };
            this.m_9236_().m_6263_(null, this.m_20185_(), this.m_20186_(), this.m_20189_(), chomp, this.m_5720_(), 1f, 1f);

            if (!target.m_6084_()) {
                this.m_9236_().m_6263_(null, this.m_20185_(), this.m_20186_(), this.m_20189_(), ModSounds.GULP.get(), this.m_5720_(), 1f, 1f);
            }
        }

        return hurt;
    }

    protected SoundEvent getRandomSplatSound() {
        return switch (this.f_19796_.m_188503_(3)) {
            case 0 -> ModSounds.SPLAT_1.get();
            case 1 -> ModSounds.SPLAT_2.get();
            default -> ModSounds.SPLAT_3.get();
        };
    }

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
