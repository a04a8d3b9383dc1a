package com.cy4.inworld.client.cinema.effect;

import com.cy4.inworld.client.cinema.CameraPath;

/**
 * Something a segment does while it plays. Times count from the start of the segment listing the
 * effect, so one instance listed on two segments acts in each. Overlays and text are drawn by the
 * renderers from the effects of the segment playing.
 */
public abstract class CameraEffect {

    /**
     * Called each frame t ticks into the segment; returns the camera pose, changed or not.
     */
    public CameraPath.Node apply(float t, CameraPath.Node pose) {
        // Effects that only draw keep this, so the pose stays the path's.
        return pose;
    }
}
