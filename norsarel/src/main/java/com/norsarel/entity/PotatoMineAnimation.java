/*
 * Defines three keyframed animations for the parts named all, body and antenna. idle_down and idle
 * repeat in 0.8-second cycles whose first and last keyframes agree, so each repeat joins without a
 * jump. rise plays once for 0.75 seconds, which is 15 ticks at 20 per second and the same as
 * PotatoMine's RISE_ANIMATION_TIME. rise starts the all channel at the same -5 y value that
 * idle_down holds and ends it at zero. Since idle has no all channel, the part is back at rest
 * when idle takes over.
 */
package com.norsarel.entity;

import net.minecraft.client.animation.AnimationChannel;
import net.minecraft.client.animation.AnimationDefinition;
import net.minecraft.client.animation.Keyframe;
import net.minecraft.client.animation.KeyframeAnimations;

public class PotatoMineAnimation {

    /**
     * Holds all at y -5 with a single keyframe, so its interpolation never matters. Meanwhile the
     * antenna rocks to (1.5, 2.5, 0) at 0.2 s, back to zero at 0.4 s, to the mirrored (-1.5, -2.5,
     * 0) at 0.6 s and back to zero at 0.8 s.
     */
    public static final AnimationDefinition idle_down = AnimationDefinition.Builder
            .m_232275_(0.8F).m_232274_()
            .m_232279_("all", new AnimationChannel(AnimationChannel.Targets.f_232250_,
                    new Keyframe(0.0F, KeyframeAnimations.m_253126_(0.0F, -5.0F, 0.0F), AnimationChannel.Interpolations.f_232229_)))
            .m_232279_("antenna", new AnimationChannel(AnimationChannel.Targets.f_232251_,
                    new Keyframe(0.0F, KeyframeAnimations.m_253186_(0.0F, 0.0F, 0.0F), AnimationChannel.Interpolations.f_232230_),
                    new Keyframe(0.2F, KeyframeAnimations.m_253186_(1.5F, 2.5F, 0.0F), AnimationChannel.Interpolations.f_232230_),
                    new Keyframe(0.4F, KeyframeAnimations.m_253186_(0.0F, 0.0F, 0.0F), AnimationChannel.Interpolations.f_232230_),
                    new Keyframe(0.6F, KeyframeAnimations.m_253186_(-1.5F, -2.5F, 0.0F), AnimationChannel.Interpolations.f_232230_),
                    new Keyframe(0.8F, KeyframeAnimations.m_253186_(0.0F, 0.0F, 0.0F), AnimationChannel.Interpolations.f_232230_)))
            .m_232282_();

    /**
     * all first dips from -5 to -7 at 0.08 s, climbs through -6, -4.5 and -2, overshoots to 0.35
     * at 0.65 s and settles at 0 at 0.75 s. body tilts with shrinking swings of -2, 3, -1.5 and
     * 0.5 on x, with z following at half, before returning to zero. antenna snaps between 5 and -5
     * on y early, then wobbles on x and z with shrinking values until everything rests at zero.
     */
    public static final AnimationDefinition rise = AnimationDefinition.Builder
            .m_232275_(0.75F)
            .m_232279_("all", new AnimationChannel(AnimationChannel.Targets.f_232250_,
                    new Keyframe(0.0F, KeyframeAnimations.m_253126_(0.0F, -5.0F, 0.0F), AnimationChannel.Interpolations.f_232230_),
                    new Keyframe(0.08F, KeyframeAnimations.m_253126_(0.0F, -7.0F, 0.0F), AnimationChannel.Interpolations.f_232230_),
                    new Keyframe(0.2F, KeyframeAnimations.m_253126_(0.0F, -6.0F, 0.0F), AnimationChannel.Interpolations.f_232230_),
                    new Keyframe(0.36F, KeyframeAnimations.m_253126_(0.0F, -4.5F, 0.0F), AnimationChannel.Interpolations.f_232230_),
                    new Keyframe(0.52F, KeyframeAnimations.m_253126_(0.0F, -2.0F, 0.0F), AnimationChannel.Interpolations.f_232230_),
                    new Keyframe(0.65F, KeyframeAnimations.m_253126_(0.0F, 0.35F, 0.0F), AnimationChannel.Interpolations.f_232230_),
                    new Keyframe(0.75F, KeyframeAnimations.m_253126_(0.0F, 0.0F, 0.0F), AnimationChannel.Interpolations.f_232230_)))
            .m_232279_("body", new AnimationChannel(AnimationChannel.Targets.f_232251_,
                    new Keyframe(0.0F, KeyframeAnimations.m_253186_(0.0F, 0.0F, 0.0F), AnimationChannel.Interpolations.f_232230_),
                    new Keyframe(0.2F, KeyframeAnimations.m_253186_(-2.0F, 0.0F, -1.0F), AnimationChannel.Interpolations.f_232230_),
                    new Keyframe(0.36F, KeyframeAnimations.m_253186_(3.0F, 0.0F, 1.5F), AnimationChannel.Interpolations.f_232230_),
                    new Keyframe(0.52F, KeyframeAnimations.m_253186_(-1.5F, 0.0F, -0.75F), AnimationChannel.Interpolations.f_232230_),
                    new Keyframe(0.65F, KeyframeAnimations.m_253186_(0.5F, 0.0F, 0.25F), AnimationChannel.Interpolations.f_232230_),
                    new Keyframe(0.75F, KeyframeAnimations.m_253186_(0.0F, 0.0F, 0.0F), AnimationChannel.Interpolations.f_232230_)))
            .m_232279_("antenna", new AnimationChannel(AnimationChannel.Targets.f_232251_,
                    new Keyframe(0.0F, KeyframeAnimations.m_253186_(0.0F, 0.0F, 0.0F), AnimationChannel.Interpolations.f_232230_),
                    new Keyframe(0.08F, KeyframeAnimations.m_253186_(0.0F, 5.0F, 0.0F), AnimationChannel.Interpolations.f_232230_),
                    new Keyframe(0.16F, KeyframeAnimations.m_253186_(0.0F, -5.0F, 0.0F), AnimationChannel.Interpolations.f_232230_),
                    new Keyframe(0.25F, KeyframeAnimations.m_253186_(0.0F, 3.0F, 0.0F), AnimationChannel.Interpolations.f_232230_),
                    new Keyframe(0.4F, KeyframeAnimations.m_253186_(-2.5F, 0.0F, 1.5F), AnimationChannel.Interpolations.f_232230_),
                    new Keyframe(0.52F, KeyframeAnimations.m_253186_(2.0F, 0.0F, -1.0F), AnimationChannel.Interpolations.f_232230_),
                    new Keyframe(0.65F, KeyframeAnimations.m_253186_(-1.0F, 0.0F, 0.5F), AnimationChannel.Interpolations.f_232230_),
                    new Keyframe(0.75F, KeyframeAnimations.m_253186_(0.0F, 0.0F, 0.0F), AnimationChannel.Interpolations.f_232230_)))
            .m_232282_();

    /**
     * body sways between (-0.5, 0, -1) and (0.5, 0, 1), passing zero at 0.2 s and 0.6 s. antenna
     * goes -2, 1, 2, -1 and back to -2 on x with a y swing of 2.5 each way, one full cycle per 0.8
     * s.
     */
    public static final AnimationDefinition idle = AnimationDefinition.Builder
            .m_232275_(0.8F).m_232274_()
            .m_232279_("body", new AnimationChannel(AnimationChannel.Targets.f_232251_,
                    new Keyframe(0.0F, KeyframeAnimations.m_253186_(-0.5F, 0.0F, -1.0F), AnimationChannel.Interpolations.f_232230_),
                    new Keyframe(0.2F, KeyframeAnimations.m_253186_(0.0F, 0.0F, 0.0F), AnimationChannel.Interpolations.f_232230_),
                    new Keyframe(0.4F, KeyframeAnimations.m_253186_(0.5F, 0.0F, 1.0F), AnimationChannel.Interpolations.f_232230_),
                    new Keyframe(0.6F, KeyframeAnimations.m_253186_(0.0F, 0.0F, 0.0F), AnimationChannel.Interpolations.f_232230_),
                    new Keyframe(0.8F, KeyframeAnimations.m_253186_(-0.5F, 0.0F, -1.0F), AnimationChannel.Interpolations.f_232230_)))
            .m_232279_("antenna", new AnimationChannel(AnimationChannel.Targets.f_232251_,
                    new Keyframe(0.0F, KeyframeAnimations.m_253186_(-2.0F, 0.0F, 0.0F), AnimationChannel.Interpolations.f_232230_),
                    new Keyframe(0.2F, KeyframeAnimations.m_253186_(1.0F, 2.5F, 0.0F), AnimationChannel.Interpolations.f_232230_),
                    new Keyframe(0.4F, KeyframeAnimations.m_253186_(2.0F, 0.0F, 0.0F), AnimationChannel.Interpolations.f_232230_),
                    new Keyframe(0.6F, KeyframeAnimations.m_253186_(-1.0F, -2.5F, 0.0F), AnimationChannel.Interpolations.f_232230_),
                    new Keyframe(0.8F, KeyframeAnimations.m_253186_(-2.0F, 0.0F, 0.0F), AnimationChannel.Interpolations.f_232230_)))
            .m_232282_();
}
