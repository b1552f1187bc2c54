// Stand-in for Forge's PlayerEvent (not the real Forge): an event about a player; login and respawn.
package net.minecraftforge.event.entity.player;

import net.minecraft.world.entity.player.Player;
import net.minecraftforge.event.entity.living.LivingEvent;

public class PlayerEvent extends LivingEvent {
    private final Player player;

    public PlayerEvent(Player player) {
        super(player);
        this.player = player;
    }

    @Override
    public Player getEntity() {
        return player;
    }

    public static class PlayerLoggedInEvent extends PlayerEvent {
        public PlayerLoggedInEvent(Player player) {
            super(player);
        }
    }

    /** Fired with the new player after death; only the old player's persistent "PlayerPersisted" compound carries over. */
    public static class PlayerRespawnEvent extends PlayerEvent {
        public PlayerRespawnEvent(Player player) {
            super(player);
        }

        /** Host: call when the respawned player replaces the dead one, before posting this event. */
        public static void copyPersistedData(Player oldPlayer, Player newPlayer) {
            if (oldPlayer.getPersistentData().m_128441_("PlayerPersisted")) {
                newPlayer.getPersistentData().m_128365_("PlayerPersisted", oldPlayer.getPersistentData().m_128469_("PlayerPersisted").copy());
            }
        }
    }
}
