/*
 * Holds one animation, idle, built as a single builder chain in which each m_232279_ call attaches
 * a channel of timed keyframes to a part name; TallnutModel applies it every frame using the
 * tallnut's idle animation state.
 */
package com.norsarel.entity;

import net.minecraft.client.animation.AnimationChannel;
import net.minecraft.client.animation.AnimationDefinition;
import net.minecraft.client.animation.Keyframe;
import net.minecraft.client.animation.KeyframeAnimations;

public class TallnutAnimation {

	/**
	 * The part names are strings that must match children created in TallnutModel.createBodyLayer.
	 * Keyframe times run from 0 to 1, the same 1f passed to m_232275_. The first "wallnut" channel
	 * moves its first value from -0.2 to 2 and back. The second dips its middle value to 0.99 at
	 * 0.25 and 0.75, giving two pulses per cycle. Both eye channels go from 0.97 to 0.905 at 0.5.
	 * Matching first and last keyframes let one cycle end where the next starts.
	 */
	public static final AnimationDefinition idle = AnimationDefinition.Builder.m_232275_(1f)
			.m_232274_().m_232279_("wallnut", new AnimationChannel(AnimationChannel.Targets.f_232251_,
					new Keyframe[]{new Keyframe(0.0f, 
							KeyframeAnimations.m_253186_(-0.2f, 0.0f, 0.0f), 
							AnimationChannel.Interpolations.f_232229_), 
							new Keyframe(0.5f,
									KeyframeAnimations.m_253186_(2f, 0.0f, 0.0f), 
									AnimationChannel.Interpolations.f_232229_), 
							new Keyframe(1f, 
									KeyframeAnimations.m_253186_(-0.2f, 0.0f, 0.0f), 
									AnimationChannel.Interpolations.f_232229_)}))
			.m_232279_("wallnut", new AnimationChannel(AnimationChannel.Targets.f_232252_,
					new Keyframe[]{new Keyframe(0.0f, 
							KeyframeAnimations.m_253004_(1.0f, 1.0f, 1.0f), 
							AnimationChannel.Interpolations.f_232229_),
							new Keyframe(0.25f,
									KeyframeAnimations.m_253004_(1.0f, 0.99F, 1.0f), 
									AnimationChannel.Interpolations.f_232229_),
							new Keyframe(0.5f,
									KeyframeAnimations.m_253004_(1.0f, 1.0f, 1.0f), 
									AnimationChannel.Interpolations.f_232229_),
							new Keyframe(0.75f,
									KeyframeAnimations.m_253004_(1.0f, 0.99f, 1.0f), 
									AnimationChannel.Interpolations.f_232229_),
							new Keyframe(1.0f,
									KeyframeAnimations.m_253004_(1.0f, 1.0f, 1.0f), 
									AnimationChannel.Interpolations.f_232229_)}))
			.m_232279_("right_eye", new AnimationChannel(AnimationChannel.Targets.f_232252_,
					new Keyframe[]{new Keyframe(0.0F, 
							KeyframeAnimations.m_253004_(1.0f, 0.97f, 1.0f),
							AnimationChannel.Interpolations.f_232229_),
							new Keyframe(0.5f,
									KeyframeAnimations.m_253004_(1.0f, 0.905f, 1.0f), 
									AnimationChannel.Interpolations.f_232229_),
							new Keyframe(1f, 
									KeyframeAnimations.m_253004_(1.0f, 0.97f, 1.0f),
									AnimationChannel.Interpolations.f_232229_)}))
			.m_232279_("left_eye", new AnimationChannel(AnimationChannel.Targets.f_232252_,
					new Keyframe[]{new Keyframe(0.0f, 
							KeyframeAnimations.m_253004_(1.0f, 0.97f, 1.0f), 
							AnimationChannel.Interpolations.f_232229_),
							new Keyframe(0.5f,
									KeyframeAnimations.m_253004_(1.0f, 0.905f, 1.0f), 
									AnimationChannel.Interpolations.f_232229_),
							new Keyframe(1f, 
									KeyframeAnimations.m_253004_(1.0f, 0.97f, 1.0f),
									AnimationChannel.Interpolations.f_232229_)}))
			.m_232282_();
}
