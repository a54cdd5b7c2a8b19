// Stand-in for the news SDK's SwipeBackLayout (library not available): a FrameLayout that finishes
// its activity when swiped right from the left edge, unless swiping is turned off.
package com.smart.system.infostream.widget;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

public class SwipeBackLayout extends FrameLayout {
    private boolean swipeEnable = true;
    private float downX = -1;

    public SwipeBackLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setSwipeEnable(boolean swipeEnable) {
        this.swipeEnable = swipeEnable;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (swipeEnable) {
            if (ev.getAction() == MotionEvent.ACTION_DOWN) {
                downX = ev.getX() < getWidth() / 10f ? ev.getX() : -1;
            } else if (ev.getAction() == MotionEvent.ACTION_UP && downX >= 0
                    && ev.getX() - downX > getWidth() / 3f && getContext() instanceof Activity) {
                ((Activity) getContext()).finish();
            }
        }
        return super.dispatchTouchEvent(ev);
    }
}
