/*
 * Stand-in for MPAndroidChart (com.github.mikephil.charting), which no package registry serves:
 * a small working line chart with only the members that the app calls, under the library's names.
 */
package com.github.mikephil.charting.charts

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import android.util.TypedValue
import android.view.MotionEvent
import android.view.View
import com.github.mikephil.charting.components.Description
import com.github.mikephil.charting.components.Legend
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.utils.Transformer

/**
 * 折线图：画 [data] 里每条可见的线；横向只显示 [setVisibleXRangeMaximum] 那么宽的一段，
 * 可以拖动或用 [moveViewToX] 移到某个 x；纵向按左轴的最大/最小值（没有时按数据）缩放
 */
open class LineChart @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    /**
     * This stub draws none of these: no axes, grid, labels, legend or description appear, unlike
     * in MPAndroidChart.
     */
    var description: Description = Description()
    val xAxis = XAxis()
    val axisLeft = YAxis(YAxis.AxisDependency.LEFT)
    val axisRight = YAxis(YAxis.AxisDependency.RIGHT)
    val legend = Legend()

    /** 拖动平移 */
    var isDragEnabled: Boolean = true

    /** 平移时按可见数据重算纵轴（这里纵轴总按全部数据或自定义值） */
    var isAutoScaleMinMaxEnabled: Boolean = false

    /** 图表数据；设置后重算范围并重画 */
    var data: LineData? = null
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    private var touchEnabled = true
    /**
     * The scale and pinch-zoom flags are only stored, and the stub never zooms, unlike
     * MPAndroidChart.
     */
    private var scaleXEnabled = true
    private var scaleYEnabled = true
    private var pinchZoom = false

    /** 固定的内容区边距（dp），NaN 表示未设置 */
    private val viewPortOffsets = floatArrayOf(Float.NaN, Float.NaN, Float.NaN, Float.NaN)
    /** 额外边距（dp） */
    private val extraOffsets = floatArrayOf(0f, 0f, 0f, 0f)

    private var visibleXRangeMaximum = Float.MAX_VALUE
    private var lowestX = 0f

    private val transformer = Transformer()
    private val contentRect = RectF()
    private val linePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeCap = Paint.Cap.ROUND
        strokeJoin = Paint.Join.ROUND
    }
    private val circlePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { style = Paint.Style.FILL }
    private val path = Path()
    private var lastTouchX = 0f

    fun setTouchEnabled(enabled: Boolean) {
        touchEnabled = enabled
    }

    fun setScaleXEnabled(enabled: Boolean) {
        scaleXEnabled = enabled
    }

    fun setScaleYEnabled(enabled: Boolean) {
        scaleYEnabled = enabled
    }

    fun setPinchZoom(enabled: Boolean) {
        pinchZoom = enabled
    }

    /** 内容区离四边的固定距离（dp） */
    fun setViewPortOffsets(left: Float, top: Float, right: Float, bottom: Float) {
        viewPortOffsets[0] = left
        viewPortOffsets[1] = top
        viewPortOffsets[2] = right
        viewPortOffsets[3] = bottom
        invalidate()
    }

    /** 额外边距（dp） */
    fun setExtraOffsets(left: Float, top: Float, right: Float, bottom: Float) {
        extraOffsets[0] = left
        extraOffsets[1] = top
        extraOffsets[2] = right
        extraOffsets[3] = bottom
        invalidate()
    }

    /** 横向最多同时显示多宽的 x 范围 */
    fun setVisibleXRangeMaximum(maxXRange: Float) {
        visibleXRangeMaximum = if (maxXRange > 0f) maxXRange else Float.MAX_VALUE
        lowestX = clampLowestX(lowestX)
        invalidate()
    }

    /** 让可见范围从 [xValue] 开始（不超出数据范围） */
    fun moveViewToX(xValue: Float) {
        lowestX = clampLowestX(xValue)
        invalidate()
    }

    /** 数据变了以后重算范围并重画 */
    fun notifyDataSetChanged() {
        data?.notifyDataChanged()
        lowestX = clampLowestX(lowestX)
        invalidate()
    }

    /** 当前可见范围最左边的 x */
    val lowestVisibleX: Float
        get() = lowestX

    /** 数据坐标和像素的换算（左右轴相同） */
    fun getTransformer(which: YAxis.AxisDependency): Transformer? {
        // The axis argument is ignored and one transformer serves both axes, unlike
        // MPAndroidChart, which keeps one transformer per y axis.
        prepareTransformer()
        return transformer
    }

    private fun dp(value: Float): Float =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, resources.displayMetrics)

    private fun visibleRange(): Float {
        val d = data ?: return 1f
        val dataRange = d.xMax - d.xMin
        return if (dataRange <= 0f) 1f else minOf(visibleXRangeMaximum, dataRange)
    }

    private fun clampLowestX(x: Float): Float {
        val d = data ?: return x
        val maxLowest = d.xMax - visibleRange()
        return if (maxLowest <= d.xMin) d.xMin else x.coerceIn(d.xMin, maxLowest)
    }

    private fun prepareTransformer() {
        // Here extra offsets add to the custom viewport offsets, whereas MPAndroidChart ignores
        // extra offsets once viewport offsets are set; unset sides get zero, so no room is kept
        // for axis labels.
        val left = (if (viewPortOffsets[0].isNaN()) 0f else viewPortOffsets[0]) + extraOffsets[0]
        val top = (if (viewPortOffsets[1].isNaN()) 0f else viewPortOffsets[1]) + extraOffsets[1]
        val right = (if (viewPortOffsets[2].isNaN()) 0f else viewPortOffsets[2]) + extraOffsets[2]
        val bottom = (if (viewPortOffsets[3].isNaN()) 0f else viewPortOffsets[3]) + extraOffsets[3]
        contentRect.set(dp(left), dp(top), width - dp(right), height - dp(bottom))
        val d = data
        // Only the left axis sets the y range, and there is no top or bottom space, so the data's
        // extremes touch the content edges, unlike MPAndroidChart's default ten percent padding.
        val yMin = if (!axisLeft.mAxisMinimum.isNaN()) axisLeft.mAxisMinimum else d?.yMin ?: 0f
        val yMax = if (!axisLeft.mAxisMaximum.isNaN()) axisLeft.mAxisMaximum else d?.yMax ?: 1f
        transformer.prepare(contentRect, lowestX, visibleRange(), yMin, yMax)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val d = data ?: return
        if (width <= 0 || height <= 0) return
        prepareTransformer()
        canvas.save()
        canvas.clipRect(contentRect)
        d.dataSets.forEach { set ->
            if (set.isVisible && set.entryCount > 0) drawDataSet(canvas, set)
        }
        canvas.restore()
    }

    private fun drawDataSet(canvas: Canvas, set: LineDataSet) {
        val entries = set.values
        path.reset()
        var prevX = transformer.xToPixel(entries[0].x)
        var prevY = transformer.yToPixel(entries[0].y)
        path.moveTo(prevX, prevY)
        for (i in 1 until entries.size) {
            val x = transformer.xToPixel(entries[i].x)
            val y = transformer.yToPixel(entries[i].y)
            when (set.mode) {
                // Both bezier modes draw the same flat-tangent curve scaled by cubicIntensity,
                // while MPAndroidChart's HORIZONTAL_BEZIER ignores the intensity.
                LineDataSet.Mode.HORIZONTAL_BEZIER, LineDataSet.Mode.CUBIC_BEZIER -> {
                    // Control points keep the curve flat at each point, so steps read as smooth
                    // ramps.
                    val dx = (x - prevX) * set.cubicIntensity
                    path.cubicTo(prevX + dx, prevY, x - dx, y, x, y)
                }
                LineDataSet.Mode.STEPPED -> {
                    path.lineTo(x, prevY)
                    path.lineTo(x, y)
                }
                else -> path.lineTo(x, y)
            }
            prevX = x
            prevY = y
        }
        linePaint.color = set.color
        linePaint.strokeWidth = dp(set.lineWidth)
        canvas.drawPath(path, linePaint)
        if (set.isDrawCirclesEnabled) {
            circlePaint.color = set.color
            val r = dp(set.lineWidth) * 1.5f
            entries.forEach {
                canvas.drawCircle(transformer.xToPixel(it.x), transformer.yToPixel(it.y), r, circlePaint)
            }
        }
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (!touchEnabled || !isDragEnabled || data == null) return super.onTouchEvent(event)
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                lastTouchX = event.x
                parent?.requestDisallowInterceptTouchEvent(true)
            }
            MotionEvent.ACTION_MOVE -> {
                prepareTransformer()
                val dxPixels = event.x - lastTouchX
                lastTouchX = event.x
                val perPixel = visibleRange() / contentRect.width().coerceAtLeast(1f)
                moveViewToX(lowestX - dxPixels * perPixel)
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                parent?.requestDisallowInterceptTouchEvent(false)
            }
        }
        return true
    }
}
