/*
 * Binds each NoticeBean to an item_notice row: title, content and updated_at go into three text
 * views, and `d` is shown only on the row at layout position 0.
 */
package com.priretec.funverse.ui.notice

import androidx.core.view.isVisible
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.xmxyxl.funverse.R
import com.priretec.funverse.base.BaseAdapter
import com.priretec.funverse.bean.NoticeBean
import com.priretec.funverse.databinding.ItemNoticeBinding

class NoticeAdapter : BaseAdapter<NoticeBean, ItemNoticeBinding>(R.layout.item_notice) {
    override fun convert(holder: BaseDataBindingHolder<ItemNoticeBinding>, item: NoticeBean) {
        holder.dataBinding?.apply {
            d.isVisible = holder.layoutPosition == 0
            c.text = item.title
            a.text = item.content
            b.text = item.updated_at
        }
    }
}
