/*
 * Plays the opening sequence along four camera segments and, once begin runs, moves the player
 * entity to a fixed spot. The constructor builds the path: a 180-long BEZIER shot under the title
 * text, then a 130-long LERP shot that only lowers y from 135.1 to 116.3 while turning. A 100-long
 * BEZIER shot and a 50-long BEZIER segment under FADE complete it.
 */
package com.cy4.inworld.client.cinema.cinematics.impl;

import com.cy4.inworld.client.cinema.CameraPath;
import com.cy4.inworld.client.cinema.cinematics.PathCinematic;
import com.cy4.inworld.client.cinema.effect.CameraEffect;
import com.cy4.inworld.client.cinema.effect.FadeOutEffect;
import com.cy4.inworld.client.cinema.effect.TextEffect;

import net.minecraft.client.player.AbstractClientPlayer;

public class IntroCinematic extends PathCinematic {
    public IntroCinematic(String cinematicName, AbstractClientPlayer camera) {
        super(cinematicName, camera);

        final CameraEffect TEXT = new TextEffect(0,180,10,20,"Inworld","An AI experience.");
        // The last segment starts on the node the third one ended on and then creeps forward, with
        // z going 626.7, 627.2, 627.25, 627.3 and every other value fixed, so the camera barely
        // moves while this fade runs.
        final CameraEffect FADE = new FadeOutEffect(50,30);

        this.setPath(CameraPath.builder()
                        .addPath(CameraPath.InterpolationMethod.BEZIER,180, effects(TEXT),
                                node(322.8F, 94.5F, 604.8F,1.8F,-58.1F),
                                node(329.9F, 96.0F, 610.6F,4.2F,-100.8F),
                                node(342.8F, 96.7F, 602.1F,1.8F,-49.5F),
                                node(353.6F, 96.7F, 606.2F,-1.1F,-40.9F))
                        .addPath(CameraPath.InterpolationMethod.LERP,130, effects(),
                                node(371.9F, 135.1F, 615.3F,90.0F,58.2F),
                                node(371.9F, 116.3F, 615.3F,90.0F,140.8F))
                        .addPath(CameraPath.InterpolationMethod.BEZIER,100, effects(),
                                node(373.8F, 99.5F, 621.2F,13.5F,-61.2F),
                                node(381.7F, 98.8F, 622.6F,10.3F,-42.9F),
                                node(385.2F, 98.8F, 621.7F,9.4F,-10.6F),
                                node(387.6F, 97.3F, 626.7F,0.0F,3.0F))
                        .addPath(CameraPath.InterpolationMethod.BEZIER,50, effects(FADE),
                                node(387.6F, 97.3F, 626.7F,0.0F,3.0F),
                                node(387.6F, 97.3F, 627.2F,0.0F,3.0F),
                                node(387.6F, 97.3F, 627.25F,0.0F,3.0F),
                                node(387.6F, 97.3F, 627.3F,0.0F,3.0F))
                        .build()
                );
    }

    @Override
    public void begin(float partialTicks) {
        super.begin(partialTicks);

        // Player Information

        this.setEntityPos(387.57462F,98.0625F,629.16174F,3.04978F,-179.04344F);
    }
}
