package com.cy4.inworld.client.marker;

import net.minecraft.world.phys.Vec3;

/**
 * Holds data for a marker, including its name, icon, and position.
 *
 * @param name Name of the marker
 * @param icon Icon of the marker
 * @param pos Position of the marker
 */
public record Marker(String name, MarkerIcon icon, Vec3 pos) {
    /**
     * Placeholder marker with an empty name, the default icon and the world origin.
     */
    public static final Marker EMPTY = new Marker("", MarkerIcon.DEFAULT, Vec3.f_82478_);
}
