/*
 * Gives access to idle and production AnimationStates and a producing flag.
 */
package com.norsarel.entity;

import net.minecraft.world.entity.AnimationState;

public interface ProducerPlant {
    AnimationState getIdleAnimationState();

    AnimationState getProductionAnimationState();

    boolean isProducing();
}
