// Stand-in for Minecraft's CommandSourceStack: the player running a command, with a permission level.
package net.minecraft.commands;

import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;

public class CommandSourceStack {
    private final ServerPlayer player;
    private final MinecraftServer server;
    private final int permissionLevel;

    public CommandSourceStack(ServerPlayer player, MinecraftServer server, int permissionLevel) {
        this.player = player; this.server = server; this.permissionLevel = permissionLevel;
    }

    public boolean m_6761_(int level) { return permissionLevel >= level; } // hasPermission
    public CommandSourceStack m_81325_(int level) { return new CommandSourceStack(player, server, level); } // withPermission
    public ServerPlayer m_230896_() { return player; } // getPlayer
    public MinecraftServer m_81377_() { return server; } // getServer
    /**
     * No red style is added here, unlike Minecraft, which colours failure messages red.
     */
    public void m_81352_(Component text) { player.f_8906_.m_9942_(text); } // sendFailure
}
