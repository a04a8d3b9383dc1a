/*
 * Boots the game once with a client config file whose login key is preset, opens a freshly named
 * world, and keeps the server player for every test. The tests check what boot registered
 * (entities, sounds, music, config values) and the mod's command tree. They also run the mission,
 * create_ai and position_debug commands and check their effects. output captures standard output
 * around one command so that printed text can be checked.
 */
package com.cy4.inworld;

import static org.junit.jupiter.api.Assertions.*;

import com.cy4.inworld.client.overlay.QuestOverlay;
import com.cy4.inworld.config.ClientConfig;
import com.cy4.inworld.entity.AIEntity;
import com.cy4.inworld.init.SoundInit;
import com.cy4.inworld.mission.MissionSaveData;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.main.Main;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraftforge.registries.ForgeRegistries;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** Booting the game with the mod, and the mod's commands. */
class BootTest {
    /**
     * Set once in boot and shared by all tests, so one test's teleports and missions carry over to
     * the next.
     */
    static ServerPlayer player;

    @BeforeAll
    static void boot() throws Exception {
        // The directory may not exist in a fresh game directory, and the write below needs it.
        Files.createDirectories(Path.of("config"));
        // Only the key is written, so the test below expects that key and the secret at its
        // default.
        Files.writeString(Path.of("config/inworldexperience-client.toml"), "[\"Inworld Login\"]\n\tinworld_key = \"boot-key\"\n");
        Main.boot();
        // Read at boot; removed so later test classes in this game directory get the defaults.
        Files.delete(Path.of("config/inworldexperience-client.toml"));
        // The nanoTime suffix gives each run a world name that hasn't been used before.
        Main.act("open boot" + System.nanoTime());
        player = Minecraft.m_91087_().standInServerPlayer();
    }

    /**
     * Standard output is swapped for an auto-flushing buffer and restored in finally, so a failing
     * command doesn't leave output redirected.
     */
    static String output(String line) {
        PrintStream old = System.out;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        System.setOut(new PrintStream(out, true));
        try {
            Main.act(line);
        } finally {
            System.setOut(old);
        }
        return out.toString();
    }

    static ResourceLocation mod(String path) {
        return new ResourceLocation("inworldexperience", path);
    }

    @Test
    void bootRegistersEntitiesSoundsMusicAndConfig() {
        assertTrue(ForgeRegistries.ENTITY_TYPES.containsKey(mod("ai")));
        assertTrue(ForgeRegistries.ENTITY_TYPES.containsKey(mod("boss")));
        for (String s : List.of("boss_magic", "boss_roar", "boss_shockwave", "boss_summon", "boss_jump", "boss_death", "boss_hurt", "boss_ambient"))
            assertTrue(ForgeRegistries.SOUND_EVENTS.containsKey(mod(s)), s);
        // Exactly five music entries must exist. Each key must also be present in the built-in
        // registry under the mod namespace.
        assertEquals(5, SoundInit.MUSICS.size());
        SoundInit.MUSICS.keySet().forEach(m -> assertTrue(BuiltInRegistries.f_256894_.m_7804_(mod(m)), m));
        assertEquals("boot-key", ClientConfig.key.get());
        assertEquals("", ClientConfig.secret.get());
    }

    @Test
    void commandsAreRegisteredUnderTheModRoot() {
        // Walks the live server's command tree from its root. getChild returns null for a missing
        // child, which the asserts below catch.
        var root = player.m_20194_().m_129892_().m_82094_().getRoot().getChild("inworldexperience");
        assertNotNull(root.getChild("mission"));
        assertNotNull(root.getChild("create_ai"));
        assertNotNull(root.getChild("position_debug"));
    }

    @Test
    void missionCommandSetsTheQueuePositionAndRestartsThere() {
        // Stage 3 must set the queue position and also show that stage's objective text in the
        // overlay.
        Main.act("/inworldexperience mission 3");
        assertEquals(3, MissionSaveData.getQueuePos());
        assertEquals("Ride to the village", QuestOverlay.text.getString());
    }

    @Test
    void createAiSpawnsTheNpcAtThePlayersFeet() {
        // The teleport and one tick come first, so the spawn position checked below is a known
        // one.
        Main.act("tp 10.5 64 10.5");
        Main.act("tick 1");
        Main.act("/inworldexperience create_ai vill_3");
        AIEntity npc = null;
        // Searches for an AIEntity whose NPC display name is Evelyn. If there are several, the
        // last one found is kept.
        for (Entity e : player.m_9236_().standInEntities())
            if (e instanceof AIEntity ai && ai.getNPC().displayName().equals("Evelyn"))
                npc = ai;
        assertNotNull(npc);
        assertEquals(player.m_20182_(), npc.m_20182_());
    }

    @Test
    void positionDebugPrintsCoordinates() {
        Main.act("tp 1.5 64 2");
        String out = output("/inworldexperience position_debug false");
        assertTrue(out.contains("==== INWORLD DEBUG INFORMATION ===="), out);
        // Coordinates are printed with a "d" suffix, so x 1.5, y 64 and z 2 appear as "1.5d,
        // 64.0d, 2.0d".
        assertTrue(out.contains("1.5d, 64.0d, 2.0d"), out);
    }

    @Test
    void commandsRefuseLowPermissionAndMissingArguments() {
        var dispatcher = player.m_20194_().m_129892_().m_82094_();
        // Running the command straight through the dispatcher with a source derived from the
        // player must throw instead of running.
        assertThrows(CommandSyntaxException.class, () -> dispatcher.execute("inworldexperience mission 1", player.m_20203_().m_81325_(2)));
        // Without its number argument, mission is reported as an unknown or incomplete command.
        String out = output("/inworldexperience mission");
        assertTrue(out.contains("Unknown or incomplete command"), out);
    }
}
