/*
 * Draws a vertical meter: a "Max" label at the top, then maxLevel rounded bars stacked downward,
 * then a "Min" label. Bars fill from the bottom up: the lowest currentLevel bars get the active
 * color and the rest get the dim color. onMeasure builds its desired height from the same
 * dimensions and gaps that onDraw uses. Setting either level property triggers a redraw.
 */
package com.priretec.funverse.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View

import com.scwang.smart.refresh.layout.util.SmartUtil

class IntensityLevelView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val textPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.parseColor("#80FFFFFF")
        textSize = SmartUtil.dp2px(12f).toFloat()
        textAlign = Paint.Align.CENTER
    }

    private val activeColor = Color.parseColor("#FFE500")
    private val inactiveColor = Color.parseColor("#33FFFFFF")

    private val barHeight = SmartUtil.dp2px(4f).toFloat()
    private val barSpacing = SmartUtil.dp2px(4f).toFloat()
    private val barWidth = SmartUtil.dp2px(16f).toFloat()

    private val rect = RectF()

    /**
     * Number of bars drawn. The setter only invalidates, and currentLevel is clamped against
     * whatever maxLevel is at the moment currentLevel is set.
     */
    var maxLevel: Int = 30
        set(value) {
            field = value
            invalidate()
        }

    var currentLevel: Int = 10
        set(value) {
            // Out-of-range values are clamped. For example, 45 with maxLevel 30 becomes 30, and -3
            // becomes 0, which leaves every bar inactive.
            field = value.coerceIn(0, maxLevel)
            invalidate()
        }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        val centerX = width / 2f
        // Line height from the font metrics. Using it as the first baseline puts the Max text's
        // baseline one line height below the top padding.
        val textTopBottom = textPaint.descent() - textPaint.ascent()

        // 1. 绘制 "Max" 文本
        canvas.drawText("Max", centerX, paddingTop + textTopBottom, textPaint)

        // 2. 绘制进度条
        val barsStartTop = paddingTop + textTopBottom + SmartUtil.dp2px(8f)
        // With the default 30 levels, 4dp bars and 4dp gaps, the height is 8dp × 30 − 4dp = 236dp,
        // because there is no gap after the last bar.
        val totalBarsHeight = (barHeight + barSpacing) * maxLevel - barSpacing

        for (i in 0 until maxLevel) {
            // Row i counts from the top, so i=0 is level maxLevel. With currentLevel 10 and
            // maxLevel 30, rows 20..29 (levels 10..1) are active.
            val level = maxLevel - i // Level 从 maxLevel 递减到 1
            val barTop = barsStartTop + i * (barHeight + barSpacing)
            val barBottom = barTop + barHeight

            rect.set(
                centerX - barWidth / 2f,
                barTop,
                centerX + barWidth / 2f,
                barBottom
            )

            paint.color = if (level <= currentLevel) activeColor else inactiveColor
            // A corner radius of half the bar height gives fully rounded ends.
            canvas.drawRoundRect(rect, barHeight / 2f, barHeight / 2f, paint)
        }

        // 3. 绘制 "Min" 文本
        val minTextY = barsStartTop + totalBarsHeight + SmartUtil.dp2px(8f) - textPaint.ascent()
        // ascent is negative, so subtracting it puts the top of the Min text 8dp below the last
        // bar.
        canvas.drawText("Min", centerX, minTextY, textPaint)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val desiredWidth = SmartUtil.dp2px(30f)
        // Mirrors onDraw's vertical layout: text, 8dp, bars, text, 8dp.
        val textHeight = textPaint.descent() - textPaint.ascent()
        // Max文本 + 间距 + 进度条总高 + 间距 + Min文本
        val desiredHeight =
            textHeight + SmartUtil.dp2px(8f) + (barHeight + barSpacing) * maxLevel - barSpacing + textHeight + SmartUtil.dp2px(
                8f
            )

        // resolveSize uses the spec size under EXACTLY, caps the desired size under AT_MOST, and
        // otherwise uses the desired size.
        val finalWidth = View.resolveSize(desiredWidth, widthMeasureSpec)
        val finalHeight = View.resolveSize(desiredHeight.toInt(), heightMeasureSpec)
        setMeasuredDimension(finalWidth, finalHeight)
    }
}
