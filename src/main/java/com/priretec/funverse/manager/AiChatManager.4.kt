package com.priretec.funverse.manager

import com.xy.common.ext.debugLog
import com.priretec.funverse.AppCoroutineScopes
import com.priretec.funverse.bean.AiRobotBean
import com.priretec.funverse.bean.ReplyBean
import com.priretec.funverse.bean.ReplyChat
import com.priretec.funverse.bean.ReplyDevice
import com.priretec.funverse.ext.launchIOCatch
import com.priretec.funverse.util.SensitiveWordUtil
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withTimeout
import org.json.JSONObject

object AiChatManager {

    private var robotBean: AiRobotBean? = null
    private val responseIds: MutableMap<String, MutableList<String>> = mutableMapOf()  // robotId -> responseIds（实例）
    private val responseMsgIdMap: MutableMap<String, Long> = mutableMapOf()  // responseId -> msgid 映射（实例，用于追溯）

    var startTime: Long = 0L
    private var currentFormat: String? = null

    // robotId -> 最近缓存的 responseId
    internal val cacheResponseIds: MutableMap<String, String> = mutableMapOf()

    /**
     * 单次 JSON 修正尝试标志，每轮对话重置
     */
    private var jsonAiRepairAttempted = false

    private const val WORD_ACTION = ""
    private const val WORD_INNER_OS = ""
    private const val WORD_DIALOGUE = "你好，这个问题我暂时无法回答，让我们换个话题再聊聊吧。"

    /** Prompt 配置实例 */
    private var promptConfig: PromptConfig = PromptConfig()

    internal const val TAG = "AiChatManager"


    /**
     * 解析单条 response JSON，提取对话内容 + 设备数据
     * 支持格式 {"name":"相遇","cur_rel":"亲密1","chat_data":{"dialogue":"...","action":"...","inner_os":"..."},"device_data":{...},"score":10}
     * 也兼容 chat_data 内再嵌套一层 chat_data 的情况
     * 返回 ReplyBean，解析失败时返回 null
     */
    private suspend fun parseSingleReply(jsonObject: JSONObject, parentName: String? = null): ReplyBean? {
        try {
            // 确保 JSON 中有 chat_data
            if (!jsonObject.has("chat_data")) return null
            // optJSONObject yields null when chat_data is not an object, and the reply is dropped.
            var chatDataObj = jsonObject.optJSONObject("chat_data") ?: return null
            // Only one extra level of chat_data nesting is unwrapped.
            if (chatDataObj.has("chat_data")) {
                chatDataObj = chatDataObj.optJSONObject("chat_data") ?: return null
            }

            // name 优先取 parentName，否则从外层获取
            val name = parentName ?: jsonObject.optString("name", "")
            val dialogue = chatDataObj.optString("dialogue", "")
            val action = chatDataObj.optString("action", "")
            val innerOs = chatDataObj.optString("inner_os", "")

            val replyChat = ReplyChat().apply {
                this.name = name
                this.dialogue = dialogue
                this.action = action
                this.inner_os = innerOs
            }
            val replyBean = ReplyBean().apply {
                chat_data = replyChat
            }

            // A score of 0 and an empty cur_rel are treated as absent, so the ReplyBean defaults
            // stay.
            val score = jsonObject.optInt("score", 0)
            if (score != 0) replyBean.score = score
            val curRel = jsonObject.optString("cur_rel", "")
            if (curRel.isNotEmpty()) replyBean.cur_rel = curRel
            // 设备数据可能在 device_data 字段下（AI 可能遗漏则为 null）
            val ddObj = jsonObject.optJSONObject("device_data")
            // Without device_data the field stays unset. Missing numbers inside it default to 0.
            if (ddObj != null) {
                    val replyDevice = ReplyDevice().apply {
                    vibration = ddObj.optInt("vibration", 0)
                    suction = ddObj.optInt("suction", 0)
                    this.index = ddObj.optInt("index", 0)
                    stage = ddObj.optString("stage", "")
                }
                replyBean.device_data = replyDevice
            }

            return replyBean
        } catch (e: Exception) {
            debugLog("parseSingleReply error: $e", TAG)
            return null
        }
    }


    /**
     * 用 AI 修正格式错误的 JSON，请求参数从 aiChatConfig 读取
     * @param malformedJson 格式可能错误的 JSON 字符串
     * @return 修复后的 JSON 字符串，失败时返回 null
     *
     * 错误处理：请求失败、API 返回错误或修复结果为空时只记录日志并返回 null；
     * API 返回错误且开启错误上报时额外记录错误日志
     */
    private suspend fun repairJsonViaAI(malformedJson: String): String? {
        return try {
            val service = service ?: return null

            val fixFormate = DataStoreManager.globalConfig.fix_formate_prompt
                ?: ("修复以下内容为标准JSON格式：将中文引号（\"\"''）替换为英文引号，修复括号不匹配、缺失逗号等JSON语法错误，参考示例json${currentFormat}。" +
                        "保持所有字段的key和value值不变，不要翻译或修改任何数据内容。" +
                        "仅输出修复后的JSON结果，不要添加解释或markdown代码块。")

            // 构建 input 数组
            val input = listOf(
                VolcInputMessage.text("system", fixFormate),
                VolcInputMessage.text("user", malformedJson)
            )

            // 构建请求，参数从 aiChatConfig 动态获取
            val request = VolcResponseRequest(
                model = aiChatConfig?.model ?: "deepseek-v3-2-251201",
                input = input,
                caching = VolcCachingConfig("disabled"),
                thinking = VolcThinkingConfig("disabled"),
                stream = false,
                temperature = aiChatConfig?.temperature,
                maxOutputTokens = aiChatConfig?.max_tokens ?: 128000,
                topP = aiChatConfig?.top_p ?: 1.0
            )

            // 修正请求有独立超时（3分钟）
            val repairTimeoutMs = 180000L
            val result: VolcResponseResult
            try {
                result = withTimeout(repairTimeoutMs) {
                    sendRepairRequest(service, request)
                }
            } catch (e: CancellationException) {
                // withTimeout signals a timeout with TimeoutCancellationException, a
                // CancellationException subtype, so a timeout leaves through this branch too, not
                // the one below.
                throw e // 取消异常交给外层处理
            } catch (e: Exception) {
                debugLog("repairJsonViaAI request failed: ${e.message}", TAG)
                return null
            }

            if (result.error != null) {
                debugLog("repairJsonViaAI API error: code=${result.error?.code}, message=${result.error?.message}", TAG)
                if (DataStoreManager.globalConfig.app_upload_err_status == 1) {
                    NetLaunchManager.addErrorLog("Ai再次解析异常", "request-id:${result.xRequestId.orEmpty()}", result.rawResponseJson ?: "")
                }
                return null
            } else {
                // Only the first content text of the first output item is used.
                val repairedText = result.output?.firstOrNull()?.content?.firstOrNull()?.text
                if (!repairedText.isNullOrEmpty()) {
                    repairedText.trim().let { text ->
                        // 移除 markdown 代码块标记
                        var cleaned = if (text.contains("```json")) text.replace("```json", "") else text
                        if (cleaned.contains("```")) cleaned = cleaned.replace("```", "")
                        cleaned.trim()
                    }
                } else null
            }
        } catch (e: Exception) {
            // 修复失败时静默返回 null
            debugLog("repairJsonViaAI failed: ${e.message}", TAG)
            null
        }
    }

    /**
     * 根据当前有效消息 ID 列表预清理旧的 response_ids
     * 清理已经无效的 response_id 映射
     */
    private fun syncResponseIdsByMsgIds(robotId: String, validMsgIds: Set<Long>) {
        // The responseIds lock is taken before the responseMsgIdMap lock, the same order
        // bindMsgIdToLatestResponse uses. Code taking both must keep this order.
        synchronized(responseIds) {
            val queue = responseIds[robotId] ?: return
            // 有效消息集合为空时，全部清理
            if (validMsgIds.isEmpty()) {
                val expiredIds = mutableListOf<String>()
                expiredIds.addAll(queue)
                queue.clear()
                synchronized(responseMsgIdMap) { expiredIds.forEach { responseMsgIdMap.remove(it) } }
                expiredIds.forEach { rid -> AppCoroutineScopes.ioScope.launchIOCatch { deleteCachedResponseId(rid) } }
                debugLog("Cleared all response_ids for robot $robotId (empty valid set)", TAG)
                return
            }

            val expiredIds = mutableListOf<String>()
            val iter = queue.iterator()
            while (iter.hasNext()) {
                val responseId = iter.next()
                val msgId = synchronized(responseMsgIdMap) { responseMsgIdMap[responseId] }
                // Ids with no msgId binding are kept. Only ids bound to a msgId missing from
                // validMsgIds are dropped.
                if (msgId != null && msgId !in validMsgIds) {
                    expiredIds.add(responseId)
                    iter.remove()
                }
            }
            // 从映射表清理过期条目
            synchronized(responseMsgIdMap) {
                expiredIds.forEach { responseMsgIdMap.remove(it) }
            }
            // 同步清理 cacheResponseIds 中指向过期 responseId 的条目
            synchronized(cacheResponseIds) {
                for (expiredId in expiredIds) {
                    // The cached entry is removed only when it points at an expired id.
                    if (cacheResponseIds[robotId] == expiredId) {
                        cacheResponseIds.remove(robotId)
                    }
                }
            }
            // 异步清理缓存中的过期ID
            expiredIds.forEach { rid -> AppCoroutineScopes.ioScope.launchIOCatch { deleteStaleResponseId(rid) } }

            debugLog("Synced response_ids for robot $robotId: removed ${expiredIds.size}, kept ${queue.size}", TAG)
        }
    }

    /**
     * 本地修复常见的 JSON 格式问题：
     * 去掉 markdown 代码块和 BOM，补全未闭合的字符串和括号，去掉多余的尾逗号
     */
    private fun tryRepairJson(json: String): String {
        var trimmed = json.trim()
        // Blank input is returned as an empty string.
        if (trimmed.isEmpty()) return trimmed
        if (trimmed.contains("```")) {
            val match = Regex("```(?:json)?\\s*([\\s\\S]*?)(?:\\s*```)?").find(trimmed)
            if (match != null) {
                trimmed = match.groupValues[1].trim()
            }
        }
        // 去掉开头的 BOM
        var text = if (trimmed.isNotEmpty() && trimmed.codePointAt(0) == 0xFEFF) trimmed.substring(1) else trimmed

        // 统计字符串外未闭合的 [ 和 {
        var inString = false
        var escaped = false
        var openBrackets = 0
        var openBraces = 0
        // Brackets inside string literals are not counted, and a backslash escapes only inside a
        // string. A closer with no opener is ignored, so counts never go negative. Example:
        // {"a":[1,"]" gives openBraces 1 and openBrackets 1.
        for (c in text) {
            if (escaped) {
                escaped = false
            } else if (c == '\\' && inString) {
                escaped = true
            } else if (c == '"' && !escaped) {
                inString = !inString
            } else if (!inString) {
                when (c) {
                    '[' -> openBrackets++
                    ']' -> if (openBrackets > 0) openBrackets--
                    '{' -> openBraces++
                    '}' -> if (openBraces > 0) openBraces--
                }
            }
        }

        // 字符串未闭合时补全引号，并重新统计括号
        if (inString) {
            // The last quote opened the unterminated string. If a colon comes before it, the
            // partial value is dropped and replaced by an empty string, so {"a":"hel becomes
            // {"a":"". Otherwise one closing quote is added.
            val lastQuote = text.lastIndexOf('"')
            if (lastQuote >= 0) {
                val beforeQuote = text.substring(0, lastQuote).trimEnd()
                text = if (beforeQuote.endsWith(":")) {
                    beforeQuote + "\"\""
                } else {
                    text + "\""
                }
            }
            // Counts are redone on the edited text, because the edit changes what lies inside a
            // string.
            var recountEscaped = false
            var recountInString = false
            openBrackets = 0
            openBraces = 0
            for (c in text) {
                if (recountEscaped) {
                    recountEscaped = false
                } else if (c == '\\' && recountInString) {
                    recountEscaped = true
                } else if (c == '"' && !recountEscaped) {
                    recountInString = !recountInString
                } else if (!recountInString) {
                    when (c) {
                        '[' -> openBrackets++
                        ']' -> if (openBrackets > 0) openBrackets--
                        '{' -> openBraces++
                        '}' -> if (openBraces > 0) openBraces--
                    }
                }
            }
        }

        // 去掉末尾逗号后补全括号
        var repaired = Regex(",\\s*$").replace(text, "")
        // The trailing comma is removed before closers are appended, so [1,2, becomes [1,2]. All
        // brackets go before all braces, so {"a":[1 becomes {"a":[1]}.
        for (i in 0 until openBrackets) {
            repaired += "]"
        }
        for (i in 0 until openBraces) {
            repaired += "}"
        }
        // 去掉 } 或 ] 前多余的逗号
        return Regex(",\\s*([}\\]])").replace(repaired, "\$1")
    }

    /**
     * 对回复内容做敏感词过滤，命中时清空动作和心声并替换为默认回复
     * @param replies 待过滤的回复列表
     */
    fun applySensitiveWordFilter(replies: List<ReplyBean>?) {
        if (promptConfig.enableWordInterceptor) {
            replies?.forEach { reply ->
                val userNum = robotBean?.user_id.toString()
                // With ignore_system_prompt 1, replies are left unfiltered when the robot belongs
                // to the current user or its status is 3. return@forEach skips only this reply.
                if (robotBean?.ignore_system_prompt == 1) {
                    if (userNum == DataStoreManager.userNumber) return@forEach
                    if (robotBean?.status == 3) return@forEach
                }
                val text: String? = reply.chat_data?.dialogue
                if (!text.isNullOrEmpty() && SensitiveWordUtil.check(
                        text,
                        "1"
                    )
                ) {

                    // A hit replaces dialogue with the fixed reply and clears action and inner_os.
                    // Name, score and device data are unchanged.
                    reply.chat_data?.action = WORD_ACTION
                    reply.chat_data?.inner_os = WORD_INNER_OS
                    reply.chat_data?.dialogue = WORD_DIALOGUE
                }
            }
        }
    }

    /**
     * 延迟绑定：将 msgId 映射到该机器人最新的 responseId
     */
    fun bindMsgIdToLatestResponse(robotId: String, msgId: Long) {
        synchronized(responseIds) {
            val queue = responseIds[robotId] ?: return
            val latestResponseId = queue.lastOrNull() ?: return
            synchronized(responseMsgIdMap) {
                // A later bind overwrites the previous msgId for the same response id. Nothing
                // happens if the robot has no response ids yet.
                responseMsgIdMap[latestResponseId] = msgId
            }
        }
    }


    /**
     * 发送对话消息
     * @param content 用户输入内容
     * @param think 是否开启深度思考（来自 UI 状态）
     * @param pendingImage 待发送的图片（随消息一起发送）
     */
    @Synchronized
    fun chat(
        content: String,
        think: Boolean,
        pendingImage: PendingImage?,
        scope: CoroutineScope,
        callback: ((
            success: Boolean,
            responses: List<ReplyBean>,
            costTime: Int?,
            score: String,
            errorMsg: String
        ) -> Unit)?
    ) {
        // @Synchronized covers only this setup. Streaming runs in the launched coroutine after
        // chat returns.
        startTime = System.currentTimeMillis()
        jsonAiRepairAttempted = false  // 每轮对话重置修正标志，避免跨轮次状态残留

        // 使用 StringBuilder 累积流式 delta 文本
        val contentBuilder = StringBuilder()

        // 启动协程
        scope.launchIOCatch(
            onError = { e ->
                debugLog("chat workflow failed: ${e.message}", TAG)
                chatCleanup(callback)
            },
            block = {
                streamChat(content, pendingImage, contentBuilder, scope, callback)
            }
        )
    }
}
