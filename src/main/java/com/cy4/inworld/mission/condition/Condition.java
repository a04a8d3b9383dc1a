/*
 * Base class for stage goals. Subclasses call the complete consumer when their goal is met, and
 * setCompletion wraps the stage's callback so that it acts only after listen and at most once,
 * then unregisters the object from the Forge event bus. The base tick only returns; subclasses
 * call it first, but their own checks still run afterwards.
 */
package com.cy4.inworld.mission.condition;

import java.util.function.Consumer;

import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.fml.LogicalSide;

public abstract class Condition {
    /**
     * Null until setCompletion runs, so setCompletion must come before any tick or event reaches a
     * subclass check.
     */
    public Consumer<TickEvent.PlayerTickEvent> complete;
    boolean completed;
    private boolean listening;

    public Condition() {
        completed = false;
        listening = false;
    }

    public void setCompletion(Consumer<TickEvent.PlayerTickEvent> complete) {
        this.complete = (ev) -> {
            if (completed || !listening)
                return;
            complete.accept(ev);
            // Set only after the callback returns, so an exception thrown in the callback leaves
            // the condition open.
            completed = true;
            // A completed condition leaves the event bus it registered on.
            MinecraftForge.EVENT_BUS.unregister(this);
        };
    }

    public void tick(TickEvent.PlayerTickEvent ev) {
        if (completed)
            return;
        if (ev.side == LogicalSide.CLIENT)
            return;
    }

    public void listen() {
        this.listening = true;
    }
}
