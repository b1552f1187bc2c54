package com.norsarel.entity;

import com.norsarel.NorsaRel;
import com.norsarel.item.ModItems;
import com.norsarel.sound.ModSounds;
import com.norsarel.util.ModTags;

import java.util.List;

import net.minecraft.sounds.SoundSource;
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
 * Projectile fired by plants; it ignores players and plant-tagged entities and deals a fixed 2
 * damage.
 */
public class Pea extends ThrowableItemProjectile {
    public Pea(EntityType<? extends Pea> pEntityType, Level pLevel) {
        super(pEntityType, pLevel);
    }

    public Pea(Level level, LivingEntity livingEntity) {
        super(NorsaRel.PEA.get(), livingEntity, level);
        // Sound plays only on the server so clients hear one broadcast copy; a random choice picks
        // one of two throw sounds.
        if (!level.m_5776_()) {
            level.m_6263_(null, livingEntity.m_20185_(), livingEntity.m_20186_(), livingEntity.m_20189_(), level.f_46441_.m_188499_() ? ModSounds.THROW_1.get() : ModSounds.THROW_2.get(), SoundSource.NEUTRAL, 1.0f, 1.0f);
        }
    }

    @Override
    public ItemStack m_7846_() {
        return new ItemStack(ModItems.PEA.get());
    }

    @Override
    protected Item m_7881_() {
        return ModItems.PEA.get();
    }

    @Override
    protected boolean m_5603_(Entity entity) {
        // Players and plants are excluded so shots pass through the shooter's side instead of
        // stopping on it.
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
        if (!this.m_9236_().m_5776_() && !this.m_213877_()) {
            Entity entity = this.m_19749_();
            // Extra proximity check with a 0.35 inflated box catches targets the normal swept
            // collision can miss; the filter repeats the exclusions in the hit rule plus the
            // owner.
            List<LivingEntity> list = this.m_9236_().m_6443_(LivingEntity.class, this.m_20191_().m_82400_(0.35D), (candidate) -> {
                return candidate.m_6084_() && candidate != entity && !(candidate instanceof Player)
                        && !candidate.m_6095_().m_204039_(ModTags.EntityTypes.PLANTS);
            });

            // Takes the first match in query order, not the nearest; an empty list means no hit
            // this tick.
            LivingEntity livingentity = list.iterator().hasNext() ? list.iterator().next() : null;
            if (livingentity != null) {
                this.m_5790_(new EntityHitResult(livingentity));
            }
        }
    }

    @Override
    protected void m_5790_(EntityHitResult result) {
        super.m_5790_(result);

        if (!m_9236_().m_5776_()) {
            if (result.m_82443_() instanceof LivingEntity target) {
                // Clearing invulnerability time lets rapid successive peas each deal damage
                // instead of being absorbed by the hurt cooldown.
                target.f_19802_ = 0;
                target.m_6469_(this.m_9236_().m_269111_().m_269264_(), 2);
            }
            // The pea is removed after any entity hit, even a non-living one, so it never pierces.
            m_146870_();
        }
    }
}
