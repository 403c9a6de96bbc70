/*
 * Shows text tags and, when autoLimit is on, caps the count at what fits in one row of the
 * RecyclerView. adjustToWidth runs the measurement at once, or posts it if the view has no width
 * yet. updateInternalLimit measures each tag with a Paint, stores how many fit in internalLimit
 * and refreshes the list. getItemCount then returns the smaller of the data size and that limit.
 * convert applies the same textSize, padding and start margin that the measurement assumes.
 */
package com.priretec.funverse.ui.airobot.adapter

import android.graphics.Paint
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.xmxyxl.funverse.R
import com.xy.xframework.extensions.dpToPx
import com.priretec.funverse.base.BaseAdapter
import com.priretec.funverse.databinding.ItemAiRobotTagBinding

import kotlin.math.min

/**
 * AI 相关标签适配器
 */
class AiRobotTagAdapter : BaseAdapter<String, ItemAiRobotTagBinding>(R.layout.item_ai_robot_tag) {

    /**
     * When false, adjustToWidth does nothing and getItemCount ignores internalLimit.
     */
    var autoLimit = false // 自动根据宽度进行截断
    var itemMargin = 4.dpToPx()
    var itemTopMargin = 4.dpToPx()
    var horizontalPadding = 12.dpToPx()
    var textSize = 12f // sp

    /**
     * Starts unbounded, so every item shows until a measurement has run.
     */
    private var internalLimit = Int.MAX_VALUE

    /**
     * 根据实际宽度调整显示数量
     */
    fun adjustToWidth(recyclerView: RecyclerView) {
        if (!autoLimit || data.isEmpty()) return

        val action = { updateInternalLimit(recyclerView) }
        // A zero width means the view is not laid out yet, so the measurement is queued with post;
        // updateInternalLimit still returns early if the width stays at or below 0.
        if (recyclerView.width > 0) {
            action()
        } else {
            recyclerView.post { action() }
        }
    }

    private fun updateInternalLimit(recyclerView: RecyclerView) {
        val availableWidth = recyclerView.width - recyclerView.paddingStart - recyclerView.paddingEnd
        if (availableWidth <= 0) return

        val paint = Paint().apply {
            // textSize is in sp, the unit convert gives tvTag, so it is scaled to pixels for
            // measuring.
            this.textSize = this@AiRobotTagAdapter.textSize * recyclerView.resources.displayMetrics.scaledDensity
        }

        var currentWidth = 0
        var count = 0
        
        // 遍历数据计算能放下多少个
        for (item in data) {
            val textWidth = paint.measureText(item)
            // 总宽度 = 文本宽度 + 水平 padding(左右) + margin(左)
            val totalItemWidth = textWidth + (horizontalPadding * 2) + itemMargin
            
            if (currentWidth + totalItemWidth <= availableWidth) {
                currentWidth += totalItemWidth.toInt()
                count++
            } else {
                // Stops at the first tag that does not fit and never tries later, shorter ones, so
                // the shown tags are always a prefix of data.
                break
            }
        }

        // Notifying only on change keeps repeated calls from rebinding everything.
        if (internalLimit != count) {
            internalLimit = count
            notifyDataSetChanged()
        }
    }

    override fun convert(holder: BaseDataBindingHolder<ItemAiRobotTagBinding>, item: String) {
        holder.dataBinding?.let {
            it.tvTag.text = item
            
            // 应用自定义样式
            it.tvTag.textSize = textSize
            it.tvTag.setPadding(horizontalPadding, 0, horizontalPadding, 0)
            
            // 调整 Margin
            val layoutParams = it.root.layoutParams as? ViewGroup.MarginLayoutParams
            if (layoutParams != null) {
                layoutParams.marginStart = itemMargin
                layoutParams.topMargin = itemTopMargin
                it.root.layoutParams = layoutParams
            }
        }
    }

    override fun getItemCount(): Int {
        return if (autoLimit) {
            // For example, 6 tags with a limit of 4 show 4.
            min(data.size, internalLimit)
        } else {
            data.size
        }
    }
}
