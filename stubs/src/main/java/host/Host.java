// Stand-in for the game's launcher and integrated server (not the real game): loads the mod as Forge would, starts a world with a player, ticks both sides and reports.
package host;

import host.client.ClientRegistries;
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import net.minecraft.client.Minecraft;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.Registries;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.event.server.ServerStartingEvent;
import net.minecraftforge.network.simple.SimpleChannel;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.ForgeRegistry;
import net.minecraftforge.registries.IForgeRegistry;

public final class Host {
    /** The loaded mod's id; registries are static, so the mod is loaded once per JVM. */
    private static String modId;

    public final MinecraftServer server = new MinecraftServer() {
    };
    public final ServerLevel level = new ServerLevel(server, Level.OVERWORLD);
    public final Level clientLevel = new Level(true, Level.OVERWORLD) {
    };
    public final ServerPlayer player;
    public final LocalPlayer localPlayer;
    /** Each server entity's copy in the client level. */
    private final Map<Entity, Entity> clientCopies = new IdentityHashMap<>();

    /** Starts the game: the mod is loaded (first call only), then a fresh world is made and the player joins. */
    public static synchronized Host start() {
        if (modId == null) {
            ClassLoader loader = Thread.currentThread().getContextClassLoader();
            try {
                modId = ModLoader.load(loader != null ? loader : Host.class.getClassLoader());
            } catch (Exception e) {
                throw new IllegalStateException("The mod failed to load", e);
            }
        }
        return new Host();
    }

    private Host() {
        server.addLevel(level);
        for (int x = -16; x <= 16; x++) {
            for (int z = -16; z <= 16; z++) {
                BlockPos pos = new BlockPos(x, 63, z);
                level.m_7731_(pos, Blocks.GRASS_BLOCK.m_49966_(), 3);
                clientLevel.m_7731_(pos, Blocks.GRASS_BLOCK.m_49966_(), 3);
            }
        }
        MinecraftForge.EVENT_BUS.post(new ServerStartingEvent());

        Minecraft minecraft = Minecraft.reset();
        minecraft.m_91290_().createRenderers();
        minecraft.level = clientLevel;
        player = new ServerPlayer(level);
        player.m_7678_(0.5, 64.0, 0.5, 0.0F, 0.0F);
        level.m_7967_(player);
        server.m_6846_().addPlayer(player);
        localPlayer = new LocalPlayer(clientLevel);
        localPlayer.setId(player.m_19879_());
        localPlayer.setUUID(player.m_20148_());
        clientLevel.m_7967_(localPlayer);
        clientCopies.put(player, localPlayer);
        minecraft.f_91074_ = localPlayer;
        syncClient();
        SimpleChannel.setConnectedPlayer(player);
        MinecraftForge.EVENT_BUS.post(new PlayerEvent.PlayerLoggedInEvent(player));
    }

    /** Runs n game ticks: the server side, then the client side with its copies of the server's entities. */
    public void tick(int n) {
        for (int i = 0; i < n; i++) {
            MinecraftForge.EVENT_BUS.post(new TickEvent.ServerTickEvent(TickEvent.Phase.START, server));
            server.tick();
            MinecraftForge.EVENT_BUS.post(new TickEvent.ServerTickEvent(TickEvent.Phase.END, server));
            syncClient();
            MinecraftForge.EVENT_BUS.post(new TickEvent.ClientTickEvent(TickEvent.Phase.START));
            clientLevel.tick();
            MinecraftForge.EVENT_BUS.post(new TickEvent.ClientTickEvent(TickEvent.Phase.END));
        }
    }

    /** The client's copy of a server entity (made at once if it has none yet), or null if the client has none. */
    @SuppressWarnings("unchecked")
    public <T extends Entity> T clientCopy(T serverEntity) {
        if (!clientCopies.containsKey(serverEntity)) {
            syncClient();
        }
        return (T) clientCopies.get(serverEntity);
    }

    /** What the server sends the client each tick: new entities, positions, rotations, synched data, removals. */
    private void syncClient() {
        Set<Entity> present = Collections.newSetFromMap(new IdentityHashMap<>());
        for (Entity e : level.getEntities()) {
            present.add(e);
            Entity copy = clientCopies.get(e);
            if (copy == null) {
                copy = e.m_6095_().m_20615_(clientLevel);
                if (copy == null) {
                    continue;
                }
                copy.setId(e.m_19879_());
                copy.setUUID(e.m_20148_());
                clientCopies.put(e, copy);
                clientLevel.m_7967_(copy);
            }
            copy.m_7678_(e.m_20185_(), e.m_20186_(), e.m_20189_(), e.m_146908_(), e.m_146909_());
            copy.m_20334_(e.m_20184_().f_82479_, e.m_20184_().f_82480_, e.m_20184_().f_82481_);
            if (e instanceof LivingEntity living && copy instanceof LivingEntity livingCopy) {
                livingCopy.m_5618_(living.getYBodyRot());
                livingCopy.m_5616_(living.getYHeadRot());
            }
            copy.getEntityData().copyFrom(e.getEntityData());
        }
        for (Iterator<Map.Entry<Entity, Entity>> it = clientCopies.entrySet().iterator(); it.hasNext(); ) {
            Map.Entry<Entity, Entity> entry = it.next();
            if (!present.contains(entry.getKey()) || entry.getKey().m_213877_()) {
                entry.getValue().m_146870_();
                it.remove();
            }
        }
    }

    /** Boots the mod, starts a world, runs 20 ticks and prints what was loaded. */
    public static void main(String[] args) {
        Host host = start();
        host.tick(20);
        System.out.println("Host (stand-in for Forge 47 / Minecraft 1.20.1): loaded mod '" + modId + "'");
        System.out.printf("  entity types %d, items %d, blocks %d, block entity types %d, sound events %d, effects %d, creative tabs %d%n",
                count(ForgeRegistries.ENTITY_TYPES), count(ForgeRegistries.ITEMS), count(ForgeRegistries.BLOCKS),
                count(ForgeRegistries.BLOCK_ENTITY_TYPES), count(ForgeRegistries.SOUND_EVENTS),
                count(ForgeRegistries.MOB_EFFECTS), count(ForgeRegistry.of(Registries.f_279569_)));
        System.out.printf("  client: renderers %d, model layers %d, key mappings %d, HUD overlays %d%n",
                ClientRegistries.RENDERERS.size(), ClientRegistries.LAYERS.size(),
                ClientRegistries.KEY_MAPPINGS.size(), ClientRegistries.GUI_OVERLAYS.size());
        System.out.printf("  world: grass floor at y=63 (x,z -16..16), player at (%.1f, %.1f, %.1f), %d ticks run%n",
                host.player.m_20185_(), host.player.m_20186_(), host.player.m_20189_(), host.server.m_129921_());
    }

    /** How many entries of the loaded mod a registry holds. */
    private static <V> long count(IForgeRegistry<V> registry) {
        return registry.getValues().stream().filter(v -> registry.getKey(v).getNamespace().equals(modId)).count();
    }
}
