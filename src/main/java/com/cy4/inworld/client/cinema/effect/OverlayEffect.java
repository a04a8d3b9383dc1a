package com.cy4.inworld.client.cinema.effect;

import net.minecraft.resources.ResourceLocation;

/**
 * A full-screen texture, inworldexperience:textures/gui/overlay/<name>.png, for the first ticks
 * ticks of the segment.
 */
public class OverlayEffect extends CameraEffect {
    public final ResourceLocation texture;
    protected final int ticks;
    /**
     * The fixed opacity the base class draws with while shown.
     */
    private final float alpha;

    public OverlayEffect(int ticks, String textureName) {
        this(ticks, textureName, 1.0F);
    }

    public OverlayEffect(int ticks, String textureName, float alpha) {
        this.ticks = ticks;
        this.alpha = alpha;
        // textureName must be valid in a resource path, lower case with no spaces, or
        // ResourceLocation rejects it.
        this.texture = new ResourceLocation("inworldexperience", "textures/gui/overlay/" + textureName + ".png");
    }

    /**
     * The opacity t ticks into the segment; 0 draws nothing.
     */
    public float alpha(float t) {
        // Shown for 0 <= t < ticks; ticks 0 never shows.
        return t < ticks ? alpha : 0.0F;
    }
}
