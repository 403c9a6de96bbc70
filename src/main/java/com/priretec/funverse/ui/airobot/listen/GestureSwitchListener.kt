/*
 * Turns horizontal flings into left or right swipe callbacks. The owner must pass each touch event
 * to onTouchEvent, which feeds the internal GestureDetector, and that detector then calls back
 * onFling here.
 */
package com.priretec.funverse.ui.airobot.listen

import android.content.Context
import android.view.GestureDetector
import android.view.MotionEvent
import kotlin.math.abs

class GestureSwitchListener(
    context: Context,
    private val onSwipeLeft: () -> Unit,
    private val onSwipeRight: () -> Unit
) : GestureDetector.SimpleOnGestureListener() {
    private val swipeThreshold = 100
    private val swipeVelocityThreshold = 100
    private val gestureDetector = GestureDetector(context, this)

    override fun onFling(e1: MotionEvent?, e2: MotionEvent, velocityX: Float, velocityY: Float): Boolean {
        if (e1 == null) return false
        
        val diffX = e2.x - e1.x
        val diffY = e2.y - e1.y

        // 判断是否为水平滑动
        if (abs(diffX) > abs(diffY)) {
            // Distance must exceed 100 pixels and speed must exceed 100 pixels per second, so a
            // fast 80-pixel fling is ignored.
            if (abs(diffX) > swipeThreshold && abs(velocityX) > swipeVelocityThreshold) {
                if (diffX > 0) {
                    onSwipeRight()
                } else {
                    onSwipeLeft()
                }
                return true
            }
        }
        return false
    }

    fun onTouchEvent(event: MotionEvent): Boolean {
        return gestureDetector.onTouchEvent(event)
    }
}
