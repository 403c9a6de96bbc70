/*
 * Shows chat messages in a read-only card preview by matching item types 1 to 4 to a layout and a
 * binder. Text rows use the binder passed in by the caller, while image, story and inspiration
 * rows build a new binder on each convert call. Taps on inspiration rows go to an empty handler,
 * so the preview does not respond to them.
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
import com.priretec.funverse.ui.chat.adapter.ChatImgTextBinder
import com.priretec.funverse.ui.chat.adapter.ChatStoryBinder
import com.priretec.funverse.ui.chat.adapter.ChatTextBinder
import com.priretec.funverse.ui.chat.adapter.InspirationBinder

class ChatCardSaveAdapter(
    private val textBinder: ChatTextBinder,
) : BaseMultiItemQuickAdapter<MultiItemEntity, BaseDataBindingHolder<*>>() {

    /**
     * These type numbers must match the itemType values of the beans passed to setList.
     */
    init {
        addItemType(1, R.layout.item_chat_text)
        addItemType(2, R.layout.item_chat_img_text)
        addItemType(3, R.layout.item_chat_story)
        addItemType(4, R.layout.item_chat_inspiration)
    }

    override fun convert(holder: BaseDataBindingHolder<*>, item: MultiItemEntity) {
        when (item.itemType) {
            // Each cast depends on itemType matching the bean class, and a mismatch throws
            // ClassCastException. Any other type falls through the when without binding.
            1 -> textBinder.convert(holder, item as ChatTextMsgBean)
            2 -> ChatImgTextBinder().convert(holder, item as ChatImgMsgBean)
            3 -> ChatStoryBinder().convert(holder, item as ChatStoryBean)
            4 -> InspirationBinder(::onInspirationTap).convert(holder, item as InspirationBean)
        }
    }

    /**
     * Taps are received and ignored here.
     */
    @Suppress("UNUSED_PARAMETER")
    private fun onInspirationTap(bean: InspirationBean, text: String) {
        // 卡片预览中不响应点击
    }
}
