// Stand-in for Minecraft's Font (not the real game): 6 px per character, 9 px lines; world text is recorded.
package net.minecraft.client.gui;

import host.client.DrawnText;
import java.util.ArrayList;
import java.util.List;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.network.chat.FormattedText;
import net.minecraft.util.FormattedCharSequence;
import org.joml.Matrix4f;
import org.joml.Vector3f;

public class Font {
    public final int f_92714_ = 9;
    /** Host-internal: text drawn with drawInBatch (positions through its matrix). */
    public final List<DrawnText> batched = new ArrayList<>();

    public enum DisplayMode {
        NORMAL
    }

    /** Host-internal: the plain string of a text. */
    public static String plain(FormattedText text) {
        return text == null ? "" : text.getString();
    }

    public int m_92895_(String text) {
        return text == null ? 0 : text.length() * 6;
    }

    public int m_92852_(FormattedText text) {
        return m_92895_(plain(text));
    }

    /**
     * Unlike the game, lines break only at spaces and newlines, overlong words stay whole, and
     * styles are lost.
     */
    public List<FormattedCharSequence> m_92923_(FormattedText text, int maxWidth) {
        List<FormattedCharSequence> lines = new ArrayList<>();
        for (String paragraph : plain(text).split("\n", -1)) {
            StringBuilder line = new StringBuilder();
            for (String word : paragraph.split(" ")) {
                String candidate = line.length() == 0 ? word : line + " " + word;
                if (line.length() > 0 && m_92895_(candidate) > maxWidth) {
                    lines.add(FormattedCharSequence.of(line.toString()));
                    line = new StringBuilder(word);
                } else {
                    line = new StringBuilder(candidate);
                }
            }
            lines.add(FormattedCharSequence.of(line.toString()));
        }
        return lines;
    }

    /**
     * Unlike the game, nothing goes into buffers; only the text, its transformed origin and its
     * colour are recorded.
     */
    public int m_271703_(String text, float x, float y, int color, boolean shadow, Matrix4f matrix,
                         MultiBufferSource buffers, DisplayMode mode, int backgroundColor, int packedLight) {
        Vector3f p = matrix.transformPosition(new Vector3f(x, y, 0));
        batched.add(new DrawnText(text, p.x, p.y, color));
        return (int) x + m_92895_(text) + (shadow ? 1 : 0);
    }
}
