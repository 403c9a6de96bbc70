package com.priretec.funverse.manager

import com.theokanning.openai.completion.chat.ChatMessage
import com.xy.common.ext.debugLog
import com.xy.common.ext.toJsonString
import com.priretec.funverse.AppCoroutineScopes
import com.priretec.funverse.bean.AiChatBean
import com.priretec.funverse.bean.AiRobotBean
import com.priretec.funverse.ext.launchIOCatch
import com.priretec.funverse.ext.request
import com.priretec.funverse.network.Request
import java.util.Collections
import kotlinx.coroutines.CoroutineScope

object AiChatManager {

    internal var cachedInputList: List<VolcInputMessage>? = null

    // Track ids of previous responses
    private val responseIds = mutableMapOf<String, MutableList<String>>()
    private val responseMsgIdMap = mutableMapOf<String, Long>()
    private val cacheResponseIds = mutableMapOf<String, String>()

    // AiRobotBean
    var robotBean: AiRobotBean? = null

    // System Prompt
    var fixPrompt: String? = null
    var selectedPrompt: String? = null
        set(value) {
            if (field != value) {
                field = value
            }
        }
    var selectedPromptId: Int? = null
        set(value) {
            if (field != value) {
                field = value
                // A sync runs only when the id actually changes and a robot with an id is loaded.
                robotBean?.id?.toString()?.let { curId ->
                    launchIOCatch(
                        AppCoroutineScopes.ioScope,
                        block = {
                            selectedPromptSync(curId)
                        }
                    )
                }
            }
        }

    // Device Prompt
    var devicePrompt: String? = null // 设备提示词
    var isPromptChanged: Boolean = false // 标记提示词是否发生改变

    var languageCode: String = "zh_cn"

    var currentUseChatNum: Int? = null

    var currentFormat: String? = null

    // 首条消息
    var firstChatMsg: String = "_START_"

    var currentSummaryMax: Int? = 1000

    // Message conversation (thread-safe list)
    private val messageList = Collections.synchronizedList(mutableListOf<ChatMessage>())

    // Prompt config
    var promptConfig = PromptConfig()

    // Token 统计
    var lastInputTokens = 0
    var lastCachedTokens = 0
    var lastOutputTokens = 0

    // 最近一次的请求与响应内容
    var lastRequestMessages = ""
    var lastResponse = ""
    var lastEstablishCacheInput = ""
    var lastRawVolcResponse = ""

    var lastChatVolcRequest = ""
    var lastSummaryRequest = ""
    var lastInspirationRequest = ""

    // 灵感推荐
    fun requestInspiration(
        scope: CoroutineScope,
        callback: (List<String>) -> Unit
    ) {
        // On failure the callback still fires with an empty list, so callers always get an answer.
        launchIOCatch(
            scope = scope,
            block = {
                inspirationRequest {

                    callback.invoke(it)

                }
            },
            catchBlock = {

                callback.invoke(emptyList())

            }
        )

    }

    fun resetAllIds() {
        // The lock covers only the id maps. cachedInputList is cleared after it.
        synchronized(cacheResponseIds) {
            responseIds.clear()
            responseMsgIdMap.clear()
            cacheResponseIds.clear()
        }
        cachedInputList = null
    }

    suspend fun setSystemMessage() {
        // 优先选用 selectedPrompt，没有则按年龄模式取全局提示词
        var content = selectedPrompt.takeIf { !it.isNullOrEmpty() }
            ?: if (DataStoreManager.young || DataStoreManager.youngAgeType != 1) {
                DataStoreManager.globalConfig.ai_prompt_young
            } else {
                DataStoreManager.globalConfig.ai_prompt
            }

        if (!content.isNullOrBlank()) {
            // Only in the adult case can a robot opt out of the system prompt, either as the
            // user's own robot or when its status is 3.
            if (!DataStoreManager.young && DataStoreManager.youngAgeType == 1) {
                // ignore_system_prompt 为 1 时，本人的角色或 status 为 3 的角色不加入系统提示词
                val isMyOwn = robotBean?.ignore_system_prompt == 1 && robotBean?.user_id.toString() == DataStoreManager.userNumber
                val isStatus3 = robotBean?.ignore_system_prompt == 1 && robotBean?.status == 3

                if (isMyOwn || isStatus3) {
                    debugLog("忽略提示词", "AiChatManager")
                } else {
                    messageList.add(ChatMessage("system", content))
                    debugLog("[system]:$content", "msgLog")
                }
            } else {
                messageList.add(ChatMessage("system", content))
                debugLog("[system]:$content", "msgLog")
            }
        }
    }

    fun updateActiveAiChatConfig(aiChatBean: AiChatBean) {
        debugLog("Updating active AI Chat Config to: ${toJsonString(aiChatBean)}", "AiChatManager")
        val current = DataStoreManager.globalConfig
        // 同时写入 ai_chat 与 ai_chat_v3
        current.ai_chat = aiChatBean
        current.ai_chat_v3 = aiChatBean
        DataStoreManager.globalConfig = current
    }

    suspend fun updateCurrentSystemMessage(robot: AiRobotBean?) {
        // 默认使用角色的 sys_content
        var baseSysContent = robot?.sys_content
        val currentScore = robotBean?.user_unlock_status?.score

        // 分数落在某个区间时，改用该区间的 prompt_words
        if (currentScore != null) {
            robotBean?.score_prompt_words?.forEach { item ->
                val start = item.start_score ?: 0
                val end = item.end_score ?: 0
                // Both bounds are inclusive and a missing bound counts as 0. The loop does not
                // stop at the first match, so the last matching range wins: with score 50 and
                // ranges 0–100 then 40–60, the 40–60 words are used.
                if (currentScore >= start && currentScore <= end) {
                    // A match with no prompt_words gives an empty string, which makes the blank
                    // check below return without touching the message list.
                    baseSysContent = item.prompt_words ?: ""
                }
            }
        }

        if (baseSysContent.isNullOrBlank()) return
        val sysContent = processMessageContent(baseSysContent!!)
        if (sysContent.isBlank()) {
            return
        }

        // 替换第一条 user 消息
        synchronized(messageList) {
            // The role text replaces the first "user" message, not the system message. With no
            // user message yet, nothing changes.
            var index = messageList.indexOfFirst { msg ->
                msg.role == "user"
            }
            if (index != -1) {
                messageList[index] = ChatMessage("user", sysContent)
                debugLog("[sysContent updated]:$sysContent", "msgLog")
            }
        }
    }

    fun updateRobotScore(score: Int) {
        if (robotBean == null || robotBean?.user_unlock_status == null) {
            return
        }
        // The local score is set before the server request is sent.
        robotBean?.user_unlock_status?.score = score
        launchIOCatch(
            AppCoroutineScopes.ioScope,
            block = {
                updateRobotScoreJob()
            }
        )
        request(Request.updateRobotScore(robotBean?.id.toString(), score)) {
            updateRobotScoreResult(score)
        }
    }

    fun updateSystemPrompt() {
        if (messageList.isEmpty()) return

        // 设备已连接：使用设备提示词
        if (BLEManager.isConnected()) {
            devicePrompt?.let {
                if (it.isBlank()) {
                    return
                }
                val index = 0
                // Index 0 is taken as the system message. The early return on an empty list keeps
                // this read in bounds.
                val oldMessage = messageList[index]
                if (oldMessage.content == it) {
                    return
                }
                // The existing message object is changed in place rather than swapped out of the
                // list.
                oldMessage.content = it
            }
            return
        }

        // 设备未连接：提示词以手机端选择的预设为准
        selectedPrompt?.let { sp ->
            if (sp.isBlank()) {
                return
            }
            val index = 0
            val oldMessage = messageList[index]
            if (oldMessage.content == sp) {
                return
            }
            oldMessage.content = sp
            return
        }
    }
}
