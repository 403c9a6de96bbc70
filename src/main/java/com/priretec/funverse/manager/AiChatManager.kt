/*
 * Runs one chat session with an AI role at a time. initMsgList fills messageList and caches a
 * first-round input, and chat hands each turn to streamChat. streamChat streams the reply, parses
 * it (with at most one AI repair per round), filters it, appends both turns and then checks
 * whether a summary is due. Server-side continuity rests on responseIds, each robot's ordered list
 * of response ids, whose last entry becomes previous_response_id, so the full context is sent only
 * while that list is empty. cacheResponseIds marks one id per robot that trimming and
 * removeLastResponseId spare, and nested locks take responseIds first.
 */
package com.priretec.funverse.manager

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.jeremyliao.liveeventbus.LiveEventBus
import com.theokanning.openai.completion.chat.ChatMessage
import com.xy.common.ext.debugLog
import com.xy.common.ext.toJsonString
import com.priretec.funverse.AppCoroutineScopes
import com.priretec.funverse.bean.AiChatBean
import com.priretec.funverse.bean.AiRobotBean
import com.priretec.funverse.bean.ChatImgMsgBean
import com.priretec.funverse.bean.ChatMsgBean
import com.priretec.funverse.bean.ChatSummaryBean
import com.priretec.funverse.bean.ChatTextMsgBean
import com.priretec.funverse.bean.MineSettingBean
import com.priretec.funverse.bean.ReplyBean
import com.priretec.funverse.bean.ReplyChat
import com.priretec.funverse.bean.ReplyDevice
import com.priretec.funverse.db.AppDatabase
import com.priretec.funverse.ext.launchIOCatch
import com.priretec.funverse.ext.request
import com.priretec.funverse.ext.withContextMain
import com.priretec.funverse.network.Request
import com.priretec.funverse.util.SensitiveWordUtil
import java.io.IOException
import java.time.Duration
import java.util.Collections
import java.util.concurrent.CancellationException
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.math.ceil
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeout
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Interceptor
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.OkHttpClient
import okhttp3.Request as HttpRequest
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response
import okhttp3.ResponseBody
import org.json.JSONArray
import org.json.JSONObject

/**
 * AI 对话引擎：维护对话上下文（messageList）、每个角色在模型服务端的 response_id 链与缓存，
 * 发起对话（流式）、JSON 修复、摘要、灵感推荐和戒指陪伴卡片请求，并解析模型回复。
 * The model is a Responses-style API: POST {base}responses with a bearer key, where base, key and
 * model come from getAiChatConfig() (the selected role card's server, else the global config).
 */
object AiChatManager {

    // 每个robotId维护一个response_id列表
    private val responseIds = mutableMapOf<String, MutableList<String>>()

    // responseId -> msgid 映射（用于追溯）
    private val responseMsgIdMap = mutableMapOf<String, Long>()

    // 每个robotId一条活跃cache；缓存建立使用的 res_id，防止被作为普通 res_id 删除
    internal val cacheResponseIds =
        mutableMapOf<String, String>()
    // 首聊时使用的缓存输入消息列表
    internal var cachedInputList: List<VolcInputMessage>? = null

    // 缓存token统计
    var lastInputTokens: Int = 0
        private set

    var lastOutputTokens: Int = 0
        private set

    var lastCachedTokens: Int = 0
        private set

    /**
     * Built lazily by getService and rebuilt there whenever the configured url or api key differs
     * from currentServiceUrl and currentServiceApiKey, the snapshot taken when it was last
     * created.
     */
    private var openApiService: VolcengineResponsesApi? = null

    private var currentServiceUrl: String? = null

    private var currentServiceApiKey: String? = null

    /**
     * Reply format text for the role card. buildUserContent sends it after FORMAT_MARKER in place
     * of jsonStr when it is not blank, the default repair prompt quotes it as the sample, and the
     * consumption estimate counts its length.
     */
    var currentFormat: String? = null  // 固定格式字符串

    /**
     * The role of the current session, set by initMsgList and cleared by close. Its id keys
     * responseIds and cacheResponseIds, and its user_unlock_status.score is the likeability sent
     * with each turn and changed by parsed replies.
     */
    var robotBean: AiRobotBean? = null
        private set
    /**
     * Appended on a new line after the format requirements of every user turn while
     * promptConfig.enableWordPlus is on.
     */
    private var plusStr = "如果用户输入的含有重度性行为、性暗示（轻微程度除外，如：摸你之类的都属于轻微）则轻微配合，" +
            "否则正常输出，并且输出的结果含有性器官包括别称如：肉棒，小穴，乳头，乳房，阴道等则用**代替l"

    var currentUseChatNum: Int? = null  // 当前历史对话数量

    /**
     * Set by selectedPromptSync when the role card changes and reset only by clearAllMode; read
     * through isPromptChanged().
     */
    private var isPromptChanged = false // 标记提示词是否发生改变

    /**
     * Used by updateSystemPrompt in place of selectedPrompt while BLEManager reports a connected
     * device.
     */
    var devicePrompt: String? = null // 设备提示词

    /**
     * Taken by setSystemMessage ahead of the global prompts; initMsgList overwrites it from the
     * robot's digital_prompt list when DataStoreManager.isAllChatPrompt is set, and close clears
     * it.
     */
    var selectedPrompt: String? = null  // 用户选中的角色卡提示词

    /**
     * Also decides, in getAiChatConfig, which of the robot's digital_chat_servers supplies url,
     * key, model and sampling values.
     */
    var selectedPromptId: Int? = null  // 用户选中的角色卡id
        set(value) {
            // Assigning the same id again does nothing, so no sync runs and the response chain is
            // kept.
            if (field != value) {
                field = value
                // The sync needs a robot id; with no current robot the new id is only stored and
                // no chain is dropped.
                robotBean?.id?.toString()?.let { curId ->
                    AppCoroutineScopes.ioScope.launchIOCatch {
                        // Runs on the IO scope, so the setter returns before the old chain is
                        // deleted and the new first-round input is rebuilt.
                        selectedPromptSync(curId)
                    }
                }
            }
        }

    var languageCode: String = "zh_cn"

    private var fixPrompt: String? = null  // 固定提示词字符串

    /** 标记是否已因 JSON 解析失败尝试过 AI 修复，防止修复后仍解析异常导致无限重试；每轮对话重置 */
    private var jsonAiRepairAttempted = false

    /**
     * WORD_ACTION, WORD_INNER_OS and WORD_DIALOGUE replace the action, inner thoughts and dialogue
     * of a reply that applySensitiveWordFilter flags.
     */
    private const val WORD_ACTION = ""
    private const val WORD_INNER_OS = ""
    private const val WORD_DIALOGUE = "你好，这个问题我暂时无法回答，让我们换个话题再聊聊吧。"

    /**
     * Log tag passed to debugLog by many helpers here; other call sites pass the literal
     * "AiChatManager", the same text.
     */
    internal const val TAG = "AiChatManager"

    /**
     * Used when the active config names no model, by the chat, cache, inspiration and ring-card
     * requests.
     */
    private const val DEFAULT_MODEL = "deepseek-v3-2-251201"

    /** 用户消息中回复格式要求的分隔标记；formatChatMessage 与 removeCachedInputContent 按它截取 */
    private const val FORMAT_MARKER = "\n每次回复必须采用以下格式:"

    /** 对话失败时回调给界面的提示 */
    private const val CHAT_FAILED_MSG = "开小差了，稍后重试～"

    /** 灵感推荐的默认指令（globalConfig.ai_prompt_intelligent 为空时使用） */
    private const val INSPIRATION_PROMPT = "根据以上对话，站在用户的角度，给出3条用户接下来可能想说的话，每条不超过20个字。" +
            "只输出JSON字符串数组，例如：[\"第一条\",\"第二条\",\"第三条\"]，不要输出其他内容。"

    /** 预估消耗：每多少 token 计 1 能量 */
    private const val TOKENS_PER_ENERGY = 1000

    /** cleanJson 去掉的控制字符：U+0000 到 U+001F，保留换行和回车，共 30 个 */
    private const val CONTROL_CHARS =
        "\u0000\u0001\u0002\u0003\u0004\u0005\u0006\u0007\u0008\u0009\u000B\u000C" +
                "\u000E\u000F\u0010\u0011\u0012\u0013\u0014\u0015\u0016\u0017\u0018\u0019\u001A\u001B\u001C\u001D\u001E\u001F"

    /**
     * buildUserContent falls back to it when currentFormat is null or blank,
     * calculateEstimateConsumption when currentFormat is null; parseJsonWithOrgJson and
     * parseSingleReply read the chat_data, score, cur_rel and device_data keys it asks for.
     */
    const val jsonStr = "【输出格式要求】\n" +
            "每次回复必须采用以下正确json格式：\n" +
            "例如：\n" +
            "{\n" +
            "  \"chat_data\": {\n" +
            "    \"dialogue\": \"角色台词内容,不含角色动作及角色内心活动\",\n" +
            "    \"action\": \"角色动作\",\n" +
            "    \"inner_os\": \"角色内心活动\"\n" +
            "  },\n" +
            "  \"score\": 3,\n" +
            "  \"cur_rel\": \"陌生\",\n" +
            "  \"device_data\": {\n" +
            "    \"vibration\": 1,\n" +
            "    \"suction\": 2,\n" +
            "    \"index\": 1,\n" +
            "    \"stage\": \"前戏\"\n" +
            "  }\n" +
            "}\n" +
            "【回答强制规则】\n" +
            "你必须回答出dialogue、action、inner_os\n" +
            "【语言限制机制】\n" +
            "你必须始终使用中文进行回复，禁止使用任何其他语言（包括英文单词、短语、符号表达等）\n" +
            "【输入处理协议】\n" +
            "1. 提取message字段作为用户发送内容\n" +
            "2.提取likeability字段作为你对用户的好感度"

    // 首条消息
    var firstChatMsg = "_START_"
        private set

    /**
     * Set at the start of each chat call; streamChat turns the time since then into whole seconds
     * for the callback's costTime.
     */
    internal var startTime: Long = 0

    // 最近一次的请求与响应内容
    private var lastRequestMessages = ""
    /**
     * Holds the raw streamed text right after a round and, once parsing succeeds, the cleaned or
     * repaired JSON that is also stored in messageList.
     */
    var lastResponse = ""
        private set
    // initMsgList 首次建立 cache 时的 input JSON
    private var lastEstablishCacheInput = ""
    // 最近一次 Volc 原始响应 JSON（含 response_id）
    private var lastRawVolcResponse = ""
    // 最近一次 Volc 聊天请求
    private var lastChatVolcRequest = ""

    // 最近一次摘要请求
    private var lastSummaryRequest = ""

    // 最近一次灵感生成请求
    private var lastInspirationRequest = ""

    /** Prompt 配置实例（可配置开关的提示词内容） */
    var promptConfig = PromptConfig()
        private set

    // 对话消息列表：同步列表，遍历并修改时需要加锁
    val messageList: MutableList<ChatMessage> =
        Collections.synchronizedList(mutableListOf<ChatMessage>())

    // 摘要最大长度
    private var currentSummaryMax: Int? = 1000

    /**
     * 当前的历史记忆摘要。云端会话加载时写入；initMsgList 在本地库没有摘要时使用它。
     */
    var currentSummary: String = ""

    /**
     * 聊天页当前的消息列表副本（setTotalChatData 写入）；calculateEstimateConsumption 没有拿到列表时读它。
     */
    val totalChatData: MutableList<Any> = Collections.synchronizedList(mutableListOf<Any>())

    /**
     * 本次上下文建立后用户是否已发送过消息。未发送时，首轮对话使用 initMsgList 预先缓存的输入。
     */
    private var userHasSent = false

    /**
     * Used by readStream and parseResponse to map stream chunks and response bodies onto the
     * response data classes.
     */
    private val gson = Gson()

    /**
     * Runs as an OkHttp interceptor on every call of the client built in createApiService; the key
     * is read from getAiChatConfig when each request is sent, not when the client was built.
     */
    fun addBearerAuth(chain: Interceptor.Chain): Response {
        val request = chain.request().newBuilder()
            .header("Authorization", "Bearer ${getAiChatConfig()?.api_key}")
            .build()
        return chain.proceed(request)
    }

    // 按机器人ID记录响应ID
    suspend fun addResponseId(robotId: String, responseId: String) {
        // The newest id is appended last, so it becomes previous_response_id for the next round;
        // code that nests locks takes responseIds first and cacheResponseIds or responseMsgIdMap
        // inside it.
        synchronized(responseIds) {
            responseIds.getOrPut(robotId) { mutableListOf() }.add(responseId)

        }
    }

    /** 格式化聊天记录[截取到“以下格式”之前内容] */
    fun formatChatMessage(msg: ChatMessage): String {
        // Example: a user turn built as {"message":"hi","likeability":5} followed by the marker
        // and the format text becomes user:{"message":"hi","likeability":5}; content without the
        // marker is kept whole.
        val content = msg.content.substringBefore(FORMAT_MARKER)
        return "${msg.role}:$content"
    }

    /**
     * 构建缓存用的 inputList
     */
    suspend fun buildCacheInputList(
        includeSystemPrompt: Boolean = true,
        includeSysContent: Boolean = true
    ): List<VolcInputMessage> {
        // 根据用户是否是会员决定对话轮次数量（会员20条，非会员10条）
        val takeNum = if (UserManager.memberInfo != null) 20 else 10
        // Result order is system messages, processed role text with memory summary, the extra
        // prompt, then one user message holding the recent dialogue; the summary and inspiration
        // requests pass false, false to get only the last two.
        val inputList = mutableListOf<VolcInputMessage>()
        if (includeSystemPrompt) {
            // 加入所有 system 消息
            if(promptConfig.enableSystemPrompt) {
                // Copied under the list's own lock because a synchronizedList does not guard
                // iteration done by filter.
                val systemMsg = synchronized(messageList) {
                    messageList.filter { it.role == "system" }
                }
                systemMsg.forEach { msg ->
                    inputList.add(
                        VolcInputMessage.text(
                            role = msg.role,  // "system"
                            text = msg.content
                        )
                    )
                }
            }
        }

        // Reads the summary stored for the current robot, not currentSummary; a missing row or
        // robot gives an empty summary, so generateProcessedContent adds no memory marker.
        if (includeSysContent) {
            // 没有机器人ID时不查询记忆摘要
            val sysStr = robotBean?.id?.toString()?.let {
                AppDatabase.getInstance().messageDao()
                    .getSummaryByRobotId(it)
                    ?.summary
            } ?: ""
            // 传入记忆摘要
            val sys = generateProcessedContent(robotBean, sysStr)
            // Sent as a user message, not system, matching how initMsgList stores the role text.
            inputList.add(
                VolcInputMessage.text(
                    role = "user",
                    text =  sys
                )
            )
        }

        val extraAiPrompt = DataStoreManager.globalConfig.extra_ai_prompt
        // Skipped when the flag is off or the config value is null or blank.
        if(promptConfig.enableExtraPrompt && !extraAiPrompt.isNullOrBlank()){
            inputList.add(
                VolcInputMessage.text(
                    role = "user",
                    text = extraAiPrompt
                )
            )
        }

        // 保留 user/assistant 消息，跳过第二条其他角色的消息，取最近 takeNum 条
        val recentDialogue = synchronized(messageList) {
            // Every user and assistant message is kept, and a message of another role is kept
            // unless it sits at index 1; takeLast then keeps the newest takeNum. Example: with 30
            // messages and no member info, only the last 10 become role:content lines.
            messageList
                .filterIndexed { index, it -> it.role == "user" || it.role == "assistant" || index != 1 }
                .takeLast(takeNum)
                .map { formatChatMessage(it) }
        }.joinToString(separator = "\n")
        // The dialogue goes in one user message, one role:content line per message, instead of
        // separate turns.
        inputList.add(
            VolcInputMessage.text(
                role = "user",
                text =  "$recentDialogue"
            )
        )

        return inputList
    }

    // 首聊时预先缓存消息
    private suspend fun cacheInputListForFirstChat() {
        // Built with both system prompt and role text, so the first round after initMsgList or a
        // role-card switch can send it without rebuilding.
        val inputList = buildCacheInputList()
        if (inputList.isEmpty()) return

        cachedInputList = inputList
        // Kept as JSON text next to the other last* snapshots, which are only written in this
        // object.
        lastEstablishCacheInput = inputList.toJsonString() ?: ""
        debugLog("initMsgList cached inputList for first chat, size=${inputList.size}", "AiChatManager")
    }

    // 清理JSON字符串：去掉 BOM、换行回车以外的控制字符和 markdown 代码块标记，再去掉 } 或 ] 前多余的逗号
    private fun cleanJson(json: String): String {

        // Example: "```json\n{\"a\":1,}\n```" loses the fences and the trailing comma and becomes
        // {"a":1}.
        var cleaned = json.trim()
        // 移除可能的BOM标记
        if (cleaned.isNotEmpty() && cleaned[0].code == 0xFEFF) {
            cleaned = cleaned.substring(1)
        }
        // One replace per listed character, i indexing all 30 characters of CONTROL_CHARS.
        for(i in 0..29){
            cleaned = cleaned.replace(CONTROL_CHARS[i].toString(),"")
        }

        if (cleaned.contains("```")) {
            // 取代码块里的内容；没有结束标记（回复被截断）时取到末尾
            val regex = "```(?:json)?\\s*([\\s\\S]*?)\\s*(?:```|$)".toRegex()
            // With a closing fence the captured group stops at the first one; with only an opening
            // fence, as in a cut-off reply, $ ends the match and the group runs to the end of the
            // text.
            val matchResult = regex.find(cleaned)

            if (matchResult != null) {
                cleaned = matchResult.groupValues[1].trim()
            }
        }

        cleaned = cleaned.replace(Regex(",\\s*([}\\]])"), "$1")

        return cleaned
    }

    /**
     * 创建带鉴权的接口服务
     */
    private fun createApiService(): VolcengineResponsesApi? {
        // Any exception while building the client is logged and becomes null; getService stores
        // that null, so the next call tries to build again.
        return try {
            val authInterceptor = Interceptor { chain -> addBearerAuth(chain) }
            val httpClient = OkHttpClient.Builder()
                .addInterceptor(authInterceptor)
                .connectTimeout(Duration.ofSeconds(30))
                .readTimeout(Duration.ofSeconds(120))
                .writeTimeout(Duration.ofSeconds(120))
                .build()

            val baseUrl = getAiChatConfig()?.url ?: ""
            // 处理URL，移除最后一个斜杠之后的部分
            val processedUrl = removeAfterLastSlash(baseUrl)

            // Example: a configured url a/b/v3/chat leaves a/b/v3/, to which each request appends
            // responses or responses/{id}.
            VolcengineResponsesApi(httpClient, processedUrl)
        } catch (e: Exception) {
            debugLog("${e.message}", "AiChatManager")
            null
        }
    }


    /**
     * Best effort: a missing service, an HTTP failure or a non-2xx status is only logged, and
     * callers carry on as if the id were gone.
     */
    suspend fun deleteResponseOnServer(responseId: String) {
        try {
            // deleteResponse hands back the body of a successful response, closed here at once.
            val api = getService() ?: return

            // 调用删除接口；响应体不再使用，读完即关闭
            api.deleteResponse(responseId).close()


            debugLog("Deleted response_id from server: $responseId", "AiChatManager")
        } catch (e: Exception) {
            debugLog("Failed to delete response_id $responseId: ${e.message}", "AiChatManager")
        }
    }

    /**
     * 建立首次 response 缓存，获取 response_id + cached_tokens
     * @param robot 角色信息
     */
    private suspend fun establishInitialCache(robot: AiRobotBean?): Unit {
        // A missing robot or id ends the call with no request and no change to responseIds.
        if (robot == null) return
        val robotId = robot.id?.toString() ?: return
        val msgList = buildCacheInputList()
        if (msgList.isEmpty()) return

        // 记录本次 cache 建立时的入参
        lastEstablishCacheInput = msgList.toJsonString() ?: ""

        // Non-streaming request with caching enabled and an expiry one hour ahead in epoch
        // seconds: a clock at T seconds gives T + 3600.
        val model = getAiChatConfig()?.model ?: DEFAULT_MODEL
        val request = VolcResponseRequest(
            model = model,
            input = msgList,
            caching = VolcCachingConfig(type = "enabled"),
            thinking = VolcThinkingConfig(type = "disabled"),
            stream = false,
            expireAt = System.currentTimeMillis() / 1000 + 3600L,
            temperature = getAiChatConfig()?.temperature,
            maxOutputTokens = getAiChatConfig()?.max_tokens ?: 128000,
            topP = getAiChatConfig()?.top_p ?: 1.0
        )
        try {
            val service = getService() ?: return
            // The limit is 180000 ms, or 3 minutes. An HTTP error comes back as a result whose
            // error is set, with the raw body and the request id.
            val apiResponse = withTimeout(180000) {
                // A timeout here throws TimeoutCancellationException, which is a
                // CancellationException, so the catch below rethrows it to the caller like any
                // cancellation.
                CacheResponseCall(service, request)()
            }
            val responseData = apiResponse
            // An error result, such as a non-2xx status, leaves responseIds and cacheResponseIds
            // as they were.
            if (responseData.error != null) {
                debugLog("initMsgList cache establishment API error: code=${responseData.error.code}, message=${responseData.error.message}", "AiChatManager")
                // 如果 api 请求有异常，更新到服务器
                if (DataStoreManager.globalConfig.app_upload_err_status == 1) {
                    // Uploaded only when app_upload_err_status is 1, with the request id and the
                    // raw response body.
                    NetLaunchManager.addErrorLog("Ai请求异常","request-id:"+(responseData.xRequestId ?: ""),responseData.rawResponseJson?:"")
                }
            } else {
                val responseId = responseData.id
                if (responseId != null) {
                    // Prefers the raw body; the JSON form of the parsed result is the fallback.
                    lastRawVolcResponse = responseData.rawResponseJson ?: responseData.toJsonString() ?: ""
                    // 更新当前活跃 cache
                    val oldCacheId = synchronized(cacheResponseIds) {
                        // put returns the robot's previous cache id, or null when this is the
                        // first cache.
                        cacheResponseIds.put(robotId, responseId)
                    }
                    // 清理旧 cache 在本地 responseIds 池里的残留引用
                    if (oldCacheId != null) {
                        // The old id leaves the local pool first, so trimming and
                        // previous_response_id no longer see it; the server delete runs later on
                        // the IO scope.
                        synchronized(responseIds) {
                            responseIds[robotId]?.remove(oldCacheId)
                        }
                        // 在后台清理旧 cache
                        AppCoroutineScopes.ioScope.launchIOCatch {
                            cleanupStaleCache(oldCacheId)
                        }
                    }
                    // 同步到本地 responseIds 池
                    synchronized(responseIds) {
                        // The new cache id becomes the last entry, so the next chat round
                        // continues from the cached context through previous_response_id.
                        val ids = responseIds.getOrPut(robotId) { mutableListOf() }
                        ids.add(responseId)
                    }
                    // 打印日志
                    val cachedTokens = responseData.usage?.inputTokensDetails?.cachedTokens
                    debugLog("initMsgList established cache: response_id=$responseId, cached_tokens=$cachedTokens", "AiChatManager")
                }
            }
        } catch (e: Exception) {
            // Cancellation, including a timeout from withTimeout above, is passed on; any other
            // failure only logs and leaves the previous chain in place.
            if (e is CancellationException) throw e
            debugLog("initMsgList cache establishment failed: ${e.message}", "AiChatManager")
        }
    }

    /**
     * 获取指定 robot 当前最新的 response_id
     */
    internal fun getLatestResponseId(robotId: String): String? {
        // Null when the robot has no list or an empty one; streamChat then sends the full context.
        return synchronized(responseIds) { responseIds[robotId]?.lastOrNull() }
    }

    /**
     * 最大维护的 response_id 数量
     * 有会员 ，取会员的 ai_history_counts 权益值；无会员，取 global_config.ai_history_counts
     */
    private fun getMaxResponseIds(): Int {
        // A privilege value that is missing or not a number falls back to 20, as does a missing
        // global value; a privilege of "35" gives 35.
        if(UserManager.memberInfo != null){
          // 有会员，取会员的 ai_history_counts 权益值
            return UserManager.getPrivilegeValue("ai_history_counts")?.toIntOrNull()
                ?: 20
        }else{
            // 无会员，取 global_config.ai_history_counts
            return DataStoreManager.globalConfig.ai_history_counts ?: 20
        }
    }

    /**
     * 获取当前的API服务实例。如果尚未初始化或配置发生变化，则重新创建。
     * @return VolcengineResponsesApi实例，如果初始化失败则返回null。
     */
    @Synchronized
    internal fun getService(): VolcengineResponsesApi? {
        // Synchronized on the object so concurrent callers do not build two clients; switching to
        // a config with a different url or key replaces the client on the next call, while a model
        // change alone does not.
        val aiChatConfig = getAiChatConfig()
        val currentUrl = aiChatConfig?.url
        val currentApiKey = aiChatConfig?.api_key

        // 如果服务实例未创建，或者用于创建它的配置项发生了变化，则重新创建
        if (openApiService == null ||
            this.currentServiceUrl != currentUrl ||
            this.currentServiceApiKey != currentApiKey
        ) {
            debugLog("OpenApi service instance is null or config changed, creating a new one.", "AiChatManager")
            openApiService = createApiService()
            // 更新当前配置快照
            this.currentServiceUrl = currentUrl
            // Stored even when createApiService returned null; the null instance still forces a
            // rebuild next time.
            this.currentServiceApiKey = currentApiKey
        }
        return openApiService
    }

    /**
     * 检查字符串是否可能是完整的 JSON
     */
    private fun isCompleteJson(str: String): Boolean {
        // Checks only whether a top-level object or array has closed somewhere in the text;
        // whatever follows it is not examined.
        if (str.isEmpty()) return false
        // 检查是否包含结构特征
        if (!str.contains("{") && !str.contains("[")) return false

        // 对象与数组共用的嵌套深度
        var depth = 0
        // Quote toggling skips quotes escaped by a backslash inside a string, so brackets and
        // braces inside string values are not counted.
        var inString = false
        var escapeNext = false
        var brace = false
        var bracket = false
        // 最近一次打开的对象所在深度，用于检测对象完成
        var currentObjectDepth = 0

        // Example: {"a":1} returns to depth 0 at the brace opened at depth 1, so brace becomes
        // true; {"a":1 leaves depth at 1 and returns false; [1,2] sets bracket.
        for (char in str) {
            if (escapeNext) {
                escapeNext = false
                continue
            }
            when {
                char == '\\' && inString -> {
                    escapeNext = true
                }
                char == '"' -> {
                    inString = !inString
                }
                !inString -> {
                    when (char) {
                        '{' -> {
                            depth++
                            currentObjectDepth = depth
                        }
                        '}' -> {
                            if (depth > 0) {
                                depth--
                                if (depth == 0 && currentObjectDepth == 1) {
                                    // 顶层对象完成
                                    brace = true
                                }
                            }
                        }
                        '[' -> {
                            if (depth == 0) {
                                // 顶层数组开始
                                currentObjectDepth = 0
                            }
                            depth++
                        }
                        ']' -> {
                            if (depth > 0) {
                                depth--
                                if (depth == 0) {
                                    // 顶层数组完成
                                    bracket = true
                                }
                            }
                        }
                    }
                }
            }
        }

        // 如果顶层对象或数组已完成，认为是完整的
        return brace || bracket
    }

    /**
     * 解析AI回复消息的JSON工具函数
     * @param jsonString 接口返回的完整JSON字符串
     * @return Pair(解析后的消息列表, 清理或 AI 修复后的纯JSON字符串)，失败或列表为空返回null
     */
    suspend fun parseJsonWithOrgJson(jsonString: String): Pair<List<ReplyBean>, String>? {
        // Order of work: clean, parse, one AI repair per round on failure, score and relation side
        // effects, reply extraction in one of three layouts, then filling each reply from
        // root-level values.
        try {
            // 第一步：清理 JSON
            var cleanedJson = cleanJson(jsonString)

            // 第二步：解析 JSON
            var rootJson: JSONObject? = try {
                // JSONObject accepts only an object at the top level, so a bare array reply counts
                // as a parse failure and goes to the repair step.
                JSONObject(cleanedJson)
            } catch (e: Exception) {
                null
            }

            // 解析失败：尝试一次 AI 修复
            if (rootJson == null) {
                // Set back to false only by chat and clearAllMode, so a second malformed reply in
                // the same round returns null without another request.
                if (jsonAiRepairAttempted) {
                    return null
                }
                jsonAiRepairAttempted = true
                // The original text, not the cleaned one, is sent for repair; the repaired text
                // replaces cleanedJson, so that version is what the caller stores.
                val repairedJson = repairJsonViaAI(jsonString)
                    ?: return null
                cleanedJson = repairedJson
                rootJson = try {
                    JSONObject(cleanedJson)
                } catch (e: Exception) {
                    debugLog("AI修复后仍解析异常: ${e.message}", "AiChatManager")
                    NetLaunchManager.addErrorLog("Ai修复后仍解析异常", "", jsonString)
                    return null
                }
            }

            // 读取 image_prompt
            val imagePrompt = rootJson.optString("image_prompt")

            // Root-level device data, later copied into replies that have none of their own;
            // missing numbers default to 0 and stage to empty.
            val device: ReplyDevice? = if (rootJson.has("device_data")) {
                val deviceJson = rootJson.optJSONObject("device_data")
                if (deviceJson != null) {
                    ReplyDevice().also { d ->
                        d.vibration = deviceJson.optInt("vibration", 0)
                        d.suction = deviceJson.optInt("suction", 0)
                        d.index = deviceJson.optInt("index", 0)
                        d.stage = deviceJson.optString("stage", "")
                    }
                } else null
            } else null

            val relationshipData= rootJson.optJSONObject("relationship_data")
            // Example: relationship_data.score 3 with root score 0 or absent gives 3; a root score
            // of 5 overrides it with 5.
            var relationScore = relationshipData?.optInt("score")
            val score = rootJson.optInt("score")
            if (score != 0) {
                relationScore = score
            }
            val relationCurRel = relationshipData?.optString("cur_rel")
            // Since optString gives an empty string for a missing key, ifEmpty below falls back to
            // relationship_data's cur_rel only when root has none.
            val rootCurRel = rootJson.optString("cur_rel") // 单独获取root层级的cur_rel
            // 合并逻辑：优先用root层级的rootCurRel，没有则用 relationship_data 里的relationCurRel
            val finalCurRel = rootCurRel.ifEmpty { relationCurRel ?: "" }



            // 立即更新好感度
            val newRelationScore = relationScore
            val relationUnlock = robotBean?.user_unlock_status
            // Applied as a delta: old score 10 and parsed 3 give 13, posted on updateRobotScore.
            // This runs before replies are extracted, so the score changes even when the method
            // later returns null.
            if (newRelationScore != null && newRelationScore != 0 && relationUnlock != null) {
                val oldScore = relationUnlock.score ?: 0
                robotBean?.user_unlock_status?.score = oldScore + newRelationScore
                // Picks the prompt_words range for the new score and writes it over the first user
                // message in messageList.
                updateCurrentSystemMessage()
                LiveEventBus.get<Int>("updateRobotScore").post(oldScore + newRelationScore)
            }

            // 解析回复列表
            val replyList = ArrayList<ReplyBean>()
            // chatlist is tried before chat_list; when both are missing the reply is read as a
            // single object.
            var chatList = rootJson.optJSONArray("chatlist") ?: rootJson.optJSONArray("chat_list")

            // Without chatlist, chat_list and chat_data, parseSingleReply gets the root and
            // returns null, so the result is null.
            if (chatList == null) {
                // 非数组格式，检查是否有chat_data
                if (rootJson.has("chat_data")) {
                    // 处理 chat_data（对象或字符串）
                    val chatData = rootJson.optString("chat_data")
                    // optString also returns the text of an object value, so nestedObj decides
                    // which branch runs.
                    val nestedObj = rootJson.optJSONObject("chat_data")

                    if (nestedObj != null) {
                        // chat_data 是 JSON 对象，交给 parseSingleReply 解析
                        val name = rootJson.optString("name", "")
                        // The inner object is parsed only when it holds its own chat_data;
                        // otherwise the root is parsed, and parseSingleReply unwraps one more
                        // chat_data level. The root's name is passed as parentName.
                        val targetJson = if (nestedObj.has("chat_data")) nestedObj else rootJson
                        val replyBean = parseSingleReply(targetJson, name)
                        if (replyBean!= null) {
                            replyList.add(replyBean)
                        }
                    } else if (chatData.isNotEmpty()) {
                        // chat_data 是纯字符串，直接构建 ReplyChat data
                        val nameFromRoot = rootJson.optString("name", "")
                        val replyBean = ReplyBean()
                        val replyChat = ReplyChat()
                        replyChat.name = nameFromRoot
                        replyChat.dialogue = chatData
                        replyBean.chat_data = replyChat
                        replyList.add(replyBean)
                    }
                } else {
                    // 直接解析根json
                    val replyBean = parseSingleReply(rootJson)
                    if (replyBean!= null) {
                        replyList.add(replyBean)
                    }
                }
            } else {
                // 数组格式，遍历解析每个元素
                for (i in 0 until chatList.length()) {
                    // Items may be objects or strings that hold JSON objects; other items and
                    // strings that do not parse are skipped without failing the rest.
                    val item = chatList.get(i)
                    val jsonObj = when (item) {
                        is String -> try {
                            JSONObject(item)
                        } catch (e: Exception) {
                            null
                        }
                        is JSONObject -> item
                        else -> null
                    }
                    if (jsonObj != null) {
                        val replyBean = parseSingleReply(jsonObj)
                        if (replyBean != null) {
                            replyList.add(replyBean)
                        }
                    }
                }
            }

            // Root-level values fill only gaps: a reply's own score, cur_rel and device_data are
            // kept, while a non-empty image_prompt overwrites.
            for (bean in replyList) {
                // 为 bean 设置 image_prompt
                if (imagePrompt.isNotEmpty()) {
                    bean.image_prompt = imagePrompt
                }
                // score 兜底写入（已有 score 则不覆盖）
                if (relationScore != null && bean.score == null) {
                    bean.score = relationScore
                }
                // cur_rel 兜底写入（已有则不覆盖）
                if (finalCurRel.isNotEmpty()) {
                    if (bean.cur_rel.isNullOrEmpty()) {
                        bean.cur_rel = finalCurRel
                    }
                }
                val currentDevice = device
                if (currentDevice != null && bean.device_data == null) {
                    bean.device_data = currentDevice
                }
            }

            // 处理根层级的 choices
            val choicesJson = rootJson.optJSONArray("choices")
            if (choicesJson != null && choicesJson.length() > 0) {
                val choicesList = ArrayList<String>()
                for (i in 0 until choicesJson.length()) {
                    choicesList.add(choicesJson.optString(i))
                }
                if (replyList.isNotEmpty()) {
                    // All choices go to the last reply only.
                    replyList.last().choices = choicesList
                }
            }

            // An empty list counts as a failure, so streamChat reports the round as failed.
            return if (replyList.isEmpty()) null else Pair(replyList, cleanedJson)
        } catch (e: Exception) {
            // An exception thrown in any step above, including the score update, is logged and
            // gives null.
            debugLog("AI回复json报错 $e", "AiChatManager")
        }
        return null
    }

    /**
     * 解析单条 response JSON，提取对话内容 + 设备数据
     * 支持格式 {"name":"相遇","cur_rel":"亲密1","chat_data":{"dialogue":"...","action":"...","inner_os":"..."},"device_data":{...},"score":10}
     * 也兼容 chat_data 内再嵌套一层 chat_data 的情况
     * 返回 ReplyBean，解析失败时返回 null
     */
    private suspend fun parseSingleReply(jsonObject: JSONObject, parentName: String? = null): ReplyBean? {
        // Returns null when chat_data is missing or is not an object, so a string chat_data is
        // handled only by the caller.
        try {
            // 确保 JSON 中有 chat_data
            if (!jsonObject.has("chat_data")) return null
            var chatDataObj = jsonObject.optJSONObject("chat_data") ?: return null
            if (chatDataObj.has("chat_data")) {
                // Only one extra level is unwrapped; an inner chat_data that is not an object
                // gives null.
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

            // A score of 0 and an empty cur_rel are left unset, so the caller's root-level values
            // can fill them.
            val score = jsonObject.optInt("score", 0)
            if (score != 0) replyBean.score = score
            val curRel = jsonObject.optString("cur_rel", "")
            if (curRel.isNotEmpty()) replyBean.cur_rel = curRel
            // 设备数据可能在 device_data 字段下（AI 可能遗漏则为 null）
            val ddObj = jsonObject.optJSONObject("device_data")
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
        // A returned string is the fence-stripped text and is not checked to be valid JSON; the
        // caller parses it and gives up if that fails.
        return try {
            val service = getService() ?: return null

            // A configured fix_formate_prompt replaces the built-in text, which quotes
            // currentFormat as the example.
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
                model = getAiChatConfig()?.model ?: "deepseek-v3-2-251201",
                input = input,
                caching = VolcCachingConfig("disabled"),
                thinking = VolcThinkingConfig("disabled"),
                stream = false,
                temperature = getAiChatConfig()?.temperature,
                maxOutputTokens = getAiChatConfig()?.max_tokens ?: 128000,
                topP = getAiChatConfig()?.top_p ?: 1.0
            )

            // 修正请求有独立超时（3分钟）
            val repairTimeoutMs = 180000L
            // A timeout or cancellation is rethrown by the inner catch and then caught by the
            // outer catch at the end of this method, so in those cases the method also returns
            // null.
            val result: VolcResponseResult
            try {
                result = withTimeout(repairTimeoutMs) {
                    sendRepairRequest(service, request)
                }
            } catch (e: CancellationException) {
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
                // Only the first content part of the first output item is read;
                // "```json\n{...}\n```" comes back as {...}.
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
        // Holds the responseIds lock for the whole pass, with responseMsgIdMap and
        // cacheResponseIds taken inside it.
        synchronized(responseIds) {
            val queue = responseIds[robotId] ?: return
            // 有效消息集合为空时，全部清理
            if (validMsgIds.isEmpty()) {
                // With no valid ids, every id is dropped and deleted through
                // deleteCachedResponseId, which also clears any cache mark pointing at it.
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
                // An id with no bound message id is kept. Example: queue r1, r2, r3 with r1 bound
                // to 5 and r2 to 9, valid set {5}: r2 is removed, r1 and r3 stay.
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
                // The cache mark is dropped only when it points at an expired id; the server copy
                // is then deleted by deleteStaleResponseId below, since it is no longer an active
                // cache.
                for (expiredId in expiredIds) {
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
        // Closes what a cut-off reply left open and returns the text without parsing it.
        var trimmed = json.trim()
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
        // Characters inside strings are not counted, and a stray closer never takes a count below
        // zero.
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
            // A string left open as a key's value is replaced by an empty one, otherwise the text
            // is closed with a quote. Example: {"a":"b","c":"de becomes {"a":"b","c":"" and
            // {"a":["x becomes {"a":["x".
            val lastQuote = text.lastIndexOf('"')
            if (lastQuote >= 0) {
                val beforeQuote = text.substring(0, lastQuote).trimEnd()
                text = if (beforeQuote.endsWith(":")) {
                    beforeQuote + "\"\""
                } else {
                    text + "\""
                }
            }
            // Counts again because the added closing quote changes which characters lie outside
            // strings.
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
        // All missing ] are added before all missing }, so {"a":["x" ends as {"a":["x"]}.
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
        // Does nothing while the word interceptor is switched off in promptConfig.
        if (promptConfig.enableWordInterceptor) {
            replies?.forEach { reply ->
                val userNum = robotBean?.user_id.toString()
                // For a robot with ignore_system_prompt 1, replies go unchecked when the robot
                // belongs to the current user or has status 3, the same exemption setSystemMessage
                // uses.
                if (robotBean?.ignore_system_prompt == 1) {
                    if (userNum == DataStoreManager.userNumber) return@forEach
                    if (robotBean?.status == 3) return@forEach
                }
                val text: String? = reply.chat_data?.dialogue
                // Only the dialogue is checked; a hit replaces all three parts of chat_data,
                // action and inner thoughts included.
                if (!text.isNullOrEmpty() && SensitiveWordUtil.check(
                        text,
                        "1"
                    )
                ) {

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
        // Binds the newest id at the time of the call, so it has to run after the round's
        // addResponseId and before the next round adds another.
        synchronized(responseIds) {
            val queue = responseIds[robotId] ?: return
            val latestResponseId = queue.lastOrNull() ?: return
            synchronized(responseMsgIdMap) {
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
        // The @Synchronized lock is held only while these fields are set and the coroutine is
        // launched; the request itself runs inside the launched coroutine.
        startTime = System.currentTimeMillis()
        // Reset before launching, so the first malformed reply of this round may still be repaired
        // once.
        jsonAiRepairAttempted = false  // 每轮对话重置修正标志，避免跨轮次状态残留

        // 使用 StringBuilder 累积流式 delta 文本
        val contentBuilder = StringBuilder()

        // 启动协程
        scope.launchIOCatch(
            fail = { e ->
                // A cancelled scope (the screen is gone) gets no failure callback.
                if (e !is CancellationException) {
                    debugLog("chat workflow failed: ${e.message}", TAG)
                    chatCleanup(callback)
                }
            },
            block = {
                streamChat(content, think, pendingImage, contentBuilder, scope, callback)
            }
        )
    }

    /**
     * 生成并更新摘要
     */
    suspend fun checkAndGenerateSummary(scope:CoroutineScope) {
        // Limit per summary block: the member privilege value, else the global value, and 20 when
        // that one is missing or not a number.
        val maxSet = if(UserManager.memberInfo!=null) UserManager.getPrivilegeValue("ai_history_counts")?.toIntOrNull()
            ?:20 else DataStoreManager.globalConfig.ai_history_counts
            ?:20

        // 找到第一条 user 消息的索引
        var recentUserIndex = -1
        // Index of the first user message, which is the role text when initMsgList added it; read
        // without the list lock. A summary with no earlier marker is appended to that message
        // below.
        for (i in messageList.indices) {
            if (messageList[i].role == "user") {
                recentUserIndex = i
                break
            }
        }

        // With no user message, no summary is made.
        if (recentUserIndex == -1) return

        // 从数据库读取消息并计算轮次
        val robotIdForCount = robotBean?.id?.toString() ?: return
        val allMsgFromDb = AppDatabase.getInstance().messageDao().getShowMsgByRobotId(robotIdForCount)
        // 按 msgId 去重
        val list = mutableListOf<ChatMsgBean>().let {
            val msgIds = HashSet<String>()
            allMsgFromDb.forEach { msg ->
                if (msgIds.add(msg.msgId)) it.add(msg)
            }
            it
        }
        val totalRounds = list.size
        
        // Example with maxSet 20: 19 messages end below; 20 and 40 give remainder 0 and 21 and 41
        // give 1, which pass the checks; 22 gives 2 and stops. Rounds here are stored messages,
        // not turn pairs.
        val turnsSinceCheck = if (totalRounds < maxSet) totalRounds else totalRounds % maxSet

        // 管理员可见的摘要轮次信息
        val isAdmin = UserManager.userInfo.is_admin
        // Logged only for admin users.
        if(isAdmin == 1) { scope.withContextMain{ debugLog("Summary turns: $turnsSinceCheck / $maxSet", "AiChatManager") } }


        // 达到 maxSet 后才生成摘要
        if (totalRounds < maxSet) {
            return
        }
        // 只在余数为 0 或 1 时生成
        if (turnsSinceCheck != 0 && turnsSinceCheck != 1 ) {
            return
        }

        // Without a service, no request is sent and nothing is stored.
        val api = getService() ?: return

        if(UserManager.userInfo.is_admin == 1) { scope.withContextMain{ debugLog("Summary generation started", "AiChatManager") } }


        val robotId = robotBean?.id?.toString() ?: ""

        // 取数据库中该角色第一条消息的 ID 作为摘要参照
        val lastSummaryMsgId = AppDatabase.getInstance().messageDao().getMsgByRobotId(robotId).firstOrNull()?.id ?: 0L

        val inputList = mutableListOf<VolcInputMessage>()

        // 1. 摘要提示词
        val hint = getNewSummaryPrompt(currentSummaryMax) ?: ""
        // The summary prompt leads, with its 1000 replaced by currentSummaryMax; a missing prompt
        // sends an empty text.
        inputList.add(VolcInputMessage.text("user", hint))

        // 2. 从 DB 读取该 ID 之前最近的一条摘要
        val lastSummaryInDb = AppDatabase.getInstance().messageDao().getClosestSummaryBeforeId(robotId, lastSummaryMsgId)
        // The previous summary joins the input, so the new one can build on it.
        if (lastSummaryInDb != null) {
            inputList.add(VolcInputMessage.text("user", lastSummaryInDb.summary))
        }

        // 3. 加最新块上下文
        val recentContext = buildCacheInputList(false,false)
        inputList.addAll(recentContext)
        val summaryModel = getAiChatConfig()?.model ?: "deepseek-v3-2-251201"
        // Uses summary_temp and summary_topp instead of the chat sampling values, and storeFlag
        // false keeps the request out of the response chain.
        val request = VolcResponseRequest(

            model             = summaryModel,
            // 摘要指令
            input             = inputList,
            storeFlag = false,
            caching           = VolcCachingConfig("disabled"),
            thinking          = VolcThinkingConfig("disabled"),
            
            // 应用独立配置的摘要温度与核心参数
            temperature       = getAiChatConfig()?.summary_temp ,
            maxOutputTokens   = getAiChatConfig()?.max_tokens ,
            topP              = getAiChatConfig()?.summary_topp
        )

        // 记录请求体 JSON
        lastSummaryRequest = request.toJsonString() ?: ""
        try {
            // The limit is 1,800,000 ms, that is 30 minutes, and the call runs on the IO
            // dispatcher.
            val response = withTimeout(1800000) {
                withContext(Dispatchers.IO) {
                    api.createResponse(request)
                }
            }
            NetLaunchManager.addErrorLog("Ai开始生成摘要", "request-id:${response.xRequestId ?: ""}", response.rawResponseJson ?: "")
            // An error result ends here without storing a summary.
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
                    // The row links the summary to lastSummaryMsgId, the first row getMsgByRobotId
                    // returns; initMsgList and this method later look summaries up by message id.
                    val newSummary = ChatSummaryBean(it, lastSummaryMsgId, summary)
                    AppDatabase.getInstance().messageDao().insertSummary(newSummary)
                }

                // The in-memory role text is updated too, so the next full-context request and the
                // cache rebuilt below carry the new summary.
                synchronized(messageList) {
                    // 在 messageList 中寻找第一个带摘要标记的消息
                    val existingSumMsg = messageList.find { it.content.contains("【历史记忆摘要】") }

                    // 如果没找到带标记的，取第一条 user 消息
                    val targetMsg = existingSumMsg ?: messageList.getOrNull(recentUserIndex)

                    if (targetMsg != null) {
                        // Example: content R\n\n【历史记忆摘要】：old becomes R\n\n【历史记忆摘要】：new, so
                        // repeated summaries replace each other instead of piling up.
                        if (targetMsg.content.contains("【历史记忆摘要】")) {
                            // 更新现有节点：保留前部分，替换后部分数据 (支持多次微调)
                            val baseContent = targetMsg.content.substringBefore("\n\n【历史记忆摘要】：")
                            val combined = "$baseContent\n\n【历史记忆摘要】：$summary"

                            // When indexOf finds no match, recentUserIndex is used instead.
                            val idx = messageList.indexOf(targetMsg).takeIf { it != -1 } ?: recentUserIndex
                            if (combined.isNotBlank()) {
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

                // Posted only after establishInitialCache returns, so listeners hear of the
                // summary once the new cache id, if any, is in place.
                LiveEventBus.get<String>("updateSummaryNew").post(summary)

            }

        } catch (e: Exception) {
            // Cancellation and timeouts are passed on; other failures only log, and the round that
            // triggered the summary has already reported success.
            if (e is CancellationException) throw e
            debugLog("Summary generation failed: ${e.message}", "AiChatManager")
        }
    }

    /**
     * 清理所有与机器人对应的ID（本地和服务器端）
     */
    suspend fun clearAllResponseIds(robotId: String) {
        // The list is removed under the lock before any server call, so getLatestResponseId
        // returns null from here on and the next round sends the full context. cacheResponseIds is
        // left alone; close, resetContext and selectedPromptSync drop that entry themselves first.
        val ids = synchronized(responseIds) { responseIds.remove(robotId) } ?: return
        synchronized(responseMsgIdMap) { ids.forEach { responseMsgIdMap.remove(it) } }
        // Deletes one id at a time; each failure is only logged by deleteResponseOnServer.
        ids.forEach { deleteResponseOnServer(it) }
        debugLog("Cleared all response IDs for robot $robotId", "AiChatManager")
    }

    /**
     * 清理摘要数据
     */
    suspend fun clearSummary(robotId: String?) {
        // A null id does nothing; only the stored summary rows go, not currentSummary.
        robotId ?: return
        AppDatabase.getInstance().messageDao().deleteSummaryByRobotId(robotId)
    }

    /**
     * 关闭聊天管理器并清理会话状态
     */
    @Synchronized
    fun close() {
        // A non-zero likeability is pushed to the server before the robot is forgotten, and the
        // result of that request is not read here.
        robotBean?.user_unlock_status?.let {
            if (it.score != 0) {
                val robotId = robotBean?.id.toString()
                val score = robotBean?.user_unlock_status?.score
                Request.updateRobotScore(robotId, score).request { }
            }
        }
        // The id is read before robotBean is nulled, since the cleanup below needs it.
        val robotId = robotBean?.id?.toString()
        robotBean = null
        languageCode = "zh_cn"

        messageList.clear()

        // 清理缓存记录
        if (robotId != null) {
            // The cache mark goes at once; deleting the response ids on the server runs later on
            // the IO scope.
            synchronized(cacheResponseIds) { cacheResponseIds.remove(robotId) }
            AppCoroutineScopes.ioScope.launchIOCatch { clearAllResponseIds(robotId) }
        }

        // 清理角色卡与系统提示词
        selectedPrompt = null
        currentFormat = null
        currentUseChatNum = null
        firstChatMsg = "_START_"

        // 清理 cached input list
        cachedInputList = null
        currentSummary = ""
        userHasSent = false
        totalChatData.clear()
    }

    /**
     * 从字符串中提取好感度值
     */
    fun extractAffinityValue(sourceString: String): Int? {
        // Matches ASCII parentheses with a full-width colon: "(好感度：42)" gives 42, while no match
        // or a number too large for Int gives null.
        val regex = """\(好感度：(\d+)\)""".toRegex()
        val matchResult = regex.find(sourceString)
        return matchResult?.groupValues?.get(1)?.toIntOrNull()
    }

    /**
     * 提取 device_data 字段中的嵌套 JSON 对象
     */
    fun extractDeviceDataRegex(jsonString: String): String {
        // Captures an object that holds at least one nested object and closes right after the last
        // nested one; for other shapes the result is an empty string.
        val result = Regex("\"device_data\":\\s*(\\{[^{}]*\\{(?:[^{}]|\\{[^{}]*\\})*\\}\\})")
            .find(jsonString)
        return result?.groupValues?.get(1) ?: ""
    }

    /**
     * 从 JSON 字符串中提取chat_data字段
     */
    fun extractChatDataByRegex(jsonString: String): String {
        // Only a plain string value is captured, up to the next double quote; an object value
        // gives an empty string.
        val pattern = "\"chat_data\"\\s*:\\s*\"([^\"]+)\""
        val regex = Regex(pattern)
        return regex.find(jsonString)?.groupValues?.getOrNull(1) ?: ""
    }

    /**
     * 生成系统消息内容：提示词基础上叠加摘要信息
     */
    suspend fun generateProcessedContent(robot: AiRobotBean?, currentSummary: String): String {
        // Builds the role text, then the lucky word for the current score on a new line, then
        // replaces placeholders, then appends the summary after the memory marker.
        var baseContent = robot?.sys_content
        // 获取积分并调用积分对应导语接口
        val score = robot?.user_unlock_status?.score
        if (score != null) {
            try {
                // A failed lucky-word request is logged, and the role text is used without it.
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
        // Example: processed text R and summary S give R, a blank line, the marker and S; an empty
        // summary leaves R alone.
        val result = if (currentSummary.isNotEmpty()) {
            "$processed\n\n【历史记忆摘要】：$currentSummary"
        } else {
            processed
        }
        return result
    }

    // 获取当前模型配置（优先使用所选角色卡的配置）
    fun getAiChatConfig(): AiChatBean? {
        // The card's server applies only when selectedPromptId is set and the robot lists a server
        // with that id; otherwise ai_chat_v3 is used, then ai_chat.
        val server = robotBean?.digital_chat_servers?.find { it.id == selectedPromptId }
        return if (selectedPromptId != null && server != null) {
            server
        } else {
            DataStoreManager.globalConfig.ai_chat_v3 ?: DataStoreManager.globalConfig.ai_chat
        }
    }

    // 获取更新对话摘要配置
    fun getNewSummaryPrompt(max: Int?) = DataStoreManager.globalConfig.summary_prompt?.replace("1000", max.toString())

    // 职责1：初始化~准备好messageList
    suspend fun initMsgList(robot: AiRobotBean?, list: List<ChatMsgBean>? = null) {
        // Call before the first chat with a robot; at the end the response chain is checked
        // against list and a new first-round input is cached.
        currentUseChatNum = null
        // A new context: the first send uses the input cached at the end of this call.
        userHasSent = false
        // Starts from the summary the cloud session handed over; a stored summary replaces it.
        var currentSummary = this.currentSummary
        // With a null robot the previous robotBean stays and only the message list is rebuilt.
        if (robot != null) {
            this.robotBean = robot
            
            // 拉取历史摘要
            list?.let {
                if (it.isNotEmpty()) {
                    // The last history message marks the present: summaries made after it are
                    // deleted below, so loading an older slice of history also drops newer
                    // summaries.
                    val lastHistoryMsgId = it.last().id  // 最新的历史消息ID
                    val dao = AppDatabase.getInstance().messageDao()
                    
                    // 查询ID <= lastHistoryMsgId 的最新摘要
                    val summaryFromDb = dao.getClosestSummaryBeforeId(robot.id.toString(), lastHistoryMsgId)
                    
                    // A stored summary replaces the one handed over by the cloud session; with
                    // none stored, that one is kept.
                    if (summaryFromDb != null) {
                        currentSummary = summaryFromDb.summary
                        debugLog("Loaded summary from DB for robot ${robot.id}: $currentSummary", "AiChatManager")
                    }

                    // 获取总的历史消息数量配置
                    //    默认20，会员读取权益配置，否则读取服务器配置的ai_history_counts
                    val chatNum = run {
                        if (UserManager.memberInfo != null) {
                            UserManager.getPrivilegeValue("ai_history_counts")?.toIntOrNull() ?: 20
                        } else {
                            DataStoreManager.globalConfig.ai_history_counts ?: 20
                        }
                    }
                    // 3.1 删除所有新于当前聊天记录的摘要
                    dao.deleteSummaryAfterId(robot.id.toString(), lastHistoryMsgId)

                    debugLog("Deleted summaries from DB after msgId ${it.last().id} for robot ${robot.id}", "AiChatManager")
                }
            }
            
            // Replaces any selected card prompt with the robot's prompt of the configured type, or
            // with null when none matches.
            if (DataStoreManager.isAllChatPrompt) {
                selectedPrompt = robot.digital_prompt?.firstOrNull {
                    it.ai_prompt_type == DataStoreManager.allChatPromptType
                }?.prompt
            }
        }

        // Cleared without the list lock; the entries below are added one at a time.
        messageList.clear()

        // 添加固定消息
        if (promptConfig.enableSystemPrompt) {
            val dataStoreManager = DataStoreManager
            debugLog("young = ${dataStoreManager.young}， youngAgeType = ${dataStoreManager.youngAgeType}", "AiChatManager")
            // When setSystemMessage adds nothing, the role text becomes index 0, which moves where
            // the prologue lands below.
            setSystemMessage()
        }
        
        if (promptConfig.enableSysContent) {
            // Reads robotBean, which is the robot passed in, or the previous one when null was
            // passed.
            val content = generateProcessedContent(robotBean, currentSummary)
            if (content.isNotBlank()) {
                messageList.add(ChatMessage("user", content))
                debugLog("[user]:$content", "msgLog")
            }
        }

        if (promptConfig.enableSexSetting) {
            robotBean?.sex?.let {
                it == 1
            }
        }
        
        if (promptConfig.enableJsonFormat) {
        }


        if (promptConfig.enableExtraPrompt) {
            // 添加额外提示词
            DataStoreManager.globalConfig.extra_ai_prompt?.let { extraPrompt ->
                if (extraPrompt.isNotBlank()) {
                    messageList.add(ChatMessage("user", extraPrompt))
                }
            }
        }

        // 添加动态消息
        list?.forEach {
            // Blank history entries are skipped; self messages become user turns and the rest
            // assistant turns.
            it.content?.let { content ->
                if (content.isNotBlank()) {
                    messageList.add(ChatMessage(if (it.self) "user" else "assistant", it.content))
                    if (it.self) {
                        debugLog("[user]:${it.content}", "msgLog")
                    } else {
                        debugLog("[assistant]:${it.content}", "msgLog")
                    }
                }
            }
        }

        // Inserts the prologue as the third message, after the system and role messages. With
        // fewer than two messages before it (a prompt or the role text left blank) it goes at the
        // end instead. This uses the robot argument; without a robot or a prologue none is added.
        robot?.prologue?.let { prologue ->
            synchronized(messageList) {
                messageList.add(minOf(2, messageList.size), ChatMessage("assistant", prologue))
            }
        }
        // Written back only here, so later rounds and calculateEstimateConsumption see the summary
        // chosen above.
        this.currentSummary = currentSummary

        // After this log, responseIds is pruned against the ids in list, where an empty or null
        // list clears the chain, and the first-round input is cached.
        debugLog("messageList = $messageList", "AiChatManager")

        // 以msgId作为元素的对应
        val validMsgIds = list?.map { it.id }?.toSet() ?: emptySet()
        // 同步 ResponseId
        syncResponseIdsByMsgIds((robotBean?.id).toString(), validMsgIds)

        // 缓存首次对话使用的输入消息列表
        cacheInputListForFirstChat()
    }

    /**
     * Reports whether the role card changed since the last clearAllMode.
     */
    fun isPromptChanged() = isPromptChanged

    /**
     * 处理消息内容，替换动态变量
     * 支持的占位符：
     * {{username}} -> 用户本人或对应面具名称
     * {{sex}} -> 用户性别 男/女（来自本人或面具）
     * {{relationship}} -> 关系等级（来自机器人 score_prompt_words 中的等级名称）
     */
    suspend fun processMessageContent(content: String): String {
        // Returns content unchanged, without the mask request, when none of the three placeholders
        // appears.
        var result = content
        
        // 检查是否包含任何占位符
        if (!content.contains("{{username}}") && 
            !content.contains("{{sex}}") && 
            !content.contains("{{relationship}}")) {
            return content
        }
        
        // 获取当前使用的面具详情
        val mineSettingDetail: MineSettingBean? = run {
            val mineSettingId = DataStoreManager.mineSettingId
            // -1 means no mask; otherwise the mask detail is fetched and used when the request
            // succeeds.
            if (mineSettingId != -1) {
                val response = com.priretec.funverse.network.Request.mineSettingDetail(mineSettingId.toString())()
                if (response.isSuccess) {
                    response.data
                } else {
                    null
                }
            } else {
                null
            }
        }
        
        // 替换 {{username}} 和 {{sex}}
        // 优先使用面具中的用户信息，如果面具不存在则使用本人信息
        val userName: String
        // Gender 1 gives 男 and any other value 女, for the mask and the own profile alike.
        var userGender = "女"  // 默认女，1=男
        if (mineSettingDetail != null) {
            // 使用面具中的用户名和性别
            userName = mineSettingDetail.name ?: ""
            if (mineSettingDetail.gender == 1) {
                userGender = "男"
            }
        } else {
            // 使用本人信息
            val userInfo = UserManager.userInfo
            userName = userInfo.userName ?: ""
            if (userInfo.gender == 1) {
                userGender = "男"
            }
        }
        
        // Every occurrence of each placeholder is replaced.
        result = result.replace("{{username}}", userName)
        result = result.replace("{{sex}}", userGender)
        
        // 替换 {{relationship}} - 从机器人的 score_prompt_words 中获取等级名称
        if (result.contains("{{relationship}}")) {
            val promptWords = robotBean?.score_prompt_words
            if (!promptWords.isNullOrEmpty()) {
                // 当前分数大于0时才替换
                val currentScore = robotBean?.user_unlock_status?.score ?: 0
                // A score of 0 or below leaves {{relationship}} in the text.
                if (currentScore > 0) {
                    val scorePromptWordList = robotBean?.score_prompt_words
                    val currentScore = robotBean?.user_unlock_status?.score ?: 0
                    
                    // Once a range has replaced the placeholder, later ranges find nothing to
                    // replace, so the first matching range wins. Example: ranges 0–100 A and
                    // 101–200 B with score 150 give B.
                    scorePromptWordList?.forEach {
                        if (currentScore >= (it.start_score ?: 0) && 
                            currentScore <= (it.end_score ?: 0)) {
                            result = result.replace("{{relationship}}", it.level_name ?: "")
                        }
                    }
                    
                    // 分数超过1000时使用最后一个等级名称
                    if (!scorePromptWordList.isNullOrEmpty() && currentScore > 1000) {
                        // Takes effect only when no range covered the score, since otherwise the
                        // placeholder is gone; a score of 1200 with ranges up to 1000 gives the
                        // last level name.
                        result = result.replace("{{relationship}}", scorePromptWordList.last().level_name ?: "")
                    }
                }
            }
        }
        
        return result
    }

    /**
     * Example: a/b/v3/chat gives a/b/v3/, a/b/v3/ stays as it is, and text without a slash is
     * returned whole.
     */
    fun removeAfterLastSlash(url: String): String {
        val index = url.lastIndexOf('/')
        return if (index != -1) {
            url.substring(0, index + 1)
        } else {
            url
        }
    }

    /**
     * Texts on both sides are compared only up to FORMAT_MARKER, so a user turn with its format
     * text matches a cached entry holding just the message part.
     */
    fun removeCachedInputContent(vararg contents: String) {
        // Without a cached list there is nothing to filter.
        val inputList = cachedInputList ?: return
        
        val filtered = inputList.filter { input ->
            val contentText = input.content.firstOrNull()?.text
                ?.substringBefore(FORMAT_MARKER) ?: ""
            contents.none { contentToRemove ->
                contentText == contentToRemove.substringBefore(FORMAT_MARKER)
            }
        }
        
        // The filtered list replaces the cache; the logged count is the number of texts given, not
        // of entries removed.
        cachedInputList = filtered
        debugLog("removeCachedInputContent removed ${contents.size} entries", "AiChatManager")
    }
    
    /**
     * 删除机器人最后一条 response_id
     */
    fun removeLastResponseId(robotId: String) {
        synchronized(responseIds) {
            responseIds[robotId]?.takeIf { it.isNotEmpty() }?.let { ids ->
                val lastJustCached = synchronized(cacheResponseIds) { cacheResponseIds[robotId] }
                // Compared with the robot's cache mark; when the newest id is the cache, it stays,
                // so the cached context is not lost.
                val lastIsCache = ids.last() == lastJustCached

                if (lastIsCache) {
                    // 最后一条刚好是刚建立的 cache ID，跳过删除
                    debugLog("Skip removing cache-establishment response_id for robot $robotId: $lastJustCached", "AiChatManager")
                } else {
                    // 安全删除最后一条普通 response_id
                    val removed = ids.removeAt(ids.lastIndex)

                    // The message binding for the id goes with it.
                    synchronized(responseMsgIdMap) { responseMsgIdMap.remove(removed) }
                    // Memory is updated under the lock, while the response is deleted on the model
                    // server later, on the IO scope.
                    AppCoroutineScopes.ioScope.launchIOCatch {
                        DeleteResponseOnServerCall(removed)()
                    }

                    debugLog("Removed last response_id for robot $robotId: $removed", "AiChatManager")
                }
            }
        }
    }

    // 灵感推荐
    fun requestInspiration(
        scope: CoroutineScope,
        callback: (List<String>) -> Unit
    ) {
        scope.launchIOCatch(
            block = {
                inspirationRequest {

                    callback.invoke(it)

                }
            },
            fail = { e ->

                InspirationErrorHandler(callback)(this, e)

            }
        )

    }

    /**
     * Drops the chains, bindings and cache marks of every robot at once, without deleting anything
     * on the server, and clears the first-round input.
     */
    fun resetAllIds() {
        synchronized(cacheResponseIds) {
            responseIds.clear()
            responseMsgIdMap.clear()
            cacheResponseIds.clear()
        }
        cachedInputList = null
    }

    /**
     * Called by initMsgList after the list is cleared; it appends at most one system message.
     */
    suspend fun setSystemMessage() {
        // 优先选用 selectedPrompt，没有则按年龄模式取全局提示词
        var content = selectedPrompt.takeIf { !it.isNullOrEmpty() }
            ?: if (DataStoreManager.young || DataStoreManager.youngAgeType != 1) {
                DataStoreManager.globalConfig.ai_prompt_young
            } else {
                DataStoreManager.globalConfig.ai_prompt
            }

        // Young mode is on when DataStoreManager.young is true or youngAgeType is not 1; there the
        // young prompt is used unless a card prompt is selected, and the exemption below does not
        // apply.
        if (!content.isNullOrBlank()) {
            // Only in adult mode can a robot with ignore_system_prompt 1 skip the prompt: when it
            // belongs to the current user or has status 3.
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

    /**
     * Both config fields get the same bean, so getAiChatConfig returns it whichever field it
     * reads, unless a role card's server is selected; getService picks up a changed url or key on
     * its next call.
     */
    fun updateActiveAiChatConfig(aiChatBean: AiChatBean) {
        debugLog("Updating active AI Chat Config to: ${aiChatBean.toJsonString()}", "AiChatManager")
        val current = DataStoreManager.globalConfig
        // 同时写入 ai_chat 与 ai_chat_v3
        current.ai_chat = aiChatBean
        current.ai_chat_v3 = aiChatBean
        DataStoreManager.globalConfig = current
    }

    /**
     * Picks the role text for the current score and writes it over the first user message in
     * messageList.
     */
    suspend fun updateCurrentSystemMessage(robot: AiRobotBean? = robotBean) {
        // 默认使用角色的 sys_content
        var baseSysContent = robot?.sys_content
        // The score comes from robotBean even when another robot is passed; only the fallback text
        // comes from the argument.
        val currentScore = robotBean?.user_unlock_status?.score

        // 分数落在某个区间时，改用该区间的 prompt_words
        if (currentScore != null) {
            // Every matching range overwrites baseSysContent, so the last match in the list wins:
            // ranges 0–100 A and 50–150 B with score 80 give B. A matching range with null
            // prompt_words gives empty text and ends the method.
            robotBean?.score_prompt_words?.forEach { item ->
                val start = item.start_score ?: 0
                val end = item.end_score ?: 0
                if (currentScore >= start && currentScore <= end) {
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
            // If initMsgList added no role text, the first user message of the history is the one
            // replaced.
            var index = messageList.indexOfFirst { msg ->
                msg.role == "user"
            }
            if (index != -1) {
                messageList[index] = ChatMessage("user", sysContent)
                debugLog("[sysContent updated]:$sysContent", "msgLog")
            }
        }
    }

    /**
     * Sets an absolute score, unlike the delta applied while parsing replies.
     */
    fun updateRobotScore(score: Int) {
        // Without a robot or unlock status, nothing is changed or sent.
        if (robotBean == null || robotBean?.user_unlock_status == null) {
            return
        }
        robotBean?.user_unlock_status?.score = score
        // The system message refresh is launched on AppCoroutineScopes.ioScope while the server
        // update is sent; updateRobotScoreResult runs from the lambda passed to request.
        AppCoroutineScopes.ioScope.launchIOCatch(
            block = {
                updateRobotScoreJob()
            }
        )
        Request.updateRobotScore(robotBean?.id.toString(), score).request {
            updateRobotScoreResult(score)
        }
    }

    /**
     * Changes the content of the first message in place instead of replacing it; an empty list is
     * left alone.
     */
    fun updateSystemPrompt() {
        if (messageList.isEmpty()) return

        // 设备已连接：使用设备提示词
        if (BLEManager.isConnected()) {
            // With a device connected, a null or blank device prompt leaves the message as it is,
            // and selectedPrompt is not used.
            devicePrompt?.let {
                if (it.isBlank()) {
                    return
                }
                val index = 0
                val oldMessage = messageList[index]
                if (oldMessage.content == it) {
                    return
                }
                // Changes the existing ChatMessage object held in messageList.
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
            // Same for the card prompt; a null selectedPrompt leaves the message unchanged.
            oldMessage.content = sp
            return
        }
    }

    /**
     * 流式对话：发送本轮用户消息，累积 delta 文本，解析回复并回调
     * Without a previous response_id for the robot, the full context goes first (the input cached
     * by initMsgList for the first send, else one rebuilt from messageList); with one, only the new
     * message is sent and the server continues from it. The user message and the reply join
     * messageList only on success, so a failed round can be retried as it was.
     */
    private suspend fun streamChat(
        content: String,
        think: Boolean,
        pendingImage: PendingImage?,
        contentBuilder: StringBuilder,
        scope: CoroutineScope,
        callback: ((
            success: Boolean,
            responses: List<ReplyBean>,
            costTime: Int?,
            score: String,
            errorMsg: String
        ) -> Unit)?
    ) {
        // Without a service, the round fails at once through chatCleanup.
        val service = getService() ?: return chatCleanup(callback)
        val config = getAiChatConfig()
        val robotId = robotBean?.id?.toString() ?: ""

        // The text sent is the wrapped form from buildUserContent, and it is also what joins
        // messageList on success.
        val userText = buildUserContent(content, pendingImage)
        val previousId = getLatestResponseId(robotId)
        val input = mutableListOf<VolcInputMessage>()
        if (previousId == null) {
            // The first-round input is used only while userHasSent is false and it exists;
            // otherwise the context is rebuilt from messageList, which by then holds earlier
            // turns.
            input.addAll(cachedInputList?.takeIf { !userHasSent } ?: buildCacheInputList())
        }
        input.add(VolcInputMessage.text("user", userText))

        // Caching is enabled with a one-hour expiry and thinking follows the UI switch; with
        // previousId set, the server adds this turn to that response's context.
        val request = VolcResponseRequest(
            model = config?.model ?: DEFAULT_MODEL,
            input = input,
            caching = VolcCachingConfig("enabled"),
            thinking = VolcThinkingConfig(if (think) "enabled" else "disabled"),
            stream = true,
            previousResponseId = previousId,
            expireAt = System.currentTimeMillis() / 1000 + 3600L,
            temperature = config?.temperature,
            maxOutputTokens = config?.max_tokens,
            topP = config?.top_p
        )
        lastRequestMessages = userText
        lastChatVolcRequest = request.toJsonString() ?: ""

        // streamResponse only builds the call; readStream starts it and fills contentBuilder as
        // deltas arrive.
        val result = readStream(service.streamResponse(request), contentBuilder)
        val rawText = contentBuilder.toString()
        lastResponse = rawText
        // An error or empty text fails the round with nothing added to responseIds or messageList.
        if (result.error != null || rawText.isBlank()) {
            debugLog("chat API error: code=${result.error?.code}, message=${result.error?.message}", TAG)
            if (result.error != null && DataStoreManager.globalConfig.app_upload_err_status == 1) {
                NetLaunchManager.addErrorLog("Ai请求异常", "request-id:${result.xRequestId.orEmpty()}", result.rawResponseJson ?: "")
            }
            return chatCleanup(callback)
        }

        // 记录 response_id 和 token 统计
        result.id?.let { responseId ->
            addResponseId(robotId, responseId)
            // The id is recorded before parsing, so it stays in the chain even if parsing then
            // fails; trimming then drops the oldest ids that are not the cache until the list is
            // back to getMaxResponseIds.
            trimResponseIds(robotId)
        }
        // Token counts are overwritten only when usage arrives.
        result.usage?.let { usage ->
            lastInputTokens = usage.inputTokens ?: 0
            lastOutputTokens = usage.outputTokens ?: 0
            lastCachedTokens = usage.inputTokensDetails?.cachedTokens ?: 0
        }

        // Parsing may spend one repair request; null fails the round.
        val parsed = parseJsonWithOrgJson(rawText) ?: return chatCleanup(callback)
        // 存库的是解析用的 JSON（清理或 AI 修复后的），与上下文里的一致
        lastResponse = parsed.second
        val replies = parsed.first
        applySensitiveWordFilter(replies)

        // Both turns are added under one lock so readers see them together; the assistant turn
        // holds the parsed JSON, which formatChatMessage sends back whole later.
        synchronized(messageList) {
            messageList.add(ChatMessage("user", userText))
            messageList.add(ChatMessage("assistant", parsed.second))
        }
        // From now on, a round without a previous id rebuilds its context from messageList.
        userHasSent = true

        // Example: startTime 10,000 ms and now 13,500 ms give 3 seconds.
        val costTime = ((System.currentTimeMillis() - startTime) / 1000).toInt()
        // The first reply that has a score supplies it; none gives "0".
        val score = replies.firstNotNullOfOrNull { it.score } ?: 0
        callback?.invoke(true, replies, costTime, score.toString(), "")

        // 达到轮次后生成摘要
        checkAndGenerateSummary(scope)
    }

    /**
     * 本轮用户消息：message 为用户输入，likeability 为当前好感度，图片随消息附上地址与描述；
     * 其后是回复格式要求（角色卡的格式，没有时用 jsonStr），开启**替换时再加替换要求；
 * formatChatMessage 从格式要求处截断，所以上下文里只留 message 部分。
     */
    private fun buildUserContent(content: String, pendingImage: PendingImage?): String {
        // Example: content hi, likeability 12, no image, no currentFormat and WordPlus off give
        // {"message":"hi","likeability":12}, then FORMAT_MARKER and jsonStr.
        val payload = JSONObject()
            .put("message", content)
            .put("likeability", robotBean?.user_unlock_status?.score ?: 0)
        if (pendingImage != null) {
            payload.put(
                "image",
                JSONObject()
                    .put("url", pendingImage.url)
                    .put("description", pendingImage.description)
                    .put("format", pendingImage.format)
            )
        }
        val plus = if (promptConfig.enableWordPlus) "\n$plusStr" else ""
        // A blank role-card format counts as absent.
        val format = currentFormat?.takeIf { it.isNotBlank() } ?: jsonStr
        return "$payload$FORMAT_MARKER$format$plus"
    }

    /**
     * Runs a streaming call and appends each text delta to contentBuilder. A server that answers
     * with one JSON body instead of an event stream is read as a plain result. The returned result
     * carries the response id, usage and error from the last event; an HTTP error or a failed
     * stream gives a result whose error is set.
     */
    private suspend fun readStream(call: Call, contentBuilder: StringBuilder): VolcResponseResult {
        // await starts the request and suspends until the headers arrive; the body is read on the
        // IO dispatcher and the response is closed by use.
        val response = call.await()
        return withContext(Dispatchers.IO) {
            response.use { resp ->
                val requestId = resp.header("x-request-id") ?: resp.header("request-id")
                val body = resp.body
                // Even with a failed status, the body text is kept for the error log.
                if (!resp.isSuccessful || body == null) {
                    return@use VolcResponseResult(
                        id = null, output = null, usage = null,
                        error = VolcErrorInfo("HttpError", "网络请求错误: ${resp.code}"),
                        xRequestId = requestId,
                        rawResponseJson = body?.string()
                    )
                }
                // The subtype of text/event-stream is event-stream; anything else, such as
                // application/json, is read as one response body.
                val contentType = body.contentType()?.subtype ?: ""
                if (!contentType.contains("event-stream")) {
                    val result = parseResponse(body.string(), requestId)
                    result.output?.firstOrNull()?.content?.firstOrNull()?.text?.let { contentBuilder.append(it) }
                    return@use result
                }
                var finalResult: VolcResponseResult? = null
                var finalJson: String? = null
                var streamError: VolcErrorInfo? = null
                val source = body.source()
                while (true) {
                    // Checked on every line, so a cancelled chat stops reading and use then closes
                    // the stream.
                    currentCoroutineContext().ensureActive()
                    val line = source.readUtf8Line() ?: break
                    // Only data: lines carry a payload; event names, comments and blank separators
                    // are skipped, as are [DONE] and empty data.
                    if (!line.startsWith("data:")) continue
                    val data = line.removePrefix("data:").trim()
                    if (data.isEmpty() || data == "[DONE]") continue
                    val obj = try {
                        JsonParser.parseString(data).asJsonObject
                    } catch (e: Exception) {
                        debugLog("stream chunk skipped: $data", TAG)
                        continue
                    }
                    // Chunks in chat-completions form add each choice's delta content and are not
                    // checked for event types.
                    if (obj.has("choices")) {
                        // Chat-completions style chunk: {"choices":[{"delta":{"content":"..."}}]}
                        gson.fromJson(obj, StreamChunk::class.java).choices
                            ?.forEach { choice -> choice.delta?.content?.let { contentBuilder.append(it) } }
                        continue
                    }
                    val type = obj.get("type")?.takeIf { it.isJsonPrimitive }?.asString ?: ""
                    when {
                        // An error event is kept and reported on the final result even if text
                        // arrived before it.
                        type == "error" -> streamError = VolcErrorInfo(
                            obj.get("code")?.takeIf { it.isJsonPrimitive }?.asString,
                            obj.get("message")?.takeIf { it.isJsonPrimitive }?.asString
                        )
                        // Any event type ending in output_text.delta adds its delta to the text.
                        type.endsWith("output_text.delta") -> {
                            val chunk = gson.fromJson(obj, VolcStreamChunk::class.java)
                            chunk.delta?.let { contentBuilder.append(it) }
                        }
                        // Each event carrying a response object replaces the previous one, so the
                        // last one read supplies the id and usage.
                        obj.has("response") && obj.get("response").isJsonObject -> {
                            // response.created / completed / failed carry the response object.
                            val chunk = gson.fromJson(obj, VolcStreamChunk::class.java)
                            finalResult = chunk.response
                            finalJson = obj.get("response").toString()
                        }
                    }
                }
                finalJson?.let { lastRawVolcResponse = it }
                // With no response event, an empty result is used: the gathered text still counts,
                // but there is no id to chain.
                val result = finalResult ?: VolcResponseResult(null, null, null, null)
                result.copy(
                    error = streamError ?: result.error,
                    xRequestId = requestId,
                    rawResponseJson = finalJson
                )
            }
        }
    }

    /** Enqueues the call and resumes with its response; cancelling the coroutine cancels the call. */
    private suspend fun Call.await(): Response = suspendCancellableCoroutine { cont ->
        cont.invokeOnCancellation { cancel() }
        // Resumes on OkHttp's callback thread; a failure resumes with the IOException, which the
        // suspended caller then throws.
        enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                cont.resumeWithException(e)
            }

            override fun onResponse(call: Call, response: Response) {
                cont.resume(response)
            }
        })
    }

    /**
     * 只保留最近 getMaxResponseIds() 个 response_id：最早的先删（当前缓存 id 除外），并在服务端删除
     */
    private fun trimResponseIds(robotId: String) {
        // The limit is at least 1, even for a configured value of 0 or less.
        val max = getMaxResponseIds().coerceAtLeast(1)
        val removed = mutableListOf<String>()
        // Lock order as elsewhere: responseIds, then cacheResponseIds / responseMsgIdMap.
        synchronized(responseIds) {
            val ids = responseIds[robotId] ?: return
            val cacheId = synchronized(cacheResponseIds) { cacheResponseIds[robotId] }
            val iter = ids.iterator()
            // Oldest first: max 3 with ids c, a, b, d and cache c removes only a, leaving c, b, d.
            while (ids.size > max && iter.hasNext()) {
                val id = iter.next()
                if (id != cacheId) {
                    iter.remove()
                    removed.add(id)
                }
            }
            synchronized(responseMsgIdMap) { removed.forEach { responseMsgIdMap.remove(it) } }
        }
        // Server deletes run outside the lock; deleteStaleResponseId skips any id that has become
        // an active cache by then.
        removed.forEach { rid -> AppCoroutineScopes.ioScope.launchIOCatch { deleteStaleResponseId(rid) } }
    }

    /**
     * 本轮对话失败：回调失败结果（无回复，errorMsg 为默认提示）
     */
    private fun chatCleanup(
        callback: ((
            success: Boolean,
            responses: List<ReplyBean>,
            costTime: Int?,
            score: String,
            errorMsg: String
        ) -> Unit)?
    ) {
        // Passes an empty reply list and no cost time; used on every failure path of streamChat
        // and by chat's fail handler.
        callback?.invoke(false, emptyList(), null, "", CHAT_FAILED_MSG)
    }

    /** 发送 JSON 修复请求（非流式） */
    private suspend fun sendRepairRequest(
        service: VolcengineResponsesApi,
        request: VolcResponseRequest
    ): VolcResponseResult = RepairJsonCall(service, request)()

    /**
     * 删除一条缓存过的 response_id：从各角色的活跃 cache 中移除，并在服务端删除
     */
    private suspend fun deleteCachedResponseId(responseId: String) {
        // Removes the entry of every robot whose cache points at this id, then deletes the id on
        // the server.
        synchronized(cacheResponseIds) {
            cacheResponseIds.entries.removeAll { it.value == responseId }
        }
        deleteResponseOnServer(responseId)
    }

    /**
     * 删除一条过期的 response_id；仍是某个角色的活跃 cache 时保留
     */
    private suspend fun deleteStaleResponseId(responseId: String) {
        // Unlike deleteCachedResponseId, an id still marked as a cache is kept both locally and on
        // the server.
        val isActiveCache = synchronized(cacheResponseIds) { cacheResponseIds.containsValue(responseId) }
        if (isActiveCache) {
            debugLog("Skip deleting active cache response_id: $responseId", TAG)
            return
        }
        deleteResponseOnServer(responseId)
    }

    /** 在服务端删除被替换下来的旧 cache */
    private suspend fun cleanupStaleCache(oldCacheId: String) {
        deleteResponseOnServer(oldCacheId)
    }

    /**
     * 解析 Responses 接口的响应体；附上原始 JSON 与 request-id。无法解析时返回带 error 的结果
     */
    private fun parseResponse(json: String, requestId: String?): VolcResponseResult {
        // Gson returns null for an empty body, which also ends in the ParseError result.
        val parsed = try {
            gson.fromJson(json, VolcResponseResult::class.java)
        } catch (e: Exception) {
            debugLog("parseResponse failed: ${e.message}", TAG)
            null
        }
        // Each result leaves with the request id and the raw text attached, whether it parsed or
        // not.
        return (parsed ?: VolcResponseResult(
            id = null, output = null, usage = null,
            error = VolcErrorInfo("ParseError", "响应解析失败")
        )).copy(xRequestId = requestId, rawResponseJson = json)
    }

    /**
     * 角色卡切换后同步：对话换到新卡的模型服务，旧的 response_id 链与缓存作废，按新卡重建首聊缓存
     */
    private suspend fun selectedPromptSync(robotId: String) {
        // The cache mark is dropped and the chain deleted first, so the next round finds no
        // previous id and sends the input rebuilt below for the new card.
        isPromptChanged = true
        synchronized(cacheResponseIds) { cacheResponseIds.remove(robotId) }
        clearAllResponseIds(robotId)
        userHasSent = false
        // Built after the selectedPromptId change, so the new card's config applies; system
        // prompts still come from messageList, which this does not rebuild.
        cacheInputListForFirstChat()
    }

    /** 积分变更后更新当前 system 消息 */
    private suspend fun updateRobotScoreJob() {
        // Launched by updateRobotScore on the IO scope.
        updateRobotScoreSystemMessage()
    }

    /** 积分已同步到服务器：记录日志并通知界面刷新好感度 */
    private fun updateRobotScoreResult(score: Int) {
        // Runs from the lambda passed to request in updateRobotScore.
        logRobotScore(score)
        LiveEventBus.get<Int>("updateRobotScore").post(score)
    }

    /**
     * 灵感推荐：按最近对话请求模型给出用户接下来可能说的话，在主线程回调（失败时为空列表）
     * The instruction is globalConfig.ai_prompt_intelligent, else INSPIRATION_PROMPT; the reply
     * is read as a JSON array of strings, an object holding one, or one suggestion per line.
     */
    private suspend fun inspirationRequest(onResult: (List<String>) -> Unit) {
        // Without a service, an empty list is delivered on the main dispatcher instead of an
        // error.
        val service = getService()
        val list: List<String> = if (service == null) {
            emptyList()
        } else {
            val config = getAiChatConfig()
            val prompt = DataStoreManager.globalConfig.ai_prompt_intelligent
                ?.takeIf { it.isNotBlank() } ?: INSPIRATION_PROMPT
            // Only the extra prompt and the recent dialogue go in, followed by the instruction,
            // and storeFlag false keeps the request out of the chain.
            val input = buildCacheInputList(false, false) + VolcInputMessage.text("user", prompt)
            val request = VolcResponseRequest(
                model = config?.model ?: DEFAULT_MODEL,
                input = input,
                storeFlag = false,
                caching = VolcCachingConfig("disabled"),
                thinking = VolcThinkingConfig("disabled"),
                temperature = config?.temperature,
                maxOutputTokens = config?.max_tokens,
                topP = config?.top_p
            )
            lastInspirationRequest = request.toJsonString() ?: ""
            // A timeout or network error propagates out of this method; only an error result gives
            // an empty list here.
            val result = withTimeout(180000) { service.createResponse(request) }
            if (result.error != null) {
                debugLog("requestInspiration API error: code=${result.error.code}, message=${result.error.message}", TAG)
                emptyList()
            } else {
                parseSuggestions(result.output?.firstOrNull()?.content?.firstOrNull()?.text ?: "")
            }
        }
        // Results reach onResult on the main dispatcher, whether they are suggestions or an empty
        // list.
        withContext(Dispatchers.Main) { onResult(list) }
    }

    /** 把灵感回复解析成字符串列表：JSON 数组、含数组的对象，或逐行文本 */
    private fun parseSuggestions(text: String): List<String> {
        // cleanJson removes code fences first, so a fenced array parses too.
        val cleaned = cleanJson(text)
        if (cleaned.isBlank()) return emptyList()
        val array: JSONArray? = try {
            JSONArray(cleaned)
        } catch (e: Exception) {
            try {
                val obj = JSONObject(cleaned)
                // An object is searched for suggestions, then choices, then list.
                obj.optJSONArray("suggestions") ?: obj.optJSONArray("choices") ?: obj.optJSONArray("list")
            } catch (e2: Exception) {
                null
            }
        }
        // Example: "1. 在吗\n2) 想你了" gives 在吗 and 想你了, and an array ["a","b"] gives a and b.
        val items = if (array != null) {
            (0 until array.length()).map { array.optString(it) }
        } else {
            // One suggestion per line; list markers such as "1." or "-" are dropped.
            cleaned.lines().map { it.trim().replace(Regex("^(\\d+[.、)）]|[-*•])\\s*"), "") }
        }
        // Surrounding ASCII and Chinese double quotes are trimmed and blank entries dropped.
        return items.map { it.trim().trim('"', '“', '”') }.filter { it.isNotBlank() }
    }

    /**
     * 更新摘要最大字数（getNewSummaryPrompt 把提示词里的 1000 换成它）；null 时保持不变
     */
    fun undateSummaryPrompt(value: Int?) {
        // Only stores the value; the next summary request uses it.
        value ?: return
        currentSummaryMax = value
    }

    /**
     * 重置对话上下文：丢弃当前角色在服务端的 response_id 链与缓存，按当前配置重建不含聊天记录的 messageList
     */
    suspend fun resetContext() {
        // Without a robot or an id, nothing happens.
        val robot = robotBean ?: return
        val robotId = robot.id?.toString() ?: return
        synchronized(cacheResponseIds) { cacheResponseIds.remove(robotId) }
        clearAllResponseIds(robotId)
        // With null history, initMsgList makes no database lookups, keeps the in-memory summary
        // and adds no history messages.
        initMsgList(robot, null)
    }

    /**
     * 清除本次会话的模式状态：摘要、首聊缓存、已发送标记与修复标记回到初始值；角色卡与提示词的选择保留
     */
    fun clearAllMode() {
        // messageList, response ids and role-card choices are left as they are.
        currentSummary = ""
        cachedInputList = null
        userHasSent = false
        jsonAiRepairAttempted = false
        isPromptChanged = false
    }

    /**
     * 当前会话在模型服务端的 id，即当前角色最新的 response_id（没有时为空串）。
     * Setting a blank value drops the robot's response_id chain and its cache (the server copies
     * are deleted in the background), so the next round starts from the full context; setting an
     * id makes the next round continue from it.
     */
    var conversationId: String
        get() = robotBean?.id?.toString()?.let { getLatestResponseId(it) } ?: ""
        set(value) {
            // Without a current robot, the value is ignored.
            val robotId = robotBean?.id?.toString() ?: return
            if (value.isBlank()) {
                synchronized(cacheResponseIds) { cacheResponseIds.remove(robotId) }
                AppCoroutineScopes.ioScope.launchIOCatch { clearAllResponseIds(robotId) }
            } else {
                // The given id is appended, so getLatestResponseId returns it and the next round
                // continues from it.
                synchronized(responseIds) { responseIds.getOrPut(robotId) { mutableListOf() }.add(value) }
            }
        }

    /** 用聊天页的消息列表替换 totalChatData */
    fun setTotalChatData(list: List<Any>) {
        // Clearing and adding run under the list's lock, so calculateEstimateConsumption, which
        // copies under the same lock, sees either the old or the new list.
        synchronized(totalChatData) {
            totalChatData.clear()
            totalChatData.addAll(list)
        }
    }

    /** 清除已发送标记：下一次发送重新使用首聊缓存的输入 */
    fun clearUserHasSent() {
        // Makes streamChat reuse cachedInputList on the next send when there is no previous id.
        userHasSent = false
    }

    /**
     * 清除当前角色的全部记忆：本地库里的摘要与当前摘要
     */
    suspend fun clearAllDigitalMemoryIslands() {
        // Any summary text already inside messageList stays there until the list is rebuilt.
        currentSummary = ""
        clearSummary(robotBean?.id?.toString())
    }

    /**
     * 戒指陪伴卡片的三段文案
     */
    data class RingCards(
        val greeting: String?,
        val sleep: String?,
        val activity: String?
    )

    /**
     * 请求戒指详情页的陪伴卡片：以角色口吻写问候、睡眠点评和活动提醒
     * @param robotId 绑定的数字人ID；与当前对话角色相同时带上角色设定
     * @param sleepDataJson 睡眠数据 JSON（没有时为 "{}"）
     * @param activityDataJson 活动数据 JSON
     * @param period 早上 / 下午 / 晚上
     * @param isAllDataEmpty 睡眠、活动、心率都没有数据
     * @return 解析出的卡片；服务不可用、请求失败或回复无法解析时为 null
     */
    suspend fun requestRingCards(
        robotId: String,
        sleepDataJson: String,
        activityDataJson: String,
        period: String,
        isAllDataEmpty: Boolean
    ): RingCards? {
        /**
         * Without a service, no request is sent and the result is null.
         */
        val service = getService() ?: return null
        val config = getAiChatConfig()
        /**
         * The role text is included only when robotId matches the current session's robot.
         */
        val robot = robotBean?.takeIf { it.id?.toString() == robotId }
        val input = mutableListOf<VolcInputMessage>()
        robot?.sys_content?.takeIf { it.isNotBlank() }?.let {
            input.add(VolcInputMessage.text("system", processMessageContent(it)))
        }
        /**
         * With no data, the instruction asks for a reminder to wear the ring instead of a comment
         * on numbers.
         */
        val data = if (isAllDataEmpty) {
            "用户今天还没有睡眠、活动和心率数据，请温柔地提醒用户佩戴戒指。"
        } else {
            "睡眠数据：$sleepDataJson\n活动数据：$activityDataJson"
        }
        val name = robot?.name?.takeIf { it.isNotBlank() }?.let { "你是$it，" } ?: ""
        input.add(
            VolcInputMessage.text(
                "user",
                "${name}现在是${period}，请以角色的口吻为用户写今天的陪伴卡片。\n$data\n" +
                        "只输出以下JSON，每项一句话：{\"greeting\":\"问候\",\"sleep\":\"睡眠点评\",\"activity\":\"活动提醒\"}"
            )
        )
        /**
         * One-off request: no storage, no cache, no thinking and no previous id.
         */
        val request = VolcResponseRequest(
            model = config?.model ?: DEFAULT_MODEL,
            input = input,
            storeFlag = false,
            caching = VolcCachingConfig("disabled"),
            thinking = VolcThinkingConfig("disabled"),
            temperature = config?.temperature,
            maxOutputTokens = config?.max_tokens,
            topP = config?.top_p
        )
        val result = try {
            // Three-minute limit; cancellation and timeouts are rethrown, and other failures give
            // null.
            withTimeout(180000) { service.createResponse(request) }
        } catch (e: Exception) {
            if (e is CancellationException) throw e
            debugLog("requestRingCards failed: ${e.message}", TAG)
            return null
        }
        if (result.error != null) {
            debugLog("requestRingCards API error: code=${result.error.code}, message=${result.error.message}", TAG)
            return null
        }
        val text = result.output?.firstOrNull()?.content?.firstOrNull()?.text ?: return null
        return try {
            // cleanJson strips fences first; a missing or blank field becomes null while the
            // others are kept.
            val json = JSONObject(cleanJson(text))
            RingCards(
                greeting = json.optString("greeting").takeIf { it.isNotBlank() },
                sleep = json.optString("sleep").takeIf { it.isNotBlank() },
                activity = json.optString("activity").takeIf { it.isNotBlank() }
            )
        } catch (e: Exception) {
            debugLog("requestRingCards parse failed: $text", TAG)
            null
        }
    }

    /**
     * 预估发送一条消息的能量消耗，分四项：系统提示词、角色设定与记忆、聊天记录、回复。
     * Each part's size is counted in characters, taken as tokens; a part's range is 80%–120% of it,
     * in energy at TOKENS_PER_ENERGY tokens each, rounded up. The chat history counts the most
     * recent messages that a request carries (20 for members, 10 otherwise) from chatDataList, or
     * from totalChatData when the list is null; the reply is taken as the average assistant
     * message, at least 200 characters.
     */
    fun calculateEstimateConsumption(robot: AiRobotBean?, chatDataList: List<Any>?): EstimateConsumptionInfo {
        // Without any system message in the list, the length of the global ai_prompt is counted
        // instead.
        val systemChars = synchronized(messageList) {
            messageList.filter { it.role == "system" }.sumOf { it.content?.length ?: 0 }
        }.takeIf { it > 0 } ?: (DataStoreManager.globalConfig.ai_prompt?.length ?: 0)
        // Role text, in-memory summary and extra prompt lengths are added without placeholder
        // processing.
        val roleChars = (robot?.sys_content?.length ?: 0) + currentSummary.length +
                (DataStoreManager.globalConfig.extra_ai_prompt?.length ?: 0)
        val takeNum = if (UserManager.memberInfo != null) 20 else 10
        // Only text and image message beans count; other items are dropped before takeLast.
        val messages = (chatDataList ?: synchronized(totalChatData) { totalChatData.toList() })
            .mapNotNull {
                when (it) {
                    is ChatTextMsgBean -> it.chatMsg
                    is ChatImgMsgBean -> it.chatMsg
                    else -> null
                }
            }
            .takeLast(takeNum)
        val historyChars = messages.sumOf { it.parseDialogue().length }
        val replies = messages.filter { !it.self }
        // Example: replies averaging 150 characters with a 300-character format give
        // max(200,150)+300 = 500, so low is ceil(400/1000) = 1 and high is ceil(600/1000) = 1.
        val replyChars = maxOf(200, if (replies.isEmpty()) 0 else replies.sumOf { it.parseDialogue().length } / replies.size) +
                (currentFormat ?: jsonStr).length

        // Example: 2,500 system characters give low ceil(2.0) = 2 and high ceil(3.0) = 3.
        fun low(chars: Int) = ceil(chars * 0.8 / TOKENS_PER_ENERGY).toInt()
        fun high(chars: Int) = ceil(chars * 1.2 / TOKENS_PER_ENERGY).toInt()

        // Each total adds the rounded parts, so it can exceed a rounding of all characters at
        // once.
        return EstimateConsumptionInfo(
            low(systemChars), high(systemChars),
            low(roleChars), high(roleChars),
            low(historyChars), high(historyChars),
            low(replyChars), high(replyChars),
            low(systemChars) + low(roleChars) + low(historyChars) + low(replyChars),
            high(systemChars) + high(roleChars) + high(historyChars) + high(replyChars)
        )
    }

    // PromptConfig类用于存储提示配置
    data class PromptConfig(
        var enableSystemPrompt: Boolean = true,
        var enableSysContent: Boolean = true,
        var enableSexSetting: Boolean = false,
        var enableJsonFormat: Boolean = false,
        var enableExtraPrompt: Boolean = true,
        var enableWordInterceptor: Boolean = true, // Default to true for ON
        var enableWordPlus: Boolean = false // Default to false for OFF
    )

    /**
     * Wraps OkHttp for the base url from createApiService: POST to {base}responses creates or
     * streams a response, and DELETE to {base}responses/{id} removes one, with auth added by the
     * client's interceptor.
     */
    class VolcengineResponsesApi(private val client: OkHttpClient, private val baseUrl: String) {
        /**
         * A separate Gson instance from the outer gson, used here only to serialize requests.
         */
        private val gson = Gson()

        // 创建会话（支持ResponsesRequest）
        suspend fun createResponse(request: VolcResponseRequest): VolcResponseResult =
            suspendCancellableCoroutine { cont ->
                val body = gson.toJson(request).toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())
                val req = HttpRequest.Builder()
                    .url("${baseUrl}responses")
                    .post(body)
                    .build()
                val call = client.newCall(req)
                // Cancelling the coroutine cancels the HTTP call.
                cont.invokeOnCancellation { call.cancel() }
                call.enqueue(object : Callback {
                    override fun onFailure(call: Call, e: IOException) {
                        cont.resumeWithException(e)
                    }
                    override fun onResponse(call: Call, response: Response) {
                        // The body is read and the response closed first, so the status check
                        // below works on text already in hand.
                        val json = response.use { it.body?.string() ?: "" }
                        val requestId = response.header("x-request-id") ?: response.header("request-id")
                        if (!response.isSuccessful) {
                            // A non-2xx status is returned as a result whose error is set, with the
                            // raw body and request id for the error log; the body is not parsed.
                            cont.resume(
                                VolcResponseResult(
                                    id = null, output = null, usage = null,
                                    error = VolcErrorInfo(
                                        code = "HttpError",
                                        message = "网络请求错误: ${response.code}"
                                    ),
                                    xRequestId = requestId,
                                    rawResponseJson = json
                                )
                            )
                            return
                        }
                        // A 2xx body goes through the outer parseResponse, which turns unparseable
                        // text into a ParseError result.
                        cont.resume(parseResponse(json, requestId))
                    }
                })
            }

        // 删除会话
        suspend fun deleteResponse(responseId: String): ResponseBody =
            suspendCancellableCoroutine { cont ->
                val req = HttpRequest.Builder()
                    .url("${baseUrl}responses/${responseId}")
                    .delete()
                    .build()
                val call = client.newCall(req)
                cont.invokeOnCancellation { call.cancel() }
                call.enqueue(object : Callback {
                    override fun onFailure(call: Call, e: IOException) {
                        cont.resumeWithException(e)
                    }
                    override fun onResponse(call: Call, response: Response) {
                        // A non-2xx status closes the response and throws an IOException, unlike
                        // createResponse, which returns an error result.
                        if (!response.isSuccessful) {
                            response.close()
                            cont.resumeWithException(IOException("Unexpected code $response"))
                            return
                        }
                        // The caller has to close this body; deleteResponseOnServer does.
                        cont.resume(response.body!!)
                    }
                })
            }

        // 流式输出（流式调用时需用call.enqueue流式处理）
        fun streamResponse(request: VolcResponseRequest): Call {
            val body = gson.toJson(request).toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())
            val req = HttpRequest.Builder()
                .url("${baseUrl}responses")
                .post(body)
                .build()
            // The call is not started here; readStream enqueues it through await.
            return client.newCall(req)
        }
    }
}
