/*
 * Draws a rounded rectangle filled with one color and outlined by a left-to-right gradient stroke.
 * onBoundsChange insets the shared stroke rectangle by half the stroke width and rebuilds the
 * gradient for the new horizontal span. draw then paints fill and stroke on that same rectangle
 * with a clamped corner radius, and alpha and color filter apply to both paints.
 */
package com.priretec.funverse.ui.device

import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.Shader
import android.graphics.drawable.Drawable

/**
 * 渐变描边圆角背景
 *
 * 圆角矩形内部填充 [fillColor]，边框为从左到右的 [strokeColors] 线性渐变。
 *
 * @param fillColor 填充色
 * @param strokeColors 描边渐变色（至少两个颜色；只给一个时为纯色描边）
 * @param strokeWidth 描边宽度（px）
 * @param radius 圆角半径（px）
 */
class GradientStrokeDrawable(
    private val fillColor: Int,
    private val strokeColors: IntArray,
    private val strokeWidth: Float,
    private val radius: Float
) : Drawable() {

    private val fillPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.FILL
        color = fillColor
    }

    private val strokePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeWidth = this@GradientStrokeDrawable.strokeWidth
        // With one color the paint's solid color is used; with two or more, the shader set in
        // onBoundsChange takes over; with none, draw skips the stroke.
        if (strokeColors.size == 1) {
            color = strokeColors[0]
        }
    }

    // 描边画在线宽中线上，所以矩形向内收半个线宽，整条描边都落在边界内
    private val strokeRect = RectF()

    override fun onBoundsChange(bounds: Rect) {
        super.onBoundsChange(bounds)
        // Example: stroke width 4 in bounds 0..100 gives a rect of 2..98, so the 4-px stroke
        // centred on it covers exactly 0..100.
        val half = strokeWidth / 2f
        strokeRect.set(bounds.left + half, bounds.top + half, bounds.right - half, bounds.bottom - half)
        if (strokeColors.size >= 2) {
            strokePaint.shader = LinearGradient(
                bounds.left.toFloat(), 0f, bounds.right.toFloat(), 0f,
                strokeColors, null, Shader.TileMode.CLAMP
            )
        }
    }

    override fun draw(canvas: Canvas) {
        // Before the first bounds change, or when the stroke is wider than the bounds, the rect is
        // empty and nothing is drawn.
        if (strokeRect.isEmpty) return
        // 圆角不超过高度（宽度）的一半
        val r = minOf(radius, strokeRect.height() / 2f, strokeRect.width() / 2f)
        // The fill uses the inset rect too, so its edge lies under the stroke's centre line.
        canvas.drawRoundRect(strokeRect, r, r, fillPaint)
        if (strokeWidth > 0f && strokeColors.isNotEmpty()) {
            canvas.drawRoundRect(strokeRect, r, r, strokePaint)
        }
    }

    override fun setAlpha(alpha: Int) {
        fillPaint.alpha = alpha
        strokePaint.alpha = alpha
        invalidateSelf()
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        fillPaint.colorFilter = colorFilter
        strokePaint.colorFilter = colorFilter
        invalidateSelf()
    }

    @Deprecated("Deprecated in Java")
    override fun getOpacity(): Int = PixelFormat.TRANSLUCENT
}
