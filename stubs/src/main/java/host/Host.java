// Stand-in for the game's launcher and integrated server (not the real game): loads the mod as Forge would, starts a world with a player, ticks both sides and reports.
package host;

import com.mojang.blaze3d.vertex.PoseStack;
import host.client.ClientRegistries;
import host.client.RecordingBufferSource;
import host.client.SimpleSoundInstance;
import java.util.LinkedHashMap;
import java.util.Collections;
import java.util.HashSet;
import java.util.IdentityHashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.event.furnace.FurnaceFuelBurnTimeEvent;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;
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
    /** The player on the server (a new one after respawn()). */
    public ServerPlayer player;
    /** The client's own player (a new one after respawn(), as the client gets on a respawn). */
    public LocalPlayer localPlayer;
    /** Each server entity's copy in the client level. */
    private final Map<Entity, Entity> clientCopies = new IdentityHashMap<>();
    /** How many of the server level's sounds the client has been sent. */
    private int soundsSent;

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
        SimpleChannel.setConnectedPlayer(null);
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
            SimpleChannel.runServerTasks();
            MinecraftForge.EVENT_BUS.post(new TickEvent.ServerTickEvent(TickEvent.Phase.START, server));
            server.tick();
            MinecraftForge.EVENT_BUS.post(new TickEvent.ServerTickEvent(TickEvent.Phase.END, server));
            syncClient();
            sendSounds();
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

    /** What the server sends the client each tick: the day time, new entities, positions, rotations, synched data, removals, changed blocks. */
    private void syncClient() {
        clientLevel.setDayTime(level.m_46468_());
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
                livingCopy.m_21153_(living.m_21223_());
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
        // Blocks: the client takes the server's state wherever the two differ (flags 2|16: no neighbour updates).
        Set<BlockPos> positions = new HashSet<>(level.getBlockPositions());
        positions.addAll(clientLevel.getBlockPositions());
        for (BlockPos pos : positions) {
            BlockState state = level.m_8055_(pos);
            if (clientLevel.m_8055_(pos) != state) {
                clientLevel.m_7731_(pos, state, 18);
            }
        }
    }

    /** The player right-clicks a face of a block: the client, then the server, each with the main hand, then (if that did nothing) the off hand. */
    public InteractionResult useItemOn(BlockPos pos, Direction face) {
        // The client acts first on its copy of the hands (it shows its own messages); the server's result counts.
        syncClient();
        for (InteractionHand hand : InteractionHand.values()) {
            localPlayer.setItemInHand(hand, player.getItemInHand(hand).copy());
        }
        localPlayer.m_150110_().f_35937_ = player.m_150110_().f_35937_;
        if (useItemOn(clientLevel, localPlayer, InteractionHand.MAIN_HAND, pos, face) == InteractionResult.PASS) {
            useItemOn(clientLevel, localPlayer, InteractionHand.OFF_HAND, pos, face);
        }
        ServerLevel world = player.m_284548_();
        InteractionResult result = useItemOn(world, player, InteractionHand.MAIN_HAND, pos, face);
        return result == InteractionResult.PASS ? useItemOn(world, player, InteractionHand.OFF_HAND, pos, face) : result;
    }

    /** One side's use of one hand on a block: Forge's event (a cancel gives PASS), then the block's use, then the item's useOn. */
    private static InteractionResult useItemOn(Level world, Player user, InteractionHand hand, BlockPos pos, Direction face) {
        ItemStack stack = user.getItemInHand(hand);
        // A cancelled event always gives PASS here, where the game returns the event's
        // cancellation result.
        if (MinecraftForge.EVENT_BUS.post(new PlayerInteractEvent.RightClickBlock(user, hand, pos, stack))) {
            return InteractionResult.PASS;
        }
        Vec3 at = new Vec3(pos.m_123341_() + 0.5 + face.stepX() * 0.5, pos.m_123342_() + 0.5 + face.stepY() * 0.5,
                pos.m_123343_() + 0.5 + face.stepZ() * 0.5);
        BlockHitResult hit = new BlockHitResult(at, face, pos, false);
        BlockState state = world.m_8055_(pos);
        // Unlike the game, sneaking with an item never skips the block's use, and Forge's
        // onItemUseFirst is never asked.
        InteractionResult result = state.m_60734_().m_6227_(state, world, pos, user, hand, hit);
        if (result.consumesAction() || stack.m_41619_()) {
            return result;
        }
        return stack.getItem().m_6225_(new UseOnContext(world, user, hand, stack, hit));
    }

    /** The player right-clicks an entity with what it holds: the item's interaction with a living target. */
    public InteractionResult useItemOn(Entity target) {
        ItemStack stack = player.getItemInHand(InteractionHand.MAIN_HAND);
        if (stack.m_41619_() || !(target instanceof LivingEntity living)) {
            return InteractionResult.PASS;
        }
        // Unlike the game, the target's own interaction and Forge's EntityInteract event are
        // skipped, and only the main hand is tried.
        return stack.getItem().m_6880_(stack, player, living, InteractionHand.MAIN_HAND);
    }

    /** The player right-clicks the air with what it holds. */
    public InteractionResultHolder<ItemStack> useItem() {
        ItemStack stack = player.getItemInHand(InteractionHand.MAIN_HAND);
        // Unlike the game, Forge's RightClickItem event is not posted and the off hand is never
        // tried.
        return stack.getItem().m_7203_(level, player, InteractionHand.MAIN_HAND);
    }

    /** The player left-clicks an entity: a player's hit with its attack damage. */
    public boolean attack(Entity target) {
        // This is a bare hurt with the attack damage attribute. Unlike the game's attack, it has
        // no crit, knockback, sweep, enchantment bonus or cooldown scaling.
        return target.m_6469_(level.m_269111_().playerAttack(player), (float) player.m_21133_(Attributes.f_22281_));
    }

    /** Puts a stack in the player's main hand. */
    public ItemStack hold(ItemLike item, int count) {
        ItemStack stack = new ItemStack(item, count);
        player.setItemInHand(InteractionHand.MAIN_HAND, stack);
        return stack;
    }

    /** Forge's isFlammable, as fire beside a block asks it: the block's flammability on that face is above 0. */
    public boolean isFlammable(BlockPos pos, Direction face) {
        BlockState state = level.m_8055_(pos);
        return state.m_60734_().getFlammability(state, level, pos, face) > 0;
    }

    /** A furnace asks how long a stack burns: Forge's FurnaceFuelBurnTimeEvent (-1 = the game's own value, none here). */
    public int burnTime(ItemStack stack) {
        // The game starts this event at the item's own or vanilla burn time. Here it starts at -1,
        // so a fuel that no handler sets burns for 0 ticks.
        FurnaceFuelBurnTimeEvent event = new FurnaceFuelBurnTimeEvent(stack, -1);
        MinecraftForge.EVENT_BUS.post(event);
        return Math.max(event.getBurnTime(), 0);
    }

    /** The server sends the client the sounds played since last time within 16 blocks (more if louder) of its player, save those meant to leave it out; the client's sound manager plays them. */
    private void sendSounds() {
        if (soundsSent > level.sounds.size()) {
            soundsSent = 0;
        }
        for (; soundsSent < level.sounds.size(); soundsSent++) {
            Level.PlayedSound s = level.sounds.get(soundsSent);
            double dx = s.x() - player.m_20185_();
            double dy = s.y() - player.m_20186_();
            double dz = s.z() - player.m_20189_();
            double range = 16.0 * Math.max(s.volume(), 1.0F);
            if (!s.local() && s.except() != player && dx * dx + dy * dy + dz * dz <= range * range) {
                Minecraft.m_91087_().playSound(new SimpleSoundInstance(s.sound().m_11660_()));
            }
        }
    }

    /** The client draws the mod's entities in its level (the stand-in has no renderers for vanilla ones), each at its place seen from the camera (its player), at full light; returns what each drew. */
    public Map<Entity, RecordingBufferSource> renderEntities(float partialTick) {
        Map<Entity, RecordingBufferSource> drawn = new LinkedHashMap<>();
        for (Entity e : clientLevel.getEntities()) {
            ResourceLocation id = ForgeRegistries.ENTITY_TYPES.getKey(e.m_6095_());
            if (id == null || !id.getNamespace().equals(modId)) {
                continue;
            }
            PoseStack poseStack = new PoseStack();
            poseStack.m_85837_(e.m_20185_() - localPlayer.m_20185_(), e.m_20186_() - localPlayer.m_20186_(),
                    e.m_20189_() - localPlayer.m_20189_());
            RecordingBufferSource buffers = new RecordingBufferSource();
            Minecraft.m_91087_().m_91290_().render(e, partialTick, poseStack, buffers, 0xF000F0);
            if (poseStack.depth() != 1) {
                throw new IllegalStateException("Pose stack not empty after rendering " + e);
            }
            drawn.put(e, buffers);
        }
        return drawn;
    }

    /** The client draws a frame: HUD overlays, then the open screen; returns what was drawn. */
    public GuiGraphics renderFrame() {
        return Minecraft.m_91087_().renderGui(0.0F);
    }

    /** The player left-clicks the open screen at a GUI position; false if no screen is open or it ignored the click. */
    public boolean clickScreen(double x, double y) {
        Screen screen = Minecraft.m_91087_().f_91080_;
        return screen != null && screen.m_6375_(x, y, 0);
    }

    /** The player dies and respawns: a new server player (same UUID) takes the old one's place, keeping Forge's PlayerPersisted data. */
    public ServerPlayer respawn() {
        ServerPlayer old = player;
        ServerLevel world = old.m_284548_();
        old.m_146870_();
        server.m_6846_().removePlayer(old);
        player = new ServerPlayer(world);
        player.setUUID(old.m_20148_());
        player.m_7678_(0.5, 64.0, 0.5, 0.0F, 0.0F);
        // The game also posts Forge's PlayerEvent.Clone on respawn; here only the persisted data
        // is copied.
        PlayerEvent.PlayerRespawnEvent.copyPersistedData(old, player);
        world.m_7967_(player);
        server.m_6846_().addPlayer(player);
        clientCopies.remove(old).m_146870_();
        localPlayer = new LocalPlayer(clientLevel);
        localPlayer.setId(player.m_19879_());
        localPlayer.setUUID(player.m_20148_());
        clientLevel.m_7967_(localPlayer);
        clientCopies.put(player, localPlayer);
        Minecraft.m_91087_().f_91074_ = localPlayer;
        SimpleChannel.setConnectedPlayer(player);
        MinecraftForge.EVENT_BUS.post(new PlayerEvent.PlayerRespawnEvent(player));
        return player;
    }

    /** The player presses a key once; the mod reads the press on a client tick. */
    public void pressKey(KeyMapping key) {
        key.click();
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
