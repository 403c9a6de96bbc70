/*
 * Lets an AppBarLayout give up a touch gesture that turns mostly horizontal, so a horizontally
 * scrolling child can take it. The start point is taken on ACTION_DOWN. Once a move is judged
 * horizontal, the flag keeps every later move of that gesture uncaught until UP or CANCEL resets
 * it.
 */
package com.priretec.funverse.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ViewConfiguration
import com.google.android.material.appbar.AppBarLayout
import kotlin.math.abs

class CustomAppBarLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : AppBarLayout(context, attrs) {

    private var startX = 0f
    private var startY = 0f
    private var mTouchSlop: Int = 0
    private var mIsVpDrag = false

    init {
        val configuration = ViewConfiguration.get(context)
        // This is the distance, in pixels for this display, a finger may move before the motion
        // counts as a scroll.
        mTouchSlop = configuration.scaledTouchSlop // 获取TouchSlop值
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        when (ev.action) {
            MotionEvent.ACTION_DOWN -> {
                startY = ev.y
                startX = ev.x
                mIsVpDrag = false
            }
            MotionEvent.ACTION_MOVE -> {
                if (mIsVpDrag) return false
                val endY = ev.y
                val endX = ev.x
                val disX = abs(endX - startX)
                val disY = abs(endY - startY)
                // For example, dx 30 with dy 10 hands the gesture to the child once dx passes the touch slop.
                if (disX > mTouchSlop && disX > disY) {
                    mIsVpDrag = true
                    return false
                }
            }
            MotionEvent.ACTION_CANCEL -> {
                mIsVpDrag = false
            }
            MotionEvent.ACTION_UP -> {
                mIsVpDrag = false
            }
        }
        // Vertical or short moves fall through to the default AppBarLayout handling.
        return super.onInterceptTouchEvent(ev)
    }
}
