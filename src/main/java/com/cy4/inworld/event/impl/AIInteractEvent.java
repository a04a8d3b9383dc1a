/*
 * Forge event carrying a server player and a string id, both fixed when it is constructed.
 */
package com.cy4.inworld.event.impl;

import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.eventbus.api.Event;

public class AIInteractEvent extends Event {
    public final ServerPlayer player;
    public final String id;

    public AIInteractEvent(ServerPlayer player, String id) {
        this.player = player;
        this.id = id;
    }
}
