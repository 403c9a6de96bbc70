package com.priretec.funverse.ui.chat

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.priretec.funverse.base.MBBaseViewModel

/**
 * 聊天页的 ViewModel：聊天页订阅这里的数据，事件由 [MbRouterUtils] 和 LiveEventBus 转发进来。
 */
class ChatViewModel(application: Application) : MBBaseViewModel(application) {

    /** 设备玩法模式：1 震动 2 音乐 3 手势；为 1 时聊天页刷新设备详情 */
    val modeType = MutableLiveData<Int>()

    /** 评论提交成功一次就发一次，聊天页把评论数加 1 */
    val commentNum = MutableLiveData<Int>()

    /** 消息列表刷新：-1 重新加载本地记录，其他值为回溯到的位置（从 1 开始） */
    val updateList = MutableLiveData<Int>()

    /** 角色好感度分数（读取存档、送礼、聊天评分后更新） */
    val updateScore = MutableLiveData<Int>()

    /** 最新的会话总结；不为空时聊天页显示“新总结”角标 */
    val summary = MutableLiveData<String>()

    /** 最近一次处理失败的说明，成功时为空字符串 */
    val errorLiveData = MutableLiveData<String>()

    /**
     * 收到新的会话总结（AiChatManager 生成摘要后发出 "updateSummaryNew"）。
     * 空白的总结记为失败写入 [errorLiveData]，否则清空错误并发布到 [summary]。
     */
    fun intoPublishInfo(summaryText: String?) {
        if (summaryText.isNullOrBlank()) {
            errorLiveData.value = "总结内容为空"
            return
        }
        errorLiveData.value = ""
        summary.value = summaryText
    }
}
