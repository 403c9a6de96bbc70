/*
 * Binds a chat row for a robot's story entry: it shows the robot's avatar, and a tap anywhere on
 * the row opens the story selection dialog for that robot.
 */
package com.priretec.funverse.ui.chat.adapter

import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.xmxyxl.funverse.R
import com.xy.xframework.extensions.setSingleClick
import com.priretec.funverse.base.BaseBindingItemBinder
import com.priretec.funverse.base.loadImage
import com.priretec.funverse.bean.ChatStoryBean
import com.priretec.funverse.databinding.ItemChatStoryBinding
import com.priretec.funverse.ui.story.dialog.SelectStoryDialog

class ChatStoryBinder : BaseBindingItemBinder<ChatStoryBean, ItemChatStoryBinding>() {
    override fun getLayoutId() = R.layout.item_chat_story

    override fun convert(holder: BaseDataBindingHolder<ItemChatStoryBinding>, data: ChatStoryBean) {
        val binding = holder.dataBinding
        if (binding != null) {
            binding.ivAvatar.loadImage(data.robotBean?.avatar)

            // Kotlin's toString on a null value gives "null", so a missing robotBean or id reaches
            // the dialog as that string.
            binding.root.setSingleClick {
                SelectStoryDialog.newInstance(data.robotBean?.id.toString()).show()
            }
        }
    }
}
