// Stand-in for Minecraft's FormattedCharSequence (not the real game): one line of split text.
package net.minecraft.util;

public interface FormattedCharSequence {
    /** Host-internal: the plain text. */
    String text();

    /** Host-internal. */
    static FormattedCharSequence of(String text) {
        return () -> text;
    }
}
