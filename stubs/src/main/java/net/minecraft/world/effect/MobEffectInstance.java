// Stand-in for Minecraft's MobEffectInstance (not the real game): an effect with remaining duration and amplifier.
package net.minecraft.world.effect;

import net.minecraft.world.entity.LivingEntity;

public class MobEffectInstance {
    private final MobEffect effect;
    private int duration;
    private final int amplifier;

    public MobEffectInstance(MobEffect effect, int duration, int amplifier) {
        this.effect = effect;
        this.duration = duration;
        this.amplifier = amplifier;
    }

    /** Host: runs one tick; false once the duration has run out. */
    public boolean tick(LivingEntity entity) {
        // A duration of -1 ends at once here, whereas Minecraft treats it as endless.
        if (duration > 0) {
            if (effect.m_6584_(duration, amplifier)) {
                effect.m_6742_(entity, amplifier);
            }
            duration--;
        }
        return duration > 0;
    }

    /** Host: the effect. */
    public MobEffect getEffect() {
        return effect;
    }

    /** Host: ticks left. */
    public int getDuration() {
        return duration;
    }

    /** Host: the amplifier. */
    public int getAmplifier() {
        return amplifier;
    }
}
