/*
 * Draws expanding, fading circles centred in the view as feedback to shake events. onShake adds a
 * ring to a shared list, throttled by time and intensity, and requests an animation frame. Each
 * onDraw advances, draws or drops every ring, and keeps requesting frames while any remain.
 * stopAnimating empties the list.
 */
package com.priretec.funverse.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View

import java.util.concurrent.CopyOnWriteArrayList

/**
 * 摇一摇强化反馈：波纹背景
 */
class ShakeRippleView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private val themeColor = Color.parseColor("#FFE500")

    private val ripplePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeWidth = 6f
        color = themeColor
    }

    private val ripples = CopyOnWriteArrayList<Ripple>()

    // ⚡️ 初始大小
    var startRadius = 100f

    private var centerX = 0f
    private var centerY = 0f
    private var maxRadius = 0f

    class Ripple(var radius: Float, var alpha: Float)

    private var lastRippleTime = 0L

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        centerX = w / 2f
        centerY = h / 2f
        maxRadius = minOf(w, h) / 2f
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        // The copy-on-write list's iterator walks a snapshot, so removing a ring inside the loop
        // is allowed.
        val iterator = ripples.iterator()
        while (iterator.hasNext()) {
            val r = iterator.next()
            // 每一帧扩散移动 8px
            r.radius += 8f
            // Starting from 0.8 alpha, a ring lives about 40 frames and grows from 100 to about
            // 420px, unless maxRadius, half the shorter side, cuts it off earlier.
            r.alpha -= 0.02f

            if (r.alpha <= 0 || r.radius > maxRadius) {
                ripples.remove(r)
            } else {
                ripplePaint.alpha = (r.alpha * 255).toInt()
                canvas.drawCircle(centerX, centerY, r.radius, ripplePaint)
            }
        }

        if (ripples.isNotEmpty()) {
            postInvalidateOnAnimation()
        }
    }

    fun onShake(intensity: Float) {
        val now = System.currentTimeMillis()

        // A ring is added only when intensity exceeds 0.1 and more than 200 ms have passed since
        // the last one. A redraw is requested either way.
        if (intensity > 0.1f && (now - lastRippleTime > 200)) {
            ripples.add(Ripple(startRadius, 0.8f))
            lastRippleTime = now
        }
        postInvalidateOnAnimation()
    }

    fun stopAnimating() {
        ripples.clear()
        invalidate()
    }
}
