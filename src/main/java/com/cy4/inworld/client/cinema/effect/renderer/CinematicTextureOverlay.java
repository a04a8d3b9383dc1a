/*
 * Each call reads the handler's current cinematic and walks its effects array. Every OverlayEffect
 * with an alpha above zero at effectTime is bound and blitted at that alpha over the window's full
 * width and height. A fade-in and a fade-out listed together therefore stack.
 */
package com.cy4.inworld.client.cinema.effect.renderer;

import com.cy4.inworld.client.UIHelper;
import com.cy4.inworld.client.cinema.Cinematic;
import com.cy4.inworld.client.cinema.CinematicHandler;
import com.cy4.inworld.client.cinema.effect.CameraEffect;
import com.cy4.inworld.client.cinema.effect.OverlayEffect;
import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.Minecraft;

/**
 * Draws the fades and overlay textures of the segment playing over the whole screen.
 */
public class CinematicTextureOverlay {
    private static final Minecraft mc = Minecraft.m_91087_();

    public static void renderOverlay() {
        Cinematic c = CinematicHandler.INSTANCE.getCinematic();
        if (c == null)
            return;

        int width = mc.m_91268_().m_85445_();
        int height = mc.m_91268_().m_85446_();
        for (CameraEffect e : c.effects) {
            if (e instanceof OverlayEffect o && o.alpha(c.effectTime) > 0.0F) {
                UIHelper.bind(o.texture);
                // The whole texture, stretched to the screen.
                UIHelper.withAlpha(() -> UIHelper.sizedBlit(new PoseStack(), 0, 0, width, height, 0, 0, 1, 1, 1), o.alpha(c.effectTime));
                // Resetting the colour keeps this overlay's alpha from tinting whatever is drawn
                // next.
                UIHelper.resetColor();
            }
        }
    }
}
