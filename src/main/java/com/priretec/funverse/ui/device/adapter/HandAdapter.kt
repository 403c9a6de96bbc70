/*
 * Renders DeviceLevel rows with their name and level, highlighting the row whose level equals
 * selectLevel. The type value picks the drawable set: 1 uses the "1" drawables and every other
 * value uses the "2" ones. The highlighted row shows the ll container and a selected icon. All
 * other rows hide ll and use the normal icon. A change to selectLevel only shows once rows are
 * rebound.
 */
package com.priretec.funverse.ui.device.adapter

import android.view.View
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.xmxyxl.funverse.R
import com.priretec.funverse.base.BaseAdapter
import com.priretec.funverse.bean.DeviceLevel
import com.priretec.funverse.databinding.ItemHandBinding

class HandAdapter(val type:Int = 1): BaseAdapter<DeviceLevel,ItemHandBinding>(R.layout.item_hand) {
    var selectLevel = 0

    override fun convert(holder: BaseDataBindingHolder<ItemHandBinding>, item: DeviceLevel) {
        holder.dataBinding?.run {
            tvName.text = item.name
            tvLevel.text = item.level.toString()
            when(type){
                1->ll.setBackgroundResource(R.drawable.shape_hand_selected1)
                else->ll.setBackgroundResource(R.drawable.shape_hand_selected2)
            }

            if(item.level == selectLevel) {
                ll.visibility = View.VISIBLE
                when(type){
                    1->iv.setImageResource(R.drawable.hand_item_selected1)
                    else->iv.setImageResource(R.drawable.hand_item_selected2)
                }
            }else{
                ll.visibility = View.GONE
                iv.setImageResource(R.drawable.hand_item_normal)
            }
        }
    }
}
