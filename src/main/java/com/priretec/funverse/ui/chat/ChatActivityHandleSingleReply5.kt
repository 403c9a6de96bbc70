/*
 * Whenever invoked, posts true on the taskCompleteAction LiveEventBus channel, whatever value is
 * passed.
 */
package com.priretec.funverse.ui.chat

import com.jeremyliao.liveeventbus.LiveEventBus

// handleSingleReply 中的挂起 lambda
internal class ChatActivityHandleSingleReply5 : suspend (Any?) -> Unit {
    override suspend fun invoke(value: Any?) {
        // 通知任务完成
        LiveEventBus.get<Boolean>("taskCompleteAction").post(true)

    }
}
