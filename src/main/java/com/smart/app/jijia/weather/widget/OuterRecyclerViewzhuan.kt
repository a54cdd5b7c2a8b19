/*
 * An outer vertical list that passes scrolling to an inner RecyclerView kept as its last child.
 * During a drag, dispatchNestedPreScroll lets the inner list take forward scrolling once this list
 * is at its end, and backward scrolling while the inner list is not at its top. Whatever is left
 * goes to ancestors. Flings are diverted into a private OverScroller and replayed in computeScroll
 * with the same ordering. Touch events set the background alpha from the first child's top.
 */
package com.smart.app.jijia.weather.widget

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.widget.OverScroller

import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.RecyclerView

import com.smart.app.jijia.weather.DebugLogUtil

import kotlin.math.pow

/**
 * Des： 最外层recycelerview
 */
class OuterRecyclerViewzhuan(context: Context, attributeSet: AttributeSet) :
    RecyclerView(context, attributeSet) {

    private val scroller: OverScroller by lazy {
        OverScroller(context) {
            decelerateInterpolate(it);
        }
    }
    /**
     * Collects the ancestors' share from super.dispatchNestedPreScroll so it can be added to the
     * caller's consumed array.
     */
    private val nestedConsumed = intArrayOf(0, 0)//存储RecyclerView要往上滑动消耗的y
    private var lastFlingY = 0


    private fun findNestedChild(): View? {
        // An empty list makes this getChildAt(-1), which is null, so null is returned.
        val child = getChildAt(childCount - 1)//获取最后一个子View
        if (child !is RecyclerView) return null
        return child
    }
    private fun startFling(velocityY: Float) {
        // The scroller starts at y = 0, so lastFlingY must start there too, or the first frame's
        // delta would be wrong.
        lastFlingY = 0
        scroller.fling(0, 0, 0, velocityY.toInt(), 0, 0, Int.MIN_VALUE, Int.MAX_VALUE)
        invalidate()
    }
    override fun computeScroll() {
        if (scroller.computeScrollOffset()) {//计算当前的偏移
            val currY = scroller.currY//获取当前y
            // Per-frame change of the absolute scroller position. Example: currY 0, 40, 70 gives
            // dy 40 and then 30.
            val dy = currY - lastFlingY
            lastFlingY = currY
            val verticalNestedScrollChild = findNestedChild()
            if (dy > 0) { //表示手指上滑
                //如果能往上滑动，则RecyclerView应该跟随手指一起网上滚动
                if (canScrollVertically(1)) {
                    scrollBy(0, dy)
                }else if (verticalNestedScrollChild != null && verticalNestedScrollChild.canScrollVertically(1)){
                    verticalNestedScrollChild.scrollBy(0, dy)
                }else {
                    if (!scroller.isFinished) {
                        scroller.abortAnimation()
                    }
                }
            }
            if (dy < 0) {
                // Backward order is the inner list first, so it returns to its top before this
                // list scrolls.
                if (verticalNestedScrollChild != null && verticalNestedScrollChild.canScrollVertically(-1)){
                    verticalNestedScrollChild.scrollBy(0, dy)
                }else if (canScrollVertically(-1)) {
                    scrollBy(0, dy)
                }else {
                    if (!scroller.isFinished) {
                        scroller.abortAnimation()
                    }
                }
            }

            invalidate()
        }
        super.computeScroll()

    }


    // 处理手指快速在屏幕上滑动
    override fun dispatchNestedPreFling(velocityX: Float, velocityY: Float): Boolean {
        // Returning true stops RecyclerView from running its own fling, so the private scroller
        // drives every fling. velocityX is unused.
        startFling(velocityY)
        return true
    }

    // 实际调用有dispatchNestedPreScroll和dispatchNestedScroll，这里只处理dispatchNestedPreScroll
    override fun dispatchNestedPreScroll(
        dx: Int,
        dy: Int,
        consumed: IntArray?,
        offsetInWindow: IntArray?,
        type: Int
    ): Boolean {

        var activeScroll = false

        //ViewCompat.TYPE_TOUCH正好等于0，其他值默认是触摸之外的滚动，如惯性滚动
        if (type == ViewCompat.TYPE_TOUCH) {
            val verticalNestedScrollChild = findNestedChild()


            // Example: dy = 30 with this list at its end scrolls the inner list by 30 and marks 30
            // consumed, so ancestors are offered 0.
            if (dy > 0 && !canScrollVertically(1) && verticalNestedScrollChild != null) {
                //不能消耗剩余的y，自己这一级滑到底了
                //即我们应该把滚动放到子RecyclerView中处理
                verticalNestedScrollChild.scrollBy(0, dy)
                consumed?.let { it[1] = dy }//挤出去消耗dy
                activeScroll = true
            }

            if (dy < 0) {
                val child = findNestedChild()
                if (child != null && child.canScrollVertically(-1)) { //消耗负数
                    child.scrollBy(0, dy)
                    consumed?.let { it[1] = dy }
                    activeScroll = true
                }
            }
        }

        var parentDy = dy
        if (consumed != null) {
            parentDy = dy - consumed[1]
        }

        /**
         * dispatchNestedPreScroll作用：
         * 1.ViewParent先滑动然后再交给child ，child自己消费剩下的滑动距离
         * 2.offsetInWindow：View滑动距离会影响ViewParent的位置，需要针对这种情况修改offsetInWindow，
         * 这样的话在onTouchEvent里面parent就可以正确的确定手指移动的距离。
         *
         */
        val parentConsumed =
            super.dispatchNestedPreScroll(dx, parentDy, nestedConsumed, offsetInWindow, type)

        if (consumed != null) {
            // The caller subtracts consumed from its own scroll, so both shares must be included.
            consumed[1] += nestedConsumed[1]
        }

        return activeScroll || parentConsumed
    }


    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        if (ev?.actionMasked == MotionEvent.ACTION_CANCEL) {
           DebugLogUtil.logDebug("mira",
               "cancel")
        }
        // A new touch stops a running fling immediately.
        if (ev?.actionMasked == MotionEvent.ACTION_DOWN && !scroller.isFinished) {
            scroller.abortAnimation()
        }

        val dispatchTouchEvent = super.dispatchTouchEvent(ev)
        DebugLogUtil.logDebug("mira",
            "dispatchTouchEvent-->$dispatchTouchEvent")
        return dispatchTouchEvent
    }


    override fun onInterceptTouchEvent(e: MotionEvent?): Boolean {
        return super.onInterceptTouchEvent(e)
    }

    /**
     *   根据getChildAt(0).top设置背景颜色的透明度
     * */
    override fun onTouchEvent(e: MotionEvent?): Boolean {
        e?.let { DebugLogUtil.logDebug("tovan", "onTouchEvent....${e.action}e.y${e.y}") }
        // With no children, the alpha update is skipped.
        if (childCount == 0) return super.onTouchEvent(e)
       DebugLogUtil.logDebug("tovan", "onTouchEvent... getChildAt(0).top.${getChildAt(0).top}")

        // Alpha by the first child's top: above -200 gives 0, -200 to above -400 gives 30, -400 to
        // above -800 gives 150, and lower gives 255. For example, top -300 gives 30. It is only
        // updated on touch events.
        if (getChildAt(0).top > -200) {
            this.setBackgroundColor(Color.argb(0, 53, 65, 107))
        } else if (getChildAt(0).top <= -200 && getChildAt(0).top > -400) {
            this.setBackgroundColor(Color.argb(30, 53, 65, 107))
        } else if (getChildAt(0).top <= -400 && getChildAt(0).top > -800) {
            this.setBackgroundColor(Color.argb(150, 53, 65, 107))
        } else {
            this.setBackgroundColor(Color.argb(255, 53, 65, 107))
        }
        return super.onTouchEvent(e)

    }

    private fun decelerateInterpolate(input: Float): Float {
        // A quintic ease-out for the scroller. Input 0 gives 0 and input 1 gives 1, while 0.5
        // already gives 0.96875.
        return (input - 1.0f).pow(5) + 1.0f
    }


}
