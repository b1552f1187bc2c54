// Stand-in for Forge's RegisterGuiOverlaysEvent (not the real Forge): HUD overlays, drawn in order.
package net.minecraftforge.client.event;

import host.client.ClientRegistries;
import net.minecraftforge.client.gui.overlay.IGuiOverlay;
import net.minecraftforge.eventbus.api.Event;

public class RegisterGuiOverlaysEvent extends Event {

    public void registerAboveAll(String id, IGuiOverlay overlay) {
        if (ClientRegistries.GUI_OVERLAYS.containsKey(id)) {
            throw new IllegalStateException("Overlay already registered: " + id);
        }
        ClientRegistries.GUI_OVERLAYS.put(id, overlay);
    }
}
