/*
 * Binds PayTypeBean rows with the method's image and name. The row whose type equals payType gets
 * the selected check drawable, and every other row gets the normal one.
 */
package com.priretec.funverse.ui.order.adapter

import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.xmxyxl.funverse.R
import com.priretec.funverse.base.BaseAdapter
import com.priretec.funverse.base.loadImage
import com.priretec.funverse.bean.PayTypeBean
import com.priretec.funverse.databinding.ItemPayTypeBinding

class PayTypeAdapter : BaseAdapter<PayTypeBean, ItemPayTypeBinding>(R.layout.item_pay_type) {
    /**
     * Changing this redraws nothing by itself; rows pick up the new value only when they are bound
     * again.
     */
    var payType: Int? = null

    override fun convert(holder: BaseDataBindingHolder<ItemPayTypeBinding>, item: PayTypeBean) {
        holder.dataBinding?.apply {
            b.loadImage(item.img)
            c.text = item.name
            if (payType == item.type) {
                a.setImageResource(R.drawable.common_check_selected)
            } else {
                a.setImageResource(R.drawable.common_check_normal)
            }
        }
    }
}
