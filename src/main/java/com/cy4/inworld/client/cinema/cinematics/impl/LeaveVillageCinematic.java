/*
 * Plays a single 300-long BEZIER segment with a fade-out, built in the constructor, while begin
 * only delegates. The two inner nodes are identical, and the last node value jumps from 119.8 to
 * 317.05, about 197, between the third and fourth nodes.
 */
package com.cy4.inworld.client.cinema.cinematics.impl;

import com.cy4.inworld.client.cinema.CameraPath;
import com.cy4.inworld.client.cinema.cinematics.PathCinematic;
import com.cy4.inworld.client.cinema.effect.CameraEffect;
import com.cy4.inworld.client.cinema.effect.FadeOutEffect;

import net.minecraft.client.player.AbstractClientPlayer;

public class LeaveVillageCinematic extends PathCinematic {
    public LeaveVillageCinematic(String cinematicName, AbstractClientPlayer camera) {
        super(cinematicName, camera);

        // Its first argument, 300, equals the length of the only segment.
        final CameraEffect FADE = new FadeOutEffect(300,45);

        this.setPath(CameraPath.builder()
                .addPath(CameraPath.InterpolationMethod.BEZIER,300, effects(FADE),
                        node(-262.4F, 112.2F, 334.4F,29.39837F,-68.75524F),
                        node(-270.5F, 91.9F, 321.9F,17.098358F,119.79726F),
                        node(-270.5F, 91.9F, 321.9F,17.098358F,119.79726F),
                        node(-272.2F, 72.4F, 324.7F,24.148336F,317.05222F)
                )
                .build()
        );
    }

    @Override
    public void begin(float partialTicks) {
        super.begin(partialTicks);
    }
}
