package com.norsarel.entity;

import com.norsarel.NorsaRel;
import com.norsarel.effect.ModEffects;
import com.norsarel.item.ModItems;
import com.norsarel.sound.ModSounds;
import com.norsarel.util.ModTags;

import net.minecraft.sounds.SoundSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.ThrowableItemProjectile;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.EntityHitResult;

/**
 * Thrown frost pea that damages and chills the first non-player, non-plant living entity it
 * reaches.
 */
public class FrostPea extends ThrowableItemProjectile {

    public FrostPea(EntityType<? extends FrostPea> entityType, Level level) {
        super(entityType, level);
    }

    /**
     * Constructor for a pea fired by an entity; the throw sound plays only on the server, picked
     * at random from two.
     */
    public FrostPea(Level level, LivingEntity owner) {
        super(NorsaRel.FROST_PEA.get(), owner, level);
        if (!level.m_5776_()) {
            level.m_6263_(
                    null,
                    owner.m_20185_(),
                    owner.m_20186_(),
                    owner.m_20189_(),
                    level.f_46441_.m_188499_() ? ModSounds.THROW_1.get() : ModSounds.THROW_2.get(),
                    SoundSource.NEUTRAL,
                    1.0F,
                    1.0F
            );
        }
    }

    @Override
    public ItemStack m_7846_() {
        return new ItemStack(ModItems.FROST_PEA.get());
    }

    @Override
    protected Item m_7881_() {
        return ModItems.FROST_PEA.get();
    }

    @Override
    protected boolean m_5603_(Entity entity) {
        if (entity instanceof Player) {
            return false;
        }
        if (entity.m_6095_().m_204039_(ModTags.EntityTypes.PLANTS)) {
            return false;
        }
        return super.m_5603_(entity);
    }

    @Override
    public void m_8119_() {
        super.m_8119_();
        // Hit checks run only on the server and stop once the pea has been removed.
        if (m_9236_().m_5776_() || m_213877_()) {
            return;
        }

        // Hit the first valid living entity close to the pea, even without an exact collision
        Entity owner = m_19749_();
        // Searching a box grown by 0.35 lets near misses count; the filter repeats the exclusions
        // from the collision check and also skips the shooter.
        for (LivingEntity target : m_9236_().m_6443_(
                LivingEntity.class,
                m_20191_().m_82400_(0.35D),
                entity -> entity.m_6084_() && entity != owner && !(entity instanceof Player) && !entity.m_6095_().m_204039_(ModTags.EntityTypes.PLANTS)
        )) {
            // Only the first match is hit, then the scan stops.
            m_5790_(new EntityHitResult(target));
            return;
        }
    }

    @Override
    protected void m_5790_(EntityHitResult result) {
        super.m_5790_(result);
        if (m_9236_().m_5776_()) {
            return;
        }

        if (result.m_82443_() instanceof LivingEntity target) {
            // Clearing invulnerability time lets each pea deal damage even if the target was hit a
            // tick earlier.
            target.f_19802_ = 0;
            target.m_6469_(m_9236_().m_269111_().m_269264_(), 2.0F);
            // Frost lasts 60 ticks, 3 seconds, at the lowest amplifier.
            target.m_7292_(new MobEffectInstance(ModEffects.FROST.get(), 60, 0));
        }

        // The pea is removed even when the hit entity is not living.
        m_146870_();
    }
}
