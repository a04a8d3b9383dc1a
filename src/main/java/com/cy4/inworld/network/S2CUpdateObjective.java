/*
 * Updates the quest text shown by QuestOverlay and can play a sound along with it. The stage
 * string and the sound flag are encoded and decoded in that order, and the change runs on the
 * client thread.
 */
package com.cy4.inworld.network;

import com.cy4.inworld.client.overlay.QuestOverlay;

import net.minecraft.client.Minecraft;
import net.minecraft.client.resources.sounds.SimpleSoundInstance;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.sounds.SoundEvents;

public record S2CUpdateObjective(String stage, boolean sound) {
    public static S2CUpdateObjective decode(FriendlyByteBuf buf) {
        return new S2CUpdateObjective(buf.m_130277_(), buf.readBoolean());
    }

    public void encode(FriendlyByteBuf buf) {
        buf.m_130070_(stage);
        buf.writeBoolean(sound);
    }

    public void handle() {
        final String stage = stage();
        final boolean sound = sound();
        Minecraft mc = Minecraft.m_91087_();
        mc.execute(new Runnable() {
            @Override
            public void run() {
                // An empty stage replaces the text with m_237119_ instead of building a key; any
                // other stage, such as "intro", becomes the key inworldexperience.stage.intro.
                if (stage.length() == 0) {
                    QuestOverlay.text = Component.m_237119_();
                } else {
                    QuestOverlay.text = Component.m_237115_("inworldexperience.stage." + stage);
                }
                if (sound) {
                    mc.m_91106_().m_120367_(SimpleSoundInstance.m_119752_(SoundEvents.f_12275_, 1.0F));
                }
            }
        });
    }
}
