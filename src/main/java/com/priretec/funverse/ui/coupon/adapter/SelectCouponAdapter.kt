package com.priretec.funverse.ui.coupon.adapter

import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.xmxyxl.funverse.R
import com.priretec.funverse.base.BaseAdapter
import com.priretec.funverse.bean.SelectCouponData
import com.priretec.funverse.databinding.ItemSelectCouponBinding

/**
 * 下单时可用的优惠券（SelectCouponActivity）。The row whose coupon id equals [selectCoupon]'s shows
 * the check; selectCoupon is a plain var, so refresh the adapter after changing it.
 */
class SelectCouponAdapter : BaseAdapter<SelectCouponData, ItemSelectCouponBinding>(R.layout.item_select_coupon) {

    /**
     * The chosen coupon, or null for none.
     */
    var selectCoupon: SelectCouponData? = null

    override fun convert(holder: BaseDataBindingHolder<ItemSelectCouponBinding>, item: SelectCouponData) {
        val binding = holder.dataBinding ?: return
        val coupon = item.coupon
        binding.tvDiscount.text = "￥${item.discount ?: coupon?.value ?: "0"}"
        binding.tvName.text = coupon?.name
        val min = coupon?.min_order_amount
        binding.tvCondition.text = if (min.isNullOrEmpty() || min.toDoubleOrNull() == 0.0) "无门槛" else "满${min}可用"
        binding.tvDate.text = if (coupon?.end_date.isNullOrEmpty()) "长期有效" else "有效期至 ${coupon?.end_date}"
        val selected = selectCoupon != null && selectCoupon?.coupon?.id == coupon?.id
        binding.ivCheck.setImageResource(
            if (selected) R.drawable.common_check_selected else R.drawable.common_check_normal
        )
    }
}
