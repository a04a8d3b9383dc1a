// Stand-in for SoundManager: prints each sound played.
package net.minecraft.client.sounds;

import net.minecraft.client.resources.sounds.SoundInstance;

public class SoundManager {
	public void m_120367_(SoundInstance sound) { System.out.println("[sound] " + sound.m_7904_()); }
	/**
	 * Stopping does nothing in this stub; vanilla stops the playing sound.
	 */
	public void m_120399_(SoundInstance sound) {}
}
