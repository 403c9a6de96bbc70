package com.priretec.funverse.manager

import com.theokanning.openai.completion.chat.ChatMessage
import com.xy.common.ext.debugLog
import com.priretec.funverse.AppCoroutineScopes
import com.priretec.funverse.bean.AiRobotBean
import com.priretec.funverse.bean.ChatMsgBean
import com.priretec.funverse.bean.MineSettingBean
import com.priretec.funverse.db.AppDatabase
import com.priretec.funverse.ext.launchIOCatch
import java.util.Collections

object AiChatManager {

    private var robotBean: AiRobotBean? = null
    private val messageList: MutableList<ChatMessage> = Collections.synchronizedList(mutableListOf<ChatMessage>())

    // response_id 存储结构（访问时加锁）
    private val responseIds = mutableMapOf<String, MutableList<String>>()
    private val responseMsgIdMap = mutableMapOf<String, Long>()   // res -> msgId
    
    // 缓存建立使用的 res_id，防止被作为普通 res_id 删除
    private val cacheResponseIds = mutableMapOf<String, String>()  // robotId -> res_id
    private var cachedInputList: List<VolcInputMessage>? = null  // 缓存输入消息列表
    
    private var isPromptChanged = false

    // 可配置开关的提示词内容
    private var promptConfig = PromptConfig()
    private var selectedPrompt: String? = null
    private var currentUseChatNum: Int? = null

    // 职责1：初始化~准备好messageList
    suspend fun initMsgList(robot: AiRobotBean?, list: List<ChatMsgBean>?) {
        currentUseChatNum = null
        var currentSummary = ""
        if (robot != null) {
            this.robotBean = robot
            
            // 拉取历史摘要
            list?.let {
                if (it.isNotEmpty()) {
                    // The last element's id is the cut point. Summaries up to it are loaded, and
                    // newer ones are deleted below.
                    val lastHistoryMsgId = it.last().id  // 最新的历史消息ID
                    val dao = AppDatabase.getInstance().messageDao()
                    
                    // 查询ID <= lastHistoryMsgId 的最新摘要
                    val summaryFromDb = dao.getClosestSummaryBeforeId(robot.id.toString(), lastHistoryMsgId)
                    
                    if (summaryFromDb != null) {
                        currentSummary = summaryFromDb.summary
                        debugLog("Loaded summary from DB for robot ${robot.id}: $currentSummary", "AiChatManager")
                    }

                    // 获取总的历史消息数量配置
                    //    默认20，会员读取权益配置，否则读取服务器配置的ai_history_counts
                    val chatNum = run {
                        // Members read the privilege value and others read the global config. Both
                        // fall back to 20.
                        if (UserManager.getMemberInfo() != null) {
                            UserManager.getPrivilegeValue("ai_history_counts")?.toInt() ?: 20
                        } else {
                            DataStoreManager.getGlobalConfig().ai_history_counts ?: 20
                        }
                    }
                    // 3.1 删除所有新于当前聊天记录的摘要
                    dao.deleteSummaryAfterId(robot.id.toString(), lastHistoryMsgId)

                    debugLog("Deleted summaries from DB after msgId ${it.last().id} for robot ${robot.id}", "AiChatManager")
                }
            }
            
            // selectedPrompt is only reassigned when this flag is set, and otherwise keeps its
            // previous value. It becomes null when no digital_prompt matches the type.
            if (DataStoreManager.isAllChatPrompt) {
                selectedPrompt = robot.digital_prompt?.firstOrNull {
                    it.ai_prompt_type == DataStoreManager.allChatPromptType
                }?.prompt
            }
        }

        // The list is rebuilt from scratch on every call. The system, content and extra prompts
        // therefore always come before the history.
        messageList.clear()

        // 添加固定消息
        if (promptConfig.enableSystemPrompt) {
            val dataStoreManager = DataStoreManager
            debugLog("young = ${dataStoreManager.young}， youngAgeType = ${dataStoreManager.youngAgeType}", "AiChatManager")
            setSystemMessage()
        }
        
        if (promptConfig.enableSysContent) {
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
            DataStoreManager.getGlobalConfig().extra_ai_prompt?.let { extraPrompt ->
                if (extraPrompt.isNotBlank()) {
                    messageList.add(ChatMessage("user", extraPrompt))
                }
            }
        }

        // 添加动态消息
        list?.forEach {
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

        // Inserts the prologue as the third message, so at least two messages must already be in
        // the list here or add throws IndexOutOfBoundsException. This uses the robot argument, so
        // a null robot gives a null prologue.
        messageList.add(2, ChatMessage("assistant", robot?.prologue))

        debugLog("messageList = $messageList", "AiChatManager")

        // 以msgId作为元素的对应
        val validMsgIds = list?.map { it.id }?.toSet() ?: emptySet()
        // 同步 ResponseId
        syncResponseIdsByMsgIds((robotBean?.id).toString(), validMsgIds)

        // 缓存首次对话使用的输入消息列表
        cacheInputListForFirstChat()
    }

    fun isPromptChanged() = isPromptChanged

    /**
     * 处理消息内容，替换动态变量
     * 支持的占位符：
     * {{username}} -> 用户本人或对应面具名称
     * {{sex}} -> 用户性别 男/女（来自本人或面具）
     * {{relationship}} -> 关系等级（来自机器人 score_prompt_words 中的等级名称）
     */
    suspend fun processMessageContent(content: String): String {
        var result = content
        
        // 检查是否包含任何占位符
        if (!content.contains("{{username}}") && 
            !content.contains("{{sex}}") && 
            !content.contains("{{relationship}}")) {
            // Skips the network request when there is nothing to substitute.
            return content
        }
        
        // 获取当前使用的面具详情
        val mineSettingDetail: MineSettingBean? = run {
            val mineSettingId = DataStoreManager.mineSettingId
            // -1 means no mask is selected. A failed request also falls back to the user's own
            // profile.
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
        // Only gender 1 maps to male, and any other value stays female.
        var userGender = "女"  // 默认女，1=男
        if (mineSettingDetail != null) {
            // 使用面具中的用户名和性别
            userName = mineSettingDetail.name ?: ""
            if (mineSettingDetail.gender == 1) {
                userGender = "男"
            }
        } else {
            // 使用本人信息
            val userInfo = UserManager.getUserInfo()
            userName = userInfo.userName ?: ""
            if (userInfo.gender == 1) {
                userGender = "男"
            }
        }
        
        // replace substitutes every occurrence, not just the first.
        result = result.replace("{{username}}", userName)
        result = result.replace("{{sex}}", userGender)
        
        // 替换 {{relationship}} - 从机器人的 score_prompt_words 中获取等级名称
        if (result.contains("{{relationship}}")) {
            val promptWords = robotBean?.score_prompt_words
            if (!promptWords.isNullOrEmpty()) {
                // 当前分数大于0时才替换
                val currentScore = robotBean?.user_unlock_status?.score ?: 0
                // With a score of 0, or no range containing it, the {{relationship}} placeholder
                // is left in the text unchanged.
                if (currentScore > 0) {
                    val scorePromptWordList = robotBean?.score_prompt_words
                    val currentScore = robotBean?.user_unlock_status?.score ?: 0
                    
                    // The first matching range replaces the placeholder, so later overlapping
                    // ranges find nothing left to replace.
                    scorePromptWordList?.forEach {
                        if (currentScore >= (it.start_score ?: 0) && 
                            currentScore <= (it.end_score ?: 0)) {
                            result = result.replace("{{relationship}}", it.level_name ?: "")
                        }
                    }
                    
                    // 分数超过1000时使用最后一个等级名称
                    if (!scorePromptWordList.isNullOrEmpty() && currentScore > 1000) {
                        result = result.replace("{{relationship}}", scorePromptWordList.last().level_name ?: "")
                    }
                }
            }
        }
        
        return result
    }

    /**
     * Keeps the trailing slash, so "a/b/c.png" gives "a/b/". A string without a slash is returned
     * unchanged.
     */
    fun removeAfterLastSlash(url: String): String {
        val index = url.lastIndexOf('/')
        return if (index != -1) {
            url.substring(0, index + 1)
        } else {
            url
        }
    }

    fun removeCachedInputContent(vararg contents: String) {
        // Does nothing until an input list has been cached.
        val inputList = cachedInputList ?: return
        
        // Compares only the text before the reply-format block, so a cached entry matches whether
        // or not that block was appended. Entries without text compare as "", and every matching
        // entry is dropped.
        val filtered = inputList.filter { input ->
            val contentText = input.content.firstOrNull()?.text
                ?.substringBefore("\n每次回复必须采用以下格式:") ?: ""
            contents.none { contentToRemove ->
                contentText == contentToRemove.substringBefore("\n每次回复必须采用以下格式:")
            }
        }
        
        cachedInputList = filtered
        debugLog("removeCachedInputContent removed ${contents.size} entries", "AiChatManager")
    }
    
    /**
     * 删除机器人最后一条 response_id
     */
    fun removeLastResponseId(robotId: String) {
        // Locks are taken in the order responseIds, then cacheResponseIds or responseMsgIdMap.
        // Other code holding these locks should keep the same order.
        synchronized(responseIds) {
            responseIds[robotId]?.takeIf { it.isNotEmpty() }?.let { ids ->
                val lastJustCached = synchronized(cacheResponseIds) { cacheResponseIds[robotId] }
                // The cache-establishment id must survive here, or the cached input prefix would
                // lose its anchor.
                val lastIsCache = ids.last() == lastJustCached

                if (lastIsCache) {
                    // 最后一条刚好是刚建立的 cache ID，跳过删除
                    debugLog("Skip removing cache-establishment response_id for robot $robotId: $lastJustCached", "AiChatManager")
                } else {
                    // 安全删除最后一条普通 response_id
                    val removed = ids.removeAt(ids.lastIndex)

                    synchronized(responseMsgIdMap) { responseMsgIdMap.remove(removed) }
                    // Memory is updated under the lock, while the database row is deleted later on
                    // the IO scope.
                    AppCoroutineScopes.ioScope.launchIOCatch {
                        AppDatabase.getInstance().messageDao().deleteResponseId(removed)
                    }

                    debugLog("Removed last response_id for robot $robotId: $removed", "AiChatManager")
                }
            }
        }
    }


}
