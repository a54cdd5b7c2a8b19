/*
 * Draws hourly points in columns 56 dp wide, joined by one line scaled between the coldest and
 * warmest hour. Each point has its time below it, and an extra label goes under the column whose
 * hour matches sunrise or sunset. setHourlyData replaces the points and the two times, then
 * requests layout because the width follows the count. onDraw carries the previous point forward
 * to join successive columns, and hourOf extracts the hour that is compared for both the column
 * times and the sun times.
 */
package com.smart.app.jijia.weather.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import com.smart.app.jijia.weather.bean.NowWeather;

import java.util.ArrayList;
import java.util.List;

/**
 * The 24-hour temperature curve: one column per hour with its temperature on a line, the hour
 * below, and the sunrise / sunset hours marked. As wide as its hours, inside a horizontal scroller.
 */
public class LineChart24View extends View {
    private final List<HourlyPoint> points = new ArrayList<>();
    private String sunset = "";
    private String sunrise = "";
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float density;

    public LineChart24View(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        density = getResources().getDisplayMetrics().density;
        linePaint.setColor(Color.rgb(0x1E, 0x88, 0xE5));
        linePaint.setStrokeWidth(2 * density);
        textPaint.setColor(Color.DKGRAY);
        textPaint.setTextSize(12 * density);
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    /** The hours to draw; sunset and sunrise are "HH:mm" times whose hour columns get a mark. */
    public void setHourlyData(List<HourlyPoint> list, String sunset, String sunrise) {
        points.clear();
        points.addAll(list);
        // Null times become "", which has no colon, so hourOf returns -1 for them.
        this.sunset = sunset == null ? "" : sunset;
        this.sunrise = sunrise == null ? "" : sunrise;
        requestLayout();
        invalidate();
    }

    private float itemWidth() {
        return 56 * density;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = Math.max((int) (points.size() * itemWidth()), getSuggestedMinimumWidth());
        setMeasuredDimension(width, resolveSize((int) (150 * density), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (points.isEmpty()) return;
        int min = Integer.MAX_VALUE, max = Integer.MIN_VALUE;
        for (HourlyPoint p : points) {
            min = Math.min(min, p.temperature);
            max = Math.max(max, p.temperature);
        }
        float text = textPaint.getTextSize();
        // top leaves room for the temperature label above the warmest point, and bottom leaves
        // rows for the time and the sun mark.
        float top = 2.5f * text, bottom = getHeight() - 3 * text;
        float range = Math.max(1, max - min);
        // The line is drawn only from i > 0, so the first point is not joined to the stored
        // origin.
        float lastX = 0, lastY = 0;
        for (int i = 0; i < points.size(); i++) {
            HourlyPoint p = points.get(i);
            float x = itemWidth() * (i + 0.5f);
            float y = bottom - (p.temperature - min) / range * (bottom - top);
            if (i > 0) canvas.drawLine(lastX, lastY, x, y, linePaint);
            canvas.drawCircle(x, y, 3 * density, linePaint);
            canvas.drawText(p.temperature + "°", x, y - text * 0.8f, textPaint);
            canvas.drawText(p.time, x, getHeight() - 1.6f * text, textPaint);
            int hour = hourOf(p.time);
            // Sunrise is checked first, so when sunrise and sunset share an hour only the sunrise
            // label appears. A column whose time has no readable hour gets no label, even if a sun
            // time also parses to -1.
            String mark = hour < 0 ? null : hour == hourOf(sunrise) ? "日出" : hour == hourOf(sunset) ? "日落" : null;
            if (mark != null) canvas.drawText(mark, x, getHeight() - 0.3f * text, textPaint);
            lastX = x;
            lastY = y;
        }
    }

    private static int hourOf(String time) {
        int colon = time.indexOf(':');
        try {
            // Takes up to two characters before the first colon: "06:30" gives 6, "9:05" gives 9,
            // and ":30" (colon at index 0) or a time with no colon gives -1. Non-digits such as
            // "a:10" throw inside parseInt and also give -1.
            return colon < 1 ? -1 : Integer.parseInt(time.substring(Math.max(0, colon - 2), colon));
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    /** One hour of the curve. */
    public static class HourlyPoint {
        final String time;
        final int temperature;

        public HourlyPoint(NowWeather.Hour24List hour) {
            time = hour.getTime() == null ? "" : hour.getTime();
            // parseInt throws on a null or non-numeric temperature, so building the point fails
            // for such an hour.
            temperature = Integer.parseInt(hour.getTemperature());
        }
    }
}
