/*
 * Defines a one-second keyframe animation for a model part named "coin". It is held in a static
 * constant, so every use shares one instance.
 */
package com.norsarel.entity;

import net.minecraft.client.animation.AnimationChannel;
import net.minecraft.client.animation.AnimationDefinition;
import net.minecraft.client.animation.Keyframe;
import net.minecraft.client.animation.KeyframeAnimations;

public class CoinAnimation {
    /**
     * Both channels target the same "coin" part. The first runs from (0, 0, 0) to (0, -90, 0)
     * across the whole second. The second starts at -0.2 on y, reaches 0 at 0.0833, peaks at 0.6
     * at the half-second, and returns through 0 to -0.2, so that channel starts and ends on the
     * same value.
     */
    public static final AnimationDefinition idle = AnimationDefinition.Builder.m_232275_(1f)
            .m_232274_()
            .m_232279_("coin", new AnimationChannel(AnimationChannel.Targets.f_232251_, new Keyframe(0, KeyframeAnimations.m_253186_(0, 0, 0), AnimationChannel.Interpolations.f_232229_), new Keyframe(1, KeyframeAnimations.m_253186_(0, -90f, 0), AnimationChannel.Interpolations.f_232229_)))
            .m_232279_("coin", new AnimationChannel(AnimationChannel.Targets.f_232250_, new Keyframe(0, KeyframeAnimations.m_253126_(0, -0.2f, 0), AnimationChannel.Interpolations.f_232229_), new Keyframe(0.0833f, KeyframeAnimations.m_253126_(0, 0, 0), AnimationChannel.Interpolations.f_232229_), new Keyframe(0.5f, KeyframeAnimations.m_253126_(0, 0.6f, 0), AnimationChannel.Interpolations.f_232229_), new Keyframe(0.9167f, KeyframeAnimations.m_253126_(0, 0, 0), AnimationChannel.Interpolations.f_232229_), new Keyframe(1, KeyframeAnimations.m_253126_(0, -0.2f, 0), AnimationChannel.Interpolations.f_232229_))).m_232282_();
}
