/*
 * Runs one live remote session with a partner over the WebSocket exposed by
 * RemoteControlViewModel. Local controls (preset modes, two sliders and sound-driven levels) all
 * end in sendControl, which wraps percentages into a RemoteBean and sends it through socketSend.
 * Incoming text from messageEvents is filtered in onSocketMessage and turned into device commands,
 * chat lines or the end of the session. The ended flag ensures at most one end message goes out,
 * whether the session ends here, on the partner's side or in onDestroy. stopAll halts voice
 * control and any device the partner drove.
 */
package com.priretec.funverse.ui.remote

import android.Manifest
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.SeekBar
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.google.gson.Gson
import com.xmxyxl.funverse.R
import com.xy.common.ext.debugLog
import com.xy.xframework.extensions.setSingleClick
import com.priretec.funverse.base.MBBaseActivity
import com.priretec.funverse.base.loadImage
import com.priretec.funverse.bean.RemoteBean
import com.priretec.funverse.bean.RemoteShareBean
import com.priretec.funverse.databinding.ActivityConnectControlBinding
import com.priretec.funverse.ext.navigation
import com.priretec.funverse.ext.withParams
import com.priretec.funverse.manager.AudioRecordManager
import com.priretec.funverse.manager.BLEManager
import com.priretec.funverse.manager.UserManager
import com.priretec.funverse.manager.WebSocketStatus
import com.priretec.funverse.service.WebSocketService
import com.priretec.funverse.ui.dialog.CommonDialog
import com.priretec.funverse.ui.remote.adapter.BarrageAdapter
import com.priretec.funverse.ui.remote.adapter.BarrageBean
import com.priretec.funverse.ui.remote.adapter.RemoteModeAdapter
import com.priretec.funverse.ui.remote.adapter.RemoteModeBean
import com.priretec.funverse.ui.remote.viewmodel.RemoteControlViewModel
import kotlinx.coroutines.launch
import org.json.JSONObject
import unnamed.PermissionHelper
import unnamed.ToastHelper

/**
 * 远程互动中：双方接受邀请后各自打开本页（RemoteControlActivity / IntimacyHomeActivity 的发起方，
 * WebsocketMessageCollector / IntimacyHomeActivity 的接受方）。
 *
 * - 遥控对方：模式、震动、吸力滑块和声控（WebSocketService 的声控动作，只有本页会启动）把指令经中转
 *   WebSocket 发给对方：`{"type":"send","uid":<对方>,"content":{"action":"control","status":1,
 *   "data":{"type":2,"vibration":0..100,"suction":0..100}}}`（data 即 [RemoteBean]，type 2 为百分比）。
 * - 被遥控：对方发来的 control 指令交给本机的 [BLEManager]（已连接设备时）。
 * - 弹幕：`{"action":"barrage","status":1,"data":{"content":..,"avatar":..}}`，显示在 [BarrageAdapter]。
 * - 结束：`{"action":"control_end","status":1}`；收到后本机设备停止，并进入 ConnectStatusActivity。
 *
 * Messages are collected for the whole life of the screen, not only while it is started, so the
 * partner's commands still reach the device while the screen is in the background.
 */
@Route(path = "/app/ConnectControlActivity")
class ConnectControlActivity : MBBaseActivity<ActivityConnectControlBinding, RemoteControlViewModel>() {

    /** 对方的资料，RemoteShareBean.Info 的 JSON */
    @JvmField
    @Autowired
    var remoteUser: String? = null

    /** 对方的用户 id（路由表按字符串传递） */
    @JvmField
    @Autowired
    var uid: String? = null

    /**
     * Partner profile parsed from remoteUser. It is null when the extra is missing or not valid
     * JSON; then the name is blank, the avatar shows its placeholder and the ID falls back to uid.
     */
    private var remoteInfo: RemoteShareBean.Info? = null

    private val modeAdapter by lazy { RemoteModeAdapter() }
    private val barrageAdapter by lazy { BarrageAdapter() }

    // 发给对方的当前强度（百分比）
    private var vibration = 0
    private var suction = 0
    /**
     * Time of the last sendControl call from any source; the slider listener uses it to limit drag
     * updates to one per SEND_INTERVAL.
     */
    private var lastSendTime = 0L

    // 声控：0 关闭，1 麦克风，2 手机音乐
    private var voiceMode = VOICE_OFF
    /**
     * -1 lies outside 0..100, so the first amplitude after voice control starts always counts as a
     * change.
     */
    private var lastVoiceLevel = -1
    private var lastVoiceSendTime = 0L

    // 对方的指令是否驱动过本机设备，结束时据此让设备停下
    private var drivenType: Int? = null

    /**
     * Set once the end is sent or received. endSession and onDestroy check it, so the partner gets
     * at most one end message.
     */
    private var ended = false
    private var startTime = 0L
    private val handler = Handler(Looper.getMainLooper())
    /**
     * Redraws the elapsed time from startTime once a second and re-posts itself; 125 s, for
     * example, shows "02:05". It runs until onDestroy removes it.
     */
    private val durationTicker = object : Runnable {
        override fun run() {
            val seconds = (System.currentTimeMillis() - startTime) / 1000
            binding.tvDuration.text = String.format("%02d:%02d", seconds / 60, seconds % 60)
            handler.postDelayed(this, 1000)
        }
    }

    override fun getLayoutId(): Int = R.layout.activity_connect_control
    override fun getPageName(): String = "远程互动"
    override fun showTitleBar(): Boolean = false
    override fun fitsSystemWindows(): Boolean = false

    override fun initView() {
        super.initView()
        // Malformed JSON leaves the partner unknown; the screen still opens with the uid alone.
        remoteInfo = runCatching { Gson().fromJson(remoteUser, RemoteShareBean.Info::class.java) }.getOrNull()
        binding.tvName.text = remoteInfo?.wx_nick_name ?: ""
        // The ID prefers the parsed profile id, then the uid extra, then an empty string.
        binding.tvId.text = "ID:${remoteInfo?.id ?: uid ?: ""}"
        binding.ivAvatar.loadImage(remoteInfo?.header_pic, placeholder = UserManager.getMineAvatar())

        binding.rvMode.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        binding.rvMode.adapter = modeAdapter
        // The adapter gets a mutable copy, so its data is not the shared MODES list.
        modeAdapter.setNewInstance(MODES.toMutableList())

        binding.rvBarrage.layoutManager = LinearLayoutManager(this)
        binding.rvBarrage.adapter = barrageAdapter

        showMyDevice()
        startTime = System.currentTimeMillis()
        // The ticker's first run is posted right after startTime is set, so the timer starts from
        // 00:00.
        handler.post(durationTicker)
    }

    override fun initListener() {
        super.initListener()
        // Both back controls only open the confirmation; nothing ends until its confirm button is
        // pressed.
        binding.ivBack.setSingleClick { confirmEnd() }
        binding.btnEnd.setSingleClick { confirmEnd() }
        modeAdapter.setOnItemClickListener { _, _, position -> selectMode(position) }
        binding.sbVibration.setOnSeekBarChangeListener(sliderListener { vibration = it })
        binding.sbSuction.setOnSeekBarChangeListener(sliderListener { suction = it })
        binding.btnVoice.setSingleClick { toggleVoice(VOICE_MIC) }
        binding.btnSystemVoice.setSingleClick { toggleVoice(VOICE_SYSTEM) }
        binding.btnSend.setSingleClick { sendBarrage() }
    }

    override fun initViewObservable() {
        super.initViewObservable()
        // Connection state drives only the status label: connected, connecting, and every other
        // state reads as disconnected.
        viewModel.statusLiveData.observe(this) { status ->
            when (status) {
                WebSocketStatus.CONNECTED -> {
                    binding.tvStatus.text = "已连接"
                    binding.tvStatus.setTextColor(0xFF4CD964.toInt())
                }

                WebSocketStatus.CONNECTING -> {
                    binding.tvStatus.text = "连接中…"
                    binding.tvStatus.setTextColor(0xFFB4B5B6.toInt())
                }

                else -> {
                    binding.tvStatus.text = "连接已断开"
                    binding.tvStatus.setTextColor(0xFFFF4F8B.toInt())
                }
            }
        }
        // The device line is rebuilt on any Bluetooth status change.
        BLEManager.connectStatus.observe(this) { showMyDevice() }
        lifecycleScope.launch {
            viewModel.messageEvents.collect { message -> onSocketMessage(message) }
        }
    }

    /** 对方发来的消息：只处理发给我、来自当前对方的 send */
    private fun onSocketMessage(message: String) {
        debugLog("ConnectControl:Websocket received message: $message", "WebsocketManager")
        // Non-JSON text or a missing key is logged and dropped.
        try {
            // A substring test skips messages that cannot be sends before any JSON parsing.
            if (!message.contains("send")) return
            val json = JSONObject(message)
            if (json.getString("type") != "send") return
            // Incoming sends carry to_uid and from_uid as numbers, and both are compared as
            // strings: to_uid 42 matches userId "42". A message from anyone but the uid partner is
            // ignored.
            if (json.getInt("to_uid").toString() != UserManager.userId) return
            if (json.getInt("from_uid").toString() != uid) return
            val content = json.getJSONObject("content")
            when (content.getString("action")) {
                ACTION_CONTROL -> {
                    val data = content.getJSONObject("data")
                    // The control payload is mapped onto RemoteBean, and onRemoteCommand supplies
                    // defaults for any missing fields.
                    onRemoteCommand(Gson().fromJson(data.toString(), RemoteBean::class.java))
                }

                ACTION_BARRAGE -> {
                    val data = content.getJSONObject("data")
                    val text = data.optString("content")
                    if (text.isNotEmpty()) {
                        // An empty avatar in the message falls back to the partner's profile
                        // picture; empty text is dropped.
                        addBarrage(BarrageBean(data.optString("avatar").ifEmpty { remoteInfo?.header_pic }, text))
                    }
                }

                ACTION_END -> {
                    ToastHelper.show("对方已结束本次远程互动")
                    // ended is set before leaving, so onDestroy does not send an end message back
                    // to a partner who already ended.
                    ended = true
                    stopAll()
                    "/app/ConnectStatusActivity".withParams("remoteUser", remoteUser)
                        .withParams("status", STATUS_ENDED)
                        .navigation()
                    finish()
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /** 对方的遥控指令交给本机设备；没有连接设备时只提示 */
    private fun onRemoteCommand(command: RemoteBean) {
        // Missing fields default to type 2 and zero levels. For example, {"vibration":40} drives
        // the device at 40% vibration and 0% suction.
        val type = command.type ?: 2
        val shake = command.vibration ?: 0
        val suck = command.suction ?: 0
        // With no device connected, drivenType keeps its earlier value, so this command adds
        // nothing for stopAll to stop.
        if (!BLEManager.isConnected()) {
            binding.tvReceived.text = "TA正在遥控你，但你还没有连接设备"
            return
        }
        // The phone itself does not vibrate along: only the device follows the partner.
        BLEManager.sendCommand(type, shake, suck, false)
        // Remembering the type lets stopAll send a zero command of the same type when the session
        // ends.
        drivenType = type
        binding.tvReceived.text = if (shake == 0 && suck == 0) {
            "TA暂停了遥控"
        } else {
            "TA正在遥控你的设备：${describe(type, shake, suck)}"
        }
    }

    /**
     * Type 1 reads as 档 levels and any other type as percentages; for example, type 2 with 40 and
     * 0 gives "震动 40% · 吸力 0%".
     */
    private fun describe(type: Int, shake: Int, suck: Int): String =
        if (type == 1) "震动 $shake 档 · 吸力 $suck 档" else "震动 $shake% · 吸力 $suck%"

    private fun showMyDevice() {
        binding.tvMyDevice.text = if (BLEManager.isConnected()) {
            "我的设备：${BLEManager.mDevice?.name ?: ""} 已连接，TA可以遥控它"
        } else {
            "我的设备：未连接，TA的遥控暂时不会生效"
        }
    }

    private fun selectMode(position: Int) {
        // A position outside the list is ignored.
        val mode = modeAdapter.data.getOrNull(position) ?: return
        val old = modeAdapter.selectIndex
        modeAdapter.selectIndex = position
        if (old >= 0) modeAdapter.notifyItemChanged(old)
        modeAdapter.notifyItemChanged(position)
        // A preset sets both levels to its single value. The third preset, for example, sets
        // vibration and suction to 40 and sends 40/40 at once, outside the slider throttle.
        vibration = mode.level
        suction = mode.level
        // Programmatic progress changes are not from the user, so the listener does not send them
        // again.
        binding.sbVibration.progress = vibration
        binding.sbSuction.progress = suction
        showLevels()
        sendControl(vibration, suction)
    }

    /**
     * set stores the new progress into vibration or suction. Only user drags send, and a drag
     * clears the preset highlight because the levels no longer match it.
     */
    private fun sliderListener(set: (Int) -> Unit) = object : SeekBar.OnSeekBarChangeListener {
        override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
            if (!fromUser) return
            set(progress)
            clearModeSelection()
            showLevels()
            // While dragging, at most one command per SEND_INTERVAL; the final value is always sent
            // when the finger lifts.
            val now = System.currentTimeMillis()
            // Example with lastSendTime at 0: drag events at 100 ms and 160 ms send only at 160
            // ms, since 100 < 150.
            if (now - lastSendTime >= SEND_INTERVAL) {
                sendControl(vibration, suction)
            }
        }

        override fun onStartTrackingTouch(seekBar: SeekBar?) {}

        override fun onStopTrackingTouch(seekBar: SeekBar?) {
            sendControl(vibration, suction)
        }
    }

    /**
     * selectIndex -1 means no preset is highlighted; only the row that was selected is redrawn.
     */
    private fun clearModeSelection() {
        val old = modeAdapter.selectIndex
        if (old >= 0) {
            modeAdapter.selectIndex = -1
            modeAdapter.notifyItemChanged(old)
        }
    }

    private fun showLevels() {
        binding.tvVibrationValue.text = "$vibration%"
        binding.tvSuctionValue.text = "$suction%"
    }

    /**
     * 声控：同一按钮再点一次关闭；切换来源时先停掉前一个。The sound level goes to the partner's
     * device; this side's own device is not driven by it.
     */
    private fun toggleVoice(mode: Int) {
        // Tapping the active source turns voice control off and sends 0/0, so the partner's device
        // does not keep the last sound level.
        if (voiceMode == mode) {
            stopVoice()
            // The partner's device stops with the voice control.
            vibration = 0
            suction = 0
            binding.sbVibration.progress = 0
            binding.sbSuction.progress = 0
            showLevels()
            sendControl(0, 0)
            return
        }
        // The new source is recorded only after permission is granted. On denial, any voice mode
        // already running keeps going.
        PermissionHelper.init(this).permissions(Manifest.permission.RECORD_AUDIO).request { allGranted, _, _ ->
            if (!allGranted) {
                ToastHelper.show("需要麦克风权限才能使用声控")
                return@request
            }
            clearModeSelection()
            AudioRecordManager.setControlActive(false)
            // Amplitudes are routed here before the service's voice action starts.
            AudioRecordManager.onAmplitudeListener = { amp -> onAmplitude(amp) }
            WebSocketService.startVoice(applicationContext, mode == VOICE_SYSTEM)
            voiceMode = mode
            // Resetting lastVoiceLevel makes the first level from the new source send even if it
            // equals the last one sent.
            lastVoiceLevel = -1
            showVoiceButtons()
        }
    }

    /** 音量（0..1）换成百分比发给对方：档位变化且间隔够长时才发，静音时立即发 0 */
    private fun onAmplitude(amp: Float) {
        // Example: amplitude 0.456 gives level 45. A repeat of the last level is skipped, and a
        // new nonzero level within 300 ms of the last voice send is skipped. A 0 goes out at once,
        // so silence zeroes the partner's device without waiting.
        val level = (amp.coerceIn(0f, 1f) * 100).toInt()
        val now = System.currentTimeMillis()
        if (level == lastVoiceLevel) return
        if (level != 0 && now - lastVoiceSendTime < VOICE_INTERVAL) return
        // The stored level and time change only when a command is actually sent.
        lastVoiceLevel = level
        lastVoiceSendTime = now
        sendControl(level, level)
        // The listener runs on a worker thread.
        runOnUiThread {
            // voiceMode is checked again on the main thread, so a level that arrives after voice
            // control was turned off does not move the sliders back.
            if (voiceMode != VOICE_OFF) {
                vibration = level
                suction = level
                binding.sbVibration.progress = level
                binding.sbSuction.progress = level
                showLevels()
            }
        }
    }

    private fun stopVoice() {
        // Returns at once when voice control is already off, so stopAll can call it at any time.
        if (voiceMode == VOICE_OFF) return
        voiceMode = VOICE_OFF
        AudioRecordManager.onAmplitudeListener = null
        WebSocketService.stopVoice(applicationContext)
        showVoiceButtons()
    }

    private fun showVoiceButtons() {
        binding.btnVoice.setBackgroundResource(
            if (voiceMode == VOICE_MIC) R.drawable.shape_remote_mode_selected else R.drawable.shape_remote_mode_unselected
        )
        binding.btnSystemVoice.setBackgroundResource(
            if (voiceMode == VOICE_SYSTEM) R.drawable.shape_remote_mode_selected else R.drawable.shape_remote_mode_unselected
        )
    }

    private fun sendBarrage() {
        // The input is trimmed, and blank text is refused with a prompt.
        val text = binding.etMessage.text?.toString()?.trim().orEmpty()
        if (text.isEmpty()) {
            ToastHelper.show("请输入内容")
            return
        }
        val avatar = UserManager.userInfo.header_pic
        // The same text and avatar go to the partner as the barrage data. The line is shown
        // locally and the input cleared only when socketSend reports success.
        if (socketSend(ACTION_BARRAGE, hashMapOf("content" to text, "avatar" to avatar))) {
            binding.etMessage.setText("")
            addBarrage(BarrageBean(avatar, text))
        } else {
            ToastHelper.show("发送失败，请检查网络")
        }
    }

    private fun addBarrage(item: BarrageBean) {
        barrageAdapter.addData(item)
        // Scrolls to the newest line after each add.
        binding.rvBarrage.scrollToPosition(barrageAdapter.data.size - 1)
    }

    /** 发给对方的设备指令（type 2：震动、吸力为百分比） */
    private fun sendControl(shake: Int, suck: Int) {
        // lastSendTime is updated before sending, even when socketSend fails, so a failed send
        // still restarts the slider throttle.
        lastSendTime = System.currentTimeMillis()
        val command = RemoteBean().also {
            it.type = 2
            it.vibration = shake
            it.suction = suck
        }
        socketSend(ACTION_CONTROL, command)
    }

    /**
     * Sends {"type":"send","uid":<partner>,"content":{"action":..,"status":1,"data":..}}; "data" is
     * left out when null.
     * @return false when the partner uid is unknown or the socket is not open
     */
    private fun socketSend(action: String, data: Any?): Boolean {
        // A uid that is missing or not an integer stops the send and returns false.
        val to = uid?.toIntOrNull() ?: return false
        val content = hashMapOf<String, Any?>("action" to action, "status" to 1)
        if (data != null) content["data"] = data
        // Example: levels 40/0 to uid "42" give type send, uid 42 and content with action control,
        // status 1 and data holding type 2, vibration 40 and suction 0.
        val json = Gson().toJson(hashMapOf("type" to "send", "uid" to to, "content" to content))
        debugLog("ConnectControl:Websocket post message: $json", "WebsocketManager")
        return viewModel.sendMessage(json)
    }

    private fun confirmEnd() {
        // Only the confirm button (1) ends the session; the other button does nothing here.
        CommonDialog.newInstance("结束互动", "结束后双方将断开本次远程连接", "再玩一会", "结束").setBtnBlock {
            if (it == 1) {
                endSession()
            }
        }.show()
    }

    /** 主动结束：通知对方，停掉声控和本机设备，离开 */
    private fun endSession() {
        // The end message goes out only once, while stopAll and finish run regardless.
        if (!ended) {
            ended = true
            socketSend(ACTION_END, null)
        }
        stopAll()
        finish()
    }

    /** 停掉声控；对方驱动过本机设备时让它停下 */
    private fun stopAll() {
        stopVoice()
        // The stop command reuses the last type the partner drove with. drivenType is cleared even
        // when the device has since disconnected and no stop was sent.
        drivenType?.let { type ->
            if (BLEManager.isConnected()) BLEManager.sendCommand(type, 0, 0, false)
        }
        drivenType = null
    }

    override fun onBackPressed() {
        // super is not called: leaving goes through the confirmation, which ends the session.
        confirmEnd()
    }

    override fun onDestroy() {
        // Removing the ticker first stops it from re-posting itself after the screen is gone.
        handler.removeCallbacks(durationTicker)
        // Leaving any other way (the system finishing the screen) still tells the partner.
        if (!ended) {
            ended = true
            socketSend(ACTION_END, null)
        }
        stopAll()
        super.onDestroy()
    }

    companion object {
        const val ACTION_CONTROL = "control"
        const val ACTION_BARRAGE = "barrage"
        const val ACTION_END = "control_end"

        /** ConnectStatusActivity 的状态：对方结束了互动 */
        const val STATUS_ENDED = "4"

        private const val VOICE_OFF = 0
        private const val VOICE_MIC = 1
        private const val VOICE_SYSTEM = 2

        /**
         * Minimum gap between drag-driven control sends. Presets, slider release and voice levels
         * are not held to it.
         */
        private const val SEND_INTERVAL = 150L
        /**
         * Minimum gap between nonzero voice-level sends; a level of 0 ignores it.
         */
        private const val VOICE_INTERVAL = 300L

        /** 预设模式：强度为百分比，震动和吸力相同 */
        private val MODES = listOf(
            RemoteModeBean("停止", 0),
            RemoteModeBean("微风", 20),
            RemoteModeBean("轻柔", 40),
            RemoteModeBean("律动", 60),
            RemoteModeBean("热烈", 80),
            RemoteModeBean("极限", 100),
        )
    }
}
