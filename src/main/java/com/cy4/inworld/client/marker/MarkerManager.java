package com.cy4.inworld.client.marker;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.ClientPlayerNetworkEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * Handles the storage and management of markers.
 */
@Mod.EventBusSubscriber(modid = "inworldexperience", bus = Mod.EventBusSubscriber.Bus.FORGE, value = Dist.CLIENT)
public class MarkerManager {

    /**
     * Client-only shared state. The starting capacity of 8 only presizes the list.
     */
    private static final List<Marker> markers = new ArrayList<>(8);
    /**
     * A live view, so callers see later changes; it throws on modification.
     */
    private static final List<Marker> markersView = Collections.unmodifiableList(markers);

    /**
     * Adds a new marker.
     *
     * @param marker Marker to add
     */
    public static void addMarker(Marker marker) {
        markers.add(marker);
    }

    /**
     * Removes all markers with the given name.
     *
     * @param name Name of the marker to remove
     */
    public static void removeMarker(String name) {
        // Every marker with a matching name is removed, not only the first.
        markers.removeIf(marker -> marker.name().equals(name));
    }

    /**
     * Removes all markers.
     */
    public static void clearMarkers() {
        markers.clear();
    }

    /**
     * Returns an unmodifiable list of all markers.
     *
     * @return Unmodifiable list of markers
     */
    public static List<Marker> getMarkersUnmodifiable() {
        return markersView;
    }

    @SubscribeEvent
    public static void onLogin(ClientPlayerNetworkEvent.LoggingIn event) {
        // Markers from a previous connection must not carry over into a new session.
        clearMarkers();
    }
}
