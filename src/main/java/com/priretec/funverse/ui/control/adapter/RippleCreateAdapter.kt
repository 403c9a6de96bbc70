/*
 * Binds each RippleBean to a list row by writing its value into view b and its time into view a,
 * each behind a fixed Chinese label, and both bind paths produce identical text.
 */
package com.priretec.funverse.ui.control.adapter

import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.xmxyxl.funverse.R
import com.priretec.funverse.base.BaseAdapter
import com.priretec.funverse.bean.RippleBean
import com.priretec.funverse.databinding.ItemRippleCreateBinding

class RippleCreateAdapter : BaseAdapter<RippleBean, ItemRippleCreateBinding>(R.layout.item_ripple_create) {
    override fun convert(
        holder: BaseDataBindingHolder<ItemRippleCreateBinding>,
        item: RippleBean
    ) {
        holder.dataBinding?.apply {
            b.text = "值 ${item.value}"
            a.text = "时间 ${item.time}"
        }
    }

    /**
     * Payloads are ignored, so a partial refresh rewrites both labels exactly as a full bind does.
     */
    override fun convert(
        holder: BaseDataBindingHolder<ItemRippleCreateBinding>,
        item: RippleBean,
        payloads: List<Any>
    ) {
        holder.dataBinding?.apply {
            b.text = "值 ${item.value}"
            a.text = "时间 ${item.time}"
        }
    }


}
