/*
 * Binds four chat row kinds, item types 1 to 4, to their own layouts. Text and image rows go
 * through binders held by ChatActivity. Story and inspiration rows get a new binder on every bind.
 * Inspiration picks and refreshes are passed back to the activity.
 */
package com.priretec.funverse.ui.chat

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.xmxyxl.funverse.R
import com.priretec.funverse.bean.ChatImgMsgBean
import com.priretec.funverse.bean.ChatStoryBean
import com.priretec.funverse.bean.ChatTextMsgBean
import com.priretec.funverse.bean.InspirationBean
import com.priretec.funverse.ui.chat.adapter.ChatStoryBinder
import com.priretec.funverse.ui.chat.adapter.InspirationBinder

class ChatMessageAdapter(private val activity: ChatActivity) :
    BaseMultiItemQuickAdapter<MultiItemEntity, BaseDataBindingHolder<*>>() {

    /**
     * Each number here must equal the itemType of the bean class that convert casts it to.
     */
    init {
        addItemType(1, R.layout.item_chat_text)
        addItemType(2, R.layout.item_chat_img_text)
        addItemType(3, R.layout.item_chat_story)
        addItemType(4, R.layout.item_chat_inspiration)
    }

    /**
     * A mismatched bean throws ClassCastException at the cast. An unknown type binds nothing.
     */
    override fun convert(holder: BaseDataBindingHolder<*>, item: MultiItemEntity) {
        when (item.itemType) {
            1 -> {
                item as ChatTextMsgBean
                // If the activity's binder is null, the row is left unbound.
                activity.chatTextBinder?.convert(holder, item)
            }

            2 -> {
                item as ChatImgMsgBean
                activity.chatImgTextBinder?.convert(holder, item)
            }

            3 -> {
                item as ChatStoryBean
                ChatStoryBinder().convert(holder, item)
            }

            4 -> {
                item as InspirationBean
                // The first callback ignores its first argument and forwards only the chosen
                // content.
                InspirationBinder(
                    { _, content ->
                        activity.onInspirationSelected(content)
                    },
                    { prompt ->
                        activity.onInspirationRefresh(prompt)
                    }
                ).convert(holder, item)
            }
        }
    }
}
