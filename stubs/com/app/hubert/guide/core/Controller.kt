/*
 * Stand-in for NewbieGuide (com.app.hubert.guide), which no package registry serves.
 */
package com.app.hubert.guide.core

import android.content.Context
import android.view.ViewGroup
import com.app.hubert.guide.NewbieGuide

/**
 * Shows a guide's pages one after another over the activity's content.
 */
class Controller internal constructor(private val builder: Builder) {

    private var current = -1
    private var layout: GuideLayout? = null
    private val prefs = builder.activity.getSharedPreferences(NewbieGuide.PREFS, Context.MODE_PRIVATE)

    /**
     * Shows the first page, unless the label was already shown often enough or there is no page.
     */
    fun show() {
        if (builder.guidePages.isEmpty() || layout != null) return
        val label = builder.label
        val shown = if (label.isEmpty()) 0 else prefs.getInt(label, 0)
        if (!builder.alwaysShow && label.isNotEmpty() && shown >= builder.showCounts) return
        if (builder.activity.isFinishing) return
        if (label.isNotEmpty()) prefs.edit().putInt(label, shown + 1).apply()
        showPage(0)
        builder.onGuideChangedListener?.onShowed(this)
    }

    fun showPage(position: Int) {
        if (position !in builder.guidePages.indices) return
        val content = builder.activity.findViewById<ViewGroup>(android.R.id.content) ?: return
        layout?.let { content.removeView(it) }
        current = position
        val page = GuideLayout(builder.activity, builder.guidePages[position], this)
        layout = page
        content.addView(page, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
    }

    /**
     * The next page, or the end of the guide after the last one.
     */
    fun showNextPage() {
        if (current + 1 < builder.guidePages.size) showPage(current + 1) else remove()
    }

    fun showPreviewPage() {
        if (current > 0) showPage(current - 1)
    }

    /**
     * Takes the guide off the screen.
     */
    fun remove() {
        val page = layout ?: return
        (page.parent as? ViewGroup)?.removeView(page)
        layout = null
        current = -1
        builder.onGuideChangedListener?.onRemoved(this)
    }

    fun resetLabel() {
        NewbieGuide.resetLabel(builder.activity, builder.label)
    }
}
