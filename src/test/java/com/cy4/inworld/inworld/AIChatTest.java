/*
 * Runs Vincent's chat against the local AI service in one shared world. openVincent uses the
 * character and waits until its chat has a session. The tests then send typed text or a
 * server-side trigger and wait for the reply to appear. Messages are listed newest first, each as
 * a pair of a from-player flag and text.
 */
package com.cy4.inworld.inworld;

import static org.junit.jupiter.api.Assertions.*;

import com.cy4.inworld.client.ClientAIChat;
import com.cy4.inworld.client.screen.AIChatScreen;
import com.cy4.inworld.entity.AIEntity;
import com.cy4.inworld.mission.Play;
import com.mojang.datafixers.util.Pair;
import com.sun.net.httpserver.HttpServer;
import java.util.List;
import java.util.function.BooleanSupplier;
import net.minecraft.client.Minecraft;
import net.minecraft.client.main.Main;
import org.junit.jupiter.api.*;

/** Vincent's chat against the stand-in AI service. */
class AIChatTest {
    /**
     * Started once for the class and stopped after all tests.
     */
    static HttpServer service;

    @BeforeAll
    static void start() {
        Main.boot();
        service = Play.aiService();
        Main.act("open chat_test");
    }

    @AfterAll
    static void stop() {
        service.stop(0);
    }

    static void await(BooleanSupplier done) throws InterruptedException {
        // Polls every 20 ms and fails with "timed out" after 10 seconds.
        for (long end = System.currentTimeMillis() + 10_000; !done.getAsBoolean(); Thread.sleep(20))
            assertTrue(System.currentTimeMillis() < end, "timed out");
    }

    static ClientAIChat openVincent() throws InterruptedException {
        Main.act("use Vincent");
        AIChatScreen screen = assertInstanceOf(AIChatScreen.class, Minecraft.m_91087_().f_91080_);
        await(() -> screen.chat.getSession() != null);
        return screen.chat;
    }

    @Test
    void helloGetsVincentsReplyNewestFirst() throws Exception {
        ClientAIChat chat = openVincent();
        // Both tests share the world and chat, so they count from the current size instead of from
        // zero.
        int before = chat.getMessages().size();
        Main.act("type hello");
        Main.act("key enter");
        // Waits for two new entries, the player's line and the reply, and for thinking to end.
        await(() -> chat.getMessages().size() == before + 2 && !chat.isThinking());
        List<Pair<Boolean, String>> m = chat.getMessages();
        // Index 0 is the newest entry, the reply, flagged false. Index 1 is the player's "hello",
        // flagged true.
        assertEquals(List.of(false, "Vincent here. You said: hello"), List.of(m.get(0).getFirst(), m.get(0).getSecond()));
        assertEquals(List.of(true, "hello"), List.of(m.get(1).getFirst(), m.get(1).getSecond()));
    }

    @Test
    void serverTriggerAddsVincentsReply() throws Exception {
        ClientAIChat chat = openVincent();
        int before = chat.getMessages().size();
        // A trigger fired on the server for entity camp_1 reaches the open chat as one new reply.
        AIEntity.trigger("camp_1", "direct_player_to_village");
        await(() -> chat.getMessages().size() == before + 1 && !chat.isThinking());
        assertEquals("Vincent here. Trigger: direct_player_to_village", chat.getMessages().get(0).getSecond());
    }
}
