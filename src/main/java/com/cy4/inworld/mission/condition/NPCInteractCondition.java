/*
 * Completes when an AIInteractEvent carries the stored id. It registers on the Forge bus at
 * construction and wraps the event's player in a tick event for the completion callback.
 */
package com.cy4.inworld.mission.condition;

import com.cy4.inworld.event.impl.AIInteractEvent;

import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;

public class NPCInteractCondition extends Condition {
    String id;

    public NPCInteractCondition(String id) {
        this.id = id;
        MinecraftForge.EVENT_BUS.register(this);
    }

    @SubscribeEvent
    public void onInteract(AIInteractEvent ev) {
        if (completed)
            return;

        if (ev.id.equals(id)) {
            complete.accept(new TickEvent.PlayerTickEvent(TickEvent.Phase.START, ev.player));
        }
    }
}
