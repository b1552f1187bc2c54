/*
 * Defines a shared, half-second keyframe animation whose length matches CherryBomb's ten-tick
 * countdown. Two channels scale the parts named cherry and cherry2 together. Two more rock part1
 * and part2 in mirrored directions about z.
 */
package com.norsarel.entity;

import net.minecraft.client.animation.AnimationChannel;
import net.minecraft.client.animation.AnimationDefinition;
import net.minecraft.client.animation.Keyframe;
import net.minecraft.client.animation.KeyframeAnimations;

/**
 * Model parts are matched by the string names passed to m_232279_, so renaming a part in the model
 * means changing the same string here.
 */
public class CherryBombAnimation {
    /**
     * The 0.5 passed to m_232275_ is the length in seconds, which is ten ticks at 20 per second
     * and the same as CherryBomb's EXPLODE_ANIMATION_TICKS. cherry and cherry2 share identical
     * keyframes, growing uniformly from 1.0 to 1.65 by 0.43 s. Their steps widen over time (0.04,
     * 0.08, 0.13, 0.17, 0.23), so the swell speeds up. part1 swings to -1.5 at 0.18 s and +1.5 at
     * 0.3 s, part2 does the opposite, and both return to 0 at 0.43 s.
     */
    public static final AnimationDefinition explode = AnimationDefinition.Builder.m_232275_(0.5F)
        .m_232279_("cherry", new AnimationChannel(AnimationChannel.Targets.f_232252_,
            new Keyframe(0.0F, KeyframeAnimations.m_253004_(1.0F, 1.0F, 1.0F), 
	            AnimationChannel.Interpolations.f_232230_),
            new Keyframe(0.1F, KeyframeAnimations.m_253004_(1.04F, 1.04F, 1.04F), 
	            AnimationChannel.Interpolations.f_232230_),
            new Keyframe(0.2F, KeyframeAnimations.m_253004_(1.12F, 1.12F, 1.12F), 
	            AnimationChannel.Interpolations.f_232230_),
            new Keyframe(0.29F, KeyframeAnimations.m_253004_(1.25F, 1.25F, 1.25F), 
	            AnimationChannel.Interpolations.f_232230_),
            new Keyframe(0.36F, KeyframeAnimations.m_253004_(1.42F, 1.42F, 1.42F), 
	            AnimationChannel.Interpolations.f_232230_),
            new Keyframe(0.43F, KeyframeAnimations.m_253004_(1.65F, 1.65F, 1.65F), 
	            AnimationChannel.Interpolations.f_232230_)
        ))
        .m_232279_("cherry2", new AnimationChannel(AnimationChannel.Targets.f_232252_,
            new Keyframe(0.0F, KeyframeAnimations.m_253004_(1.0F, 1.0F, 1.0F), 
	            AnimationChannel.Interpolations.f_232230_),
            new Keyframe(0.1F, KeyframeAnimations.m_253004_(1.04F, 1.04F, 1.04F), 
	            AnimationChannel.Interpolations.f_232230_),
            new Keyframe(0.2F, KeyframeAnimations.m_253004_(1.12F, 1.12F, 1.12F), 
	            AnimationChannel.Interpolations.f_232230_),
            new Keyframe(0.29F, KeyframeAnimations.m_253004_(1.25F, 1.25F, 1.25F), 
	            AnimationChannel.Interpolations.f_232230_),
            new Keyframe(0.36F, KeyframeAnimations.m_253004_(1.42F, 1.42F, 1.42F), 
	            AnimationChannel.Interpolations.f_232230_),
            new Keyframe(0.43F, KeyframeAnimations.m_253004_(1.65F, 1.65F, 1.65F), 
	            AnimationChannel.Interpolations.f_232230_)
        ))
        .m_232279_("part1", new AnimationChannel(AnimationChannel.Targets.f_232251_,
            new Keyframe(0.0F, KeyframeAnimations.m_253186_(0.0F, 0.0F, 0.0F), 
	            AnimationChannel.Interpolations.f_232230_),
            new Keyframe(0.18F, KeyframeAnimations.m_253186_(0.0F, 0.0F, -1.5F), 
	            AnimationChannel.Interpolations.f_232230_),
            new Keyframe(0.3F, KeyframeAnimations.m_253186_(0.0F, 0.0F, 1.50F), 
	            AnimationChannel.Interpolations.f_232230_),
            new Keyframe(0.43F, KeyframeAnimations.m_253186_(0.0F, 0.0F, 0.0F), 
	            AnimationChannel.Interpolations.f_232230_)
        ))
        .m_232279_("part2", new AnimationChannel(AnimationChannel.Targets.f_232251_,
            new Keyframe(0.0F, KeyframeAnimations.m_253186_(0.0F, 0.0F, 0.0F), 
	            AnimationChannel.Interpolations.f_232230_),
            new Keyframe(0.18F, KeyframeAnimations.m_253186_(0.0F, 0.0F, 1.5F), 
	            AnimationChannel.Interpolations.f_232230_),
            new Keyframe(0.3F, KeyframeAnimations.m_253186_(0.0F, 0.0F, -1.50F), 
	            AnimationChannel.Interpolations.f_232230_),
            new Keyframe(0.43F, KeyframeAnimations.m_253186_(0.0F, 0.0F, 0.0F), 
	            AnimationChannel.Interpolations.f_232230_)
        ))
        .m_232282_();
}
