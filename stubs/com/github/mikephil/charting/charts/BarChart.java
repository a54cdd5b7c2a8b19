/* Stand-in for MPAndroidChart (com.github.PhilJay), which no reachable registry serves: only what the 40-day chart holders and renderer.RainBarRenderer call. */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.renderer.BarChartRenderer;
import com.github.mikephil.charting.renderer.DataRenderer;

/** Bars from 0 up to each entry's value, drawn by a replaceable renderer. */
public class BarChart extends BarLineChartBase<BarData> {
    private DataRenderer renderer = new BarChartRenderer(this, mAnimator, mViewPortHandler);
    private boolean fitBars = false;

    public BarChart(Context context) {
        super(context);
    }

    public BarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setRenderer(DataRenderer renderer) {
        this.renderer = renderer;
    }

    /** True: the x range grows by half a bar on each side, so the outer bars are shown whole. */
    public void setFitBars(boolean enabled) {
        this.fitBars = enabled;
    }

    @Override
    protected float getXChartMin() {
        return super.getXChartMin() - (fitBars ? mData.getBarWidth() / 2f : 0);
    }

    @Override
    protected float getXChartMax() {
        return super.getXChartMax() + (fitBars ? mData.getBarWidth() / 2f : 0);
    }

    /** Bars grow from 0, up to the left axis' maximum where one is set. */
    @Override
    protected float[] computeYRange() {
        Float max = mAxisLeft.getAxisMaximum();
        return new float[]{Math.min(0, mData.getYMin()), max != null ? max : Math.max(0, mData.getYMax())};
    }

    @Override
    protected void drawData(Canvas canvas) {
        renderer.drawData(canvas);
    }
}
