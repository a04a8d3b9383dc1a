// Stand-in for Forge's NetworkEvent: only the Context handed to message handlers.
package net.minecraftforge.network;

import net.minecraft.server.level.ServerPlayer;

public class NetworkEvent {
    /** The sender is the sending player for a message to the server, else null. */
    public record Context(ServerPlayer getSender) {
        /** Runs the work at once: everything here is on the game thread. */
        public void enqueueWork(Runnable work) { work.run(); }
        /**
         * Does nothing here; in Forge this sets the packet's handled flag.
         */
        public void setPacketHandled(boolean handled) {}
    }
}
