/*
 * Sets ClientMusicOption.music from a key into SoundInit.MUSICS, and MinecraftMixin then returns
 * that track as the situational music.
 */
package com.cy4.inworld.network;

import com.cy4.inworld.client.ClientMusicOption;
import com.cy4.inworld.init.SoundInit;

import net.minecraft.client.Minecraft;
import net.minecraft.network.FriendlyByteBuf;

public record S2CUpdateMusic(String music) {
    public static S2CUpdateMusic decode(FriendlyByteBuf buf) {
        return new S2CUpdateMusic(buf.m_130277_());
    }

    public void encode(FriendlyByteBuf buf) {
        buf.m_130070_(music);
    }

    public void handle() {
        final String music = music();
        Minecraft mc = Minecraft.m_91087_();
        mc.execute(new Runnable() {
            @Override
            public void run() {
                // Unknown keys are ignored and the previous choice stays in place: a key missing
                // from MUSICS keeps the track set last, or the camp default if none was set.
                if (SoundInit.MUSICS.containsKey(music)) {
                    ClientMusicOption.music = SoundInit.MUSICS.get(music);
                }
            }
        });
    }
}
