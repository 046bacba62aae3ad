// Stand-in for Forge's net.minecraftforge.network.PacketDistributor: names the receiver of a message.
package net.minecraftforge.network;

import java.util.function.Supplier;

import net.minecraft.server.level.ServerPlayer;

public class PacketDistributor<T> {
    /**
     * Only PLAYER exists here; Forge also offers ALL, SERVER, DIMENSION and other targets.
     */
    public static final PacketDistributor<ServerPlayer> PLAYER = new PacketDistributor<>(NetworkDirection.PLAY_TO_CLIENT);

    private final NetworkDirection direction;

    private PacketDistributor(NetworkDirection direction) {
        this.direction = direction;
    }

    public PacketTarget with(Supplier<T> input) {
        return new PacketTarget(direction, input);
    }

    public static final class PacketTarget {
        private final NetworkDirection direction;
        private final Supplier<?> receiver;

        PacketTarget(NetworkDirection direction, Supplier<?> receiver) {
            this.direction = direction;
            this.receiver = receiver;
        }

        public NetworkDirection getDirection() {
            return direction;
        }

        /** Stand-in: the receiver the target names (a ServerPlayer for PLAYER). */
        public Object receiver() {
            return receiver.get();
        }
    }
}
