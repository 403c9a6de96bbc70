package com.priretec.funverse.ui.chat

import android.view.View
import androidx.annotation.RequiresApi
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.google.android.exoplayer2.r3_2
import com.xmxyxl.funverse.R
import com.xy.common.utils.KeyboardUtils
import com.xy.xframework.extensions.format2
import com.priretec.funverse.base.MBBaseActivity
import com.priretec.funverse.bean.AiRobotBean
import com.priretec.funverse.bean.ChatMsgBean
import com.priretec.funverse.bean.InspirationBean
import com.priretec.funverse.databinding.ActivityChatBinding
import com.priretec.funverse.ext.request
import com.priretec.funverse.manager.AiChatManager
import com.priretec.funverse.manager.AsrManager
import com.priretec.funverse.manager.BLEManager
import com.priretec.funverse.network.Request
import com.priretec.funverse.ui.dialog.ConfirmRobotDialog
import com.priretec.funverse.util.ColorUtil
import toast.ToastUtil
import kotlin.jvm.JvmField

/**
 * 聊天界面
 */
@RequiresApi(26)
@Route(path = "/app/ChatActivity")
class ChatActivity : MBBaseActivity<ActivityChatBinding, ChatViewModel>() {

    private var savedInspiration: InspirationBean? = null
    private var editingMsg: ChatMsgBean? = null //当前被编辑的消息
    private var isAiEditing = false //是否处于"AI编辑模式"
    var isHistoryExpanded = false
    var chatAdapter: BaseMultiItemQuickAdapter<MultiItemEntity, BaseDataBindingHolder<*>>? = null
    val totalChatData: MutableList<MultiItemEntity> = mutableListOf()

    @Autowired
    @JvmField
    var id: String?=null //机器人Id

    @Autowired
    @JvmField
    var type: String?=null //1 数字人

    var timeCount = 0
    var canVideoChat = false
    var videoSessionId: Int? = null //会话Id
    var remainingTime: Int? = null //剩余有效分钟

    var robotBean: AiRobotBean? = null
    private var player1: r3_2? = null
    private var player2: r3_2? = null
    private var selectedModelId: Int? = null
    private var selectedPromptId: Int? = null
    private var selectedPromptType: Int? = null
    @Volatile
    private var sendMsgTime = 0L

    private fun createChatSession(callback: () -> Unit) {
        Request.chatSession("",id).request(successBlock = {
            selectedPromptType = it?.ai_prompt_type
            selectedPromptId = it?.digital_prompt_id
            selectedModelId=it?.digital_prompt?.id
            AiChatManager.setSelectedPrompt(it?.digital_prompt?.prompt)
            AiChatManager.setDevicePrompt(it?.digital_prompt?.device_prompt)
            AiChatManager.setCurrentFormat(if (!BLEManager.isConnected()){
                it?.digital_prompt?.format
            }else{
                it?.digital_prompt?.device_format
            })
            AiChatManager.undateSummaryPrompt(it?.summary_value)
            callback()
        })
    }
    private fun checkVideo() {
        // Video needs both move_avatar and speak_video_url. If either is missing, the type "1"
        // statuses decide the message: 4 means failed, 1 or 2 means still training, and 0 opens
        // the unlock dialog. Any other status, or any other type, falls through to the "feature
        // not enabled" dialog.
        if (robotBean?.move_avatar.isNullOrEmpty() || robotBean?.speak_video_url.isNullOrEmpty()){
            if (type == "1") {
                if (robotBean?.video_create_status == 4){
                    ToastUtil.show("数字人生成失败~")
                    return
                }
            }
            if (type == "1") {
                if (robotBean?.video_create_status == 1) {
                    ToastUtil.show("数字人生成训练中  预计24小时内生成成功，请耐心等候~")
                    return
                }
                if(robotBean?.video_create_status == 2){
                    ToastUtil.show("数字人生成训练中  预计24小时内生成成功，请耐心等候~")
                    return
                }
            }

            if (type == "1"){
                if (robotBean?.video_create_status == 0){
                    showUnlockDialog()
                    return
                }
            }
            ConfirmRobotDialog.newInstance("作者未开启视频通话功能!","作者未开启该功能,可在评论区给作者评论留言~",R.drawable.ic_fail_avatar,btnContent = "好的").setBtnBlock{
            }.show()
            return
        }
        videoAction()
    }

    fun checkVideoChat() {
        Request.chargeChatVideo(videoSessionId.toString()).request(viewModel = viewModel,
            failBlock = {
                canVideoChat = false
                dismissLoading()
            },
            successBlock = {
                remainingTime = it?.remainingTime
                binding.tvCountdown.text = (if (remainingTime != 0) remainingTime.format2() + ":59" else "0:59")
                canVideoChat = true
                timeCount = 60
                startCostMinute()
                initVideoPlayer() { result ->
                    dismissLoading()
                    // Text chat, input and menus are hidden only after the players are
                    // initialised, so the video menu replaces them in one pass.
                    binding.clInputText.visibility = View.GONE
                    binding.rvChat.visibility = View.GONE
                    binding.clContent.visibility = View.GONE
                    binding.clBottom.visibility = View.GONE
                    binding.infoBottom.visibility = View.GONE
                    binding.ivVideo.visibility = View.GONE
                    binding.ivCommand.visibility = View.GONE
                    binding.ivMore.visibility = View.GONE
                    binding.clVideoMenu.visibility = View.VISIBLE
                    binding.clPlaySelect.visibility = if (robotBean?.play_commands?.isNotEmpty() == true) View.VISIBLE else View.GONE
                    binding.tvPlay.visibility = if (robotBean?.play_commands?.isNotEmpty() == true) View.VISIBLE else View.GONE
                    // An empty adapter means no prior messages. The opening message is requested,
                    // and the ASR engine is initialised with false.
                    val isFirstChat = chatAdapter?.data.isNullOrEmpty()
                    if (isFirstChat){
                        requestAiChat(AiChatManager.firstChatMsg)
                    }
                    AsrManager.initEngine(!isFirstChat) { result, isEnd, _ ->
                        runOnUiThread {
                            if (!result.isNullOrEmpty()) {
                                binding.tvVoiceText.text = result
                                startWaveAnim()
                            }

                            // The final ASR result bypasses the 800 ms window, and sendMsg runs
                            // only for that final result. Partial results just update the text and
                            // the wave animation above.
                            if (System.currentTimeMillis() - sendMsgTime > 800 || isEnd) {
                                sendMsgTime = System.currentTimeMillis()
                                if (isEnd) {
                                    stopWaveAnim()
                                    sendMsg(result)
                                }
                            }
                        }
                    }
                    showVideoUI()
                    binding.tvVoiceText.setTextColor(ColorUtil.parseColor("#80FFFFFF"))
                    binding.tvVoiceText.text = "聆听中..."
                    // Players are started only when both video sources exist, matching the gate in
                    // checkVideo.
                    if (!robotBean?.move_avatar.isNullOrEmpty() && !robotBean?.speak_video_url.isNullOrEmpty()) {
                        player1?.play()
                        player2?.play()
                    }
                }
            }
        )
    }

    private fun closeInspirationMode() {
        // Only a trailing InspirationBean is removed. It is kept in savedInspiration, so the card
        // is held rather than discarded.
        val lastItem = totalChatData.lastOrNull()
        if (lastItem is InspirationBean) {
            savedInspiration = lastItem  // 临时保存
            totalChatData.removeAt(totalChatData.size - 1)
            refreshChatUI()
        }
    }

    /**
     * 设置为被编辑消息模式
     */
    private fun enterAiEditingMode(item: ChatMsgBean) {
        // 再次点击同一条消息时退出编辑模式
        if (isAiEditing && editingMsg?.id == item.id) {
            // Tapping the message already being edited toggles editing off instead of reloading
            // it.
            exitAiEditingMode()
            return
        }

        isAiEditing = true
        editingMsg = item

        // Send stays enabled while editing, but video and more are disabled until
        // exitAiEditingMode restores them.
        binding.ivSend.isEnabled = true
        binding.ivVideo.isEnabled = false
        binding.ivMore.isEnabled = false

        binding.etContent.apply {
            isFocusable = true
            isFocusableInTouchMode = true
            hint = "编辑聊天中..."
        }

        binding.etContent.setText(item.content)
        binding.etContent.requestFocus()
        KeyboardUtils.showKeyboard(binding.etContent)
    }
    // 退出 AI 编辑模式（恢复所有按钮）
    fun exitAiEditingMode() {
        isAiEditing = false
        editingMsg = null
        binding.ivSend.isEnabled = true
        binding.ivVideo.isEnabled = true
        binding.ivMore.isEnabled = true
        // The hint depends on isHistoryExpanded, so it matches the current view after editing
        // ends.
        binding.etContent.hint = if (isHistoryExpanded) "查看聊天记录中..." else "自由聊天中..."
    }

    /**
     * robotBean is overwritten even with a null result, but the callback runs only for a non-null
     * bean.
     */
    private fun getRobot(callback: ((it: AiRobotBean) -> Unit)? = null){
        Request.getRobotDetail(id).request(
            viewModel,
            successBlock = {
                robotBean = it
                it?.let { bean -> callback?.invoke(bean) }
            }
        )
    }
}
