/*
 * Posts true on the taskCompleteAction LiveEventBus channel each time it is invoked, whatever
 * value it receives.
 */
package com.priretec.funverse.ui.chat

import com.jeremyliao.liveeventbus.LiveEventBus

// handleSingleReply 中的挂起 lambda
internal class ChatActivityHandleSingleReply3 : suspend (Any?) -> Unit {
    override suspend fun invoke(value: Any?) {
        // 通知任务完成
        LiveEventBus.get<Boolean>("taskCompleteAction").post(true)

    }
}
