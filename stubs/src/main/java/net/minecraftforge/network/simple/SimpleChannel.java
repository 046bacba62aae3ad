// Stand-in for Forge's net.minecraftforge.network.simple.SimpleChannel: messages by id, delivered in-process.
package net.minecraftforge.network.simple;

import java.util.HashMap;
import java.util.Map;
import java.util.function.BiConsumer;
import java.util.function.Function;
import java.util.function.Supplier;

import io.netty.buffer.Unpooled;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.network.NetworkDirection;
import net.minecraftforge.network.NetworkEvent;
import net.minecraftforge.network.PacketDistributor;

public class SimpleChannel {
    private record Registration<M>(int id, NetworkDirection direction, BiConsumer<M, FriendlyByteBuf> encoder,
                                   Function<FriendlyByteBuf, M> decoder,
                                   BiConsumer<M, Supplier<NetworkEvent.Context>> consumer) {
    }

    private final ResourceLocation name;
    private final Map<Integer, Registration<?>> byId = new HashMap<>();
    private final Map<Class<?>, Registration<?>> byType = new HashMap<>();

    /** Stand-in: made by NetworkRegistry.newSimpleChannel. */
    public SimpleChannel(ResourceLocation name) {
        this.name = name;
    }

    public <M> MessageBuilder<M> messageBuilder(Class<M> type, int id, NetworkDirection direction) {
        return new MessageBuilder<>(this, type, id, direction);
    }

    /** Encodes the message, then decodes and handles it on the receiving side (the same process). */
    @SuppressWarnings("unchecked")
    public <M> void send(PacketDistributor.PacketTarget target, M message) {
        Registration<M> sent = (Registration<M>) byType.get(message.getClass());
        if (sent == null) {
            throw new IllegalArgumentException("channel " + name + ": unregistered message " + message.getClass().getName());
        }
        if (sent.direction != target.getDirection()) {
            throw new IllegalStateException("channel " + name + ": " + message.getClass().getSimpleName()
                    + " is registered for " + sent.direction + ", not " + target.getDirection());
        }
        // The receiver is only checked for null, and the message is then handled no matter which
        // player was named, whereas Forge sends it over that player's connection.
        if (target.receiver() == null) {
            throw new IllegalArgumentException("channel " + name + ": the target names no receiver");
        }
        FriendlyByteBuf buffer = new FriendlyByteBuf(Unpooled.buffer());
        buffer.m_130130_(sent.id);
        sent.encoder.accept(message, buffer);
        receive(buffer);
    }

    private <M> void receive(FriendlyByteBuf buffer) {
        int id = buffer.m_130242_();
        @SuppressWarnings("unchecked")
        Registration<M> received = (Registration<M>) byId.get(id);
        if (received == null) {
            throw new IllegalStateException("channel " + name + ": unknown message id " + id);
        }
        M decoded = received.decoder.apply(buffer);
        if (buffer.readableBytes() > 0) {
            throw new IllegalStateException("channel " + name + ": message " + id + " left "
                    + buffer.readableBytes() + " bytes unread");
        }
        NetworkEvent.Context context = new NetworkEvent.Context();
        // The context is dropped once the consumer returns, so the flag set by setPacketHandled is
        // never read here, while Forge reads it to decide whether the packet counts as handled.
        received.consumer.accept(decoded, () -> context);
    }

    public static class MessageBuilder<M> {
        private final SimpleChannel channel;
        private final Class<M> type;
        private final int id;
        private final NetworkDirection direction;
        private BiConsumer<M, FriendlyByteBuf> encoder;
        private Function<FriendlyByteBuf, M> decoder;
        private BiConsumer<M, Supplier<NetworkEvent.Context>> consumer;

        private MessageBuilder(SimpleChannel channel, Class<M> type, int id, NetworkDirection direction) {
            this.channel = channel;
            this.type = type;
            this.id = id;
            this.direction = direction;
        }

        public MessageBuilder<M> encoder(BiConsumer<M, FriendlyByteBuf> encoder) {
            this.encoder = encoder;
            return this;
        }

        public MessageBuilder<M> decoder(Function<FriendlyByteBuf, M> decoder) {
            this.decoder = decoder;
            return this;
        }

        public MessageBuilder<M> consumerMainThread(BiConsumer<M, Supplier<NetworkEvent.Context>> consumer) {
            this.consumer = consumer;
            return this;
        }

        /** An id is taken once; a class registered again (a repeated load) answers to its newest id. */
        public void add() {
            if (encoder == null || decoder == null || consumer == null) {
                throw new IllegalStateException("message " + type.getName() + " needs an encoder, decoder and consumer");
            }
            if (channel.byId.containsKey(id)) {
                throw new IllegalArgumentException("channel " + channel.name + ": message id " + id + " is taken");
            }
            Registration<M> registration = new Registration<>(id, direction, encoder, decoder, consumer);
            channel.byId.put(id, registration);
            channel.byType.put(type, registration);
        }
    }
}
