// Stand-in for Forge's ForgeGui (not the real Forge): the in-game HUD passed to overlays.
package net.minecraftforge.client.gui.overlay;

import net.minecraft.client.Minecraft;

public class ForgeGui {
    /** Host-internal. */
    public ForgeGui(Minecraft minecraft) {
    }
}
