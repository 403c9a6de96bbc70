/*
 * Binds a list of icon URL strings to item_moment_icon rows, loading each URL into that row's
 * ivIcon through the loadImage extension.
 */
package com.priretec.funverse.ui.club.adapter

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.xmxyxl.funverse.R
import com.priretec.funverse.base.loadImage

// 图标列表适配器
class IconUrlsAdapter(data: MutableList<String>?) :
    BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_moment_icon, data) {
    override fun convert(holder: BaseViewHolder, item: String) {
        holder.getView<ImageView>(R.id.ivIcon).loadImage(item)
    }
}
