package com.priretec.funverse.manager

import com.jeremyliao.liveeventbus.LiveEventBus
import com.theokanning.openai.completion.chat.ChatMessage
import com.xy.common.ext.debugLog
import com.xy.common.ext.toJsonString
import com.priretec.funverse.bean.AiRobotBean
import com.priretec.funverse.bean.ChatMsgBean
import com.priretec.funverse.bean.ChatSummaryBean
import com.priretec.funverse.db.AppDatabase
import com.priretec.funverse.ext.withContextMain
import java.util.Collections
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeout

object AiChatManager {

    private var robotBean: AiRobotBean? = null

    // --- 摘要相关变量 ---
    private var currentSummaryMax: Int? = 1000 // 摘要最大长度
    // 同步列表，遍历并修改时需要加锁
    private val messageList = Collections.synchronizedList(mutableListOf<ChatMessage>())

    private var lastSummaryRequest = ""


    /**
     * 生成并更新摘要
     */
    suspend fun checkAndGenerateSummary(scope:CoroutineScope) {
        // A member's privilege value wins over the global config, and either one falls back to 20.
        val maxSet = if(UserManager.memberInfo!=null) UserManager.getPrivilegeValue("ai_history_counts")?.toInt()
            ?:20 else DataStoreManager.globalConfig.ai_history_counts
            ?:20

        // 找到第一条 user 消息的索引
        var recentUserIndex = -1
        for (i in messageList.indices) {
            if (messageList[i].role == "user") {
                recentUserIndex = i
                break
            }
        }

        // With no user message there is no message to attach the summary to.
        if (recentUserIndex == -1) return

        // 从数据库读取消息并计算轮次
        val robotIdForCount = robotBean?.id?.toString() ?: return
        val allMsgFromDb = AppDatabase.getInstance().messageDao().getShowMsgByRobotId(robotIdForCount)
        // 按 msgId 去重
        val list = mutableListOf<ChatMsgBean>().let {
            // When msgIds repeat, the first row in query order is kept.
            val msgIds = HashSet<String>()
            allMsgFromDb.forEach { msg ->
                if (msgIds.add(msg.msgId)) it.add(msg)
            }
            it
        }
        val totalRounds = list.size
        
        // totalRounds counts unique stored messages, not exchanges. With maxSet 20, a total of 41
        // gives 41 % 20 = 1.
        val turnsSinceCheck = if (totalRounds < maxSet) totalRounds else totalRounds % maxSet

        // 管理员可见的摘要轮次信息
        val isAdmin = UserManager.userInfo.is_admin
        if(isAdmin == 1) { scope.withContextMain{ debugLog("Summary turns: $turnsSinceCheck / $maxSet", "AiChatManager") } }


        // 达到 maxSet 后才生成摘要
        if (totalRounds < maxSet) {
            return
        }
        // 只在余数为 0 或 1 时生成
        if (turnsSinceCheck != 0 && turnsSinceCheck != 1 ) {
            return
        }

        val api = getService() ?: return

        if(UserManager.userInfo.is_admin == 1) { scope.withContextMain{ debugLog("Summary generation started", "AiChatManager") } }


        val robotId = robotBean?.id?.toString() ?: ""

        // 取数据库中该角色第一条消息的 ID 作为摘要参照
        val lastSummaryMsgId = AppDatabase.getInstance().messageDao().getMsgByRobotId(robotId).firstOrNull()?.id ?: 0L

        val inputList = mutableListOf<VolcInputMessage>()

        // 1. 摘要提示词
        val hint = getNewSummaryPrompt(currentSummaryMax) ?: ""
        inputList.add(VolcInputMessage.text("user", hint))

        // 2. 从 DB 读取该 ID 之前最近的一条摘要
        val lastSummaryInDb = AppDatabase.getInstance().messageDao().getClosestSummaryBeforeId(robotId, lastSummaryMsgId)
        if (lastSummaryInDb != null) {
            // The previous summary goes into the input so that the new one builds on it.
            inputList.add(VolcInputMessage.text("user", lastSummaryInDb.summary))
        }

        // 3. 加最新块上下文
        val recentContext = buildCacheInputList(false,false)
        inputList.addAll(recentContext)
        val summaryModel = aiChatConfig?.model ?: "deepseek-v3-2-251201"
        val request = VolcResponseRequest(

            model             = summaryModel,
            // 摘要指令
            input             = inputList,
            storeFlag = false,
            caching           = VolcCachingConfig("disabled"),
            thinking          = VolcThinkingConfig("disabled"),
            
            // 应用独立配置的摘要温度与核心参数
            temperature       = aiChatConfig?.summary_temp ,
            maxOutputTokens   = aiChatConfig?.max_tokens ,
            topP              = aiChatConfig?.summary_topp
        )

        // 记录请求体 JSON
        lastSummaryRequest = request.toJsonString() ?: ""
        try {
            // 1800000 ms is 30 minutes.
            val response = withTimeout(1800000) {
                withContext(Dispatchers.IO) {
                    api.responses(request)
                }
            }
            NetLaunchManager.addErrorLog("Ai开始生成摘要", "request-id:${response.xRequestId ?: ""}", response.rawResponseJson ?: "")
            if (response.error != null) {
                debugLog("Summary generation API error: code=${response.error.code}, message=${response.error.message}", "AiChatManager")
                if (DataStoreManager.globalConfig.app_upload_err_status == 1) {
                    NetLaunchManager.addErrorLog("Ai生成摘要报错", "request-id:${response.xRequestId ?: ""}", response.rawResponseJson ?: "")
                }
                return
            }

            val summary = response.output?.firstOrNull()?.content?.firstOrNull()?.text ?: ""

            if (summary.isNotEmpty()) {
                NetLaunchManager.addErrorLog("Ai摘要生成成功", "request-id:${response.xRequestId ?: ""}", "user-id:${UserManager.userInfo.user_number}")

                // 保存摘要
                robotBean?.id?.toLong()?.toString()?.let {
                    val newSummary = ChatSummaryBean(it, lastSummaryMsgId, summary)
                    AppDatabase.getInstance().messageDao().insertSummary(newSummary)
                }

                // Finding and replacing the element must happen under one lock so that the index
                // stays valid.
                synchronized(messageList) {
                    // 在 messageList 中寻找第一个带摘要标记的消息
                    val existingSumMsg = messageList.find { it.content.contains("【历史记忆摘要】") }

                    // 如果没找到带标记的，取第一条 user 消息
                    val targetMsg = existingSumMsg ?: messageList.getOrNull(recentUserIndex)

                    if (targetMsg != null) {
                        if (targetMsg.content.contains("【历史记忆摘要】")) {
                            // 更新现有节点：保留前部分，替换后部分数据 (支持多次微调)
                            val baseContent = targetMsg.content.substringBefore("\n\n【历史记忆摘要】：")
                            val combined = "$baseContent\n\n【历史记忆摘要】：$summary"

                            // indexOf compares by equals. If the message has gone, the earlier
                            // user index is used.
                            val idx = messageList.indexOf(targetMsg).takeIf { it != -1 } ?: recentUserIndex
                            if (combined.isNotBlank()) {
                                // The replacement always carries role "user", whatever the
                                // original role was.
                                messageList[idx] = ChatMessage("user", combined)
                            }
                        } else {
                            // 没有摘要标记时，在该消息末尾追加摘要
                            val contentToUpdate = targetMsg.content +
                                "\n\n【历史记忆摘要】：$summary"

                            val idx = messageList.indexOf(targetMsg).takeIf { it != -1 } ?: recentUserIndex
                            if (contentToUpdate.isNotBlank()) {
                                messageList[idx] = ChatMessage("user", contentToUpdate)
                            }
                        }
                    }
                }

                debugLog("Summary updated and synchronized: $summary", "AiChatManager")

                // 摘要更新后重建缓存
                establishInitialCache(robotBean)

                LiveEventBus.get<String>("updateSummaryNew").post(summary)

            }

        } catch (e: Exception) {
            // The timeout from withTimeout is a CancellationException too, so it propagates
            // instead of being logged.
            if (e is CancellationException) throw e
            debugLog("Summary generation failed: ${e.message}", "AiChatManager")
        }
    }



}
