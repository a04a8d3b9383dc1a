/*
 * One world is opened for the whole class and ticked until the intro ends. The ordered tests then
 * play on from there: camp to village, the village quests, and the ending. Each test starts at the
 * queue position the previous one left, so running a test alone or out of order breaks its first
 * assertions. The holds helpers search the inventory for an item, optionally at an exact
 * enchantment level, and give adds an item by command and then ticks once.
 */
package com.cy4.inworld.mission;

import static com.cy4.inworld.mission.Play.*;
import static org.junit.jupiter.api.Assertions.*;

import com.cy4.inworld.client.ClientMusicOption;
import com.cy4.inworld.client.marker.MarkerManager;
import com.cy4.inworld.entity.AIEntity;
import com.cy4.inworld.init.SoundInit;

import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.entity.animal.horse.Horse;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.Enchantments;
import net.minecraft.world.phys.Vec3;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.MethodOrderer;
import org.junit.jupiter.api.Order;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.TestMethodOrder;

/** The mission played from the start, as a player plays it, one stage after another. */
@TestMethodOrder(MethodOrderer.OrderAnnotation.class)
class StageFlowTest {
    /**
     * This is matched against the captured [sound] lines, so it is built from the sound event's
     * location rather than written out by hand.
     */
    static final String DING = "[sound] " + SoundEvents.f_12275_.m_11660_();

    @BeforeAll
    static void join() {
        start("stage_flow");
        // At 20 ticks a second, 600 ticks allows the intro up to 30 seconds of game time.
        tickUntil(() -> qpos() == 1, 600, "the intro cinematic ends the intro stage");
    }

    static boolean holds(Item item) { return player().m_150109_().m_216874_(s -> s.m_150930_(item)); }

    static boolean holds(Item item, Enchantment e, int level) {
        // The level must match exactly, so a stack at a higher or lower level does not count.
        return player().m_150109_().m_216874_(s -> s.m_150930_(item) && s.getEnchantmentLevel(e) == level);
    }

    /**
     * The tick after the give lets the server see the new inventory before the queue is checked.
     */
    static void give(Item item) { act("give " + item, "tick 1"); }

    @Test @Order(1)
    void campToVillage() {
        assertMarkers("vincent");
        assertNear(new Vec3(368.0, 98.2, 619.4), MarkerManager.getMarkersUnmodifiable().get(0).pos());
        assertObjective("vincent");
        assertTrue(out().contains(DING));
        assertSame(SoundInit.MUSIC_CAMP, ClientMusicOption.music);

        talk("Vincent");
        // Talking to Vincent moves the queue from 1 to 2, and that stage spawns one horse carrying
        // the INWORLD_HORSE tag next to the camp.
        assertEquals(2, qpos());
        assertMarkers();
        var horses = all(Horse.class);
        assertEquals(1, horses.size());
        assertTrue(horses.get(0).m_19880_().contains("INWORLD_HORSE"));
        assertNear(new Vec3(363, 98, 609), horses.get(0).m_20182_());

        // Riding moves the queue to 3. The teleport to the village then reaches 4 and saves a
        // checkpoint one block above the teleport's y, at -85 68 431, with stage position 3, one
        // behind the current stage.
        act("ride Horse", "tick 1");
        assertEquals(3, qpos());
        assertMarkers("village");
        act("tp -85 67 431", "tick 1");
        assertEquals(4, qpos());
        assertNear(new Vec3(-85, 68, 431), CheckpointData.getCheckpoint());
        assertEquals(3, CheckpointData.getQPos());
        assertEquals(0, all(Horse.class).size(), "the camp is cleared");
        // Entering the village removes the camp horse and places 43 NPCs; this count also includes
        // the camp NPCs if they remain.
        assertEquals(43, all(AIEntity.class).size(), "the villagers are placed");
        assertSame(SoundInit.MUSIC_VILLAGE, ClientMusicOption.music);
        assertObjective("village_cinematic");
        // The village cinematic is given up to 3000 ticks, or 150 seconds, to end stage 4.
        tickUntil(() -> qpos() == 5, 3000, "the village cinematic ends its stage");
    }

    @Test @Order(2)
    void villageQuestsGiveTheirItems() {
        talk("Michael");
        talk("Benjamin");
        // Two talks move the queue from 5 to 7. The teleport reaches 8, and the give followed by
        // Evelyn's talk reaches 10.
        assertEquals(7, qpos());
        act("tp -230 77 520", "tick 1");
        assertEquals(8, qpos());
        give(Items.f_42395_);
        talk("Evelyn");
        assertEquals(10, qpos());
        talk("Lucas");
        // Lucas's stage must leave all four armour items in the inventory.
        for (Item armour : new Item[] {Items.f_42480_, Items.f_42481_, Items.f_42482_, Items.f_42483_})
            assertTrue(holds(armour), armour.toString());

        // talking to Ella again changes nothing: apoth_2's condition, built at the start, counts only from its own stage
        talk("Ella");
        talk("Ella");
        assertEquals(12, qpos());
        give(Items.f_41942_);
        give(Items.f_42209_);
        give(Items.f_41911_);
        // Three gives, each with one tick, plus five more ticks must take the queue from 12 to 15.
        act("tick 5");
        assertEquals(15, qpos());
        talk("Ella");
        assertEquals(16, qpos());

        talk("Valerian");
        assertTrue(holds(Items.f_42589_));
        talk("Cedric");
        assertTrue(holds(Items.f_42411_, Enchantments.f_44952_, 1));
        assertTrue(holds(Items.f_42411_, Enchantments.f_44988_, 5));
        talk("Benjamin");
        assertTrue(holds(Items.f_42393_, Enchantments.f_44977_, 5));
        // Valerian, Cedric and Benjamin take the queue from 16 to 19. The checkpoint keeps the
        // village position, but its stage position has moved from 3 to 18.
        assertEquals(19, qpos());
        assertNear(new Vec3(-85, 68, 431), CheckpointData.getCheckpoint());
        assertEquals(18, CheckpointData.getQPos());
    }

    @Test @Order(3)
    void theEndCountsTicksAndCompletesTheMission() {
        // After the jump to stage 30, 119 ticks leave it unfinished and one more moves the queue
        // to 31, so the stage counts to exactly 120 ticks.
        act("/inworldexperience mission 30", "tick 119");
        assertEquals(30, qpos());
        act("tick 1");
        assertEquals(31, qpos());
        // Stage 31 moves the player to a fixed spot and switches to boss music.
        assertNear(new Vec3(-121.5, 67.1, 381.5), player().m_20182_());
        assertSame(SoundInit.MUSIC_BOSS, ClientMusicOption.music);
        // The credits are given up to 5000 ticks to move the queue to 32.
        tickUntil(() -> qpos() == 32, 5000, "the credits end their stage");
        assertObjective("completed");
        act("tick 20");
        assertTrue(MissionSaveData.isComplete(), "the last stage sets the completed flag");
    }
}
