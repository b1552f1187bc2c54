// Stand-in for Forge's SimpleChannel (not the real Forge): indexed messages, each sent as bytes (id + encoded body), decoded and handled on the other side in this process (client-to-server ones at the server's next tick).
package net.minecraftforge.network.simple;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BiConsumer;
import java.util.function.Function;
import java.util.function.Supplier;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.network.NetworkDirection;
import net.minecraftforge.network.NetworkEvent;
import net.minecraftforge.network.PacketDistributor;

public class SimpleChannel {
    private static final Logger LOGGER = LoggerFactory.getLogger(SimpleChannel.class);

    /** The server player the local client is logged in as (null when no client is connected). */
    private static ServerPlayer connectedPlayer;
    /** Client-to-server packets not yet handled by the server. */
    private static final List<Runnable> TO_SERVER = new ArrayList<>();

    private final ResourceLocation name;
    private final Map<Class<?>, Message<?>> byClass = new HashMap<>();
    private final Map<Integer, Message<?>> byId = new HashMap<>();

    private record Message<MSG>(int id, Class<MSG> type, NetworkDirection direction, BiConsumer<MSG, FriendlyByteBuf> encoder,
                                Function<FriendlyByteBuf, MSG> decoder, BiConsumer<MSG, Supplier<NetworkEvent.Context>> consumer) {
    }

    /** Host: made by NetworkRegistry.newSimpleChannel. */
    public SimpleChannel(ResourceLocation name) {
        this.name = name;
    }

    /** Host: the local client is now connected as this server player (null: disconnected, unsent packets are lost). */
    public static void setConnectedPlayer(ServerPlayer player) {
        connectedPlayer = player;
        if (player == null) {
            TO_SERVER.clear();
        }
    }

    public <M> MessageBuilder<M> messageBuilder(Class<M> type, int id, NetworkDirection direction) {
        return new MessageBuilder<>(this, type, id, direction);
    }

    public <MSG> void registerMessage(int id, Class<MSG> type, BiConsumer<MSG, FriendlyByteBuf> encoder, Function<FriendlyByteBuf, MSG> decoder,
                                      BiConsumer<MSG, Supplier<NetworkEvent.Context>> consumer) {
        add(new Message<>(id, type, null, encoder, decoder, consumer));
    }

    private void add(Message<?> message) {
        if (byId.containsKey(message.id())) {
            throw new IllegalArgumentException("Channel " + name + ": discriminator " + message.id() + " is used twice");
        }
        if (byClass.containsKey(message.type())) {
            throw new IllegalArgumentException("Channel " + name + ": " + message.type().getName() + " is registered twice");
        }
        byId.put(message.id(), message);
        byClass.put(message.type(), message);
    }

    /** Server to client: delivered when the target is the player the local client is connected as. */
    public <MSG> void send(PacketDistributor.PacketTarget target, MSG message) {
        if (target.getPlayer() != null && target.getPlayer() == connectedPlayer) {
            // Handled at once, before send returns, unlike Forge, where the client handles it
            // later on its own thread.
            deliver(message, NetworkDirection.PLAY_TO_CLIENT, null);
        }
    }

    /** Client to server: encoded now, handled with the connection's server player as sender when the server next runs its tasks. */
    public <MSG> void sendToServer(MSG message) {
        if (connectedPlayer == null) {
            throw new IllegalStateException("Channel " + name + ": no client is connected to send from");
        }
        FriendlyByteBuf buffer = encode(message);
        TO_SERVER.add(() -> receive(buffer, NetworkDirection.PLAY_TO_SERVER, connectedPlayer));
    }

    /** Host: the server handles the packets its clients sent since last time, in order (called at the start of a server tick). */
    public static void runServerTasks() {
        while (!TO_SERVER.isEmpty()) {
            TO_SERVER.remove(0).run();
        }
    }

    private <MSG> void deliver(MSG message, NetworkDirection direction, ServerPlayer sender) {
        receive(encode(message), direction, sender);
    }

    @SuppressWarnings("unchecked")
    private <MSG> FriendlyByteBuf encode(MSG message) {
        Message<MSG> out = (Message<MSG>) byClass.get(message.getClass());
        if (out == null) {
            throw new IllegalArgumentException("Channel " + name + ": unregistered message " + message.getClass().getName());
        }
        FriendlyByteBuf buffer = new FriendlyByteBuf();
        buffer.m_130130_(out.id());
        out.encoder().accept(message, buffer);
        return buffer;
    }

    @SuppressWarnings("unchecked")
    private void receive(FriendlyByteBuf buffer, NetworkDirection direction, ServerPlayer sender) {
        Message<Object> in = (Message<Object>) byId.get(buffer.m_130242_());
        if (in.direction() != null && in.direction() != direction) {
            LOGGER.warn("Channel {}: dropped {} travelling {}, registered for {}", name, in.type().getSimpleName(), direction, in.direction());
            return;
        }
        Object decoded = in.decoder().apply(buffer);
        NetworkEvent.Context context = new NetworkEvent.Context(direction, sender);
        in.consumer().accept(decoded, () -> context);
    }

    public static class MessageBuilder<MSG> {
        private final SimpleChannel channel;
        private final Class<MSG> type;
        private final int id;
        private final NetworkDirection direction;
        private BiConsumer<MSG, FriendlyByteBuf> encoder;
        private Function<FriendlyByteBuf, MSG> decoder;
        private BiConsumer<MSG, Supplier<NetworkEvent.Context>> consumer;

        private MessageBuilder(SimpleChannel channel, Class<MSG> type, int id, NetworkDirection direction) {
            this.channel = channel;
            this.type = type;
            this.id = id;
            this.direction = direction;
        }

        public MessageBuilder<MSG> encoder(BiConsumer<MSG, FriendlyByteBuf> encoder) {
            this.encoder = encoder;
            return this;
        }

        public MessageBuilder<MSG> decoder(Function<FriendlyByteBuf, MSG> decoder) {
            this.decoder = decoder;
            return this;
        }

        /** The host's network and main thread are one, so this is an ordinary consumer. */
        public MessageBuilder<MSG> consumerMainThread(BiConsumer<MSG, Supplier<NetworkEvent.Context>> consumer) {
            this.consumer = consumer;
            return this;
        }

        public void add() {
            if (encoder == null || decoder == null || consumer == null) {
                throw new IllegalStateException("Message " + type.getName() + " needs an encoder, a decoder and a consumer");
            }
            channel.add(new Message<>(id, type, direction, encoder, decoder, consumer));
        }
    }
}
