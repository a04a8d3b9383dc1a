/*
 * For the current cinematic, each TextEffect's alpha at effectTime becomes a 0 to 255 value. If
 * visible, its title is drawn at three times size above the centre and its subtitle at one and a
 * half times below it. The caller supplies the screen size.
 */
package com.cy4.inworld.client.cinema.effect.renderer;

import com.cy4.inworld.client.UIHelper;
import com.cy4.inworld.client.cinema.Cinematic;
import com.cy4.inworld.client.cinema.CinematicHandler;
import com.cy4.inworld.client.cinema.effect.CameraEffect;
import com.cy4.inworld.client.cinema.effect.TextEffect;
import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.network.chat.Component;

/**
 * Draws the title and subtitle of the segment playing, centred on the screen.
 */
public class CinematicTitleOverlay {

    public static void renderOverlay(PoseStack poseStack, int width, int height) {
        Cinematic c = CinematicHandler.INSTANCE.getCinematic();
        if (c == null)
            return;

        for (CameraEffect e : c.effects) {
            if (e instanceof TextEffect text) {
                // An alpha of 0.5 gives 127, which draw puts in the top byte of both colours.
                int alpha = (int) (text.alpha(c.effectTime) * 255.0F);
                // The font draws an alpha below 4 as opaque.
                if (alpha < 5)
                    continue;
                draw(poseStack, text.title, width / 2.0F, height / 2.0F - 24.0F, 3.0F, alpha);
                draw(poseStack, text.subtitle, width / 2.0F, height / 2.0F + 8.0F, 1.5F, alpha);
            }
        }
    }

    private static void draw(PoseStack poseStack, Component text, float x, float y, float scale, int alpha) {
        if (text.getString().isEmpty())
            return;
        // Push and pop keep this translate and scale from carrying over to the next piece of text.
        poseStack.m_85836_();
        poseStack.m_85837_(x, y, 0.0D);
        poseStack.m_85841_(scale, scale, scale);
        // alpha << 24 | 0xFFFFFF is white at that opacity, so 127 gives 0x7FFFFFFF; the border is
        // black at the same opacity.
        UIHelper.drawCenteredStringWithBorder(poseStack, text, 0.0F, 0.0F, alpha << 24 | 0xFFFFFF, alpha << 24);
        poseStack.m_85849_();
    }
}
