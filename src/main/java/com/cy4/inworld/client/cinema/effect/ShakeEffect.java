package com.cy4.inworld.client.cinema.effect;

import com.cy4.inworld.client.cinema.CameraPath;

/**
 * Shakes the camera up to strength blocks along each axis.
 */
public class ShakeEffect extends CameraEffect {
    private final float strength;

    public ShakeEffect(float strength) {
        this.strength = strength;
    }

    @Override
    public CameraPath.Node apply(float t, CameraPath.Node pose) {
        // Waves of unrelated frequencies, a few shakes a second, look random but never jump.
        return new CameraPath.Node(pose.x() + strength * Math.sin(t * 2.3), pose.y() + strength * Math.sin(t * 3.1 + 1.0),
                pose.z() + strength * Math.sin(t * 2.7 + 2.0), pose.pitch(), pose.yaw());
    }
}
