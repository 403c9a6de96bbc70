/*
 * Keeps the shape state for one host view: four corner radii in px, a solid or two-colour gradient
 * fill and stroke, the gradient direction and the view size. It turns that state into a fill path,
 * an inset stroke path and two paints. State comes in from XML attributes through init, from the
 * dp setters and from onSizeChanged, and each of these ends in rebuild, which recomputes paths and
 * shaders and invalidates the view. The host's draw must call draw, then clipContent, then draw
 * its own content, then restoreToCount with the returned count, then drawStroke. Until
 * onSizeChanged reports a positive size, draw and drawStroke return at once and clipContent clips
 * nothing.
 */
package com.github.fendavex.system

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.graphics.Shader
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import com.github.fendavex.EasyViewExpose
import com.xmxyxl.funverse.R

/**
 * Easy* 控件共用的形状背景：圆角、纯色或渐变填充、纯色或渐变描边
 *
 * 控件在 draw 里先调 [draw] 画填充，再 [clipContent] 按圆角裁剪自己的内容，最后 [drawStroke]
 * 把描边画在内容上面。属性见 attrs_easy.xml（declare-styleable EasyView），setter 的尺寸单位是 dp。
 */
class EasyViewHelper(private val view: View) : EasyViewSystem, EasyViewExpose {

    /** 四个角的半径（px），顺序：左上、右上、右下、左下 */
    private val radii = FloatArray(4)

    /**
     * ARGB colour. With alpha 0 and no bgGradient, draw skips the fill.
     */
    private var solidColor = Color.TRANSPARENT
    /**
     * ARGB colour. With alpha 0 and no strokeGradient, drawStroke skips the stroke.
     */
    private var strokeColor = Color.TRANSPARENT
    /** 描边宽度（px） */
    private var strokeWidth = 0f
    /**
     * Start and end colours of the fill. When this is non-null it wins over solidColor, and
     * setSolidColor clears it.
     */
    private var bgGradient: IntArray? = null
    private var strokeGradient: IntArray? = null
    /**
     * One of the ORIENTATION_ constants. Any other value falls back to left-to-right in
     * gradientShader.
     */
    private var gradientOrientation = ORIENTATION_LEFT_RIGHT

    /**
     * Size in px from the last onSizeChanged. It is 0 before that, which turns off drawing and
     * gradient shaders.
     */
    private var width = 0
    private var height = 0

    /**
     * The paints and paths are reused by every rebuild, which resets each path before adding the
     * new rounded rect.
     */
    private val fillPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { style = Paint.Style.FILL }
    private val strokePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { style = Paint.Style.STROKE }
    private val fillPath = Path()
    private val strokePath = Path()
    private val rect = RectF()
    /**
     * Scratch array in the eight-value x/y form that addRoundRect expects. fillRadii overwrites
     * and returns it, so each path is added straight after its own fillRadii call.
     */
    private val pathRadii = FloatArray(8)

    /**
     * Each corner falls back to ev_radius, which falls back to 0. A gradient is set only when both
     * its start and end are given, so a lone ev_bg_gradient_start leaves the fill solid.
     * getDimension returns px, the same unit the setters store.
     */
    override fun init(context: Context, attrs: AttributeSet) {
        val a = context.obtainStyledAttributes(attrs, R.styleable.EasyView)
        try {
            val radius = a.getDimension(R.styleable.EasyView_ev_radius, 0f)
            radii[0] = a.getDimension(R.styleable.EasyView_ev_top_left_radius, radius)
            radii[1] = a.getDimension(R.styleable.EasyView_ev_top_right_radius, radius)
            radii[2] = a.getDimension(R.styleable.EasyView_ev_bottom_right_radius, radius)
            radii[3] = a.getDimension(R.styleable.EasyView_ev_bottom_left_radius, radius)
            solidColor = a.getColor(R.styleable.EasyView_ev_solid_color, Color.TRANSPARENT)
            strokeColor = a.getColor(R.styleable.EasyView_ev_stroke_color, Color.TRANSPARENT)
            strokeWidth = a.getDimension(R.styleable.EasyView_ev_stroke_width, 0f)
            gradientOrientation = a.getInt(R.styleable.EasyView_ev_gradient_orientation, ORIENTATION_LEFT_RIGHT)
            if (a.hasValue(R.styleable.EasyView_ev_bg_gradient_start) && a.hasValue(R.styleable.EasyView_ev_bg_gradient_end)) {
                bgGradient = intArrayOf(
                    a.getColor(R.styleable.EasyView_ev_bg_gradient_start, Color.TRANSPARENT),
                    a.getColor(R.styleable.EasyView_ev_bg_gradient_end, Color.TRANSPARENT)
                )
            }
            if (a.hasValue(R.styleable.EasyView_ev_stroke_gradient_start) && a.hasValue(R.styleable.EasyView_ev_stroke_gradient_end)) {
                strokeGradient = intArrayOf(
                    a.getColor(R.styleable.EasyView_ev_stroke_gradient_start, Color.TRANSPARENT),
                    a.getColor(R.styleable.EasyView_ev_stroke_gradient_end, Color.TRANSPARENT)
                )
            }
        } finally {
            // Recycled in finally so the TypedArray is returned even if a read throws.
            a.recycle()
        }
        // The size is usually still 0 here, so this call only updates the paints. The paths are
        // built on the first onSizeChanged.
        rebuild()
    }

    /**
     * Path bounds, the radius cap and the gradient end points all depend on the size, so every
     * size change rebuilds.
     */
    override fun onSizeChanged(w: Int, h: Int) {
        width = w
        height = h
        rebuild()
    }

    /**
     * 画填充（纯色或渐变）；没有填充时什么也不画
     */
    override fun draw(canvas: Canvas) {
        // Before a positive size, fillPath is still empty.
        if (width <= 0 || height <= 0) return
        if (bgGradient == null && Color.alpha(solidColor) == 0) return
        canvas.drawPath(fillPath, fillPaint)
    }

    /**
     * 有圆角时把之后画的内容裁成圆角形状；返回 [Canvas.restoreToCount] 用的层级
     */
    fun clipContent(canvas: Canvas): Int {
        // Saves even when no clip follows, so the caller can always pass the result to
        // restoreToCount.
        val count = canvas.save()
        // Only rounded corners need a clip. It uses the same path as the fill, so child content is
        // cut along the same curve as the background.
        if (width > 0 && height > 0 && hasRadius()) {
            canvas.clipPath(fillPath)
        }
        return count
    }

    /**
     * 画描边（纯色或渐变），画在内容上面
     */
    fun drawStroke(canvas: Canvas) {
        // A positive stroke width is needed as well as a size; a width of 0 draws nothing even
        // with a colour set.
        if (width <= 0 || height <= 0 || strokeWidth <= 0f) return
        if (strokeGradient == null && Color.alpha(strokeColor) == 0) return
        canvas.drawPath(strokePath, strokePaint)
    }

    /**
     * True if any corner is above 0; negative values count as no radius.
     */
    private fun hasRadius(): Boolean = radii.any { it > 0f }

    /** 按尺寸、圆角、颜色重建路径和画笔 */
    private fun rebuild() {
        // Paths are rebuilt only when the size is real; the paints below are updated either way.
        if (width > 0 && height > 0) {
            // 圆角不超过短边的一半
            val maxRadius = minOf(width, height) / 2f
            // Example: a 100x40 view gives maxRadius 20, so a 30px corner is drawn as 20 and a
            // very large radius makes pill-shaped ends.
            rect.set(0f, 0f, width.toFloat(), height.toFloat())
            fillPath.reset()
            fillPath.addRoundRect(rect, fillRadii(0f, maxRadius), Path.Direction.CW)
            // 描边沿边框向内缩半个线宽，整条线都在控件内
            val half = strokeWidth / 2f
            // With strokeWidth 4 on 100x40, the rect runs from 2,2 to 98,38 and a 20px corner
            // becomes 18. The stroke's outer edge then follows the fill outline at radius 20.
            rect.set(half, half, width - half, height - half)
            strokePath.reset()
            strokePath.addRoundRect(rect, fillRadii(half, maxRadius), Path.Direction.CW)
        }
        // gradientShader returns null while the size is 0. A gradient fill gets its shader only on
        // a rebuild after onSizeChanged.
        fillPaint.shader = bgGradient?.let { gradientShader(it) }
        // With a shader set, the paint colour only supplies alpha; opaque black keeps the gradient
        // colours at full strength.
        fillPaint.color = if (bgGradient != null) Color.BLACK else solidColor
        strokePaint.strokeWidth = strokeWidth
        strokePaint.shader = strokeGradient?.let { gradientShader(it) }
        strokePaint.color = if (strokeGradient != null) Color.BLACK else strokeColor
        // Every state change invalidates the view, so a setter shows on the next frame without the
        // caller asking.
        view.invalidate()
    }

    /**
     * For each corner, caps the radius at maxRadius, subtracts inset and clamps at 0, then writes
     * the result to both the x and y slot. For example, radius 6 with inset 8 gives 0, a square
     * stroke corner.
     */
    private fun fillRadii(inset: Float, maxRadius: Float): FloatArray {
        for (i in 0 until 4) {
            val r = (radii[i].coerceAtMost(maxRadius) - inset).coerceAtLeast(0f)
            pathRadii[i * 2] = r
            pathRadii[i * 2 + 1] = r
        }
        return pathRadii
    }

    /**
     * Builds a clamped two-colour linear gradient that spans the whole view in px. It returns null
     * when there is no size.
     */
    private fun gradientShader(colors: IntArray): Shader? {
        if (width <= 0 || height <= 0) return null
        val w = width.toFloat()
        val h = height.toFloat()
        return when (gradientOrientation) {
            ORIENTATION_TOP_BOTTOM -> LinearGradient(0f, 0f, 0f, h, colors, null, Shader.TileMode.CLAMP)
            ORIENTATION_RIGHT_LEFT -> LinearGradient(w, 0f, 0f, 0f, colors, null, Shader.TileMode.CLAMP)
            ORIENTATION_BOTTOM_TOP -> LinearGradient(0f, h, 0f, 0f, colors, null, Shader.TileMode.CLAMP)
            // Diagonal from the top-left corner to the bottom-right, for example (0,0) to (100,40)
            // on a 100x40 view.
            ORIENTATION_TL_BR -> LinearGradient(0f, 0f, w, h, colors, null, Shader.TileMode.CLAMP)
            else -> LinearGradient(0f, 0f, w, 0f, colors, null, Shader.TileMode.CLAMP)
        }
    }

    /**
     * Converts dp to px with the screen density; at density 3, setRadius(8f) stores 24px.
     */
    private fun dp(value: Float): Float =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, view.resources.displayMetrics)

    // ---------------------------------------------------------------- setters (dp)

    override fun setRadius(dp: Float) {
        // Setters convert to px before storing, so radii and strokeWidth always hold px, matching
        // the values read in init.
        radii.fill(dp(dp))
        rebuild()
    }

    override fun setRadius(topLeftRadius: Float, topRightRadius: Float, bottomRightRadius: Float, bottomLeftRadius: Float) {
        radii[0] = dp(topLeftRadius)
        radii[1] = dp(topRightRadius)
        radii[2] = dp(bottomRightRadius)
        radii[3] = dp(bottomLeftRadius)
        rebuild()
    }

    /**
     * Covers the two corners on that side; the other two keep their current values.
     */
    override fun setTopRadius(dp: Float) {
        radii[0] = dp(dp)
        radii[1] = dp(dp)
        rebuild()
    }

    override fun setRightRadius(dp: Float) {
        radii[1] = dp(dp)
        radii[2] = dp(dp)
        rebuild()
    }

    override fun setBottomRadius(dp: Float) {
        radii[2] = dp(dp)
        radii[3] = dp(dp)
        rebuild()
    }

    override fun setLeftRadius(dp: Float) {
        radii[0] = dp(dp)
        radii[3] = dp(dp)
        rebuild()
    }

    override fun setTopLeftRadius(dp: Float) {
        radii[0] = dp(dp)
        rebuild()
    }

    override fun setTopRightRadius(dp: Float) {
        radii[1] = dp(dp)
        rebuild()
    }

    override fun setBottomRightRadius(dp: Float) {
        radii[2] = dp(dp)
        rebuild()
    }

    override fun setBottomLeftRadius(dp: Float) {
        radii[3] = dp(dp)
        rebuild()
    }

    /**
     * 纯色描边；会取消渐变描边
     */
    override fun setStrokeColor(color: Int) {
        strokeColor = color
        strokeGradient = null
        rebuild()
    }

    /**
     * 纯色描边，颜色写成 "#RRGGBB" / "#AARRGGBB"；无法解析时不改
     */
    override fun setStrokeColor(color: String) {
        // Passes the result to the Int overload, so a parsed colour also clears the stroke
        // gradient. Surrounding spaces are trimmed first.
        parseColor(color)?.let { setStrokeColor(it) }
    }

    override fun setStrokeWidth(dp: Float) {
        // Leaves colour and gradient alone. If the stroke colour is transparent and there is no
        // gradient, this width still draws nothing.
        strokeWidth = dp(dp)
        rebuild()
    }

    override fun setStrokeWidthColor(dp: Float, color: Int) {
        strokeWidth = dp(dp)
        strokeColor = color
        strokeGradient = null
        rebuild()
    }

    /**
     * 纯色填充；会取消渐变填充
     */
    fun setSolidColor(color: Int) {
        solidColor = color
        bgGradient = null
        rebuild()
    }

    /**
     * 渐变填充，方向见 ev_gradient_orientation
     */
    fun setBgGradient(startColor: Int, endColor: Int) {
        // The shader itself is built in rebuild from the current size and gradientOrientation.
        bgGradient = intArrayOf(startColor, endColor)
        rebuild()
    }

    /**
     * 渐变描边；还没有描边宽度时用 1dp
     */
    fun setStrokeGradient(startColor: Int, endColor: Int) {
        strokeGradient = intArrayOf(startColor, endColor)
        if (strokeWidth <= 0f) strokeWidth = dp(1f)
        rebuild()
    }

    companion object {
        /**
         * These are the values of ev_gradient_orientation read in init; gradientShader turns each
         * one into start and end points.
         */
        const val ORIENTATION_LEFT_RIGHT = 0
        const val ORIENTATION_TOP_BOTTOM = 1
        const val ORIENTATION_RIGHT_LEFT = 2
        const val ORIENTATION_BOTTOM_TOP = 3
        const val ORIENTATION_TL_BR = 4

        /**
         * Returns null instead of throwing for any string that Color.parseColor rejects.
         */
        private fun parseColor(color: String): Int? = try {
            Color.parseColor(color.trim())
        } catch (e: IllegalArgumentException) {
            null
        }
    }
}
