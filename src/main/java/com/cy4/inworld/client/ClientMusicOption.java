/*
 * Holds a mutable static music choice, initialised to SoundInit.MUSIC_CAMP.
 */
package com.cy4.inworld.client;

import com.cy4.inworld.init.SoundInit;

import net.minecraft.sounds.Music;

public class ClientMusicOption {
	
	public static Music music = SoundInit.MUSIC_CAMP;
	
}
