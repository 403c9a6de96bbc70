/*
 * Computes per-item offsets so grid columns and rows are separated by fixed pixel gaps.
 * getItemOffsets takes each item's column from GridLayoutManager layout params when present, or
 * position modulo spanCount otherwise. It decides first-row status from the span size lookup or
 * the position. It then splits each horizontal gap between neighbouring columns in integer pixels,
 * with or without the outer edges.
 */
package com.priretec.funverse.ui.device

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * 网格列表间距
 *
 * 列与列之间留 [horizontalSpacing]，行与行之间留 [verticalSpacing]（单位 px）。
 * [includeEdge] 为 true 时四周边缘也留同样的间距，否则只在条目之间留。
 * 占满整行的条目（例如适配器的空视图）不加间距。
 *
 * @param spanCount 每行的列数
 */
class GridSpacingItemDecoration(
    private val spanCount: Int,
    private val horizontalSpacing: Int,
    private val verticalSpacing: Int,
    private val includeEdge: Boolean = false
) : RecyclerView.ItemDecoration() {

    /**
     * 行列同一间距：GridSpacingItemDecoration(3, 10, false)
     */
    constructor(spanCount: Int, spacing: Int, includeEdge: Boolean) :
        this(spanCount, spacing, spacing, includeEdge)

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        // Views with no adapter position, or a non-positive span count, get no offsets.
        if (position == RecyclerView.NO_POSITION || spanCount <= 0) return

        // GridLayoutManager 给出条目所在列和所占列数；其它布局按位置推算
        val lp = view.layoutParams as? GridLayoutManager.LayoutParams
        val spanSize = lp?.spanSize ?: 1
        // Full-width items get zero offsets on every side.
        if (spanSize >= spanCount) {
            outRect.set(0, 0, 0, 0)
            return
        }
        // A negative spanIndex falls back to the position-based column.
        val column = lp?.spanIndex?.takeIf { it >= 0 } ?: (position % spanCount)
        // 是否第一行：GridLayoutManager 下按所在行判断，否则按位置
        val isFirstRow = (parent.layoutManager as? GridLayoutManager)
            ?.spanSizeLookup?.getSpanGroupIndex(position, spanCount)?.let { it == 0 }
            ?: (position < spanCount)

        if (includeEdge) {
            // 例：3 列、间距 30 → 各列左/右为 30/10、20/20、10/30：每列宽度相同，两侧边缘也是 30
            outRect.left = horizontalSpacing - column * horizontalSpacing / spanCount
            outRect.right = (column + 1) * horizontalSpacing / spanCount
            if (isFirstRow) {
                outRect.top = verticalSpacing
            }
            // Every row gets a bottom gap and the first row also a top one, so with edges the
            // spacing surrounds the whole grid.
            outRect.bottom = verticalSpacing
        } else {
            // 例：2 列、间距 10 → 第 1 列右 5、第 2 列左 5，两侧边缘为 0
            outRect.left = column * horizontalSpacing / spanCount
            // Integer division rounds down: 3 columns and spacing 10 give rights 7, 4, 0 and lefts
            // 0, 3, 6, so each gap still sums to 10.
            outRect.right = horizontalSpacing - (column + 1) * horizontalSpacing / spanCount
            // Without edges, only rows after the first get a top gap and no item gets a bottom
            // gap.
            if (!isFirstRow) {
                outRect.top = verticalSpacing
            }
        }
    }
}
