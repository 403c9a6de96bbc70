/*
 * Restores the chat state after an archived session loads. It hides loading, shows a toast, clears
 * the robot's cached response ids, applies the session score to both the robot bean and the
 * manager, notifies listeners, then closes the activity.
 */
package com.priretec.funverse.ui.chat

import com.jeremyliao.liveeventbus.LiveEventBus
import com.priretec.funverse.bean.ChatStoreBean
import com.priretec.funverse.manager.AiChatManager
import unnamed.ToastHelper

/**
 * 存档读取成功后的恢复步骤：关闭 Loading、提示、清除缓存 id、更新分数、通知 UI、结束页面。
 */
internal suspend fun ChatStoreDetailActivity.restoreArchivedSession(
    session: ChatStoreBean,
) {
    dismissLoading()
    ToastHelper.i("存档读取成功")

    val robotIdStr = robotId.toString()
    AiChatManager.clearAllResponseIds(robotIdStr)
    AiChatManager.robotBean?.let { bean ->
        bean.user_unlock_status?.score = session.score
    }
    // A null session score becomes 0 for the manager, while the raw, possibly null value is what
    // gets posted on the bus.
    AiChatManager.updateRobotScore(session.score ?: 0)
    LiveEventBus.get<Any>("updateRobotScore")
        .post(session.score)

    LiveEventBus.get<Any>("chatHistoryAction")
        .post(-1)
    finish()
}
