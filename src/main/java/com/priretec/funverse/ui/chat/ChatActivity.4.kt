package com.priretec.funverse.ui.chat

import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.annotation.RequiresApi
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.xmxyxl.funverse.R
import com.xy.common.utils.KeyboardUtils
import com.priretec.funverse.base.MBBaseActivity
import com.priretec.funverse.bean.AiRobotBean
import com.priretec.funverse.bean.ChatImgMsgBean
import com.priretec.funverse.bean.ChatTextMsgBean
import com.priretec.funverse.databinding.ActivityChatBinding
import com.priretec.funverse.ext.launchIOCatch
import com.priretec.funverse.ext.launchMainCatch
import com.priretec.funverse.ext.navigation
import com.priretec.funverse.ext.request
import com.priretec.funverse.ext.withParams
import com.priretec.funverse.manager.AiChatManager
import com.priretec.funverse.manager.BLEManager
import com.priretec.funverse.manager.DataStoreManager
import com.priretec.funverse.manager.PendingImage
import com.priretec.funverse.manager.PictureManager
import com.priretec.funverse.network.Request
import com.priretec.funverse.network.ResponseThrowable
import com.priretec.funverse.ui.airobot.dialog.SelectModeDialog
import com.priretec.funverse.ui.chat.dialog.PlaySelectDialog
import com.priretec.funverse.ui.chat.dialog.SelectModelDialog
import com.priretec.funverse.ui.chat.dialog.SelectSecondActionDialog
import com.priretec.funverse.ui.device.dialog.ConnectDeviceDialog
import com.priretec.funverse.ui.dialog.CommonDialog
import com.priretec.funverse.ui.wallet.dialog.DurationDialog
import toast.ToastUtil
import kotlinx.coroutines.launch

@Route(path = "/app/ChatActivity")
@RequiresApi(Build.VERSION_CODES.O)
class ChatActivity : MBBaseActivity<ActivityChatBinding, ChatViewModel>() {
    @Autowired
    @JvmField
    var id: String? = null

    @Autowired
    @JvmField
    var type: String? = null

    private var robotBean: AiRobotBean? = null

    private var isAiEditing = false

    private var isHistoryExpanded = false

    private var isInspirationLoading = false

    private var pendingImage: PendingImage? = null

    private var selectedPromptId: Int? = null

    private var videoSessionId: Int? = null

    private var modeType: Int? = null

    private val totalChatData: MutableList<MultiItemEntity> = mutableListOf()

    private var currentTurnStartIndex = -1

    companion object

    private fun onInspirationFailed(msg: ResponseThrowable) {
        isInspirationLoading = false
    }

    /**
     *清空聊天记录
     */
    private fun deleteChat() {
        // AiChatManager's shared chat state is reset on an IO coroutine. The local list and the UI
        // below are cleared right away without waiting for it.
        lifecycleScope.launchIOCatch {
            AiChatManager.totalChatData.clear()
            AiChatManager.conversationId = ""
            AiChatManager.setTotalChatData(totalChatData)
            AiChatManager.clearUserHasSent()
            AiChatManager.clearAllDigitalMemoryIslands()
        }
        binding.j.visibility = View.GONE
        totalChatData.clear()
        // Back to the initial -1, so no turn start index points into the emptied list.
        currentTurnStartIndex = -1
        refreshChatUI()
        lifecycleScope.launchMainCatch {
            // This runs on the main thread, after the local list has been cleared and the UI
            // refreshed.
            api?.setCurrentEmotion(null, id)
        }
    }

    /**
     * 清空聊天记录
     */
    private fun deleteChatHistory() {
        deleteChat()
    }

    private fun onStoreClick() {
        if (!DataStoreManager.chatStoreChanged) {
            DataStoreManager.chatStoreChanged = true
            binding.F.setCompoundDrawablesWithIntrinsicBounds(
                0,
                R.drawable.ic_chat_store,
                0,
                0
            )
        }
        "/app/ChatStoreActivity".withParams("robotId", id).withParams("avatar", robotBean?.avatar).navigation()
        // The more panel is closed 200 ms after the navigation call instead of at once. The other
        // menu actions use the same delay.
        Handler(Looper.getMainLooper()).postDelayed({ toggleMore(false) }, 200L)
    }

    private fun onCardClick() {
        "/app/ChatCardActivity".withParams("title", robotBean?.name)
            .withParams("id", id).withParams("type",type).withParams("multi",true).navigation()
        Handler(Looper.getMainLooper()).postDelayed({
            toggleMore(false)
        }, 200L)
    }

    private fun onAlbumPickClick() {
        PictureManager.openAlbum(this) { data ->
            if (data.isNotEmpty()) {
                // From Android 10 (Q) the picked item's realPath is used, and below that its path.
                // Only the first selected item is sent, and a null path sends nothing.
                val path = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    data[0].realPath
                } else {
                    data[0].path
                }
                path?.let { processImageMessage(it) }
            }
        }
        Handler(Looper.getMainLooper()).postDelayed({
            toggleMore(false)
        }, 200L)
    }

    private fun onAlbumClick() {
        "/app/AlbumActivity".withParams("robotId", id).navigation()
        Handler(Looper.getMainLooper()).postDelayed({
            toggleMore(false)
        }, 200L)
    }

    private fun onBgClick() {
        "/app/ChatBgActivity".withParams("robotId", id).withParams("robotAvatar",robotBean?.avatar).navigation()
        Handler(Looper.getMainLooper()).postDelayed({
            toggleMore(false)
        }, 200L)
    }

    private fun onCloseImageClick() {
        // Hiding the preview and dropping pendingImage go together, so a closed preview never
        // leaves an image waiting to be sent.
        binding.f.visibility = View.GONE
        pendingImage = null // 清理待发送的图片数据
    }

    private fun onModelClick() {
        val dialog = SelectModelDialog.newInstance(robotBean, selectedPromptId).apply {
            this.setBlock {
                // A null selection comes from the dialog's description entry. It only opens the
                // model description page and leaves the current model unchanged.
                if (it != null) {
                    this.lifecycleScope.launchMainCatch {
                    }
                    this@ChatActivity.selectedPromptId = it.id
                    AiChatManager.selectedPrompt = it.prompt
                    AiChatManager.devicePrompt = it.device_prompt
                    // The device format is chosen only if a device is connected at the moment of
                    // selection. A later connect or disconnect does not switch it.
                    AiChatManager.currentFormat = if (BLEManager.isConnected()) it.device_format else it.format
                    AiChatManager.currentUseChatNum = it.use_chat_num
                } else {
                    "/app/WebNativeActivity".withParams("title", "模型说明")
                        .withParams("url", DataStoreManager.globalConfig.model_description)
                        .navigation()
                }
            }
        }
        dialog.show(supportFragmentManager, "SelectModelDialog")
        Handler(Looper.getMainLooper()).postDelayed({
            toggleMore(false)
        }, 200L)
    }

    private fun onNoopClick() {}

    private fun onDiamondClick() {
        DurationDialog.newInstance(false, null, R.drawable.diamond, R.color.color_2294FF, 1).apply {
            setBlock {
                if (it) {
                    // The charge request is sent only when the dialog reports true.
                    Request.chargeChatVideo(videoSessionId.toString()).request(viewModel) {
                        api?.chargeChatVideoCallback()
                    }
                }
            }
        }.show()
    }

    private fun onSideButtonsToggle() {
        val isVisible = binding.g0.isVisible
        // The arrow shows down when the panel is now hidden and up when it is shown.
        binding.g0.visibility = if (isVisible) View.GONE else View.VISIBLE
        binding.V.setImageResource(
            if (isVisible) R.drawable.ic_down else R.drawable.ic_up
        )
    }

    private fun onConnectDeviceClick() {
        val dialog = ConnectDeviceDialog.newInstance()
        dialog.show()
    }

    private fun onModeClick() {
        KeyboardUtils.hideKeyboard(this)
        val dialog = SelectModeDialog.newInstance(modeType)
        dialog.appUpdateStatus = DataStoreManager.appUpdateStatus
        dialog.setBlock { businessType, item ->
            if (null != businessType && 2 == businessType) {
                "/app/WebNativeActivity".withParams(
                    "title",
                    "波纹玩法说明"
                )
                    .withParams("url", DataStoreManager.globalConfig.pattern_description).navigation()
            }else{
                // Any other choice is stored even without a device. selectModeType only runs when
                // BLE is connected, otherwise the user is asked to connect first.
                modeType = businessType
                if (!BLEManager.isConnected()) {
                    ToastUtil.i("请先连接设备!")
                } else {
                    selectModeType()
                }
            }
        }
        dialog.show()
    }

    private fun onPlayClick() {
        KeyboardUtils.hideKeyboard(this)
        val dialog = PlaySelectDialog.newInstance(robotBean)
        dialog.setBlock { cmd ->
            playVideo(cmd.video_url ?: "")
        }
        dialog.show()
    }

    private fun onParenthesesClick() {
        binding.s.insertParentheses()
    }

    private fun onVideoClick() {
        startVideo()
    }

    private fun onMoreToggleClick() {
        toggleMore()
    }

    private fun onMenuInfoHideClick() {
        binding.j.visibility = View.GONE
    }

    private fun onSummaryNewClick() {
        binding.T.visibility = View.GONE
        "/app/ChatStoreActivity".withParams("robotId", id).withParams("avatar", robotBean?.avatar).navigation()
    }

    private fun onResetMenuClick() {
        val dialog = SelectSecondActionDialog.newInstance(listOf(
                resources.getString(R.string.select_chat_reset_type),
                resources.getString(R.string.select_chat_index_type))).apply {
            setBlock { data ->
                if (data == 0) {
                    CommonDialog.newInstance(
                        "确定从头开始?",
                        "已有对话内容、图片及角色记忆将被清空"
                    ).apply {
                        setBtnBlock {
                            // Only button 1, the confirm button, clears the chat.
                            if (it == 1) {
                                deleteChatHistory()
                            }
                        }
                    }.show()
                } else {
                    showLoading()
                    this@ChatActivity.lifecycleScope.launch {
                        hideLoading()
                    }
                }
            }
        }
        dialog.show()
        Handler(Looper.getMainLooper()).postDelayed({
            toggleMore(false)
        }, 200L)
    }


    private fun onAiEditClick() {
        if (isAiEditing) {
            exitAiEditingMode()
        } else {
            // 进入编辑模式
            if (isHistoryExpanded) {
                ToastUtil.i("查看历史记录模式下请点击消息直接编辑")
            } else {
                // 取最近一条 AI 消息进行编辑
                val latestAiMsg = totalChatData.mapNotNull {
                    if(it is ChatTextMsgBean) it.chatMsg
                    else if(it is ChatImgMsgBean) it.chatMsg
                    else null
                }.findLast { !it.self }
                if (latestAiMsg != null) {
                    enterAiEditingMode(latestAiMsg)
                } else {
                    ToastUtil.i("未找到可编辑的AI消息")
                }
            }
        }
    }
}
