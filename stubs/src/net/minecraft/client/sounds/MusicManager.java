// Stand-in for MusicManager: vanilla's tick without audio (a track plays until the situational music replaces it).
package net.minecraft.client.sounds;

import net.minecraft.client.Minecraft;
import net.minecraft.client.resources.sounds.SimpleSoundInstance;
import net.minecraft.client.resources.sounds.SoundInstance;
import net.minecraft.sounds.Music;

public class MusicManager {
	private final Minecraft minecraft;
	public SoundInstance f_120179_;
	public int f_120180_ = 100;

	public MusicManager(Minecraft mc) { minecraft = mc; }

	public void m_120186_() {
		Music music = minecraft.m_91107_();
		if (f_120179_ != null && music.m_11642_() && !music.m_263193_().m_11660_().equals(f_120179_.m_7904_())) {
			minecraft.m_91106_().m_120399_(f_120179_);
			f_120179_ = null;
			// Fixed at half the minimum delay; Minecraft picks a random delay from 0 up to that.
			f_120180_ = music.m_11636_() / 2;
		}
		f_120180_ = Math.min(f_120180_, music.m_11639_());
		if (f_120179_ == null && f_120180_-- <= 0) {
			f_120179_ = SimpleSoundInstance.m_119745_(music.m_263193_());
			minecraft.m_91106_().m_120367_(f_120179_);
			f_120180_ = Integer.MAX_VALUE;
		}
	}
}
