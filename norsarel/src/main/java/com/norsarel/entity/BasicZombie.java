/*
 * A Zombie subclass with no equipment, custom sounds, a fixed base value of 0.21 for
 * Attributes.f_22279_, and its own targeting. Each server tick, after the superclass tick,
 * updateNearestTarget scans the follow-range box for entities that pass isValidTarget and sets the
 * closest one as the target. m_8061_ blanks every armour and hand slot, so the clears in m_6518_
 * and any later equip attempts leave those slots empty. On death, m_7472_ adds one or two
 * Items.f_42583_ and may spawn a GoldCoin or a SilverCoin with a small toss. Successful hits on
 * PLANTS-tagged targets play a chomp sound, and also GULP when the target is no longer m_6084_.
 */
package com.norsarel.entity;

import com.norsarel.NorsaRel;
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
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.entity.npc.Villager;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.phys.AABB;

public class BasicZombie extends Zombie {
    private static final double ZOMBIE_MOVEMENT_SPEED = 0.21D;

    public BasicZombie(EntityType<? extends Zombie> type, Level level) {
        super(type, level);
        // If m_21051_ returns null, the 0.21 base value is not applied and the zombie keeps
        // whatever value it has.
        if (this.m_21051_(Attributes.f_22279_) != null) {
            this.m_21051_(Attributes.f_22279_).m_22100_(ZOMBIE_MOVEMENT_SPEED);
        }
    }

    @Override
    protected void m_7472_(DamageSource damageSource, int looting, boolean isRecentlyHit) {
        super.m_7472_(damageSource, looting, isRecentlyHit);
        // m_188503_(2) yields 0 or 1, so adding one makes the drop one or two items.
        int count = this.f_19796_.m_188503_(2) + 1;
        this.m_20000_(Items.f_42583_, count);

        // A single roll from 0 to 99 picks the coin, which keeps the two outcomes exclusive: 0
        // gives gold (1 in 100), 1 through 5 give silver (5 in 100), and the other 94 values give
        // no coin.
        int coinRoll = this.f_19796_.m_188503_(100);
        if (coinRoll == 0) {
            // 1% chance: gold coin
            GoldCoin coin = NorsaRel.GOLD_COIN.get().m_20615_(this.m_9236_());
            // If m_20615_ returns null, no coin is placed or added.
            if (coin != null) {
                coin.m_6034_(this.m_20185_(), this.m_20186_() + 0.25, this.m_20189_());
                // The coin starts a quarter block above the zombie and is tossed 0.25 upward. Each
                // horizontal component is (d - 0.5) * 0.15, so a draw of 0.9 gives 0.06 and a draw
                // of 0.1 gives -0.06.
                coin.m_20334_(
                        (this.f_19796_.m_188500_() - 0.5) * 0.15,
                        0.25,
                        (this.f_19796_.m_188500_() - 0.5) * 0.15
                );
                this.m_9236_().m_7967_(coin);
            }
        } else if (coinRoll >= 1 && coinRoll <= 5) {
            // 5% chance: silver coin
            SilverCoin coin = NorsaRel.SILVER_COIN.get().m_20615_(this.m_9236_());
            if (coin != null) {
                coin.m_6034_(this.m_20185_(), this.m_20186_() + 0.25, this.m_20189_());
                coin.m_20334_(
                        (this.f_19796_.m_188500_() - 0.5) * 0.15,
                        0.25,
                        (this.f_19796_.m_188500_() - 0.5) * 0.15
                );
                this.m_9236_().m_7967_(coin);
            }
        }
    }

    @Override
    public void m_8061_(EquipmentSlot slot, ItemStack stack) {
        // All six listed slots receive ItemStack.f_41583_ whatever stack is passed in. Any other
        // slot keeps the requested stack.
        if (slot == EquipmentSlot.HEAD ||
                slot == EquipmentSlot.CHEST ||
                slot == EquipmentSlot.LEGS ||
                slot == EquipmentSlot.FEET ||
                slot == EquipmentSlot.MAINHAND ||
                slot == EquipmentSlot.OFFHAND) {
            super.m_8061_(slot, ItemStack.f_41583_);
        } else {
            super.m_8061_(slot, stack);
        }
    }

    @Override
    protected void m_8099_() {
        super.m_8099_();
    }

    @Override
    public void m_8119_() {
        super.m_8119_();

        // Targeting runs only on the server side; the client returns right after the superclass
        // tick.
        if (m_9236_().m_5776_()) {
            return;
        }
        updateNearestTarget();
    }

    // Locates the nearest valid target within the creature's follow range and sets it as
    // the current target. Invoked on the server side every tick.
    private void updateNearestTarget() {
        double followRange = this.m_21133_(Attributes.f_22277_);
        AABB searchBox = this.m_20191_().m_82400_(followRange);
        LivingEntity best = this.m_9236_()
                .m_6443_(LivingEntity.class, searchBox, this::isValidTarget)
                .stream()
                .min(Comparator.comparingDouble(this::m_20280_))
                .orElse(null);
        // The result is set even when it is null, so a tick with no valid candidate clears the
        // current target, and each tick replaces any target chosen elsewhere.
        this.m_6710_(best);
    }

     // Determines whether the given candidate entity is a valid target for this creature.
     // A target is valid when it is another living, non-spectator entity that is a plant,
     // a villager, an iron golem, or a player who is neither invulnerable nor in creative mode.
    private boolean isValidTarget(LivingEntity entity) {
        if (entity == this) return false;
        if (!entity.m_6084_()) return false;
        if (entity.m_5833_()) return false;

        // The tag check comes before the type checks, so a tagged entity is accepted even if it is
        // also a Player that the player rule would reject.
        if (entity.m_6095_().m_204039_(ModTags.EntityTypes.PLANTS)) {
            return true;
        }

        if (entity instanceof Player player) {
            return !player.m_150110_().f_35934_ && !player.m_7500_();
        }
        if (entity instanceof Villager) {
            return true;
        }
        if (entity instanceof IronGolem) {
            return true;
        }
        return false;
    }

    @Override
    protected void m_6677_(DamageSource damageSource) {
        // Suppresses the default hurt sound.
    }

    @Override
    public SpawnGroupData m_6518_(ServerLevelAccessor level, DifficultyInstance difficulty, MobSpawnType spawnType, SpawnGroupData spawnData, CompoundTag compound) {
        // The caller's spawnData is not passed on; a new ZombieGroupData(false, false) is sent to
        // the superclass instead.
        SpawnGroupData groupData = super.m_6518_(level, difficulty, spawnType, new ZombieGroupData(false, false), compound);
        // These calls go through the overridden m_8061_ and clear anything the superclass spawn
        // logic placed in the six slots.
        this.m_8061_(EquipmentSlot.HEAD, ItemStack.f_41583_);
        this.m_8061_(EquipmentSlot.CHEST, ItemStack.f_41583_);
        this.m_8061_(EquipmentSlot.LEGS, ItemStack.f_41583_);
        this.m_8061_(EquipmentSlot.FEET, ItemStack.f_41583_);
        this.m_8061_(EquipmentSlot.MAINHAND, ItemStack.f_41583_);
        this.m_8061_(EquipmentSlot.OFFHAND, ItemStack.f_41583_);
        return groupData;
    }

    @Override
    public boolean m_6162_() {
        return false;
    }

    @Override
    protected boolean m_21527_(){
        return false;
    }

    @Override
    protected SoundEvent m_7515_() {
        return getRandomGroan();
    }

    @Override
    protected SoundEvent m_7975_(DamageSource damageSource) {
        return this.getRandomSplatSound();
    }

    @Override
    protected SoundEvent m_5592_() {
        return this.getRandomGroan();
    }

    protected SoundEvent getRandomSplatSound() {
        // m_188503_(3) gives 0, 1 or 2, and the default arm covers 2, so each of the three splats
        // is picked one time in three.
        return switch (this.f_19796_.m_188503_(3)) {
            case 0 -> ModSounds.SPLAT_1.get();
            case 1 -> ModSounds.SPLAT_2.get();
            default -> ModSounds.SPLAT_3.get();
        };
    }

    protected SoundEvent getRandomGroan() {
        // There are six outcomes from 0 to 5, with the default arm covering 5, so each groan has
        // equal odds. m_7515_ and m_5592_ both draw from this same pool.
        return switch (this.f_19796_.m_188503_(6)) {
            case 0 -> ModSounds.GROAN_1.get();
            case 1 -> ModSounds.GROAN_2.get();
            case 2 -> ModSounds.GROAN_3.get();
            case 3 -> ModSounds.GROAN_4.get();
            case 4 -> ModSounds.GROAN_5.get();
            default -> ModSounds.GROAN_6.get();
        };
    }

    @Override
    public boolean m_7327_(Entity target) {
        // Sounds play only when the superclass reports a successful attack and the target's type
        // carries the PLANTS tag.
        boolean attacked = super.m_7327_(target);
        if (attacked && target.m_6095_().m_204039_(ModTags.EntityTypes.PLANTS)) {
            SoundEvent chomp = switch (this.f_19796_.m_188503_(3)) {
                case 0 -> ModSounds.CHOMP_1.get();
                case 1 -> ModSounds.CHOMP_2.get();
                default -> ModSounds.CHOMP_SOFT.get();
            };
            this.m_9236_().m_6263_(null, this.m_20185_(), this.m_20186_(), this.m_20189_(),
                    chomp, this.m_5720_(), 1.0F, 1.0F);

            // Liveness is checked after the hit lands, so GULP plays in addition to the chomp only
            // when this hit left the target no longer m_6084_.
            if (!target.m_6084_()) {
                this.m_9236_().m_6263_(null, this.m_20185_(), this.m_20186_(), this.m_20189_(),
                        ModSounds.GULP.get(), this.m_5720_(), 1.0F, 1.0F);
            }
        }
        return attacked;
    }
}
