package com.priretec.funverse.ui.chat

import android.graphics.drawable.ClipDrawable
import android.view.View
import androidx.annotation.RequiresApi
import androidx.core.view.children
import androidx.lifecycle.lifecycleScope
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.xmxyxl.funverse.R
import com.xy.common.utils.KeyboardUtils
import com.priretec.funverse.base.MBBaseActivity
import com.priretec.funverse.bean.AiRobotBean
import com.priretec.funverse.bean.ChatImageMsgBean
import com.priretec.funverse.bean.ChatMsgBean
import com.priretec.funverse.bean.InspirationBean
import com.priretec.funverse.bean.ReplyBean
import com.priretec.funverse.bean.UserRobotBean
import com.priretec.funverse.databinding.ActivityChatBinding
import com.priretec.funverse.ext.launchIOCatch
import com.priretec.funverse.ext.navigation
import com.priretec.funverse.ext.request
import com.priretec.funverse.ext.withParams
import com.priretec.funverse.manager.BLEManager
import com.priretec.funverse.manager.TTSManager
import com.priretec.funverse.manager.UserManager
import com.priretec.funverse.network.Request
import com.priretec.funverse.ui.airobot.dialog.RobotCommentDialog
import com.priretec.funverse.util.ColorUtil
import com.priretec.funverse.util.DeviceUtil
import com.priretec.funverse.util.RobotInteractionUtil
import kotlin.text.toLongOrNull

@RequiresApi(26)
@Route(path = "/app/ChatActivity")
class ChatActivity : MBBaseActivity<ActivityChatBinding, ChatViewModel>() {

    @JvmField
    @Autowired(name = "id")
    var id: String? = null

    @JvmField
    @Autowired(name = "chatType")
    var chatType: String? = "1" // 1=文本，2=语音

    private var hasAiChoices = false
    private var robotBean: AiRobotBean? = null
    private var isHistoryExpanded = false // 是否展开聊天记录
    private var savedInspiration: InspirationBean? = null // 暂时保存当前的灵感卡片
    private var isInspirationLoading = false // 防抖动：防止同时发送多次请求
    private var msgChatHeight = 500
    private var isAiEditing = false

    @JvmField
    @Autowired(name = "type")
    var type: String? = null

    val totalChatData: MutableList<MultiItemEntity> = ArrayList()

    internal fun handleSingleReply(
        reply: ReplyBean,
        rawJson: String?,
        total: Int,
        isLast: Boolean
    ) {
        val chatData = reply.chat_data
        if (chatData != null) {

            // 1. 构建显示文本
            var displayContent = if (!chatData.action.isNullOrEmpty()) {
                "(${chatData.action}) ${chatData.dialogue}"
            } else {
                chatData.dialogue ?: ""
            }
            if (!chatData.inner_os.isNullOrEmpty()) displayContent += "(${chatData.inner_os})"
            if (!chatData.name.isNullOrEmpty()) displayContent = "**${chatData.name}**\n" + displayContent

            // 创建数据对象
            val chatJsonBean = ChatMsgBean(rawJson ?: displayContent).apply {
                robotId = id
                self = false
                // Only chatType "1" shows as "1"; null or any other value gives "0".
                showType = if (chatType == "1") "1" else "0"
            }

            val bubbleData = ChatMsgBean(displayContent).apply {
                robotId = id
                self = false
                showType = if (chatType == "1") "1" else "0"
            }

            // 2. 判断是否为 MCP 指令：json 字符串里包含 "chat_list" 或 "chatlist"
            val isMcpInstruction = rawJson != null &&
                    (rawJson.contains("chat_list") || rawJson.contains("chatlist"))

            // 3. 准备图片数据 (只在最后一条回复且有图片时生成)
            val imageMsg = if (isLast && !reply.image_prompt.isNullOrEmpty()) {
                ChatImageMsgBean(
                    id ?: "",
                    0L,
                    "",
                    reply.image_prompt ?: ""
                )
            } else {
                null
            }

            // 4. 执行本地 UI 展示逻辑
            if (chatType == "2" && chatData.dialogue != null) {
                binding.q0.apply {
                    setTextColor(ColorUtil.parseColor("#FFFFFF"))
                    text = chatData.dialogue
                }

                // The default template is used when the robot has no voice template.
                val templateName = robotBean?.digital_voice_templates?.name_key ?: "BV700_V2_streaming"
                TTSManager.startEngine(templateName, chatData.dialogue!!, robotBean?.digital_voice_templates?.platform)

            } else {
                // 文本模式下直接添加气泡
                addChatData(bubbleData, imageMsg)
            }

            // 5. 同步回复状态
            lifecycleScope.launchIOCatch {
                createRequestReply(
                    isMcpInstruction,
                    this@ChatActivity,
                    chatJsonBean,
                    isLast,
                    bubbleData,
                    reply,
                    imageMsg,
                    displayContent,
                    total
                )
            }
        }
        // This runs even when chat_data is null, so the list still scrolls and the device state
        // still follows every reply.
        scrollBottom()
        // Device commands are sent only while connected. A reply without device_data always sends
        // an all-zero stop command.
        if (BLEManager.isConnected()) {
            val eventMap = mutableMapOf<String, String>()
            if (reply.device_data != null) {
                val controls = BLEManager.mDevice?.controls ?: arrayListOf()
                // index is 1-based, so 2 selects levels[1]. A missing or 0 index gives -1,
                // getOrNull returns null, and every gear below falls back to "0".
                val idx = (reply.device_data?.index ?: 0) - 1
                val combineParams = controls.find { it.act_key == "combine" }?.levels?.getOrNull(idx)

                // Keys are filled in range_gear_sort order, and the i-th key takes the i-th
                // level_val. For example, sort [a, b] with level_val ["3"] gives a=3 and b=0.
                BLEManager.mDevice?.range_gear_sort?.forEachIndexed { index, key ->
                    eventMap[key] = combineParams?.level_val?.getOrNull(index) ?: "0"
                }
                val command = DeviceUtil.getComparisonValue(eventMap)
                BLEManager.sendCommand(command ?: "")
            } else {
                // 发送停止状态
                BLEManager.mDevice?.range_gear_sort?.forEach { key -> eventMap[key] = "0" }
                val stopCommand = DeviceUtil.getComparisonValue(eventMap)
                BLEManager.sendCommand(stopCommand ?: "") {
                }
            }
        }

    }


    internal fun handleUnlockSuccess() {
        dismissLoading()
        // The video starts only once the robot details have loaded.
        if (robotBean != null) {
            videoAction()
        }
    }

    private fun hideAllUI() {
        binding.g.visibility = View.GONE
        binding.n0.visibility = View.GONE
        binding.d.visibility = View.GONE
        binding.b.visibility = View.GONE
        binding.u.visibility = View.GONE
        binding.r.visibility = View.GONE
        binding.q.visibility = View.GONE
    }

    private fun initListener() {
        binding.r.doOnProgress = { progress ->
            val clipDrawable = resources.getDrawable(R.drawable.clip_chat_progress) as? ClipDrawable
            clipDrawable?.level = progress * 100
            binding.S0.setImageDrawable(clipDrawable)
        }
        // 监听返回按钮
        binding.p.onBackClick = {
            if (chatType == "2") {
                // 语音聊天模式下：点击返回，切换到文本模式，而不是销毁页面
                switchToTextChat()
            } else {
                // 文本模式下：点击返回，直接关闭页面
                finish()
            }
        }
        // 语音状态栏的返回按钮：切换回文本聊天
        binding.n0.doOnBackClick = {
            switchToTextChat()
        }

        // 点击顶部状态栏，跳转数字人详情页
        binding.d.doOnClick = {
            "/app/AiRobotActivity".withParams("id", robotBean?.id).withParams("type", type)
                .navigation()
        }

        binding.b.imgAvatar.setOnClickListener {
            "/app/AiRobotActivity".withParams("id", robotBean?.id).withParams("type", type)
                .navigation()
        }
        binding.Q.setOnClickListener {
            RobotInteractionUtil.handleLikeClick(robotBean, viewModel) { isLiked, newCount ->
                binding.Q.isSelected = isLiked
                binding.A0.text = newCount
                robotBean?.collect_num = newCount
                if (isLiked) {
                    robotBean?.user_digital_people_collect = arrayListOf(
                        UserRobotBean(UserManager.userId.toLongOrNull(), robotBean?.id)
                    )
                } else {
                    robotBean?.user_digital_people_collect?.clear()
                }
            }
        }
        // 评论：弹出评论弹窗
        binding.u.setOnClickListener {
            RobotCommentDialog.newInstance(
                robotBean?.id.toString(),
                robotBean?.name,
                robotBean?.avatar_preview,
                robotBean?.user_id.toString(),
                robotBean?.comment_num
            ).show()
        }
        // 聊天历史：切换左下角聊天记录的展开/收起
        binding.H.setOnClickListener {
            isHistoryExpanded = !isHistoryExpanded

            // 禁用/启用 g 容器内的所有直接子 View
            binding.g.children.forEach { view ->
                // 只有在不是“切换按钮”和“输入框”的情况下，才处理其状态
                if (view.id != binding.P.id && view.id != binding.s.id) {
                    // While history is expanded, every child except P and s is disabled, unless AI
                    // editing keeps them enabled.
                    view.isEnabled = !isHistoryExpanded || isAiEditing
                }
            }

            if (isHistoryExpanded) {
                binding.b0.visibility = android.view.View.GONE // 查看历史时收起 AI 选项菜单
                KeyboardUtils.hideKeyboard(this)
                binding.s.hint = "查看聊天记录中..."
                // With focus off, a tap on s reaches its click listener instead of opening the
                // keyboard, and that listener is what leaves history mode.
                binding.s.isFocusable = false
                binding.s.isFocusableInTouchMode = false
            } else {
                binding.s.hint = "自由聊天中..."
                binding.s.isFocusable = true
                binding.s.isFocusableInTouchMode = true
            }

            refreshChatUI()
        }
        // 键盘弹起时，自动收起 b0
        binding.tuo.setOnShreadHeightListener { isShread ->
            if(isShread){
                binding.p.visibility = View.GONE
                if (binding.b0.visibility == android.view.View.VISIBLE) {
                    binding.b0.visibility = android.view.View.GONE
                    binding.N.setImageResource(R.drawable.ic_chat_more) // 顺便复原图标
                    // The message height goes back to 500 whenever b0 is collapsed.
                    msgChatHeight = 500
                }
            }
        }
        // 点击输入框：AI 编辑中直接获取焦点，查看历史时退出历史模式，否则收起 b0
        binding.s.setOnClickListener {
            // AI editing takes priority, so the history and b0 branches below are skipped.
            if (isAiEditing) {
                binding.s.isFocusable = true
                binding.s.isFocusableInTouchMode = true
                binding.s.requestFocus()
                return@setOnClickListener
            }
            if (isHistoryExpanded) {
                isHistoryExpanded = false
                // Leaving history this way re-enables everything except P, including s.
                binding.g.children.forEach { view ->
                    if (view.id != binding.P.id) {
                        view.isEnabled = true
                    }
                }
                binding.s.hint = "自由聊天中..."
                binding.s.isFocusable = true
                binding.s.isFocusableInTouchMode = true
                binding.s.requestFocus()
                refreshChatUI()
                return@setOnClickListener
            }
            if (binding.b0.visibility == android.view.View.VISIBLE) {
                binding.b0.visibility = android.view.View.GONE
                binding.N.setImageResource(R.drawable.ic_chat_more)
                msgChatHeight = 500
            }
        }
        // 底部灵感按钮
        binding.J.setOnClickListener {
            // 防抖动机制：如果当前正在拉取数据，直接拦截本次点击，直接返回
            if (isInspirationLoading) return@setOnClickListener

            // --- UI状态切换机制：优先恢复或跳转现有灵感卡片 ---
            var existingInspiration: InspirationBean? = null
            for (entity in totalChatData) {
                if (entity is InspirationBean) {
                    existingInspiration = entity
                    break
                }
            }

            // The order is: reuse a card already in the list, then restore the saved card, and
            // only then fetch from the network.
            if (existingInspiration != null) {
                // 如果消息列表中已有灵感卡片，直接滚动到列表底部即可，无需多余刷新
                scrollBottom()
                return@setOnClickListener
            } else if (savedInspiration != null) {
                // 若列表已被其他对话冲掉，但有暂存卡片，重新插回列表底部
                totalChatData.add(savedInspiration!!)
                isHistoryExpanded = false
                refreshChatUI()
                savedInspiration = null // 卡片回流列表后清除暂存区
                return@setOnClickListener
            }

            // 重置状态，标志正在加载中
            hasAiChoices = false
            isInspirationLoading = true
            // 2. 只有当列表里没有卡片，且暂存区也没有时，才真正发起网络请求拉取新灵感
            Request.promptDaily(1)
                .request(viewModel,
                    onError = {
                        // 接口请求失败或超时后，恢复正常可点击面板
                        binding.t.visibility = android.view.View.GONE
                        binding.b0.visibility = android.view.View.VISIBLE
                        isInspirationLoading = false
                    }) {
                    list?.let { promptList ->
                        // 将拉取到的灵感数据打乱顺序后展示
                        val shuffledList = promptList.shuffled()
                        val newInspiration = InspirationBean(shuffledList)

                        totalChatData.add(newInspiration)

                        // 新卡片展示时，自动折叠聊天记录
                        isHistoryExpanded = false
                        refreshChatUI()

                        // 新卡片覆盖到底部，清空历史暂存卡片缓存
                        savedInspiration = null
                    }
                    // This is cleared even when list is null, so the button never stays locked
                    // after a response.
                    isInspirationLoading = false
                }
        }
    }

    companion object

}
