/*
 * A ViewPager that never intercepts or consumes touch events itself, so swiping does not change
 * pages, while touches still reach its children through normal dispatch. dispatchTouchEvent
 * watches each gesture and reports to an optional listener. It sends 1 once a mostly vertical
 * upward drag passes 50 px from the down point, 2 for the same downward, and 3 when the gesture
 * ends or is cancelled.
 */
package com.smart.app.jijia.weather.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

public class ViewPagerForbideMove extends ViewPager {
    public ViewPagerForbideMove(@NonNull Context context) {
        super(context);
    }

    public ViewPagerForbideMove(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return false;
    }

    float touchDownX, touchDownY = 0;                //手指接触时的位置
    /**
     * -1 means no direction has been reported yet in the current gesture. Each direction then
     * fires once and can fire again only after the finger crosses more than 50 px to the other
     * side of the down point.
     */
    int scrollDirection = -1;         //手指滚动的方向，向上对应1，向下对应2

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                touchDownX = event.getX();
                //获取触碰点Y坐标
                touchDownY = event.getY();
                //清空滑动方向
                scrollDirection = -1;
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (touchMoveListener != null) {
                    touchMoveListener.onStateChanged(3); //触摸结束
                }
                break;
            case MotionEvent.ACTION_MOVE://检测正在移动时
                float mCurrentX = event.getX();
                float mCurrentY = event.getY();
                float deltaX = mCurrentX - touchDownX;
                float deltaY = mCurrentY - touchDownY;
                // Deltas are measured from the down point, not from the previous move, and drags
                // with more horizontal than vertical travel report nothing. For example, a touch
                // down at y 400 that moves to y 340 with x unchanged gives deltaY -60, so state 1
                // fires.
                if (Math.abs(deltaX) <= Math.abs(deltaY)) {
                    if (scrollDirection != 1       //判断是否只执行一次
                            && deltaY < 0              //上滑
                            && Math.abs(deltaY) > 50) {
                        if (touchMoveListener != null) {
                            touchMoveListener.onStateChanged(1);
                        }
                        scrollDirection = 1;
                    } else if (scrollDirection != 2
                            && deltaY > 0
                            && Math.abs(deltaY) > 50) {            //只执行一次
                        scrollDirection = 2; //设置当前滚动方向为下滑
                        if (touchMoveListener != null) {
                            touchMoveListener.onStateChanged(2);   //执行一次
                        }
                    }
                }
                break;
        }

        // Always passes the event on, so the direction tracking above does not change what the
        // children receive.
        return super.dispatchTouchEvent(event);
    }

    private TouchMoveListener touchMoveListener;

    public void setTouchMoveListener(TouchMoveListener touchMoveListener) {
        this.touchMoveListener = touchMoveListener;
    }

    public interface TouchMoveListener {
        // 1: 上滑, 2: 下滑, 3: 触摸结束
        void onStateChanged(int touchState);
    }


}
