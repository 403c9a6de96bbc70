/*
 * Draws a smoothed wave curve above a baseline that carries five labelled stage dots, with dashed
 * drop lines and a pulsing halo at the middle stage. Values come from setWaveValues or the default
 * list. onDraw scales them against their maximum, spaces them evenly across 5%–95% of the width,
 * joins them with cubic segments and strokes the path with a horizontal gradient in the stage
 * colours. A repeating animator updates pulseFraction and invalidates the view on each frame, and
 * the attach and detach callbacks start and cancel it.
 */
package com.priretec.funverse.ui.device

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.DashPathEffect
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Shader
import android.util.AttributeSet
import android.view.View
import android.view.animation.LinearInterpolator

class RingChallengeStepCurveView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    /**
     * Index i here matches stageNames, dotPaints, stageXs and the gradient stops, so all of them
     * must keep five entries.
     */
    private val stageColors   = intArrayOf(
        Color.parseColor("#8EE361"), Color.parseColor("#38C5FF"),
        Color.parseColor("#B999FF"), Color.parseColor("#8E7DFF"), Color.parseColor("#FF54B0")
    )
    private val stageNames    = arrayOf("渐近", "边缘", "边缘", "冷却", "推进")

    private val curvePaint    = Paint(Paint.ANTI_ALIAS_FLAG).apply { style = Paint.Style.STROKE; strokeCap = Paint.Cap.ROUND; strokeJoin = Paint.Join.ROUND }
    private val dashedPaint   = Paint(Paint.ANTI_ALIAS_FLAG).apply { style = Paint.Style.STROKE; color = Color.parseColor("#26FFFFFF"); strokeWidth = resources.displayMetrics.density; pathEffect = DashPathEffect(floatArrayOf(4f*resources.displayMetrics.density, 4f*resources.displayMetrics.density), 0f) }
    private val baseLinePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { style = Paint.Style.STROKE; color = Color.parseColor("#1FFFFFFF"); strokeWidth = resources.displayMetrics.density }
    /**
     * One fill paint per stage colour, in the same order as stageColors.
     */
    private val dotPaints     = stageColors.map { Paint(Paint.ANTI_ALIAS_FLAG).apply { style = Paint.Style.FILL; color = it } }
    private val textPaint     = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.parseColor("#80FFFFFF"); textAlign = Paint.Align.CENTER; textSize = 11f * resources.displayMetrics.scaledDensity }

    private val haloOuterPaint  = Paint(Paint.ANTI_ALIAS_FLAG).apply { style = Paint.Style.FILL; color = Color.parseColor("#33B999FF") }
    private val haloInnerPaint  = Paint(Paint.ANTI_ALIAS_FLAG).apply { style = Paint.Style.FILL; color = Color.parseColor("#80B999FF") }
    private val haloCenterPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { style = Paint.Style.FILL; color = Color.WHITE }

    /**
     * Never empty: setWaveValues swaps null or empty input for the default list.
     */
    private var waveData: List<Float> = getDefaultWaveData()

    private var pulseFraction = 0f
    /**
     * Starts at construction. With REVERSE mode, pulseFraction goes 0→1 and back to 0, so one full
     * pulse takes 3200 ms.
     */
    private var pulseAnimator: ValueAnimator? = ValueAnimator.ofFloat(0f, 1f).apply {
        duration = 1600L; repeatCount = ValueAnimator.INFINITE; repeatMode = ValueAnimator.REVERSE
        interpolator = LinearInterpolator()
        addUpdateListener { pulseFraction = it.animatedValue as Float; invalidate() }
        start()
    }

    // 默认波形数据（36 个点）
    private fun getDefaultWaveData() = listOf(
        0f, 0f,
        55f, 55f,
        86f, 48f,
        35f, 35f, 35f, 35f,
        3f, 29f,
        29f, 29f,
        59f, 81f,
        44f, 27f,
        27f, 27f, 27f, 27f, 27f, 27f, 27f, 27f, 27f,
        49f, 49f, 49f, 49f, 49f,
        64f,
        26f, 26f,
        26f
    )

    data class PointF(val x: Float, val y: Float)

    /**
     * Interpolates linearly along the point list, not along the drawn cubic path, so results can
     * sit slightly off the visible curve. X values outside the data range clamp to the end y. For
     * example, p0=(10,100), p1=(30,60) and midX=20 give t=0.5 and y=80.
     */
    private fun getYAtX(pts: List<PointF>, padding: Float, chartH: Float, midX: Float): Float {
        if (pts.isEmpty()) return padding + chartH * 0.5f
        if (midX <= pts.first().x) return pts.first().y
        if (midX >= pts.last().x) return pts.last().y
        for (i in 0 until pts.size - 1) {
            val p0 = pts[i]; val p1 = pts[i + 1]
            if (midX in p0.x..p1.x) {
                // Guards against division by zero when two points share an x.
                val t = if (p1.x > p0.x) (midX - p0.x) / (p1.x - p0.x) else 0f
                return p0.y + t * (p1.y - p0.y)
            }
        }
        return pts.last().y
    }

    override fun onDetachedFromWindow() { super.onDetachedFromWindow(); pulseAnimator?.cancel() }

    /**
     * Restarts only when the animator is not running, for example after a detach cancelled it.
     */
    override fun onAttachedToWindow() { super.onAttachedToWindow(); pulseAnimator?.let { if (!it.isStarted) it.start() } }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val w = width.toFloat(); val h = height.toFloat()
        // Size is zero before layout, and there is nothing to draw then.
        if (w <= 0 || h <= 0) return
        val d = resources.displayMetrics.density

        curvePaint.strokeWidth = 2.5f * d

        val padding = 16f * d
        val chartH  = h * 0.58f
        val baseY   = h - 22f * d
        val labelY  = baseY - 10f * d
        val endX    = w * 0.95f
        val startX  = w * 0.05f
        val stageXs = floatArrayOf(0.1f * w, 0.3f * w, 0.5f * w, 0.7f * w, w * 0.9f)

        // 基准线 + 标签 + 圆点
        canvas.drawLine(stageXs.first(), baseY, stageXs.last(), baseY, baseLinePaint)
        stageNames.indices.forEach { i ->
            canvas.drawText(stageNames[i], stageXs[i], labelY, textPaint)
            canvas.drawCircle(stageXs[i], baseY, 3f * d, dotPaints[i])
        }

        // 数据点
        val rawData = if (waveData.size >= 2) waveData else listOf(0f, 50f, 100f, 50f, 0f)
        val pts = mutableListOf<PointF>()
        // The floor of 1 keeps all-zero data from dividing by zero. Negative values end up with
        // norm 0 through the coerceIn below.
        val maxVal = (rawData.maxOrNull() ?: 100f).coerceAtLeast(1f)
        rawData.indices.forEach { i ->
            val x = startX + i.toFloat() / (rawData.size - 1) * (endX - startX)
            val norm = (rawData[i] / maxVal).coerceIn(0f, 1f)
            // Norm 1 maps to padding+0.13·chartH and norm 0 to padding+0.95·chartH. With h=400 and
            // d=2, that gives padding=32 and chartH=232, so y runs from about 62.2 to 252.4.
            val y = padding + chartH * (1f - norm * 0.82f) - chartH * 0.05f
            pts.add(PointF(x, y))
        }

        // 构建 Catmull-Rom path
        val path = Path()
        if (pts.isNotEmpty()) {
            path.moveTo(pts[0].x, pts[0].y)
            for (i in 0 until pts.size - 1) {
                // End indices are clamped so the first and last segments reuse their endpoint as
                // the missing neighbour. Control points p1+(p2−p0)/6 and p2−(p3−p1)/6 turn uniform
                // Catmull-Rom into Bézier form.
                val p0 = pts[maxOf(0, i - 1)]; val p1 = pts[i]
                val p2 = pts[i + 1]; val p3 = pts[minOf(pts.size - 1, i + 2)]
                path.cubicTo(
                    p1.x + (p2.x - p0.x) / 6f, p1.y + (p2.y - p0.y) / 6f,
                    p2.x - (p3.x - p1.x) / 6f, p2.y - (p3.y - p1.y) / 6f,
                    p2.x, p2.y
                )
            }
        }

        // 渐变着色
        curvePaint.shader = LinearGradient(startX, 0f, endX, 0f, stageColors,
            floatArrayOf(0.08f, 0.28f, 0.48f, 0.68f, 0.88f), Shader.TileMode.CLAMP)
        canvas.drawPath(path, curvePaint)

        // 竖向虚线（曲线→标签）
        repeat(5) { i ->
            val sx = stageXs[i]
            val sy = getYAtX(pts, padding, chartH, sx)
            val ty = labelY - 14f * d
            canvas.drawLine(sx, sy, sx, ty, dashedPaint)
        }

        // 脉冲 Halo（位于 stageXs[2]）
        val haloX = stageXs[2]
        val haloY = getYAtX(pts, padding, chartH, haloX)
        val pr    = pulseFraction
        // Radii grow with pulseFraction. At pr=1 the outer ring is 16·d and the inner is 9·d,
        // while the white centre stays fixed.
        canvas.drawCircle(haloX, haloY, (12f + 4f * pr) * d, haloOuterPaint)
        canvas.drawCircle(haloX, haloY,  (7f + 2f * pr) * d, haloInnerPaint)
        canvas.drawCircle(haloX, haloY,  3.5f * d, haloCenterPaint)
    }

    /**
     * Stores the list itself and redraws. Null or empty input restores the default wave.
     */
    fun setWaveValues(values: List<Float>?) { waveData = if (values.isNullOrEmpty()) getDefaultWaveData() else values; invalidate() }
}
