/*
 * Gives a zombie a single vault over a plant it is targeting. On the server, each tick after the
 * superclass update either advances a vault in progress or, if the zombie has not vaulted yet and
 * stands on the ground, checks whether its living target carries the plants tag and sits close in
 * front of it. startVault launches the zombie and tickVault holds its forward speed until it
 * lands. finishVault then clears VAULTING and sets HAS_VAULTED, and only HAS_VAULTED is written to
 * and read back from saved data.
 */
package com.norsarel.entity;

import com.norsarel.sound.ModSounds;
import com.norsarel.util.ModTags;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public class PoleVaulterZombie extends BasicZombie {
    /**
     * Both flags live in the synced entity data so clients see them. VAULTING marks a vault in
     * progress, and HAS_VAULTED blocks any later vault.
     */
    private static final EntityDataAccessor<Boolean> VAULTING =
            SynchedEntityData.m_135353_(PoleVaulterZombie.class, EntityDataSerializers.f_135035_);
    private static final EntityDataAccessor<Boolean> HAS_VAULTED =
            SynchedEntityData.m_135353_(PoleVaulterZombie.class, EntityDataSerializers.f_135035_);

    /**
     * Minimum vault length in ticks before landing is allowed to end it.
     */
    private static final int VAULT_DURATION = 14;
    private static final double DETECTION_DISTANCE = 1.8;
    private static final double NORMAL_SPEED = 0.18;
    private static final double FORWARD_SPEED = 0.30;
    private static final double JUMP_SPEED = 0.43;

    private int vaultTicks;

    public PoleVaulterZombie(EntityType<? extends PoleVaulterZombie> type, Level level) {
        super(type, level);
        this.m_21051_(Attributes.f_22279_).m_22100_(NORMAL_SPEED);
    }

    @Override
    protected void m_8097_() {
        super.m_8097_();
        f_19804_.m_135372_(VAULTING, false);
        f_19804_.m_135372_(HAS_VAULTED, false);
    }

    public boolean isVaulting() { return f_19804_.m_135370_(VAULTING); }
    public boolean hasVaulted() { return f_19804_.m_135370_(HAS_VAULTED); }

    @Override
    public void m_8119_() {
        super.m_8119_();
        // Vault logic runs on the server only; clients just read the synced flags.
        if (m_9236_().m_5776_()) return;

        if (isVaulting()) {
            tickVault();
            return;
        }

        // The ground check keeps a zombie that is already falling or jumping from starting a
        // vault.
        if (!hasVaulted() && m_20096_()) {
            LivingEntity target = this.m_5448_();
            if (target != null && target.m_6084_()
                    && target.m_6095_().m_204039_(ModTags.EntityTypes.PLANTS)
                    && isPlantInFront(target)) {
                startVault();
            }
        }
    }

    /**
     * Tests the horizontal plane only. The plant must be between 0.1 and 1.8 blocks away, and the
     * dot product of facing and offset must be positive, meaning within 90 degrees of straight
     * ahead. For a zombie facing along +z with a plant 1.5 blocks along +z the dot is 1.5, so it
     * vaults; a plant 1.5 blocks behind gives -1.5 and is ignored.
     */
    private boolean isPlantInFront(LivingEntity plant) {
        Vec3 forward = Vec3.m_82498_(0.0f, m_146908_());
        Vec3 toPlant = plant.m_20182_().m_82546_(this.m_20182_());
        double distance = toPlant.m_165924_();
        if (distance > DETECTION_DISTANCE || distance < 0.1) return false;
        double dot = forward.f_82479_ * toPlant.f_82479_ + forward.f_82481_ * toPlant.f_82481_;
        return dot > 0;
    }

    /**
     * Launches along the facing at 0.30 horizontal and 0.43 vertical speed after stopping the
     * current path, so navigation does not steer against the jump. f_19812_ is set so the new
     * velocity is sent out.
     */
    private void startVault() {
        f_19804_.m_135381_(VAULTING, true);
        vaultTicks = 0;
        this.m_21573_().m_26573_();

        Vec3 forward = Vec3.m_82498_(0.0f, m_146908_());
        m_20334_(forward.f_82479_ * FORWARD_SPEED, JUMP_SPEED, forward.f_82481_ * FORWARD_SPEED);
        this.f_19812_ = true;

        m_9236_().m_6263_(null, m_20185_(), m_20186_(), m_20189_(), ModSounds.POLEVAULT.get(), SoundSource.HOSTILE, 1.0f, 1.0f);
    }

    /**
     * Each tick forces horizontal speed back to the fixed forward value but keeps the vertical
     * component, so gravity alone shapes the arc. With VAULT_DURATION at 14, a zombie that lands
     * on tick 10 is still pushed forward until tick 14, when the ground check first counts.
     */
    private void tickVault() {
        vaultTicks++;

        Vec3 forward = Vec3.m_82498_(0.0f, m_146908_());
        Vec3 current = m_20184_();
        m_20334_(forward.f_82479_ * FORWARD_SPEED, current.f_82480_, forward.f_82481_ * FORWARD_SPEED);
        this.f_19812_ = true;

        if (vaultTicks >= VAULT_DURATION && m_20096_()) {
            finishVault();
        } else if (vaultTicks >= 29) {
            // Safety timeout in case the zombie never lands
            finishVault();
        }
    }

    /**
     * Resets the counter and restores the movement speed attribute to its base value.
     */
    private void finishVault() {
        f_19804_.m_135381_(VAULTING, false);
        f_19804_.m_135381_(HAS_VAULTED, true);
        vaultTicks = 0;
        this.m_21051_(Attributes.f_22279_).m_22100_(NORMAL_SPEED);
    }

    @Override
    public void m_7380_(CompoundTag tag) {
        super.m_7380_(tag);
        // Only HasVaulted is stored, so a reloaded zombie that already vaulted never vaults again.
        tag.m_128379_("HasVaulted", hasVaulted());
    }

    @Override
    public void m_7378_(CompoundTag tag) {
        super.m_7378_(tag);
        f_19804_.m_135381_(HAS_VAULTED, tag.m_128471_("HasVaulted"));
    }
}
