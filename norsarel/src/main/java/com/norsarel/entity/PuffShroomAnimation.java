/*
 * Holds two keyframe animations for the entity's model as static AnimationDefinition constants
 * built once when the class loads. idle has length 1.0 and attack 0.75; at 20 ticks per second the
 * latter equals the 15-tick ATTACK_ANIMATION_LENGTH countdown in PuffShroom. Each channel names a
 * model part ("top", "all" or "mouth") and a target, then lists keyframes in ascending time, each
 * with a three-component vector and the same f_232229_ interpolation. PuffShroom exposes one
 * AnimationState per definition, started and stopped in its tick.
 */
package com.norsarel.entity;

import net.minecraft.client.animation.AnimationChannel;
import net.minecraft.client.animation.AnimationDefinition;
import net.minecraft.client.animation.Keyframe;
import net.minecraft.client.animation.KeyframeAnimations;

/**
 * Has no fields besides the two static definitions and no methods.
 */
public class PuffShroomAnimation {

    /**
     * "top" on f_232251_ moves its first component through -5, 0, 2, 1, 2, 0, -5 at 0, 0.25,
     * 0.4167, 0.5, 0.5833, 0.75 and 1.0, a small double bump around the middle, while its
     * f_232252_ middle component dips to 0.96 at 0.25 and 0.75 with .9867 between. "all" swings
     * from -5 to 2.5 and back, and its f_232252_ middle component alternates 1.03 and 0.93 twice
     * per cycle. Each channel's first and last keyframes match, so the end pose equals the start
     * pose. The single zero keyframe on the "mouth" f_232250_ channel holds that channel at zero
     * throughout.
     */
    public static final AnimationDefinition idle = AnimationDefinition.Builder.m_232275_(1.0F).m_232274_()
            .m_232279_("top", new AnimationChannel(AnimationChannel.Targets.f_232251_, new Keyframe[]{
                    new Keyframe(0.0F, KeyframeAnimations.m_253186_(-5.0F,0.0F,0.0F),
                            AnimationChannel.Interpolations.f_232229_),
                    new Keyframe(0.25F, KeyframeAnimations.m_253186_(0.0F,0.0F,0.0F),
                            AnimationChannel.Interpolations.f_232229_),
                    new Keyframe(0.4167F, KeyframeAnimations.m_253186_(2.0F,0.0F,0.0F),
                            AnimationChannel.Interpolations.f_232229_),
                    new Keyframe(0.5F, KeyframeAnimations.m_253186_(1.0F,0.0F,0.0F),
                            AnimationChannel.Interpolations.f_232229_),
                    new Keyframe(0.5833F, KeyframeAnimations.m_253186_(2.0F,0.0F,0.0F),
                            AnimationChannel.Interpolations.f_232229_),
                    new Keyframe(0.75F, KeyframeAnimations.m_253186_(0.0F,0.0F,0.0F),
                            AnimationChannel.Interpolations.f_232229_),
                    new Keyframe(1.0F, KeyframeAnimations.m_253186_(-5.0F,0.0F,0.0F),
                            AnimationChannel.Interpolations.f_232229_)
            }))
            .m_232279_("top", new AnimationChannel(AnimationChannel.Targets.f_232252_, new Keyframe[]{
                    new Keyframe(0.0F, KeyframeAnimations.m_253004_(1.0F, 1.0F, 1.0F),
                            AnimationChannel.Interpolations.f_232229_),
                    new Keyframe(0.25F, KeyframeAnimations.m_253004_(1.0F, 0.96F, 1.0F),
                            AnimationChannel.Interpolations.f_232229_),
                    new Keyframe(0.5F, KeyframeAnimations.m_253004_(1.0F, .9867F, 1.0F),
                            AnimationChannel.Interpolations.f_232229_),
                    new Keyframe(0.75F, KeyframeAnimations.m_253004_(1.0F, 0.96F, 1.0F),
                            AnimationChannel.Interpolations.f_232229_),
                    new Keyframe(1.0F, KeyframeAnimations.m_253004_(1.0F, 1.0F, 1.0F),
                            AnimationChannel.Interpolations.f_232229_)
            }))
            .m_232279_("all", new AnimationChannel(AnimationChannel.Targets.f_232251_, new Keyframe[]{
                    new Keyframe(0.0F, KeyframeAnimations.m_253186_(-5.0F,0.0F,0.0F),
                            AnimationChannel.Interpolations.f_232229_),
                    new Keyframe(0.5F, KeyframeAnimations.m_253186_(2.5F,0.0F,0.0F),
                            AnimationChannel.Interpolations.f_232229_),
                    new Keyframe(1.0F, KeyframeAnimations.m_253186_(-5.0F,0.0F,0.0F),
                            AnimationChannel.Interpolations.f_232229_)
            }))
            .m_232279_("all", new AnimationChannel(AnimationChannel.Targets.f_232252_, new Keyframe[]{
                    new Keyframe(0.0F, KeyframeAnimations.m_253004_(1.0F, 1.03F, 1.0F),
                            AnimationChannel.Interpolations.f_232229_),
                    new Keyframe(0.25F, KeyframeAnimations.m_253004_(1.0F, 0.93F, 1.0F),
                            AnimationChannel.Interpolations.f_232229_),
                    new Keyframe(0.5F, KeyframeAnimations.m_253004_(1.0F, 1.03F, 1.0F),
                            AnimationChannel.Interpolations.f_232229_),
                    new Keyframe(0.75F, KeyframeAnimations.m_253004_(1.0F, 0.93F, 1.0F),
                            AnimationChannel.Interpolations.f_232229_),
                    new Keyframe(1.0F, KeyframeAnimations.m_253004_(1.0F, 1.03F, 1.0F),
                            AnimationChannel.Interpolations.f_232229_)
            }))
            .m_232279_("mouth", new AnimationChannel(AnimationChannel.Targets.f_232251_, new Keyframe[]{
                    new Keyframe(0.0F, KeyframeAnimations.m_253186_(0.0F,0.0F,0.0F),
                            AnimationChannel.Interpolations.f_232229_),
                    new Keyframe(0.5F, KeyframeAnimations.m_253186_(5.0F,0.0F,0.0F),
                            AnimationChannel.Interpolations.f_232229_),
                    new Keyframe(1.0F, KeyframeAnimations.m_253186_(0.0F,0.0F,0.0F),
                            AnimationChannel.Interpolations.f_232229_)
            }))
            .m_232279_("mouth", new AnimationChannel(AnimationChannel.Targets.f_232250_, new Keyframe[]{
                    new Keyframe(0.0F, KeyframeAnimations.m_253126_(0.0F,0.0F,0.0F),
                            AnimationChannel.Interpolations.f_232229_)
            }))
            .m_232282_();

    /**
     * Uses the same parts as idle over a 0.75 length. The "all" f_232252_ channel repeats idle's
     * 1.03/0.93/1.03 values within 0.3333 instead of 0.5, at twice the pace. "all" f_232251_
     * starts at 2.5, the value idle reaches at 0.5, falls to -5 by 0.3333, holds until 0.375,
     * overshoots to 3.33 and settles at 0. The "mouth" f_232252_ channel squeezes its third
     * component to 0.48 from 0.3333 to 0.4167, widens it to 1.34 at 0.5 and returns to 1 at
     * 0.7083. "top" ends at -2.5 rather than at its starting 1.0.
     */
    public static final AnimationDefinition attack = AnimationDefinition.Builder.m_232275_(0.75F)
            .m_232279_("all", new AnimationChannel(AnimationChannel.Targets.f_232251_, new Keyframe[]{
                    new Keyframe(0.0F, KeyframeAnimations.m_253186_(2.5F,0.0F,0.0F),
                            AnimationChannel.Interpolations.f_232229_),
                    new Keyframe(0.3333F, KeyframeAnimations.m_253186_(-5.0F,0.0F,0.0F),
                            AnimationChannel.Interpolations.f_232229_),
                    new Keyframe(0.375F, KeyframeAnimations.m_253186_(-5.0F,0.0F,0.0F),
                            AnimationChannel.Interpolations.f_232229_),
                    new Keyframe(0.5833F, KeyframeAnimations.m_253186_(3.33F,0.0F,0.0F),
                            AnimationChannel.Interpolations.f_232229_),
                    new Keyframe(0.75F, KeyframeAnimations.m_253186_(0.0F,0.0F,0.0F),
                            AnimationChannel.Interpolations.f_232229_)
            }))
            .m_232279_("all", new AnimationChannel(AnimationChannel.Targets.f_232252_, new Keyframe[]{
                    new Keyframe(0.0F, KeyframeAnimations.m_253004_(1.0F, 1.03F, 1.0F),
                            AnimationChannel.Interpolations.f_232229_),
                    new Keyframe(0.1667F, KeyframeAnimations.m_253004_(1.0F, 0.93F, 1.0F),
                            AnimationChannel.Interpolations.f_232229_),
                    new Keyframe(0.3333F, KeyframeAnimations.m_253004_(1.0F, 1.03F, 1.0F),
                            AnimationChannel.Interpolations.f_232229_)
            }))
            .m_232279_("mouth", new AnimationChannel(AnimationChannel.Targets.f_232251_, new Keyframe[]{
                    new Keyframe(0.0F, KeyframeAnimations.m_253186_(5.0F,0.0F,0.0F),
                            AnimationChannel.Interpolations.f_232229_),
                    new Keyframe(0.3333F, KeyframeAnimations.m_253186_(0.0F,0.0F,0.0F),
                            AnimationChannel.Interpolations.f_232229_),
                    new Keyframe(0.4167F, KeyframeAnimations.m_253186_(0.0F,0.0F,0.0F),
                            AnimationChannel.Interpolations.f_232229_),
                    new Keyframe(0.5F, KeyframeAnimations.m_253186_(0.0F,0.0F,0.0F),
                            AnimationChannel.Interpolations.f_232229_),
                    new Keyframe(0.5417F, KeyframeAnimations.m_253186_(0.0F,0.0F,0.0F),
                            AnimationChannel.Interpolations.f_232229_),
                    new Keyframe(0.7083F, KeyframeAnimations.m_253186_(0.0F,0.0F,0.0F),
                            AnimationChannel.Interpolations.f_232229_)
            }))
            .m_232279_("mouth", new AnimationChannel(AnimationChannel.Targets.f_232252_, new Keyframe[]{
                    new Keyframe(0.0F, KeyframeAnimations.m_253004_(1.0F, 1.0F, 1.0F),
                            AnimationChannel.Interpolations.f_232229_),
                    new Keyframe(0.2083F, KeyframeAnimations.m_253004_(1.0F, 1.0F, 1.0F),
                            AnimationChannel.Interpolations.f_232229_),
                    new Keyframe(0.3333F, KeyframeAnimations.m_253004_(1.09F, 1.08F, 0.48F),
                            AnimationChannel.Interpolations.f_232229_),
                    new Keyframe(0.4167F, KeyframeAnimations.m_253004_(1.09F, 1.08F, 0.48F),
                            AnimationChannel.Interpolations.f_232229_),
                    new Keyframe(0.5F, KeyframeAnimations.m_253004_(1.12F, 1.07F, 1.34F),
                            AnimationChannel.Interpolations.f_232229_),
                    new Keyframe(0.5417F, KeyframeAnimations.m_253004_(1.12F, 1.07F, 1.24F),
                            AnimationChannel.Interpolations.f_232229_),
                    new Keyframe(0.7083F, KeyframeAnimations.m_253004_(1.0F, 1.0F, 1.0F),
                            AnimationChannel.Interpolations.f_232229_)
            }))
            .m_232279_("top", new AnimationChannel(AnimationChannel.Targets.f_232251_, new Keyframe[]{
                    new Keyframe(0.0F, KeyframeAnimations.m_253186_(1.0F,0.0F,0.0F),
                            AnimationChannel.Interpolations.f_232229_),
                    new Keyframe(0.0417F, KeyframeAnimations.m_253186_(2.0F,0.0F,0.0F),
                            AnimationChannel.Interpolations.f_232229_),
                    new Keyframe(0.1667F, KeyframeAnimations.m_253186_(0.0F,0.0F,0.0F),
                            AnimationChannel.Interpolations.f_232229_),
                    new Keyframe(0.3333F, KeyframeAnimations.m_253186_(-5.0F,0.0F,0.0F),
                            AnimationChannel.Interpolations.f_232229_),
                    new Keyframe(0.4167F, KeyframeAnimations.m_253186_(-7.5F,0.0F,0.0F),
                            AnimationChannel.Interpolations.f_232229_),
                    new Keyframe(0.5417F, KeyframeAnimations.m_253186_(2.5F,0.0F,0.0F),
                            AnimationChannel.Interpolations.f_232229_),
                    new Keyframe(0.75F, KeyframeAnimations.m_253186_(-2.5F,0.0F,0.0F),
                            AnimationChannel.Interpolations.f_232229_)
            }))
            .m_232279_("top", new AnimationChannel(AnimationChannel.Targets.f_232252_, new Keyframe[]{
                    new Keyframe(0.0F, KeyframeAnimations.m_253004_(1.0F, 0.9867F, 1.0F),
                            AnimationChannel.Interpolations.f_232229_),
                    new Keyframe(0.1667F, KeyframeAnimations.m_253004_(1.0F, 0.96F, 1.0F),
                            AnimationChannel.Interpolations.f_232229_),
                    new Keyframe(0.3333F, KeyframeAnimations.m_253004_(1.0F, 1.0F, 1.0F),
                            AnimationChannel.Interpolations.f_232229_)
            }))
            .m_232282_();

}
