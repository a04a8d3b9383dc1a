/*
 * Sets up the mod's single Forge SimpleChannel and gives static helpers to send on it. init
 * registers each message under an id taken from a shared counter, so the order of the calls in
 * init fixes the wire ids. Client and server must therefore run the same registrations in the same
 * order. Every server-to-client message goes through toClient, which runs its handler on the main
 * thread and marks the packet handled.
 */
package com.cy4.inworld.network;

import java.util.function.BiConsumer;
import java.util.function.Consumer;
import java.util.function.Function;
import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.network.NetworkDirection;
import net.minecraftforge.network.NetworkEvent;
import net.minecraftforge.network.NetworkRegistry;
import net.minecraftforge.network.PacketDistributor;
import net.minecraftforge.network.simple.SimpleChannel;

/**
 * The mod's one channel: six messages from the server to the client and one back.
 */
public class ModNetwork {
    private static final String VERSION = "1";

    /**
     * The same string serves as this side's version and as the test for the remote's version. A
     * peer reporting any other version is refused.
     */
    public static final SimpleChannel CHANNEL = NetworkRegistry.newSimpleChannel(new ResourceLocation("inworldexperience", "main"), () -> VERSION, VERSION::equals, VERSION::equals);

    /**
     * Counts upward with each registration: S2CAIInteractPacket gets 0, S2CUpdateObjective gets 5
     * and C2SCinematicComplete gets 6.
     */
    private static int id = 0;

    public static void init() {
        toClient(S2CAIInteractPacket.class, S2CAIInteractPacket::encode, S2CAIInteractPacket::decode, S2CAIInteractPacket::handle);
        toClient(S2CModifyMarker.class, S2CModifyMarker::encode, S2CModifyMarker::decode, S2CModifyMarker::handle);
        toClient(S2CPlayCinematic.class, S2CPlayCinematic::encode, S2CPlayCinematic::decode, S2CPlayCinematic::handle);
        toClient(S2CTriggerAIEntity.class, S2CTriggerAIEntity::encode, S2CTriggerAIEntity::decode, S2CTriggerAIEntity::handle);
        toClient(S2CUpdateMusic.class, S2CUpdateMusic::encode, S2CUpdateMusic::decode, S2CUpdateMusic::handle);
        toClient(S2CUpdateObjective.class, S2CUpdateObjective::encode, S2CUpdateObjective::decode, S2CUpdateObjective::handle);

        // The server-bound message needs the sending player from the network context. toClient's
        // handler only receives the message, so this one is registered by hand.
        CHANNEL.messageBuilder(C2SCinematicComplete.class, id++, NetworkDirection.PLAY_TO_SERVER)
                .encoder(C2SCinematicComplete::encode)
                .decoder(C2SCinematicComplete::decode)
                .consumerMainThread((msg, ctx) -> {
                    msg.handle(ctx.get().getSender());
                    ctx.get().setPacketHandled(true);
                })
                .add();
    }

    /**
     * Takes each message's encoder, decoder and handler as method references, so one generic body
     * serves all six client-bound types.
     */
    private static <M> void toClient(Class<M> type, BiConsumer<M, FriendlyByteBuf> encoder, Function<FriendlyByteBuf, M> decoder, Consumer<M> handler) {
        CHANNEL.messageBuilder(type, id++, NetworkDirection.PLAY_TO_CLIENT)
                .encoder(encoder)
                .decoder(decoder)
                .consumerMainThread((M msg, Supplier<NetworkEvent.Context> ctx) -> {
                    handler.accept(msg);
                    ctx.get().setPacketHandled(true);
                })
                .add();
    }

    /**
     * Sends to the one given player's connection only.
     */
    public static void sendToClient(ServerPlayer player, Object msg) {
        CHANNEL.send(PacketDistributor.PLAYER.with(() -> player), msg);
    }

    /**
     * Sends to every connected player.
     */
    public static void sendToClients(Object msg) {
        CHANNEL.send(PacketDistributor.ALL.noArg(), msg);
    }

    /**
     * Used on the client side; sends the message to the server it is connected to.
     */
    public static void sendToServer(Object msg) {
        CHANNEL.sendToServer(msg);
    }
}
