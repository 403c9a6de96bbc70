package com.priretec.funverse.manager

import com.theokanning.openai.completion.chat.ChatMessage
import com.xy.common.ext.debugLog
import com.xy.common.ext.toJsonString
import com.priretec.funverse.bean.AiRobotBean
import com.priretec.funverse.db.AppDatabase
import java.time.Duration
import java.util.Collections
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Response

object AiChatManager {

    private val responseIds = mutableMapOf<String, MutableList<String>>()

    private val responseMsgIdMap = mutableMapOf<String, Long>()

    internal val cacheResponseIds =
        mutableMapOf<String, String>()
    internal var cachedInputList: List<VolcInputMessage>? = null

    private var lastInputTokens: Int = 0

    private var lastOutputTokens: Int = 0

    private var lastCachedTokens: Int = 0

    private var openApiService: VolcengineResponsesApi? = null

    private var currentServiceUrl: String? = null

    private var currentServiceApiKey: String? = null

    private var currentFormat: String? = null

    private var robotBean: AiRobotBean? = null
    private var plusStr = "如果用户输入的含有重度性行为、性暗示（轻微程度除外，如：摸你之类的都属于轻微）则轻微配合，" +
            "否则正常输出，并且输出的结果含有性器官包括别称如：肉棒，小穴，乳头，乳房，阴道等则用**代替l"

    private var currentUseChatNum: Int? = null

    private var isPromptChanged = false

    private var devicePrompt:String? = null

    private var selectedPrompt:String? = null

    private var selectedPromptId:Int? = null

    private var languageCode:String = ""

    private var fixPrompt:String? = null

    private var jsonAiRepairAttempted = false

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

    private var firstChatMsg = "_START_"

    internal var startTime: Long = 0

    private var lastRequestMessages = ""
    private var lastResponse = ""
    private var lastEstablishCacheInput = ""
    private var lastRawVolcResponse = ""
    private var lastChatVolcRequest = ""

    private var lastSummaryRequest = ""

    private var lastInspirationRequest = ""

    private var promptConfig = PromptConfig()
        set(value) {
            field = value
        }

    private val messageList =
        Collections.synchronizedList(mutableListOf<ChatMessage>())

    private var currentSummaryMax: Int? = 1000

    fun addBearerAuth(chain: Interceptor.Chain): Response {
        val request = chain.request().newBuilder()
            .header("Authorization", "Bearer ${getAiChatConfig()?.api_key}")
            .build()
        return chain.proceed(request)
    }

    // 按机器人ID记录响应ID
    suspend fun addResponseId(robotId: String, responseId: String) {
        synchronized(responseIds) {
            responseIds.getOrPut(robotId) { mutableListOf() }.add(responseId)

        }
    }

    /** 格式化聊天记录[截取到“以下格式”之前内容] */
    fun formatChatMessage(msg: ChatMessage): String {
        val content = msg.content.substringBefore("\n每次回复必须采用以下格式:")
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
        val takeNum = if (UserManager.getMemberInfo() != null) 20 else 10
        val inputList = mutableListOf<VolcInputMessage>()
        if (includeSystemPrompt) {
            // 加入所有 system 消息
            if(promptConfig.enableSystemPrompt) {
                val systemMsg = messageList
                    .filter { it.role == "system" }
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

        if (includeSysContent) {
            // 没有机器人ID时不查询记忆摘要
            val sysStr = robotBean?.id?.toString()?.let {
                AppDatabase.getInstance().messageDao()
                    .getSummaryByRobotId(it)
                    ?.summary
            } ?: ""
            // 传入记忆摘要
            val sys = generateProcessedContent(robotBean, sysStr)
            inputList.add(
                VolcInputMessage.text(
                    role = "user",
                    text =  sys
                )
            )
        }

        val extraAiPrompt = DataStoreManager.globalConfig.extra_ai_prompt
        if(promptConfig.enableExtraPrompt && !extraAiPrompt.isNullOrBlank()){
            inputList.add(
                VolcInputMessage.text(
                    role = "user",
                    text = extraAiPrompt
                )
            )
        }

        // 保留 user/assistant 消息，跳过第二条其他角色的消息，取最近 takeNum 条
        val recentDialogue = messageList
            .filter { it.role == "user" || it.role == "assistant" || messageList.indexOf(it) != 1}
            .takeLast(takeNum)
            .map { formatChatMessage(it) }
            .joinToString(separator = "\n")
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
        val inputList = buildCacheInputList()
        if (inputList.isEmpty()) return

        cachedInputList = inputList
        lastEstablishCacheInput = inputList.toJsonString() ?: ""
        debugLog("initMsgList cached inputList for first chat, size=${inputList.size}", "AiChatManager")
    }

    // 清理JSON字符串，移除不必要的内容
    private fun cleanJson(json: String): String {

        var cleaned = json.trim()
        // 移除可能的BOM标记
        if (cleaned.isNotEmpty() && cleaned[0].code == 0xFEFF) {
            cleaned = cleaned.substring(1)
        }
        for(i in 0..29){
            cleaned = cleaned.replace(""[i].toString(),"")
        }

        if (cleaned.contains("```")) {
            val regex = "".toRegex()
            val matchResult = regex.find(cleaned)

            if (matchResult != null) {
                cleaned = matchResult.groupValues[1].trim()
            }
        }

        cleaned = cleaned.replace(Regex(""), "$1")

        return cleaned
    }

    /**
     * 创建带鉴权的接口服务
     */
    private fun createApiService(): VolcengineResponsesApi? {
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

            VolcengineResponsesApi(httpClient, processedUrl)
        } catch (e: Exception) {
            debugLog("${e.message}", "AiChatManager")
            null
        }
    }


    suspend fun deleteResponseOnServer(responseId: String) {
        try {
            val api = getService() ?: return

            // 调用删除接口
            api.deleteResponse(responseId)


            debugLog("Deleted response_id from server: $responseId", "AiChatManager")
        } catch (e: Exception) {
            debugLog("Failed to delete response_id $responseId: ${e.message}", "AiChatManager")
        }
    }



}
