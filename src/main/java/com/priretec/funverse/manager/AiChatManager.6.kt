package com.priretec.funverse.manager

import com.theokanning.openai.completion.chat.ChatMessage
import com.xy.common.ext.debugLog
import com.priretec.funverse.AppCoroutineScopes
import com.priretec.funverse.bean.AiChatBean
import com.priretec.funverse.bean.AiRobotBean
import com.priretec.funverse.db.AppDatabase
import com.priretec.funverse.ext.launchIOCatch
import com.priretec.funverse.ext.request
import com.priretec.funverse.network.Request
import java.util.Collections

object AiChatManager {
    private var robotBean: AiRobotBean? = null
    
    fun getRobotBean(): AiRobotBean? = robotBean
    var languageCode: String = "zh_cn"
        private set
    var firstChatMsg: String = "_START_"
        private set
    private val responseIds = mutableMapOf<String, MutableList<String>>()  // robotId to response IDs
    private val responseMsgIdMap = mutableMapOf<String, Long>()  // responseId to msgId
    private val cacheResponseIds = mutableMapOf<String, String>()  // robotId to cacheResponseId
    var currentSummaryMax: Int? = 1000  // 当前摘要最大字数
        private set
    var plusStr: String? = null
        private set
    var selectedPromptId: Int? = null  // 用户选中的角色卡id
        private set
    var selectedPrompt: String? = null  // 用户选中的角色卡提示词
        private set
    var fixPrompt: String? = null  // 固定提示词字符串
        private set
    var currentFormat: String? = null  // 固定格式字符串
        private set
    var devicePrompt: String? = null  // 设备提示词
        private set
    var currentUseChatNum: Int? = null  // 当前历史对话数量
        private set

    // 缓存的 Volc input list
    private var cachedInputList: List<VolcInputMessage>? = null

    // 缓存token统计
    var lastCachedTokens: Int = 0
        private set
    var lastInputTokens: Int = 0
        private set
    var lastOutputTokens: Int = 0
        private set

    val messageList = Collections.synchronizedList(mutableListOf<ChatMessage>())  // 对话消息列表
    var promptConfig: PromptConfig = PromptConfig()
        private set
    var lastRequestMessages: String = ""
        private set

    var lastResponse: String = ""
        private set

    // 最近一次缓存建立输入
    var lastEstablishCacheInput: String = ""
        private set

    // 最近一次 Volc 原始响应
    var lastRawVolcResponse: String = ""
        private set
    // 最近一次 Volc 聊天请求
    var lastChatVolcRequest: String = ""
        private set
    // 最近一次摘要请求
    var lastSummaryRequest: String = ""
        private set
    // 最近一次灵感生成请求
    var lastInspirationRequest: String = ""
        private set

    /**
     * 清理所有与机器人对应的ID（本地和服务器端）
     */
    suspend fun clearAllResponseIds(robotId: String) {
        // Removing the robot's entry under the lock hands this call sole ownership of its IDs.
        // Server deletes then run outside the lock. Nothing to do if the robot has none.
        val ids = synchronized(responseIds) { responseIds.remove(robotId) } ?: return
        synchronized(responseMsgIdMap) { ids.forEach { responseMsgIdMap.remove(it) } }
        ids.forEach { deleteResponseOnServer(it) }
        debugLog("Cleared all response IDs for robot $robotId", "AiChatManager")
    }

    /**
     * 清理摘要数据
     */
    suspend fun clearSummary(robotId: String?) {
        robotId ?: return
        AppDatabase.getInstance().messageDao().deleteSummaryByRobotId(robotId)
    }

    /**
     * 关闭聊天管理器并清理会话状态
     */
    @Synchronized
    fun close() {
        robotBean?.user_unlock_status?.let {
            // The score is only reported when it is nonzero. The request result is ignored.
            if (it.score != 0) {
                val robotId = robotBean?.id.toString()
                val score = robotBean?.user_unlock_status?.score
                Request.updateRobotScore(robotId, score).request { }
            }
        }
        // Captured before robotBean is nulled, because the cache and response-ID cleanup below
        // still needs it.
        val robotId = robotBean?.id?.toString()
        robotBean = null
        languageCode = "zh_cn"

        messageList.clear()

        // 清理缓存记录
        if (robotId != null) {
            synchronized(cacheResponseIds) { cacheResponseIds.remove(robotId) }
            // close is synchronous and holds the object lock, so the server deletes are launched
            // on the IO scope instead of awaited.
            AppCoroutineScopes.ioScope.launchIOCatch { clearAllResponseIds(robotId) }
        }

        // 清理角色卡与系统提示词
        selectedPrompt = null
        currentFormat = null
        currentUseChatNum = null
        firstChatMsg = "_START_"

        // 清理 cached input list
        cachedInputList = null
    }

    /**
     * 从字符串中提取好感度值
     */
    fun extractAffinityValue(sourceString: String): Int? {
        // Expects a full-width colon. Returns null when there is no match or the digits overflow
        // Int.
        val regex = """\(好感度：(\d+)\)""".toRegex()
        val matchResult = regex.find(sourceString)
        return matchResult?.groupValues?.get(1)?.toIntOrNull()
    }

    /**
     * 提取 device_data 字段中的嵌套 JSON 对象
     */
    fun extractDeviceDataRegex(jsonString: String): String {
        // Matches only when device_data's object ends with a nested object (the pattern needs
        // "}}"). Inner objects may nest one level more. Otherwise returns "".
        val result = Regex("\"device_data\":\\s*(\\{[^{}]*\\{(?:[^{}]|\\{[^{}]*\\})*\\}\\})")
            .find(jsonString)
        return result?.groupValues?.get(1) ?: ""
    }

    /**
     * 从 JSON 字符串中提取chat_data字段
     */
    fun extractChatDataByRegex(jsonString: String): String {
        // The value stops at the first double quote, so an escaped quote truncates it. An empty
        // value does not match and yields "".
        val pattern = "\"chat_data\"\\s*:\\s*\"([^\"]+)\""
        val regex = Regex(pattern)
        return regex.find(jsonString)?.groupValues?.getOrNull(1) ?: ""
    }

    /**
     * 生成系统消息内容：提示词基础上叠加摘要信息
     */
    suspend fun generateProcessedContent(robot: AiRobotBean?, currentSummary: String): String {
        var baseContent = robot?.sys_content
        // 获取积分并调用积分对应导语接口
        val score = robot?.user_unlock_status?.score
        // A failed lucky-word call is only logged. The system content is still built without it.
        if (score != null) {
            try {
                val request = Request.getRobotLuckyWord(score.toString())
                val response = request.invoke()
                if (response.isSuccess()) {
                    val luckyWord = response.data
                    if (!luckyWord.isNullOrEmpty()) {
                        baseContent = "$baseContent\n$luckyWord"
                    }
                }
            } catch (e: Exception) {
                debugLog("Failed to get lucky word: ${e.message}", "AiChatManager")
            }
        }
        debugLog("sys_content = $baseContent", "AiChatManager")
        val processed = processMessageContent(baseContent ?: "")
        val result = if (currentSummary.isNotEmpty()) {
            "$processed\n\n【历史记忆摘要】：$currentSummary"
        } else {
            processed
        }
        return result
    }

    // 获取当前模型配置（优先使用所选角色卡的配置）
    fun getAiChatConfig(): AiChatBean? {
        // Falls back to ai_chat_v3, then ai_chat, when no card is selected or its id is not among
        // the robot's servers.
        val server = robotBean?.digital_chat_servers?.find { it.id == selectedPromptId }
        return if (selectedPromptId != null && server != null) {
            server
        } else {
            DataStoreManager.globalConfig.ai_chat_v3 ?: DataStoreManager.globalConfig.ai_chat
        }
    }

    // 获取更新对话摘要配置
    fun getNewSummaryPrompt(max: Int?) = DataStoreManager.globalConfig.summary_prompt?.replace("1000", max.toString())

}
