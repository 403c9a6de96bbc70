/*
 * Stand-in for NewbieGuide (com.app.hubert.guide), which no package registry serves.
 */
package com.app.hubert.guide.model

import android.view.View
import androidx.annotation.LayoutRes

/**
 * One page of a guide: the views it highlights, an optional layout laid over the dim layer, and
 * whether a tap anywhere moves on.
 */
class GuidePage {

    /** A highlighted view with its shape, corner radius and padding (pixels). */
    class HighlightView(
        val view: View,
        val shape: HighLight.Shape,
        val round: Int,
        val padding: Int,
        val options: HighlightOptions?
    )

    val highLights = mutableListOf<HighlightView>()
    var layoutResId: Int = 0
        private set
    var clickToDismissIds: IntArray = IntArray(0)
        private set
    var everywhereCancelable: Boolean = true
        private set
    var backgroundColor: Int = DEFAULT_BACKGROUND_COLOR
        private set

    @JvmOverloads
    fun addHighLight(
        view: View,
        shape: HighLight.Shape = HighLight.Shape.RECTANGLE,
        round: Int = 0,
        padding: Int = 0,
        options: HighlightOptions? = null
    ): GuidePage {
        highLights.add(HighlightView(view, shape, round, padding, options))
        return this
    }

    /**
     * The page's own layout; a click on a view with one of [id] removes the page.
     */
    fun setLayoutRes(@LayoutRes resId: Int, vararg id: Int): GuidePage {
        layoutResId = resId
        clickToDismissIds = id
        return this
    }

    fun setEverywhereCancelable(cancelable: Boolean): GuidePage {
        everywhereCancelable = cancelable
        return this
    }

    fun setBackgroundColor(color: Int): GuidePage {
        backgroundColor = color
        return this
    }

    companion object {
        private const val DEFAULT_BACKGROUND_COLOR = 0xB2000000.toInt()

        @JvmStatic
        fun newInstance(): GuidePage = GuidePage()
    }
}
