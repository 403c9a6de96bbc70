package com.priretec.funverse.ui.chat

import android.os.Build
import android.view.View
import androidx.annotation.RequiresApi
import androidx.lifecycle.lifecycleScope
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.xmxyxl.funverse.R
import com.xy.xframework.extensions.setSingleClick
import com.priretec.funverse.base.MBBaseActivity
import com.priretec.funverse.base.loadImage
import com.priretec.funverse.bean.AiRobotBean
import com.priretec.funverse.bean.ChatImageMsgBean
import com.priretec.funverse.bean.ChatImgMsgBean
import com.priretec.funverse.bean.ChatMsgBean
import com.priretec.funverse.bean.ChatTextMsgBean
import com.priretec.funverse.bean.InspirationBean
import com.priretec.funverse.bean.VoiceBean
import com.priretec.funverse.databinding.ActivityChatBinding
import com.priretec.funverse.ext.isNull
import com.priretec.funverse.ext.launchIOCatch
import com.priretec.funverse.ext.launchMainCatch
import com.priretec.funverse.ext.request
import com.priretec.funverse.manager.AsrManager
import com.priretec.funverse.manager.DataStoreManager
import com.priretec.funverse.manager.PendingImage
import com.priretec.funverse.network.Request
import com.priretec.funverse.ui.airobot.adapter.AiRobotTagAdapter
import com.priretec.funverse.ui.airobot.dialog.RobotSelectDialog
import com.priretec.funverse.ui.dialog.CommonDialog
import com.priretec.funverse.ui.wallet.dialog.DurationDialog
import com.priretec.funverse.util.ColorUtil
import com.priretec.funverse.util.SensitiveWordUtil
import com.priretec.funverse.util.SoundUtil
import f7.ToastUtil

/**
 * AI角色聊天首页
 */
@RequiresApi(Build.VERSION_CODES.O)
@Route(path = "/app/ChatActivity")
class ChatActivity : MBBaseActivity<ActivityChatBinding, ChatViewModel>() {
    internal var canVideoChat = false

    private var currentLoadingMsg: ChatMsgBean? = null

    private var editingMsg: ChatMsgBean? = null

    @Autowired
    @JvmField
    var id:String? = null

    private var isAiEditing = false

    private var isDurationDialogShowing = false

    internal var isHistoryExpanded = false

    /**
     * AI思考中互斥锁：在AI回复完成前禁止发送新消息
     */
    private var isWaitingForAIResponse = false

    private var pendingImage: PendingImage? = null

    internal var robotBean:AiRobotBean?=null

    private var selectedPromptType: Int? = null

    private var tagAdapter: AiRobotTagAdapter?=null

    private var voiceBean: VoiceBean?=null

    @Autowired
    @JvmField
    var chatType: String? = "1"  //1 软聊   2 AI视频

    internal val totalChatData: MutableList<MultiItemEntity> = ArrayList()
    internal val chatListMsgIds: MutableSet<Long> = HashSet()

    companion object

    @Synchronized
    private fun sendMsg(msgText: String? = null) {
        val pending = pendingImage
        val msg = msgText ?: binding.etInput.text.toString()

        // The upload spinner can be showing before pendingImage is set, so text typed during an
        // image upload is held back until the image is ready.
        if (binding.clImgLoading.visibility == View.VISIBLE && pendingImage == null && msg.trim().isNotEmpty()) {
            ToastUtil.show("图片上传中，请稍后...")
            return
        }
        if (pending == null && msg.trim().isEmpty()) {
            ToastUtil.show("聊天内容为空!")
            return
        }

        closeInspirationMode()

        // AI 编辑模式
        if (isAiEditing && editingMsg != null && msg.isNotEmpty()) {
            if (SensitiveWordUtil.check(msg)) {
                ToastUtil.show("内容包含敏感词，请重新编辑")
                return
            }
            // The id and bean are read now so that a later change to editingMsg cannot alter what
            // the coroutine sends.
            val oldId = editingMsg!!.id
            val currentMsgBean = editingMsg!!
            lifecycleScope.launchIOCatch {
                sendEditedMsg(oldId, msg, currentMsgBean, this)
            }
            return
        }

        // 互斥检查
        if (isWaitingForAIResponse) {
            ToastUtil.show("AI正在思考中，请稍后...")
            return
        }

        // In video chat with no remaining time, the purchase dialog replaces the send.
        if (chatType == "2" && !canVideoChat) {
            showBuyDurationDialog()
            return
        }

        // Speech recognition is stopped before a video-chat message goes out.
        if (chatType == "2") AsrManager.stopEngine()

        if (SensitiveWordUtil.check(msg)) {
            ToastUtil.show("消息包含敏感内容，请重新输入")
            lifecycleScope.launchMainCatch {
            }
            return
        }

        // 夜间任务
        val taskStatus = DataStoreManager.taskMap["11"] as Int?
        if (taskStatus == 0 && isNowInNightPeriod() && msg.contains("晚安")) {
            Request.completeTasks("11").request {
            }
        }

        binding.tvUserMsg.setTextColor(ColorUtil.parseColor("#FFFFFF"))
        binding.tvUserMsg.text = msg
        binding.clReply.visibility = View.GONE

        // For an image-only send, the bean's text is blank, but the preview label and
        // requestAiChat still receive the raw input.
        val isOnlyImg = pending != null && msg.trim().isEmpty()
        binding.etInput.setText("")

        val userMsg = ChatMsgBean(if (isOnlyImg) "" else msg).apply {
            robotId = this@ChatActivity.id
            self = true
            showType = if (chatType == "1") "1" else "0"
        }

        // Video chat keeps no message list, so only soft chat adds the item and scrolls.
        if (chatType != "2") {
            val listItem = if (pending != null) {
                ChatImgMsgBean(userMsg, ChatImageMsgBean(id ?: "", 0, pending.url, pending.description))
            } else userMsg
            addChatData(listItem)
            scrollBottom()
        }

        lifecycleScope.launchIOCatch {
            sendMsgToServer(userMsg, pending, this@ChatActivity)
        }
        // The coroutine and requestAiChat already hold the image through `pending`, so the field
        // can be cleared now.
        pendingImage = null
        binding.clImgLoading.visibility = View.GONE

        // The lock is set before the request, so any second send is refused until the reply clears
        // it.
        isWaitingForAIResponse = true
        requestAiChat(msg, count = 1, pending)
    }

    private fun setUI() {
        robotBean?.apply {
            binding.tvRobotName.text = name
            binding.tvRobotNameTop.text = name
            // A null id becomes the key "null". A saved avatar takes priority over the robot's own
            // avatar.
            val savedAvatar = DataStoreManager.robotAvatarMap[this@ChatActivity.id.toString()]
            val finalAvatar = if (savedAvatar.isNullOrEmpty()) avatar else savedAvatar
            binding.ivImage.loadImage(finalAvatar)
            when(sex){
                1 ->{ binding.ivSex.setImageResource(R.drawable.ic_sex_tag1)}
                2 ->{ binding.ivSex.setImageResource(R.drawable.ic_sex_tag2)}
                3 ->{ binding.ivSex.setImageResource(R.drawable.ic_sex_tag3)}
            }
            voiceBean = digital_voice_templates
            if (voiceBean != null) {
                binding.llMenuVoice.visibility = View.VISIBLE
                binding.llMenuVoice.setSingleClick {
                    if (voiceBean?.isPlay == true) {
                        voiceBean?.isPlay = false
                        SoundUtil.stopMedia()
                    } else {
                        // 优先播放开场白语音，没有时播放音色模板
                        SoundUtil.playMedia(if (robotBean?.prologue_voice_url.isNull) voiceBean?.voice_file_url else robotBean?.prologue_voice_url){
                            // The play flag is true only while the callback reports status 1.
                            voiceBean?.isPlay = it == 1
                        }

                    }
                }
            }

            tagAdapter?.setList(tags)

            val score = user_unlock_status?.score ?: 0
            val maxScore = score_prompt_words?.lastOrNull()?.end_score ?: 1000
            // 取最后一个包含当前分数的等级区间
            var currentLv = 1
            // If ranges overlap, the later one wins. With 0–100 as Lv1 and 100–300 as Lv2, a score
            // of 100 shows Lv2. A missing end_score is treated as 0.
            score_prompt_words?.forEach {
                if (score >= (it.start_score ?: 0) && score <= (it.end_score ?: 0)) {
                    currentLv = it.level ?: 1
                }
            }

            // The bar is capped at 1000 whatever maxScore is. A score of 1500 with maxScore 2000
            // shows "1000/2000".
            val progress = score.coerceAtMost(1000)

            binding.tvLevel.text = "Lv.${currentLv} (${progress}/${maxScore})"
            binding.pbLevel.progress = progress

            if (chatType == "1") {
                binding.clInputText.visibility = View.VISIBLE
                binding.rvChat.visibility = View.VISIBLE
                binding.clContent.visibility = View.VISIBLE
                binding.clBottom.visibility = View.VISIBLE
            }
        }
    }

    internal fun showAiEditTag(choice: Boolean = false) {
        val lastAiMsg = totalChatData.mapNotNull {
            when (it) {
                is ChatTextMsgBean -> it.chatMsg
                is ChatImgMsgBean -> it.chatMsg
                else -> null
            }
        }.lastOrNull { !it.self }
        // The edit tag is hidden once the latest AI message id is in chatListMsgIds.
        val isLastAiMsgListed = lastAiMsg != null && chatListMsgIds.contains(lastAiMsg.id)

        // AI 标签只在软聊模式、选中提示类型且无加载中消息时显示
        binding.ivAiTag.visibility = if (chatType == "1" && !isHistoryExpanded && totalChatData.isNotEmpty()
            && currentLoadingMsg == null && (selectedPromptType == 1 || selectedPromptType == 2)
            && !choice && totalChatData.lastOrNull() !is InspirationBean
        ) View.VISIBLE else View.GONE

        // The edit tag needs prompt type 1, while the AI tag accepts types 1 or 2.
        binding.ivAiEditTag.visibility = if (chatType == "1" && !isHistoryExpanded && totalChatData.isNotEmpty()
            && currentLoadingMsg == null && selectedPromptType == 1
            && totalChatData.lastOrNull() !is InspirationBean && !isLastAiMsgListed
        ) View.VISIBLE else View.GONE
    }

    private fun showBuyDurationDialog() {
        // This flag stops repeated send attempts from stacking several dialogs.
        if (isDurationDialogShowing) return
        isDurationDialogShowing = true
        val durationDialog = DurationDialog.newInstance(
            false,
            iconRes = R.drawable.diamond,
            colorRes = R.color.color_2294FF,
            type = 1
        )
        durationDialog.setBlock {
            isDurationDialogShowing = false
            if (it) {
                checkVideoChat()
            } else {
                // If time is not bought, the activity closes, because video chat cannot go on.
                finish()
            }
        }
        durationDialog.show()
    }

    private fun showGestureHand(isVisible: Boolean) {
        // Any earlier gesture drawing is cleared before the view is shown or hidden.
        binding.vGestureHand.clear()
        binding.vGestureHand.visibility = if (isVisible) View.VISIBLE else View.GONE
    }

    private fun showUnlockDialog() {
        val selectDialog = RobotSelectDialog.newInstance()
        selectDialog.setOnUploadClick {
            CommonDialog.newInstance(
                "选择用于生成视频的图片",
                "请选择嘴部清晰、正面无遮挡的人像照片。否则可能导致视频生成失败或效果不佳。",
                "相册图片", "当前图片"
            ).setBtnBlock {
                onUnlockBtnClick(it)
            }.show(supportFragmentManager, "CommonDialog")
        }
        selectDialog.show(this)
    }
}
