// Stand-in for Forge's net.minecraftforge.network.NetworkEvent: only the handler context the mod uses.
package net.minecraftforge.network;

public class NetworkEvent {
    private NetworkEvent() {
    }

    public static class Context {
        private boolean packetHandled;

        /** The receiving side's main thread is the host's only thread, so the work runs at once. */
        public void enqueueWork(Runnable work) {
            work.run();
        }

        public void setPacketHandled(boolean packetHandled) {
            this.packetHandled = packetHandled;
        }
    }
}
