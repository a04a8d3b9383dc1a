// Stand-in for Minecraft's Music: a track with its delays.
package net.minecraft.sounds;

public class Music {
    private final SoundEvent event;
    private final int minDelay, maxDelay;
    private final boolean replaceCurrentMusic;

    public Music(SoundEvent event, int minDelay, int maxDelay, boolean replaceCurrentMusic) {
        this.event = event; this.minDelay = minDelay; this.maxDelay = maxDelay; this.replaceCurrentMusic = replaceCurrentMusic;
    }

    public SoundEvent m_263193_() { return event; } // getEvent
    public int m_11636_() { return minDelay; } // getMinDelay
    public int m_11639_() { return maxDelay; } // getMaxDelay
    public boolean m_11642_() { return replaceCurrentMusic; } // replaceCurrentMusic
    public String toString() { return event.toString(); }
}
