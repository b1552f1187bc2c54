// Stand-in for Minecraft's FormattedText (not the real game): text that can be read as a plain string.
package net.minecraft.network.chat;

public interface FormattedText {
    /** Host: the plain text, translations resolved. */
    String getString();
}
