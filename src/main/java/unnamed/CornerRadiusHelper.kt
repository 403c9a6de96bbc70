/*
 * Clips a view's drawing to a rounded rectangle by giving it an outline provider and turning on
 * outline clipping.
 */
package unnamed

import android.graphics.Outline
import android.view.View
import android.view.ViewOutlineProvider

/**
 * 圆角裁剪：按视图的轮廓把内容裁成圆角矩形
 */
object CornerRadiusHelper {

    /**
     * 以 radius（像素）裁剪 view 的圆角；radius 小于 0 时取消裁剪，恢复按背景的轮廓
     */
    @JvmStatic
    fun applyCornerRadius(view: View, radius: Float) {
        if (radius < 0f) {
            view.outlineProvider = ViewOutlineProvider.BACKGROUND
            view.clipToOutline = false
            return
        }
        view.outlineProvider = object : ViewOutlineProvider() {
            override fun getOutline(v: View, outline: Outline) {
                // Uses the view's width and height each time the outline is requested. A radius of
                // 0 still clips, with square corners.
                outline.setRoundRect(0, 0, v.width, v.height, radius)
            }
        }
        view.clipToOutline = true
    }
}
