/*
 * Draws a smooth curve through the points list and fills the area beneath it down to the view's
 * bottom edge. onDraw turns each pair of neighbouring points into a cubic Bézier segment, takes
 * its control points from calculateControlPoints, and builds the stroke path and the fill path
 * together. onSizeChanged puts a vertical gradient on the fill paint and then rescales and
 * recentres the points. Assigning points goes through its setter, which triggers a redraw.
 */
package com.priretec.funverse.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PointF
import android.graphics.Shader
import android.util.AttributeSet
import android.view.View

import com.xy.xframework.extensions.dpToPx
import kotlin.math.min

/**
 * 贝塞尔水波进度条 (自适应版)
 */
class RippleView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    // 初始坐标，onSizeChanged 时按 View 大小重新映射
    var points = listOf(
        PointF(100f, 400f),
        PointF(200f, 200f),
        PointF(300f, 500f),
        PointF(400f, 300f),
        PointF(500f, 450f)
    )
        set(value) {
            field = value
            invalidate()
        }

    private val path = Path()
    private val fillPath = Path()

    private val curvePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.parseColor("#FF00D9FF")
        style = Paint.Style.STROKE
        strokeWidth = 4f.dpToPx()
        strokeCap = Paint.Cap.ROUND
        strokeJoin = Paint.Join.ROUND
    }

    private val fillPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.parseColor("#FF00D9FF")
        style = Paint.Style.FILL
        alpha = 150
    }

    /**
     * Computes Catmull-Rom style control points for the segment from points[index] to points[index
     * + 1]. At either end, the missing neighbour is mirrored through the end point. For example,
     * with the initial list, index 0 gets p0 = (2*100-200, 2*400-200) = (0, 600). The index must
     * be below points.size - 1.
     */
    private fun calculateControlPoints(points: List<PointF>, index: Int): Pair<PointF, PointF> {
        val p0: PointF = when (index) {
            0 -> {
                val first = points[0];
                val second = points[1]; PointF(
                first.x * 2 - second.x,
                first.y * 2 - second.y
            )
            }

            else -> points[index - 1]
        }
        val p1 = points[index]
        val p2 = points[index + 1]
        val p3: PointF = when (index + 2) {
            points.size -> {
                val last = points.last();
                val prev = points[index]; PointF(
                last.x * 2 - prev.x,
                last.y * 2 - prev.y
            )
            }

            else -> points[index + 2]
        }
        // With a divisor of 6 and tension 1, index 1 of the initial list has p0..p3 = (100,400),
        // (200,200), (300,500), (400,300), which gives cp1 = (233.3, 216.7) and cp2 = (266.7,
        // 483.3).
        val factor = 6f
        val tension = 1f
        val cp1x = p1.x + ((p2.x - p0.x) / factor) * tension
        val cp1y = p1.y + ((p2.y - p0.y) / factor) * tension
        val cp2x = p2.x - ((p3.x - p1.x) / factor) * tension
        val cp2y = p2.y - ((p3.y - p1.y) / factor) * tension
        return Pair(PointF(cp1x, cp1y), PointF(cp2x, cp2y))
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // 点数不足时无法绘制曲线
        if (points.size < 2) return

        path.reset()
        fillPath.reset()

        path.moveTo(points[0].x, points[0].y)
        fillPath.moveTo(points[0].x, points[0].y)

        for (i in 0 until points.size - 1) {
            val controls = calculateControlPoints(points, i)
            val cp1 = controls.first
            val cp2 = controls.second
            path.cubicTo(cp1.x, cp1.y, cp2.x, cp2.y, points[i + 1].x, points[i + 1].y)
            fillPath.cubicTo(cp1.x, cp1.y, cp2.x, cp2.y, points[i + 1].x, points[i + 1].y)
        }

        // From the last point, the fill runs straight down to the bottom edge and back along it to
        // below the first point, so close() seals the area under the curve.
        fillPath.lineTo(points.last().x, height.toFloat())
        fillPath.lineTo(points[0].x, height.toFloat())
        fillPath.close()

        canvas.drawPath(fillPath, fillPaint)
        canvas.drawPath(path, curvePaint)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // The gradient starts at the bottom edge with the first color and reaches the second at
        // the top, so the fill fades upward.
        fillPaint.shader = LinearGradient(
            0f, height.toFloat(), 0f, 0f,
            intArrayOf(
                Color.parseColor("#9900D9FF"),
                Color.parseColor("#0000D9FF")
            ),
            null, Shader.TileMode.CLAMP
        )
        if (points.isNotEmpty()) {
            // 1. 获取绘制范围 (Bounding Box)
            val minX = points.minByOrNull { it.x }?.x ?: 0f
            val maxX = points.maxByOrNull { it.x }?.x ?: 0f
            val minY = points.minByOrNull { it.y }?.y ?: 0f
            val maxY = points.maxByOrNull { it.y }?.y ?: 0f

            // 2. 预留内边距
            val paddingH = 200f
            val paddingV = 200f

            val contentW = maxX - minX
            val contentH = maxY - minY

            // 3. 计算缩放 (增加 0.8 系数，让进度条显得饱满，不留白)
            val scaleX = if (contentW > 0) (w - paddingH) / contentW else 1f
            val scaleY = if (contentH > 0) (h - paddingV) / contentH else 1f
            // Example with the initial points in a 1000x800 view: content is 400x300, scaleX =
            // 800/400 = 2, scaleY = 600/300 = 2, so scale = 1.6. A zero spread on either axis
            // falls back to 1.
            val scale = min(scaleX, scaleY) * 0.8f

            // 4. 中心对齐
            val scaledW = contentW * scale
            val scaledH = contentH * scale
            // Continuing the example: offsetX = (1000-640)/2 - 160 = 20 and offsetY = (800-480)/2
            // - 320 = -160. With the extra +50/+100 shift, (100, 400) maps to (230, 580).
            val offsetX = (w - scaledW) / 2f - (minX * scale)
            val offsetY = (h - scaledH) / 2f - (minY*scale)

            // 5. 重映射
            points = points.map { p ->
                PointF(
                    (p.x * scale) + offsetX + 50,
                    (p.y * scale) + offsetY + 100
                )
            }
        }
    }
}
