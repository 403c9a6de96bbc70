/*
 * Extends a line chart with an optional position marker: when showIndicator is set, onDraw paints
 * a vertical gradient line at the horizontal center of the view and a filled circle where each
 * visible dataset labelled suck, stretch or shake crosses that center. The center pixel x is
 * converted to a data x through the left-axis transformer. getInterpolatedY then finds the y for
 * that x by binary search and linear interpolation, and the same transformer maps the point back
 * to a pixel y. The gradient shader is rebuilt only when the view size changes, and two small
 * arrays are reused on every frame.
 */
package com.priretec.funverse.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Shader
import android.util.AttributeSet

import com.github.mikephil.charting.charts.LineChart
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.data.LineDataSet

class PlayLineChart @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LineChart(context, attrs, defStyleAttr) {

    /**
     * Off by default; the marker is drawn only while this is true, and assigning it does not
     * itself request a redraw.
     */
    var showIndicator: Boolean = false

    private val linePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
    }

    private val circlePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.FILL
    }

    // 优化点：缓存 Shader，仅在尺寸变化时重新创建
    private var lineShader: LinearGradient? = null
    /**
     * Starting at 0 makes the first draw with a positive size build the shader.
     */
    private var cachedWidth = 0
    private var cachedHeight = 0

    // 优化点：复用数组，减少 GC
    private val tempPts = FloatArray(2)
    private val outPts = FloatArray(2)

    init {
        // Two dp of stroke, so a density of 3 gives a 6 px line.
        linePaint.strokeWidth = 2f * resources.displayMetrics.density
    }

    /**
     * Returns null for an empty set or an x outside the first-to-last entry range; the binary
     * search relies on entries sorted by ascending x.
     */
    private fun getInterpolatedY(dataSet: LineDataSet, x: Float): Float? {
        val entries = dataSet.values ?: return null
        if (entries.isEmpty()) return null

        if (x < entries.first().x || x > entries.last().x) return null

        // 二分查找第一个 x 不小于目标值的点
        var low = 0
        var high = entries.size - 1
        var index = -1

        // Lower-bound search: when the loop ends, index holds the first entry whose x is not below
        // the target.
        while (low <= high) {
            val mid = (low + high) ushr 1
            if (entries[mid].x >= x) {
                index = mid
                high = mid - 1
            } else {
                low = mid + 1
            }
        }

        if (index == -1) return null

        if (entries[index].x == x) {
            return entries[index].y
        }

        // Guard only: after the range check, the first entry can be found here only on an exact
        // match, which already returned.
        if (index == 0) return null

        val e1 = entries[index - 1]
        val e2 = entries[index]
        // e1.x is always below x here, so the divisor is never zero; e.g., e1 (2, 10), e2 (4, 20),
        // x 3 gives fraction 0.5 and y 15.
        val fraction = (x - e1.x) / (e2.x - e1.x)

        return e1.y + fraction * (e2.y - e1.y)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas) // 先绘制数据

        if (!showIndicator) return

        val chartData = data ?: return

        val centerX = width / 2f
        val totalHeight = height.toFloat()

        // 中心线段高度为整体的 75%
        val lineHeight = totalHeight * 0.75f
        // E.g., a height of 400 gives a 300 px line from 50 to 350.
        val lineTop = (totalHeight - lineHeight) / 2f
        val lineBottom = lineTop + lineHeight

        // Checked before the shader is built, so no gradient is created for a zero-sized view.
        if (width <= 0 || height <= 0) return

        // 仅在尺寸变化时重新计算 Shader，避免每帧分配内存
        if (width != cachedWidth || height != cachedHeight) {
            cachedWidth = width
            cachedHeight = height

            // 使用线性渐变
            lineShader = LinearGradient(
                centerX, lineTop, centerX, lineBottom,
                intArrayOf(
                    Color.parseColor("#00747678"),
                    Color.parseColor("#FF747678"),
                    Color.parseColor("#00747678")
                ),
                floatArrayOf(0f, 0.5f, 1f),
                Shader.TileMode.CLAMP
            )
            // The gradient fades from transparent at both ends to opaque at the middle of the
            // line.
            linePaint.shader = lineShader
        }

        // 绘制分割线
        canvas.drawLine(centerX, lineTop, centerX, lineBottom, linePaint)

        // 获取坐标转换器
        val transformer = getTransformer(YAxis.AxisDependency.LEFT) ?: return

        // 计算 x 值 (依赖 transformer)
        tempPts[0] = centerX
        // Only the x of the converted point is used; the converted y is ignored.
        tempPts[1] = 0f
        transformer.pixelsToValue(tempPts)
        val xValue = tempPts[0]

        // 获取数据集并绘制
        chartData.dataSets?.forEach { set ->
            if (set is LineDataSet) {
                // return@forEach skips only this set and continues with the next one.
                if (!set.isVisible) return@forEach

                if (set.entryCount > 0) {
                    // 使用 label 属性区分数据集
                    val label = set.label
                    // 对应：吸 suck
                    //      拉 stretch
                    //      抖 shake
                    when (label) {
                        "suck", "stretch", "shake" -> {
                            // A set whose x range does not cover the center gets no circle.
                            val yValue = getInterpolatedY(set, xValue) ?: return@forEach

                            outPts[0] = xValue
                            outPts[1] = yValue
                            // The left-axis transformer is used for both the pixel-to-value and
                            // value-to-pixel conversions.
                            transformer.pointValuesToPixel(outPts)
                            val yPixel = outPts[1]

                            // The circle uses the set's main color and has a radius of 7 dp.
                            circlePaint.color = set.color
                            canvas.drawCircle(
                                centerX,
                                yPixel,
                                7f * resources.displayMetrics.density,
                                circlePaint
                            )
                        }
                    }
                }
            }
        }
    }
}
