/*
 * Binds image messages into album cells and passes taps outward: a tap on the cell hands the whole
 * item to onImageClick, and a tap on the cover hands only its URL to onImagePreview.
 */
package com.priretec.funverse.ui.chat.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.xmxyxl.funverse.R
import com.xy.xframework.extensions.setSingleClick
import com.priretec.funverse.base.loadImage
import com.priretec.funverse.bean.ChatImageMsgBean
import com.priretec.funverse.databinding.ItemAlbumImageBinding

class AlbumAdapter : BaseQuickAdapter<ChatImageMsgBean, BaseDataBindingHolder<ItemAlbumImageBinding>>(R.layout.item_album_image) {
    /**
     * While this is null, a cell tap does nothing; the host sets it to react to the chosen image.
     */
    var onImageClick: ((item: ChatImageMsgBean) -> Unit)? = null
    var onImagePreview: ((imageUrl: String) -> Unit)? = null

    init {
        setOnItemClickListener { adapter, view, position ->
            val item = getItem(position)
            if (item != null) onImageClick?.invoke(item)
        }
    }

    override fun convert(holder: BaseDataBindingHolder<ItemAlbumImageBinding>, item: ChatImageMsgBean) {
        holder.dataBinding?.run {
            ivCover.loadImage(item.imageUrl)
            // The listener is set again on every bind, so a recycled cover previews the URL of the
            // item it now shows.
            ivCover.setSingleClick {
                onImagePreview?.invoke(item.imageUrl)
            }
            executePendingBindings()
        }
    }
}
