/*
 * Completes on the first tick that the player's position lies inside an axis-aligned box.
 */
package com.cy4.inworld.mission.condition;

import net.minecraftforge.event.TickEvent;

import org.joml.Vector3f;

public class ZoneCondition extends Condition {
    Vector3f min;
    Vector3f max;

    public ZoneCondition(float x1, float y1, float z1, float x2, float y2, float z2) {
        // Corners may be given in any order. For example, x1 of 10 and x2 of 4 give min.x 4 and
        // max.x 10.
        min = new Vector3f(Math.min(x1, x2), Math.min(y1, y2), Math.min(z1, z2));
        max = new Vector3f(Math.max(x1, x2), Math.max(y1, y2), Math.max(z1, z2));
    }

    @Override
    public void tick(TickEvent.PlayerTickEvent ev) {
        super.tick(ev);
        if (contains(ev.player.m_20182_().m_252839_()))
            complete.accept(ev);
    }

    /**
     * Every bound is inclusive, so a point on a face of the box counts as inside.
     */
    public boolean contains(Vector3f point) {
        return
            point.x >= min.x && point.x <= max.x &&
            point.y >= min.y && point.y <= max.y &&
            point.z >= min.z && point.z <= max.z;
    }
}
