// Stand-in for Minecraft's Screen (not the real game): a titled GUI screen sized to the window.
package net.minecraft.client.gui.screens;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.network.chat.Component;

public abstract class Screen {
    public int f_96543_;
    public int f_96544_;
    protected Font f_96547_;

    /**
     * The title is dropped here; Minecraft's Screen stores it.
     */
    protected Screen(Component title) {
    }

    /** Host-internal: called by Minecraft.setScreen with the GUI size. */
    public final void init(Minecraft minecraft, int width, int height) {
        this.f_96547_ = minecraft.f_91062_;
        this.f_96543_ = width;
        this.f_96544_ = height;
        m_7856_();
    }

    protected void m_7856_() {
    }

    public void m_88315_(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) {
    }

    public boolean m_6375_(double mouseX, double mouseY, int button) {
        return false;
    }

    public boolean m_7043_() {
        return true;
    }

    public void m_280273_(GuiGraphics graphics) {
    }

    public void m_7379_() {
        Minecraft.m_91087_().m_91152_(null);
    }
}
