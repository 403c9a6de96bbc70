/*
 * Binds each VideoBean to a list row. The cover image URL is passed to loadImage, and the title
 * and introduction are set as text on two bound views.
 */
package com.priretec.funverse.ui.remote.adapter

import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.xmxyxl.funverse.R
import com.priretec.funverse.base.BaseAdapter
import com.priretec.funverse.base.loadImage
import com.priretec.funverse.bean.VideoBean
import com.priretec.funverse.databinding.ItemVideoTutorialBinding

class VideoTutorialAdapter : BaseAdapter<VideoBean, ItemVideoTutorialBinding>(R.layout.item_video_tutorial) {

    override fun convert(holder: BaseDataBindingHolder<ItemVideoTutorialBinding>, item: VideoBean) {
        // A holder with no binding is left untouched and the method returns without binding
        // anything.
        val dataBinding = holder.dataBinding ?: return
        dataBinding.a.loadImage(item.cover_img_url)
        dataBinding.d.text = item.title
        dataBinding.c.text = item.introduction
    }
}
