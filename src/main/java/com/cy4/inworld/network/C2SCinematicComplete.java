/*
 * Carries one cinematic name from client to server. encode and decode write and read that single
 * string in the same order. On the server, handle posts a CinematicCompleteEvent with the sending
 * player.
 */
package com.cy4.inworld.network;

import com.cy4.inworld.event.impl.CinematicCompleteEvent;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.common.MinecraftForge;

/**
 * Tells the server that the client's cinematic with this name has ended.
 */
public record C2SCinematicComplete(String cinematic) {
    public static C2SCinematicComplete decode(FriendlyByteBuf buf) {
        return new C2SCinematicComplete(buf.m_130277_());
    }

    public void encode(FriendlyByteBuf buf) {
        buf.m_130070_(cinematic);
    }

    public void handle(ServerPlayer sender) {
        MinecraftForge.EVENT_BUS.post(new CinematicCompleteEvent(sender, cinematic));
    }
}
