/*
 * A harmful mob effect, tinted 0xBDEBFF, that applies a multiplicative modifier to one attribute
 * and checks its target on every tick call. The effect is dropped from a ScreendoorZombie that
 * still has its shield, and from any entity for which m_6060_ or m_20077_ holds. Otherwise, when
 * m_5776_ on the entity's level is true, it draws two pale dust particles around the body.
 */
package com.norsarel.effect;

import com.norsarel.entity.ScreendoorZombie;
import com.norsarel.util.ModTags;

import net.minecraft.core.particles.DustParticleOptions;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;

import org.joml.Vector3f;

public class FrostEffect extends MobEffect {

    /**
     * Each particle picks one of these two colours through a boolean roll on the entity's random
     * source.
     */
    private static final Vector3f WHITE = new Vector3f(1.0f, 1.0f, 1.0f);
    private static final Vector3f LIGHT_BLUE = new Vector3f(0.55f, 0.85f, 1.0f);

    public FrostEffect() {
        super(MobEffectCategory.HARMFUL, 0xBDEBFF);
        // The fixed UUID string gives the modifier a stable identity. MULTIPLY_TOTAL with -0.30
        // scales the final value by 0.7, so 0.25 becomes 0.175.
        this.m_19472_(Attributes.f_22279_,
                "91a5b7c1-1d4e-4c91-a3d1-7e2b8d5f4f10", -0.30D, AttributeModifier.Operation.MULTIPLY_TOTAL);
    }

    @Override
    public boolean m_6584_(int duration, int amplifier) {
        // Returning true for every duration and amplifier lets m_6742_ run on each call.
        return true;
    }

    @Override
    public void m_6742_(LivingEntity entity, int amplifier) {
        // The tag check must pass before the instanceof test; both removal branches return early
        // so no particles follow.
        if (entity.m_6095_().m_204039_(ModTags.EntityTypes.HAS_SHIELD)
                && entity instanceof ScreendoorZombie sd
                && sd.hasShield()) {
            entity.m_21195_(ModEffects.FROST.get());
            return;
        }
        if (entity.m_6060_() || entity.m_20077_()) {
            entity.m_21195_(ModEffects.FROST.get());
            return;
        }
        if (entity.m_9236_().m_5776_()) {
            for (int i = 0; i < 2; i++) {
                Vector3f color = entity.m_217043_().m_188499_() ? WHITE : LIGHT_BLUE;
                DustParticleOptions dustOptions = new DustParticleOptions(color, 0.7f);
                // The x and z offsets are (roll - 0.5) times the width, so a width of 0.6 spreads
                // them over ±0.3. The y offset runs from the entity's base up to its height, and
                // every particle drifts upward at 0.02.
                entity.m_9236_().m_7106_(dustOptions,
                        entity.m_20185_() + (entity.m_217043_().m_188500_() - 0.5) * entity.m_20205_(),
                        entity.m_20186_() + entity.m_217043_().m_188500_() * entity.m_20206_(),
                        entity.m_20189_() + (entity.m_217043_().m_188500_() - 0.5) * entity.m_20205_(),
                        0, 0.02, 0);
            }
        }
    }
}
