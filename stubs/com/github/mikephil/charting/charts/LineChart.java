/* Stand-in for MPAndroidChart (com.github.PhilJay), which no reachable registry serves: only what the 40-day chart holders and renderer.RainBarRenderer call. */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

/** One line per data set, straight or smoothed, with the selected x marked by a line. */
public class LineChart extends BarLineChartBase<LineData> {

    public LineChart(Context context) {
        super(context);
    }

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void drawData(Canvas canvas) {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        for (ILineDataSet set : mData.getDataSets()) {
            if (set.getEntryCount() == 0) {
                continue;
            }
            Path path = new Path();
            Entry prev = set.getEntryForIndex(0);
            path.moveTo(getPixelX(prev.getX()), getPixelY(prev.getY()));
            for (int i = 1; i < set.getEntryCount(); i++) {
                Entry e = set.getEntryForIndex(i);
                float x0 = getPixelX(prev.getX()), y0 = getPixelY(prev.getY());
                float x1 = getPixelX(e.getX()), y1 = getPixelY(e.getY());
                if (set.getMode() == LineDataSet.Mode.CUBIC_BEZIER) {
                    // Both control points sit halfway between the two neighbours, at each point's
                    // own height, while MPAndroidChart's cubic mode shapes each curve from the
                    // surrounding points and the set's cubic intensity.
                    float mid = (x0 + x1) / 2f;
                    path.cubicTo(mid, y0, mid, y1, x1, y1);
                } else {
                    path.lineTo(x1, y1);
                }
                prev = e;
            }
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(dp(set.getLineWidth()));
            paint.setColor(set.getColor(0));
            canvas.drawPath(path, paint);
            paint.setStyle(Paint.Style.FILL);
            paint.setTextAlign(Paint.Align.CENTER);
            paint.setTextSize(dp(9));
            for (int i = 0; i < set.getEntryCount(); i++) {
                Entry e = set.getEntryForIndex(i);
                if (set.isDrawCirclesEnabled()) {
                    paint.setColor(set.getCircleColor());
                    canvas.drawCircle(getPixelX(e.getX()), getPixelY(e.getY()), dp(3), paint);
                }
                if (set.isDrawValuesEnabled()) {
                    paint.setColor(set.getColor(i));
                    canvas.drawText(String.valueOf((int) e.getY()), getPixelX(e.getX()), getPixelY(e.getY()) - dp(5), paint);
                }
            }
        }
        drawHighlight(canvas, paint);
    }

    private void drawHighlight(Canvas canvas, Paint paint) {
        Highlight h = getHighlighted();
        if (h == null || mData.getDataSets().isEmpty()) {
            return;
        }
        ILineDataSet set = mData.getDataSets().get(h.getDataSetIndex());
        RectF content = mViewPortHandler.getContentRect();
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(set.getHighLightColor());
        paint.setStrokeWidth(set.getHighlightLineWidth());
        float x = getPixelX(h.getX());
        canvas.drawLine(x, content.top, x, content.bottom, paint);
        if (set.isHorizontalHighlightIndicatorEnabled()) {
            float y = getPixelY(h.getY());
            canvas.drawLine(content.left, y, content.right, y, paint);
        }
    }
}
