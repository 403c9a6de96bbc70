/*
 * Binds style items to cells with an image and a name, and shows the selection marker only when
 * the item's id equals selectId. A null selectId marks nothing, as long as ids are non-null.
 */
package com.priretec.funverse.ui.airobot.adapter

import android.view.View

import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.xmxyxl.funverse.R
import com.priretec.funverse.base.BaseAdapter
import com.priretec.funverse.base.loadImage
import com.priretec.funverse.bean.AiStyleBean
import com.priretec.funverse.databinding.ItemAllStyleBinding

class AllStyleAdapter : BaseAdapter<AiStyleBean, ItemAllStyleBinding>(R.layout.item_all_style) {

    var selectId: Long? = null

    override fun convert(holder: BaseDataBindingHolder<ItemAllStyleBinding>, item: AiStyleBean) {
        holder.dataBinding?.let {
            it.viewSelect.visibility = if (item.id == selectId) View.VISIBLE else View.GONE
            it.ivImage.loadImage(item.result_image)
            it.tvName.text = item.name
        }
    }

}
