/*
 * Posts true to the taskCompleteAction LiveEventBus channel, both as a ChatActivity extension and
 * as a top-level function.
 */
package com.priretec.funverse.ui.chat

import com.jeremyliao.liveeventbus.LiveEventBus

/**
 * 发送任务完成事件
 */
fun ChatActivity.postTaskComplete() {
    LiveEventBus.get<Boolean>("taskCompleteAction").post(true)
}

fun postTaskComplete() {
    LiveEventBus.get<Boolean>("taskCompleteAction").post(true)
}
