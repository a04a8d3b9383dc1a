/*
 * Builds a fixed three-segment camera route in the constructor and hands it to PathCinematic
 * through setPath, so the route exists before begin runs. The first two segments use BEZIER over
 * four nodes each. The last uses LERP over two nodes. Their lengths add to 120 + 120 + 60 = 300.
 */
package com.cy4.inworld.client.cinema.cinematics.impl;

import com.cy4.inworld.client.cinema.CameraPath;
import com.cy4.inworld.client.cinema.cinematics.PathCinematic;
import com.cy4.inworld.client.cinema.effect.CameraEffect;
import com.cy4.inworld.client.cinema.effect.FadeInEffect;
import com.cy4.inworld.client.cinema.effect.FadeOutEffect;

import net.minecraft.client.player.AbstractClientPlayer;

public class ArenaCinematic extends PathCinematic {
    public ArenaCinematic(String cinematicName, AbstractClientPlayer camera) {
        super(cinematicName, camera);

        final CameraEffect FADE_IN = new FadeInEffect(60);
        // Attached only to the final 60-long segment, while FADE_IN goes only on the first; the
        // middle segment passes an empty effects() list.
        final CameraEffect FADE_OUT = new FadeOutEffect(60, 60);

        // No segment starts on the node where the previous one ended, so the camera cuts from shot
        // to shot.
        this.setPath(CameraPath.builder()
                .addPath(CameraPath.InterpolationMethod.BEZIER,120, effects(FADE_IN),
                        node(45.7F, 71.2F, -360.3F, 13.799553F, -48.035522F),
                        node(52.7F, 71.2F, -356.2F, 7.349567F, -78.93584F),
                        node(59.4F, 70.5F, -358.6F, 10.94956F, -138.63591F),
                        node(65.7F, 68.6F, -367.2F, 10.649561F, -143.58571F)
                )
                .addPath(CameraPath.InterpolationMethod.BEZIER,120, effects(),
                        node(90.1F, 85.5F, -382.8F, -0.30043644F, -34.984818F),
                        node(90.1F, 79.9F, -382.8F, 11.399559F, -65.585106F),
                        node(89.7F, 78.4F, -386.0F, 18.149542F, -101.58547F),
                        node(92.8F, 80.2F, -389.0F, 8.549566F, -125.73602F)
                )
                .addPath(CameraPath.InterpolationMethod.LERP,60, effects(FADE_OUT),
                        node(79.9F,  76.1F, -346.7F, 5.549518F, -116.13551F),
                        node(80.3F,  74.6F, -343.3F, 5.399518F, -93.03528F)
                )
                .build()
        );
    }

    @Override
    public void begin(float partialTicks) {
        // Only delegates; the route was already stored by the constructor.
        super.begin(partialTicks);
    }
}
