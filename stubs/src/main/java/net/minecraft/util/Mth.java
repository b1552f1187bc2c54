// Stand-in for Minecraft's Mth (not the real game): the one maths helper the mod calls.
package net.minecraft.util;

public final class Mth {
    private Mth() {
    }

    /** wrapDegrees: the same angle within [-180, 180). */
    public static float m_14177_(float degrees) {
        float wrapped = degrees % 360.0F;
        if (wrapped >= 180.0F) {
            wrapped -= 360.0F;
        }
        if (wrapped < -180.0F) {
            wrapped += 360.0F;
        }
        return wrapped;
    }
}
