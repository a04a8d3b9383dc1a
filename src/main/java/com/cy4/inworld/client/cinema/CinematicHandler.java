package com.cy4.inworld.client.cinema;

import com.cy4.inworld.client.ClientTimer;
import com.cy4.inworld.network.C2SCinematicComplete;
import com.cy4.inworld.network.ModNetwork;

import net.minecraft.client.Minecraft;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;

/**
 * Runs one cinematic at a time on the client, frame by frame, and tells the server when it ends.
 */
public class CinematicHandler {
    public static final CinematicHandler INSTANCE = new CinematicHandler();
    private static final Minecraft mc = Minecraft.m_91087_();

    private Cinematic cinematic;
    private boolean begun;
    private int startTick;

    /**
     * Registered after ClientTimer, so each frame reads that frame's partial tick.
     */
    public static void setup() {
        MinecraftForge.EVENT_BUS.register(INSTANCE);
    }

    /**
     * Its time starts now; it begins on the next frame with a player. One already running is
     * dropped without telling the server.
     */
    public void setCinematic(Cinematic cinematic) {
        // end needs the figure that begin creates, so a cinematic not yet begun is simply
        // replaced.
        if (this.cinematic != null && begun)
            this.cinematic.end();
        this.cinematic = cinematic;
        begun = false;
        // Time counts from here, not from begin: if the player appears 10 ticks later, the first
        // update gets about 10.
        startTick = ClientTimer.ticks;
    }

    public boolean isActive() {
        return cinematic != null;
    }

    public Cinematic getCinematic() {
        return cinematic;
    }

    @SubscribeEvent
    public void renderTick(TickEvent.RenderTickEvent event) {
        // START comes once per frame, after ClientTimer has stored this frame's partial tick.
        if (event.phase != TickEvent.Phase.START || cinematic == null)
            return;
        if (mc.f_91074_ == null || mc.f_91073_ == null) {
            // Leaving the world drops a cinematic already begun; one not begun waits for a player.
            if (begun)
                cinematic = null;
            return;
        }

        if (!begun) {
            cinematic.begin(ClientTimer.partialTicks);
            begun = true;
        }

        // Whole ticks since setCinematic plus the frame's fraction: 45 ticks and partial 0.3 give
        // 45.3.
        if (!cinematic.update(ClientTimer.ticks - startTick + ClientTimer.partialTicks)) {
            // Cleared before end, so isActive is false from here on and the handler stays idle
            // even if end or the message throws.
            Cinematic ended = cinematic;
            cinematic = null;
            ended.end();
            CameraUtil.resetCamera();
            // The name tells the server which cinematic finished.
            ModNetwork.sendToServer(new C2SCinematicComplete(ended.name));
        }
    }
}
