/*
 * Opens a fresh world once, before either test. The first test checks what a new world starts
 * with: the notice, queue position 0, the game rules, the time, the difficulty, the two camp NPCs,
 * the spawn and checkpoint, the intro cinematic and camp music. The second test sets the stage
 * with the mission command, quits, and reopens the same save without deleting it, to check that
 * the join resumes there. The order annotation is required because the second test moves the queue
 * away from the fresh state that the first one checks.
 */
package com.cy4.inworld.mission;

import static com.cy4.inworld.mission.Play.*;
import static org.junit.jupiter.api.Assertions.*;

import com.cy4.inworld.client.cinema.CinematicHandler;
import com.cy4.inworld.client.ClientMusicOption;
import com.cy4.inworld.entity.AIEntity;
import com.cy4.inworld.init.SoundInit;

import java.util.List;
import java.util.Map;

import net.minecraft.client.main.Main;
import net.minecraft.world.Difficulty;
import net.minecraft.world.level.GameRules;
import net.minecraft.world.level.GameType;
import net.minecraft.world.phys.Vec3;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.MethodOrderer;
import org.junit.jupiter.api.Order;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.TestMethodOrder;

@TestMethodOrder(MethodOrderer.OrderAnnotation.class)
class JoinWorldTest {
    /**
     * Both joins must print this line, so it is looked for again after the output is cleared and
     * the world is reopened.
     */
    static final String NOTICE = "[chat] The Inworld Experience may only be played on the official map.";
    /**
     * The coordinates are given to full precision because assertNear allows less than 0.01 of
     * distance, and both the player's position and the saved checkpoint are compared against them.
     */
    static final Vec3 CAMP = new Vec3(387.5746154785156, 98.0625, 629.1617431640625);

    @BeforeAll
    static void join() { start("join_world"); }

    @Test @Order(1)
    void joiningANewWorldStartsTheIntro() {
        assertTrue(out().contains(NOTICE));
        assertEquals(0, qpos());
        GameRules r = level().m_46469_();
        // All twelve of these boolean rules must be off in a new world. The key's text is the
        // failure message, so a failing check names its rule.
        for (GameRules.Key<GameRules.BooleanValue> k : List.of(GameRules.f_46131_, GameRules.f_46135_, GameRules.f_46134_,
                GameRules.f_46132_, GameRules.f_46124_, GameRules.f_46125_, GameRules.f_220347_, GameRules.f_46140_,
                GameRules.f_46150_, GameRules.f_46153_, GameRules.f_268705_, GameRules.f_46155_))
            assertFalse(r.m_46170_(k).m_46223_(), k.toString());
        assertTrue(r.m_46170_(GameRules.f_46154_).m_46223_());
        assertTrue(r.m_46170_(GameRules.f_46133_).m_46223_());
        assertEquals(0, r.m_46170_(GameRules.f_46143_).m_46288_());
        assertEquals(23500L, level().m_46468_());
        assertEquals(Difficulty.PEACEFUL, level().m_46791_());
        assertEquals(GameType.SURVIVAL, player().f_8941_.m_9290_());

        // Expected spots are keyed by display name. An NPC whose name is not in the map gives
        // null, and assertNear then throws, so an unexpected NPC also fails the test.
        Map<String, Vec3> camp = Map.of("Vincent", new Vec3(368.0, 98.2, 619.4), "Sarah", new Vec3(367.2, 98.2, 614.6));
        List<AIEntity> npcs = all(AIEntity.class);
        assertEquals(2, npcs.size());
        for (AIEntity npc : npcs) assertNear(camp.get(npc.m_7755_().getString()), npc.m_20182_());

        assertNear(CAMP, player().m_20182_());
        assertNear(CAMP, CheckpointData.getCheckpoint());
        assertTrue(CinematicHandler.INSTANCE.isActive(), "the intro cinematic plays");
        assertObjective("intro");
        assertSame(SoundInit.MUSIC_CAMP, ClientMusicOption.music);
    }

    @Test @Order(2)
    void rejoiningResumesAtTheSavedStage() {
        // The save must hold stage 5 before quitting. Clearing the output makes the notice check
        // below see only the second join.
        act("/inworldexperience mission 5");
        Main.quit();
        clearOut();
        act("open join_world");
        assertTrue(out().contains(NOTICE));
        assertEquals(5, qpos());
        assertObjective("gatekeeper");
        assertMarkers("gatekeeper");
    }
}
