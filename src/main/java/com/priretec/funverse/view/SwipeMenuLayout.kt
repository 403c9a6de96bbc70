/*
 * Lets a horizontal swipe reveal a menu that sits to the right of the content. The layout scrolls
 * its own content left and right, with scrollX kept between 0 (closed) and the menu width (fully
 * open). onFinishInflate takes the first child as the content and the second as the menu,
 * onMeasure records the menu's width, and onLayout places the menu just past the right edge. A
 * horizontal drag is claimed in onInterceptTouchEvent or onTouchEvent, moves the view while the
 * finger moves, and on release snaps open or shut through a Scroller that computeScroll steps
 * frame by frame.
 */
package com.priretec.funverse.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.FrameLayout
import android.widget.Scroller
import kotlin.math.abs

/**
 * 滑动删除布局
 */
class SwipeMenuLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Animates the snap. smoothScrollTo starts it, and computeScroll reads its position on each
     * frame.
     */
    private var mScroller: Scroller = Scroller(context)
    private val mTouchSlop: Int = ViewConfiguration.get(context).scaledTouchSlop
    private var mLastX = 0f
    private var mLastY = 0f

    /**
     * Becomes true once a drag passes the touch slop more horizontally than vertically. It is
     * reset on down and on release.
     */
    private var isSwipeing = false

    private var mContentView: View? = null
    private var mMenuView: View? = null
    private var mMenuWidth = 0

    override fun onFinishInflate() {
        super.onFinishInflate()
        if (childCount > 0) {
            mContentView = getChildAt(0)
        }
        if (childCount > 1) {
            mMenuView = getChildAt(1)
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // Read after the children are measured. It is both the scroll limit and twice the snap
        // threshold.
        mMenuWidth = mMenuView?.measuredWidth ?: 0
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        // The menu sits just past the right edge and is revealed by scrolling
        mMenuView?.layout(
            measuredWidth,
            0,
            measuredWidth + mMenuWidth,
            measuredHeight
        )
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        when (ev.action) {
            MotionEvent.ACTION_DOWN -> {
                mLastX = ev.x
                mLastY = ev.y
                isSwipeing = false
                // Menu is open and the content part was touched: let onTouchEvent close it
                if (scrollX > 0 && ev.x < width - scrollX) {
                     // Claiming the down sends the rest of the gesture to onTouchEvent. For
                     // example, with width 1000 and scrollX 200, any x below 800 is on the visible
                     // content.
                     return true 
                }
            }
            MotionEvent.ACTION_MOVE -> {
                val dx = ev.x - mLastX
                val dy = ev.y - mLastY

                // Determine if it's a horizontal scroll
                if (abs(dx) > mTouchSlop && abs(dx) > abs(dy)) {
                    isSwipeing = true
                    // Keeps a scrolling parent from taking over the gesture once it is known to be
                    // horizontal.
                    parent.requestDisallowInterceptTouchEvent(true)
                    return true
                }
            }
        }
        return super.onInterceptTouchEvent(ev)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                mLastX = event.x
                mLastY = event.y
                // Returning true keeps the following move and up events coming to this view.
                return true
            }
            MotionEvent.ACTION_MOVE -> {
                 val dx = event.x - mLastX
                 val dy = event.y - mLastY
                 
                 // If onInterceptTouchEvent already claimed the drag, this is skipped. Otherwise
                 // the drag is detected here for touches that reach this view directly.
                 if (!isSwipeing) {
                     if (abs(dx) > mTouchSlop && abs(dx) > abs(dy)) {
                         isSwipeing = true
                         // Request parent not to intercept touch events (prevent RecyclerView scrolling)
                         parent.requestDisallowInterceptTouchEvent(true)
                     }
                 }

                 if (isSwipeing) {
                     // Moving the finger left (dx < 0) scrolls towards the menu
                     scrollBy(-dx.toInt(), 0)
                     
                     // Constrain scrollX
                     if (scrollX < 0) {
                         scrollTo(0, 0)
                     }
                     if (scrollX > mMenuWidth) {
                         scrollTo(mMenuWidth, 0)
                     }
                     
                     // Only x is re-based, so dy keeps being measured from the down point.
                     mLastX = event.x
                     return true
                 }
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                if (isSwipeing) {
                    // Snap to open or close
                    if (scrollX > mMenuWidth / 2) {
                        smoothScrollTo(mMenuWidth)
                    } else {
                        smoothScrollTo(0)
                    }
                    isSwipeing = false
                    // Lets the parent intercept again for later gestures.
                    parent.requestDisallowInterceptTouchEvent(false)
                    return true
                } else {
                    // If menu is open and the content part was touched, close it.
                     if (scrollX > 0 && event.x < width - scrollX) {
                         smoothScrollTo(0)
                         return true
                     }
                }
            }
        }
        return super.onTouchEvent(event)
    }
    
    private fun smoothScrollTo(destX: Int) {
        // startScroll takes a distance rather than a target, so the offset from the current
        // scrollX is passed. The animation runs for 300 ms.
        val dx = destX - scrollX
        mScroller.startScroll(scrollX, 0, dx, 0, 300)
        // The redraw calls computeScroll, which starts the animation loop.
        invalidate()
    }

    override fun computeScroll() {
        if (mScroller.computeScrollOffset()) {
            scrollTo(mScroller.currX, mScroller.currY)
            // Asks for another frame until the Scroller reports it is finished.
            postInvalidate()
        }
    }
    
    /**
     * Animates the menu closed from outside this view.
     */
    fun closeMenu() {
        smoothScrollTo(0)
    }
}
