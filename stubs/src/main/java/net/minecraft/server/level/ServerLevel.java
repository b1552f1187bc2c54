// Stand-in for Minecraft's ServerLevel (not the real game): the server's world; sends particles to players.
package net.minecraft.server.level;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;

public class ServerLevel extends Level implements ServerLevelAccessor {
    /** Host: a server world of {@code server}. */
    public ServerLevel(MinecraftServer server, ResourceKey<Level> dimension) {
        super(false, dimension);
    }

    /** Host: the players in this world. */
    public List<ServerPlayer> players() {
        List<ServerPlayer> result = new ArrayList<>();
        for (Entity e : getEntities()) {
            if (e instanceof ServerPlayer p && !p.m_213877_()) {
                result.add(p);
            }
        }
        return result;
    }

    /** sendParticles to every player here; returns how many players got them. */
    public <T extends ParticleOptions> int m_8767_(T type, double x, double y, double z, int count,
                                                  double dx, double dy, double dz, double speed) {
        particles.add(new SentParticle(type, x, y, z, count, dx, dy, dz, speed, null));
        // Every player counts here, whereas Minecraft counts only players within range.
        return players().size();
    }

    /** sendParticles to one player (only if that player is in this world). */
    public <T extends ParticleOptions> boolean m_8624_(ServerPlayer player, T type, boolean force, double x,
                                                      double y, double z, int count, double dx, double dy,
                                                      double dz, double speed) {
        if (player.m_9236_() != this) {
            return false;
        }
        // Force and distance are ignored here, whereas Minecraft sends only within range.
        particles.add(new SentParticle(type, x, y, z, count, dx, dy, dz, speed, player));
        return true;
    }

    /** getEntity(UUID), nullable. */
    public Entity m_8791_(UUID uuid) {
        return getEntity(uuid);
    }
}
