/*
 * Runs the end credits as nine two-node LERP segments, each pairing a black overlay with one
 * TextEffect carrying two strings. The first segment lasts 120 and each of the other eight lasts
 * 90, giving 120 + 8 × 90 = 840 in all. The first and last segments reuse the same two nodes, so
 * the credits end on the shot they opened with. Everything is fixed in the constructor, and begin
 * only delegates.
 */
package com.cy4.inworld.client.cinema.cinematics.impl;

import com.cy4.inworld.client.cinema.CameraPath;
import com.cy4.inworld.client.cinema.cinematics.PathCinematic;
import com.cy4.inworld.client.cinema.effect.CameraEffect;
import com.cy4.inworld.client.cinema.effect.OverlayEffect;
import com.cy4.inworld.client.cinema.effect.TextEffect;

import net.minecraft.client.player.AbstractClientPlayer;

public class CreditCinematic extends PathCinematic {
    public CreditCinematic(String cinematicName, AbstractClientPlayer camera) {
        super(cinematicName, camera);

        // Three overlay instances are made because their first argument differs: 122 for the first
        // segment, 92 for the seven middle ones and 90 for the last, against segment lengths of
        // 120, 90 and 90. The third argument, 0.5, is the same for all three.
        final CameraEffect OVERLAY_PRE = new OverlayEffect(122, "black",0.5F);
        // This single instance is passed to seven segments in turn, so any state it keeps carries
        // from one to the next.
        final CameraEffect OVERLAY = new OverlayEffect(92, "black",0.5F);
        final CameraEffect OVERLAY_POST = new OverlayEffect(90, "black",0.5F);

        // Every TextEffect here passes 0 as its first argument and matches its second to its
        // segment length: 120 for TEXT_1 and 90 for the rest. TEXT_6 to TEXT_9 pass 0 as the
        // fourth argument where TEXT_1 to TEXT_5 pass 20.
        final CameraEffect TEXT_1 = new TextEffect(0,120,10,20,"Story Complete","Thank you for playing!");
        final CameraEffect TEXT_2 = new TextEffect(0,90,10,20,"Inworld AI","Powering AI NPCs.");
        final CameraEffect TEXT_3 = new TextEffect(0,90,10,20,"Programming: DevOne","With additional assistance from HelperTwo");
        final CameraEffect TEXT_4 = new TextEffect(0,90,10,20,"Map Building: BuilderThree","With additional assistance from DevOne");
        final CameraEffect TEXT_5 = new TextEffect(0,90,10,20,"Models: ModelerFour","With additional assistance from DevOne, HelperFive");
        final CameraEffect TEXT_6 = new TextEffect(0,90,10,0,"Story + Cinematics: DevOne","");
        final CameraEffect TEXT_7 = new TextEffect(0,90,10,0,"Music: ComposerSix","From the album \"P Music\"");
        final CameraEffect TEXT_8 = new TextEffect(0,90,10,0,"NPC Design: DevOne","Powered by InworldAI.");
        final CameraEffect TEXT_9 = new TextEffect(0,90,10,0,"Thank you for playing!","Feel free to explore the village!");


        // No segment begins on the node the previous one ended on, so each credit gets its own
        // separate shot.
        this.setPath(CameraPath.builder()
                .addPath(CameraPath.InterpolationMethod.LERP,120, effects(OVERLAY_PRE,TEXT_1),
                        node(-71.3F, 96.0F, 432.4F, 16.949991F, 120.04768F),
                        node(-97.6F, 93.4F, 417.2F, 16.949991F, 120.04768F)
                )
                .addPath(CameraPath.InterpolationMethod.LERP,90, effects(OVERLAY,TEXT_2),
                        node(-139.5F, 67.5F, 375.6F, 9.899733F, 157.84343F),
                        node(-139.9F, 67.5F, 371.7F, 9.749733F, 133.09366F)
                )
                .addPath(CameraPath.InterpolationMethod.LERP,90, effects(OVERLAY,TEXT_3),
                        node(-141.3F, 67.5F, 374.7F, 3.4497342F, 0.043911308F),
                        node(-141.3F, 67.5F, 375.7F, 2.5497339F, 1.0939115F)
                )
                .addPath(CameraPath.InterpolationMethod.LERP,90, effects(OVERLAY,TEXT_4),
                        node(-148.1F, 69.1F, 380.5F, 8.999754F, 160.6931F),
                        node(-152.8F, 66.9F, 356.6F, 2.6997375F, 169.54338F)
                )
                .addPath(CameraPath.InterpolationMethod.LERP,90, effects(OVERLAY,TEXT_5),
                        node(-158.3F, 72.1F, 371.6F, 3.2997484F, 141.19287F),
                        node(-158.3F, 68.4F, 371.7F, 1.3497478F, 153.64236F)
                )
                .addPath(CameraPath.InterpolationMethod.LERP,90, effects(OVERLAY,TEXT_6),
                        node(-159.4F, 68.0F, 371.8F, 9.59975F, -59.207798F),
                        node(-159.9F, 68.0F, 372.0F, 5.3997517F, -24.707554F)
                )
                .addPath(CameraPath.InterpolationMethod.LERP,90, effects(OVERLAY,TEXT_7),
                        node(-149.8F, 70.1F, 428.5F, 11.099841F, 41.89621F),
                        node(-149.8F, 72.7F, 428.5F, 5.699847F, 19.247131F)
                )
                .addPath(CameraPath.InterpolationMethod.LERP,90, effects(OVERLAY,TEXT_8),
                        node(-160.5F, 88.2F, 395.9F, 16.199795F, -141.25294F),
                        node(-162.4F, 92.7F, 393.4F, 17.099792F, -220.29889F)
                )
                .addPath(CameraPath.InterpolationMethod.LERP,90, effects(OVERLAY_POST,TEXT_9),
                        node(-71.3F, 96.0F, 432.4F, 16.949991F, 120.04768F),
                        node(-97.6F, 93.4F, 417.2F, 16.949991F, 120.04768F)
                )
                .build()
        );
    }

    @Override
    public void begin(float partialTicks) {
        // Only delegates; the whole sequence lives in the path built by the constructor.
        super.begin(partialTicks);
    }
}
