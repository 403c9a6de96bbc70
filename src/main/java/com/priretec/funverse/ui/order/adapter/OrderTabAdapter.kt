/*
 * Binds TabBean rows and styles the one whose type equals tabType as selected, with white 16sp
 * bold text and `b` shown. Every other row gets #747678 14sp normal text with `b` hidden.
 */
package com.priretec.funverse.ui.order.adapter

import android.graphics.Typeface
import android.util.TypedValue
import androidx.core.view.isVisible
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.xmxyxl.funverse.R
import com.priretec.funverse.base.BaseAdapter
import com.priretec.funverse.bean.TabBean
import com.priretec.funverse.databinding.ItemOrderTabBinding
import com.priretec.funverse.util.ColorUtil

class OrderTabAdapter : BaseAdapter<TabBean, ItemOrderTabBinding>(R.layout.item_order_tab), LoadMoreModule {
    /**
     * A plain property, so a change only affects rows bound afterwards and the list must be
     * refreshed to show it. While it is null, only an item whose type is also null matches.
     */
    var tabType: Int? = null

    override fun convert(holder: BaseDataBindingHolder<ItemOrderTabBinding>, item: TabBean) {
        holder.dataBinding?.apply {
            // Both branches set colour, size, typeface and visibility, so a recycled row never
            // keeps the other state's styling.
            if (tabType == item.type) {
                b.isVisible = true
                c.setTextColor(ColorUtil.parseColor("#FFFFFF"))
                c.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
                c.setTypeface(null, Typeface.BOLD)
            } else {
                c.setTextColor(ColorUtil.parseColor("#747678"))
                c.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
                c.setTypeface(null, Typeface.NORMAL)
                b.isVisible = false
            }
            c.text = item.name
        }
    }
}
