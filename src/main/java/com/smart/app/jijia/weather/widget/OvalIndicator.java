package com.smart.app.jijia.weather.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * Row of dots, one per page; the current page's dot is drawn as a wider oval.
 */
public class OvalIndicator extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float dot;
    private int totalIndex;
    private int currentIndex;

    public OvalIndicator(Context context) {
        this(context, null);
    }

    public OvalIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        dot = 5 * getResources().getDisplayMetrics().density;
    }

    public void setTotalIndex(int totalIndex) {
        this.totalIndex = totalIndex;
        requestLayout();
        invalidate();
    }

    public void setCurrentIndex(int currentIndex) {
        this.currentIndex = currentIndex;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // n dots of one dot width, a gap of half a dot between them, and the current one twice as wide.
        int width = totalIndex > 0 ? (int) Math.ceil(dot * (totalIndex + 1) + dot / 2 * (totalIndex - 1)) : 0;
        setMeasuredDimension(width + getPaddingLeft() + getPaddingRight(), (int) dot + getPaddingTop() + getPaddingBottom());
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float x = getPaddingLeft();
        float top = getPaddingTop();
        for (int i = 0; i < totalIndex; i++) {
            float w = i == currentIndex ? 2 * dot : dot;
            paint.setColor(i == currentIndex ? 0xFF333333 : 0x66333333);
            canvas.drawOval(x, top, x + w, top + dot, paint);
            x += w + dot / 2;
        }
    }
}
