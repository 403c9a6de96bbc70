/*
 * Shows string labels as filter chips. A chip gets the selected background when its row equals
 * selectPosition (single choice) or is in positionList (multiple choice), and the caller decides
 * which of the two to drive.
 */
package com.priretec.funverse.ui.ripple.adapter

import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.xmxyxl.funverse.R
import com.priretec.funverse.base.BaseAdapter
import com.priretec.funverse.databinding.ItemRippleFilterBinding

class RippleFilterAdapter : BaseAdapter<String, ItemRippleFilterBinding>(R.layout.item_ripple_filter) {

    /**
     * -1 matches no row, so nothing is highlighted through this field.
     */
    var selectPosition = -1

    /**
     * 多选时已选中的位置
     * */
    val positionList = mutableListOf<Int>()

    /**
     * Toggles position in positionList and redraws every row. Positions at or past itemCount are
     * ignored.
     */
    fun clickPosition(position: Int) {
        synchronized(this) {
            if (position >= itemCount) return
            if (positionList.contains(position)) {
                positionList.remove(position)
            } else {
                positionList.add(position)
            }
            notifyDataSetChanged()
        }

    }

    override fun convert(holder: BaseDataBindingHolder<ItemRippleFilterBinding>, item: String) {

        holder.dataBinding?.apply {
            tvName.text = item

            val pos = holder.layoutPosition

            // A row is highlighted if either selection field names it.
            tvName.setBackgroundResource(if (selectPosition == pos || positionList.contains(pos)) R.drawable.shape_filter_selected_yellow else R.drawable.shape_filter_normal)

        }

    }

    /**
     * Clears both kinds of selection, leaving no chip highlighted.
     */
    fun reset() {
        selectPosition = -1
        positionList.clear()
        notifyDataSetChanged()
    }

}
