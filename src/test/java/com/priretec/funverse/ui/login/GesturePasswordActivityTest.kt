/*
 * Tests setting a gesture password on GesturePasswordActivity, opened by its route. draw turns dot
 * numbers into touch points on the pattern lock view and sends one down, the moves and one up, so
 * each call is one finished drawing. The activity keeps the first valid drawing and compares the
 * second with it. Results are read from the tip text, the latest toast,
 * DataStoreManager.gesturePassword and whether the activity finishes.
 */
package com.priretec.funverse.ui.login

import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import com.priretec.funverse.StandIns
import com.priretec.funverse.ext.navigation
import com.priretec.funverse.manager.DataStoreManager
import com.priretec.funverse.startedScreen
import com.xmxyxl.funverse.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import java.util.concurrent.TimeUnit

/** Set a gesture password by drawing it twice. */
@RunWith(RobolectricTestRunner::class)
class GesturePasswordActivityTest {
    @get:Rule
    val standIns = StandIns()

    private fun openGesture(): GesturePasswordActivity {
        "/app/GesturePasswordActivity".navigation()
        return startedScreen(GesturePasswordActivity::class.java)
    }

    /**
     * Draws through the grid dots [dots] (0..8, row by row) with one finger; [beforeLast] runs
     * while the finger is down, before it reaches the last dot.
     */
    private fun GesturePasswordActivity.draw(vararg dots: Int, beforeLast: () -> Unit = {}) {
        val view = findViewById<View>(R.id.patternLockView)
        // Touch points are computed from the view size, so the view must already be laid out.
        assertTrue(view.width > 0)
        // The dots sit on a square of side size centered in the view, at a quarter, a half and
        // three quarters of its side.
        val size = minOf(view.width, view.height).toFloat()
        // For a 400 by 600 view, size is 400 and the vertical offset is 100. Dot 4 (dot % 3 = 1,
        // dot / 3 = 1) then lands at x = 0 + 100 × 2 = 200 and y = 100 + 100 × 2 = 300, the
        // center.
        fun at(dot: Int) = floatArrayOf(
            (view.width - size) / 2 + size * 0.25f * (dot % 3 + 1),
            (view.height - size) / 2 + size * 0.25f * (dot / 3 + 1)
        )
        // Every event reuses one down time, which ties the down, the moves and the up into a
        // single gesture.
        val t = SystemClock.uptimeMillis()
        fun send(action: Int, xy: FloatArray) =
            view.dispatchTouchEvent(MotionEvent.obtain(t, t, action, xy[0], xy[1], 0))
        send(MotionEvent.ACTION_DOWN, at(dots.first()))
        // The first dot is the down point and the last dot is sent separately, so only the middle
        // dots become moves; with two dots there are none.
        dots.drop(1).dropLast(1).forEach { send(MotionEvent.ACTION_MOVE, at(it)) }
        beforeLast()
        send(MotionEvent.ACTION_MOVE, at(dots.last()))
        send(MotionEvent.ACTION_UP, at(dots.last()))
    }

    @Test
    fun drawingTheSamePatternTwiceStoresIt() {
        val gesture = openGesture()
        gesture.draw(0, 3, 6, 7)
        assertEquals("请再次绘制以确认", gesture.findViewById<android.widget.TextView>(R.id.tipText).text.toString())
        gesture.draw(0, 3, 6, 7)
        assertEquals("手势密码设置成功", ShadowToast.getTextOfLatestToast())
        // The stored password is the dot numbers in drawing order, joined by commas.
        assertEquals("0,3,6,7", DataStoreManager.gesturePassword)
        assertTrue(gesture.isFinishing)
    }

    @Test
    fun fewerThanFourDotsOrAnotherSecondDrawingIsRefused() {
        val gesture = openGesture()
        gesture.draw(0, 1, 2)
        assertEquals("至少连接4个点", ShadowToast.getTextOfLatestToast())
        gesture.draw(0, 3, 6, 7)
        // The confirmation differs from the first drawing, so it is refused with a toast and the
        // page stays open.
        gesture.draw(0, 1, 2, 5)
        assertEquals("两次绘制不一致，请重新绘制", ShadowToast.getTextOfLatestToast())
        assertEquals("", DataStoreManager.gesturePassword)
        assertFalse(gesture.isFinishing)
    }

    @Test
    fun aPatternStartedWhileTheErrorShowsIsNotWipedByItsReset() {
        val gesture = openGesture()
        gesture.draw(0, 1, 2)
        assertEquals("至少连接4个点", ShadowToast.getTextOfLatestToast())
        // The next drawing starts at once; the error's one-second reset falls in the middle of it.
        gesture.draw(0, 3, 6, 7) { ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS) }
        assertEquals("请再次绘制以确认", gesture.findViewById<android.widget.TextView>(R.id.tipText).text.toString())
    }
}
