/*
 * Shows picked local images in a club grid, where an item whose path equals ADD_PATH is drawn as
 * an add cell instead of a photo.
 */
package com.priretec.funverse.ui.club.adapter

import android.view.View
import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.luck.picture.lib.entity.LocalMedia
import com.xmxyxl.funverse.R
import com.priretec.funverse.base.loadImage

/**
 * Callers insert a LocalMedia with path ADD_PATH to get the add cell, so a real file path must
 * never equal that value.
 */
class ClubImageAdapter : BaseQuickAdapter<LocalMedia, BaseViewHolder>(R.layout.item_club_image) {
    companion object {
        const val ADD_PATH = "ADD_PLACEHOLDER"
    }

    override fun convert(holder: BaseViewHolder, item: LocalMedia) {
        val ivImage = holder.getView<ImageView>(R.id.ivImage)
        val ivAdd = holder.getView<ImageView>(R.id.ivAdd)
        // Both branches set ivAdd's visibility because recycled holders keep the state of the last
        // item they showed.
        if (item.path == ADD_PATH) {
            ivImage.setImageResource(R.drawable.shape_262628_8)
            ivAdd.visibility = View.VISIBLE
        } else {
            ivImage.loadImage(item.path)
            ivAdd.visibility = View.GONE
        }
    }
}
