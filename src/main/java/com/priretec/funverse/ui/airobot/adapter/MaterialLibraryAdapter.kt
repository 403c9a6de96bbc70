/*
 * Binds IMaterialItem values to data-bound cells, loads each image and routes taps. A tap on the
 * select view passes the item and its current adapter position to the select listener, and a tap
 * on the image passes the item to the preview listener. Both listeners live in fields that are
 * read when the click happens, so they can be set before or after binding. A null listener makes
 * the tap do nothing.
 */
package com.priretec.funverse.ui.airobot.adapter

import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.xmxyxl.funverse.R
import com.priretec.funverse.base.BaseAdapter
import com.priretec.funverse.base.loadImage
import com.priretec.funverse.bean.IMaterialItem
import com.priretec.funverse.databinding.ItemMaterialLibraryBinding

/**
 * 样图库适配器
 * 使用 [IMaterialItem] 接口，并支持点击选择和预览。Implementing LoadMoreModule gives the library
 * its load-more footer.
 */
class MaterialLibraryAdapter : BaseAdapter<IMaterialItem, ItemMaterialLibraryBinding>(R.layout.item_material_library),
    LoadMoreModule {

    private var onSelectClick: ((item: IMaterialItem, position: Int) -> Unit)? = null
    private var onPreviewClick: ((item: IMaterialItem) -> Unit)? = null

    override fun convert(
        holder: BaseDataBindingHolder<ItemMaterialLibraryBinding>,
        item: IMaterialItem
    ) {
        holder.dataBinding?.apply {
            material = item
            // 使用 item.imageUrl 加载图片
            ivImage.loadImage(item.imageUrl)

            viewSelect.setOnClickListener {
                // adapterPosition is read at click time rather than bind time, so it reflects
                // moves made since binding.
                onSelectClick?.invoke(item, holder.adapterPosition)
            }

            ivImage.setOnClickListener {
                onPreviewClick?.invoke(item)
            }

            // Applies the material binding now instead of on the next frame, so a recycled cell
            // does not briefly show the old item.
            executePendingBindings()
        }
    }

    fun setOnSelectClickListener(listener: (item: IMaterialItem, position: Int) -> Unit) {
        this.onSelectClick = listener
    }

    fun setOnPreviewClickListener(listener: (item: IMaterialItem) -> Unit) {
        this.onPreviewClick = listener
    }
}
