package com.smart.app.jijia.weather.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.HorizontalScrollView;

import androidx.annotation.Nullable;

/**
 * The horizontal scroller of the hourly and 15-day charts: tells a listener when the user scrolls
 * it, and keeps the parent list from taking the horizontal drag.
 */
public class HorizontalScrollViewInterTouch extends HorizontalScrollView {
    private OnScrollChangedListener listener;

    public HorizontalScrollViewInterTouch(Context context) {
        super(context);
    }

    public HorizontalScrollViewInterTouch(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public void setHorizontalScrollViewChangeListener(OnScrollChangedListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        getParent().requestDisallowInterceptTouchEvent(true);
        if (listener != null) {
            listener.onScrollChanged();
        }
    }

    public interface OnScrollChangedListener {
        void onScrollChanged();
    }
}
