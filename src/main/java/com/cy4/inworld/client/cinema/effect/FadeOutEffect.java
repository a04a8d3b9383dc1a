package com.cy4.inworld.client.cinema.effect;

/**
 * To black over the ticks before endTick, and black from then on.
 */
public class FadeOutEffect extends OverlayEffect {
    private final int endTick;

    public FadeOutEffect(int endTick, int ticks) {
        super(ticks, "black");
        this.endTick = endTick;
    }

    @Override
    public float alpha(float t) {
        // Starts at endTick - ticks. With 200 and 30: 0 up to tick 170, 0.5 at 185, 1 from 200 on.
        return Math.min(1.0F, Math.max(0.0F, (t - endTick + ticks) / ticks));
    }
}
