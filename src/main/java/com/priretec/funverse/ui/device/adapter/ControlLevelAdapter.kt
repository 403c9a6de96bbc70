package com.priretec.funverse.ui.device.adapter

import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.xmxyxl.funverse.R
import com.priretec.funverse.base.BaseAdapter
import com.priretec.funverse.base.loadImage
import com.priretec.funverse.bean.DeviceControlLevel
import com.priretec.funverse.databinding.ItemControlLevelBinding

/**
 * Shows each control level's name and picks its light or default icon, depending on whether its
 * level_val equals the selection that the parent adapter sets.
 */
class ControlLevelAdapter :
    BaseAdapter<DeviceControlLevel, ItemControlLevelBinding>(R.layout.item_control_level) {

    var selectLevelVal: List<String>? = null

    override fun convert(holder: BaseDataBindingHolder<ItemControlLevelBinding>, item: DeviceControlLevel) {
        holder.dataBinding?.apply {
            tvLevel.text = item.level_name
            // Lists compare element by element, so a separate list holding the same values in the
            // same order counts as selected.
            val selected = item.level_val == selectLevelVal
            ivIcon.loadImage(if (selected) item.light_icon else item.default_icon)
        }
    }
}
