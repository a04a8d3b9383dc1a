/*
 * Completes when a CinematicCompleteEvent whose id matches the stored one arrives on the Forge
 * event bus. The constructor registers the instance on the bus, and the base completion wrapper
 * unregisters it once it has completed.
 */
package com.cy4.inworld.mission.condition;

import com.cy4.inworld.event.impl.CinematicCompleteEvent;

import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;

public class CinematicCondition extends Condition {
    String id;

    public CinematicCondition(String id) {
        this.id = id;
        MinecraftForge.EVENT_BUS.register(this);
    }

    @SubscribeEvent
    public void onInteract(CinematicCompleteEvent ev) {
        if (completed)
            return;

        if (ev.id.equals(id)) {
            complete.accept(new TickEvent.PlayerTickEvent(TickEvent.Phase.START, ev.player));
        }
    }
}
