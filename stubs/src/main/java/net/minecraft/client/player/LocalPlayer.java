// Stand-in for Minecraft's LocalPlayer (not the real game): the client's own player.
package net.minecraft.client.player;

import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class LocalPlayer extends Player {

    /** Host-internal: the local player in the client level. */
    public LocalPlayer(Level level) {
        super(level);
    }
}
