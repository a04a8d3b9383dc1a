// Stand-in for Minecraft's Musics: the vanilla tracks the code names.
package net.minecraft.sounds;

import net.minecraft.resources.ResourceLocation;

public class Musics {
    public static final Music f_11645_ = new Music(SoundEvent.m_262824_(new ResourceLocation("music.menu")), 20, 600, true); // MENU
}
