/*
 * Is a RecyclerView that decides on every touch whether its parent may intercept.
 * dispatchTouchEvent first asks the parent not to intercept, and stores the start point on DOWN.
 * On MOVE it measures the distance from that point. A mostly horizontal drag releases the parent
 * only when the item under the finger can no longer scroll that way, as checked by
 * canScrollHorizon. Otherwise a downward pull while the list is at its top releases it. The event
 * is then dispatched as usual.
 */
package com.priretec.funverse.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.HorizontalScrollView

import androidx.recyclerview.widget.RecyclerView

import com.xmxyxl.funverse.R
import com.zhpan.bannerview.BannerViewPager

/**
 * 解决ViewPager2与RecyclerView的滑动冲突
 */
class ViewPager2RecyclerView : RecyclerView {

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    )

    /**
     * Horizontal hand-off needs more than 3 slops of travel and more than 5 times the vertical
     * distance.
     */
    private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop
    private val scrollHX2 = touchSlop * 3
    private val scrollHRatio = 5

    private var startX = 0
    private var startY = 0

    /**
     * Reports whether any of the banner, the two inner lists or a visible horizontal scroll area
     * in the item can scroll toward dir (positive means right). A null view finds none of them, so
     * the result is false.
     */
    private fun canScrollHorizon(view: View?, dir: Int = 1): Boolean {
        //横向banner
        var banner: BannerViewPager<*>? = view?.findViewById(R.id.banner)
        if (banner != null && banner.canScrollHorizontally(dir)) {
            return true
        }
        //KingKong列表
        var rvKingKong: RecyclerView? = view?.findViewById(R.id.rvKingKong)
        if (rvKingKong != null && rvKingKong.canScrollHorizontally(dir)) {
            return true
        }
        //单行多图列表
        var rvSingleShowcase: RecyclerView? = view?.findViewById(R.id.rvSingleShowcase)
        if (rvSingleShowcase != null && rvSingleShowcase.canScrollHorizontally(dir)) {
            return true
        }
        //横向展示区
        var cl: View? = view?.findViewById(R.id.horizonShowCase)
        var hsv: HorizontalScrollView? = cl?.findViewById(R.id.hsvShowCase)
        // The scroll view only counts while its container is visible.
        if (cl != null && cl.visibility == View.VISIBLE && hsv?.canScrollHorizontally(dir) == true) {
            return true
        }
        return false
    }

    override fun dispatchTouchEvent(e: MotionEvent): Boolean {
        //请求父父布局不拦截
        parent.requestDisallowInterceptTouchEvent(true)
        when (e.action) {
            MotionEvent.ACTION_DOWN -> {
                startX = e.x.toInt()
                startY = e.y.toInt()
            }
            MotionEvent.ACTION_MOVE -> {
                val vw = findChildViewUnder(e.x, e.y) //ViewHolder的整个itemview
                val currentX = e.x.toInt()
                val currentY = e.y.toInt()
                val dY = currentY - startY
                val disX = Math.abs((currentX - startX))
                val disY = Math.abs((currentY - startY))
                // false means the list is already at its top.
                val canScrollV = canScrollVertically(-1) //recyclerView是否还能向顶部滚动
                /*
                 * 横向幅度足够时：当前item不能再横滑，交给父布局处理
                 * 否则：recyclerView已在顶部且继续向下拉超过阈值，交给父布局处理
                 */
                if ((disX > disY * scrollHRatio) && disX > scrollHX2) { //触发条件  disY*5 和 touchSlop*3
                    //当前item已经滑到边缘 不能滑了交给父布局处理，否则我自己处理
                    if (!canScrollHorizon(vw, dir = startX - currentX)) {
                        parent.requestDisallowInterceptTouchEvent(false)
                    }
                } else {
                    // dY is signed, so only a downward pull counts; with a slop of 8 a 30 px pull
                    // at the top exceeds 24.
                    if (!canScrollV && (dY > touchSlop * 3)) {
                        parent.requestDisallowInterceptTouchEvent(false)
                    }
                }
            }
        }
        return super.dispatchTouchEvent(e)
    }
}
