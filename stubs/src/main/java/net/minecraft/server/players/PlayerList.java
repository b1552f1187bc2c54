// Stand-in for Minecraft's PlayerList (not the real game): the players on the server.
package net.minecraft.server.players;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;

public abstract class PlayerList {
    private final List<ServerPlayer> players = new ArrayList<>();

    /** Host: the list of {@code server}. */
    public PlayerList(MinecraftServer server) {
    }

    /** getPlayers. */
    public List<ServerPlayer> m_11314_() {
        return players;
    }

    /** Host: a player joins. */
    public void addPlayer(ServerPlayer player) {
        if (!players.contains(player)) {
            players.add(player);
        }
    }

    /** Host: a player leaves. */
    public void removePlayer(ServerPlayer player) {
        players.remove(player);
    }
}
