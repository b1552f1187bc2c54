// Stand-in for Minecraft's Style (not the real game): an immutable text colour and bold flag.
package net.minecraft.network.chat;

import net.minecraft.ChatFormatting;

public class Style {
    /** Host: no colour, not bold. */
    public static final Style EMPTY = new Style(null, false);

    private final ChatFormatting color;
    private final boolean bold;

    private Style(ChatFormatting color, boolean bold) {
        this.color = color;
        this.bold = bold;
    }

    /** applyFormat */
    public Style m_131140_(ChatFormatting format) {
        // Even BOLD becomes the colour here, unlike Minecraft.
        return new Style(format, bold);
    }

    /** withBold */
    public Style m_131136_(Boolean bold) {
        return new Style(color, Boolean.TRUE.equals(bold));
    }
}
