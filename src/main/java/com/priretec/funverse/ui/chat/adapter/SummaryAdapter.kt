/*
 * Lists summary configs as cards whose look depends on three states: unlocked, currently used, and
 * selected by the user. All binding happens in onBindViewHolder, which replaces convert. Each bind
 * resets colours, labels, price and stroke, so recycled rows keep nothing from earlier items. A
 * tap marks the item selected, reports it through onItemClick and redraws every row, so the
 * previously selected card loses its stroke.
 */
package com.priretec.funverse.ui.chat.adapter

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.xmxyxl.funverse.R
import com.xy.xframework.extensions.setSingleClick
import com.priretec.funverse.bean.SummaryConfigBean
import com.priretec.funverse.databinding.ItemSummaryBinding
import com.priretec.funverse.util.ColorUtil

class SummaryAdapter(private val onItemClick: (SummaryConfigBean) -> Unit, private val onItemUseClick: (SummaryConfigBean) -> Unit) :
    BaseQuickAdapter<SummaryConfigBean, BaseDataBindingHolder<ItemSummaryBinding>>(
        R.layout.item_summary) {
    /**
     * Eight-digit colours put alpha first, so #1affe500 is the theme yellow at about 10% opacity.
     */
    companion object {
        private const val COLOR_THEME = "#FFE500"
        private const val COLOR_BG_UNLOCKED = "#1affe500"
        private const val COLOR_BG_LOCKED = "#b3000000"
        private const val COLOR_SUBTEXT_UNLOCKED = "#B1AC87"
        private const val COLOR_SUBTEXT_LOCKED = "#B4B5B6"
        private const val COLOR_STATUS_TEXT = "#FFE500"
        private const val COLOR_STATUS_BG_UNLOCKED = "#4a4c4e"
        private const val COLOR_STATUS_BG_LOCKED = "#1affe500"
        private const val COLOR_STATUS_TEXT_UNLOCKED = "#b4b5b6"
        private const val COLOR_WHITE = "#FFFFFF"
    }

    /**
     * Set as a side effect whenever an unlocked, in-use row is bound; it is only as current as the
     * last such bind.
     */
    private var currentUsedItem: SummaryConfigBean? = null
    /**
     * Compared with each item by equality; when it is null, no card gets the theme stroke.
     */
    private var selectedItem: SummaryConfigBean? = null

    /**
     * The whole list is redrawn because the positions of the old and new selection aren't tracked.
     */
    fun setSelectedItem(item: SummaryConfigBean?) {
        selectedItem = item
        notifyDataSetChanged()
    }
    override fun onBindViewHolder(holder: BaseDataBindingHolder<ItemSummaryBinding>, position: Int) {
        val item = getItem(position) ?: return
        holder.dataBinding?.apply {
            // 基础信息
            tvTitle.text = item.name ?: ""
            tvSubtitle.text = item.sub_name ?: ""

            // 状态判断
            val unlocked = item.is_unlock == 1
            // The flags count only when equal to 1; 0 or any other value means false.
            val currentUse = item.current_use == 1
            val selected = selectedItem == item

            // 当前使用标记
            tvCurrentUse.visibility = if (unlocked && currentUse) View.VISIBLE else View.GONE
            if (unlocked && currentUse) {
                currentUsedItem = item
            }

            // 价格标签
            layoutPrice.visibility = if (!currentUse && !unlocked) View.VISIBLE else View.GONE
            // The price shows only for items that are locked and not in use: is_unlock=0,
            // current_use=0 and discount_coin=50 display x50. Type 1 picks the coin icon, and any
            // other type picks the diamond.
            tvGoldCount.text = "x" + item.discount_coin
            ivGold.setImageResource(if (item.type == 1) R.drawable.coin else R.drawable.diamond)
            // 样式设置
            if (unlocked) {
                // 已解锁状态
                rootLayout.setBackgroundColor(ColorUtil.parseColor(COLOR_BG_UNLOCKED))
                // Both branches set the same five properties, so each state fully overwrites the
                // other on a recycled row.
                tvTitle.setTextColor(ColorUtil.parseColor(COLOR_THEME))
                tvSubtitle.setTextColor(ColorUtil.parseColor(COLOR_SUBTEXT_UNLOCKED))
                tvStatus.text = "已解锁"
                tvStatus.setTextColor(ColorUtil.parseColor(COLOR_STATUS_TEXT_UNLOCKED))
                tvStatus.setBackgroundColor(ColorUtil.parseColor(COLOR_STATUS_BG_UNLOCKED))
            } else {
                // 未解锁状态
                rootLayout.setBackgroundColor(ColorUtil.parseColor(COLOR_BG_LOCKED))
                tvTitle.setTextColor(ColorUtil.parseColor(COLOR_WHITE))
                tvSubtitle.setTextColor(ColorUtil.parseColor(COLOR_SUBTEXT_LOCKED))
                tvStatus.text = "未解锁"
                tvStatus.setTextColor(ColorUtil.parseColor(COLOR_STATUS_TEXT))
                tvStatus.setBackgroundColor(ColorUtil.parseColor(COLOR_STATUS_BG_LOCKED))
            }

            // 选择状态
            rootLayout.setStrokeColor(when {
                // Stroke colour 0 is fully transparent, so unselected cards show no outline.
                selected -> ColorUtil.parseColor(COLOR_THEME)
                else -> 0
            })

            // 点击事件
            rootLayout.setSingleClick {
                // The label is needed because inside apply, this is the binding. The selection is
                // stored before the callback runs, and every row is then rebound so the strokes
                // move.
                this@SummaryAdapter.selectedItem = item
                onItemClick(item)
                notifyDataSetChanged()
            }

            executePendingBindings()
        }
    }

    /**
     * Kept only because the base class requires it; the adapter never reaches it, since
     * onBindViewHolder is overridden without calling super.
     */
    override fun convert(holder: BaseDataBindingHolder<ItemSummaryBinding>, item: SummaryConfigBean) {
        // 已在onBindViewHolder中处理完整绑定
    }
}
