package com.cy4.inworld.mission;

import static com.cy4.inworld.mission.Play.*;
import static org.junit.jupiter.api.Assertions.*;

import net.minecraft.world.phys.Vec3;

import org.junit.jupiter.api.Test;

class RespawnTest {
    @Test
    void respawnRestartsOneStagePastTheCheckpoint() {
        start("respawn_world");
        // the intro set the camp checkpoint at position 0; the player has gone on to the horse stage
        act("/inworldexperience mission 2", "tp 0 100 0", "respawn", "tick 1");
        assertNear(new Vec3(387.5746154785156, 98.0625, 629.1617431640625), player().m_20182_());
        assertEquals(1, qpos());
        assertObjective("vincent");
        assertMarkers("vincent");
    }
}
