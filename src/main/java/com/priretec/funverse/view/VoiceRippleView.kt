/*
 * Shows live voice level as 15 bars plus rings that grow and fade around the center.
 * updateAmplitude shifts the bar history, adds a ring when the level is above 0.05 and more than
 * 300 ms have passed since the last ring, then requests a frame. Each onDraw grows every ring by 6
 * px and fades it by 0.015, drops finished rings, and keeps requesting frames while any remain.
 * onSizeChanged sets the center and the largest ring radius, and stopAnimating clears everything.
 */
package com.priretec.funverse.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View

import java.util.concurrent.CopyOnWriteArrayList

class VoiceRippleView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private val barPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val ripplePaint = Paint(Paint.ANTI_ALIAS_FLAG)

    private val barWidth = 20f
    private val barGap = 8f
    private var centerX = 0f
    private var centerY = 0f

    /**
     * Index 0 holds the newest level; older values move toward higher indices.
     */
    private var amplitudes = FloatArray(15)

    private val themeColor = Color.parseColor("#00DC98")

    private val ripples = CopyOnWriteArrayList<Ripple>()
    private var maxRadius = 0f
    private var lastRippleTime = 0L

    init {
        barPaint.color = themeColor
        barPaint.style = Paint.Style.FILL
        barPaint.strokeCap = Paint.Cap.ROUND

        ripplePaint.style = Paint.Style.STROKE
        ripplePaint.strokeWidth = 6f
        ripplePaint.color = themeColor
    }

    // 柱状条总宽度的一半
    private val innerRadius: Float
        get() {
            // 15 * (20 + 8) - 8 = 412, so the result is 206.
            val totalWidth = amplitudes.size * (barWidth + barGap) - barGap
            return totalWidth / 2f
        }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        // ripple 动画
        val toRemove = mutableListOf<Ripple>()
        for (r in ripples) {
            // Starting at alpha 0.8, a ring lasts at most 54 frames, or fewer if its radius passes
            // maxRadius first.
            r.radius += 6f
            r.alpha -= 0.015f
            if (r.alpha <= 0f || r.radius > maxRadius) toRemove.add(r)
            else {
                ripplePaint.alpha = (r.alpha * 255).toInt()
                canvas.drawCircle(centerX, centerY, r.radius, ripplePaint)
            }
        }
        // Finished rings are collected and removed after the loop.
        ripples.removeAll(toRemove)

        // bars
        val startX = centerX - innerRadius
        // 412 px of bars gives (206 + 20) * 2 = 452.
        val maxBar = (innerRadius + 20f) * 2f

        for (i in amplitudes.indices) {
            val amp = amplitudes[i]
            // Silent bars keep a 10 px height; in a 200 px view, amp 0.5 gives 80 px.
            val h = (amp * height * 0.8f).coerceIn(10f, maxBar)

            val left = startX + i * (barWidth + barGap)
            val top = centerY - h / 2f
            val right = left + barWidth
            val bottom = centerY + h / 2f

            canvas.drawRoundRect(
                left, top, right, bottom,
                barWidth / 2, barWidth / 2, barPaint
            )
        }

        // Keeps redrawing while rings are still fading.
        if (ripples.isNotEmpty()) postInvalidateOnAnimation()
    }

    fun updateAmplitude(amp: Float) {
        // Iterating from the end lets each slot copy its left neighbor's old value before that
        // value is overwritten.
        for (i in amplitudes.size - 1 downTo 0) {
            amplitudes[i] = if (i == 0) amp else amplitudes[i - 1]
        }

        val now = System.currentTimeMillis()
        if (amp > 0.05f && now - lastRippleTime > 300) {
            // New rings start 20 px outside the bar row; if that already exceeds maxRadius, the
            // ring is dropped on its first frame.
            val startRadius = innerRadius + 20f
            ripples.add(Ripple(radius = startRadius, alpha = 0.8f))
            lastRippleTime = now
        }

        postInvalidateOnAnimation()
    }

    fun stopAnimating() {
        // With no rings left, onDraw stops requesting frames.
        ripples.clear()
        amplitudes.fill(0f)
        invalidate()
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        centerX = w / 2f
        centerY = h / 2f
        // Rings stop at half of the smaller side.
        maxRadius = minOf(w, h) / 2f
    }

    class Ripple(var radius: Float, var alpha: Float)
}
