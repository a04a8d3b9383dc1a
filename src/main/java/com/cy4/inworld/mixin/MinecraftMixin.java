/*
 * Overrides the client's situational music at the start of getSituationalMusic, so the track held
 * in ClientMusicOption.music plays whenever a player exists. Both shadowed fields are read each
 * time music is chosen, and S2CUpdateMusic writes the option these branches read.
 */
package com.cy4.inworld.mixin;

import com.cy4.inworld.client.ClientMusicOption;
import com.cy4.inworld.init.SoundInit;

import javax.annotation.Nullable;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.gui.screens.WinScreen;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.sounds.Music;
import net.minecraft.sounds.Musics;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(Minecraft.class)
public class MinecraftMixin {
    @Shadow
    @Nullable
    public Screen f_91080_;
    @Shadow
    @Nullable
    public LocalPlayer f_91074_;

    @Inject(method = "getSituationalMusic", at = @At("HEAD"), cancellable = true)
    private void biomemusic$musicChoice(CallbackInfoReturnable<Music> cir) {
        // Credits keep their vanilla music
        if (this.f_91080_ instanceof WinScreen) {
            // Returning without setting a value lets the original method run and choose the track
            // itself.
            return;
        }

        if (f_91074_ != null) {
            if (ClientMusicOption.music != null) {
                cir.setReturnValue(ClientMusicOption.music);
            } else {
                // No music has been received yet, so SoundInit.MUSIC_CAMP serves as the in-world
                // default.
                cir.setReturnValue(SoundInit.MUSIC_CAMP);
            }
        } else {
            cir.setReturnValue(Musics.f_11645_);
        }
    }
}
