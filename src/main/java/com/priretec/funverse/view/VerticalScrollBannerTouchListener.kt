/*
 * Lets a RecyclerView item that holds a banner turn a swipe into a banner page change instead of a
 * list scroll. On ACTION_DOWN, onInterceptTouchEvent checks the item under the finger. If it
 * carries the "disable_vertical_scroll" tag, it stores the item and its banner, sets enable and
 * claims the gesture. onTouchEvent then forwards every event to the banner, records the start
 * point and runs process on each move and on up/cancel. Once process has switched pages it clears
 * enable, so later events in that gesture are ignored. A gesture that ends with enable still set
 * is replayed to the banner as a tap.
 */
package com.priretec.funverse.view

import android.content.Context
import android.util.Log
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration

import androidx.recyclerview.widget.RecyclerView

import com.xmxyxl.funverse.R
import com.zhpan.bannerview.BannerViewPager

/**
 * banner图的垂直滑动处理
 */
@Suppress("FINITE_BOUNDS_VIOLATION_IN_JAVA")
class VerticalScrollBannerTouchListener(val context: Context) : RecyclerView.OnItemTouchListener {
    //是否启用垂直滑动
    var enable = false

    //x轴起始坐标
    var startX = 0f
    /**
     * Start point of the gesture, stored on ACTION_DOWN and reset to 0 after up/cancel.
     */
    var startY = 0f

    //滑动临界值
    val mTouchSlop = ViewConfiguration.get(context).scaledTouchSlop.toFloat()
    /**
     * Time of the last goNext call that passed the 600 ms check; it is stored before the size
     * check, so even a one-page banner restarts the wait.
     */
    var processTime = 0L
    /**
     * Only gates log; the setter is private to this class.
     */
    var debug: Boolean = false
        private set
    /**
     * Banner inside the tagged item under the last ACTION_DOWN; null when no tagged item was hit.
     */
    var targetView: BannerViewPager<*>? = null
    /**
     * Item view holding the banner; its left/top are used to shift the replayed tap into banner
     * coordinates.
     */
    var vRoot: View? = null

    //手动调用这个方法切换banner
    //next为true时进入下一个banner  false上一个
    fun goNext(next: Boolean): Boolean {
        //两次翻页至少间隔600ms
        if (System.currentTimeMillis() - processTime < 600L) {
            return false
        }
        processTime = System.currentTimeMillis()
        // A missing banner or missing data counts as one page, so nothing is switched.
        val size = targetView?.data?.size ?: 1
        //数量不超过1不用翻页
        if (size <= 1) {
            return false
        }
        // Paging wraps: with size 3, next from 2 goes to 0, and previous from 0 goes to 2.
        val curr = (targetView?.currentItem ?: 0)
        if (next) {
            targetView?.setCurrentItem(if ((curr + 1) < size) (curr + 1) else 0)
        } else {
            targetView?.setCurrentItem(if ((curr - 1) < 0) (size - 1) else (curr - 1))
        }
        return true
    }

    fun log(msg: String, vararg args: Any) {
        if (debug) {
            Log.d("@@", String.format(msg, args))
        }
    }

    /**
     * 处理滑动事件
     */
    fun process(rv: RecyclerView, e: MotionEvent) {
        if (!enable) return
        val endX = e.x
        val endY = e.y
        //向上滑动，结束坐标Y轴应该小于起始Y轴坐标
        //这里计算时去掉了部分滑动偏移量为0的值，仅保留有明显上下滑动的值，异常操作会造成计算失败
        val disY = touchSlopValue(startY - endY)
        val disX = touchSlopValue(startX - endX)
        // Example with a slop of 8: start (100,200), now (110,150) gives |50| > |10| and disY =
        // 50, so goNext(true).
        if (Math.abs(endY - startY) > Math.abs(endX - startX)) { //纵向滑动
            if (disY == 0f) {
                return
            }
            goNext(disY > 0f)
            enable = false
        } else if (disY != 0f && disX != 0f) { //双向有滑动
            goNext(disY > 0f)
            enable = false
        } else if (disX == 0f) {
            //横向不了
        } else if (disY == 0f && Math.abs(disX) >= 6 * mTouchSlop) { //横向够大了
            goNext(disX < 0f)
            enable = false
        }
    }

    override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
        when (e.action) {
            // Only ACTION_DOWN decides whether to take the gesture; the rest of a claimed gesture
            // goes to onTouchEvent.
            MotionEvent.ACTION_DOWN -> {}
            else -> {
                return false
            }
        }
        var view = rv.findChildViewUnder(e.x, e.y) //ViewHolder的整个itemview
        if (view?.tag == "disable_vertical_scroll") {
            log("@@view.tag=${view?.tag}")
            vRoot = view
            targetView = view?.findViewById(R.id.banner)
            // Sets the disallow-intercept flag on the banner and, through it, on its ancestors.
            targetView?.requestDisallowInterceptTouchEvent(true)
            enable = true
            return true
        } else {
            log("@@view.tag=none")
        }
        // Any other item leaves the gesture to the list and drops the previous banner.
        enable = false
        targetView = null
        return false
    }

    override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {}

    override fun onTouchEvent(rv: RecyclerView, e: MotionEvent) {
        log("@@e.action=${e.action} e.x=${e.x}, e.y=${e.y}")
        // Each event reaches the banner unchanged, before the swipe is judged.
        targetView?.dispatchTouchEvent(e)
        when (e.action) {
            MotionEvent.ACTION_DOWN -> {
                startX = e.x
                startY = e.y
                return
            }
            MotionEvent.ACTION_MOVE -> {
                process(rv, e)
                return
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {}
            else -> {
                return
            }
        }
        // Judges the swipe once more using the final position.
        process(rv, e)
        startX = 0f
        startY = 0f
        // enable still set means no page switch happened in this gesture. A DOWN/UP pair is sent
        // so the banner sees a tap, shifted by the item's and banner's left/top plus the
        // RecyclerView's scale values (for example -17 with a banner at left 16 and scale 1).
        if (enable) { //是否触发过
            val e2 = MotionEvent.obtain(e)
            var xx = rv.scaleX + (vRoot?.left ?: 0) + (targetView?.left ?: 0)
            var yy = rv.scaleY + (vRoot?.top ?: 0) + (targetView?.top ?: 0)
            e2.offsetLocation(-xx, -yy)
            log("@@e.action2=${e2.action} e.x=${e2.x}, e.y=${e2.y}")
            e2.action = MotionEvent.ACTION_DOWN
            targetView?.dispatchTouchEvent(e2)
            e2.action = MotionEvent.ACTION_UP
            targetView?.dispatchTouchEvent(e2)
            e2.recycle()
        }
        // Clears state so the next gesture starts fresh.
        enable = false
        targetView = null
    }

    //滑动偏差如果太小就不算了
    fun touchSlopValue(v: Float): Float {
        // With a slop of 8, any value from -8 to 8 becomes 0, while 9 is kept.
        return if (v in (-mTouchSlop)..mTouchSlop) {
            0f
        } else {
            v
        }
    }
}
