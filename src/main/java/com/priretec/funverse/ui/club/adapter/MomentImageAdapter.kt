/*
 * Lays out a moment's media either as one large image or as a grid, and can put a "+N" overlay on
 * the third grid cell. The caller passes the media to show plus the real total, and listens
 * through clickListener, which receives the adapter position. getDefItemViewType picks the view
 * type from the list size, onCreateDefViewHolder inflates the matching layout, and convert binds
 * the image and the click handling for that type.
 */
package com.priretec.funverse.ui.club.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.xmxyxl.funverse.R
import com.priretec.funverse.base.loadImage
import com.priretec.funverse.bean.MomentBean

/**
 * totalCount can exceed data.size; the extra items appear only as a "+N" count on the third cell.
 * There is no default layout (0): onCreateDefViewHolder inflates one per view type.
 */
class MomentImageAdapter(
    data: MutableList<MomentBean.MomentMedia>,
    private val totalCount: Int,
    private val showOverlay: Boolean = true
) : BaseQuickAdapter<MomentBean.MomentMedia, BaseViewHolder>(0, data) {

    companion object {
        const val TYPE_SINGLE = 1
        const val TYPE_GRID = 2
    }

    /**
     * Each click handler reads bindingAdapterPosition when the click happens, not when the row is
     * bound, so it reports the row's current position.
     */
    var clickListener: ((position: Int) -> Unit)? = null
    private var isExpanded = false
    override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        val layoutRes = when (viewType) {
            TYPE_SINGLE -> R.layout.item_moment_image_single
            else -> R.layout.item_moment_image_grid
        }
        val view = LayoutInflater.from(parent.context).inflate(layoutRes, parent, false)
        return createBaseViewHolder(view)
    }

    /**
     * The type depends on the whole list, not on the row: one item uses the single layout, while
     * two or more put every row in the grid layout, including the first.
     */
    override fun getDefItemViewType(position: Int): Int {
        return if (data.size == 1) TYPE_SINGLE else TYPE_GRID
    }

    override fun convert(holder: BaseViewHolder, item: MomentBean.MomentMedia) {
        val imageView = holder.getView<ImageView>(R.id.ivImage)
        imageView.loadImage(item.url)

        when (holder.itemViewType) {
            TYPE_SINGLE -> {
                // 单图：直接点击回调
                imageView.setOnClickListener {
                    clickListener?.invoke(holder.bindingAdapterPosition)
                }
            }

            TYPE_GRID -> {
                val overlay = holder.getView<View>(R.id.flOverlay)
                val moreCount = holder.getView<TextView>(R.id.tvMoreCount)
                // The overlay appears only on the cell at index 2 and only when more than three
                // items exist; for example, totalCount 7 shows "+4" on the third cell.
                if (showOverlay && holder.bindingAdapterPosition == 2 && totalCount > 3 && !isExpanded) {
                    overlay.visibility = View.VISIBLE
                    moreCount.text = "+${totalCount - 3}"
                    overlay.setOnClickListener {
                        clickListener?.invoke(holder.bindingAdapterPosition)
                    }
                } else {
                    overlay.visibility = View.GONE
                    // The listener is cleared because a recycled grid holder may still carry the
                    // overlay click from an earlier binding.
                    overlay.setOnClickListener(null)
                    imageView.setOnClickListener {
                        clickListener?.invoke(holder.bindingAdapterPosition)
                    }
                }
            }
        }
    }
}
