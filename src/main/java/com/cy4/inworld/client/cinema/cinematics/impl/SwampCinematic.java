/*
 * Shows the swamp in five segments built in the constructor. A 120-long BEZIER approach under
 * FADE_IN comes first. Three 40-long LERP shots with no effects follow, then a 121-long LERP rise
 * carrying the text. The lengths total 120 + 3 × 40 + 121 = 361. begin only delegates.
 */
package com.cy4.inworld.client.cinema.cinematics.impl;

import com.cy4.inworld.client.cinema.CameraPath;
import com.cy4.inworld.client.cinema.cinematics.PathCinematic;
import com.cy4.inworld.client.cinema.effect.CameraEffect;
import com.cy4.inworld.client.cinema.effect.FadeInEffect;
import com.cy4.inworld.client.cinema.effect.TextEffect;

import net.minecraft.client.player.AbstractClientPlayer;

public class SwampCinematic extends PathCinematic {
    public SwampCinematic(String cinematicName, AbstractClientPlayer camera) {
        super(cinematicName, camera);

        // Used only in the last segment; its second argument, 120, is one short of that segment's
        // length of 121.
        final CameraEffect TEXT = new TextEffect(0, 120, 10, 10, "The Swamp", "");
        // Its 120 matches the length of the opening segment it is attached to.
        final CameraEffect FADE_IN = new FadeInEffect(120);

        // The final segment keeps x and z fixed and raises y from 84.6 to 106.4, so the camera
        // lifts straight up while TEXT runs.
        this.setPath(CameraPath.builder()
                .addPath(CameraPath.InterpolationMethod.BEZIER, 120, effects(FADE_IN),
                        node(-272.8F, 64.9F, -224.2F, 64.49993F, -145.71327F),
                        node(-270.0F, 65.6F, -230.1F, 58.499897F, -143.01338F),
                        node(-266.5F, 66.7F, -236.8F, 42.299816F, -146.16325F),
                        node(-265.9F, 66.7F, -239.7F, 16.64985F, -145.86327F)
                )
                .addPath(CameraPath.InterpolationMethod.LERP, 40, effects(),
                        node(-233.9F, 82.4F, -289.9F, -0.30008048F, -27.802032F),
                        node(-233.8F, 78.3F, -290.5F, 13.199911F, -97.39923F)
                )
                .addPath(CameraPath.InterpolationMethod.LERP, 40, effects(),
                        node(-185.1F, 73.7F, -263.9F, -0.00041612983F, -42.05066F),
                        node(-185.1F, 69.6F, -263.9F, 9.299584F, 41.04596F)
                )
                .addPath(CameraPath.InterpolationMethod.LERP, 40, effects(),
                        node(-234.4F, 72.3F, -290.7F, 8.999577F, -24.198761F),
                        node(-234.8F, 67.0F, -288.7F, 7.1995783F, -72.796844F)
                )
                .addPath(CameraPath.InterpolationMethod.LERP, 121, effects(TEXT),
                        node(-267.2F, 84.6F, -234.8F, 20.999842F, -146.16115F),
                        node(-267.2F, 106.4F, -234.8F, 21.149841F, -139.71141F)
                )
                .build()
        );
    }

    @Override
    public void begin(float partialTicks) {
        super.begin(partialTicks);
    }
}
