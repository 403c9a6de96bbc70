/*
 * Stand-in for NewbieGuide (com.app.hubert.guide), which no package registry serves.
 */
package com.app.hubert.guide.model

import android.view.View
import com.app.hubert.guide.listener.OnHighlightDrewListener

/**
 * What a highlight does besides being cut out of the dim layer: a click listener and extra drawing.
 */
class HighlightOptions private constructor(
    val onClickListener: View.OnClickListener?,
    val onHighlightDrewListener: OnHighlightDrewListener?
) {
    class Builder {
        private var onClickListener: View.OnClickListener? = null
        private var onHighlightDrewListener: OnHighlightDrewListener? = null

        fun setOnClickListener(listener: View.OnClickListener?): Builder {
            onClickListener = listener
            return this
        }

        fun setOnHighlightDrewListener(listener: OnHighlightDrewListener?): Builder {
            onHighlightDrewListener = listener
            return this
        }

        fun build(): HighlightOptions = HighlightOptions(onClickListener, onHighlightDrewListener)
    }
}
