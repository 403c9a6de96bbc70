/*
 * Stand-in for MPAndroidChart (com.github.mikephil.charting), which no package registry serves:
 * a small working line chart with only the members that the app calls, under the library's names.
 */
package com.github.mikephil.charting.components

/**
 * 图表部件的开关
 */
abstract class ComponentBase {
    /** 是否显示 */
    var isEnabled: Boolean = true
}

/** 图表右下角的描述文字（这里不画） */
class Description : ComponentBase()

/** 图例（这里不画） */
class Legend : ComponentBase()

/**
 * 坐标轴；[mAxisMaximum]/[mAxisMinimum] 是自定义的最大/最小值（NaN 表示按数据自动取）
 */
abstract class AxisBase : ComponentBase() {
    @JvmField
    var mAxisMaximum: Float = Float.NaN

    @JvmField
    var mAxisMinimum: Float = Float.NaN
}

/** 横轴 */
class XAxis : AxisBase()

/** 纵轴 */
class YAxis(val axisDependency: AxisDependency) : AxisBase() {
    /** 左轴或右轴 */
    enum class AxisDependency { LEFT, RIGHT }
}
