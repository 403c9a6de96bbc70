/*
 * Shows a list of icon URLs as images in a RecyclerView, loading each URL into the item's
 * ImageView. The adapter holds its own mutable copy of the list it is given, so the caller's list
 * is not changed by it.
 */
package com.priretec.funverse.ui.club

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.xmxyxl.funverse.R
import com.priretec.funverse.base.loadImage

/**
 * 图标 RecyclerView Adapter
 */
class ClubIconAdapter(
    list: List<String>
) : BaseQuickAdapter<String, BaseViewHolder>(
    R.layout.item_moment_icon,
    list.toMutableList()
) {

    /**
     * 绑定图标展示布局,并没有点击方法处理
     * @param holder ViewHolder
     * @param item   图标url
     */
    override fun convert(holder: BaseViewHolder, item: String) {
        holder.getView<ImageView>(R.id.ivIcon).loadImage(item)
    }
}
