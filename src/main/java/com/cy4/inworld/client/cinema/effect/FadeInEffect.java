package com.cy4.inworld.client.cinema.effect;

/**
 * From black at the segment's start to clear after ticks.
 */
public class FadeInEffect extends OverlayEffect {
    public FadeInEffect(int ticks) {
        super(ticks, "black");
    }

    @Override
    public float alpha(float t) {
        // 1 at t = 0, 0.5 at 15 of 30 ticks, 0 from t = ticks on.
        return Math.max(0.0F, 1.0F - t / ticks);
    }
}
