// Stand-in for Forge's ForgeGui (not the real Forge): the in-game HUD passed to overlays.
package net.minecraftforge.client.gui.overlay;

import net.minecraft.client.Minecraft;

public class ForgeGui {
    private final Minecraft minecraft;

    /** Host-internal. */
    public ForgeGui(Minecraft minecraft) {
        this.minecraft = minecraft;
    }

    /** Host-internal. */
    public Minecraft minecraft() {
        return minecraft;
    }
}
