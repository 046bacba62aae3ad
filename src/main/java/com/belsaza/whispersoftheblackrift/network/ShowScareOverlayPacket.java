/*
 * Carries a texture path, its width and height, a duration, a caption and a pattern from the
 * server to a client. On the client, handle passes these values to ScareOverlayRenderer.show on
 * the main thread.
 */
package com.belsaza.whispersoftheblackrift.network;

import com.belsaza.whispersoftheblackrift.client.overlay.ScareOverlayRenderer;

import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.network.NetworkEvent;

public record ShowScareOverlayPacket(
        String texturePath,
        int textureWidth,
        int textureHeight,
        int duration,
        String caption,
        String pattern
) {
    /**
     * decode must read the fields in exactly this order: one string, three ints, then two strings.
     * Each m_130070_ pairs with a m_130277_, and each m_130130_ pairs with a m_130242_.
     */
    public static void encode(ShowScareOverlayPacket packet, FriendlyByteBuf buffer) {
        buffer.m_130070_(packet.texturePath);
        buffer.m_130130_(packet.textureWidth);
        buffer.m_130130_(packet.textureHeight);
        buffer.m_130130_(packet.duration);
        buffer.m_130070_(packet.caption);
        buffer.m_130070_(packet.pattern);
    }

    public static ShowScareOverlayPacket decode(FriendlyByteBuf buffer) {
        return new ShowScareOverlayPacket(
                buffer.m_130277_(),
                buffer.m_130242_(),
                buffer.m_130242_(),
                buffer.m_130242_(),
                buffer.m_130277_(),
                buffer.m_130277_()
        );
    }

    public static void handle(ShowScareOverlayPacket packet, Supplier<NetworkEvent.Context> ctxSupplier) {
        NetworkEvent.Context ctx = ctxSupplier.get();
        // texturePath is resolved inside the whispersoftheblackrift namespace, so senders pass
        // only the path part, without a namespace prefix.
        ctx.enqueueWork(() -> ScareOverlayRenderer.show(
                new ResourceLocation("whispersoftheblackrift", packet.texturePath),
                packet.textureWidth,
                packet.textureHeight,
                packet.duration,
                packet.caption,
                packet.pattern
        ));
        // The packet is marked handled at once; the overlay appears later, when the queued work
        // runs.
        ctx.setPacketHandled(true);
    }
}
