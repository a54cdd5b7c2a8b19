/* Stand-in for MPAndroidChart (com.github.PhilJay), which no reachable registry serves: only what the 40-day chart holders and renderer.RainBarRenderer call. */
package com.github.mikephil.charting.components;

/** The chart's legend: one colour swatch per data set, drawn at the top left while enabled. */
public class Legend extends ComponentBase {
}
