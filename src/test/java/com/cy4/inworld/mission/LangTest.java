/*
 * Collects the menu key, ten download-screen keys and one key for each registered stage, taking
 * the stages from MissionManager's queue until it returns null. Each key must resolve to text that
 * is neither blank nor the key itself.
 */
package com.cy4.inworld.mission;

import static org.junit.jupiter.api.Assertions.*;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.main.Main;
import net.minecraft.network.chat.Component;

import org.junit.jupiter.api.Test;

/** Every translation key the mod can show resolves to text. */
class LangTest {
    @Test
    void everyKeyTheCodeShowsIsTranslated() {
        Main.boot();
        List<String> keys = new ArrayList<>(List.of("inworldexperience.menu.button"));
        for (String k : List.of("title", "desc", "download", "loading", "start", "pause", "resume", "cancel", "play", "back"))
            keys.add("inworldexperience.download." + k);
        MissionManager.registerStages();
        for (Stage s; (s = MissionManager.getNextStage()) != null; )
            keys.add("inworldexperience.stage." + s.name);
        // One menu key plus ten download keys leaves 33 stage names, so adding or removing a stage
        // breaks this count until the number is updated.
        assertEquals(44, keys.size());
        for (String key : keys) {
            String text = Component.m_237115_(key).getString();
            assertFalse(text.isBlank() || text.equals(key), key);
        }
    }
}
