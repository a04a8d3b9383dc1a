package com.cy4.inworld.mission;

import static com.cy4.inworld.mission.Play.*;
import static org.junit.jupiter.api.Assertions.*;

import com.cy4.inworld.client.ClientAIChat;
import com.cy4.inworld.client.screen.AIChatScreen;
import com.mojang.authlib.GameProfile;

import java.io.File;
import java.util.UUID;

import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

import org.junit.jupiter.api.Test;

class RespawnTest {
    @Test
    void respawnRestartsOneStagePastTheCheckpoint() throws InterruptedException {
        start("respawn_world");
        // the intro set the camp checkpoint at position 0; the player has gone on to the horse stage
        act("/inworldexperience mission 2", "tp 0 100 0", "respawn", "tick 1");
        assertNear(new Vec3(387.5746154785156, 98.0625, 629.1617431640625), player().m_20182_());
        assertEquals(1, qpos());
        assertObjective("vincent");
        assertMarkers("vincent");

        // respawning again in Vincent's stage drops the old one: talking to him ends the stage once
        act("respawn", "tick 1", "use Vincent");
        // The use opens the chat screen. The cast fails if any other screen is open.
        ClientAIChat chat = ((AIChatScreen) mc().f_91080_).chat;
        // Polls every 20 ms for up to 10 s until a reply has arrived.
        for (long end = System.currentTimeMillis() + 10_000; chat.isThinking() || chat.getMessages().isEmpty(); Thread.sleep(20))
            assertTrue(System.currentTimeMillis() < end, "Vincent's reply to the trigger");
        // Extra wait so that a second trigger reply, if one were sent, would have arrived before
        // counting.
        Thread.sleep(300);
        // Exactly one trigger. Two would mean the stage dropped by the respawn still reacts.
        assertEquals(1, chat.getMessages().stream().filter(m -> m.getSecond().contains("Trigger: direct_player_to_village")).count());
    }

    @Test
    void aServerTheClientDoesNotHostKeepsTheMission() {
        start(null);
        mc().standInLeave();
        // A separate save directory, so this server shares no files with the client's world.
        File dir = new File("saves/server_world");
        deleteWorld(dir);
        MinecraftServer server = new MinecraftServer(dir);
        server.standInStart();
        // added without the login event, whose official-map check still reads the client's integrated server
        ServerLevel level = server.m_129880_(Level.f_46428_);
        ServerPlayer remote = new ServerPlayer(server, level, new GameProfile(UUID.randomUUID(), "Remote"));
        level.m_7967_(remote);
        server.standInRunCommand(remote, "inworldexperience mission 2");
        server.standInRespawn(remote);
        // no checkpoint was set on this server: the zero vector, and position 0 + 1
        assertNear(Vec3.f_82478_, remote.m_20182_());
        assertEquals(1, qpos());
    }
}
