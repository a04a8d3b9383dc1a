package com.cy4.inworld.client.cinema.effect;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.Style;

/**
 * A title and subtitle shown from start to end, fading in over the first fadeIn ticks and out over
 * the last fadeOut.
 */
public class TextEffect extends CameraEffect {
    public final Component title;
    public final Component subtitle;
    /**
     * All in ticks from the start of the segment listing the effect.
     */
    private final int start, end, fadeIn, fadeOut;

    public TextEffect(int start, int end, int fadeIn, int fadeOut, String title, String subtitle) {
        this(start, end, fadeIn, fadeOut, title, subtitle, false, false);
    }

    public TextEffect(int start, int end, int fadeIn, int fadeOut, String title, String subtitle, boolean boldTitle, boolean italicSubtitle) {
        this.start = start;
        this.end = end;
        this.fadeIn = fadeIn;
        this.fadeOut = fadeOut;
        this.title = Component.m_237113_(title).m_130948_(boldTitle ? Style.f_131099_.m_131140_(ChatFormatting.BOLD) : Style.f_131099_);
        this.subtitle = Component.m_237113_(subtitle).m_130948_(italicSubtitle ? Style.f_131099_.m_131140_(ChatFormatting.ITALIC) : Style.f_131099_);
    }

    /**
     * The opacity t ticks into the segment; 0 outside start to end.
     */
    public float alpha(float t) {
        if (t < start || t > end)
            return 0.0F;
        // fadeIn 0 shows the text at full opacity at once.
        float a = fadeIn > 0 ? (t - start) / fadeIn : 1.0F;
        if (fadeOut > 0)
            a = Math.min(a, (end - t) / fadeOut);
        return Math.min(a, 1.0F);
    }
}
