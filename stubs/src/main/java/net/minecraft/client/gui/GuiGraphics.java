// Stand-in for Minecraft's GuiGraphics (not the real game): records the blits and text drawn on the GUI.
package net.minecraft.client.gui;

import com.mojang.blaze3d.vertex.PoseStack;
import host.client.Blit;
import host.client.DrawnText;
import java.util.ArrayList;
import java.util.List;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.FormattedCharSequence;
import org.joml.Vector3f;

public class GuiGraphics {
    private final PoseStack pose = new PoseStack();
    /** Host-internal: what was drawn, in order (positions through the pose). */
    public final List<Blit> blits = new ArrayList<>();
    public final List<DrawnText> texts = new ArrayList<>();

    /** Host-internal: a GUI point through the current pose. */
    private Vector3f at(float x, float y) {
        return pose.m_85850_().m_252922_().transformPosition(new Vector3f(x, y, 0));
    }

    private void text(String s, float x, float y, int color) {
        Vector3f p = at(x, y);
        texts.add(new DrawnText(s, p.x, p.y, color));
    }

    private void blit(ResourceLocation texture, int x, int y, float u, float v, int width, int height,
                      int textureWidth, int textureHeight) {
        Vector3f p = at(x, y);
        blits.add(new Blit(texture, Math.round(p.x), Math.round(p.y), u, v, width, height, textureWidth, textureHeight));
    }

    public PoseStack m_280168_() {
        return pose;
    }

    public void m_280163_(ResourceLocation texture, int x, int y, float u, float v, int width, int height,
                          int textureWidth, int textureHeight) {
        blit(texture, x, y, u, v, width, height, textureWidth, textureHeight);
    }

    public void m_280411_(ResourceLocation texture, int x, int y, int width, int height, float u, float v,
                          int regionWidth, int regionHeight, int textureWidth, int textureHeight) {
        // regionWidth and regionHeight are ignored in this stub, so the recorded blit takes width
        // by height from the texture as well; Minecraft samples the given region and stretches it
        // over width by height.
        blit(texture, x, y, u, v, width, height, textureWidth, textureHeight);
    }

    public void m_280653_(Font font, Component text, int x, int y, int color) {
        String s = Font.plain(text);
        text(s, x - font.m_92895_(s) / 2, y, color);
    }

    public void m_280364_(Font font, FormattedCharSequence text, int x, int y, int color) {
        String s = text.text();
        text(s, x - font.m_92895_(s) / 2, y, color);
    }

    public int m_280614_(Font font, Component text, int x, int y, int color, boolean shadow) {
        String s = Font.plain(text);
        text(s, x, y, color);
        return x + font.m_92895_(s) + (shadow ? 1 : 0);
    }
}
