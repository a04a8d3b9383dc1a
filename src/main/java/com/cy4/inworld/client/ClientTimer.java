package com.cy4.inworld.client;

import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;

/**
 * The client's clock: ticks counted since setup, and the partial tick of the frame being drawn.
 */
public class ClientTimer {
    /**
     * Counted once per client tick; whole ticks elapsed are differences of it.
     */
    public static int ticks;
    /**
     * The fraction of a tick the current frame is into.
     */
    public static float partialTicks;

    /**
     * Call before anything that reads the clock in a render tick registers, so the partial tick
     * is the current frame's.
     */
    public static void setup() {
        MinecraftForge.EVENT_BUS.register(ClientTimer.class);
    }

    @SubscribeEvent
    public static void clientTick(TickEvent.ClientTickEvent event) {
        // The tick event fires at START and END, so counting END alone adds one per tick.
        if (event.phase == TickEvent.Phase.END)
            ticks++;
    }

    @SubscribeEvent
    public static void renderTick(TickEvent.RenderTickEvent event) {
        if (event.phase == TickEvent.Phase.START)
            partialTicks = event.renderTickTime;
    }
}
