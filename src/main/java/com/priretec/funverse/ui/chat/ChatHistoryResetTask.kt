/*
 * Lets the detail screen request a chat restart through the event bus, then closes itself.
 */
package com.priretec.funverse.ui.chat

import com.jeremyliao.liveeventbus.LiveEventBus
import unnamed.ToastHelper

/** 从头开始：发送 chatHistoryAction 事件（-1），并关闭详情页 */
fun ChatStoreDetailActivity.chatHistoryReset() {
    ToastHelper.i("已从头开始")
    // Subscribers to chatHistoryAction receive -1; this code only posts it.
    LiveEventBus.get<Int>("chatHistoryAction").post(-1)
    finish()
}
