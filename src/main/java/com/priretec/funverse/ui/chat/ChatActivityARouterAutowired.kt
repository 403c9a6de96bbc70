/*
 * Copies launch extras from a ChatActivity's intent into its type, id, chatType and fromMessage
 * fields when ARouter injects it. Each field keeps its current value when the extras bundle is
 * null or lacks that key.
 */
package com.priretec.funverse.ui.chat

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

// 注入实现类，ARouter 按类名查找
class `ChatActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as ChatActivity
        // The null check guards the extras!! call, which would throw for an intent launched
        // without a bundle; getBooleanExtra below falls back to the default on its own.
        substitute.type = if (null == substitute.intent.extras) substitute.type else substitute.intent.extras!!.getString("type", substitute.type)
        substitute.id = if (null == substitute.intent.extras) substitute.id else substitute.intent.extras!!.getString("id", substitute.id)
        substitute.chatType = if (null == substitute.intent.extras) substitute.chatType else substitute.intent.extras!!.getString("chatType", substitute.chatType)
        substitute.fromMessage = substitute.intent.getBooleanExtra("fromMessage", substitute.fromMessage)
    }
}
