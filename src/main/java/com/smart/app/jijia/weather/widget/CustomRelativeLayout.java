/*
 * Watches every touch that passes through the layout and tells a
 * ViewPagerForbideMove.TouchMoveListener about vertical swipes without consuming any event, since
 * each one still goes to super.dispatchTouchEvent and so reaches the children. ACTION_DOWN records
 * the start point and resets the direction. A move reports 1 (up) or 2 (down) only when the
 * direction changes, and up or cancel reports 3.
 */
package com.smart.app.jijia.weather.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;

/**
 * A RelativeLayout that reports vertical swipes the way ViewPagerForbideMove does: 1 swipe up,
 * 2 swipe down (each once per gesture, after 50 px), 3 touch ended.
 */
public class CustomRelativeLayout extends RelativeLayout {
    private ViewPagerForbideMove.TouchMoveListener touchMoveListener;
    private float touchDownX, touchDownY;
    /**
     * -1 means no direction has been reported in this gesture yet; otherwise it holds the last
     * reported 1 or 2.
     */
    private int scrollDirection = -1;

    public CustomRelativeLayout(Context context) {
        super(context);
    }

    public CustomRelativeLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public void setTouchMoveListener(ViewPagerForbideMove.TouchMoveListener touchMoveListener) {
        this.touchMoveListener = touchMoveListener;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                touchDownX = event.getX();
                touchDownY = event.getY();
                scrollDirection = -1;
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                report(3);
                break;
            case MotionEvent.ACTION_MOVE:
                float deltaX = event.getX() - touchDownX;
                float deltaY = event.getY() - touchDownY;
                // A move counts as vertical only when its vertical distance from the down point is
                // at least its horizontal distance and exceeds 50 px. For example, dx = 20 and dy
                // = -60 reports 1, while dx = 70 and dy = -60 reports nothing.
                if (Math.abs(deltaX) <= Math.abs(deltaY) && Math.abs(deltaY) > 50) {
                    int direction = deltaY < 0 ? 1 : 2;
                    // The direction is reported again only after it flips. A finger that goes from
                    // dy = -60 to dy = +60 reports 1 and then 2.
                    if (scrollDirection != direction) {
                        scrollDirection = direction;
                        report(direction);
                    }
                }
                break;
        }
        // Because this runs in dispatchTouchEvent, it sees events even when a child ends up
        // handling them.
        return super.dispatchTouchEvent(event);
    }

    private void report(int state) {
        if (touchMoveListener != null) {
            touchMoveListener.onStateChanged(state);
        }
    }
}
