/*
 * Draws a fixed waveform of 30 rounded bars centered in the view, colored by one horizontal
 * gradient across the whole row. Bars up to the progress fraction are opaque and the rest are
 * semi-transparent. setProgress clamps the value and redraws. Bar heights come from a fixed
 * arithmetic pattern, not from audio data.
 */
package com.priretec.funverse.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Shader
import android.util.AttributeSet
import android.view.View

class VoicePlaybackBarView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)

    /**
     * Sizes are raw pixels.
     */
    private val barCount = 30
    private val barWidth = 8f
    private val barGap = 6f
    private val cornerRadius = 4f

    private var progress = 0f

    private val colors = intArrayOf(
        Color.parseColor("#A080FF"),
        Color.parseColor("#FF80C0"),
        Color.parseColor("#FFD080"),
        Color.parseColor("#FFFF80")
    )

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        val centerY = height / 2f
        // 30 * (8 + 6) - 6 = 414 px.
        val totalWidth = barCount * (barWidth + barGap) - barGap
        val startX = (width - totalWidth) / 2f

        // With null positions, the four colors are spread evenly from the first bar's left edge to
        // the last bar's right edge.
        val gradient = LinearGradient(
            startX, 0f,
            startX + totalWidth, 0f,
            colors,
            null,
            Shader.TileMode.CLAMP
        )
        paint.shader = gradient
        paint.style = Paint.Style.FILL

        for (i in 0 until barCount) {
            // For i = 3: 111 % 100 = 11, so amp is 0.11 and norm is 0.377; in a 100 px view the
            // bar is 30.16 px tall. Heights range from 30% to 99.3% of 80% of the height.
            val amp = ((i * 37) % 100) / 100f
            val norm = 0.3f + amp * 0.7f
            val barHeight = height * 0.8f * norm

            val x = startX + i * (barWidth + barGap)
            val top = centerY - barHeight / 2
            val bottom = centerY + barHeight / 2

            // progress > i / barCount 的部分亮，否则淡
            if (i.toFloat() / barCount > progress) {
                paint.alpha = 100    // 暗色部分
            } else {
                paint.alpha = 255   // 亮色部分
            }

            canvas.drawRoundRect(
                x, top,
                x + barWidth, bottom,
                cornerRadius, cornerRadius,
                paint
            )
        }
    }

    fun setProgress(value: Float) {
        progress = value.coerceIn(0f, 1f)
        invalidate()
    }
}
