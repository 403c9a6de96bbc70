/*
 * Adds the dp_2 dimension, read in pixels from the parent's resources on each call, as an equal
 * offset on all four sides of every item, so neighbouring items sit twice that far apart.
 */
package com.priretec.funverse.ui.club

import android.graphics.Rect
import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.xmxyxl.funverse.R

class ClubCreateActivityInitViewItemDecoration : RecyclerView.ItemDecoration() {
  override fun getItemOffsets(
    outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State,
  ) {
    val spacingValue = parent.context.resources.getDimensionPixelSize(R.dimen.dp_2)
    outRect.set(
      spacingValue, // 左边
      spacingValue, // 顶部
      spacingValue, // 右边
      spacingValue // 底部
    )
  }
}
