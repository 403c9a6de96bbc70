/*
 * Stand-in for MPAndroidChart (com.github.mikephil.charting), which no package registry serves:
 * a small working line chart with only the members that the app calls, under the library's names.
 */
package com.github.mikephil.charting.data

/**
 * 一个数据点：横坐标 [x]、纵坐标 [y]
 */
open class Entry(var x: Float, var y: Float) {
    override fun toString(): String = "Entry(x=$x, y=$y)"
}
