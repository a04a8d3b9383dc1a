// Stand-in for Minecraft's ServerGamePacketListenerImpl: the player's connection; m_9942_ prints the text as chat.
package net.minecraft.server.network;

import net.minecraft.network.chat.Component;

public class ServerGamePacketListenerImpl {
    public void m_9942_(Component text) { System.out.println("[chat] " + text.getString()); }
}
