/*
 * Draws one fixed-width column (64 dp) per ChartDayItem, with the day and night temperatures
 * scaled into one shared vertical band so both lines use the same minimum and maximum. setData
 * replaces the items and requests layout, since the measured width grows with the item count.
 * onDraw maps each temperature to a y position and joins every column to the one before it, and
 * onTouchEvent maps the x of a lifted finger back to a column index. Temperature strings are
 * parsed once, when each ChartDayItem is built.
 */
package com.smart.app.jijia.weather.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

import bean.Weather15DayBean;

/**
 * The 15-day chart: one column per day with its date and weather, the day temperatures on an upper
 * line and the night temperatures on a lower one. Tapping a column reports that day.
 */
public class LineChart15DaysWeatherView extends View {
    /**
     * Column i spans x from i * itemWidth to (i + 1) * itemWidth, both in onDraw and in
     * onTouchEvent.
     */
    private final List<ChartDayItem> items = new ArrayList<>();
    private LineChartTouchListener listener;
    private final Paint dayPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint nightPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float density;

    public LineChart15DaysWeatherView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        density = getResources().getDisplayMetrics().density;
        dayPaint.setColor(Color.rgb(0xFB, 0x8C, 0x00));
        dayPaint.setStrokeWidth(2 * density);
        nightPaint.setColor(Color.rgb(0x1E, 0x88, 0xE5));
        nightPaint.setStrokeWidth(2 * density);
        textPaint.setColor(Color.DKGRAY);
        textPaint.setTextSize(12 * density);
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    public void setData(List<ChartDayItem> list) {
        items.clear();
        items.addAll(list);
        // Layout is requested because the width depends on the item count; invalidate alone would
        // redraw at the old width.
        requestLayout();
        invalidate();
    }

    public void setLineChartTouchListener(LineChartTouchListener listener) {
        this.listener = listener;
    }

    private float itemWidth() {
        return 64 * density;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // At density 3, 15 items give 15 * 192 = 2880 px. An empty list falls back to the
        // suggested minimum width. The height is 220 dp unless the parent's spec constrains it.
        int width = Math.max((int) (items.size() * itemWidth()), getSuggestedMinimumWidth());
        setMeasuredDimension(width, resolveSize((int) (220 * density), heightMeasureSpec));
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            // At density 2 a column is 128 px wide, so a lift at x = 300 gives index 2, the third
            // day. The bounds check ignores lifts to the right of the last column.
            int index = (int) (event.getX() / itemWidth());
            if (listener != null && index >= 0 && index < items.size()) {
                listener.onDayClick(items.get(index).day);
            }
        }
        // Returning true for every event, including ACTION_DOWN, is what makes the later ACTION_UP
        // arrive here. It also means the view consumes all of its touches.
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (items.isEmpty()) return;
        // min and max span both highs and lows, so the two lines share one scale.
        int min = Integer.MAX_VALUE, max = Integer.MIN_VALUE;
        for (ChartDayItem item : items) {
            min = Math.min(min, Math.min(item.high, item.low));
            max = Math.max(max, Math.max(item.high, item.low));
        }
        float text = textPaint.getTextSize();
        // top leaves four text heights for the date row, the weather row and the high label;
        // bottom leaves three for the low label and the night weather.
        float top = 4 * text, bottom = getHeight() - 3 * text;
        // The floor of 1 avoids dividing by zero when every temperature is equal, and then every
        // point sits at bottom. range is a float, so for example min 10, max 30 and high 20 place
        // the point exactly halfway between bottom and top.
        float range = Math.max(1, max - min);
        for (int i = 0; i < items.size(); i++) {
            ChartDayItem item = items.get(i);
            float x = itemWidth() * (i + 0.5f);
            float yHigh = bottom - (item.high - min) / range * (bottom - top);
            float yLow = bottom - (item.low - min) / range * (bottom - top);
            canvas.drawText(item.date, x, 1.2f * text, textPaint);
            canvas.drawText(item.dayWeather, x, 2.5f * text, textPaint);
            canvas.drawCircle(x, yHigh, 3 * density, dayPaint);
            canvas.drawCircle(x, yLow, 3 * density, nightPaint);
            canvas.drawText(item.high + "°", x, yHigh - 0.6f * text, textPaint);
            canvas.drawText(item.low + "°", x, yLow + 1.4f * text, textPaint);
            canvas.drawText(item.nightWeather, x, getHeight() - 0.5f * text, textPaint);
            if (i > 0) {
                ChartDayItem prev = items.get(i - 1);
                // The previous column's centre is exactly one column width to the left.
                float px = x - itemWidth();
                canvas.drawLine(px, bottom - (prev.high - min) / range * (bottom - top), x, yHigh, dayPaint);
                canvas.drawLine(px, bottom - (prev.low - min) / range * (bottom - top), x, yLow, nightPaint);
            }
        }
    }

    /** One day of the chart. */
    public static class ChartDayItem {
        final Weather15DayBean day;
        final String date;
        final String dayWeather;
        final String nightWeather;
        final int high;
        final int low;

        public ChartDayItem(Weather15DayBean day) {
            this.day = day;
            String d = day.getDate() == null ? "" : day.getDate();
            // An 8-character date is shown as its characters 5 to 6, a slash, then characters 7 to
            // 8. Any other length, including the empty string used for null, is shown unchanged.
            date = d.length() == 8 ? d.substring(4, 6) + "/" + d.substring(6) : d;
            dayWeather = day.getDayWeather() == null ? "" : day.getDayWeather();
            nightWeather = day.getNightWeather() == null ? "" : day.getNightWeather();
            // parseInt throws NumberFormatException on a null or non-numeric temperature, so
            // building the item fails for such a day.
            high = Integer.parseInt(day.getDayTemperature());
            low = Integer.parseInt(day.getNightTemperature());
        }
    }

    public interface LineChartTouchListener {
        void onDayClick(Weather15DayBean dayBean);
    }
}
