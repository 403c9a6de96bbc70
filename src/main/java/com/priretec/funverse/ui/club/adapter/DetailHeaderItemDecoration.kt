/*
 * Insets every RecyclerView item equally on all four sides by the dp_2 dimension.
 */
package com.priretec.funverse.ui.club.adapter

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.xmxyxl.funverse.R

/**
 * 为每个条目四周添加固定的 dp_2 边距。
 */
class DetailHeaderItemDecoration : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        // Read on each call and rounded to whole pixels for the current density.
        val space = parent.context.resources.getDimensionPixelSize(R.dimen.dp_2)
        outRect.set(space, space, space, space)
    }
}
