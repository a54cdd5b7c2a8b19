/*
 * A vertical list that estimates how far its content has scrolled. It records the height of each
 * adapter position the first time that position is the first visible item. getTopMargin works out
 * the offset from those heights and the first visible view's top. It casts layoutManager on every
 * call, so a LinearLayoutManager must be attached first. The other members only store a region and
 * two listeners whose interfaces declare nothing.
 */
package com.smart.app.jijia.weather.fortydays.calendar

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.widget.OverScroller

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.smart.app.jijia.weather.bean.AddedRegion

open class FortydaysRecyclerView :  RecyclerView{
    internal lateinit var linearLayoutManager: LinearLayoutManager // 控制recyclerItem的摆放
    private var region: AddedRegion? =null //添加的城市或区县
    private var scrollChangeListener :ScrollChangeListener?=null
    private var touchMoveListener:TouchMoveListener?=null
    internal var pendingPosition: Int = -1;
    /**
     * Heights keyed by adapter position. Entries are only ever added, never replaced or removed.
     */
    private var viewInfoMap = HashMap<Int, ViewInfo>()
    private var nestedOffsets = IntArray(2)
    private lateinit var scroller: OverScroller
    interface  ScrollChangeListener{
    }

    interface  TouchMoveListener{
    }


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

    init {
        nestedOffsets = IntArray(2)
        scroller = OverScroller(context, null)
    }

    // 第一个可见item之前已记录的item高度之和减去第一个可见item的top
    fun  getTopMargin(): Int {
        // This cast fails unless a LinearLayoutManager is attached.
        linearLayoutManager = layoutManager as LinearLayoutManager;
        // With an empty list this is NO_POSITION (-1), so findViewByPosition gives null, no stored
        // entry lies below -1, and the result is 0.
        val first = linearLayoutManager.findFirstVisibleItemPosition()
        val firstView = linearLayoutManager.findViewByPosition(first)
        if (firstView != null) {
            // A position's height is stored the first time it is first visible; later calls reuse
            // the stored entry for that position.
            if (viewInfoMap.get(first) == null) {
                val firstViewInfo = ViewInfo(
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
        // top -40, give 550 - (-40) = 590. A position that was never the first visible item adds
        // nothing to the sum.
        val firstIsUp = firstItemHeights - firstTop


        return firstIsUp
    }

    override fun onInterceptTouchEvent(e: MotionEvent?): Boolean {
        return super.onInterceptTouchEvent(e)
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
