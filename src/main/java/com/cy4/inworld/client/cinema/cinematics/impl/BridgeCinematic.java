/*
 * Sets up a three-shot bridge sequence: a 120-long LERP opening under FADE_IN, a 50-long LERP shot
 * with the larger shake, and a 100-long BEZIER closing shot with the smaller shake and the
 * fade-out. The path is built once in the constructor and stored through setPath, and begin only
 * delegates.
 */
package com.cy4.inworld.client.cinema.cinematics.impl;

import com.cy4.inworld.client.cinema.CameraPath;
import com.cy4.inworld.client.cinema.cinematics.PathCinematic;
import com.cy4.inworld.client.cinema.effect.CameraEffect;
import com.cy4.inworld.client.cinema.effect.FadeInEffect;
import com.cy4.inworld.client.cinema.effect.FadeOutEffect;
import com.cy4.inworld.client.cinema.effect.ShakeEffect;

import net.minecraft.client.player.AbstractClientPlayer;

public class BridgeCinematic extends PathCinematic {
    public BridgeCinematic(String cinematicName, AbstractClientPlayer camera) {
        super(cinematicName, camera);

        final CameraEffect FADE_IN = new FadeInEffect(30);
        // The two ShakeEffect instances differ only in their value, 0.17 for the middle shot
        // against 0.05 for the last one.
        final CameraEffect SHAKE = new ShakeEffect(0.17F);
        final CameraEffect SHAKE_2 = new ShakeEffect(0.05F);
        final CameraEffect FADE_OUT = new FadeOutEffect(100,50);

        // The last three nodes of the final segment are identical, so that segment travels from
        // its first node to a single repeated end point.
        this.setPath(CameraPath.builder()
                .addPath(CameraPath.InterpolationMethod.LERP,120, effects(FADE_IN),
                        node(243.2F, 71.0F, -471.9F, 8.999493F, 62.282047F),
                        node(259.2F, 71.0F, -480.5F, 8.549494F, 62.43205F)
                )
                .addPath(CameraPath.InterpolationMethod.LERP,50, effects(SHAKE),
                        node(232.9F, 59.3F, -396.6F, 50.99948F, 152.42862F),
                        node(219.9F, 48.5F, -420.5F, 21.449316F, 151.52866F)
                )
                .addPath(CameraPath.InterpolationMethod.BEZIER,100, effects(SHAKE_2,FADE_OUT),
                        node(217.0F, 56.3F, -402.7F, 4.6494546F, -65.51885F),
                        node(204.3F, 55.5F, -399.7F, 12.299446F, -153.26897F),
                        node(204.3F, 55.5F, -399.7F, 12.299446F, -153.26897F),
                        node(204.3F, 55.5F, -399.7F, 12.299446F, -153.26897F)
                )
                .build()
        );
    }

    @Override
    public void begin(float partialTicks) {
        super.begin(partialTicks);
    }

}
