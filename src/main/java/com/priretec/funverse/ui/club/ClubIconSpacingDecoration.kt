/*
 * Spaces icon items in a RecyclerView.
 */
package com.priretec.funverse.ui.club

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.xy.xframework.extensions.dpToPx

/**
 * 图标 RecyclerView 间距
 */
class ClubIconSpacingDecoration : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        // Every item, the last included, gets this right gap, converted from 8 dp to pixels so it
        // scales with screen density.
        outRect.right = 8.dpToPx()
    }
}
