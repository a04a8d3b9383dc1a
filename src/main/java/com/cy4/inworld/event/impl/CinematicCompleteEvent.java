package com.cy4.inworld.event.impl;

import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.eventbus.api.Event;

/**
 * Forge event posted on the server when a player's client reports that the named cinematic ended.
 */
public class CinematicCompleteEvent extends Event {
    public final ServerPlayer player;
    /**
     * The cinematic name exactly as the client's packet carried it.
     */
    public final String id;

    public CinematicCompleteEvent(ServerPlayer player, String id) {
        this.player = player;
        this.id = id;
    }
}
