/*
 * Sends a cinematic name to the client, where CinematicInit.getCinematic turns it and the local
 * player into a cinematic that CinematicHandler.INSTANCE starts.
 */
package com.cy4.inworld.network;

import com.cy4.inworld.client.cinema.CinematicHandler;
import com.cy4.inworld.client.cinema.cinematics.CinematicInit;

import net.minecraft.client.Minecraft;
import net.minecraft.network.FriendlyByteBuf;

public record S2CPlayCinematic(String cinematic) {
    public static S2CPlayCinematic decode(FriendlyByteBuf buf) {
        return new S2CPlayCinematic(buf.m_130277_());
    }

    public void encode(FriendlyByteBuf buf) {
        buf.m_130070_(cinematic);
    }

    public void handle() {
        final String cinematic = cinematic();
        Minecraft mc = Minecraft.m_91087_();
        mc.execute(new Runnable() {
            @Override
            public void run() {
                // The player field is read inside the task, on the client thread, not when the
                // packet arrives.
                CinematicHandler.INSTANCE.setCinematic(CinematicInit.getCinematic(cinematic, mc.f_91074_));
            }
        });
    }
}
