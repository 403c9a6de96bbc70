/*
 * Renders connection records into item_connection_record rows by handing each record to the
 * data-binding layout and then setting the row icon from the record's avatar.
 */
package com.priretec.funverse.ui.remote.adapter

import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.xmxyxl.funverse.R
import com.priretec.funverse.base.BaseAdapter
import com.priretec.funverse.base.loadImage
import com.priretec.funverse.bean.ConnectionRecordBean
import com.priretec.funverse.databinding.ItemConnectionRecordBinding

class ConnectionRecordAdapter :
    BaseAdapter<ConnectionRecordBean, ItemConnectionRecordBinding>(R.layout.item_connection_record) {
    override fun convert(
        holder: BaseDataBindingHolder<ItemConnectionRecordBinding>,
        item: ConnectionRecordBean
    ) {
        holder.dataBinding?.apply {
            record = item
            
            // Null and empty avatars both fall back to the bundled boy avatar drawable, so an
            // empty string is never passed to loadImage.
            if (item.avatar.isNullOrEmpty()) {
                iconView.setImageResource(R.drawable.mine_avatar_boy)
            } else {
                iconView.loadImage(item.avatar)
            }


            // 立即刷新绑定
            executePendingBindings()
        }
    }


}
