/*
 * Checks the AI chat when the Inworld key is empty. Against the local AI service, opening
 * Vincent's chat shows exactly two notices. A message typed afterwards adds nothing, and the
 * screen still shows only those notices.
 */
package com.cy4.inworld.inworld;

import static org.junit.jupiter.api.Assertions.*;

import com.cy4.inworld.client.screen.AIChatScreen;
import com.cy4.inworld.config.ClientConfig;
import com.cy4.inworld.mission.Play;
import com.mojang.datafixers.util.Pair;
import com.sun.net.httpserver.HttpServer;
import java.util.List;
import net.minecraft.client.Minecraft;
import net.minecraft.client.main.Main;
import org.junit.jupiter.api.Test;

/** With an empty key the service refuses the session and the chat says so. */
class AIChatMisconfiguredTest {
    @Test
    void emptyKeyShowsNoticeAndDropsInput() throws Exception {
        Main.boot();
        HttpServer service = Play.aiService();
        // The key is cleared before the world is opened and the character used, so the session
        // request is made without it.
        ClientConfig.key.set("");
        Main.act("open chat_bad_key");
        Main.act("use Vincent");
        AIChatScreen screen = assertInstanceOf(AIChatScreen.class, Minecraft.m_91087_().f_91080_);
        // Waits until both notices are in and the chat is no longer thinking before typing.
        AIChatTest.await(() -> screen.chat.getMessages().size() == 2 && !screen.chat.isThinking());
        Main.act("type hello");
        Main.act("key enter");
        // No reply is expected, so a short sleep stands in for a wait.
        Thread.sleep(300);
        // Still only the two notices: the typed "hello" was not added.
        assertEquals(List.of("Please edit the config.", "Inworld API misconfigured."), screen.chat.getMessages().stream().map(Pair::getSecond).toList());
        String look = Main.look();
        assertTrue(look.contains("Inworld API misconfigured.") && look.contains("Please edit the config."), look);
        service.stop(0);
    }
}
