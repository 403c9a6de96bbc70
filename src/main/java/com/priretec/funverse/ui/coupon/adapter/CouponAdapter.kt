package com.priretec.funverse.ui.coupon.adapter

import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.xmxyxl.funverse.R
import com.priretec.funverse.base.BaseAdapter
import com.priretec.funverse.bean.CouponData
import com.priretec.funverse.databinding.ItemCouponBinding
import com.priretec.funverse.util.ColorUtil

/**
 * 我的优惠券列表（CouponActivity）。The tab type (1 未使用, 2 已使用, 3 已过期) decides the look of
 * every row: only unused coupons are shown in colour.
 */
class CouponAdapter : BaseAdapter<CouponData, ItemCouponBinding>(R.layout.item_coupon), LoadMoreModule {

    private var tabType: Int = 1

    /**
     * Set before the rows of a tab are given, so they bind with it.
     */
    fun setTabType(type: Int) {
        tabType = type
    }

    override fun convert(holder: BaseDataBindingHolder<ItemCouponBinding>, item: CouponData) {
        val binding = holder.dataBinding ?: return
        // The server names the coupon under either key.
        val coupon = item.coupon ?: item.coupons
        binding.tvValue.text = "￥${coupon?.value ?: item.discount ?: "0"}"
        val min = coupon?.min_order_amount
        binding.tvCondition.text = if (min.isNullOrEmpty() || min.toDoubleOrNull() == 0.0) "无门槛" else "满${min}可用"
        binding.tvName.text = coupon?.name
        val start = item.start_date ?: coupon?.start_date
        val end = item.end_date ?: coupon?.end_date
        binding.tvDate.text = when {
            start.isNullOrEmpty() && end.isNullOrEmpty() -> "长期有效"
            else -> "${start.orEmpty()} 至 ${end.orEmpty()}"
        }
        val usable = tabType == 1
        binding.tvState.text = when (tabType) {
            1 -> "可使用"
            2 -> "已使用"
            else -> "已过期"
        }
        // Both branches set every colour, since rows are reused across tabs.
        val valueColor = if (usable) "#FFE500" else "#747678"
        val textColor = if (usable) "#FFFFFF" else "#747678"
        binding.tvValue.setTextColor(ColorUtil.parseColor(valueColor))
        binding.tvState.setTextColor(ColorUtil.parseColor(valueColor))
        binding.tvName.setTextColor(ColorUtil.parseColor(textColor))
    }
}
