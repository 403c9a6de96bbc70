/*
 * Shows a plain list of commands, with each row filling tvCommand from the bean's name and the
 * layout supplied to the base adapter.
 */
package com.priretec.funverse.ui.chat.adapter

import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.xmxyxl.funverse.R
import com.priretec.funverse.base.BaseAdapter
import com.priretec.funverse.bean.CommandBean
import com.priretec.funverse.databinding.ItemCommandBinding

class CommandAdapter : BaseAdapter<CommandBean, ItemCommandBinding>(R.layout.item_command) {
    override fun convert(holder: BaseDataBindingHolder<ItemCommandBinding>, item: CommandBean) {
        val binding = holder.dataBinding
        // When the holder has no binding, the row is left unbound.
        if (binding != null) {
            binding.tvCommand.text = item.name
        }
    }
}
