package com.cy4.inworld.client.cinema.cinematics.impl;

import com.cy4.inworld.client.cinema.CameraPath;
import com.cy4.inworld.client.cinema.cinematics.PathCinematic;
import com.cy4.inworld.client.cinema.effect.CameraEffect;
import com.cy4.inworld.client.cinema.effect.FadeInEffect;
import com.cy4.inworld.client.cinema.effect.FadeOutEffect;

import net.minecraft.client.player.AbstractClientPlayer;

/**
 * One 200-long glide from outside the gate (checkpoint -85, 68, 431) over the gatekeeper at -89,
 * 69.5, 430.8 into the village to the west, fading in and out.
 */
public class VillageCinematic extends PathCinematic {
    public VillageCinematic(String cinematicName, AbstractClientPlayer camera) {
        // The second argument is the player the cinematic starts with.
        super(cinematicName, camera);

        // Black at tick 0, clear from tick 30.
        final CameraEffect FADE_IN = new FadeInEffect(30);
        // Black from tick 170 to 200, the segment's end, so it finishes on black. At tick 185 the
        // alpha is (185 - 200 + 30) / 30 = 0.5.
        final CameraEffect FADE_OUT = new FadeOutEffect(200, 30);

        // Yaw near 90 looks west, towards the village; the pitch lowers as the camera passes
        // above the gate.
        this.setPath(CameraPath.builder()
                .addPath(CameraPath.InterpolationMethod.BEZIER, 200, effects(FADE_IN, FADE_OUT),
                        node(-68.0F, 76.0F, 438.0F, 15.0F, 108.0F),
                        node(-78.0F, 78.0F, 436.0F, 20.0F, 100.0F),
                        node(-90.0F, 80.0F, 433.0F, 25.0F, 95.0F),
                        node(-100.0F, 78.0F, 429.0F, 20.0F, 90.0F)
                )
                .build()
        );
    }

    /**
     * Delegates unchanged to the parent.
     */
    @Override
    public void begin(float partialTicks) {
        super.begin(partialTicks);
    }
}
