package com.priretec.funverse.ui.chat

import android.os.Build
import androidx.annotation.RequiresApi
import androidx.lifecycle.lifecycleScope
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.TypeReference
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.xy.common.ext.debugLog
import com.priretec.funverse.base.MBBaseActivity
import com.priretec.funverse.bean.AiRobotBean
import com.priretec.funverse.bean.ChatImgMsgBean
import com.priretec.funverse.bean.ChatMsgBean
import com.priretec.funverse.bean.ChatTextMsgBean
import com.priretec.funverse.bean.InspirationBean
import com.priretec.funverse.bean.processed
import com.priretec.funverse.databinding.ActivityChatBinding
import com.priretec.funverse.db.AppDatabase
import com.priretec.funverse.ext.launchIOCatch
import com.priretec.funverse.ext.launchMainCatch
import com.priretec.funverse.ext.request
import com.priretec.funverse.ext.withContextMain
import com.priretec.funverse.manager.AiChatManager
import com.priretec.funverse.manager.AsrManager
import com.priretec.funverse.manager.DataStoreManager
import com.priretec.funverse.manager.PendingImage
import com.priretec.funverse.manager.UserManager
import com.priretec.funverse.network.Request
import com.priretec.funverse.util.ColorUtil
import toast.ToastUtil
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

@RequiresApi(Build.VERSION_CODES.O)
@Route(path = "/app/ChatActivity")
class ChatActivity : MBBaseActivity<ActivityChatBinding, ChatViewModel>() {

    @JvmField
    @Autowired
    var id: String? = null

    // ========== 对话数据 ==========
    internal val totalChatData = mutableListOf<MultiItemEntity>()
    private var currentLoadingMsg: ChatMsgBean? = null  // 当前加载中的消息，用于后续移除
    private var delayReplayJob: Job? = null  // 延迟回复任务
    private var isWaitingForAIResponse = false
    private var remainingMs: Long = 0L

    companion object

    /** 加载本地聊天记录 */
    private fun loadLocalData(robotData: AiRobotBean) {
        lifecycleScope.launchIOCatch {
            // These stay null if the database read throws. Lists read before the failure keep
            // their values, and the main-thread load still runs with whatever was read.
            var allMsgList: List<ChatMsgBean>? = null
            var chatMsgBeans: List<ChatMsgBean>? = null
            var chatImgMsgBeans: List<ChatImgMsgBean>? = null
            try {
                val messageDao = AppDatabase.getInstance().messageDao()
                // The two message lists are flipped from the order the DAO returns. The image list
                // is kept as returned.
                allMsgList = messageDao.getMsgByRobotId(id.toString()).reversed()
                chatMsgBeans = processed(messageDao.getShowMsgByRobotId(id.toString())).reversed()
                chatImgMsgBeans = messageDao.getImageMsgListByRobotId(id.toString())
                debugLog("loadLocalData: allMsg size=${allMsgList.size}, showList size=${chatMsgBeans.size}, imageList size=${chatImgMsgBeans.size}", "ChatSession")
            } catch (e: Exception) {
                e.printStackTrace()
            }
            withContextMain {
                loadLocalDataOnMain(robotData, allMsgList, this@ChatActivity, chatMsgBeans, chatImgMsgBeans)
            }
        }
    }

    /** 加载聊天会话记录 */
    private fun loadMsg(aiRobotBean: AiRobotBean?, onComplete: (() -> Unit)? = null) {
        // Without member info there is no session to fetch, so the caller is released at once.
        if (UserManager.memberInfo == null) {
            onComplete?.invoke()
            return
        }

        // 尝试从网络加载会话
        Request.getChatSession(aiRobotBean?.id.toString()).request(
            onError = { onComplete?.invoke() }
        ) { sessionBean ->
            val chatContent = sessionBean?.chat_content
            val summary = sessionBean?.summary
            // An empty summary leaves the previously stored summary in place.
            if (!summary.isNullOrEmpty()) {
                AiChatManager.currentSummary = summary
            }
            if (!chatContent.isNullOrEmpty()) {
                val messages = try {
                    // Whitespace-only content and any parse error both give null, which ends in
                    // onComplete.
                    if (chatContent.isNotBlank()) {
                        JSON.parseObject(
                            chatContent,
                            object : TypeReference<List<Map<String, Any?>>>() {})
                    } else null
                } catch (e: Exception) {
                    null
                }
                // Any failure while building beans gives null, so the caller is still completed.
                val chatMsgBeanList = try {
                    messages?.map {
                        // Only the role "user" marks a message as self. Any other or missing role
                        // is shown as the AI side. Non-string content becomes null.
                        val msgRole = it["role"] as? String
                        val msgContent = it["content"] as? String
                        ChatMsgBean(msgContent).apply {
                            self = msgRole == "user"
                            showType = "1"
                            robotId = aiRobotBean?.id.toString()
                        }
                    }
                } catch (e: Exception) {
                    null
                }
                if (!chatMsgBeanList.isNullOrEmpty()) {
                    lifecycleScope.launchIOCatch {
                        loadChatHistory(chatMsgBeanList, aiRobotBean, onComplete)
                    }
                } else {
                    onComplete?.invoke()
                }
            } else {
                onComplete?.invoke()
            }
        }
    }

    /**
     * 加载在线数据
     *
     * @param robotData  AI 角色数据
     * @param list       聊天记录列表
     */
    private fun loadOnlineData(robotData: AiRobotBean, list: MutableList<ChatMsgBean>) {
        lifecycleScope.launchMainCatch {
            loadOnlineDataOnMain(robotData, list, this@ChatActivity)
        }
    }

    internal fun onInspirationRefresh(inspirationBean: InspirationBean) {
        Request.promptDaily(1).request(viewModel, onSuccess = {
            onInspirationDaily(inspirationBean, this@ChatActivity)
        })
    }

    internal fun onInspirationSelected(suggestion: String) {
        // The inspiration card is removed only when it is the last item, before the suggestion is
        // sent.
        if (totalChatData.isNotEmpty() && totalChatData.last() is InspirationBean) {
            totalChatData.removeAt(totalChatData.size - 1)
        }
        refreshChatUI()
        sendMsg(suggestion)
    }

    private fun pauseTimer() {
        // The timer is stopped first so that remainingMs no longer changes when it is saved.
        cancelTimer()
        DataStoreManager.chatTime = remainingMs
    }

    /** 发起 AI 对话请求，失败时重试，第 4 次仍失败则提示 */
    private fun performAiChat(
        content: String,
        count: Int = 1,
        image: PendingImage? = null
    ) {
        AiChatManager.chat(
            content = content,
            image = image,
            scope = lifecycleScope
        ) { success, replies, code, msg, emoticon ->
            runOnUiThread {
                // Cleared on every callback, including a failure that is about to be retried.
                isWaitingForAIResponse = false
                binding.etInput.hint = "自由输入..."

                // 请求成功且有回复
                if (success && !replies.isNullOrEmpty()) {
                    // The loading placeholder sits in the list wrapped in a text or image item, so
                    // it is matched through the wrapper's chatMsg. It is cleared even when no row
                    // matches, so a later callback cannot remove an unrelated row.
                    val loadingMsg = currentLoadingMsg
                    if (loadingMsg != null) {
                        val idx = totalChatData.indexOfFirst {
                            (it is ChatTextMsgBean && it.chatMsg == loadingMsg) ||
                            (it is ChatImgMsgBean && it.chatMsg == loadingMsg)
                        }
                        if (idx != -1) {
                            totalChatData.removeAt(idx)
                            refreshChatUI()
                        }
                        currentLoadingMsg = null
                    }
                    lifecycleScope.launch {
                        deliverAiReply(replies, this@ChatActivity, emoticon, code)
                    }
                    // 启动延迟回复协程
                    delayReplayJob?.cancel()
                    delayReplayJob = lifecycleScope.launch {
                        awaitReplayDelay(this@ChatActivity)
                    }
                } else {
                    AsrManager.startEngine()
                    // 前 3 次失败自动重试，第 4 次展示 UI 提示
                    if (count < 4) {
                        requestAiChat(content, count + 1)
                        return@runOnUiThread
                    }
                    // 重试 3 次后仍失败，移除加载中的消息
                    val loadingMsg = currentLoadingMsg
                    if (loadingMsg != null) {
                        val idx = totalChatData.indexOfFirst {
                            (it is ChatTextMsgBean && it.chatMsg == loadingMsg) ||
                            (it is ChatImgMsgBean && it.chatMsg == loadingMsg)
                        }
                        if (idx != -1) {
                            totalChatData.removeAt(idx)
                            refreshChatUI()
                        }
                        currentLoadingMsg = null
                    }

                    ToastUtil.show(msg ?: "解析回复数据失败，请重试")
                    // 恢复聆听状态
                    binding.tvStatus.setTextColor(ColorUtil.parseColor("#80FFFFFF"))
                    binding.tvStatus.setText("聆听中...")
                }
            }
        }
    }

}
