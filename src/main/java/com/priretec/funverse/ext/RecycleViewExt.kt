/*
 * RecyclerView helpers for exposure tracking. itemVisible finds the visible adapter positions,
 * maps them past header views to data indices, and marks each unseen ListShowItem as shown before
 * calling back. listItemShow connects this to scroll stops and to adapter changes. getChildHeight
 * and outSide compare the attached children's total height with the view's own height.
 */
package com.priretec.funverse.ext

import android.graphics.Rect
import android.util.Log

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager

import com.chad.library.adapter.base.BaseQuickAdapter
import com.xy.common.ext.debugLog
import com.priretec.funverse.bean.ListShowItem

/**
 * Sums measuredHeight over the attached children only, not the whole adapter. Margins and
 * decorations are not included.
 */
fun RecyclerView.getChildHeight(): Int {
    if (childCount == 0) {
        return 0
    }
    var height = 0
    for (i in 0 until childCount) {
        height += getChildAt(i).measuredHeight
    }
    return height
}

/**
 * 将可见且未展示过的列表项标记为已展示并回调
 */
fun RecyclerView.itemVisible(callback: (ListShowItem) -> Unit) {
    var mFirstVisiblePosition: Int? = 0
    var mLastVisiblePosition: Int? = 0
    val mLayoutManager: RecyclerView.LayoutManager? = this.layoutManager

    if (mLayoutManager is LinearLayoutManager) {
        mFirstVisiblePosition = mLayoutManager.findFirstVisibleItemPosition()
        mLastVisiblePosition = mLayoutManager.findLastVisibleItemPosition()
    } else if (mLayoutManager is GridLayoutManager) {
        mFirstVisiblePosition = mLayoutManager.findFirstVisibleItemPosition()
        mLastVisiblePosition = mLayoutManager.findLastVisibleItemPosition()
    } else if (mLayoutManager is StaggeredGridLayoutManager) {
        val mStaggeredGridLayoutManager = mLayoutManager
        val firstVisibleItemPositions = IntArray(mStaggeredGridLayoutManager.spanCount)
        val mLastVisibleItemPositions = IntArray(mStaggeredGridLayoutManager.spanCount)
        mStaggeredGridLayoutManager.findFirstVisibleItemPositions(firstVisibleItemPositions)
        mStaggeredGridLayoutManager.findLastVisibleItemPositions(mLastVisibleItemPositions)
        // If the spans report first positions [4, 3] and last positions [9, 10], the range is
        // 3..10.
        mFirstVisiblePosition = firstVisibleItemPositions.minOrNull()?:mFirstVisiblePosition
        mLastVisiblePosition = mLastVisibleItemPositions.maxOrNull()?:mLastVisiblePosition
    } else {
        // Any other layout manager, or none, leaves null here. The !! below then throws, the catch
        // prints it, and no callback runs.
        mFirstVisiblePosition = null
        mLastVisiblePosition = null
    }
    Log.d("listItemShow", "mFirstVisiblePosition = $mFirstVisiblePosition, mLastVisiblePosition = $mLastVisiblePosition")
    try {
        for (index in mFirstVisiblePosition!!..mLastVisiblePosition!!) {
            mLayoutManager?.findViewByPosition(index)?.apply {
                val rect = Rect()
                // This is false only when the view is fully clipped, so partly visible items still
                // count.
                if (this.getLocalVisibleRect(rect)) {
                    Log.d("listItemShow", "getLocalVisibleRect add $index")
                    (this@itemVisible.adapter as? BaseQuickAdapter<*, *>)?.apply {
                        // Adapter positions include headers, so with one header, position 3 maps
                        // to data index 2.
                        val dataIndex = index - headerLayoutCount
                        // Header and footer positions fall outside 0..data.size-1 and are skipped.
                        if (dataIndex in 0..data.size - 1) {
                            val itemData = getItem(dataIndex)
                            // isShow works as a once-only flag, so each item is reported at most
                            // once while it stays true.
                            if (itemData is ListShowItem && !itemData.isShow) {
                                itemData.itemPosition = dataIndex
                                itemData.isShow = true
                                callback.invoke(itemData)
                                Log.d("listItemShow", "itemShow add ${itemData.itemPosition}")
                            }
                        }
                    }
                }
            }
        }
    } catch (e: Exception) {
        e.printStackTrace()
    }
}
fun RecyclerView.listItemShow(callback: (ListShowItem) -> Unit) {
    addOnScrollListener(ItemShowScrollListener(callback))
    // Only the adapter attached at the time of this call is observed.
    adapter?.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
        override fun onChanged() {
            super.onChanged()
            "registerAdapterDataObserver onChanged".debugLog("listItemShow")
            // Each onChanged posts its own delayed nudge, so several quick changes cause several
            // nudges.
            postDelayed({
                nudgeView()
            }, 1000L)
        }

    })
}

private fun RecyclerView.nudgeView() {
    // A one-pixel scroll lets the list settle back to idle, so ItemShowScrollListener checks the
    // visible items again.
    smoothScrollBy(-1, -1)
}

/**
 * True when the attached children are together taller than the list, e.g. three 400 px rows in a
 * 1000 px RecyclerView.
 */
fun RecyclerView.outSide():Boolean{
    return getChildHeight() > measuredHeight
}
