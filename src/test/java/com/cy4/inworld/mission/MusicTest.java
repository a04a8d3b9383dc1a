/*
 * Follows the client's music from the menu, where no world is open, into a world playing camp
 * music, and then to village music once the mission command moves the queue to stage 4. Each step
 * checks both the chosen music and the [sound] line printed to the captured output.
 */
package com.cy4.inworld.mission;

import static com.cy4.inworld.mission.Play.*;
import static org.junit.jupiter.api.Assertions.*;

import com.cy4.inworld.client.ClientMusicOption;
import com.cy4.inworld.init.SoundInit;

import net.minecraft.sounds.Musics;

import org.junit.jupiter.api.Test;

class MusicTest {
    @Test
    void musicFollowsTheServersChoice() {
        start(null);
        act("tick 1");
        assertSame(Musics.f_11645_, mc().m_91107_(), "menu music with no player");
        // nothing played, so the next-song delay is held at 0 and the menu track starts at once
        assertTrue(out().contains("[sound] minecraft:music.menu"), out());

        act("open music_world", "tick 1");
        assertSame(SoundInit.MUSIC_CAMP, mc().m_91107_());
        assertTrue(out().contains("[sound] inworldexperience:music_camp"));
        // With the server's choice reset to null, the client in a world still answers with camp
        // music rather than falling back to the menu track.
        ClientMusicOption.music = null;
        assertSame(SoundInit.MUSIC_CAMP, mc().m_91107_(), "camp music before the server chooses");

        act("/inworldexperience mission 4", "tick 1");
        assertSame(SoundInit.MUSIC_VILLAGE, mc().m_91107_());
        // This checks the track the client reports, in addition to the music it chose.
        assertEquals("inworldexperience:music_village", mc().m_91397_().f_120179_.m_7904_().toString());
        assertTrue(out().contains("[sound] inworldexperience:music_village"));
    }
}
