// Stand-in for Minecraft's client (not the real game): player, screen, font, renderers, HUD and sounds.
package net.minecraft.client;

import host.client.ClientRegistries;
import java.util.ArrayList;
import java.util.List;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.renderer.entity.EntityRenderDispatcher;
import net.minecraft.client.resources.sounds.SoundInstance;
import net.minecraftforge.client.event.sound.PlaySoundEvent;
import net.minecraftforge.client.gui.overlay.ForgeGui;
import net.minecraftforge.client.gui.overlay.IGuiOverlay;
import net.minecraftforge.common.MinecraftForge;

public class Minecraft {
    private static Minecraft instance = new Minecraft();

    public final Font f_91062_ = new Font();
    public LocalPlayer f_91074_;
    public Screen f_91080_;
    /** Host-internal: GUI-scaled window size. */
    public int guiWidth = 427;
    public int guiHeight = 240;
    /** Host-internal: sounds that were played (after PlaySoundEvent handlers). */
    public final List<SoundInstance> playedSounds = new ArrayList<>();
    private final User user = new User("Dev");
    private final EntityRenderDispatcher entityRenderDispatcher = new EntityRenderDispatcher();
    private final ForgeGui gui = new ForgeGui(this);

    public static Minecraft m_91087_() {
        return instance;
    }

    /** Host-internal: a fresh client (for a new game). */
    public static Minecraft reset() {
        instance = new Minecraft();
        return instance;
    }

    public User m_91094_() {
        return user;
    }

    /**
     * Sets the screen directly; the game's setScreen also closes the old screen and, given null
     * with no world, opens the title screen.
     */
    public void m_91152_(Screen screen) {
        f_91080_ = screen;
        if (screen != null) {
            screen.init(this, guiWidth, guiHeight);
        }
    }

    public EntityRenderDispatcher m_91290_() {
        return entityRenderDispatcher;
    }

    /** Host-internal: draws the registered HUD overlays in order and returns what was drawn. */
    public GuiGraphics renderGui(float partialTick) {
        GuiGraphics graphics = new GuiGraphics();
        for (IGuiOverlay overlay : ClientRegistries.GUI_OVERLAYS.values()) {
            overlay.render(gui, graphics, partialTick, guiWidth, guiHeight);
        }
        if (f_91080_ != null) {
            f_91080_.m_88315_(graphics, 0, 0, partialTick);
        }
        return graphics;
    }

    /** Host-internal: the sound engine plays a sound; PlaySoundEvent handlers may replace or mute it. */
    public SoundInstance playSound(SoundInstance sound) {
        PlaySoundEvent event = new PlaySoundEvent(sound);
        MinecraftForge.EVENT_BUS.post(event);
        SoundInstance result = event.getSound();
        if (result != null) {
            playedSounds.add(result);
        }
        return result;
    }
}
