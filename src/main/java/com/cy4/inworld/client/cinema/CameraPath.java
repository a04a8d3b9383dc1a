package com.cy4.inworld.client.cinema;

import com.cy4.inworld.client.cinema.effect.CameraEffect;
import com.cy4.inworld.util.MathUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Segments played one after another. Each moves the camera over its own nodes, so a segment whose
 * first node is not the last one's end starts with a cut.
 */
public class CameraPath {

    /**
     * LERP runs straight between two nodes; BEZIER along the cubic curve of four, passing through
     * the first and last and pulled towards the middle two.
     */
    public enum InterpolationMethod {
        /**
         * The node count is checked by Builder.addPath.
         */
        LERP(2), BEZIER(4);

        final int nodes;

        InterpolationMethod(int nodes) {
            this.nodes = nodes;
        }
    }

    /**
     * A camera pose in the order position_debug's cinema mode prints it; pitch and yaw in degrees.
     */
    public record Node(double x, double y, double z, float pitch, float yaw) {
        Node lerp(Node o, float t) {
            return new Node(x + (o.x - x) * t, y + (o.y - y) * t, z + (o.z - z) * t, MathUtil.lerp(pitch, o.pitch, t), MathUtil.lerp(yaw, o.yaw, t));
        }
    }

    /**
     * A segment starting start ticks into the path and lasting ticks; its effects act while it plays.
     */
    public record Segment(int start, int ticks, CameraEffect[] effects, Node[] nodes) {
        /**
         * The pose t ticks into this segment, by repeated lerps between neighbouring nodes (de
         * Casteljau): a line for two nodes, the cubic Bezier curve for four.
         */
        public Node pose(float t) {
            // Clamped to 0..1, so a time before the segment gives the first node and one past it
            // the last. With 200 ticks, t = 50 gives f = 0.25.
            float f = Math.min(Math.max(t / ticks, 0.0F), 1.0F);
            // The lerps overwrite the array, so working on the segment's own array would move its
            // nodes.
            Node[] n = nodes.clone();
            // Each pass leaves one node fewer. Four nodes take 3 + 2 + 1 = 6 lerps; two take one.
            for (int k = n.length - 1; k > 0; k--)
                for (int i = 0; i < k; i++)
                    n[i] = n[i].lerp(n[i + 1], f);
            return n[0];
        }
    }

    private final List<Segment> segments;

    private CameraPath(List<Segment> segments) {
        this.segments = segments;
    }

    /**
     * The segment playing time ticks after the path began, or null once it has ended.
     */
    public Segment segmentAt(float time) {
        // Segments are in start order, so the first one ending after time is the one playing. With
        // segments of 30 and 50 ticks, time 40 gives the second, which runs from 30 to 80.
        for (Segment s : segments)
            if (time < s.start() + s.ticks())
                return s;
        return null;
    }

    public static Builder builder() {
        return new Builder();
    }

    public static class Builder {
        private final List<Segment> segments = new ArrayList<>();
        private int length;

        public Builder addPath(InterpolationMethod method, int ticks, CameraEffect[] effects, Node... nodes) {
            // BEZIER given three nodes throws here, not while playing.
            if (nodes.length != method.nodes)
                throw new IllegalArgumentException(method + " takes " + method.nodes + " nodes, not " + nodes.length);
            // Each segment starts where the one before ends.
            segments.add(new Segment(length, ticks, effects, nodes));
            length += ticks;
            return this;
        }

        public CameraPath build() {
            // A copy, so later addPath calls on this builder leave a built path unchanged.
            return new CameraPath(List.copyOf(segments));
        }
    }
}
