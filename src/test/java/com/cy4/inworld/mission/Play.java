package com.cy4.inworld.mission;

import static org.junit.jupiter.api.Assertions.*;

import com.cy4.inworld.client.marker.Marker;
import com.cy4.inworld.client.marker.MarkerManager;
import com.cy4.inworld.client.overlay.QuestOverlay;
import com.cy4.inworld.config.ClientConfig;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.io.OutputStream;
import java.io.PrintStream;
import java.util.List;
import java.util.function.BooleanSupplier;

import net.minecraft.client.Minecraft;
import net.minecraft.client.main.Main;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;
import standin.AIService;

/** The game as the tests play it: boot, actions, and what the player and the mod hold. */
public final class Play {
    /**
     * Every character printed since the last clearOut. All access goes through its lock because
     * printing can come from other threads.
     */
    private static final StringBuilder OUT = new StringBuilder();

    /** Boots the game (printing also into {@link #out()}), points the NPC chats at the stand-in AI service
     *  on loopback and, when given, opens that world afresh. */
    public static void start(String world) {
        // Removes the old save so every run opens the world as new.
        if (world != null) deleteWorld(new File("saves", world));
        PrintStream real = System.out;
        // Tees output: each byte still reaches the real stream and is also appended to OUT.
        System.setOut(new PrintStream(new OutputStream() {
            public void write(int b) { real.write(b); synchronized (OUT) { OUT.append((char) b); } }
        }, true));
        Main.boot();
        aiService();
        if (world != null) act("open " + world);
    }

    /** After boot: starts the stand-in AI service on loopback and points the config at it, key "key", secret "secret". */
    public static HttpServer aiService() {
        try {
            // Port 0 lets the system pick a free port, which is read back for apiRoot.
            HttpServer service = AIService.start(0, "key", "secret");
            ClientConfig.key.set("key");
            ClientConfig.secret.set("secret");
            ClientConfig.apiRoot.set("http://127.0.0.1:" + service.getAddress().getPort() + "/");
            return service;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /**
     * Depth first: children are deleted before their directory. listFiles gives null for a plain
     * file or a missing path, which ends the recursion.
     */
    static void deleteWorld(File f) {
        File[] in = f.listFiles();
        if (in != null) for (File c : in) deleteWorld(c);
        f.delete();
    }

    public static void act(String... lines) { for (String l : lines) Main.act(l); }

    /** Right-clicks the NPC, closes the chat it opens and lets the server tick once. */
    public static void talk(String name) { act("use " + name, "key escape", "tick 1"); }

    public static String out() { synchronized (OUT) { return OUT.toString(); } }

    public static void clearOut() { synchronized (OUT) { OUT.setLength(0); } }

    public static Minecraft mc() { return Minecraft.m_91087_(); }

    public static ServerLevel level() { return mc().m_91092_().m_129880_(Level.f_46428_); }

    public static ServerPlayer player() { return mc().standInServerPlayer(); }

    public static int qpos() { return MissionSaveData.getQueuePos(); }

    @SuppressWarnings("unchecked")
    public static <T extends Entity> List<T> all(Class<T> type) {
        // Filtered by m_6084_ as well as by type, so entities failing that check are left out.
        return (List<T>) level().standInEntities().stream().filter(type::isInstance).filter(Entity::m_6084_).toList();
    }

    /** Ticks until the condition holds; fails after max ticks. */
    public static void tickUntil(BooleanSupplier done, int max, String what) {
        // The condition is checked before each tick, so one that already holds costs no tick.
        for (int i = 0; i < max && !done.getAsBoolean(); i++) act("tick 1");
        // Checked once more after the loop, so the last tick still counts.
        assertTrue(done.getAsBoolean(), what);
    }

    public static void assertNear(Vec3 expected, Vec3 actual) {
        // Within 0.01 blocks in straight-line distance.
        assertTrue(expected.m_82554_(actual) < 0.01, "expected " + expected + " but was " + actual);
    }

    /** The objective shown on the HUD is the stage's text ("" for none). */
    public static void assertObjective(String stage) {
        // An empty stage name expects empty text and skips translation.
        String want = stage.isEmpty() ? "" : Component.m_237115_("inworldexperience.stage." + stage).getString();
        assertEquals(want, QuestOverlay.text.getString());
    }

    /** The client holds exactly the markers with these names. */
    public static void assertMarkers(String... names) {
        // A list comparison, so both order and count must match.
        assertEquals(List.of(names), MarkerManager.getMarkersUnmodifiable().stream().map(Marker::name).toList());
    }
}
