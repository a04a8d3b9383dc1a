/*
 * Carries one string id from server to client, where handling opens an AIChatScreen built from it;
 * decode and encode must keep the same single-field layout.
 */
package com.cy4.inworld.network;

import com.cy4.inworld.client.screen.AIChatScreen;

import net.minecraft.client.Minecraft;
import net.minecraft.network.FriendlyByteBuf;

public record S2CAIInteractPacket(String id) {
    public static S2CAIInteractPacket decode(FriendlyByteBuf buf) {
        return new S2CAIInteractPacket(buf.m_130277_());
    }

    public void encode(FriendlyByteBuf buf) {
        buf.m_130070_(id);
    }

    public void handle() {
        final String id = id();
        var mc = Minecraft.m_91087_();
        // Queued through execute so the screen is set on the client thread.
        mc.execute(new Runnable() {
            @Override
            public void run() {
                mc.m_91152_(new AIChatScreen(id));
            }

        });
    }
}
