/*
 * Draws each robot type as a tab-like item. The item whose layout position equals selectPosition
 * gets the selected background, a visible tag and black text, and every other item gets the
 * unselected look. Assigning selectPosition does not redraw anything by itself, so an item only
 * shows the new value when it is bound again.
 */
package com.priretec.funverse.ui.discover

import android.graphics.Color
import android.view.View
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.xmxyxl.funverse.R
import com.priretec.funverse.base.BaseAdapter
import com.priretec.funverse.bean.RobotTypeBean
import com.priretec.funverse.databinding.ItemDiscoverTypeBinding
import com.priretec.funverse.util.ColorUtil

class RobotTypeAdapter : BaseAdapter<RobotTypeBean, ItemDiscoverTypeBinding>(R.layout.item_discover_type) {

    /**
     * Layout position of the highlighted item; the first item is highlighted until this is
     * changed.
     */
    var selectPosition = 0

    override fun convert(
        holder: BaseDataBindingHolder<ItemDiscoverTypeBinding>, item: RobotTypeBean
    ) {
        // Position is compared against selectPosition, so selectPosition 2 highlights the third
        // item.
        val position = holder.layoutPosition
        holder.dataBinding?.apply {
            tvType.text = item.name
            if (position == selectPosition) {
                ivBg.setImageResource(R.drawable.ic_tab_tag_select)
                ivTag.visibility = View.VISIBLE
                tvType.setTextColor(Color.BLACK)
            } else {
                ivBg.setImageResource(R.drawable.ic_tab_tag_unselect)
                ivTag.visibility = View.GONE
                tvType.setTextColor(ColorUtil.parseColor("#747678"))
            }
        }
    }

}
