/*
 * Stand-in for MPAndroidChart (com.github.mikephil.charting), which no package registry serves:
 * a small working line chart with only the members that the app calls, under the library's names.
 */
package com.github.mikephil.charting.data

import android.graphics.Color

/**
 * 一条折线的数据和样式；点按 x 从小到大排列
 *
 * @param values 数据点
 * @param label 名称，区分不同的线
 */
open class LineDataSet(values: MutableList<Entry>?, val label: String) {

    /** 连线方式 */
    enum class Mode { LINEAR, STEPPED, CUBIC_BEZIER, HORIZONTAL_BEZIER }

    val values: MutableList<Entry> = values ?: mutableListOf()

    var mode: Mode = Mode.LINEAR

    /** 线的颜色 */
    var color: Int = Color.rgb(140, 234, 255)
        private set

    /** 线宽（dp，0.2 到 10） */
    var lineWidth: Float = 2.5f
        private set

    /** 贝塞尔曲线的弯曲程度（0.05 到 1） */
    var cubicIntensity: Float = 0.2f
        private set

    /**
     * Circles here are solid, with a radius of 1.5 times the line width, whereas MPAndroidChart
     * draws them with a default 8 dp radius and a hole.
     */
    var isDrawCirclesEnabled: Boolean = true
        private set

    /**
     * The values, highlight and fill flags are only stored, and the stub chart never draws value
     * labels, highlights or a fill, unlike MPAndroidChart.
     */
    var isDrawValuesEnabled: Boolean = true
        private set

    var isHighlightEnabled: Boolean = true
        private set

    var isDrawFilledEnabled: Boolean = false
        private set

    var isVisible: Boolean = true
        private set

    /** 最小/最大的 x、y，随数据更新 */
    var xMin = Float.MAX_VALUE
        private set
    var xMax = -Float.MAX_VALUE
        private set
    var yMin = Float.MAX_VALUE
        private set
    var yMax = -Float.MAX_VALUE
        private set

    init {
        calcMinMax()
    }

    val entryCount: Int get() = values.size

    fun setCubicIntensity(intensity: Float) {
        cubicIntensity = intensity.coerceIn(0.05f, 1f)
    }

    fun setDrawCircles(enabled: Boolean) {
        isDrawCirclesEnabled = enabled
    }

    fun setDrawValues(enabled: Boolean) {
        isDrawValuesEnabled = enabled
    }

    fun setHighlightEnabled(enabled: Boolean) {
        isHighlightEnabled = enabled
    }

    fun setColor(color: Int) {
        this.color = color
    }

    /** 线宽（dp） */
    fun setLineWidth(width: Float) {
        lineWidth = width.coerceIn(0.2f, 10f)
    }

    fun setDrawFilled(enabled: Boolean) {
        isDrawFilledEnabled = enabled
    }

    fun setVisible(visible: Boolean) {
        isVisible = visible
    }

    /** 追加到末尾并更新最值 */
    fun addEntry(entry: Entry) {
        values.add(entry)
        updateMinMax(entry)
    }

    /**
     * x 最接近 [xValue] 的点；相同距离取前一个。没有点时为 null
     *
     * @param closestToY 多个点 x 相同时取 y 最接近的；NaN 表示不比较 y
     */
    fun getEntryForXValue(xValue: Float, closestToY: Float): Entry? {
        if (values.isEmpty()) return null
        var low = 0
        var high = values.size - 1
        while (low < high) {
            val mid = (low + high) ushr 1
            val d1 = values[mid].x - xValue
            val d2 = values[mid + 1].x - xValue
            if (Math.abs(d2) < Math.abs(d1)) low = mid + 1 else high = mid
        }
        var closest = low
        if (!closestToY.isNaN()) {
            val x = values[closest].x
            var i = closest
            while (i > 0 && values[i - 1].x == x) i--
            var best = i
            while (i < values.size && values[i].x == x) {
                if (Math.abs(values[i].y - closestToY) < Math.abs(values[best].y - closestToY)) best = i
                i++
            }
            closest = best
        }
        return values[closest]
    }

    /** 重新计算最值 */
    fun calcMinMax() {
        xMin = Float.MAX_VALUE
        xMax = -Float.MAX_VALUE
        yMin = Float.MAX_VALUE
        yMax = -Float.MAX_VALUE
        values.forEach { updateMinMax(it) }
    }

    private fun updateMinMax(e: Entry) {
        if (e.x < xMin) xMin = e.x
        if (e.x > xMax) xMax = e.x
        if (e.y < yMin) yMin = e.y
        if (e.y > yMax) yMax = e.y
    }
}
