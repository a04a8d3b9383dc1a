/*
 * Server-to-client marker update: an action string plus a Marker built from a name, a MarkerIcon
 * and a Vec3, applied to MarkerManager on the client thread. decode reads the fields in the same
 * order encode writes them: action, name, icon name, position.
 */
package com.cy4.inworld.network;

import com.cy4.inworld.client.marker.Marker;
import com.cy4.inworld.client.marker.MarkerIcon;
import com.cy4.inworld.client.marker.MarkerManager;

import net.minecraft.client.Minecraft;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.phys.Vec3;

public record S2CModifyMarker(String action, Marker marker) {
    public static S2CModifyMarker decode(FriendlyByteBuf buf) {
        // Every action carries a full marker, so "remove" and "clear" still need a name, icon and
        // position in the buffer even though they ignore some or all of them.
        return new S2CModifyMarker(
                buf.m_130277_(),
                new Marker(
                        buf.m_130277_(),
                        MarkerIcon.byName(buf.m_130277_()),
                        new Vec3(buf.m_269394_())
                )
        );
    }

    public void encode(FriendlyByteBuf buf) {
        buf.m_130070_(action);
        buf.m_130070_(marker.name());
        buf.m_130070_(marker.icon().getName());
        buf.m_269582_(marker.pos().m_252839_());
    }

    public void handle() {
        final String action = action();
        final Marker marker = marker();
        Minecraft mc = Minecraft.m_91087_();
        mc.execute(new Runnable() {
            @Override
            public void run() {
                switch (action) {
                    case "add" -> MarkerManager.addMarker(marker);
                    case "remove" -> MarkerManager.removeMarker(marker.name());
                    case "clear" -> MarkerManager.clearMarkers();
                    // Any other action string throws here on the client thread, after the packet
                    // has already been decoded.
                    default -> throw new IllegalArgumentException("Unexpected value: " + action);
                }
            }
        });
    }
}
