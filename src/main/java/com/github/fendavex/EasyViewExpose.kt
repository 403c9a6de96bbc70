/*
 * Declares setters a view exposes for its corner radii in dp (all corners, per side or per corner)
 * and for its stroke colour, as an int or string, and width.
 */
package com.github.fendavex

interface EasyViewExpose {
    fun setRadius(dp: Float)
    /**
     * Corners are listed clockwise, starting from the top left.
     */
    fun setRadius(topLeftRadius: Float, topRightRadius: Float, bottomRightRadius: Float, bottomLeftRadius: Float)
    fun setTopRadius(dp: Float)
    fun setRightRadius(dp: Float)
    fun setBottomRadius(dp: Float)
    fun setLeftRadius(dp: Float)
    fun setTopLeftRadius(dp: Float)
    fun setTopRightRadius(dp: Float)
    fun setBottomRightRadius(dp: Float)
    fun setBottomLeftRadius(dp: Float)

    fun setStrokeColor(color: Int)

    fun setStrokeColor(color: String)

    fun setStrokeWidth(dp: Float)

    fun setStrokeWidthColor(dp: Float, color: Int)

}
