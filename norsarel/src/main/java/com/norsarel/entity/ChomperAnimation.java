/*
 * Builds four fixed animation definitions as static constants from tables of keyframe angles, one
 * definition per named motion, with no mutable state. Each keyframe is made by frame, grouped into
 * one channel per body part by rotation, attached to the builder under a part name with m_232279_,
 * and the chain is finished with m_232282_. The float passed to each m_232275_ call equals the
 * last keyframe time of every channel in that definition: 2.4, 0.65, 1.2 and 1.15. Only idle and
 * chomp add the m_232274_() call, and in those two every channel's last keyframe repeats its
 * first, so the end of one pass matches the start of the next.
 */
package com.norsarel.entity;

import net.minecraft.client.animation.AnimationChannel;
import net.minecraft.client.animation.AnimationDefinition;
import net.minecraft.client.animation.Keyframe;
import net.minecraft.client.animation.KeyframeAnimations;

// Chomper animations (rotations in degrees). Built with
// KeyframeAnimations.degreeVec(x, y, z) via the "frame" helper below.
public class ChomperAnimation {

    /**
     * The private constructor keeps the class from being instantiated, so callers reach the four
     * public static final definitions only through the class name. Those fields are filled once,
     * while the class is initialized, by running each builder chain in the order the fields
     * appear. Each chain calls frame and rotation, which are static methods rather than fields, so
     * they are usable even though they are declared above the fields. No method here changes a
     * definition after it is built, so any edit to an animation means editing the keyframe tables
     * below and rebuilding.
     */
    private ChomperAnimation() {}

    /**
     * Turns one row of a table into a Keyframe: time is seconds from the start of the definition,
     * and x, y, z are the three angles for that instant, passed straight through in the same
     * order. For example, frame(0.12f, 32, 0, 0) in attack sets the jaw to 32 on x at 0.12
     * seconds. Every keyframe in the file comes from this helper, so each one shares the single
     * interpolation constant chosen here. Changing that constant changes how every part in all
     * four animations moves between its keyframes, not just one channel.
     */
    private static Keyframe frame(float time, float x, float y, float z) {
        // The int literals in the tables, such as -3 or 28, are widened to float when passed as x,
        // y and z, so whole numbers and fractional values can be mixed freely in a row. The vector
        // from KeyframeAnimations.m_253186_ keeps the order x, y, z. In the jaw rows, most
        // movement is on x, so the opening and closing in attack, 7 to 32 to 0 and back to 7, is
        // all carried by the first angle. The second and third angles in those rows are only small
        // sideways offsets of one or two.
        return new Keyframe(time, KeyframeAnimations.m_253186_(x, y, z),
                AnimationChannel.Interpolations.f_232230_);
    }

    /**
     * Collects keyframes into a single AnimationChannel. The varargs array is handed on in the
     * order written, so the times in each call must stay ascending, as every table here does: for
     * instance 0.0, 0.2, 0.5, 0.8 and 1.15 in swallow. Each channel in the file has exactly five
     * keyframes, though the helper accepts any count. Adding a part to a definition means another
     * m_232279_ call with its name and a rotation of its own frames. Idle has 13 channels, attack
     * 9, chomp 14 and swallow 10.
     */
    private static AnimationChannel rotation(Keyframe... frames) {
        // All channels in the file use this one target constant,
        // AnimationChannel.Targets.f_232251_, so the x, y and z in every keyframe are read the
        // same way, whichever part and whichever of the four definitions they belong to. In
        // swallow, unlike the looping definitions, the jaw starts at 12 and ends at 0 on x, so its
        // first and last keyframes differ. That is possible because swallow has no m_232274_()
        // call, and the same holds for attack, which also lacks it. A non-looping definition runs
        // through its keyframes once rather than returning to its first frame.
        return new AnimationChannel(AnimationChannel.Targets.f_232251_, frames);
    }

    // ── idle ──────────────────────────────────────────────────────────────────
    // Slow breathing sway — head bobs side to side, leaves rustle.
    public static final AnimationDefinition idle = AnimationDefinition.Builder.m_232275_(2.4f)
            .m_232274_()
            .m_232279_("head", rotation(
                    frame(0.0f, 0, -3, -2),
                    frame(0.6f, -3, 5, 3),
                    frame(1.2f, 2, 2, -3),
                    frame(1.8f, -2, -5, 2),
                    frame(2.4f, 0, -3, -2)))
            .m_232279_("neck", rotation(
                    frame(0.0f, 0, 0, 0),
                    frame(0.6f, 4, 0, -3),
                    frame(1.2f, -2, 0, 3),
                    frame(1.8f, 3, 0, -2),
                    frame(2.4f, 0, 0, 0)))
            .m_232279_("neck2", rotation(
                    frame(0.0f, 0, 0, 0),
                    frame(0.6f, -3, 2, 2),
                    frame(1.2f, 3, -2, -2),
                    frame(1.8f, -2, 1, 3),
                    frame(2.4f, 0, 0, 0)))
            .m_232279_("jaw", rotation(
                    frame(0.0f, 7, 0, 0),
                    frame(0.6f, 9, 1, 1),
                    frame(1.2f, 6, -1, -1),
                    frame(1.8f, 9, 1, 0),
                    frame(2.4f, 7, 0, 0)))
            .m_232279_("leaves", rotation(
                    frame(0.0f, 0, 0, -2),
                    frame(0.6f, 2, 0, 4),
                    frame(1.2f, -1, 0, -4),
                    frame(1.8f, 2, 0, 3),
                    frame(2.4f, 0, 0, -2)))
            .m_232279_("leaf", rotation(
                    frame(0.0f, -2, 0, -3),
                    frame(0.6f, 5, 2, 4),
                    frame(1.2f, -4, -1, -3),
                    frame(1.8f, 3, 1, 4),
                    frame(2.4f, -2, 0, -3)))
            .m_232279_("leaf2", rotation(
                    frame(0.0f, 3, 0, 2),
                    frame(0.6f, -4, -2, -4),
                    frame(1.2f, 4, 1, 3),
                    frame(1.8f, -3, 2, -3),
                    frame(2.4f, 3, 0, 2)))
            .m_232279_("leaf3", rotation(
                    frame(0.0f, -3, 0, 2),
                    frame(0.6f, 4, 1, -4),
                    frame(1.2f, -5, -2, 3),
                    frame(1.8f, 3, 1, -2),
                    frame(2.4f, -3, 0, 2)))
            .m_232279_("leaf4", rotation(
                    frame(0.0f, 3, 0, -2),
                    frame(0.6f, -5, -1, 3),
                    frame(1.2f, 4, 2, -4),
                    frame(1.8f, -3, -1, 4),
                    frame(2.4f, 3, 0, -2)))
            .m_232279_("leg", rotation(
                    frame(0.0f, 0, 0, -2),
                    frame(0.6f, 0, 0, 3),
                    frame(1.2f, 0, 0, -3),
                    frame(1.8f, 0, 0, 2),
                    frame(2.4f, 0, 0, -2)))
            .m_232279_("leg2", rotation(
                    frame(0.0f, 0, 0, 2),
                    frame(0.6f, 0, 0, -3),
                    frame(1.2f, 0, 0, 3),
                    frame(1.8f, 0, 0, -2),
                    frame(2.4f, 0, 0, 2)))
            .m_232279_("leg3", rotation(
                    frame(0.0f, 0, 0, 1),
                    frame(0.6f, 0, 0, -2),
                    frame(1.2f, 0, 0, 3),
                    frame(1.8f, 0, 0, -3),
                    frame(2.4f, 0, 0, 1)))
            .m_232279_("leg4", rotation(
                    frame(0.0f, 0, 0, -1),
                    frame(0.6f, 0, 0, 3),
                    frame(1.2f, 0, 0, -2),
                    frame(1.8f, 0, 0, 2),
                    frame(2.4f, 0, 0, -1)))
            .m_232282_();

    // ── attack ────────────────────────────────────────────────────────────────
    // Quick jab / bite lunge: head snaps forward, jaw opens wide, then resets.
    public static final AnimationDefinition attack = AnimationDefinition.Builder.m_232275_(0.65f)
            .m_232279_("head", rotation(
                    frame(0.00f, 0, 0, 0),
                    frame(0.12f, -12, 0, 0), // snap forward-down
                    frame(0.28f, 18, 0, 0),
                    frame(0.43f, 28, 2, -2),
                    frame(0.65f, 0, 0, 0)))
            .m_232279_("neck", rotation(
                    frame(0.00f, 0, 0, 0),
                    frame(0.12f, -10, 0, 0),
                    frame(0.28f, 14, 0, 0),
                    frame(0.43f, 20, 0, 0),
                    frame(0.65f, 0, 0, 0)))
            .m_232279_("neck2", rotation(
                    frame(0.00f, 0, 0, 0),
                    frame(0.12f, -7, 0, 0),
                    frame(0.28f, 10, 0, 0),
                    frame(0.43f, 15, 0, 0),
                    frame(0.65f, 0, 0, 0)))
            .m_232279_("jaw", rotation(
                    frame(0.00f, 7, 0, 0),
                    frame(0.12f, 32, 0, 0), // jaw wide open
                    frame(0.28f, 4, 0, 0),
                    frame(0.43f, 0, 0, 0), // close
                    frame(0.65f, 7, 0, 0)))
            .m_232279_("leaves", rotation(
                    frame(0.00f, 0, 0, 0),
                    frame(0.12f, 0, 0, -7),
                    frame(0.28f, 0, 0, 6),
                    frame(0.43f, 0, 0, -4),
                    frame(0.65f, 0, 0, 0)))
            .m_232279_("leaf", rotation(
                    frame(0.00f, 0, 0, 0),
                    frame(0.12f, -8, 0, -6),
                    frame(0.28f, 7, 0, 5),
                    frame(0.43f, -4, 0, -3),
                    frame(0.65f, 0, 0, 0)))
            .m_232279_("leaf2", rotation(
                    frame(0.00f, 0, 0, 0),
                    frame(0.12f, 8, 0, 6),
                    frame(0.28f, -7, 0, -5),
                    frame(0.43f, 4, 0, 3),
                    frame(0.65f, 0, 0, 0)))
            .m_232279_("leaf3", rotation(
                    frame(0.00f, 0, 0, 0),
                    frame(0.12f, -7, 0, 5),
                    frame(0.28f, 6, 0, -5),
                    frame(0.43f, -3, 0, 3),
                    frame(0.65f, 0, 0, 0)))
            .m_232279_("leaf4", rotation(
                    frame(0.00f, 0, 0, 0),
                    frame(0.12f, 7, 0, -5),
                    frame(0.28f, -6, 0, 5),
                    frame(0.43f, 3, 0, -3),
                    frame(0.65f, 0, 0, 0)))
            .m_232282_();

    // ── chomp ─────────────────────────────────────────────────────────────────
    // Looping bite: jaw opens/closes twice per cycle with a side-to-side sway.
    public static final AnimationDefinition chomp = AnimationDefinition.Builder.m_232275_(1.2f)
            .m_232274_()
            .m_232279_("head", rotation(
                    frame(0.0f, 0, 0, 0),
                    frame(0.3f, 3, 2, -2),
                    frame(0.6f, -3, -2, 2),
                    frame(0.9f, 2, 1, -1),
                    frame(1.2f, 0, 0, 0)))
            .m_232279_("neck", rotation(
                    frame(0.0f, 0, 0, 0),
                    frame(0.3f, 2, 0, -2),
                    frame(0.6f, -2, 0, 2),
                    frame(0.9f, 1, 0, -1),
                    frame(1.2f, 0, 0, 0)))
            .m_232279_("neck2", rotation(
                    frame(0.0f, 0, 0, 0),
                    frame(0.3f, -2, 1, 2),
                    frame(0.6f, 2, -1, -2),
                    frame(0.9f, -1, 1, 1),
                    frame(1.2f, 0, 0, 0)))
            .m_232279_("jaw", rotation(
                    frame(0.0f, 5, 0, 0),
                    frame(0.3f, 20, 0, 0), // bite 1 open
                    frame(0.6f, 7, -2, -2),
                    frame(0.9f, 17, 1, 1), // bite 2 open
                    frame(1.2f, 5, 0, 0)))
            .m_232279_("arm", rotation(
                    frame(0.0f, 0, 0, 0),
                    frame(0.3f, -7, 0, -5),
                    frame(0.6f, 5, 0, 4),
                    frame(0.9f, -4, 0, -3),
                    frame(1.2f, 0, 0, 0)))
            .m_232279_("leaves", rotation(
                    frame(0.0f, 0, 0, 0),
                    frame(0.3f, 0, 0, -2),
                    frame(0.6f, 0, 0, 3),
                    frame(0.9f, 0, 0, -1),
                    frame(1.2f, 0, 0, 0)))
            .m_232279_("leaf", rotation(
                    frame(0.0f, 0, 0, 0),
                    frame(0.3f, 4, 0, -4),
                    frame(0.6f, -3, 0, 3),
                    frame(0.9f, 2, 0, -2),
                    frame(1.2f, 0, 0, 0)))
            .m_232279_("leaf2", rotation(
                    frame(0.0f, 0, 0, 0),
                    frame(0.3f, -4, 0, 4),
                    frame(0.6f, 3, 0, -3),
                    frame(0.9f, -2, 0, 2),
                    frame(1.2f, 0, 0, 0)))
            .m_232279_("leaf3", rotation(
                    frame(0.0f, 0, 0, 0),
                    frame(0.3f, 3, 0, 4),
                    frame(0.6f, -4, 0, -3),
                    frame(0.9f, 2, 0, 2),
                    frame(1.2f, 0, 0, 0)))
            .m_232279_("leaf4", rotation(
                    frame(0.0f, 0, 0, 0),
                    frame(0.3f, -3, 0, -4),
                    frame(0.6f, 4, 0, 3),
                    frame(0.9f, -2, 0, -2),
                    frame(1.2f, 0, 0, 0)))
            .m_232279_("leg", rotation(
                    frame(0.0f, 0, 0, 0),
                    frame(0.3f, 0, 0, -2),
                    frame(0.6f, 0, 0, 2),
                    frame(0.9f, 0, 0, -1),
                    frame(1.2f, 0, 0, 0)))
            .m_232279_("leg2", rotation(
                    frame(0.0f, 0, 0, 0),
                    frame(0.3f, 0, 0, 2),
                    frame(0.6f, 0, 0, -2),
                    frame(0.9f, 0, 0, 1),
                    frame(1.2f, 0, 0, 0)))
            .m_232279_("leg3", rotation(
                    frame(0.0f, 0, 0, 0),
                    frame(0.3f, 0, 0, -2),
                    frame(0.6f, 0, 0, 2),
                    frame(0.9f, 0, 0, -1),
                    frame(1.2f, 0, 0, 0)))
            .m_232279_("leg4", rotation(
                    frame(0.0f, 0, 0, 0),
                    frame(0.3f, 0, 0, 2),
                    frame(0.6f, 0, 0, -2),
                    frame(0.9f, 0, 0, 1),
                    frame(1.2f, 0, 0, 0)))
            .m_232282_();

    // ── swallow ───────────────────────────────────────────────────────────────
    // Eat animation: jaw opens wide, then closes while the head and neck
    // dip forward and settle back.
    public static final AnimationDefinition swallow = AnimationDefinition.Builder.m_232275_(1.15f)
            .m_232279_("head", rotation(
                    frame(0.0f, 0, 0, 0),
                    frame(0.2f, -8, 0, 0),  // lift head
                    frame(0.5f, 12, 1, -2), // lean forward
                    frame(0.8f, -5, -1, 2), // retract / shake head
                    frame(1.15f, 0, 0, 0)))
            .m_232279_("neck", rotation(
                    frame(0.0f, 0, 0, 0),
                    frame(0.2f, -6, 0, 0),
                    frame(0.5f, 10, 0, 0),
                    frame(0.8f, -4, 0, 0),
                    frame(1.15f, 0, 0, 0)))
            .m_232279_("neck2", rotation(
                    frame(0.0f, 0, 0, 0),
                    frame(0.2f, -4, 0, 0),
                    frame(0.5f, 7, 0, 0),
                    frame(0.8f, -3, 0, 0),
                    frame(1.15f, 0, 0, 0)))
            .m_232279_("jaw", rotation(
                    frame(0.0f, 12, 0, 0),  // jaw open
                    frame(0.2f, 20, 0, 0),  // widest
                    frame(0.5f, 7, -2, 0),  // jaw closing
                    frame(0.8f, 2, 1, 0),   // jaw shifts (masticating)
                    frame(1.15f, 0, 0, 0))) // fully closed
            .m_232279_("arm", rotation(
                    frame(0.0f, 0, 0, 0),
                    frame(0.2f, -10, 0, -5), // arm reaches
                    frame(0.5f, 7, 0, 4),    // arm retracts
                    frame(0.8f, -4, 0, -2),
                    frame(1.15f, 0, 0, 0)))
            .m_232279_("leaves", rotation(
                    frame(0.0f, 0, 0, 0),
                    frame(0.2f, 0, 0, -4),
                    frame(0.5f, 0, 0, 5),
                    frame(0.8f, 0, 0, -2),
                    frame(1.15f, 0, 0, 0)))
            .m_232279_("leaf", rotation(
                    frame(0.0f, 0, 0, 0),
                    frame(0.2f, -5, 0, -4),
                    frame(0.5f, 6, 0, 3),
                    frame(0.8f, -3, 0, -2),
                    frame(1.15f, 0, 0, 0)))
            .m_232279_("leaf2", rotation(
                    frame(0.0f, 0, 0, 0),
                    frame(0.2f, 5, 0, 4),
                    frame(0.5f, -6, 0, -3),
                    frame(0.8f, 3, 0, 2),
                    frame(1.15f, 0, 0, 0)))
            .m_232279_("leaf3", rotation(
                    frame(0.0f, 0, 0, 0),
                    frame(0.2f, -5, 0, 3),
                    frame(0.5f, 5, 0, -3),
                    frame(0.8f, -2, 0, 2),
                    frame(1.15f, 0, 0, 0)))
            .m_232279_("leaf4", rotation(
                    frame(0.0f, 0, 0, 0),
                    frame(0.2f, 5, 0, -3),
                    frame(0.5f, -5, 0, 3),
                    frame(0.8f, 2, 0, -2),
                    frame(1.15f, 0, 0, 0)))
            .m_232282_();
}
