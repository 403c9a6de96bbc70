/*
 * Gives every icon item an 8dp right offset, converted to pixels on each call; the other sides
 * keep no spacing.
 */
package com.priretec.funverse.ui.club.adapter

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.xy.xframework.extensions.dpToPx

// 每个图标右侧留出 8dp 间距
class IconUrlsItemDecoration : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        outRect.right = 8.dpToPx()
    }
}
