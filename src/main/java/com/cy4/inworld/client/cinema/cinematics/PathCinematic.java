package com.cy4.inworld.client.cinema.cinematics;

import com.cy4.inworld.client.cinema.CameraPath;
import com.cy4.inworld.client.cinema.CameraUtil;
import com.cy4.inworld.client.cinema.Cinematic;
import com.cy4.inworld.client.cinema.effect.CameraEffect;

import net.minecraft.client.player.AbstractClientPlayer;

/**
 * A cinematic that moves the camera along a CameraPath and runs the effects of the segment playing.
 */
public class PathCinematic extends Cinematic {
    /**
     * setPath must be called before the first update.
     */
    private CameraPath path;

    public PathCinematic(String cinematicName, AbstractClientPlayer player) {
        super(cinematicName, player);
    }

    public void setPath(CameraPath path) {
        this.path = path;
    }

    /**
     * Lets subclasses write a segment's effect list inline.
     */
    protected static CameraEffect[] effects(CameraEffect... effects) {
        return effects;
    }

    /**
     * Floats keep the node lists short; Node holds the position as doubles.
     */
    protected static CameraPath.Node node(float x, float y, float z, float pitch, float yaw) {
        return new CameraPath.Node(x, y, z, pitch, yaw);
    }

    @Override
    public boolean update(float time) {
        CameraPath.Segment s = path.segmentAt(time);
        // Past the last segment; returning false makes CinematicHandler end the cinematic.
        if (s == null)
            return false;

        // Effect times count from the start of the segment, whichever segment lists them.
        effects = s.effects();
        effectTime = time - s.start();
        CameraPath.Node n = s.pose(effectTime);
        for (CameraEffect e : effects)
            n = e.apply(effectTime, n);

        // The previous pose is the same one, so nothing is interpolated behind the path.
        CameraUtil.positionCamera(camera, 1.0F, n.x(), n.y(), n.z(), n.x(), n.y(), n.z(), n.yaw(), n.yaw(), n.pitch(), n.pitch());
        return true;
    }
}
