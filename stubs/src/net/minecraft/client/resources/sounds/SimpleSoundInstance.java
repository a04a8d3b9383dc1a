// Stand-in for SimpleSoundInstance: UI and music sounds by location.
package net.minecraft.client.resources.sounds;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;

public class SimpleSoundInstance implements SoundInstance {
	private final ResourceLocation location;

	public SimpleSoundInstance(ResourceLocation location) { this.location = location; }
	public ResourceLocation m_7904_() { return location; }

	/**
	 * The pitch argument is ignored and only the location kept, unlike Minecraft, whose instances
	 * keep pitch and volume.
	 */
	public static SimpleSoundInstance m_263171_(SoundEvent sound, float pitch) { return new SimpleSoundInstance(sound.m_11660_()); }
	public static SimpleSoundInstance m_119752_(SoundEvent sound, float pitch) { return new SimpleSoundInstance(sound.m_11660_()); }
	public static SimpleSoundInstance m_119745_(SoundEvent sound) { return new SimpleSoundInstance(sound.m_11660_()); }

	public String toString() { return location.toString(); }
}
