/*
 * Stand-in for MPAndroidChart (com.github.mikephil.charting), which no package registry serves:
 * a small working line chart with only the members that the app calls, under the library's names.
 */
package com.github.mikephil.charting.data

/**
 * 图表的全部折线
 */
open class LineData(vararg dataSets: LineDataSet) {

    val dataSets: MutableList<LineDataSet> = dataSets.toMutableList()

    var xMin = 0f
        private set
    var xMax = 0f
        private set
    var yMin = 0f
        private set
    var yMax = 0f
        private set

    init {
        notifyDataChanged()
    }

    /** 数据点变了以后重新计算最值 */
    fun notifyDataChanged() {
        dataSets.forEach { it.calcMinMax() }
        val withData = dataSets.filter { it.entryCount > 0 }
        if (withData.isEmpty()) {
            xMin = 0f; xMax = 0f; yMin = 0f; yMax = 0f
            return
        }
        xMin = withData.minOf { it.xMin }
        xMax = withData.maxOf { it.xMax }
        yMin = withData.minOf { it.yMin }
        yMax = withData.maxOf { it.yMax }
    }
}
