/*
 * Defines three fixed keyframe animations, idle, attack and transform, for a model whose parts are
 * picked by name strings such as "neck", "head", "gatling" and "leaf". Each one is a single
 * chained builder expression. It is started with a number equal to the largest keyframe time in
 * that clip, gets one AnimationChannel per m_232279_ call, and is finished into an
 * AnimationDefinition by m_232282_(). A part name may appear more than once, but each time with a
 * different target constant. All values are fixed in the static initializers when the class
 * initializes, and nothing is computed afterwards.
 */
package com.norsarel.entity;

import net.minecraft.client.animation.AnimationChannel;
import net.minecraft.client.animation.AnimationDefinition;
import net.minecraft.client.animation.Keyframe;
import net.minecraft.client.animation.KeyframeAnimations;

/**
 * Holds only static final definitions, so it is never instantiated. Every keyframe in all three
 * clips uses the same interpolation constant f_232229_, and within each channel the keyframe times
 * are listed in ascending order. Each target constant is always paired with one vector factory:
 * f_232251_ with m_253186_, f_232252_ with m_253004_, and f_232250_ with m_253126_. A new channel
 * should keep that pairing and ordering. It should also keep its times within the number passed to
 * m_232275_, which all shown channels do (1, 0.5 and 1.5).
 */
public class GatlingPeaAnimation {
	/**
	 * Idle spans 1 and is the only clip with the extra no-argument m_232274_() call. Neck and head
	 * swing against each other: at 0.2083 the neck is at -15 while the head is at 12.5, and at
	 * 0.75 the signs swap. The neck's second channel dips y to 0.95 at those same two times. The
	 * legs form opposing pairs: leg/leg4 move on the first component and leg2/leg3 on the third,
	 * starting at ±5 and passing 0 at 0.5. "leaf" alternates ±10 every 0.25, giving two cycles.
	 * Every channel except "gatling" ends at its starting value. "gatling" climbs 0, 180, 360, a
	 * steady 360 per unit of time.
	 */
	public static final AnimationDefinition idle = AnimationDefinition.Builder.m_232275_(1f).m_232274_().m_232279_
			("neck", new AnimationChannel(AnimationChannel.Targets.f_232251_, new Keyframe[]{
					new Keyframe(0f, KeyframeAnimations.m_253186_(0f, 0f, 0f), AnimationChannel.Interpolations.f_232229_),
					new Keyframe(0.2083f, KeyframeAnimations.m_253186_(-15f, 0f, 0f), AnimationChannel.Interpolations.f_232229_),
					new Keyframe(0.5f, KeyframeAnimations.m_253186_(0f, 0f, 0f), AnimationChannel.Interpolations.f_232229_),
					new Keyframe(0.75f, KeyframeAnimations.m_253186_(15f, 0f, 0f), AnimationChannel.Interpolations.f_232229_),
					new Keyframe(1f, KeyframeAnimations.m_253186_(0f, 0f, 0f), AnimationChannel.Interpolations.f_232229_)
			})).m_232279_
			("neck", new AnimationChannel(AnimationChannel.Targets.f_232252_, new Keyframe[]{
					new Keyframe(0f, KeyframeAnimations.m_253004_(1d, 1d, 1d), AnimationChannel.Interpolations.f_232229_),
					new Keyframe(0.2083f, KeyframeAnimations.m_253004_(1d, 0.949999988079071d, 1d), AnimationChannel.Interpolations.f_232229_),
					new Keyframe(0.5f, KeyframeAnimations.m_253004_(1d, 1d, 1d), AnimationChannel.Interpolations.f_232229_),
					new Keyframe(0.75f, KeyframeAnimations.m_253004_(1d, 0.949999988079071d, 1d), AnimationChannel.Interpolations.f_232229_),
					new Keyframe(1f, KeyframeAnimations.m_253004_(1d, 1d, 1d), AnimationChannel.Interpolations.f_232229_)
			})).m_232279_
			("head", new AnimationChannel(AnimationChannel.Targets.f_232251_, new Keyframe[]{
					new Keyframe(0f, KeyframeAnimations.m_253186_(0f, 0f, 0f), AnimationChannel.Interpolations.f_232229_),
					new Keyframe(0.2083f, KeyframeAnimations.m_253186_(12.5f, 0f, 0f), AnimationChannel.Interpolations.f_232229_),
					new Keyframe(0.5f, KeyframeAnimations.m_253186_(0f, 0f, 0f), AnimationChannel.Interpolations.f_232229_),
					new Keyframe(0.75f, KeyframeAnimations.m_253186_(-12.5f, 0f, 0f), AnimationChannel.Interpolations.f_232229_),
					new Keyframe(1f, KeyframeAnimations.m_253186_(0f, 0f, 0f), AnimationChannel.Interpolations.f_232229_)
			})).m_232279_
			("leg4", new AnimationChannel(AnimationChannel.Targets.f_232251_, new Keyframe[]{
					new Keyframe(0f, KeyframeAnimations.m_253186_(5f, 0f, 0f), AnimationChannel.Interpolations.f_232229_),
					new Keyframe(0.5f, KeyframeAnimations.m_253186_(0f, 0f, 0f), AnimationChannel.Interpolations.f_232229_),
					new Keyframe(1f, KeyframeAnimations.m_253186_(5f, 0f, 0f), AnimationChannel.Interpolations.f_232229_)
			})).m_232279_
			("leg", new AnimationChannel(AnimationChannel.Targets.f_232251_, new Keyframe[]{
					new Keyframe(0f, KeyframeAnimations.m_253186_(-5f, 0f, 0f), AnimationChannel.Interpolations.f_232229_),
					new Keyframe(0.5f, KeyframeAnimations.m_253186_(0f, 0f, 0f), AnimationChannel.Interpolations.f_232229_),
					new Keyframe(1f, KeyframeAnimations.m_253186_(-5f, 0f, 0f), AnimationChannel.Interpolations.f_232229_)
			})).m_232279_
			("leg2", new AnimationChannel(AnimationChannel.Targets.f_232251_, new Keyframe[]{
					new Keyframe(0f, KeyframeAnimations.m_253186_(0f, 0f, -5f), AnimationChannel.Interpolations.f_232229_),
					new Keyframe(0.5f, KeyframeAnimations.m_253186_(0f, 0f, 0f), AnimationChannel.Interpolations.f_232229_),
					new Keyframe(1f, KeyframeAnimations.m_253186_(0f, 0f, -5f), AnimationChannel.Interpolations.f_232229_)
			})).m_232279_
			("leg3", new AnimationChannel(AnimationChannel.Targets.f_232251_, new Keyframe[]{
					new Keyframe(0f, KeyframeAnimations.m_253186_(0f, 0f, 5f), AnimationChannel.Interpolations.f_232229_),
					new Keyframe(0.5f, KeyframeAnimations.m_253186_(0f, 0f, 0f), AnimationChannel.Interpolations.f_232229_),
					new Keyframe(1f, KeyframeAnimations.m_253186_(0f, 0f, 5f), AnimationChannel.Interpolations.f_232229_)
			})).m_232279_
			("gatling", new AnimationChannel(AnimationChannel.Targets.f_232251_, new Keyframe[]{
					new Keyframe(0f, KeyframeAnimations.m_253186_(0f, 0f, 0f), AnimationChannel.Interpolations.f_232229_),
					new Keyframe(0.5f, KeyframeAnimations.m_253186_(0f, 0f, 180f), AnimationChannel.Interpolations.f_232229_),
					new Keyframe(1f, KeyframeAnimations.m_253186_(0f, 0f, 360f), AnimationChannel.Interpolations.f_232229_)
			})).m_232279_
			("leaf", new AnimationChannel(AnimationChannel.Targets.f_232251_, new Keyframe[]{
					new Keyframe(0f, KeyframeAnimations.m_253186_(10f, 0f, 0f), AnimationChannel.Interpolations.f_232229_),
					new Keyframe(0.25f, KeyframeAnimations.m_253186_(-10f, 0f, 0f), AnimationChannel.Interpolations.f_232229_),
					new Keyframe(0.5f, KeyframeAnimations.m_253186_(10f, 0f, 0f), AnimationChannel.Interpolations.f_232229_),
					new Keyframe(0.75f, KeyframeAnimations.m_253186_(-10f, 0f, 0f), AnimationChannel.Interpolations.f_232229_),
					new Keyframe(1f, KeyframeAnimations.m_253186_(10f, 0f, 0f), AnimationChannel.Interpolations.f_232229_)
			})).m_232282_();
	/**
	 * Attack spans 0.5. The neck starts and ends at 2.5, swinging to -15 at 0.125 and 17.5 at
	 * 0.375. The head moves the other way, to 7.5 and then -15. The head's second channel has
	 * (1,1,1) at both keyframes, so its value never changes. The mouth repeats (1.14, 1.09, 0.5)
	 * at 0.1667 and 0.25, which holds it still between them, then returns to 1 at 0.375. Each leg
	 * holds its start value until 0.1667, eases toward rest by 0.2917 (leg to 0, the others to
	 * ±2.5), and is back by 0.4167. "gatling" goes 0 to 360 within 0.5, which is 720 per unit,
	 * twice idle's rate.
	 */
	public static final AnimationDefinition attack = AnimationDefinition.Builder.m_232275_(0.5f).m_232279_
			("neck", new AnimationChannel(AnimationChannel.Targets.f_232251_, new Keyframe[]{
					new Keyframe(0f, KeyframeAnimations.m_253186_(2.5f, 0f, 0f), AnimationChannel.Interpolations.f_232229_),
					new Keyframe(0.125f, KeyframeAnimations.m_253186_(-15f, 0f, 0f), AnimationChannel.Interpolations.f_232229_),
					new Keyframe(0.375f, KeyframeAnimations.m_253186_(17.5f, 0f, 0f), AnimationChannel.Interpolations.f_232229_),
					new Keyframe(0.5f, KeyframeAnimations.m_253186_(2.5f, 0f, 0f), AnimationChannel.Interpolations.f_232229_)
			})).m_232279_
			("neck", new AnimationChannel(AnimationChannel.Targets.f_232252_, new Keyframe[]{
					new Keyframe(0f, KeyframeAnimations.m_253004_(1, 1, 1), AnimationChannel.Interpolations.f_232229_),
					new Keyframe(0.2917f, KeyframeAnimations.m_253004_(1, 1, 1), AnimationChannel.Interpolations.f_232229_),
					new Keyframe(0.375f, KeyframeAnimations.m_253004_(1, 0.949999988079071f, 1), AnimationChannel.Interpolations.f_232229_),
					new Keyframe(0.4583f, KeyframeAnimations.m_253004_(1, 1, 1), AnimationChannel.Interpolations.f_232229_)
			})).m_232279_
			("head", new AnimationChannel(AnimationChannel.Targets.f_232251_, new Keyframe[]{
					new Keyframe(0f, KeyframeAnimations.m_253186_(0f, 0f, 0f), AnimationChannel.Interpolations.f_232229_),
					new Keyframe(0.125f, KeyframeAnimations.m_253186_(7.5f, 0f, 0f), AnimationChannel.Interpolations.f_232229_),
					new Keyframe(0.375f, KeyframeAnimations.m_253186_(-15f, 0f, 0f), AnimationChannel.Interpolations.f_232229_),
					new Keyframe(0.5f, KeyframeAnimations.m_253186_(0f, 0f, 0f), AnimationChannel.Interpolations.f_232229_)
			})).m_232279_
			("head", new AnimationChannel(AnimationChannel.Targets.f_232252_, new Keyframe[]{
					new Keyframe(0f, KeyframeAnimations.m_253004_(1, 1, 1), AnimationChannel.Interpolations.f_232229_),
					new Keyframe(0.1667f, KeyframeAnimations.m_253004_(1, 1, 1), AnimationChannel.Interpolations.f_232229_)
			})).m_232279_
			("mouth", new AnimationChannel(AnimationChannel.Targets.f_232252_, new Keyframe[]{
					new Keyframe(0f, KeyframeAnimations.m_253004_(1, 1, 1), AnimationChannel.Interpolations.f_232229_),
					new Keyframe(0.1667f, KeyframeAnimations.m_253004_(1.1399999856948853, 1.090000033378601, 0.5d), AnimationChannel.Interpolations.f_232229_),
					new Keyframe(0.25f, KeyframeAnimations.m_253004_(1.1399999856948853d, 1.090000033378601d, 0.5d), AnimationChannel.Interpolations.f_232229_),
					new Keyframe(0.375f, KeyframeAnimations.m_253004_(1, 1, 1), AnimationChannel.Interpolations.f_232229_)
			})).m_232279_
			("leg", new AnimationChannel(AnimationChannel.Targets.f_232251_, new Keyframe[]{
					new Keyframe(0f, KeyframeAnimations.m_253186_(5f, 0f, 0f), AnimationChannel.Interpolations.f_232229_),
					new Keyframe(0.1667f, KeyframeAnimations.m_253186_(5f, 0f, 0f), AnimationChannel.Interpolations.f_232229_),
					new Keyframe(0.2917f, KeyframeAnimations.m_253186_(0f, 0f, 0f), AnimationChannel.Interpolations.f_232229_),
					new Keyframe(0.4167f, KeyframeAnimations.m_253186_(5f, 0f, 0f), AnimationChannel.Interpolations.f_232229_)
			})).m_232279_
			("leg2", new AnimationChannel(AnimationChannel.Targets.f_232251_, new Keyframe[]{
					new Keyframe(0f, KeyframeAnimations.m_253186_(0f, 0f, 5f), AnimationChannel.Interpolations.f_232229_),
					new Keyframe(0.1667f, KeyframeAnimations.m_253186_(0f, 0f, 5f), AnimationChannel.Interpolations.f_232229_),
					new Keyframe(0.2917f, KeyframeAnimations.m_253186_(0f, 0f, 2.5f), AnimationChannel.Interpolations.f_232229_),
					new Keyframe(0.4167f, KeyframeAnimations.m_253186_(0f, 0f, 5f), AnimationChannel.Interpolations.f_232229_)
			})).m_232279_
			("leg3", new AnimationChannel(AnimationChannel.Targets.f_232251_, new Keyframe[]{
					new Keyframe(0f, KeyframeAnimations.m_253186_(0f, 0f, -5f), AnimationChannel.Interpolations.f_232229_),
					new Keyframe(0.1667f, KeyframeAnimations.m_253186_(0f, 0f, -5f), AnimationChannel.Interpolations.f_232229_),
					new Keyframe(0.2917f, KeyframeAnimations.m_253186_(0f, 0f, -2.5f), AnimationChannel.Interpolations.f_232229_),
					new Keyframe(0.4167f, KeyframeAnimations.m_253186_(0f, 0f, -5f), AnimationChannel.Interpolations.f_232229_)
			})).m_232279_
			("leg4", new AnimationChannel(AnimationChannel.Targets.f_232251_, new Keyframe[]{
					new Keyframe(0f, KeyframeAnimations.m_253186_(-5f, 0f, 0f), AnimationChannel.Interpolations.f_232229_),
					new Keyframe(0.1667f, KeyframeAnimations.m_253186_(-5f, 0f, 0f), AnimationChannel.Interpolations.f_232229_),
					new Keyframe(0.2917f, KeyframeAnimations.m_253186_(-2.5f, 0f, 0f), AnimationChannel.Interpolations.f_232229_),
					new Keyframe(0.4167f, KeyframeAnimations.m_253186_(-5f, 0f, 0f), AnimationChannel.Interpolations.f_232229_)
			})).m_232279_
			("gatling", new AnimationChannel(AnimationChannel.Targets.f_232251_, new Keyframe[]{
					new Keyframe(0f, KeyframeAnimations.m_253186_(0f, 0f, 0f), AnimationChannel.Interpolations.f_232229_),
					new Keyframe(0.5f, KeyframeAnimations.m_253186_(0f, 0f, 360f), AnimationChannel.Interpolations.f_232229_)
			})).m_232279_
			("leaf", new AnimationChannel(AnimationChannel.Targets.f_232251_, new Keyframe[]{
					new Keyframe(0f, KeyframeAnimations.m_253186_(5f, 0f, 0f), AnimationChannel.Interpolations.f_232229_),
					new Keyframe(0.25f, KeyframeAnimations.m_253186_(-2.5f, 0f, 0f), AnimationChannel.Interpolations.f_232229_)
			})).m_232282_();
	/**
	 * Transform spans 1.5. "gatling" holds 0 until 0.5417, then reaches -180 at 1.0833 and -360 at
	 * 1.5. That is 180 over 0.5416 (about 332 per unit) and then 180 over 0.4167 (about 432), so
	 * it speeds up, turning opposite in sign to the other clips. Its f_232250_ channel moves 2.1,
	 * -0.7, 0.1 between 0.5417 and 0.7083. The three helmet channels share the times 0, 0.9583 and
	 * 1.1667. The helmet's f_232252_ channel stays (0,0,0) until 0.9583, peaks at y 1.3 at 1.0 and
	 * settles at 1, while the leaf's f_232252_ channel drops from 1 to 0 between 1.0833 and
	 * 1.1667. "draw" has no keyframe before 1.125.
	 */
	public static final AnimationDefinition transform = AnimationDefinition.Builder.m_232275_(1.5f).m_232279_
			("neck", new AnimationChannel(AnimationChannel.Targets.f_232251_, new Keyframe[]{
					new Keyframe(0f, KeyframeAnimations.m_253186_(2.5f, 0f, 0f), AnimationChannel.Interpolations.f_232229_),
					new Keyframe(0.2083f, KeyframeAnimations.m_253186_(0f, 0f, 0f), AnimationChannel.Interpolations.f_232229_),
					new Keyframe(0.375f, KeyframeAnimations.m_253186_(-17.5f, 0f, 0f), AnimationChannel.Interpolations.f_232229_),
					new Keyframe(0.4167f, KeyframeAnimations.m_253186_(-20f, 0f, 0f), AnimationChannel.Interpolations.f_232229_),
					new Keyframe(0.625f, KeyframeAnimations.m_253186_(-22.5f, 0f, 0f), AnimationChannel.Interpolations.f_232229_),
					new Keyframe(0.8333f, KeyframeAnimations.m_253186_(7.5f, 0f, 0f), AnimationChannel.Interpolations.f_232229_),
					new Keyframe(1.0417f, KeyframeAnimations.m_253186_(5f, 0f, 0f), AnimationChannel.Interpolations.f_232229_),
					new Keyframe(1.125f, KeyframeAnimations.m_253186_(7.5f, 0f, 0f), AnimationChannel.Interpolations.f_232229_),
					new Keyframe(1.2083f, KeyframeAnimations.m_253186_(12.5f, 0f, 0f), AnimationChannel.Interpolations.f_232229_),
					new Keyframe(1.3333f, KeyframeAnimations.m_253186_(-2.5f, 0f, 0f), AnimationChannel.Interpolations.f_232229_)
			})).m_232279_
			("neck", new AnimationChannel(AnimationChannel.Targets.f_232252_, new Keyframe[]{
					new Keyframe(0f, KeyframeAnimations.m_253004_(1, 1, 1), AnimationChannel.Interpolations.f_232229_),
					new Keyframe(1.125f, KeyframeAnimations.m_253004_(1, 1, 1), AnimationChannel.Interpolations.f_232229_),
					new Keyframe(1.1667f, KeyframeAnimations.m_253004_(1, 0.8999999761581421f, 1), AnimationChannel.Interpolations.f_232229_),
					new Keyframe(1.2083f, KeyframeAnimations.m_253004_(1, 1, 1), AnimationChannel.Interpolations.f_232229_)
			})).m_232279_
			("head", new AnimationChannel(AnimationChannel.Targets.f_232251_, new Keyframe[]{
					new Keyframe(0f, KeyframeAnimations.m_253186_(0f, 0f, 0f), AnimationChannel.Interpolations.f_232229_),
					new Keyframe(0.0833f, KeyframeAnimations.m_253186_(-6.67f, 0f, 0f), AnimationChannel.Interpolations.f_232229_),
					new Keyframe(0.1667f, KeyframeAnimations.m_253186_(-7.08f, 0f, 0f), AnimationChannel.Interpolations.f_232229_),
					new Keyframe(0.25f, KeyframeAnimations.m_253186_(-10f, 0f, 0f), AnimationChannel.Interpolations.f_232229_),
					new Keyframe(0.3333f, KeyframeAnimations.m_253186_(-10.42f, 0f, 0f), AnimationChannel.Interpolations.f_232229_),
					new Keyframe(0.625f, KeyframeAnimations.m_253186_(-8.88f, 0f, 0f), AnimationChannel.Interpolations.f_232229_),
					new Keyframe(0.7083f, KeyframeAnimations.m_253186_(2.5f, 0f, 0f), AnimationChannel.Interpolations.f_232229_),
					new Keyframe(0.7917f, KeyframeAnimations.m_253186_(-5f, 0f, 0f), AnimationChannel.Interpolations.f_232229_),
					new Keyframe(1.0417f, KeyframeAnimations.m_253186_(-5f, 0f, 0f), AnimationChannel.Interpolations.f_232229_),
					new Keyframe(1.2083f, KeyframeAnimations.m_253186_(-10f, 0f, 0f), AnimationChannel.Interpolations.f_232229_),
					new Keyframe(1.3333f, KeyframeAnimations.m_253186_(0f, 0f, 0f), AnimationChannel.Interpolations.f_232229_)
			})).m_232279_
			("mouth", new AnimationChannel(AnimationChannel.Targets.f_232252_, new Keyframe[]{
					new Keyframe(0f, KeyframeAnimations.m_253004_(1, 1, 1), AnimationChannel.Interpolations.f_232229_),
					new Keyframe(0.0833f, KeyframeAnimations.m_253004_(0.699999988079071f, 0.699999988079071f, 0.800000011920929f), AnimationChannel.Interpolations.f_232229_),
					new Keyframe(0.1667f, KeyframeAnimations.m_253004_(1.2000000476837158, 1.100000023841858, 0.800000011920929), AnimationChannel.Interpolations.f_232229_),
					new Keyframe(0.25f, KeyframeAnimations.m_253004_(0.6800000071525574, 0.6800000071525574, 0.800000011920929), AnimationChannel.Interpolations.f_232229_),
					new Keyframe(0.3333f, KeyframeAnimations.m_253004_(0.800000011920929f, 0.699999988079071f, 0.800000011920929f), AnimationChannel.Interpolations.f_232229_),
					new Keyframe(0.5417f, KeyframeAnimations.m_253004_(1.0857000350952148f, 0.9857000112533569f, 0.942900002002716f), AnimationChannel.Interpolations.f_232229_),
					new Keyframe(0.5833f, KeyframeAnimations.m_253004_(1.1428999900817871f, 1.0428999662399292f, 1.1714999675750732f), AnimationChannel.Interpolations.f_232229_),
					new Keyframe(0.625f, KeyframeAnimations.m_253004_(1.2000000119018555f, 1.1000000238418579f, 1), AnimationChannel.Interpolations.f_232229_),
					new Keyframe(1.0417f, KeyframeAnimations.m_253004_(1, 1, 1), AnimationChannel.Interpolations.f_232229_),
					new Keyframe(1.2917f, KeyframeAnimations.m_253004_(1, 1, 1), AnimationChannel.Interpolations.f_232229_),
					new Keyframe(1.375f, KeyframeAnimations.m_253004_(1.100000023841858, 1.100000023841858, 0.800000011920929), AnimationChannel.Interpolations.f_232229_),
					new Keyframe(1.4583f, KeyframeAnimations.m_253004_(1, 1, 1), AnimationChannel.Interpolations.f_232229_)
			})).m_232279_
			("peashooter", new AnimationChannel(AnimationChannel.Targets.f_232252_, new Keyframe[]{
					new Keyframe(0f, KeyframeAnimations.m_253004_(1, 1, 1), AnimationChannel.Interpolations.f_232229_),
					new Keyframe(0.1667f, KeyframeAnimations.m_253004_(1, 1, 1), AnimationChannel.Interpolations.f_232229_),
					new Keyframe(0.25f, KeyframeAnimations.m_253004_(1, 0.8999999761581421f, 1), AnimationChannel.Interpolations.f_232229_),
					new Keyframe(0.3333f, KeyframeAnimations.m_253004_(1, 1, 1), AnimationChannel.Interpolations.f_232229_)
			})).m_232279_
			("gatling", new AnimationChannel(AnimationChannel.Targets.f_232251_, new Keyframe[]{
					new Keyframe(0f, KeyframeAnimations.m_253186_(0f, 0f, 0f), AnimationChannel.Interpolations.f_232229_),
					new Keyframe(0.5417f, KeyframeAnimations.m_253186_(0f, 0f, 0f), AnimationChannel.Interpolations.f_232229_),
					new Keyframe(1.0833f, KeyframeAnimations.m_253186_(0f, 0f, -180f), AnimationChannel.Interpolations.f_232229_),
					new Keyframe(1.5f, KeyframeAnimations.m_253186_(0f, 0f, -360f), AnimationChannel.Interpolations.f_232229_)
			})).m_232279_
			("gatling", new AnimationChannel(AnimationChannel.Targets.f_232250_, new Keyframe[]{
					new Keyframe(0f, KeyframeAnimations.m_253126_(0f, 0f, 2.2f), AnimationChannel.Interpolations.f_232229_),
					new Keyframe(0.5417f, KeyframeAnimations.m_253126_(0f, 0f, 2.1f), AnimationChannel.Interpolations.f_232229_),
					new Keyframe(0.625f, KeyframeAnimations.m_253126_(0f, 0f, -0.7f), AnimationChannel.Interpolations.f_232229_),
					new Keyframe(0.7083f, KeyframeAnimations.m_253126_(0f, 0f, 0.1f), AnimationChannel.Interpolations.f_232229_)
			})).m_232279_
			("helmet", new AnimationChannel(AnimationChannel.Targets.f_232251_, new Keyframe[]{
					new Keyframe(0f, KeyframeAnimations.m_253186_(-1f, -1f, 1f), AnimationChannel.Interpolations.f_232229_),
					new Keyframe(0.9583f, KeyframeAnimations.m_253186_(-28.5f, -1, 1f), AnimationChannel.Interpolations.f_232229_),
					new Keyframe(1.1667f, KeyframeAnimations.m_253186_(-1f, -1f, 1f), AnimationChannel.Interpolations.f_232229_)
			})).m_232279_
			("helmet", new AnimationChannel(AnimationChannel.Targets.f_232250_, new Keyframe[]{
					new Keyframe(0f, KeyframeAnimations.m_253126_(0f, 20f, 0f), AnimationChannel.Interpolations.f_232229_),
					new Keyframe(0.9583f, KeyframeAnimations.m_253126_(0f, 18f, 0f), AnimationChannel.Interpolations.f_232229_),
					new Keyframe(1.1667f, KeyframeAnimations.m_253126_(0f, 0f, 0f), AnimationChannel.Interpolations.f_232229_)
			})).m_232279_
			("helmet", new AnimationChannel(AnimationChannel.Targets.f_232252_, new Keyframe[]{
					new Keyframe(0f, KeyframeAnimations.m_253004_(0, 0, 0), AnimationChannel.Interpolations.f_232229_),
					new Keyframe(0.9583f, KeyframeAnimations.m_253004_(0, 0, 0), AnimationChannel.Interpolations.f_232229_),
					new Keyframe(1f, KeyframeAnimations.m_253004_(1, 1.2999999523162842, 1), AnimationChannel.Interpolations.f_232229_),
					new Keyframe(1.1667f, KeyframeAnimations.m_253004_(1, 1, 1), AnimationChannel.Interpolations.f_232229_)
			})).m_232279_
			("draw", new AnimationChannel(AnimationChannel.Targets.f_232252_, new Keyframe[]{
					new Keyframe(1.125f, KeyframeAnimations.m_253004_(0.6000000238418579, 1, 1), AnimationChannel.Interpolations.f_232229_),
					new Keyframe(1.1667f, KeyframeAnimations.m_253004_(1, 1, 1), AnimationChannel.Interpolations.f_232229_)
			})).m_232279_
			("leaf", new AnimationChannel(AnimationChannel.Targets.f_232251_, new Keyframe[]{
					new Keyframe(0f, KeyframeAnimations.m_253186_(20f, 0f, 0f), AnimationChannel.Interpolations.f_232229_),
					new Keyframe(1.1667f, KeyframeAnimations.m_253186_(12.5f, 0f, 0f), AnimationChannel.Interpolations.f_232229_)
			})).m_232279_
			("leaf", new AnimationChannel(AnimationChannel.Targets.f_232252_, new Keyframe[]{
					new Keyframe(0f, KeyframeAnimations.m_253004_(1, 1, 1), AnimationChannel.Interpolations.f_232229_),
					new Keyframe(1.0833f, KeyframeAnimations.m_253004_(1, 1, 1), AnimationChannel.Interpolations.f_232229_),
					new Keyframe(1.1667f, KeyframeAnimations.m_253004_(0, 0, 0), AnimationChannel.Interpolations.f_232229_)
			})).m_232282_();
}
