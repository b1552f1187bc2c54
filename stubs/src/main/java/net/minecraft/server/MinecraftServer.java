// Stand-in for Minecraft's MinecraftServer (not the real game): the server's worlds, players and tick count.
package net.minecraft.server;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.players.PlayerList;

public abstract class MinecraftServer {
    private final PlayerList playerList = new PlayerList(this) {
    };
    private final List<ServerLevel> levels = new ArrayList<>();
    private int tickCount;

    /** getTickCount. */
    public int m_129921_() {
        return tickCount;
    }

    /** getPlayerList. */
    public PlayerList m_6846_() {
        return playerList;
    }

    /** Host: adds a world; the first is the overworld. */
    public void addLevel(ServerLevel level) {
        levels.add(level);
    }

    /** Host: one server tick: every world ticks, then the count goes up. */
    public void tick() {
        for (ServerLevel level : levels) {
            level.tick();
        }
        // The count goes up after the worlds tick, whereas Minecraft counts up before them.
        tickCount++;
    }
}
