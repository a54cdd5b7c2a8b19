/* Stand-in for MPAndroidChart (com.github.PhilJay), which no reachable registry serves: only what the 40-day chart holders and renderer.RainBarRenderer call. */
package com.github.mikephil.charting.components;

/** The chart's description; the stand-in has no description text, so only the switch is kept. */
public class Description extends ComponentBase {
}
