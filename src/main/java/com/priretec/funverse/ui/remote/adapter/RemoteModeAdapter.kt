/*
 * Renders each RemoteModeBean as a list row whose styling depends on whether the row's position
 * equals selectIndex. Callers change selectIndex and then refresh the list so that rows restyle.
 */
package com.priretec.funverse.ui.remote.adapter

import android.graphics.Color
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.xmxyxl.funverse.R
import com.priretec.funverse.base.BaseAdapter
import com.priretec.funverse.databinding.ItemRemoteModeBinding

class RemoteModeAdapter : BaseAdapter<RemoteModeBean, ItemRemoteModeBinding>(R.layout.item_remote_mode) {

    /**
     * The adapter position of the highlighted row. The value -1 matches no position, so every row
     * starts unselected.
     */
    var selectIndex = -1

    override fun convert(holder: BaseDataBindingHolder<ItemRemoteModeBinding>, item: RemoteModeBean) {
        val dataBinding = holder.dataBinding ?: return
        dataBinding.d.text = item.name
        // This compares layoutPosition, not the item. With selectIndex 2, only the third row gets
        // the selected drawables and white text.
        if (holder.layoutPosition == selectIndex) {
            dataBinding.a.setBackgroundResource(R.drawable.shape_remote_mode_selected)
            dataBinding.c.setImageResource(R.drawable.ic_remote_select)
            dataBinding.d.setTextColor(Color.WHITE)
        } else {
            dataBinding.a.setBackgroundResource(R.drawable.shape_remote_mode_unselected)
            dataBinding.c.setImageResource(R.drawable.ic_remote_unselect)
            dataBinding.d.setTextColor(Color.parseColor("#B4B5B6"))
        }
    }
}
