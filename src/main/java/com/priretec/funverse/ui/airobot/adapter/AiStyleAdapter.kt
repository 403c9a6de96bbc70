/*
 * Binds style items to cells that show an image, a name, a selection marker on the item whose id
 * equals selectId, and a line on the first position only. Changing selectId does not refresh the
 * rows, so the caller has to notify.
 */
package com.priretec.funverse.ui.airobot.adapter

import android.view.View

import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.xmxyxl.funverse.R
import com.priretec.funverse.base.BaseAdapter
import com.priretec.funverse.base.loadImage
import com.priretec.funverse.bean.AiStyleBean
import com.priretec.funverse.databinding.ItemAiStyleBinding

class AiStyleAdapter : BaseAdapter<AiStyleBean, ItemAiStyleBinding>(R.layout.item_ai_style) {

    var selectId: Long? = null

    override fun convert(holder: BaseDataBindingHolder<ItemAiStyleBinding>, item: AiStyleBean) {
        holder.dataBinding?.let {
            // layoutPosition is read on each bind, so the line follows whichever row is first.
            it.viewLine.visibility = if (holder.layoutPosition == 0) View.VISIBLE else View.GONE
            it.viewSelect.visibility = if (item.id != selectId) View.GONE else View.VISIBLE
            it.ivImage.loadImage(item.result_image)
            it.tvName.text = item.name
        }
    }
}
