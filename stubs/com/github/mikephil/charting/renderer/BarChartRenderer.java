/* Stand-in for MPAndroidChart (com.github.PhilJay), which no reachable registry serves: only what the 40-day chart holders and renderer.RainBarRenderer call. */
package com.github.mikephil.charting.renderer;

import android.graphics.Canvas;
import android.graphics.RectF;

import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.github.mikephil.charting.utils.ViewPortHandler;

/** Draws each bar as a filled rectangle; subclasses may draw a bar their own way through drawBar. */
public class BarChartRenderer extends DataRenderer {
    protected final BarChart mChart;

    public BarChartRenderer(BarChart chart, ChartAnimator animator, ViewPortHandler viewPortHandler) {
        super(animator, viewPortHandler);
        this.mChart = chart;
    }

    @Override
    public void drawData(Canvas c) {
        BarData data = mChart.getData();
        float half = data.getBarWidth() / 2f;
        for (int s = 0; s < data.getDataSetCount(); s++) {
            IBarDataSet set = data.getDataSets().get(s);
            for (int i = 0; i < set.getEntryCount(); i++) {
                BarEntry e = set.getEntryForIndex(i);
                RectF bar = new RectF(mChart.getPixelX(e.getX() - half), mChart.getPixelY(e.getY() * mAnimator.getPhaseY()),
                        mChart.getPixelX(e.getX() + half), mChart.getPixelY(0));
                drawBar(c, set, i, bar, isHighlighted(s, e));
            }
        }
    }

    protected boolean isHighlighted(int dataSetIndex, BarEntry e) {
        Highlight h = mChart.getHighlighted();
        return h != null && h.getDataSetIndex() == dataSetIndex && h.getX() == e.getX();
    }

    /** Draws the bar of entry index in its colour, or in the highlight colour when selected. */
    protected void drawBar(Canvas c, IBarDataSet set, int index, RectF bar, boolean highlighted) {
        mRenderPaint.setColor(highlighted ? set.getHighLightColor() : set.getColor(index));
        c.drawRect(bar, mRenderPaint);
    }
}
