package com.priretec.funverse.ui.chat

/**
 * 聊天页事件的转发入口
 *
 * 聊天页把 LiveEventBus 收到的事件交给 [getLiveService]，由 [ChatLiveService] 按事件名写进
 * 聊天页的 [ChatViewModel]。
 */
object MbRouterUtils {

    private val liveService = ChatLiveService()

    fun getLiveService(): ChatLiveService? = liveService
}

/**
 * 按事件名处理聊天页的事件
 */
class ChatLiveService {

    /**
     * @param event 事件名："chatHistoryAction"（-1 重新加载，其他为回溯位置）、"updateRobotScore"（好感度分数）
     * @param activity 收到事件的聊天页
     * @param value 事件携带的值
     * @param extra 附加数据，目前没有事件使用
     * @return 事件是否被处理
     */
    fun handleEvent(event: String, activity: ChatActivity, value: Any?, extra: Any?): Boolean {
        return when (event) {
            "chatHistoryAction" -> {
                (value as? Int)?.let { activity.viewModel.updateList.value = it }
                value is Int
            }
            "updateRobotScore" -> {
                (value as? Int)?.let { activity.viewModel.updateScore.value = it }
                value is Int
            }
            else -> false
        }
    }
}
