package com.priretec.funverse.manager

import com.xy.common.ext.debugLog
import com.xy.common.ext.toJsonString
import com.priretec.funverse.AppCoroutineScopes
import com.priretec.funverse.bean.AiRobotBean
import com.priretec.funverse.ext.launchIOCatch
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeout

object AiChatManager {

    private var openApiService: VolcengineResponsesApi? = null
    private var currentServiceUrl: String? = null
    private var currentServiceApiKey: String? = null

    // 每个robotId维护一个response_id列表
    private val responseIds = mutableMapOf<String, MutableList<String>>()
    // 每个robotId一条活跃cache
    internal val cacheResponseIds = mutableMapOf<String, String>()
    // initMsgList 首次建立 cache 时的 input JSON
    private var lastEstablishCacheInput: String = ""
    // initMsgList 首次建立 cache 调用的火山原始响应 JSON（含 response_id）
    private var lastRawVolcResponse: String = ""

    /**
     * 建立首次 response 缓存，获取 response_id + cached_tokens
     * @param robot 角色信息
     */
    private suspend fun establishInitialCache(robot: AiRobotBean?): Unit {
        // Nothing is sent when there is no robot, no robot id, or no cache input.
        if (robot == null) return
        val robotId = robot.id?.toString() ?: return
        val msgList = buildCacheInputList()
        if (msgList.isEmpty()) return

        // 记录本次 cache 建立时的入参
        lastEstablishCacheInput = msgList.toJsonString() ?: ""

        val model = getAiChatConfig()?.model ?: "deepseek-v3-2-251201"
        val request = VolcResponseRequest(
            model = model,
            input = msgList,
            caching = VolcCachingConfig(type = "enabled"),
            thinking = VolcThinkingConfig(type = "disabled"),
            stream = false,
            expireAt = System.currentTimeMillis() / 1000 + 3600L,
            temperature = getAiChatConfig()?.temperature,
            maxTokens = getAiChatConfig()?.max_tokens ?: 128000,
            topP = getAiChatConfig()?.top_p ?: 1.0
        )
        try {
            val service = getService() ?: return
            // The limit is 180000 ms, or 3 minutes. execute() blocks, so it runs on the IO
            // dispatcher inside the timeout.
            val apiResponse = withTimeout(180000) {
                withContext(Dispatchers.IO) {
                    val response = service.createResponse(food = srvKey(), request = request).execute()
                    if (response.isSuccessful) {
                        parseResponse(response.body()?.string() ?: "", response.headers()["request-id"])
                    } else {
                        VolcResponseResult(
                            error = VolcError(
                                code = "HttpError",
                                message = "网络请求错误: ${response.code()}"
                            ),
                            rawResponseJson = response.errorBody()?.string(),
                            xRequestId = response.headers()["request-id"]
                        )
                    }
                }
            }
            val responseData = apiResponse
            if (responseData.error != null) {
                debugLog("initMsgList cache establishment API error: code=${responseData.error!!.code}, message=${responseData.error!!.message}", "AiChatManager")
                // 如果 api 请求有异常，更新到服务器
                if (DataStoreManager.globalConfig.app_upload_err_status == 1) {
                    // The error is only uploaded when the global upload switch equals 1.
                    NetLaunchManager.addErrorLog("Ai请求异常","request-id:"+(responseData.xRequestId ?: ""),responseData.rawResponseJson?:"")
                }
            } else {
                val responseId = responseData.id
                if (responseId != null) {
                    lastRawVolcResponse = responseData.toJsonString() ?: ""
                    // 更新当前活跃 cache
                    val oldCacheId = synchronized(cacheResponseIds) {
                        // put returns the previous cache id. Swapping inside the lock means only
                        // one caller receives a given old id to clean up.
                        cacheResponseIds.put(robotId, responseId)
                    }
                    // 清理旧 cache 在本地 responseIds 池里的残留引用
                    if (oldCacheId != null) {
                        synchronized(responseIds) {
                            // The stale id is removed so getLatestResponseId cannot hand out a
                            // cache that is being cleaned up.
                            responseIds[robotId]?.remove(oldCacheId)
                        }
                        // 在后台清理旧 cache
                        AppCoroutineScopes.ioScope.launchIOCatch {
                            cleanupStaleCache(oldCacheId)
                        }
                    }
                    // 同步到本地 responseIds 池
                    synchronized(responseIds) {
                        // The new id is appended last, so lastOrNull in getLatestResponseId
                        // returns this cache until a later id is added.
                        val ids = responseIds.getOrPut(robotId) { mutableListOf() }
                        ids.add(responseId)
                    }
                    // 打印日志
                    val cachedTokens = responseData.usage?.inputTokensDetails?.cachedTokens
                    debugLog("initMsgList established cache: response_id=$responseId, cached_tokens=$cachedTokens", "AiChatManager")
                }
            }
        } catch (e: Exception) {
            // The imported CancellationException is the same type coroutines use, so cancellation
            // and the 180 s timeout from withTimeout are rethrown to the caller rather than logged
            // here.
            if (e is CancellationException) throw e
            debugLog("initMsgList cache establishment failed: ${e.message}", "AiChatManager")
        }
    }

    /**
     * 获取指定 robot 当前最新的 response_id
     */
    internal fun getLatestResponseId(robotId: String): String? {
        // Returns null when the robot has no list or an empty one.
        return synchronized(responseIds) { responseIds[robotId]?.lastOrNull() }
    }

    /**
     * 最大维护的 response_id 数量
     * 有会员 ，取会员的 ai_history_counts 权益值；无会员，取 global_config.ai_history_counts
     */
    private fun getMaxResponseIds(): Int {
        // Falls back to 20 when the value is missing or not an integer.
        if(UserManager.getMemberInfo() != null){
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
        val aiChatConfig = getAiChatConfig()
        val currentUrl = aiChatConfig?.url
        val currentApiKey = aiChatConfig?.api_key

        // 如果服务实例未创建，或者用于创建它的配置项发生了变化，则重新创建
        if (openApiService == null ||
            this.currentServiceUrl != currentUrl ||
            this.currentServiceApiKey != currentApiKey
        ) {
            debugLog("OpenApi service instance is null or config changed, creating a new one.", "AiChatManager")
            // If creation returns null, openApiService stays null and the next call tries again.
            openApiService = createApiService()
            // 更新当前配置快照
            this.currentServiceUrl = currentUrl
            this.currentServiceApiKey = currentApiKey
        }
        return openApiService
    }

    /**
     * 检查字符串是否可能是完整的 JSON
     */
    private fun isCompleteJson(str: String): Boolean {
        if (str.isEmpty()) return false
        // 检查是否包含结构特征
        if (!str.contains("{") && !str.contains("[")) return false

        // 对象与数组共用的嵌套深度
        var depth = 0
        var inString = false
        var escapeNext = false
        var brace = false
        var bracket = false
        // 最近一次打开的对象所在深度，用于检测对象完成
        var currentObjectDepth = 0

        for (char in str) {
            if (escapeNext) {
                escapeNext = false
                continue
            }
            when {
                char == '\\' && inString -> {
                    escapeNext = true
                }
                // Text after a completed top-level value is still scanned but cannot reset brace
                // or bracket. For example, "[1,2]" gives true, while "{\"a\":1" leaves the depth
                // at 1 and gives false.
                char == '"' -> {
                    inString = !inString
                }
                // Braces and brackets inside string literals are ignored. A backslash only escapes
                // inside a string, and the escaped character is skipped, so \" does not end the
                // string.
                !inString -> {
                    when (char) {
                        '{' -> {
                            depth++
                            currentObjectDepth = depth
                        }
                        '}' -> {
                            // Unmatched closers are ignored instead of making the depth negative.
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
}
