/*
 * Tells the client to fire a named trigger on an NPC chat: the npc string selects both the
 * ClientAIChat session and its NPCInit entry, and trigger is passed on. Fields are encoded and
 * decoded in npc, trigger order.
 */
package com.cy4.inworld.network;

import com.cy4.inworld.client.ClientAIChat;
import com.cy4.inworld.init.NPCInit;

import java.io.IOException;

import net.minecraft.client.Minecraft;
import net.minecraft.network.FriendlyByteBuf;

public record S2CTriggerAIEntity(String npc, String trigger) {
    public static S2CTriggerAIEntity decode(FriendlyByteBuf buf) {
        return new S2CTriggerAIEntity(buf.m_130277_(), buf.m_130277_());
    }

    public void encode(FriendlyByteBuf buf) {
        buf.m_130070_(npc);
        buf.m_130070_(trigger);
    }

    public void handle() {
        final String npc = npc();
        final String trigger = trigger();
        Minecraft mc = Minecraft.m_91087_();
        mc.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    ClientAIChat.getOrCreate(npc, NPCInit.get(npc)).trigger(trigger);
                } catch (IOException | RuntimeException e) {
                    e.printStackTrace();
                }
            }
        });
    }
}
