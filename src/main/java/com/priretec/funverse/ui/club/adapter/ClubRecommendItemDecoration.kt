/*
 * Gives every item an equal margin of the dp_2 dimension on all four sides, so neighbouring items
 * sit two margins apart.
 */
package com.priretec.funverse.ui.club.adapter

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.xmxyxl.funverse.R

class ClubRecommendItemDecoration : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        val spacing = parent.context.resources.getDimensionPixelSize(R.dimen.dp_2)
        outRect.set(spacing, spacing, spacing, spacing)
    }
}
