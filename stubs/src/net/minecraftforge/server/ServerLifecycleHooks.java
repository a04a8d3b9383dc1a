// Stand-in for Forge's ServerLifecycleHooks: the server that is running, whether integrated or not.
package net.minecraftforge.server;

import net.minecraft.server.MinecraftServer;

public class ServerLifecycleHooks {
    static MinecraftServer currentServer;

    public static MinecraftServer getCurrentServer() { return currentServer; }

    /** Stand-in helper: the server calls this when it starts (the server) and stops (null). */
    public static void standInSetServer(MinecraftServer server) { currentServer = server; }
}
