package com.priretec.funverse.ui.chat

import android.annotation.SuppressLint
import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Build
import android.view.View
import android.widget.CheckBox
import android.widget.LinearLayout
import android.widget.ScrollView
import androidx.annotation.RequiresApi
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.lifecycleScope
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.google.android.exoplayer2.r3_2
import com.jeremyliao.liveeventbus.LiveEventBus
import com.xmxyxl.funverse.R
import com.xy.xframework.extensions.dpToPx
import com.priretec.funverse.base.MBBaseActivity
import com.priretec.funverse.base.loadImage
import com.priretec.funverse.bean.AiRobotBean
import com.priretec.funverse.bean.VoiceBean
import com.priretec.funverse.databinding.ActivityChatBinding
import com.priretec.funverse.ext.launchIOCatch
import com.priretec.funverse.ext.launchMainCatch
import com.priretec.funverse.ext.navigation
import com.priretec.funverse.ext.request
import com.priretec.funverse.ext.withParams
import com.priretec.funverse.manager.AiChatManager
import com.priretec.funverse.manager.AsrManager
import com.priretec.funverse.manager.BLEManager
import com.priretec.funverse.manager.DataStoreManager
import com.priretec.funverse.manager.PictureManager
import com.priretec.funverse.manager.TTSManager
import com.priretec.funverse.manager.UserManager
import com.priretec.funverse.network.Request
import com.priretec.funverse.ui.airobot.dialog.SelectVoiceDialog
import com.priretec.funverse.ui.chat.adapter.ChatImgTextBinder
import com.priretec.funverse.ui.chat.adapter.ChatTextBinder
import com.priretec.funverse.ui.chat.dialog.EditPromptDialog
import com.priretec.funverse.ui.device.dialog.ConnectDeviceDialog
import com.priretec.funverse.util.ColorUtil
import com.priretec.funverse.util.PlayerUtil
import toast.ToastUtil
import java.util.concurrent.CountDownLatch
import kotlinx.coroutines.launch

@RequiresApi(Build.VERSION_CODES.O)
@Route(path = "/app/ChatActivity")
class ChatActivity : MBBaseActivity<ActivityChatBinding, ChatViewModel>() {

    internal val totalChatData = mutableListOf<MultiItemEntity>()

    private var player1: r3_2? = null
    private var player2: r3_2? = null

    internal var robotBean: AiRobotBean? = null

    private var voiceBean: VoiceBean? = null

    @Autowired
    @JvmField
    var chatType: String? = "1"

    internal var chatNum: Int = 0

    internal var chatTextBinder: ChatTextBinder? = null
    internal var chatImgTextBinder: ChatImgTextBinder? = null
    internal var chatAdapter: BaseMultiItemQuickAdapter<MultiItemEntity, BaseDataBindingHolder<*>>? = null

    internal var lastTtsPlayTime: Long = 0L

    @SuppressLint("SetTextI18n")
    override fun initView() {

        binding.edAiPrompt.setOnLongClickListener {
            // 切换配置
            val promptConfig = AiChatManager.promptConfig
            val titles = arrayOf(
                "启用系统提示词 (AI初始指令)",
                "启用角色介绍 (用户设定)",
                "启用性别设定 (男女)",
                "启用JSON格式 (强制格式)",
                "启用额外指令 (配置项)",
                "启用提示词拦截 (配置项)",
                "启用**替换 (配置项)"
            )
            val checkedStates = booleanArrayOf(
                promptConfig.enableSystemPrompt,
                promptConfig.enableSysContent,
                promptConfig.enableSexSetting,
                promptConfig.enableJsonFormat,
                promptConfig.enableExtraPrompt,
                promptConfig.enableWordInterceptor,
                promptConfig.enableWordPlus
            )
            val scrollView = ScrollView(this)
            val layout = LinearLayout(this)
            layout.orientation = LinearLayout.VERTICAL
            layout.setPadding(24.dpToPx(), 16.dpToPx(), 24.dpToPx(), 0)
            scrollView.addView(layout)
            val checkBoxes = ArrayList<CheckBox>()
            // Checked boxes are tinted black and unchecked ones gray. Each state set pairs with
            // the color at the same position.
            val tintList = ColorStateList(
                arrayOf(intArrayOf(android.R.attr.state_checked), intArrayOf(-android.R.attr.state_checked)),
                intArrayOf(Color.BLACK, Color.GRAY)
            )
            // The bound of 7 must match titles, checkedStates and the checkBoxes indexes read in
            // the confirm handler. Adding an option means changing all four together.
            for (i in 0 until 7) {
                val box = CheckBox(this)
                box.text = titles[i]
                box.isChecked = checkedStates[i]
                box.textSize = 16f
                box.setPadding(12.dpToPx(), 12.dpToPx(), 12.dpToPx(), 12.dpToPx())
                box.setTextColor(Color.BLACK)
                box.buttonTintList = tintList
                checkBoxes.add(box)
                layout.addView(box)
            }
            val dialog = AlertDialog.Builder(this)
                .setTitle("配置提示词")
                .setView(scrollView)
                .setPositiveButton("确认生效") { _, _ ->
                    promptConfig.enableSystemPrompt = checkBoxes[0].isChecked
                    promptConfig.enableSysContent = checkBoxes[1].isChecked
                    promptConfig.enableSexSetting = checkBoxes[2].isChecked
                    promptConfig.enableJsonFormat = checkBoxes[3].isChecked
                    promptConfig.enableExtraPrompt = checkBoxes[4].isChecked
                    promptConfig.enableWordInterceptor = checkBoxes[5].isChecked
                    promptConfig.enableWordPlus = checkBoxes[6].isChecked
                    // The confirm handler writes the flags back before resetting the context, so
                    // the next exchange is built with the new settings. Cancel leaves promptConfig
                    // untouched.
                    lifecycleScope.launch {
                        AiChatManager.resetContext()
                    }
                    ToastUtil.show("配置已生效，上下文已重置")
                }
                .setNegativeButton("取消", null)
                .create()
            dialog.show()
            // AlertDialog buttons only exist after show(), so the recoloring has to come after it.
            dialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(Color.BLACK)
            dialog.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(Color.BLACK)

            // Returning true consumes the long press, so the plain click that opens
            // EditPromptDialog does not also fire.
            true
        }

        binding.edAiPrompt.setOnClickListener {
            EditPromptDialog.newInstance().show(supportFragmentManager, "EditPromptDialog")
        }

        getRobot { robot ->
            this.robotBean = robot
            Request.getSummaryConfig(robot?.id.toString())
                .request(viewModel) {
                }
            chatNum = DataStoreManager.chatNum
            // robotBean must be non-null by this point, since the !! throws otherwise.
            chatTextBinder = ChatTextBinder(
                robotBean!!,
                lifecycleScope
            ).apply {
                onMessageClick = { msg ->
                    // 管理员点击消息进入 AI 编辑模式
                    if (UserManager.userInfo.is_admin == 1) {

                        enterAiEditingMode(msg)
                    }
                }
                onInspirationClick = {
                    // 关闭灵感模式
                    closeInspirationMode()
                }
                onImagePreview = { url ->
                    url?.let { i -> PictureManager.preViewImage(this@ChatActivity, i) }
                }
            }

            chatImgTextBinder = ChatImgTextBinder().apply {
                onImageClick = { _ ->
                }
                onImagePreview = { url ->
                    url?.let { i -> PictureManager.preViewImage(this@ChatActivity, i) }
                }
            }
            val adapter = object : BaseMultiItemQuickAdapter<MultiItemEntity, BaseDataBindingHolder<*>>() {
                override fun convert(holder: BaseDataBindingHolder<*>, item: MultiItemEntity) {
                }
            }
            chatAdapter = adapter

            adapter.setList(totalChatData)

            // 绑定头像
            binding.ivAvatarBottom.loadImage(robot?.avatar_preview, placeholderUrl = UserManager.mineAvatar)
            binding.tvRobotName.text = robot?.name
            binding.tvCollectNum.text = robot?.collect_num

            // The collect icon shows as selected whenever the robot's collect record is non-empty.
            binding.ivCollect.setSelected(!robot?.user_digital_people_collect.isNullOrEmpty())


            // A comment count of "0" is shown as blank rather than as a zero.
            binding.tvCommentNum.text = if (robot?.comment_num != "0") {
                robot?.comment_num
            } else {
                ""
            }
            binding.rvChat.adapter = chatAdapter

            // 如果有微信
            if (robot?.wx_user != null) {
                binding.ivRobotTag.visibility = View.VISIBLE
                binding.tvRobotCreator.visibility = View.VISIBLE

                binding.tvRobotCreator.text = robot.wx_user?.wx_nick_name
            }


            // 视频通话模式
            if (chatType == "2") {
                // The task is only reported when its stored value is 0. A missing key yields null,
                // so nothing is sent.
                if (DataStoreManager.taskMap["5"] == 0) {
                    Request.completeTasks("5")
                        .request {}
                }
                startVideo()
            }

            // 初始化引擎并传入回调
            TTSManager.initEngine { isTtsBusy, resumeAsr ->
                runOnUiThread {
                    if (chatType == "2") {
                        if (isTtsBusy) {
                            binding.waveView.alpha = 1F
                            // 记录最后一次播放时刻
                            lastTtsPlayTime = System.currentTimeMillis()
                        } else {
                            binding.waveView.alpha = 0F
                            stopWaveAnim()
                            // TTS 结束后按需重新开启 ASR，并在底部提示“聆听中”
                            if (resumeAsr) {
                                // ASR restarts only when the engine asks for it through resumeAsr,
                                // so speech played during TTS is not picked up.
                                AsrManager.startEngine();
                                binding.tvListenState.setTextColor(ColorUtil.parseColor("#80FFFFFF"))
                                binding.tvListenState.text = "聆听中..."
                            }
                        }
                    }
                }
            }
            // 延迟初始化视频播放器
            binding.root.postDelayed({
                initVideoPlayer {
                }
            }, 5_000)

            setUI()

            loadLocalData(robotBean)
        }
    }


    private fun initListener() {
        binding.tvVoice.setOnClickListener {
            val dialog = SelectVoiceDialog.newInstance(robotBean?.voice_templates_id)
            // A null bean means no voice was picked. The user is then sent to the "me" tab and its
            // tab 5.
            dialog.block = { bean ->
                if (bean != null) {
                    voiceBean = bean
                    robotBean?.digital_voice_templates = bean
                    robotBean?.voice_templates_id = bean.id
                } else {
                    // 未选择音色时跳转到“我的”页对应标签
                    LiveEventBus.get<String>("mainTabChange").post("me")
                    LiveEventBus.get<Int>("mine_switch_to_tab").post(5)
                }
            }
            dialog.show()
        }

        binding.tvDeviceName.setOnClickListener {
            ConnectDeviceDialog.newInstance().show()
        }

        // 设备连接状态
        BLEManager.connectState.observe(this) { state ->
            binding.tvDeviceName.text = if (state != 1) {
                resources.getString(R.string.no_connect)
            } else {
                BLEManager.mDevice?.name
            }
        }

        // 切换语言
        binding.tvLanguage.setOnClickListener { v ->
            binding.clMenuInfo.visibility = View.GONE
            withParams("/app/LanguageActivity", "type", "2").navigation()
        }

        // 清除对话记录
        binding.tvClearChat.setOnClickListener {
            // The stored modes and context are cleared on an IO coroutine, while the list below is
            // cleared at once on the UI thread.
            lifecycleScope.launchIOCatch(
                block = {
                    AiChatManager.clearAllMode()
                    AiChatManager.resetContext()
                }
            )

            binding.clMenuInfo.visibility = View.GONE
            totalChatData.clear()

            // 重置轮次起点
            currentTurnStartIndex = -1

            refreshChatUI()

            lifecycleScope.launchMainCatch(
                block = {
                })
        }
    }

    // 两个播放器都就绪后回调 true；缺少视频地址时直接回调 false
    private fun initVideoPlayer(callback: (Boolean) -> Unit) {
        // Each player's ready callback counts down once, and whichever of the two finishes second
        // sees zero and reports true, so the caller hears true only after both are ready.
        val latch = CountDownLatch(2)
        // Both the idle and the speaking video URLs must be non-empty. If either is missing,
        // neither player is created and the callback gets false at once.
        if (!robotBean?.move_avatar.isNullOrEmpty() && !robotBean?.speak_video_url.isNullOrEmpty()) {
            player1 = PlayerUtil.initPlayer(
                binding.playerView1,
                robotBean?.move_avatar.toString(),
                true,
                false,
                volume = 0f,
                coverView = binding.ivVideoCover
            ) {
                latch.countDown()
                if (latch.count == 0L) {
                    callback(true)
                }
            }
            player2 = PlayerUtil.initPlayer(
                binding.playerView2,
                robotBean?.speak_video_url.toString(),
                true,
                false,
                volume = 0f
            ) {
                latch.countDown()
                if (latch.count == 0L) {
                    callback(true)
                }
            }
            // This return keeps the false callback below from running when the players were
            // started.
            return
        }
        callback(false)
    }

    internal var currentTurnStartIndex: Int = 0

    companion object
}
