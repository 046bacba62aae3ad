/*
 * Sets up one SimpleChannel and sends ShowScareOverlayPacket from the server to a single client.
 * register must run before any sendScare so that the packet has an id on the channel. The
 * six-argument sendScare fills in the pattern "full".
 */
package com.belsaza.whispersoftheblackrift.network;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.network.NetworkDirection;
import net.minecraftforge.network.NetworkRegistry;
import net.minecraftforge.network.PacketDistributor;
import net.minecraftforge.network.simple.SimpleChannel;

public final class NetworkHandler {
    /**
     * Both sides offer this string and compare it with equals, so client and server must carry the
     * same value for the channel to accept them.
     */
    private static final String PROTOCOL = "2";
    public static final SimpleChannel CHANNEL = NetworkRegistry.newSimpleChannel(
            new ResourceLocation("whispersoftheblackrift", "main"),
            () -> PROTOCOL,
            PROTOCOL::equals,
            PROTOCOL::equals
    );

    /**
     * Each registration takes the current value and then increments it, so ShowScareOverlayPacket
     * gets 0.
     */
    private static int packetId = 0;

    private NetworkHandler() {
    }

    public static void register() {
        CHANNEL.messageBuilder(ShowScareOverlayPacket.class, packetId++, NetworkDirection.PLAY_TO_CLIENT)
                .encoder(ShowScareOverlayPacket::encode)
                .decoder(ShowScareOverlayPacket::decode)
                .consumerMainThread(ShowScareOverlayPacket::handle)
                .add();
    }

    public static void sendScare(ServerPlayer player, String texturePath, int width, int height,
                                 int durationTicks, String caption) {
        sendScare(player, texturePath, width, height, durationTicks, caption, "full");
    }

    public static void sendScare(ServerPlayer player, String texturePath, int width, int height,
                                 int durationTicks, String caption, String pattern) {
        // PacketDistributor.PLAYER limits delivery to the given player alone.
        CHANNEL.send(PacketDistributor.PLAYER.with(() -> player),
                new ShowScareOverlayPacket(texturePath, width, height, durationTicks, caption, pattern));
    }
}
