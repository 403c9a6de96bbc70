package com.priretec.funverse.ui.chat

import android.Manifest
import android.os.Build
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.annotation.RequiresApi
import androidx.lifecycle.lifecycleScope
import com.alibaba.android.arouter.facade.annotation.Route
import com.google.android.flexbox.AlignItems
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent
import com.xmxyxl.funverse.R
import com.xy.common.utils.KeyboardUtils
import com.xy.xframework.extensions.setSingleClick
import com.priretec.funverse.base.MBBaseActivity
import com.priretec.funverse.bean.AiRobotBean
import com.priretec.funverse.bean.processed
import com.priretec.funverse.databinding.ActivityChatBinding
import com.priretec.funverse.db.AppDatabase
import com.priretec.funverse.ext.launchIOCatch
import com.priretec.funverse.ext.request
import com.priretec.funverse.manager.BLEManager
import com.priretec.funverse.manager.DataStoreManager
import com.priretec.funverse.manager.UserManager
import com.priretec.funverse.network.Request
import com.priretec.funverse.ui.airobot.adapter.AiRobotTagAdapter
import com.priretec.funverse.util.ColorUtil
import com.priretec.funverse.util.DeviceUtil
import com.priretec.funverse.view.GestureHandListener
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import permission.PermissionChecker

/**
 * This screen requires API 26 or higher.
 */
@RequiresApi(Build.VERSION_CODES.O)
@Route(path = "/app/ChatActivity")
class ChatActivity : MBBaseActivity<ActivityChatBinding, ChatViewModel>() {

    private var lastResponseTime = 0L

    private var robotBean: AiRobotBean? = null

    private var tagAdapter: AiRobotTagAdapter? = null

    private var zeroCount = 0

    private var zeroJob: Job? = null

    private var lastProgress = -1

    private var keepScreenOn = false

    private var canScreenshots = false

    companion object

    override fun getLayoutId(): Int = R.layout.activity_chat

    override fun getPageName(): String = "聊天"

    override fun fitsSystemWindows(): Boolean = false

    override fun getKeepScreenOn(): Boolean = keepScreenOn

    override fun getCanScreenshots(): Boolean = canScreenshots

    override fun initListener() {
        super.initListener()
        binding.ivBack.setSingleClick { onBackClick(it) }
        binding.ivMore.setSingleClick { onMoreClick(it) }
        binding.ivRobotAvatar.setSingleClick { onRobotAvatarClick(it) }
        binding.tvRobotName.setSingleClick { onRobotNameClick(it) }
        binding.ivVoice.setSingleClick { onVoiceClick(it) }
        binding.ivKeyboard.setSingleClick { onKeyboardClick(it) }
        binding.ivSend.setSingleClick { onSendClick(it) }
        binding.ivVideoCall.setSingleClick { onVideoCallClick(it) }
        binding.ivDevice.setSingleClick { onDeviceClick(it) }
        binding.ivMenu.setSingleClick { onMenuClick(it) }
        binding.tvGesture.setSingleClick { onGestureClick(it) }
        binding.tvStore.setSingleClick { onStoreClick(it) }
        binding.tvShake.setSingleClick { onShakeClick(it) }
        binding.tvMusic.setSingleClick { onMusicClick(it) }
        binding.tvClearChat.setSingleClick { onClearChatClick(it) }
        binding.tvHistory.setSingleClick { onHistoryClick(it) }
        binding.tvSetting.setSingleClick { onSettingClick(it) }
        binding.tvReport.setSingleClick { onReportClick(it) }
        binding.clMenuPanel.setSingleClick { onMenuPanelClick(it) }
        binding.llDeviceStatus.setSingleClick { onDeviceStatusClick(it) }
        binding.llControlMode.setSingleClick { onControlModeClick(it) }
        binding.clControlPanel.setSingleClick { onControlPanelClick(it) }
        binding.ivModePrevious.setSingleClick { onModePreviousClick(it) }
        binding.ivModeNext.setSingleClick { onModeNextClick(it) }
        binding.tvSwitchRobot.setSingleClick { onSwitchRobotClick(it) }
        binding.llTags.setSingleClick { onTagsClick(it) }
        binding.ivHangUp.setSingleClick { onHangUpClick(it) }
        binding.ivPlay.setSingleClick { onPlayClick(it) }
        binding.ivStop.setSingleClick { onStopClick(it) }
        binding.clControlMask.setSingleClick { onControlMaskClick(it) }
        BLEManager.connectStatus.observe(this) { onConnectStatusChanged(it) }
        binding.ivConnect.setSingleClick { onConnectClick(it) }
        binding.ivDisconnect.setSingleClick { onDisconnectClick(it) }
        // The input wraps and grows to at most 4 lines instead of scrolling sideways.
        binding.etInput.setHorizontallyScrolling(false)
        binding.etInput.maxLines = 4
        binding.etInput.setOnEditorActionListener(object : TextView.OnEditorActionListener {
            override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
                // The keyboard's send action sends the message and consumes the event. Other
                // actions are left to the default handling.
                if (actionId == EditorInfo.IME_ACTION_SEND) {
                    sendMsg()
                    return true
                }
                return false
            }
        })
        // The hand view starts at zero progress.
        binding.vGestureHand.setProgress(0)
        BLEManager.shakeValue.observe(this) { onShakeValueChanged(it) }
        binding.etInput.setOnClickListener { onInputClick(it) }
        KeyboardUtils.setupKeyboardListener(this) { onKeyboardVisibilityChanged(it) }
    }

    /**
     * Initializing interfaces&layout
     */
    override fun initView() {
        super.initView()

        if (DataStoreManager.chatStoreChanged) {
            binding.tvStore.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_chat_store, 0, 0)
        }

        binding.rvTag.apply {
            val layoutManager = FlexboxLayoutManager(this@ChatActivity)
            layoutManager.flexDirection = FlexDirection.ROW
            layoutManager.flexWrap = FlexWrap.WRAP
            layoutManager.justifyContent = JustifyContent.CENTER
            layoutManager.alignItems = AlignItems.CENTER
            setLayoutManager(layoutManager)
        }
        tagAdapter = AiRobotTagAdapter()
        binding.rvTag.adapter = tagAdapter

        // The AI chat check and word entries are shown only when is_admin is 1.
        if (UserManager.userInfo.is_admin == 1) {
            binding.llAiChatCheck.visibility = View.VISIBLE
            binding.llAiChatWord.visibility = View.VISIBLE
        }

        binding.vGestureHand.setListener(object : GestureHandListener() {
            override fun cancelHand(progress: Int) {
                resetStateAndFinish()
                binding.vGestureHand.clear()
                binding.vGestureHand.visibility = View.GONE
            }

            override fun progressChange(progress: Int) {
                // Three zero reports close together end the gesture. A lone zero only adds to the
                // count.
                if (progress == 0) {
                    zeroCount++
                    if (zeroCount >= 3) {
                        // 连续三次为 0
                        zeroJob?.cancel()
                        zeroJob = null
                        zeroCount = 0
                        // Setting this to 0 means the next non-zero progress never matches it and
                        // always gets through.
                        lastProgress = 0
                        resetStateAndFinish()
                    } else {
                        // The 150 ms reset timer is started only when none is held, so extra zeros
                        // do not push it back.
                        if (zeroJob == null) {
                            zeroJob = lifecycleScope.launch {
                                delay(150)
                                zeroCount = 0
                            }
                        }
                    }
                } else {
                    // Any non-zero progress breaks a run of zeros.
                    zeroJob?.cancel()
                    zeroJob = null
                    zeroCount = 0

                    // Repeats of the last sent progress are dropped. Beyond that, at most one
                    // command goes out per 1000 ms. A value dropped by the throttle does not
                    // update lastProgress, so the next report of it is tried again.
                    if (progress == lastProgress) return
                    val now = System.currentTimeMillis()
                    if (now - lastResponseTime < 1000) return
                    lastProgress = progress
                    lastResponseTime = now

                    var controlProgress = progress
                    // Progress is capped at 60 because the level bands below are laid over 0..60.
                    if (controlProgress > 60) {
                        controlProgress = 60
                    }

                    // Without a device or a "combine" control, the gesture sends nothing.
                    val combineControl = BLEManager.mDevice?.controls?.firstOrNull { it.act_key == "combine" } ?: return
                    val levels = combineControl.levels
                    if (levels.isNullOrEmpty()) return

                    val designatedProportionStr = combineControl.designation_proportion
                    // A missing or unparsable proportion counts as 1.0, so progress maps straight
                    // onto the bands.
                    val designationProportion = designatedProportionStr?.toDoubleOrNull() ?: 1.0
                    val levelSize = levels.size
                    val range = 60.0 / levelSize
                    // The 0..60 range is split into equal bands, one per level, scaled by the
                    // proportion. With 4 levels each band is 15; progress 40 at proportion 1.0
                    // gives index 2, and at proportion 2.0 gives 80 / 15 = 5, which is clamped to
                    // 3.
                    var index = (controlProgress * designationProportion / range).toInt()
                    if (index >= levelSize) index = levelSize - 1
                    // 下标不小于 0
                    if (index < 0) index = 0
                    val levelVal = levels[index].level_val
                    val range_gear_sort_result = linkedMapOf<String, String>()
                    // Each key in range_gear_sort takes the level value at the same position, or
                    // "0" if the level has fewer values. The linked map keeps the key order. This
                    // lambda's index hides the level index above.
                    BLEManager.mDevice?.range_gear_sort?.forEachIndexed { index, key ->
                        val value = levelVal?.getOrNull(index) ?: "0"
                        range_gear_sort_result[key] = value
                    }
                    // While disconnected, the computed gear values are discarded rather than
                    // queued.
                    if (BLEManager.isConnected()) {
                        val command = DeviceUtil.getComparisonValue(range_gear_sort_result)
                        // A null command is sent as an empty string.
                        BLEManager.sendCommand(command.orEmpty())
                    }
                }
            }
        })

        binding.llAiChatCheck.setSingleClick { onAiChatCheckClick(it) }

        binding.llAiChatWord.setSingleClick { onAiChatWordClick(it) }

        createChatSession {
            onChatSessionCreated()
        }

        BLEManager.connectStatus.observe(this) { state ->
            onDeviceConnectStatusChanged(state)
        }
    }


//------data request and process-------------------------------------------------------------------

    /**
     * 更新聊天记录
     */
    private fun updateChatSession() {
        // This runs on GlobalScope, so it is not cancelled when this activity is destroyed.
        GlobalScope.launchIOCatch {
            // The first processed message for the robot is taken. With no messages its content is
            // empty.
            val last = AppDatabase.instance.messageDao().getMsgByRobotId(robotBean?.id.toString())?.processed()?.firstOrNull()
            val joiner = last?.content.orEmpty()
            Request.updateChatSession(joiner, robotBean?.id.toString()).request()
        }
    }

    /**
     * 通话
     */
    private fun videoAction() {
        // The call starts only if all three permissions are granted. Otherwise nothing happens.
        PermissionChecker.init(this).permissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.INTERNET, Manifest.permission.MODIFY_AUDIO_SETTINGS).request { isAllGranted, grantedList, deniedList ->
            if (isAllGranted) {
                showLoading("正在连接...")
                binding.tvCallStatus.setTextColor(ColorUtil.parseColor("#80FFFFFF"))
                binding.tvCallStatus.setText("连接中...")
                //获取通话剩余时长
                Request.durationTime().request(this@ChatActivity.viewModel, onError = {
                    dismissLoading()
                }) {
                    onCallDurationLoaded(it)
                }
            }
        }
    }
}
