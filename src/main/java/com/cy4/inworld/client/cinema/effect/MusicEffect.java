package com.cy4.inworld.client.cinema.effect;

import com.cy4.inworld.client.ClientMusicOption;
import com.cy4.inworld.client.cinema.CameraPath;

import net.minecraft.sounds.Music;

/**
 * Makes the music the one the game picks, so the music manager switches to it.
 */
public class MusicEffect extends CameraEffect {
    private final Music music;

    public MusicEffect(Music music) {
        this.music = music;
    }

    @Override
    public CameraPath.Node apply(float t, CameraPath.Node pose) {
        // Set on every frame the segment plays; nothing in this class puts the earlier value back.
        ClientMusicOption.music = music;
        return pose;
    }
}
