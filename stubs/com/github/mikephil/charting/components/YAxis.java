/* Stand-in for MPAndroidChart (com.github.PhilJay), which no reachable registry serves: only what the 40-day chart holders and renderer.RainBarRenderer call. */
package com.github.mikephil.charting.components;

/** A vertical axis; a set maximum bounds the plot from above. */
public class YAxis extends AxisBase {
    private Float axisMaximum;

    public void setAxisMaximum(float max) {
        this.axisMaximum = max;
    }

    /** The set maximum, or null when the data decide. */
    public Float getAxisMaximum() {
        return axisMaximum;
    }
}
