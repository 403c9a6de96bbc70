/*
 * Renders a device home screen that mirrors BLEManager's shared connection state and gates feature
 * entries on it. initView injects the routed title, then initDeviceConnection subscribes to the
 * connection-status, power and black-hole LiveData, paints the first connected or disconnected UI
 * and tries an auto-connect. Each status change repaints the UI. On connect it also refreshes the
 * device detail. After the first delivery, a status change also shows a delayed dialog, and a
 * disconnect also schedules a delayed auto-reconnect. BLEManager and DataStoreManager are shared
 * singletons, so device choices and the disconnect action change state that other screens read.
 * Most feature cards open only while connected, several also for admins, while remote control
 * always opens.
 */
package com.priretec.funverse.ui.device

import com.alibaba.android.arouter.facade.annotation.Route
import android.Manifest
import android.bluetooth.BluetoothGatt
import android.graphics.Color
import android.os.Build
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.xmxyxl.funverse.R
import com.xy.xframework.extensions.setSingleClick
import com.priretec.funverse.base.MBBaseActivity
import com.priretec.funverse.base.loadImage
import com.priretec.funverse.ble.BLEConnectCallback
import com.clj.fastble.data.BleDevice
import com.priretec.funverse.databinding.ActivityPulseOneBinding
import com.priretec.funverse.ext.isNull
import com.priretec.funverse.ext.navigation
import com.priretec.funverse.ext.request
import com.priretec.funverse.ext.withParams
import com.priretec.funverse.manager.BLEManager
import com.priretec.funverse.manager.DataStoreManager
import com.priretec.funverse.manager.PermissionManager
import com.priretec.funverse.manager.RippleManager
import com.priretec.funverse.manager.UserManager
import com.priretec.funverse.network.Request
import com.priretec.funverse.router.ChatInterceptor
import com.priretec.funverse.ui.device.dialog.ConnectDeviceDialog
import com.priretec.funverse.ui.device.play.viewmodel.DeviceViewModel
import com.priretec.funverse.ui.dialog.CommonDialog
import com.priretec.funverse.ui.dialog.ConnectStatusDialog
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlin.time.Duration.Companion.milliseconds
import com.alibaba.android.arouter.launcher.ARouter
import unnamed.ToastHelper

@Route(path = "/app/PulseOneActivity")
class PulseOneActivity : MBBaseActivity<ActivityPulseOneBinding, DeviceViewModel>() {

    /**
     * Holds the last status dialog so showStatusDialog can dismiss it before showing a new one,
     * which keeps at most one of these dialogs on screen.
     */
    private var connectStatusDialog: ConnectStatusDialog? = null

    /**
     * Set by ARouter injection in initView from the "title" extra. The default stays when the
     * intent carries no extras.
     */
    @Autowired
    @JvmField
    var title: String? = "Pulse One"

    // 记录是否是首次状态回调，避免进页面时误弹意外断开弹窗
    private var isFirstStatus = true

    /**
     * Maps each header button and feature card to its handler. ivStatus switches between
     * disconnect and connect depending on the live connection, see onDisconnectClicked.
     */
    override fun initListener() {
        super.initListener()
        binding.ivBack.setSingleClick { finish() }
        binding.ivSetting.setSingleClick { openDeviceSettingsActivity() }
        binding.ivStatus.setSingleClick { onDisconnectClicked() }
        binding.ivRhythmMaster.setSingleClick { onChatClicked() }
        binding.ivDeviceExclusive.setSingleClick { openGroupRobotActivity() }
        binding.ivBasicControl.setSingleClick { openBasicPlayActivity() }
        binding.ivRemoteControl.setSingleClick { openRemoteControlActivity() }
        binding.ivRippleInteract.setSingleClick { openMyRippleActivity() }
        binding.ivStopChallenge.setSingleClick { openRingChallengeActivity() }
    }

    override fun initView() {
        super.initView()
        // Injection must run before getDisplayName so the routed title is already there as its
        // fallback.
        ARouter.getInstance().inject(this)
        binding.tvTitle.text = getDisplayName()
        initDeviceConnection()
    }

    /**
     * Page name comes from the routed title and falls back to "Pulse One" when it is null.
     */
    override fun getPageName(): String = title ?: "Pulse One"

    /** 初始化蓝牙连接状态监听 */
    private fun initDeviceConnection() {
        // Observers use this activity as owner, so they stop with its lifecycle. LiveData hands
        // each observer the current value when it becomes active, so the first status seen here is
        // the state on entry, not a change.
        val ble = BLEManager
        
        // 连接状态监听
        ble.connectStatus.observe(this) { status ->
            if (isFinishing || isDestroyed) return@observe
            // The first delivery is snapshotted and the flag cleared, so that delivery only
            // repaints the UI and never shows a dialog or starts a reconnect.
            val isControlFirst = isFirstStatus
            isFirstStatus = false
            when (status) {
                // Only 1 counts as connected; every other value, including unknown ones, goes to
                // the disconnected branch.
                1 -> {
                    // 已连接 UI
                    updateConnectedUI()
                    // 连接成功时重新获取设备详情
                    Request.deviceDetail(ble.mDevice?.model_number, ble.mDevice?.id.toString())
                        .request(viewModel) { newDevice ->
                            if (newDevice != null) {
                                // Replaces the shared device with the refreshed detail, so later
                                // reads of name and image use it. A null response keeps the old
                                // device. The UI painted above is not repainted here.
                                BLEManager.setDevice(newDevice)
                            }
                        }
                    // 非首次回调时弹出连接成功提示
                    if (!isControlFirst) {
                        // The 500 ms delay runs in lifecycleScope and is cancelled if the activity
                        // is destroyed. showStatusDialog also rechecks isFinishing before showing
                        // anything.
                        lifecycleScope.launch {
                            delay(500.milliseconds)
                            val contentText = "当前设备${getDisplayName()}已成功连接，现在可以开始使用！"
                            showStatusDialog("设备已连接", contentText, "好的") { result ->
                                if (result != 1) {
                                    // Any result other than 1 turns auto-connect off and opens the
                                    // device picker. Auto-connect comes back on only if the user
                                    // picks a device (index 1 with a non-null bean).
                                    DataStoreManager.autoConnect = false
                                    ConnectDeviceDialog.newInstance().apply {
                                        setBlock { index, bean ->
                                            if (index == 1 && bean != null) {
                                                BLEManager.mDevice = bean
                                                DataStoreManager.autoConnect = true
                                            }
                                        }
                                    }.show()
                                }
                            }
                        }
                    }
                }

                else -> {
                    // 未连接或已断开，切换为未连接 UI
                    RippleManager.stop()
                    // 断开设备后重置 UI
                    updateDisconnectedUI()
                    // 非首次回调时弹出断开提示
                    if (isControlFirst.not() && ble.isConnecting.not() && (ble.mDevice != null || tempDevice != null)) {
                        // Reached only for a real transition to disconnected, while no connection
                        // attempt is running and a device is known, so a normal failed or pending
                        // connect does not raise this dialog.
                        lifecycleScope.launch {
                            delay(500.milliseconds)
                            val contentText = "当前设备${getDisplayName()}已断开连接，请检查设备状态并 重新连接！"
                            showStatusDialog("设备连接已断开!", contentText, "重新连接") { result ->
                                // 1 表示用户点击右侧"重新连接"按钮
                                if (result == 1) {
                                    // Result 1 (the "重新连接" button) reconnects tempDevice directly
                                    // when it is set, otherwise it opens the picker. The empty
                                    // callback ignores the outcome.
                                    if (tempDevice != null) {
                                        connectDevice(tempDevice) { _, _ -> }
                                    } else {
                                        ConnectDeviceDialog.newInstance().show()
                                    }
                                } else {
                                    // Same decline path as on connect: auto-connect is off until a
                                    // device is picked again.
                                    DataStoreManager.autoConnect = false
                                    ConnectDeviceDialog.newInstance().apply {
                                        setBlock { index, bean ->
                                            if (index == 1 && bean != null) {
                                                BLEManager.mDevice = bean
                                                DataStoreManager.autoConnect = true
                                            }
                                        }
                                    }.show()
                                }
                            }
                        }
                        // 自动重连设备
                        if (BLEManager.canAutoConnect()){
                            // Runs alongside the dialog, one second later, only while
                            // canAutoConnect allows it. autoConnectDevice checks the flag again
                            // itself.
                            lifecycleScope.launch {
                                delay(1000)
                                autoConnectDevice()
                            }
                        }
                    }
                }
            }
        }

        // 电量变化监听
        ble.powerValue.observe(this) { power ->
            updateBattery()
        }

        // 黑洞模块电量监听（优先显示此值）
        ble.blackHoleStatus.observe(this) { status ->
            updateBattery()
        }

        // 初始化 UI
        if (ble.isConnected()) {
            // The first paint comes from the current connection so the screen is right before the
            // first status delivery arrives.
            updateConnectedUI()
        } else {
            updateDisconnectedUI()
        }

        // Tries a connection on entry. It returns early when auto-connect is off, no model number
        // is known or the device is already connected.
        autoConnectDevice()
    }

    /** 获取设备的展示名字 */
    private fun getDisplayName(): String {
        // 优先用 BLEManager 中维护的 mDevice.name
        BLEManager.mDevice?.name
            ?.takeIf { it.isNotBlank() }
            ?.let { return it }

        // 其次用标题 title
        title
            ?.takeIf { it.isNotBlank() }
            ?.let { return it }

        // 最后返回默认字符串 "Pulse One"
        return "Pulse One"
    }

    /** 自动搜索连接设备 */
    fun autoConnectDevice() {
        // Cheap checks come first: the auto-connect flag, then model number and connection state,
        // before any network call. The flag is checked again after the response, by which time
        // mDevice may have been replaced.
        val ble = BLEManager
        if (ble.canAutoConnect().not()) {
            return
        }
        // 没有设备型号或已连接时不自动连接
        if (ble.mDevice?.model_number.isNull() || ble.isConnected()) {
            return
        }

        // Device detail is refreshed before scanning. A null bean leaves mDevice as it was.
        Request.deviceDetail(
            BLEManager.mDevice?.model_number,
            BLEManager.mDevice?.id.toString()
        ).request(viewModel) { bean ->
            bean?.let { BLEManager.mDevice = it }

            // 重新获取设备信息后仍不能自动连接则返回
            if (!BLEManager.canAutoConnect()) return@request

            val ble = BLEManager
            // 判断有无添加定位权限
            val isLocationGranted = PermissionManager.isGranted(Manifest.permission.ACCESS_FINE_LOCATION)
            // 判断有无添加蓝牙权限
            val isBluetoothGranted = if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S) {
                // Android 12以前不需要动态申请蓝牙权限
                true
            } else {
                // From Android 12 (API S), scanning and connecting need both BLUETOOTH_SCAN and
                // BLUETOOTH_CONNECT granted at runtime. Fine location is required on every
                // version. If any is missing, no scan starts and nothing is shown.
                PermissionManager.isGranted(Manifest.permission.BLUETOOTH_SCAN) &&
                        PermissionManager.isGranted(Manifest.permission.BLUETOOTH_CONNECT)
            }
            // 有定位权限和蓝牙权限再去连接设备
            if (isLocationGranted && isBluetoothGranted) {
                // The callback only forwards success to the base class. This screen updates its UI
                // from the connectStatus observer, not from here.
                ble.scanAndConnect(ble.mDevice!!, object : BLEConnectCallback() {

                    override fun onConnectSuccess(
                        bleDevice: BleDevice?,
                        gatt: BluetoothGatt?,
                        status: Int
                    ) {
                        super.onConnectSuccess(bleDevice, gatt, status)
                    }
                })
            }
        }
    }

    /** 显示通用连接状态弹窗 */
    fun showStatusDialog(title: String, content: String, confirmText: String, block: (Int) -> Unit) {
        // Activity 已销毁时不弹窗
        if (isFinishing || isDestroyed) return

        // The dialog still attached is dismissed before the reference is replaced.
        // dismissAllowingStateLoss does not throw if instance state was already saved. Callers
        // read a block result of 1 as the confirm button.
        if (connectStatusDialog != null && connectStatusDialog!!.isAdded) {
            connectStatusDialog?.dismissAllowingStateLoss()
        }
        connectStatusDialog = ConnectStatusDialog.newInstance(title, content, confirmText)
            .setBtnBlock(block)
        connectStatusDialog?.show(supportFragmentManager, "ConnectStatusDialog")
    }

    /** 更新电量显示，优先使用黑洞模块电量 blackHoleStatus[32] */
    private fun updateBattery() {
        // Entry 32 of blackHoleStatus wins when it is above zero, otherwise powerValue is used.
        // For example, {32: 0} with powerValue 80 shows "电量 80%". A missing entry or a non-map
        // value also falls back. A null or non-positive result hides the label, and so does being
        // disconnected.
        val ble = BLEManager
        if (ble.isConnected()) {
            // 优先取黑洞模块电量 key=32
            @Suppress("UNCHECKED_CAST")
            val blackHolePower = (ble.blackHoleStatus.value as? Map<Int, Int>)?.get(32)
            val displayPower = blackHolePower?.takeIf { it > 0 } ?: ble.powerValue.value
            
            if (displayPower != null && displayPower > 0) {
                binding.tvBattery.visibility = View.VISIBLE
                binding.tvBattery.text = "电量 ${displayPower}%"
            } else {
                binding.tvBattery.visibility = View.GONE
            }
        } else {
            binding.tvBattery.visibility = View.GONE
        }
    }

    /** 已连接时的 UI */
    private fun updateConnectedUI() {
        // Title and device name both show the display name. The image loads mDevice.image_url with
        // the default drawable as placeholder.
        val name = getDisplayName()
        binding.tvTitle.text = name
        binding.tvDeviceName.text = name
        binding.ivDeviceImage.loadImage(BLEManager.mDevice?.image_url, placeholder = com.xmxyxl.funverse.R.drawable.bg_device_default_top)
        binding.dotStatus.setBackgroundColor(Color.parseColor("#34C759"))
        binding.tvStatusText.text = "已连接"
        binding.tvStatusText.setTextColor(Color.WHITE)

        binding.ivStatus.text = "断开设备"
        binding.ivStatus.setTextColor(Color.WHITE)
        binding.ivStatus.setBackgroundColor(Color.parseColor("#323136"))
        binding.ivStatus.setStrokeColor(Color.parseColor("#40FFFFFF"))
        binding.ivStatus.setStrokeWidth(1f)

        // Battery is refreshed last so its visibility matches the state just painted.
        updateBattery()
    }

    /** 断开时的 UI */
    private fun updateDisconnectedUI() {
        // 显示设备名字
        val name = getDisplayName()
        binding.tvTitle.text = name
        binding.tvDeviceName.text = name
        // While disconnected, the local default drawable is shown instead of the remote image.
        binding.ivDeviceImage.setImageResource(com.xmxyxl.funverse.R.drawable.bg_device_default_top)

        binding.dotStatus.setBackgroundColor(Color.parseColor("#8E8E93"))
        binding.tvStatusText.text = "未连接"
        binding.tvStatusText.setTextColor(Color.parseColor("#8E8E93"))
        binding.tvBattery.visibility = View.GONE

        binding.ivStatus.text = "连接设备"
        binding.ivStatus.setTextColor(Color.parseColor("#FFE500"))
        binding.ivStatus.setBackgroundColor(Color.parseColor("#1AFFE500"))
        binding.ivStatus.setStrokeColor(Color.TRANSPARENT)
        binding.ivStatus.setStrokeWidth(0f)
    }

    /** 点击聊天入口 */
    private fun onChatClicked() {
        // Connected users and admins pass. ChatInterceptor.checkChat then decides whether the play
        // intro page opens.
        if (BLEManager.isConnected() || UserManager.userInfo.is_admin == 1) {
            ChatInterceptor.checkChat(false) {
                // 进入玩法介绍页
                openPlayIntroActivity()
            }
        } else {
            ToastHelper.show("请先连接设备!")
        }
    }

    /** 点击右上角设置 */
    private fun openDeviceSettingsActivity() {
        // 优先真实设备名，无设备时回退使用展示名
        val realName = BLEManager.mBleDevice?.name
            ?.takeIf { it.isNotBlank() }
            ?: BLEManager.mDevice?.name
                ?.takeIf { it.isNotBlank() }
            ?: getDisplayName()

        // 类型名：优先 ARouter 的 title，无设备时回退
        val modelName = this.title
            ?: BLEManager.mDevice?.name
            ?: "Pulse One"

        "/app/DeviceSettingActivity"
            .withParams("model", modelName)
            .withParams("realName", realName)
            .withParams("bluetoothName", BLEManager.mBleDevice?.name ?: "")
            .withParams("deviceCode", realName)
            .navigation()
    }

    /** 点击断开/连接 */
    private fun onDisconnectClicked() {
        // When connected, confirming (index 1) turns auto-connect off, disconnects all devices,
        // clears the shared device and closes the screen. A status delivered after finish() hits
        // the isFinishing check and shows no dialog.
        if (BLEManager.isConnected()) {
            // 点击断开弹出 "断开设备" 对话框
            val dialog = CommonDialog.newInstance(
                "断开设备",
                "确认断开设备？",
                "再想一下",
                "确认"
            )
            dialog.setBtnBlock { index ->
                if (index == 1) {
                    DataStoreManager.autoConnect = false
                    BLEManager.disconnectAllDevice()
                    BLEManager.mDevice = null
                    finish()
                }
            }
            dialog.show()
        } else {
            // When not connected, the same button opens the device picker.
            showConnectDialog()
        }
    }

    /** 点击主动显示连接设备弹窗 */
    private fun showConnectDialog() {
        // Picking a device only stores it and turns auto-connect on. No connection call is made
        // here.
        val dialog = ConnectDeviceDialog.newInstance()
        dialog.setBlock { index, deviceBean ->
            // 1 表示用户选择了某个设备
            if (index == 1) {
                deviceBean?.let {
                    BLEManager.mDevice = it
                    DataStoreManager.autoConnect = true
                }
            }
        }
        dialog.show()
    }

    /* 进入玩法介绍页 */
    private fun openPlayIntroActivity() {
        "/app/PlayIntroActivity"
            .navigation()
    }

    /* 点击基础操控 */
    private fun openBasicPlayActivity() {
        // Basic control needs a live connection. Unlike the other gated cards, admin status does
        // not bypass it.
        if (BLEManager.isConnected()) {
            "/app/BasicPlayActivity"
                .navigation()
        } else {
            ToastHelper.show("请先连接设备!")
        }
    }

    /* 点击设备专属 */
    private fun openGroupRobotActivity() {
        // Admins bypass the connection check. The route receives prompt type "5" and the card
        // title.
        if (BLEManager.isConnected() || UserManager.userInfo.is_admin == 1) {
            "/app/GroupRobotActivity"
                .withParams("ai_prompt_type", "5")
                .withParams("title", "设备专属")
                .navigation()
        } else {
            ToastHelper.show("请先连接设备!")
        }
    }

    /* 点击远程操控 */
    private fun openRemoteControlActivity() {
        "/app/RemoteControlActivity"
            .navigation()
    }

    /** 点击 RippleInteract 卡片 */
    private fun openMyRippleActivity() {
        // Same gate as the chat entry: connected or admin.
        if (BLEManager.isConnected() || UserManager.userInfo.is_admin == 1) {
            "/app/MyRippleActivity"
                .navigation()
        } else {
            ToastHelper.show("请先连接设备!")
        }
    }

    /** 点击停止挑战卡片 */
    private fun openRingChallengeActivity() {
        // Same gate: connected or admin, otherwise a toast.
        if (BLEManager.isConnected() || UserManager.userInfo.is_admin == 1) {
            "/app/RingChallengeActivity"
                .navigation()
        } else {
            ToastHelper.show("请先连接设备!")
        }
    }

    /**
     * The layout draws its own back button and title, so the base title bar is turned off.
     */
    override fun fitsSystemWindows(): Boolean = false
    override fun showTitleBar(): Boolean = false
    override fun getLayoutId() = R.layout.activity_pulse_one
}
