/*
 * Scripts the boss introduction as seven camera segments, built in the constructor and passed to
 * setPath. The first three segments chain, each starting on the node the previous one ended on.
 * Two 15-long LERP segments under the BLACK overlay follow. The last two segments carry the shake,
 * title, music and a second fade-out. Segment lengths add to 180 × 5 + 15 × 2 = 930.
 */
package com.cy4.inworld.client.cinema.cinematics.impl;

import com.cy4.inworld.client.cinema.CameraPath;
import com.cy4.inworld.client.cinema.cinematics.PathCinematic;
import com.cy4.inworld.client.cinema.effect.CameraEffect;
import com.cy4.inworld.client.cinema.effect.FadeInEffect;
import com.cy4.inworld.client.cinema.effect.FadeOutEffect;
import com.cy4.inworld.client.cinema.effect.MusicEffect;
import com.cy4.inworld.client.cinema.effect.OverlayEffect;
import com.cy4.inworld.client.cinema.effect.ShakeEffect;
import com.cy4.inworld.client.cinema.effect.TextEffect;
import com.cy4.inworld.init.SoundInit;

import net.minecraft.client.player.AbstractClientPlayer;

public class BossIntroCinematic extends PathCinematic {
    public BossIntroCinematic(String cinematicName, AbstractClientPlayer camera) {
        super(cinematicName, camera);

        final CameraEffect FADE_IN = new FadeInEffect(90);
        final CameraEffect FADE_OUT = new FadeOutEffect(182,10);
        // This one instance serves both 15-long segments, so any state an effect keeps is shared
        // between them; the same holds for SHAKE in the last two segments.
        final CameraEffect BLACK = new OverlayEffect(17,"black");
        final CameraEffect SHAKE = new ShakeEffect(0.3F);
        final CameraEffect MUSIC = new MusicEffect(SoundInit.MUSIC_BOSS);
        // Uses the eight-argument form with two trailing booleans, unlike the six-argument
        // TextEffect calls in the other cinematics.
        final CameraEffect TITLE = new TextEffect(100,180,25,10,"The Sorcerer","Who haunts the village.",true, false);
        final CameraEffect FADE_OUT_2 = new FadeOutEffect(180,10);

        // The first segment keeps its position fixed and changes only the last node value, from 0
        // to 180. The second places both inner nodes at the same point. The fourth and fifth
        // segments each list one node twice, so they have no travel between their endpoints.
        this.setPath(CameraPath.builder()
                .addPath(CameraPath.InterpolationMethod.LERP,180, effects(FADE_IN),
                        node(130.2F,137.8F,-556.2F, -90F, 0.0F),
                        node(130.2F,137.8F,-556.2F, -90F, 180F)
                )
                .addPath(CameraPath.InterpolationMethod.BEZIER,180, effects(),
                        node(130.2F,137.8F,-556.2F, -90F, 180F),
                        node(150.4F,149.8F,-541.0F, 61.200443F, 135.3238F),
                        node(150.4F,149.8F,-541.0F, 61.200443F, 135.3238F),
                        node(150.4F,134.1F,-541.0F, 70.80054F, 137.12373F)
                )
                .addPath(CameraPath.InterpolationMethod.BEZIER,180, effects(FADE_OUT),
                        node(150.4F,134.1F,-541.0F, 70.80054F, 137.12373F),
                        node(146.7F,122.8F,-544.9F, 76.35059F, 134.42384F),
                        node(137.7F,106.7F,-553.2F, 80.55064F, 127.52409F),
                        node(130.9F,97.7F,-556.4F, 90F, 88.97377F)
                )
                .addPath(CameraPath.InterpolationMethod.LERP,15, effects(BLACK),
                        node(130.9F,97.7F,-556.4F, 90F, 88.97377F),
                        node(130.9F,97.7F,-556.4F, 90F, 88.97377F)
                )
                .addPath(CameraPath.InterpolationMethod.LERP,15, effects(BLACK),
                        node(148.9F,52,-528.3F, 75.14997F, 146.27692F),
                        node(148.9F,52,-528.3F, 75.14997F, 146.27692F)
                )
                .addPath(CameraPath.InterpolationMethod.LERP,180, effects(FADE_IN,SHAKE,TITLE,MUSIC),
                        node(148.9F,52,-528.3F, 75.14997F, 146.27692F),
                        node(140.2F,54.3F,-543.6F, 6.4496045F, 150.02676F)
                )
                .addPath(CameraPath.InterpolationMethod.LERP,180, effects(SHAKE,FADE_OUT_2),
                        node(132.6F,53.9F,-555.1F, 3.5997515F, 140.57506F),
                        node(132.6F,55.8F,-555.1F, 1.9497505F, 140.87505F)
                )
                .build()
        );
    }

    @Override
    public void begin(float partialTicks) {
        // Only delegates; everything this cinematic does is in the path built above.
        super.begin(partialTicks);
    }
}
