/*
 * Binds each barrage entry to an item_barrage row, showing its text content and its avatar image.
 */
package com.priretec.funverse.ui.remote.adapter

import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.xmxyxl.funverse.R
import com.priretec.funverse.base.BaseAdapter
import com.priretec.funverse.base.loadImage
import com.priretec.funverse.databinding.ItemBarrageBinding
import com.priretec.funverse.manager.UserManager

/**
 * 弹幕列表适配器
 */
class BarrageAdapter : BaseAdapter<BarrageBean, ItemBarrageBinding>(R.layout.item_barrage) {
    override fun convert(holder: BaseDataBindingHolder<ItemBarrageBinding>, item: BarrageBean) {
        holder.dataBinding?.apply {
            contentText.text = item.content
            // The avatar may be null; the placeholder is taken from UserManager.getMineAvatar() on
            // each bind, not from a fixed drawable.
            avatarImage.loadImage(item.avatar, placeholder = UserManager.getMineAvatar())
        }
    }
}
