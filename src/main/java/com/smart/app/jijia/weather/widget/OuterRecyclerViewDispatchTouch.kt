/*
 * An outer vertical list that shares scrolling with an inner RecyclerView kept as its last child,
 * and reports to two listeners. Drags and flings pass between the two lists through
 * dispatchNestedPreScroll and computeScroll, with flings going into a private OverScroller.
 * dispatchTouchEvent classifies each vertical-dominant drag as up or down and reports each change
 * of direction once. onScrollChanged reports the stored region together with the offset from
 * getTopMargin, which needs a LinearLayoutManager.
 */
package com.smart.app.jijia.weather.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.widget.OverScroller

import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.smart.app.jijia.weather.bean.AddedRegion

import kotlin.math.abs

open class OuterRecyclerViewDispatchTouch : RecyclerView {
    private var scrollChangeListener: ScrollChangeListener? = null
    private var touchMoveListener: TouchMoveListener? = null
    private var lastFlingY = 0

    /**
     * Called from dispatchTouchEvent once the finger is more than 50 px above or below its down
     * point, and again only when the reported direction flips.
     */
    interface TouchMoveListener {
        fun onDirectionChanged(direction: Int);//下拉是2上滑是1

    }

    /**
     * Receives the region set through setAddedRegion, which may be null, and the getTopMargin
     * value after every scroll change.
     */
    interface ScrollChangeListener {
        fun onTopMarginChanged(region: AddedRegion?, topMargin: Int)
    }

    private var region: AddedRegion? = null //添加的城市或区县
    internal lateinit var linearLayoutManager: LinearLayoutManager


    /**
     * Position of the last ACTION_DOWN. Each move is measured against this point, not against the
     * previous move.
     */
    internal var downX = 0f
    internal var downY = 0f
    /**
     * Holds -1 until a direction is reported, then 1 or 2. Every ACTION_DOWN resets it.
     */
    internal var touchDirection = -1

    /**
     * Heights by adapter position. A position is added the first time it is the first visible item
     * and is never removed.
     */
    private var viewInfoMap = HashMap<Int, ViewInfo>()

    /**
     * Receives the ancestors' share in dispatchNestedPreScroll, kept apart from the caller's array
     * so the two can be summed.
     */
    private var nestedOffsets = intArrayOf(0, 0)//存储RecyclerView要往上滑动消耗的y
    private val scroller: OverScroller = OverScroller(context, null)


    constructor(context: Context) : this(context, null)

    constructor(context: Context, attributeSet: AttributeSet?) : this(
        context,
        attributeSet,
        -1
    )

    constructor(context: Context, attributeSet: AttributeSet?, defStyle: Int) : super(
        context,
        attributeSet,
        defStyle
    )


    private fun findNestedChild(): View? {
        val parent = this
        val child = parent.getChildAt(parent.childCount - 1)//获取最后一个子View
        if (child !is RecyclerView) return null
        return child
    }


    private fun startFling(velocityY: Float) {

        val scrollView = getChildAt(0)

        lastFlingY = 0

        // Starts from y = 0 to match the reset lastFlingY. The limits are unbounded, so only the
        // velocity decides where the fling ends.
        scroller.fling(0, 0, 0, velocityY.toInt(), 0, 0, Int.MIN_VALUE, Int.MAX_VALUE);
        invalidate();
    }

    override fun computeScroll() {

        if (scroller.computeScrollOffset()) {//计算当前的偏移
            val currY = scroller.currY//获取当前y
            // Turns absolute scroller positions into per-frame deltas. Example: currY 0, 40, 70
            // gives dy 40 and then 30.
            val dy = currY - lastFlingY
            lastFlingY = currY
            val verticalNestedScrollChild = findNestedChild()
            if (dy > 0) { //表示手指上滑
                //如果能往上滑动，则RecyclerView应该跟随手指一起网上滚动
                if (canScrollVertically(1)) {
                    scrollBy(0, dy)
                } else if (verticalNestedScrollChild != null && verticalNestedScrollChild.canScrollVertically(
                        1
                    )
                ) {
                    verticalNestedScrollChild.scrollBy(0, dy)
                } else {
                    if (!scroller.isFinished) {
                        scroller.abortAnimation()
                    }
                }
            }
            if (dy < 0) {
                // Backward order is the inner list first, so it reaches its top before this list
                // moves.
                if (verticalNestedScrollChild != null && verticalNestedScrollChild.canScrollVertically(
                        -1
                    )
                ) {
                    verticalNestedScrollChild.scrollBy(0, dy)
                } else if (canScrollVertically(-1)) {
                    scrollBy(0, dy)
                } else {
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
        // Returning true makes RecyclerView skip its own fling, so every fling of this list runs
        // through the private scroller. velocityX is ignored.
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


            // Example: dy = 30 with this list at its end sends 30 px to the inner list and marks
            // all 30 as consumed, leaving 0 for ancestors.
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
            super.dispatchNestedPreScroll(dx, parentDy, nestedOffsets, offsetInWindow, type)


        if (consumed != null) {
            // The caller subtracts consumed from its own scroll, so it has to hold the inner
            // list's share plus the ancestors' share.
            consumed[1] += nestedOffsets[1]
        }

        return activeScroll || parentConsumed
    }


    override fun dispatchTouchEvent(event: MotionEvent?): Boolean {
        // 当手指按下的时候
        if (event?.actionMasked == MotionEvent.ACTION_DOWN && !scroller.isFinished) {
            scroller.abortAnimation() // 停止惯性滚动
        }


        // The event must not be null. event.action is matched without masking, so pointer down and
        // up actions match neither branch.
        when (event!!.action) {
            MotionEvent.ACTION_DOWN -> {
                downX = event.x
                downY = event.y
                touchDirection = -1
            }
            // 根据偏移判断滑动方向
            MotionEvent.ACTION_MOVE -> {
                val moveX = event.x
                val moveY = event.y
                val offsetX = moveX - downX
                val offsetY = moveY - downY
                // Only drags at least as vertical as they are horizontal are classified.
                val shouldTransfer = Math.abs(offsetX) <= Math.abs(offsetY)
                if (shouldTransfer) {
                    // Example: down at y = 500 and a move to y = 430 with an x offset of 10 give
                    // offsetY -70, past the 50 px threshold, so 1 is reported once. Nothing more
                    // is reported until the finger is over 50 px below the down point.
                    if (touchDirection != 1 && offsetY < 0 && abs(offsetY) > 50) {
                        touchMoveListener?.onDirectionChanged(1)
                        touchDirection = 1
                        // 上
                    } else if (touchDirection != 2 && offsetY > 0 && abs(offsetY) > 50) {
                        // 下
                        touchDirection = 2
                        touchMoveListener?.onDirectionChanged(2)
                    }
                }
            }
        }

        val b = super.dispatchTouchEvent(event)
        return b
    }


    // 第一个可见item之前已记录的item高度之和减去第一个可见item的top
    fun getTopMargin(): Int {
        // This cast fails unless a LinearLayoutManager is attached.
        linearLayoutManager = layoutManager as LinearLayoutManager
        // An empty list gives NO_POSITION, a null view, no earlier entries and a result of 0.
        val first = linearLayoutManager.findFirstVisibleItemPosition()
        val firstView = linearLayoutManager.findViewByPosition(first)
        if (firstView != null) {
            // A position is recorded only the first time it leads the list, and later calls keep
            // that height.
            if (viewInfoMap.get(first) == null) {
                val firstViewInfo =
                    ViewInfo(
                        firstView,
                        firstView.height, first
                    )
                viewInfoMap.put(first, firstViewInfo)
            }
        }
        var firstItemHeights = 0;
        for (key in viewInfoMap) { //过滤出在firstItem之前的item
            if (key.value.position < first) {
                firstItemHeights += key.value.height
            }
        }
        val firstTop = firstView?.top ?: 0
        // Example: positions 0 and 1 stored at 300 and 250 px, with position 2 first visible at
        // top -40, give 550 + 40 = 590.
        val firstIsUp = firstItemHeights - firstTop


        return firstIsUp
    }

    override fun onInterceptTouchEvent(e: MotionEvent?): Boolean {
        return super.onInterceptTouchEvent(e)
    }

    override fun onScrollChanged(l: Int, t: Int, oldl: Int, oldt: Int) {
        super.onScrollChanged(l, t, oldl, oldt)
        // Recomputed on every scroll change. The same call records the height of any position that
        // has just become the first visible item.
        val getTopMargin = getTopMargin();
        scrollChangeListener?.onTopMarginChanged(region, getTopMargin)
    }

    override fun onTouchEvent(e: MotionEvent?): Boolean {
        return super.onTouchEvent(e)

    }

    fun setAddedRegion(region: AddedRegion?) {
        this.region = region
    }

    fun setOuterRecyclerViewScrollChange(listener: ScrollChangeListener?) {
        scrollChangeListener = listener
    }

    fun setTouchMoveListener(listener: TouchMoveListener?) {
        touchMoveListener = listener
    }

    private class ViewInfo internal constructor(val view: View, val height: Int, val position: Int)
}
