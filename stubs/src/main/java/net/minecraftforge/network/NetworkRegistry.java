// Stand-in for Forge's net.minecraftforge.network.NetworkRegistry: creates channels after checking the protocol.
package net.minecraftforge.network;

import java.util.function.Predicate;
import java.util.function.Supplier;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.network.simple.SimpleChannel;

public final class NetworkRegistry {
    private NetworkRegistry() {
    }

    /** Client and server run the same code here, so each side is offered this side's own version. */
    public static SimpleChannel newSimpleChannel(ResourceLocation name, Supplier<String> networkProtocolVersion,
                                                 Predicate<String> clientAcceptedVersions,
                                                 Predicate<String> serverAcceptedVersions) {
        String version = networkProtocolVersion.get();
        if (!clientAcceptedVersions.test(version)) {
            throw new IllegalStateException("channel " + name + ": the client refuses protocol version " + version);
        }
        if (!serverAcceptedVersions.test(version)) {
            throw new IllegalStateException("channel " + name + ": the server refuses protocol version " + version);
        }
        return new SimpleChannel(name);
    }
}
