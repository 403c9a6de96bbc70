/*
 * Finishes reading a saved chat archive: copies its score onto the current robot, broadcasts it,
 * and closes the screen.
 */
package com.priretec.funverse.ui.chat

import com.jeremyliao.liveeventbus.LiveEventBus
import com.priretec.funverse.bean.ChatStoreBean
import com.priretec.funverse.manager.AiChatManager
import unnamed.ToastHelper

internal fun ChatStoreDetailActivity.finishReadArchive(session: ChatStoreBean) {
    dismissLoading()
    ToastHelper.show("存档读取成功")
    AiChatManager.robotBean?.run { user_unlock_status?.score = session.score }
    // Null scores become 0 here, but the broadcast below posts the raw value.
    AiChatManager.updateRobotScore(session.score ?: 0)
    LiveEventBus.get<Any>("updateRobotScore").post(session.score)
    LiveEventBus.get<Any>("chatHistoryAction").post(-1)
    finish()
}
