/*
 * Shows a list of action labels and passes the tapped row's current adapter position to onAction.
 */
package com.priretec.funverse.ui.chat.dialog

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.xmxyxl.funverse.R
import com.xy.xframework.extensions.setSingleClick

/**
 * 底部操作列表的文字项（SelectSecondActionDialog），点击把该项的下标交给 [onAction]。
 */
class ActionAdapter(
    actions: MutableList<String>,
    private val onAction: (Int) -> Unit
) : BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_second_action, actions) {

    override fun convert(holder: BaseViewHolder, item: String) {
        holder.setText(R.id.tvAction, item)
        holder.itemView.setSingleClick {
            val position = holder.bindingAdapterPosition
            // A row that is being removed or is not yet placed reports -1, and such taps are
            // dropped.
            if (position >= 0) onAction(position)
        }
    }
}
