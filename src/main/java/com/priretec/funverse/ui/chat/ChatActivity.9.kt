package com.priretec.funverse.ui.chat

import android.os.Build
import android.util.Base64
import android.view.View
import androidx.annotation.RequiresApi
import androidx.lifecycle.lifecycleScope
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.xy.common.ext.debugLog
import com.xy.xframework.extensions.dpToPx
import com.priretec.funverse.base.MBBaseActivity
import com.priretec.funverse.bean.ChatImgMsgBean
import com.priretec.funverse.bean.ChatMsgBean
import com.priretec.funverse.bean.ChatStoryBean
import com.priretec.funverse.bean.ChatTextMsgBean
import com.priretec.funverse.bean.InspirationBean
import com.priretec.funverse.databinding.ActivityChatBinding
import com.priretec.funverse.ext.request
import com.priretec.funverse.manager.BLEManager
import com.priretec.funverse.manager.PendingImage
import com.priretec.funverse.manager.UserManager
import com.priretec.funverse.network.Request
import com.priretec.funverse.ui.chat.adapter.ChatTextBinder
import com.priretec.funverse.ui.dialog.CommonDialog
import com.priretec.funverse.util.ColorUtil
import com.priretec.funverse.util.DeviceUtil
import java.text.SimpleDateFormat
import java.util.Date
import java.util.LinkedHashMap
import java.util.Locale
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@Route(path = "/app/ChatActivity")
@RequiresApi(Build.VERSION_CODES.O)
class ChatActivity : MBBaseActivity<ActivityChatBinding, ChatViewModel>() {

    companion object

    @JvmField
    @Autowired
    var chatType: String? = "1"
    var chatAdapter: BaseMultiItemQuickAdapter<MultiItemEntity, BaseDataBindingHolder<*>>? = null
    var isHistoryExpanded = false
    var isInspirationLoading = false
    private var modeType: Int? = null
    var chatTextBinder: ChatTextBinder? = null
    val totalChatData = mutableListOf<MultiItemEntity>()
    var currentTurnStartIndex = 0 //每次对话开始的索引
    private var isWaitingForAIResponse = false
    private var currentLoadingMsg: ChatMsgBean? = null
    private var selectedModelId: Int? = null
    var hasAiChoices = false
    private var msgChatHeight = 0

    fun refreshChatUI() {
        chatTextBinder?.setHistoryExpanded(isHistoryExpanded)
        // 更新是否启用灵感提示（仅当没有AI选项时才启用）
        val isLastInspiration = totalChatData.lastOrNull() is InspirationBean
        chatTextBinder?.setInspirationActive(!hasAiChoices && isLastInspiration && !isInspirationLoading)
        val displayList = if (isHistoryExpanded) {
            updateContainerHeight(msgChatHeight.dpToPx())
            totalChatData.filter {
                when (it) {
                    is ChatTextMsgBean,
                    is ChatImgMsgBean,
                    is ChatStoryBean -> true

                    is InspirationBean -> true
                    else -> {
                        false
                    }
                }
            }
        } else {
            updateContainerHeight(msgChatHeight.dpToPx())
            if (totalChatData.isEmpty()) emptyList()
            else {
                val listSize = totalChatData.size
                val subListToDisplay = if (currentTurnStartIndex in 0 until listSize) {
                    totalChatData.subList(currentTurnStartIndex, totalChatData.size)
                } else {
                    val lastItem = totalChatData.last()
                    if (lastItem is InspirationBean && totalChatData.size >= 2) {
                        listOf(totalChatData[totalChatData.size - 2], lastItem)
                    } else {
                        listOf(lastItem)
                    }
                }

                subListToDisplay.filter { entity ->
                    val isLastItem = subListToDisplay.lastOrNull() == entity
                    when (entity) {
                        is ChatTextMsgBean -> !entity.chatMsg.self || isLastItem
                        is ChatImgMsgBean -> !entity.chatMsg.self || isLastItem
                        is ChatStoryBean -> true
                        is InspirationBean -> true
                        else -> {
                            debugLog("Unknown item type in sublist: ${entity.javaClass.name}", "ChatActivity")
                            false
                        }
                    }
                }
            }
        }
        chatAdapter?.setList(displayList)
        scrollBottom()
        showAiEditTag()
    }

    private fun reportAiChatNum(message: String, count: Int, pendingImage: PendingImage? = null) {
        val locale = Locale.getDefault()
        val chatDate = SimpleDateFormat("yyyy-MM-dd", locale).format(Date())
        val dailyUsedCounts = 0
        val modelId = selectedModelId ?: 0
        val timestamp = System.currentTimeMillis() / 1000

        fun encrypt(content: String): String {
            return try {
                val secretKey = "AES_KEY_16_BYTES"
                val iv = "AES_IV_16_BYTES_"
                val cipher = Cipher.getInstance("AES/CBC/PKCS5Padding")
                val keySpec = SecretKeySpec(secretKey.toByteArray(Charsets.UTF_8), "AES")
                val ivSpec = IvParameterSpec(iv.toByteArray(Charsets.UTF_8))
                cipher.init(Cipher.ENCRYPT_MODE, keySpec, ivSpec)
                val encryptedBytes = cipher.doFinal(content.toByteArray(Charsets.UTF_8))
                Base64.encodeToString(encryptedBytes, Base64.NO_WRAP)
            } catch (e: Exception) {
                e.printStackTrace()
                ""
            }
        }
        val jsonRaw = """{"chat_date":"$chatDate","daily_used_counts":$dailyUsedCounts,"model_id":$modelId,"timestamp":$timestamp}"""
        val encryptedData = encrypt(jsonRaw)
        Request.dailyChatCounts(selectedModelId ?: 0, chatDate, encryptedData).request {
            runOnUiThread {
                binding.w.visibility = View.GONE
                binding.v.visibility = View.GONE
                binding.s.hint = "思考中..."
                binding.q0.setTextColor(ColorUtil.parseColor("#80FFFFFF"))
                binding.q0.text = "思考中..."
                currentLoadingMsg = ChatMsgBean("●●●").apply {
                    self = false
                    showType = if (chatType != "1") "0" else "1"
                }
                if (chatType != "2") {
                    addChatData(currentLoadingMsg!!)
                }
                performAiChat(message, count, pendingImage)
            }
        }


    }

    /**
     * 实际发起 AI 对话请求逻辑
     */
    private fun requestAiChat(
        content: String, count: Int = 1, transformedImg: PendingImage? = null
    ) {
        if (count == 1) {
            // 限制每日聊天次数（所有 chatType）

            checkDailyLimits { canChat, response ->
                if (!canChat) {
                    runOnUiThread { isWaitingForAIResponse = false }
                    return@checkDailyLimits
                }
                val freeCount = UserManager.getPrivilegeValue("chat_daily_give_counts") ?: 200
                if ("${response?.daily_used_counts}" == freeCount.toString()) {
                    CommonDialog.newInstance("免费次数已用完\n继续和TA聊天(1币/条)")
                        .setBtnBlock { index ->
                            if (index == 1) {
                                reportAiChatNum(content, count, transformedImg)
                            }
                        }.show()
                } else {
                    reportAiChatNum(content, count, transformedImg)

                }
            }

        } else {
            performAiChat(content, count, transformedImg)
        }
    }

    /**
     * 将设备所有档位置零并发送指令
     */
    fun resetStateAndFinish() {
        val params: MutableMap<String, String> = LinkedHashMap()
        val gears = BLEManager.mDevice?.range_gear_sort
        if (gears != null) {
            for (item in gears) {
                params[item] = "0"
            }
        }
        BLEManager.sendCommand(DeviceUtil.getComparisonValue(params) ?: "") {
        }
    }




    /**
     * 滚动到底部
     */
    fun scrollBottom() {
        lifecycleScope.launch {
            delay(300)
            val position = (chatAdapter?.itemCount ?: 1) - 1
            if (position > 0) {
                if (position > 40) {
                    binding.n0.scrollToPosition(position)
                } else {
                    binding.n0.smoothScrollToPosition(position)
                }
            }
        }
    }

    private fun selectModeType() {
        when (modeType) {
            1 -> {
                showGestureHand(false)
            }

            2 -> {
                showGestureHand(false)
            }

            3 -> {
                showGestureHand(true)
            }
        }
    }

}
