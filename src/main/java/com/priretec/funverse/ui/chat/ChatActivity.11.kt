package com.priretec.funverse.ui.chat

import android.animation.Animator
import android.animation.ObjectAnimator
import android.os.Build
import android.os.CountDownTimer
import android.view.View

import androidx.annotation.RequiresApi
import androidx.lifecycle.lifecycleScope

import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.google.android.exoplayer2.r3_2
import com.luck.picture.lib.entity.LocalMedia
import com.xy.common.utils.KeyboardUtils
import com.xy.xframework.extensions.format2
import com.priretec.funverse.base.MBBaseActivity
import com.priretec.funverse.bean.AiRobotBean
import com.priretec.funverse.databinding.ActivityChatBinding
import com.priretec.funverse.ext.launchCatch
import com.priretec.funverse.ext.navigation
import com.priretec.funverse.ext.request
import com.priretec.funverse.manager.AsrManager
import com.priretec.funverse.manager.DataStoreManager
import com.priretec.funverse.manager.PictureManager
import com.priretec.funverse.manager.TTSManager
import com.priretec.funverse.network.Request
import com.priretec.funverse.network.ResponseThrowable
import com.priretec.funverse.ui.airobot.dialog.RobotResultDialog
import com.priretec.funverse.ui.airobot.dialog.UnlockRobotDialog
import com.priretec.funverse.ui.dialog.CommonPermissionDialog
import com.priretec.funverse.ui.dialog.ConfirmRobotDialog

import util.ToastUtil
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay

/**
 * The whole activity requires API level 26 (Android O).
 */
@RequiresApi(Build.VERSION_CODES.O)
@Route(path = "/app/ChatActivity")
class ChatActivity : MBBaseActivity<ActivityChatBinding, ChatViewModel>() {

    /**
     * The value comes from the route extras and defaults to "1", text chat.
     */
    @JvmField @Autowired var chatType: String? = "1"
    var robotBean: AiRobotBean? = null
    var timeCount:          Int  = 0

    /** 视频聊天剩余分钟数 */
    var remainingTime: Int?      = null
    var videoSessionId: Int?     = null

    private var canVideoChat = false

    private var costJob: Job? = null
    private var countDownTimer: CountDownTimer? = null

    /** 任务倒计时剩余毫秒数 */
    private var remainingMs = 0L
    private var modeType: Int? = null
    private var msgChatHeight = 0

    /**
     * Callback of the unlock choice: 1 unlocks the video, any other value picks an image from the album.
     */
    private fun onUnlockChoice(activity: ChatActivity, gender: Int) {
        when (gender) {
            1 -> {
                // A null robotBean also takes this branch, because null != 0 is true.
                if (activity.robotBean?.video_create_status == 0 || activity.robotBean?.video_disable != 0) {
                    val dialog = UnlockRobotDialog.newInstance(activity.robotBean)
                    dialog.setBlock { type -> onUnlockVideoConfirm(activity, type) }
                    dialog.show(activity)
                } else {
                    activity.showLoading("正在解锁视频...")
                    Request.unlockRobotCreate("${activity.robotBean?.id}")
                        .request(
                            activity.viewModel,
                            onError = { onUnlockError(activity, it) },
                            onSuccess = unlockRobotCreateBlock(activity)
                        )
                }
            }
            else -> {
                PictureManager.openAlbum(activity) { data ->
                    onAlbumPicked(activity, data)
                }
            }
        }
    }

    /** 解锁视频创建 API 失败回调 */
    private fun onUnlockError(activity: ChatActivity, it: ResponseThrowable) {
        activity.dismissLoading()
        ToastUtil.i(it.message)
    }

    /** 解锁视频确认弹窗回调：[type] 1 = 确定解锁 */
    private fun onUnlockVideoConfirm(activity: ChatActivity, type: Int) {
        if (type == 1) {
            activity.showLoading("正在解锁视频...")
            Request.unlockRobotVideo("${activity.robotBean?.id}", activity.robotBean?.avatar.orEmpty())
                .request(
                    activity.viewModel,
                    onError = {
                        onUnlockVideoError(activity, it)
                    },
                    onSuccess = unlockRobotVideoBlock(activity)
                )
        }
    }

    /** 实时切换视频聊天 */
    private fun showVideoUI() {
        // chatType "2" is video chat here. switchToTextChat sets it back to "1".
        chatType = "2"
        modeType = 1
        binding.clContent.visibility = View.VISIBLE
        binding.clBottom.visibility = View.VISIBLE
        binding.clVideo.visibility = View.VISIBLE
        refreshChatUI()
    }

    /** Processes the album pick result: open [RobotResultDialog] for result generation. */
    private fun onAlbumPicked(activity: ChatActivity, data: ArrayList<LocalMedia>) {
        // Only the first picked item is used. An empty list or an empty path opens no dialog.
        if (data.isEmpty()) return
        val path = data.firstOrNull()?.realPath.orEmpty()
        if (path.isNotEmpty()) {
            val dialog = RobotResultDialog.newInstance(path)
            dialog.setOnGenerateClick { uri -> onResultGenerate(activity, uri) }
            dialog.show(activity)
        }
    }

    /** Callback when the user starts generation in [RobotResultDialog]. */
    private fun onResultGenerate(activity: ChatActivity, uri: String) {
        activity.performUploadAndUnlock(uri)
    }

    /**
     * Counts the video chat time down every second and charges again when it runs out;
     * stops the voice engines and offers more time once video chat is no longer allowed.
     */
    private fun startCostMinute() {
        // Cancel any earlier loop first so only one countdown decrements timeCount and sends
        // charges.
        costJob?.cancel()
        costJob = lifecycleScope.launchCatch {
            // The loop runs only while a video session exists. switchToTextChat clears
            // videoSessionId and cancels this job, which ends it.
            while (videoSessionId != null) {
                // When the seconds counter reaches zero, the session is charged again for more
                // time.
                if (timeCount <= 0) {
                    Request.chargeChatVideo("$videoSessionId")
                        .request(
                            viewModel,
                            onError = { chargeChatVideoError(this@ChatActivity, it) },
                            onSuccess = chargeChatVideoBlock(this@ChatActivity)
                        )
                }
                // A failed charge clears canVideoChat, so the voice engines stop and the loop ends
                // at this check.
                if (!canVideoChat) {
                    AsrManager.stopEngine()
                    TTSManager.stopEngine()
                    showBuyDurationDialog()
                    break
                }
                delay(1000L)
                // Decrement only while positive so timeCount never goes below zero. The label
                // shows remainingTime and timeCount as minutes:seconds.
                if (timeCount > 0) {
                    timeCount--
                    binding.tvCountDown.text = "${remainingTime.format2()}:${timeCount.format2()}"
                }
            }
        }
    }
    /** 聊天中消费的调用失败回调 */
    private fun chargeChatVideoError(activity: ChatActivity, it: ResponseThrowable) {
        // This makes startCostMinute stop the voice engines, offer more time and leave its loop.
        activity.canVideoChat = false
    }

    // ── 完成任务计时 ─────────────────────────────────────────────────────────────────────

    /**
     * 启动（或继续）任务倒计时，remainingMs 为剩余毫秒数。
     */
    private fun startTimer() {
        // Cancel any running timer first so two timers never both report the task as complete.
        cancelTimer()
        countDownTimer = object : CountDownTimer(remainingMs, 1000L) {
            override fun onFinish() {
                remainingMs = 0L
                Request.completeTasks("9").request { }
            }

            override fun onTick(millisUntilFinished: Long) {
                // The remaining time is saved so startTimer can resume from it. For example, a
                // 60000 ms timer stopped after 20 ticks restarts with about 40000 ms.
                remainingMs = millisUntilFinished
            }
        }.start()
    }

    private fun startVideo() {
        KeyboardUtils.hideKeyboard(this)
        // The permission notice is shown only while permissionRecord is 0. Only choice 1 saves 1,
        // so any other choice asks again next time.
        if (DataStoreManager.permissionRecord == 0) {
            CommonPermissionDialog.newInstance(
                getString(com.xmxyxl.funverse.R.string.go_next_record_title),
                getString(com.xmxyxl.funverse.R.string.go_next_record_content)
            ).setBtnBlock {
                if (it == 1) {
                    DataStoreManager.permissionRecord = 1
                    checkVideo()
                }
            }.show(supportFragmentManager, "CommonPermissionDialog")
            // Return here so checkVideo runs only after the user confirms in the dialog.
            return
        }
        checkVideo()
    }

    /** Voice wave dot animations */
    private val dotAnims :MutableList<Animator> =mutableListOf()

    private var player1: r3_2? = null
    private var player2: r3_2? = null


    private var isHistoryExpanded = false


    /**语音聊天 波浪动画*/
    private fun startWaveAnim() {
        // This guard stops repeated calls from stacking animators. stopWaveAnim clears the list so
        // the animation can start again.
        if (dotAnims.isNotEmpty()) return
        val dots = listOf(
            binding.VoiceChatView1, binding.VoiceChatView12,
            binding.VoiceChatView13, binding.VoiceChatView14,
            binding.VoiceChatView15, binding.VoiceChatView16
        )
        // 3个波形，每个用2个反方向运动的view
        for (i in 0 until 3) {
            // The views are used in pairs: (0,1), (2,3) and (4,5) form the three waves.
            val top    = dots[i * 2]
            val bottom = dots[i * 2 + 1]
            // Mirrored values move each pair apart and back together, ending at 0 offset.
            val animators = listOf(
                ObjectAnimator.ofFloat(top,    "translationY", 0f, -30f,  30f,  0f),
                ObjectAnimator.ofFloat(bottom, "translationY", 0f,  30f, -30f,  0f)
            )
            // Each animator is kept in dotAnims so stopWaveAnim can cancel it.
            animators.forEach { it.duration = 600; it.repeatCount =  ObjectAnimator.INFINITE; it.start(); dotAnims.add(it) }
        }
    }

    private fun stopWaveAnim() {
        dotAnims.forEach { it.cancel() }
        dotAnims.clear()
        // Cancelling leaves views at their current offset, so every offset is reset to 0.
        listOf(binding.VoiceChatView1, binding.VoiceChatView12, binding.VoiceChatView13,
            binding.VoiceChatView14, binding.VoiceChatView15, binding.VoiceChatView16)
            .forEach { it.translationY = 0f }
    }

    /** 切换到文字聊天模式，释放视频 session 及播放器资源 */
    private fun switchToTextChat() {
        chatType = "1"
        AsrManager.unInitEngine()
        TTSManager.stopEngine()
        stopWaveAnim()
        // Stop the countdown before closing the session so no further charge is sent.
        costJob?.cancel()
        videoSessionId?.let {
            Request.closeChatVideo(it.toString()).request()
            // Clearing the id also makes any running countdown loop end.
            videoSessionId = null
        }
        player1?.k0()
        player1 = null
        player2?.k0()
        player2 = null
        binding.videoCover.alpha = 0f
        binding.clVideo.visibility = View.GONE
        binding.clVideoMenu.visibility = View.GONE
        binding.clInputText.visibility = View.VISIBLE
        binding.rvChat.visibility = View.VISIBLE
        binding.infoBottom.visibility = View.VISIBLE
        binding.ivVideo.visibility = View.VISIBLE
        binding.ivCommand.visibility = View.VISIBLE
        binding.ivMore.visibility = View.VISIBLE
        binding.clContent.visibility = View.VISIBLE
        binding.clBottom.visibility = View.VISIBLE
        binding.clPlaySelect.visibility = View.GONE
        binding.tvPlay.visibility = View.GONE
        binding.ivImage.visibility = View.VISIBLE
        refreshChatUI()
    }
    // -------------------------------------------------------------------------
    // More panel toggle
    // -------------------------------------------------------------------------

    /**
     * Toggles visibility of the bottom action panel.
     * 展开/收起更多面板，同步按钮图标。
     */
    private fun toggleMore(show: Boolean? = null) {
        // With null, the panel's current visibility is flipped. true or false sets it directly.
        val newVisible = show ?: (binding.llBottomAction.visibility != View.VISIBLE)
        binding.llBottomAction.visibility = if (newVisible) View.VISIBLE else View.GONE
        // The message area is 400 with the panel open and 500 with it closed.
        msgChatHeight = if (newVisible) 400 else 500
        binding.ivMore.setImageResource(
            if (newVisible) com.xmxyxl.funverse.R.drawable.ic_chat_open
            else com.xmxyxl.funverse.R.drawable.ic_chat_more
        )
        // The new height is applied only while the history is expanded. Otherwise it is only
        // stored in msgChatHeight.
        if (isHistoryExpanded) {
            updateContainerHeight(msgChatHeight)
        }
        KeyboardUtils.hideKeyboard(this)
    }

    /** 解锁视频 API 失败回调（4002 余额不足） */
    private fun onUnlockVideoError(activity: ChatActivity, it: ResponseThrowable) {
        activity.dismissLoading()
        // Code 4002 opens the recharge dialog, and any other error is shown as a toast.
        when (it.code) {
            4002 -> ConfirmRobotDialog.newInstance(
                title = "支付失败!",
                desc = "当前钻石余额不足，请充值后进行支付！",
                leftIcon = com.xmxyxl.funverse.R.drawable.ic_fail_avatar,
                leftText = "去充值"
            ).setBtnBlock { onOpenDiamondStore(it) }.show()
            else ->ToastUtil.i( it.message)
        }
    }

    /** 余额不足弹窗回调：[type] 1 = 去充值 */
    private fun onOpenDiamondStore(type: Int) {
        if (type == 1) {
            "/app/MyDiamondActivity".navigation()
        }
    }

    companion object
}
