/*
 * Renders a row of device tabs whose views are built in code, since the layout id passed to the
 * base adapter is 0. onCreateDefViewHolder creates a text label and an indicator bar under fixed
 * ids 2001 and 2002, and convert finds them by those ids to draw each item's selection state. A
 * click on an unselected tab rewrites isSelected across the adapter data, redraws every row, then
 * reports the item and its position to onTabClickListener.
 */
package com.priretec.funverse.ui.device

import android.graphics.Color
import android.graphics.Typeface
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.github.fendavex.EasyTextView
import com.xy.xframework.extensions.dpToPx

/**
 * 设备选项卡适配器
 */
internal class DeviceTabAdapter : BaseQuickAdapter<DeviceTabItem, BaseViewHolder>(0) {
    
    /**
     * Called only for a click on an unselected tab, after the selection flags have already been
     * updated.
     */
    var onTabClickListener: ((DeviceTabItem, Int) -> Unit)? = null
    
    override fun convert(holder: BaseViewHolder, item: DeviceTabItem) {
        // These ids must match those set in onCreateDefViewHolder, or getView finds no view.
        val nameTextView = holder.getView<TextView>(2001)
        val indicator = holder.getView<View>(2002)
        
        nameTextView.text = item.name
        
        if (item.isSelected) {
            // 选中状态 - 白色加粗标签 + 黄色指示器
            nameTextView.setTextColor(Color.WHITE)
            nameTextView.textSize = 16f
            nameTextView.typeface = Typeface.DEFAULT_BOLD
            indicator.visibility = View.VISIBLE
        } else {
            // 未选中状态 - 灰色标签，无指示器
            nameTextView.setTextColor(Color.parseColor("#8E8E93"))
            nameTextView.textSize = 15f
            nameTextView.typeface = Typeface.DEFAULT
            // INVISIBLE rather than GONE keeps the bar's space, so a tab keeps the same height in
            // both states.
            indicator.visibility = View.INVISIBLE
        }
        
        // The listener is set again on each bind so that it captures the item currently bound to
        // this holder.
        holder.itemView.setOnClickListener {
            // Clicking the tab that is already selected does nothing.
            if (!item.isSelected) {
                // 只选中被点击的选项卡
                for (tab in data) {
                    // The comparison uses data-class equality on name, type and isSelected, not
                    // identity.
                    tab.isSelected = tab == item
                }
                // Every row is redrawn, because the tab that was selected before also changes its
                // look.
                notifyDataSetChanged()
                // bindingAdapterPosition can be RecyclerView.NO_POSITION (-1) while the holder is
                // no longer bound to the adapter.
                onTabClickListener?.invoke(item, holder.bindingAdapterPosition)
            }
        }
    }
    
    override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        val linearLayout = LinearLayout(parent.context).apply {
            layoutParams = RecyclerView.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            orientation = LinearLayout.VERTICAL
            gravity = Gravity.CENTER_HORIZONTAL
            setPadding(16.dpToPx(), 6.dpToPx(), 16.dpToPx(), 6.dpToPx())
        }
        
        val nameTextView = TextView(parent.context).apply {
            id = 2001
            layoutParams = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            setTextColor(Color.parseColor("#8E8E93"))
            textSize = 15f
            setSingleLine(true)
            maxLines = 1
            setLines(1)
            // Without font padding, the 4dp top margin of the indicator is measured from the text
            // glyphs.
            includeFontPadding = false
            gravity = Gravity.CENTER
        }
        
        val indicator = EasyTextView(parent.context).apply {
            id = 2002
            val params = LinearLayout.LayoutParams(20.dpToPx(), 3.dpToPx())
            params.topMargin = 4.dpToPx()
            params.gravity = Gravity.CENTER_HORIZONTAL
            layoutParams = params
            setRadius(1.5f)  // 设置圆角
            setBackgroundColor(Color.parseColor("#FFE500"))  // 黄色指示器
            // The bar starts hidden, and convert shows it only for the selected tab.
            visibility = View.INVISIBLE
        }
        
        linearLayout.addView(nameTextView)
        linearLayout.addView(indicator)
        
        return BaseViewHolder(linearLayout)
    }
}
