/*
 * Stand-in for MPAndroidChart (com.github.mikephil.charting), which no package registry serves:
 * a small working line chart with only the members that the app calls, under the library's names.
 */
package com.github.mikephil.charting.utils

import android.graphics.RectF

/**
 * 数据坐标和像素坐标的换算：横向把 [xLow, xLow + xRange] 映射到内容区左右边，纵向把
 * [yMin, yMax] 映射到内容区下上边
 */
class Transformer {

    private val content = RectF()
    private var xLow = 0f
    private var xRange = 1f
    private var yMin = 0f
    private var yRange = 1f

    /** 图表在每次画之前更新 */
    fun prepare(content: RectF, xLow: Float, xRange: Float, yMin: Float, yMax: Float) {
        this.content.set(content)
        this.xLow = xLow
        this.xRange = if (xRange > 0f) xRange else 1f
        this.yMin = yMin
        this.yRange = if (yMax > yMin) yMax - yMin else 1f
    }

    fun xToPixel(x: Float): Float = content.left + (x - xLow) / xRange * content.width()

    fun yToPixel(y: Float): Float = content.bottom - (y - yMin) / yRange * content.height()

    fun pixelToX(px: Float): Float = xLow + (px - content.left) / content.width().coerceAtLeast(1f) * xRange

    fun pixelToY(py: Float): Float = yMin + (content.bottom - py) / content.height().coerceAtLeast(1f) * yRange

    /** 像素坐标（x, y 成对）原地换成数据坐标 */
    fun pixelsToValue(pixels: FloatArray) {
        var i = 0
        while (i + 1 < pixels.size) {
            pixels[i] = pixelToX(pixels[i])
            pixels[i + 1] = pixelToY(pixels[i + 1])
            i += 2
        }
    }

    /** 数据坐标（x, y 成对）原地换成像素坐标 */
    fun pointValuesToPixel(points: FloatArray) {
        var i = 0
        while (i + 1 < points.size) {
            points[i] = xToPixel(points[i])
            points[i + 1] = yToPixel(points[i + 1])
            i += 2
        }
    }
}
