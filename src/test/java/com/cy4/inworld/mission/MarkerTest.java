/*
 * Checks that the leave_village marker draws its distance from the player's eye, and that reaching
 * it moves the queue on and stops any distance text from being drawn.
 */
package com.cy4.inworld.mission;

import static com.cy4.inworld.mission.Play.*;
import static org.junit.jupiter.api.Assertions.*;

import java.text.DecimalFormat;

import net.minecraft.client.gui.Font;
import net.minecraft.client.main.Main;
import net.minecraft.world.phys.Vec3;

import org.junit.jupiter.api.Test;

class MarkerTest {
    @Test
    void markerShowsItsDistanceUntilItsStageEnds() {
        start("marker_world");
        tickUntil(() -> qpos() == 1, 600, "the intro ends");
        act("/inworldexperience mission 19", "tp -262 66 380");
        assertMarkers("leave_village");
        Main.look();
        double dist = mc().m_91288_().m_146892_().m_82554_(new Vec3(-262, 66, 334));
        // The eye stands 46 blocks from the marker along z, plus a little height, so the text
        // should be in the 40s. For example, 46.03 formats with #0.0 as "(46.0m)".
        String text = "(" + new DecimalFormat("#0.0").format(dist) + "m)";
        assertTrue(text.matches("\\(4\\d\\.\\dm\\)"), text);
        assertTrue(Font.drawn.contains(text), Font.drawn.toString());

        // Stopping six blocks short of the marker is close enough: one tick ends stage 19 and
        // clears the markers.
        act("tp -262 66 340", "tick 1");
        assertEquals(20, qpos());
        assertMarkers();
        Main.look();
        assertTrue(Font.drawn.stream().noneMatch(s -> s.endsWith("m)")), Font.drawn.toString());
    }
}
