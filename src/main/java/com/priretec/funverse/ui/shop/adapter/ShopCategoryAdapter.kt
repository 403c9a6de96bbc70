/*
 * Binds each shop category row and styles it as selected or unselected by comparing the row's
 * layout position with selectedPosition.
 */
package com.priretec.funverse.ui.shop.adapter

import android.graphics.Typeface
import android.util.TypedValue
import android.view.View
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.xmxyxl.funverse.R
import com.priretec.funverse.base.BaseAdapter
import com.priretec.funverse.bean.CategoryBean
import com.priretec.funverse.databinding.ItemShopCategoryBinding
import com.priretec.funverse.util.ColorUtil

class ShopCategoryAdapter :
    BaseAdapter<CategoryBean, ItemShopCategoryBinding>(R.layout.item_shop_category) {

    /**
     * Index of the highlighted row, 0 by default. convert reads it only while binding, so after it
     * changes, rows already shown keep their old style until they are bound again.
     */
    var selectedPosition: Int = 0

    override fun convert(
        holder: BaseDataBindingHolder<ItemShopCategoryBinding>,
        item: CategoryBean
    ) {
        // Without a binding the row is left untouched.
        val binding = holder.dataBinding ?: return

        // 设置文本
        binding.tvName.text = item.name

        val isSelected = holder.layoutPosition == selectedPosition
        // Both branches set color, size, typeface and indicator visibility, so a recycled holder
        // never keeps the previous row's styling.
        if (isSelected) {
            binding.tvName.setTextColor(ColorUtil.parseColor("#FFFFFF"))
            // Text is 16sp when selected and 14sp otherwise.
            binding.tvName.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
            binding.tvName.setTypeface(null, Typeface.BOLD)
            binding.indicator.visibility = View.VISIBLE
        } else {
            binding.tvName.setTextColor(ColorUtil.parseColor("#747678"))
            binding.tvName.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
            binding.tvName.setTypeface(null, Typeface.NORMAL)
            binding.indicator.visibility = View.GONE

        }
    }
}
