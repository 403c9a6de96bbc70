/*
 * Lets a view class get all the shape setters below by supplying only easyHelper. Each override
 * here passes its arguments unchanged to that helper, which converts dp to px, rebuilds its paths
 * and paints and invalidates the host view. The helper keeps the radii, colours and size between
 * calls, so the implementing view must return the same helper instance on every access. EasyView
 * does this by creating it lazily and caching it.
 */
package com.github.fendavex

import com.github.fendavex.system.EasyViewHelper

/**
 * Easy* 控件的公共部分：[EasyViewExpose] 的 setter 都交给 [easyHelper]（单位 dp）
 *
 * 控件自己负责在 draw 里调用 easyHelper 的 draw / clipContent / drawStroke，并把
 * setBackgroundColor 改成设置形状的填充色，这样圆角和描边仍然有效。
 */
interface EasyViewHost : EasyViewExpose {

    /**
     * The helper that holds the shape state. The view must also pass it onSizeChanged, or its
     * paths stay empty and nothing is drawn.
     */
    val easyHelper: EasyViewHelper

    /**
     * Applies the same dp value to all four corners. The helper caps each corner at half the
     * view's shorter side when it builds the path.
     */
    override fun setRadius(dp: Float) = easyHelper.setRadius(dp)

    override fun setRadius(topLeftRadius: Float, topRightRadius: Float, bottomRightRadius: Float, bottomLeftRadius: Float) =
        easyHelper.setRadius(topLeftRadius, topRightRadius, bottomRightRadius, bottomLeftRadius)

    /**
     * Sets only top-left and top-right; the bottom corners keep their values.
     */
    override fun setTopRadius(dp: Float) = easyHelper.setTopRadius(dp)

    override fun setRightRadius(dp: Float) = easyHelper.setRightRadius(dp)

    override fun setBottomRadius(dp: Float) = easyHelper.setBottomRadius(dp)

    override fun setLeftRadius(dp: Float) = easyHelper.setLeftRadius(dp)

    override fun setTopLeftRadius(dp: Float) = easyHelper.setTopLeftRadius(dp)

    override fun setTopRightRadius(dp: Float) = easyHelper.setTopRightRadius(dp)

    override fun setBottomRightRadius(dp: Float) = easyHelper.setBottomRightRadius(dp)

    override fun setBottomLeftRadius(dp: Float) = easyHelper.setBottomLeftRadius(dp)

    override fun setStrokeColor(color: Int) = easyHelper.setStrokeColor(color)

    override fun setStrokeColor(color: String) = easyHelper.setStrokeColor(color)

    override fun setStrokeWidth(dp: Float) = easyHelper.setStrokeWidth(dp)

    /** 整数 dp 的描边宽度 */
    fun setStrokeWidth(dp: Int) = easyHelper.setStrokeWidth(dp.toFloat())

    /**
     * Sets the width and a solid colour with one rebuild. Like setStrokeColor, it drops any stroke
     * gradient.
     */
    override fun setStrokeWidthColor(dp: Float, color: Int) = easyHelper.setStrokeWidthColor(dp, color)

    /** 渐变填充（数据绑定 ev_bg_gradient_start/end 经反射调用） */
    fun setBgGradient(startColor: Int, endColor: Int) = easyHelper.setBgGradient(startColor, endColor)

    /** 渐变描边（数据绑定 ev_stroke_gradient_start/end 经反射调用） */
    fun setStrokeGradient(startColor: Int, endColor: Int) = easyHelper.setStrokeGradient(startColor, endColor)
}
