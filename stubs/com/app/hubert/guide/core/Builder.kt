/*
 * Stand-in for NewbieGuide (com.app.hubert.guide), which no package registry serves.
 */
package com.app.hubert.guide.core

import android.app.Activity
import com.app.hubert.guide.listener.OnGuideChangedListener
import com.app.hubert.guide.model.GuidePage

/**
 * Collects a guide's label, pages and listener; [show] builds the [Controller] and shows it.
 */
class Builder(internal val activity: Activity) {
    internal var label: String = ""
    internal var alwaysShow = false
    internal var showCounts = 1
    internal var onGuideChangedListener: OnGuideChangedListener? = null
    internal val guidePages = mutableListOf<GuidePage>()

    fun setLabel(label: String): Builder {
        this.label = label
        return this
    }

    fun alwaysShow(alwaysShow: Boolean): Builder {
        this.alwaysShow = alwaysShow
        return this
    }

    fun setShowCounts(count: Int): Builder {
        showCounts = count
        return this
    }

    fun setOnGuideChangedListener(listener: OnGuideChangedListener?): Builder {
        onGuideChangedListener = listener
        return this
    }

    fun addGuidePage(page: GuidePage): Builder {
        guidePages.add(page)
        return this
    }

    /**
     * An empty label is accepted here, unlike NewbieGuide, which throws; the Controller then
     * ignores showCounts and records nothing.
     */
    fun build(): Controller = Controller(this)

    fun show(): Controller = build().also { it.show() }
}
