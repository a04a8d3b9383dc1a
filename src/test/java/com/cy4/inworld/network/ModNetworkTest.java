/*
 * Boots once, opens a world under a new name and keeps its server player. Each test then sends one
 * message type through the mod's channel and checks the client or server state that the message
 * changes. The tests share that world and the client's marker, overlay and music state, so each
 * one sets or reads its own starting state instead of relying on what another test left.
 */
package com.cy4.inworld.network;

import static org.junit.jupiter.api.Assertions.*;

import com.cy4.inworld.client.ClientMusicOption;
import com.cy4.inworld.client.marker.Marker;
import com.cy4.inworld.client.marker.MarkerIcon;
import com.cy4.inworld.client.marker.MarkerManager;
import com.cy4.inworld.client.overlay.QuestOverlay;
import com.cy4.inworld.mission.MissionSaveData;

import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.main.Main;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.phys.Vec3;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** Messages through the mod's channel, encoded and decoded on every send. */
class ModNetworkTest {
    static ServerPlayer player;

    @BeforeAll
    static void join() {
        Main.boot();
        // The nanosecond suffix gives every run a new save, so no world left by an earlier run is
        // reopened.
        Main.act("open network" + System.nanoTime());
        player = Minecraft.m_91087_().standInServerPlayer();
    }

    @Test
    void markersAreAddedRemovedByNameAndCleared() {
        Marker a = new Marker("a", MarkerIcon.DEFAULT, new Vec3(1.5, 2, -3.25));
        Marker b = new Marker("b", MarkerIcon.DEFAULT, new Vec3(4, 5, 6));
        // Clearing first means the list holds only a and b, in the order they were added, whatever
        // another test left behind.
        ModNetwork.sendToClient(player, new S2CModifyMarker("clear", Marker.EMPTY));
        ModNetwork.sendToClient(player, new S2CModifyMarker("add", a));
        ModNetwork.sendToClient(player, new S2CModifyMarker("add", b));
        assertEquals(List.of(a, b), MarkerManager.getMarkersUnmodifiable());
        // Removal matches by name alone: this marker shares only a's name and has a different
        // position.
        ModNetwork.sendToClient(player, new S2CModifyMarker("remove", new Marker("a", MarkerIcon.DEFAULT, Vec3.f_82478_)));
        assertEquals(List.of(b), MarkerManager.getMarkersUnmodifiable());
        // With one client connected, sending to all clients reaches the same marker list as
        // sending to the one player.
        ModNetwork.sendToClients(new S2CModifyMarker("clear", Marker.EMPTY));
        assertTrue(MarkerManager.getMarkersUnmodifiable().isEmpty());
    }

    @Test
    void objectiveUpdatesSetAndClearTheOverlayText() {
        ModNetwork.sendToClient(player, new S2CUpdateObjective("vincent", false));
        assertEquals(Component.m_237115_("inworldexperience.stage.vincent").getString(), QuestOverlay.text.getString());
        // An empty stage name clears the text instead of showing an untranslated key.
        ModNetwork.sendToClient(player, new S2CUpdateObjective("", false));
        assertEquals("", QuestOverlay.text.getString());
    }

    @Test
    void unknownMusicLeavesTheTrackAsItWas() {
        // A known name sets the boss track first, so the unknown name below has a track to leave
        // in place.
        ModNetwork.sendToClient(player, new S2CUpdateMusic("music_boss"));
        var boss = ClientMusicOption.music;
        ModNetwork.sendToClient(player, new S2CUpdateMusic("music_nowhere"));
        assertSame(boss, ClientMusicOption.music);
    }

    @Test
    void cinematicEndedCompletesOnlyTheMatchingStage() {
        // The position is read rather than assumed. A name other than the current stage leaves it
        // unchanged, while intro, the stage a new world starts on, moves it on by one. Each send
        // is followed by a tick so the server handles the message before the check.
        int start = MissionSaveData.getQueuePos();
        ModNetwork.sendToServer(new C2SCinematicComplete("swamp"));
        Main.act("tick 1");
        assertEquals(start, MissionSaveData.getQueuePos());
        ModNetwork.sendToServer(new C2SCinematicComplete("intro"));
        Main.act("tick 1");
        assertEquals(start + 1, MissionSaveData.getQueuePos());
    }
}
