/*
 * Builds camera paths from linear segments and checks which segment covers a tick and the pose
 * inside it. Also checks the alpha curves of the fade-in and fade-out effects.
 */
package com.cy4.inworld.client.cinema;

import static org.junit.jupiter.api.Assertions.*;

import com.cy4.inworld.client.cinema.effect.CameraEffect;
import com.cy4.inworld.client.cinema.effect.FadeInEffect;
import com.cy4.inworld.client.cinema.effect.FadeOutEffect;

import org.junit.jupiter.api.Test;

class CameraPathTest {

    @Test
    void lerpSegmentIsHalfWayAtItsMidpoint() {
        // The segments run back to back: the first covers ticks 0 to 40 and the second ticks 40 to
        // 140.
        CameraPath path = CameraPath.builder()
                .addPath(CameraPath.InterpolationMethod.LERP, 40, new CameraEffect[0],
                        new CameraPath.Node(0, 0, 0, 0, 0), new CameraPath.Node(0, 0, 0, 0, 0))
                .addPath(CameraPath.InterpolationMethod.LERP, 100, new CameraEffect[0],
                        new CameraPath.Node(10, 64, -20, 0, -90), new CameraPath.Node(30, 70, -40, 40, 270))
                .build();
        CameraPath.Segment s = path.segmentAt(90);
        assertEquals(40, s.start());
        // Local time 50 of 100 is the midpoint. So x goes from 10 to 30 giving 20, y from 64 to 70
        // giving 67, z from -20 to -40 giving -30, 0 to 40 gives 20, and -90 to 270 gives 90,
        // lerped straight across.
        assertEquals(new CameraPath.Node(20, 67, -30, 20, 90), s.pose(90 - s.start()));
        // Tick 140 equals 40 plus 100, the end of the path, and yields no segment.
        assertNull(path.segmentAt(140));
    }

    @Test
    void fadesRunBetweenBlackAndClear() {
        FadeInEffect in = new FadeInEffect(60);
        assertEquals(1.0F, in.alpha(0));
        // Alpha falls linearly from 1 at tick 0 to 0 at tick 60, so tick 30 gives 0.5.
        assertEquals(0.5F, in.alpha(30));
        assertEquals(0.0F, in.alpha(60));
        // Fades out over the 30 ticks before tick 50.
        FadeOutEffect out = new FadeOutEffect(50, 30);
        assertEquals(0.0F, out.alpha(20));
        // Tick 35 is halfway between 20 and 50, so alpha is 0.5.
        assertEquals(0.5F, out.alpha(35));
        assertEquals(1.0F, out.alpha(50));
    }
}
