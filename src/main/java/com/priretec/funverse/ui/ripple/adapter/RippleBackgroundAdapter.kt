/*
 * Binds each background item's cover image and name into a data-bound list row, and shows a
 * selection border only on the row whose id equals selectedId.
 */
package com.priretec.funverse.ui.ripple.adapter

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.xmxyxl.funverse.R
import com.priretec.funverse.base.loadImage
import com.priretec.funverse.bean.RippleVideoBean
import com.priretec.funverse.databinding.ItemRippleBackgroundBinding

/**
 * 波纹背景 Adapter，展示背景素材列表
 */
class RippleBackgroundAdapter :
    BaseQuickAdapter<RippleVideoBean, BaseDataBindingHolder<ItemRippleBackgroundBinding>>(
        R.layout.item_ripple_background
    ) {

    /**
     * Null means no row shows the border; this is a plain field, so after changing it the caller
     * must notify the adapter for rows to redraw.
     */
    var selectedId: Int? = null

    override fun convert(holder: BaseDataBindingHolder<ItemRippleBackgroundBinding>, item: RippleVideoBean) {
        holder.dataBinding?.image?.loadImage(item.cover_url)
        holder.dataBinding?.name?.text = item.name

        // 是否选中背景
        if (selectedId != null && item.id == selectedId) {
            holder.dataBinding?.selectedBorder?.visibility = View.VISIBLE
        } else {
            // Rows are recycled, so the border must be hidden explicitly or a reused row would
            // keep an earlier item's border.
            holder.dataBinding?.selectedBorder?.visibility = View.GONE
        }
    }

}
