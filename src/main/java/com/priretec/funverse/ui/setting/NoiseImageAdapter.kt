/*
 * Binds picked images into a list in which an item whose path equals ADD_PATH is drawn as the add
 * tile, labelled currentCount/4. Every other item loads its path into the image view. currentCount
 * is only read here, so the owner must update it before refreshing.
 */
package com.priretec.funverse.ui.setting

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.luck.picture.lib.entity.LocalMedia
import com.xmxyxl.funverse.R
import com.priretec.funverse.base.loadImage

class NoiseImageAdapter : BaseQuickAdapter<LocalMedia, BaseViewHolder>(R.layout.item_noise_image) {

    var currentCount = 0

    companion object {
        const val ADD_PATH = "ADD_PLACEHOLDER"
    }

    override fun convert(holder: BaseViewHolder, item: LocalMedia) {
        val disImage = holder.getView<ImageView>(R.id.ivImage)
        val add = holder.getView<LinearLayout>(R.id.llAdd)
        val count = holder.getView<TextView>(R.id.tvCount)

        // The placeholder is matched by path text alone, so a real image with that path would also
        // render as the add tile.
        if (item.path == ADD_PATH) {
            disImage.setImageResource(R.drawable.shape_262628_8)
            count.text = "${currentCount}/4"
            add.visibility = View.VISIBLE
        } else {
            disImage.loadImage(item.path)
            add.visibility = View.GONE
        }
    }
}
