/* Stand-in for MPAndroidChart (com.github.PhilJay), which no reachable registry serves: only what the 40-day chart holders and renderer.RainBarRenderer call. */
package com.github.mikephil.charting.animation;

/** How far the drawing has grown in; the stand-in does not animate, so both phases stay at 1. */
public class ChartAnimator {
    private final float phaseX = 1f;
    private final float phaseY = 1f;

    public float getPhaseX() {
        return phaseX;
    }

    public float getPhaseY() {
        return phaseY;
    }
}
