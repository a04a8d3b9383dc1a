package com.cy4.inworld.client.cinema;

import static org.junit.jupiter.api.Assertions.*;

import com.cy4.inworld.mission.MissionSaveData;

import net.minecraft.client.Minecraft;
import net.minecraft.client.main.Main;
import net.minecraft.world.entity.Entity;

import org.junit.jupiter.api.Test;

/** The intro, sent by the server when a new world is joined, played on the client to its end. */
class IntroCinematicTest {

    @Test
    void introPlaysAlongItsPathAndCompletesTheStage() {
        Main.boot();
        Main.act("open intro" + System.nanoTime());
        Minecraft mc = Minecraft.m_91087_();
        assertTrue(CinematicHandler.INSTANCE.isActive());
        // Stage 0 until the intro's completion reaches the server.
        assertEquals(0, MissionSaveData.getQueuePos());

        // Half-way through the 180-long first segment: its Bezier at 1/2 is (P0 + 3 P1 + 3 P2 + P3) / 8.
        Main.act("tick 90");
        Entity camera = mc.m_91288_();
        // While the cinematic plays, the camera is its own entity, not the player.
        assertNotSame(mc.f_91074_, camera);
        // A tolerance of 0.3 blocks on each axis.
        assertEquals((322.8 + 3 * 329.9 + 3 * 342.8 + 353.6) / 8, camera.m_20185_(), 0.3);
        assertEquals((94.5 + 3 * 96.0 + 3 * 96.7 + 96.7) / 8, camera.m_20186_(), 0.3);
        assertEquals((604.8 + 3 * 610.6 + 3 * 602.1 + 606.2) / 8, camera.m_20189_(), 0.3);
        assertTrue(Main.look().contains("Inworld"));

        // 180 + 130 + 100 + 50 ticks in all.
        Main.act("tick 370");
        assertSame(mc.f_91074_, mc.m_91288_());
        assertFalse(CinematicHandler.INSTANCE.isActive());
        // The stage advances one tick after the cinematic ends on the client.
        Main.act("tick 1");
        assertEquals(1, MissionSaveData.getQueuePos());
    }
}
