/*
 * Renders the chat list by mapping each item's numeric type to a layout and a binder. Types 1 and
 * 2 go to binders held by the activity, so those rows stay unbound while that binder is null.
 * Types 3 and 4 get a fresh binder on every bind, and type 5 fills the intro layout directly.
 * Callbacks send inspiration picks and refreshes back to the activity.
 */
package com.priretec.funverse.ui.chat

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.xmxyxl.funverse.R
import com.xy.xframework.extensions.setSingleClick
import com.priretec.funverse.bean.ChatImgMsgBean
import com.priretec.funverse.bean.ChatIntroBean
import com.priretec.funverse.bean.ChatStoryBean
import com.priretec.funverse.bean.ChatTextMsgBean
import com.priretec.funverse.bean.InspirationBean
import com.priretec.funverse.databinding.ItemChatIntroBinding
import com.priretec.funverse.ui.chat.adapter.ChatStoryBinder
import com.priretec.funverse.ui.chat.adapter.InspirationBinder
import com.priretec.funverse.ui.dialog.FullContentDialog

internal class ChatMultiItemAdapter(
    private val activity: ChatActivity
) : BaseMultiItemQuickAdapter<MultiItemEntity, BaseDataBindingHolder<*>>(null) {

    /**
     * These type numbers must match each item's itemType, because convert casts by the same
     * numbers and a mismatch raises a ClassCastException.
     */
    init {
        addItemType(1, R.layout.item_chat_text)
        addItemType(2, R.layout.item_chat_img_text)
        addItemType(3, R.layout.item_chat_story)
        addItemType(4, R.layout.item_chat_inspiration)
        addItemType(5, R.layout.item_chat_intro)
    }

    override fun convert(holder: BaseDataBindingHolder<*>, item: MultiItemEntity) {
        when (item.itemType) {
            1 -> activity.chatTextBinder?.convert(holder, item as ChatTextMsgBean)
            2 -> activity.chatImgTextBinder?.convert(holder, item as ChatImgMsgBean)
            3 -> ChatStoryBinder().convert(holder, item as ChatStoryBean)
            4 -> InspirationBinder({ _, content -> activity.onInspirationSelected(content) }, { activity.onInspirationRefresh(it) })
                .convert(holder, item as InspirationBean)
            5 -> {
                // The item's own intro wins, and the robot's introduction fills in only when intro
                // is null. The dialog shows the same text under the robot's name.
                val message = (item as ChatIntroBean).intro ?: activity.robotBean?.introduction
                val name = activity.robotBean?.name
                val binding = holder.dataBinding as ItemChatIntroBinding?
                binding?.let {
                    it.intro = message
                    it.executePendingBindings()
                    it.introView.setSingleClick {
                        FullContentDialog.newInstance("简介", name, message).show()
                    }
                }
            }
        }
    }
}
