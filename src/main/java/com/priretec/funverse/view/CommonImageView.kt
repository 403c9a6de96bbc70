/*
 * Rounds the corners of an image view by clipping it to a rounded-rectangle outline when setRadius
 * gets a positive value. A value of zero or less puts back the background-based outline and turns
 * clipping off.
 */
package com.priretec.funverse.view

import android.content.Context
import android.graphics.Outline
import android.util.AttributeSet
import android.view.View
import android.view.ViewOutlineProvider
import androidx.appcompat.widget.AppCompatImageView

/**
 * 通用图片View：在普通 ImageView 的基础上支持圆角裁剪（[setRadius]，单位 px）。
 * 图片用 ImageView 的加载扩展（loadImage 等）加载。
 */
class CommonImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {

    private var radius = 0

    /**
     * 设置圆角半径（px）；0 表示不裁剪。
     */
    fun setRadius(radius: Int) {
        this.radius = radius
        if (radius > 0) {
            outlineProvider = object : ViewOutlineProvider() {
                override fun getOutline(view: View, outline: Outline) {
                    // The radius field is read when the outline is built, so the rect always
                    // covers the current width and height. For example, a 100x60 view with radius
                    // 12 is clipped to 100x60 with 12 px corners.
                    outline.setRoundRect(0, 0, view.width, view.height, this@CommonImageView.radius.toFloat())
                }
            }
            clipToOutline = true
        } else {
            outlineProvider = ViewOutlineProvider.BACKGROUND
            clipToOutline = false
        }
        // Makes the view rebuild its outline now instead of at the next size change.
        invalidateOutline()
    }
}
