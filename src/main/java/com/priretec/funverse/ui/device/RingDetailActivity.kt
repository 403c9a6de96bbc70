/*
 * Shows one smart ring's connection state, steps and calories, heart rate, sleep, and three AI
 * companion text cards for the digital person bound to the ring. Readings arrive by two paths that
 * end in the same UI setters: RingManager LiveData from the connected device, and the server's
 * latest health and sleep records fetched by loadServerRecords, whose results are also written
 * back into RingManager. The binding state (robotId, robotName, robotAvatar, mirrored in
 * deviceBean) decides through isRobotBound which layout and which cards are visible. The AI cards
 * are restored from a per-user, per-robot, per-day cache, or requested after server data finishes
 * loading. initView sets up the manual-disconnect gate, binding state, cached readings, server
 * fetch, device connection and the five-minute refresh loop in that order, and onResume and
 * onPause restart and stop that loop.
 */
package com.priretec.funverse.ui.device

import com.alibaba.android.arouter.facade.annotation.Route
import com.priretec.funverse.util.calculateAccompanyDays
import android.bluetooth.BluetoothAdapter
import android.content.Intent
import android.graphics.Color
import android.graphics.Typeface
import android.os.Build
import android.text.Html
import android.util.Log
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import com.gyf.immersionbar.ImmersionBar
import com.jeremyliao.liveeventbus.LiveEventBus
import com.xmxyxl.funverse.R
import com.xy.xframework.extensions.setSingleClick
import com.priretec.funverse.base.MBBaseActivity
import com.priretec.funverse.base.loadImage
import com.priretec.funverse.bean.MyAllDeviceBean
import com.priretec.funverse.bean.RingHealthRecordBean
import com.priretec.funverse.bean.RingSleepRecordBean
import com.priretec.funverse.bean.RingTodayHeartRateItem
import com.priretec.funverse.bean.UserRingDeviceBean
import com.priretec.funverse.databinding.ActivityRingDetailBinding
import com.priretec.funverse.ext.navigation
import com.priretec.funverse.ext.request
import com.priretec.funverse.ext.withParams
import com.priretec.funverse.manager.AiChatManager
import com.priretec.funverse.manager.DataStoreManager
import com.priretec.funverse.manager.HeartRatePoint
import com.priretec.funverse.manager.RingManager
import com.priretec.funverse.manager.RingSleepData
import com.priretec.funverse.manager.RingSportData
import com.priretec.funverse.network.Request
import com.priretec.funverse.ui.device.dialog.RingConfirmRobotDialog
import com.priretec.funverse.ui.device.dialog.RingErrorLogDialog
import com.priretec.funverse.ui.device.dialog.RingRawDataDialog
import com.priretec.funverse.ui.device.play.viewmodel.DeviceViewModel
import com.priretec.funverse.ui.dialog.CommonDialog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import unnamed.PermissionHelper
import com.alibaba.android.arouter.launcher.ARouter
import unnamed.ToastHelper

/**
 * 戒指详情页
 * 展示戒指连接状态、步数/心率/睡眠数据以及绑定数字人的 AI 陪伴卡片，
 * 通过 RingManager 实现设备扫描、连接及数据同步。
 */
@Route(path = "/app/RingDetailActivity")
class RingDetailActivity : MBBaseActivity<ActivityRingDetailBinding, DeviceViewModel>() {

    /**
     * Set once the three AI cards were restored in full from cache or a card request returned a
     * result. tryTriggerAiCardsAfterDataLoaded checks it, so later server fetch completions do not
     * ask the model again. It is reset to false when the robot is changed or unbound. It lives
     * only in memory, so a new instance of the page depends on the cache instead.
     */
    private var hasTriggeredAiCardsToday = false

    /** 通过 Intent 传入的设备信息 */
    @JvmField
    var deviceBean: MyAllDeviceBean? = null
    /**
     * Day count shown in the "陪伴已同步 N 天" line. It stays 1 unless a deviceBean is present, in which
     * case initView and onNewIntent replace it with TimeUtil.calculateAccompanyDays(created_at).
     */
    @JvmField
    var accompanyDays: Int = 1

    /**
     * Held as a string and parsed wherever it is used. After it is filled from deviceBean, the
     * values "0" and "-1" are cleared back to null. isRobotBound falls back to
     * deviceBean.digital_id when this does not parse.
     */
    @JvmField
    var robotId: String? = null // 当前绑定的数字人ID (null 代表未绑定)
    /**
     * Display name of the bound digital person. A null or blank value is shown as "TA" in the
     * bound layout and greeting.
     */
    @JvmField
    var robotName: String? = null
    /**
     * Avatar URL of the bound digital person. When it is empty, the bound card shows the local
     * default avatar drawable.
     */
    @JvmField
    var robotAvatar: String? = null
    /**
     * Last server health record fetched by this page. Each reader falls back to
     * RingManager.latestHealthRecord when this is null, and every successful fetch writes both
     * copies.
     */
    private var latestHealthRecord: RingHealthRecordBean? = null
    /**
     * Last server sleep record that parsed into valid sleep data. A fetch that returns nothing
     * usable sets this and RingManager's copy to null.
     */
    private var latestSleepRecord: RingSleepRecordBean? = null
    /** 戒指设备业务ID (数据库ID) */
    @JvmField
    var deviceId: String? = null

    /**
     * True from the start of fetchServerRecordsInternal until both the health request and the
     * sleep request have finished, successfully or not. Both loadServerRecords and
     * fetchServerRecordsInternal return early while it is set.
     */
    private var isFetchingServerRecords = false
    /**
     * elapsedRealtime at which the last pair of fetches completed. The value 0 means no fetch has
     * completed yet, so the first call is never throttled.
     */
    private var lastServerRecordsFetchTime = 0L

    // 设备连接所需的 Mac 地址参数
    @JvmField
    var connectCode: String? = null
    /**
     * Bluetooth name passed to this page. It is the first choice in getBluetoothName and in the
     * bind and unbind name chains.
     */
    @JvmField
    var bluetoothName: String? = null
    /**
     * Also cleared as soon as a matching device is found, when a scan result arrives after the
     * page started finishing, and in onDestroy.
     */
    private var isSearchingDevice = false   // 是否正在搜索设备
    /**
     * First non-blank value among deviceBean's display name, RingManager's current device bean,
     * and the user ring device's name. After those comes title, but only if it does not start with
     * "R0" or "R8" (case ignored); otherwise the result is an empty string. Example: all device
     * sources blank and title "r8 x" gives "". The value is recomputed on every read, so it
     * follows RingManager changes.
     */
    private val connectedDeviceName: String
        get() {
            return deviceBean?.displayName?.takeIf { it.isNotBlank() }
                ?: RingManager.currentDeviceBean?.displayName?.takeIf { it.isNotBlank() }
                ?: RingManager.currentUserRingDevice?.ring_device?.name?.takeIf { it.isNotBlank() }
                ?: title?.takeIf { it.isNotBlank() && !it.startsWith("R0", ignoreCase = true) && !it.startsWith("R8", ignoreCase = true) }
                ?: ""
        }
    /**
     * Same kind of fallback chain as connectedDeviceName, with the ring device's outside_img_url
     * as a last source. An empty result makes updateRingDeviceImages use the local drawable.
     */
    private val ringImageUrl: String
        get() {
            return deviceBean?.displayImageUrl?.takeIf { it.isNotBlank() }
                ?: RingManager.currentDeviceBean?.displayImageUrl?.takeIf { it.isNotBlank() }
                ?: RingManager.currentUserRingDevice?.ring_device?.image_url?.takeIf { it.isNotBlank() }
                ?: RingManager.currentUserRingDevice?.ring_device?.outside_img_url?.takeIf { it.isNotBlank() }
                ?: ""
        }
    @JvmField
    var title: String? = ""

    /** 定时器任务：每5分钟一次的数据刷新 */
    private var periodicUpdateJob: Job? = null
    /**
     * Coroutine of the AI card request that is currently running. It is cancelled on robot change
     * or unbind, so an answer that arrives late cannot write cards for the previous robot.
     */
    private var aiCardsJob: Job? = null
    private var rawDataDialog: RingRawDataDialog? = null
    /**
     * Guard that stops requestAiCardsContent from starting a second request while one is running.
     * It is cleared in that request's finally block, and on robot change or unbind.
     */
    private var isRequestingAiCards = false
    /**
     * Kept while shown so a second tap does not stack another confirm dialog. Its onConfirm and
     * onCancel callbacks set it back to null, and onDestroy dismisses it.
     */
    private var confirmRobotDialog: RingConfirmRobotDialog? = null
    /**
     * Kept so repeated taps on the debug button reuse the showing dialog and onDestroy can dismiss
     * it. rawDataDialog is handled the same way.
     */
    private var errorLogDialog: RingErrorLogDialog? = null

    override fun fitsSystemWindows(): Boolean = false

    override fun showTitleBar(): Boolean = false

    /**
     * Recomputed on each call, so the page name follows whatever device name is currently known.
     */
    override fun getPageName(): String = connectedDeviceName

    override fun initView() {
        super.initView()
        // 透明状态栏
        ImmersionBar.with(this)
            .statusBarDarkFont(false)
            .init()

        // Local alias for the RingManager singleton, used by the checks below.
        val manager = RingManager

        // 如果当前处于手动断开状态，并且设备也未连接，直接关闭页面
        if (manager.isManualDisconnect() && !manager.isConnected()) {
            // Returning right after finish skips all binding, fetching and connecting below for a
            // ring the user disconnected by hand.
            finish()
            return
        }

        // 确保进入详情页时重置手动中断开关，恢复应用内部的正常重连状态机
        manager.resetManualDisconnect()

        // deviceBean may already have been set before this point. Only when it is still null is it
        // read from the "deviceBean" extra, using the typed getParcelableExtra on Android 13 and
        // later and the deprecated call with a safe cast below that.
        if (deviceBean == null) {
            deviceBean = if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.TIRAMISU) {
                intent.getParcelableExtra("deviceBean", MyAllDeviceBean::class.java)
            } else {
                @Suppress("DEPRECATION")
                intent.getParcelableExtra("deviceBean") as? MyAllDeviceBean
            }
        }

        deviceBean?.let { bean ->
            RingManager.currentDeviceBean = bean
            // Only a positive digital_id counts as bound. That ID is also published to RingManager
            // as the bound digital person, built from the bean's name and avatar.
            bean.digital_id?.let { id ->
                if (id > 0) {
                    robotId = id.toString()
                    RingManager.updateBoundDigitalPeople(id, com.priretec.funverse.bean.AiRobotBean().apply {
                        this.id = id
                        this.name = bean.digital_name
                        this.avatar = bean.avatar_url
                    })
                }
            }
            // Name and avatar are overwritten only with non-blank bean values, so values already
            // set on the page survive blank fields in the bean.
            bean.digital_name?.takeIf { it.isNotBlank() }?.let {
                robotName = it
            }
            bean.avatar_url?.takeIf { it.isNotBlank() }?.let {
                robotAvatar = it
            }
            // 使用工具类计算真实在一起天数
            accompanyDays = com.priretec.funverse.util.TimeUtil.calculateAccompanyDays(bean.created_at)
        }

        // ID 为 0 或 -1 不属于有效数字人
        if (robotId == "0" || robotId == "-1") {
            robotId = null
        }

        binding.tvTitle.text = connectedDeviceName
        // Only is_admin == 1 shows the debug bar. initListener applies the same rule again.
        binding.llDebugBar.visibility = if (com.priretec.funverse.manager.UserManager.userInfo.is_admin == 1) View.VISIBLE else View.GONE

        // 初始化绑定/未绑定状态
        updateBoundStateUi()

        loadUserRingDevice()

        // The cache is checked first. applyDefaultAiCardsUi(false) then fills only the cards the
        // cache left blank. If all three were cached the page is marked done for today; otherwise
        // a request is attempted now with whatever readings RingManager already holds.
        if (isRobotBound()) {
            val cacheKey = getAiCardsCacheKey(robotId ?: "0")
            val hasCached = restoreCachedAiCards(cacheKey)
            applyDefaultAiCardsUi(false)
            if (hasCached) {
                hasTriggeredAiCardsToday = true
            } else {
                tryTriggerAiCardsAfterDataLoaded()
            }
        } else {
            // Unbound: the three AI cards stay hidden.
            binding.cardDailyNote.visibility = View.GONE
            binding.llSleepScoreBox.visibility = View.GONE
            binding.llActivityReminderBox.visibility = View.GONE
        }

        // Picks the step count to show. Example: a server record from today with 3,000 steps and
        // device data from today with 3,500 shows 3,500, with the device's calories, or calories
        // computed from steps when the device reported 0. Device data with 2,000 steps shows the
        // server's 3,000 with computed calories. With no record from today, today's device data is
        // shown as is, and with neither the page shows 0.
        val targetHealth = latestHealthRecord ?: manager.latestHealthRecord
        val lastSport = manager.sportData.value
        if (targetHealth != null && manager.isHealthRecordToday(targetHealth)) {
            val serverSteps = targetHealth.step ?: 0
            if (lastSport != null && manager.isToday(lastSport.timestamp) && lastSport.steps > serverSteps) {
                updateSportUiFromStepsAndCal(lastSport.steps, if (lastSport.calories > 0) lastSport.calories else manager.calculateCaloriesFromSteps(lastSport.steps))
            } else {
                updateSportUiFromStepsAndCal(serverSteps, if (serverSteps > 0) manager.calculateCaloriesFromSteps(serverSteps) else 0)
            }
        } else if (lastSport != null && manager.isToday(lastSport.timestamp)) {
            updateSportUiFromStepsAndCal(lastSport.steps, lastSport.calories)
        } else {
            updateSportUiFromStepsAndCal(0, 0)
        }

        // A heart value already in RingManager is drawn at once, before the server fetch returns.
        val lastHeart = manager.heartRateData.value
        if (lastHeart != null) updateHeartRateUi(lastHeart)
        
        // 快速进入页面应用本地记录：当打开详情页时兜底读取/显示本地连接后同步到的数据
        val targetSleep = latestSleepRecord ?: manager.latestSleepRecord
        // parseServerSleepRecord yields null when there is nothing usable. In that case an empty
        // RingSleepData is shown and stored, so RingManager's sleep LiveData matches the screen.
        val parsedSleep = manager.parseServerSleepRecord(targetSleep)
        if (parsedSleep != null) {
            updateSleepUi(parsedSleep)
            manager.updateSleepData(parsedSleep)
        } else {
            val zeroSleep = RingSleepData()
            updateSleepUi(zeroSleep)
            manager.updateSleepData(zeroSleep)
        }

        // 1. 初始化 ringDeviceId：优先使用 deviceId，其次使用 RingManager 当前值
        val initRingDevId = deviceId?.toLongOrNull()
            ?: manager.currentRingDeviceId
        
        // Only a positive ID is applied. It is persisted as lastRingDeviceId, which
        // loadServerRecords uses as a last fallback on later visits.
        if (initRingDevId > 0) {
            manager.setRingDeviceId(initRingDevId)
            com.priretec.funverse.manager.DataStoreManager.lastRingDeviceId = initRingDevId
        }

        // getBluetoothName ends in "R8" when every other source is blank. The stored
        // lastRingBtName is a fallback in the bind and unbind name chains.
        val initRingBtName = getBluetoothName()
        if (initRingBtName.isNotBlank()) {
            com.priretec.funverse.manager.DataStoreManager.lastRingBtName = initRingBtName
        }

        // 2. 拉取服务端数据
        loadServerRecords()

        // 3. 连接设备 + 同步数据
        handleDeviceConnection()

        // 4. 启动定时更新任务
        startPeriodicServerUpdate()
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_ring_detail
    }

    /**
     * 初始化 UI 交互监听
     */
    override fun initListener() {
        super.initListener()

        // 测试/调试按钮：管理员专属
        val isAdmin = com.priretec.funverse.manager.UserManager.userInfo.is_admin == 1
        // Applies the same admin-only visibility that initView set.
        binding.llDebugBar.visibility = if (isAdmin) View.VISIBLE else View.GONE

        if (isAdmin) {
            // 0. 初始化上报删除按钮状态
            updateReportDeleteButton(com.priretec.funverse.manager.RingManager.isDeleteAfterReport())

            binding.btnToggleReportDelete.setSingleClick {
                // The toggle returns the new state, and the button style and toast are both driven
                // from that returned value.
                val isDelete = com.priretec.funverse.manager.RingManager.toggleDeleteAfterReport()
                updateReportDeleteButton(isDelete)
                ToastHelper.show(if (isDelete) "已开启：上报后删除设备历史数据" else "已关闭：上报后保留设备历史数据")
            }

            // 1. 点击错误日志
            binding.btnErrorLog.setSingleClick {
                showErrorLogDialog()
            }

            // 2. 点击打印原始数据
            binding.btnPrintRawData.setSingleClick {
                showRawDataDialog()
            }
        }

        // 返回按钮
        binding.ivBack.setSingleClick {
            finish()
        }

        // 设置按钮 -> 跳转设置页面
        binding.ivSetting.setSingleClick {
            // 按优先级依次回退获取蓝牙名，最后使用 title
            val bName = getBluetoothName().takeIf { it.isNotBlank() }
                ?: com.priretec.funverse.manager.RingManager.deviceInfo.value?.deviceName?.takeIf { it.isNotBlank() }
                ?: com.priretec.funverse.manager.RingManager.currentDeviceName.value?.takeIf { it.isNotBlank() }
                ?: deviceBean?.ringDevice?.bluetooth_name?.takeIf { it.isNotBlank() }
                ?: deviceBean?.name?.takeIf { it.isNotBlank() }
                ?: title
            // The display name is sent under model, name and deviceName alike. The bluetooth name
            // goes to realName and bluetoothName. deviceCode prefers the bluetooth name, then the
            // bean's connect_code and code, then connectCode, and ends in an empty string.
            val deviceName = connectedDeviceName

            "/app/DeviceSettingActivity"
                .withParams("model", deviceName)
                .withParams("name", deviceName)
                .withParams("deviceName", deviceName)
                .withParams("realName", bName ?: "")
                .withParams("bluetoothName", bName ?: "")
                .withParams("deviceCode", bName ?: deviceBean?.connect_code ?: deviceBean?.code ?: connectCode ?: "")
                .withParams("fromRingDetail", true)
                .navigation()
        }

        // 未绑定时——选择数字人
        binding.flUnboundCircle.setSingleClick {
            showSelectRobotDialog()
        }
        binding.btnSelectRobot.setSingleClick {
            showSelectRobotDialog()
        }
        // 已绑定时——更换数字人
        binding.flBoundRobot.setSingleClick {
            showSelectRobotDialog()
        }
        // 已绑定时－－唤醒机器人
        binding.btnWakeRobot.setSingleClick {
            // A robotId that is missing or not positive opens the selection dialog instead of
            // navigating.
            val pid = robotId?.toLongOrNull() ?: 0L
            if (pid > 0) {
                "/app/AiRobotActivity".withParams("id", pid).withParams("type", 2).navigation()
            } else {
                showSelectRobotDialog()
            }
        }
        // 已绑定－－更换
        binding.btnChangeRobot.setSingleClick { showSelectRobotDialog() }
        // 点击戒指状态信息 -> 等同点击设置按钮
        binding.llRingStatusInfo.setSingleClick {
            // Reuses the settings click handler, so both entry points send the same navigation
            // parameters.
            binding.ivSetting.performClick()
        }
        // 点击每日寄语卡片 -> 跳转数字人页面 (type=2)
        binding.cardDailyNote.setSingleClick {
            // Falls back to deviceBean.digital_id when robotId does not parse. With no positive ID
            // the tap does nothing.
            val digitalUid = robotId?.toLongOrNull() ?: deviceBean?.digital_id ?: 0L
            if (digitalUid > 0) {
                "/app/AiRobotActivity".withParams("id", digitalUid).withParams("type", 2).navigation()
            }
        }
        // 步数手动刷新 (同步本地数据)
        binding.cardActivitySection.setSingleClick {
            // The steps, heart and sleep cards behave the same way. When connected, each starts a
            // full device sync rather than a single metric. Otherwise each asks for a server
            // reload, which loadServerRecords may skip under its throttle.
            val m = RingManager
            if (m.isConnected()) {
                ToastHelper.show("正在同步步数数据...")
                m.syncAllData()
            } else {
                ToastHelper.show("戒指未连接，正在刷新服务端数据...")
                loadServerRecords()
            }
        }
        // 心率手动刷新 (同步本地数据)
        binding.cardMetricHeart.setSingleClick {
            val m = RingManager
            if (m.isConnected()) {
                ToastHelper.show("正在同步心率数据...")
                m.syncAllData()
            } else {
                ToastHelper.show("戒指未连接，正在刷新服务端数据...")
                loadServerRecords()
            }
        }
        // 睡眠手动刷新 (同步本地数据)
        binding.cardSleepSection.setSingleClick {
            val m = RingManager
            if (m.isConnected()) {
                ToastHelper.show("正在同步睡眠数据...")
                m.syncAllData()
            } else {
                ToastHelper.show("戒指未连接，正在刷新服务端数据...")
                loadServerRecords()
            }
        }
    }

    private fun updateReportDeleteButton(isDelete: Boolean) {
        // Switches the admin button between the active and the inactive drawable, text color and
        // label, based on the state passed in.
        if (isDelete) {
            binding.btnToggleReportDelete.setBackgroundResource(R.drawable.shape_ring_debug_btn_active)
            binding.btnToggleReportDelete.setTextColor(android.graphics.Color.WHITE)
            binding.btnToggleReportDelete.text = "上报删除:开"
        } else {
            binding.btnToggleReportDelete.setBackgroundResource(R.drawable.shape_ring_debug_btn)
            binding.btnToggleReportDelete.setTextColor(android.graphics.Color.parseColor("#CCCCCC"))
            binding.btnToggleReportDelete.text = "上报删除:关"
        }
    }

    /**
     * 根据绑定状态更新 UI：最核心的 UI 分流管理
     */
    private fun updateBoundStateUi() {
        // isRobotBound alone decides which layout is visible. It reads robotId and then
        // deviceBean.digital_id, so callers must update those before calling this.
        if (isRobotBound()) {
            // ===== 已绑定状态 =====
            binding.layoutUnbound.visibility = View.GONE
            binding.layoutBound.visibility = View.VISIBLE

            val displayRobotName = robotName?.takeIf { it.isNotBlank() } ?: "TA"

            // 名字
            binding.tvBoundRobotName.text = displayRobotName

            // 头像
            if (!robotAvatar.isNullOrEmpty()) {
                binding.ivBoundRobotAvatar.loadImage(robotAvatar, placeholder = R.drawable.mine_avatar_girl)
            } else {
                binding.ivBoundRobotAvatar.setImageResource(R.drawable.mine_avatar_girl)
            }

            // 用户信息
            val userName = com.priretec.funverse.manager.UserManager.userName.ifBlank { "YY" }
            val userHeaderPic = com.priretec.funverse.manager.UserManager.userInfo.header_pic
            val mineAvatar = com.priretec.funverse.manager.UserManager.getMineAvatar()

            binding.tvBoundUserName.text = userName
            // With a header picture URL, the local avatar from getMineAvatar serves as the load
            // placeholder; without one, that local avatar is shown directly.
            if (!userHeaderPic.isNullOrEmpty()) {
                binding.ivBoundUserAvatar.loadImage(userHeaderPic, placeholder = mineAvatar)
            } else {
                binding.ivBoundUserAvatar.setImageResource(mineAvatar)
            }

            // 已同步 XX 天
            updateAccompanyDaysDisplay(accompanyDays)

            // 戒指实时状态同步到卡片底部
            updateCardRingStatus()

            // 显示 AI 陪伴卡片
            binding.cardDailyNote.visibility = View.VISIBLE
            binding.llSleepScoreBox.visibility = View.VISIBLE
            binding.llActivityReminderBox.visibility = View.VISIBLE

        } else {
            // ===== 未绑定状态 =====
            binding.layoutUnbound.visibility = View.VISIBLE
            binding.layoutBound.visibility = View.GONE

            // 隐藏文案
            binding.cardDailyNote.visibility = View.GONE
            binding.llSleepScoreBox.visibility = View.GONE
            binding.llActivityReminderBox.visibility = View.GONE
        }

        // 统一更新顶部区和底部的文案与插图
        updateGreetingAndStatus()
        updateRingDeviceImages()
    }

    /**
     * 更新已同步的天数显示
     */
    private fun updateAccompanyDaysDisplay(days: Int) {
        // The new value is stored before display. The day number is rendered through Html in bold
        // purple inside the fixed sentence.
        accompanyDays = days
        binding.tvAccompanyDays.text = Html.fromHtml(
            "陪伴已同步<font color='#B999FF'><b>$days</b></font>天",
            Html.FROM_HTML_MODE_LEGACY
        )
    }

    /**
     * 更新欢迎语和状态描述
     */
    private fun updateGreetingAndStatus() {
        // Bound: the greeting is picked by hour with the user name appended, the robot name is
        // rendered bold white, and the note title is built from the robot name. Unbound: only the
        // guide text is shown and the greeting row is hidden.
        if (isRobotBound()) {
            val userName = com.priretec.funverse.manager.UserManager.userName.takeIf { it.isNotBlank() } ?: ""
            val greeting = getGreetingByTime()
            binding.tvGreeting.text = "$greeting，$userName"

            val robotName = robotName?.takeIf { it.isNotBlank() } ?: "TA"
            val boldRobotName = "<font color='#FFFFFF'><b>$robotName</b></font>"
            binding.tvStatusDesc.text = Html.fromHtml("$boldRobotName 正温柔地注视着你", Html.FROM_HTML_MODE_LEGACY)

            binding.tvNoteTitle.text = "${robotName}的今日寄语"
            binding.llGreetingContainer.visibility = View.VISIBLE
        } else {
            // 未绑定状态：显示引导文案
            binding.tvStatusDesc.text = "戴上戒指，开启专属智能守护"
            binding.llGreetingContainer.visibility = View.GONE
        }
    }

    /**
     * 更新底部戒指连接状态点
     */
    private fun updateCardRingStatus() {
        val manager = com.priretec.funverse.manager.RingManager
        // Connected takes precedence over connecting. A null isConnecting value counts as not
        // connecting.
        val isConnected = manager.isConnected()
        val isConnecting = manager.isConnecting.value == true

        // 设置环名
        val ringName = connectedDeviceName
        binding.tvCardRingName.text = ringName

        if (isConnected) {
            binding.tvCardRingStatus.text = "已连接"
            binding.tvCardRingStatus.setTextColor(android.graphics.Color.parseColor("#CCFFFFFF"))
            binding.viewCardRingStatusDot.setStrokeColor(android.graphics.Color.parseColor("#30D158"))
        } else if (isConnecting) {
            binding.tvCardRingStatus.text = "连接中..."
            binding.tvCardRingStatus.setTextColor(android.graphics.Color.parseColor("#99FFFFFF"))
            binding.viewCardRingStatusDot.setStrokeColor(android.graphics.Color.parseColor("#FF9F0A"))
        } else {
            binding.tvCardRingStatus.text = "未连接"
            binding.tvCardRingStatus.setTextColor(android.graphics.Color.parseColor("#80FFFFFF"))
            binding.viewCardRingStatusDot.setStrokeColor(android.graphics.Color.parseColor("#80FFFFFF"))
        }
    }

    /**
     * 显示戒指设备图片，无图片地址时使用默认图
     */
    private fun updateRingDeviceImages() {
        // The same URL, or the same fallback drawable, goes to both the bound card icon and the
        // unbound ring image, so the two never disagree.
        val fallback = R.drawable.mine_avatar_girl
        val imgUrl = ringImageUrl
        if (imgUrl.isNotEmpty()) {
            // 已绑定底部小图
            binding.ivCardRingIcon.loadImage(imgUrl, placeholder = fallback)
            // 未绑定状态下的戒指图
            binding.ivUnboundRing.loadImage(imgUrl, placeholder = fallback)
        } else {
            binding.ivCardRingIcon.setImageResource(fallback)
            binding.ivUnboundRing.setImageResource(fallback)
        }
    }

    /**
     * 更新角色详情（用于外部同步或绑定逻辑更新）
     */
    private fun updateCharacterInfo(name: String?, avatar: String?) {
        robotName = name
        robotAvatar = avatar
        updateBoundStateUi()
    }

    /**
     * 初始化数据观察
     */
    override fun initViewObservable() {
        super.initViewObservable()

        // 进页时已连接则首次连接回调不同步（handleDeviceConnection 已同步）；本页自己连上时要同步
        var isFirstLoad = RingManager.isConnected()

        // 1. 监听连接状态变化 (由 RingManager 驱动)
        RingManager.isConnected.observe(this) { connected ->
            if (connected) {
                // The title is refreshed on connect because the device name sources may only
                // become known after connecting.
                binding.tvTitle.text = connectedDeviceName
                
                // A ring connected on entry was synced by handleDeviceConnection, so its first
                // connected emission is skipped; a connection made on this page syncs.
                if (isFirstLoad) {
                    isFirstLoad = false
                } else {
                    // 发起数据同步
                    RingManager.syncAllData()
                }
            } else {
                // 如果是手动断开，直接退出详情页；被动断开，保持在详情页依靠被动重连挽救
                if (RingManager.isManualDisconnect()) {
                    finish()
                }
            }
            // 绑定和未绑定状态都更新卡片首行
            updateCardRingStatus()
        }

        // 1.2 监听设备名称变化
        RingManager.currentDeviceName.observe(this) { _ ->
            binding.tvTitle.text = connectedDeviceName
            updateCardRingStatus()
        }

        // 1.5 监听蓝牙/重连状态
        RingManager.isConnecting.observe(this) { _ ->
            updateCardRingStatus()
        }

        // 2. 监听全量数据是否已同步并上报成功到服务端
        RingManager.dataReportedEvent.observe(this) { _ ->
            android.util.Log.d("RingDetailActivity", "📥 监听到戒指健康/睡眠数据上报完成，从服务端拉取更新数据...")
            // Any report event triggers a server reload. Reloads that arrive while a fetch is
            // running, or inside the 1,200 ms window, are skipped by loadServerRecords.
            loadServerRecords()
        }

        // 3. 监听具体业务数据变化并刷新 UI
        RingManager.sportData.observe(this) { sport ->
            if (sport != null && RingManager.isToday(sport.timestamp)) {
                updateSportUiFromStepsAndCal(sport.steps, sport.calories)
            }
        }

        // Any sender posting true on "closeRingDetailActivity" closes this page. Other values are
        // ignored.
        LiveEventBus.get<Boolean>("closeRingDetailActivity").observe(this) {
            if (it == true) {
                finish()
            }
        }
    }

    /**
     * 生成获取卡片内容所需的缓存 Key
     */
    private fun getAiCardsCacheKey(rId: String?): String {
        // Key format is "ai_card_<userId>_<robotId>_<today>", and a blank or null robot ID becomes
        // "0". Example: user 42 and robot "7" give "ai_card_42_7_" followed by today's yyyy-MM-dd
        // string. A new day or another robot yields a new key, so older entries are never read
        // back.
        val userId = com.priretec.funverse.manager.UserManager.getUserId()
        val todayStr = getTodayDateString()
        return "ai_card_${userId}_${rId?.takeIf { it.isNotBlank() } ?: "0"}_$todayStr"
    }

    /**
     * 从本地缓存恢复当日的 3 段陪伴卡片内容，全部命中时返回 true
     */
    private fun restoreCachedAiCards(cacheKey: String): Boolean {
        // Unbound: the cards are hidden and the cache reports no hit.
        if (!isRobotBound()) {
            binding.cardDailyNote.visibility = View.GONE
            binding.llSleepScoreBox.visibility = View.GONE
            binding.llActivityReminderBox.visibility = View.GONE
            return false
        }
        // The three parts are stored under the key plus "_greeting", "_sleep" and "_activity" in
        // the "RingCardAiDailyCache" store.
        val cacheStore = com.xy.common.dataStore.CacheStore.getCacheStoreWithKey("RingCardAiDailyCache")
        val cachedGreeting = cacheStore.readString("${cacheKey}_greeting", "")
        val cachedSleep = cacheStore.readString("${cacheKey}_sleep", "")
        val cachedActivity = cacheStore.readString("${cacheKey}_activity", "")

        // Each non-empty entry is shown at once even if others miss, so a partial cache still
        // fills what it can. The result is true only when all three were found.
        var loadedCount = 0
        if (!cachedGreeting.isNullOrEmpty()) {
            binding.tvNoteContent.text = "“$cachedGreeting”"
            binding.cardDailyNote.visibility = View.VISIBLE
            loadedCount++
        }
        if (!cachedSleep.isNullOrEmpty()) {
            val m = RingManager
            val targetSleep = latestSleepRecord ?: m.latestSleepRecord
            val parsedSleep = m.parseServerSleepRecord(targetSleep)
            // The score comes from the current sleep data, not from the cache. It is shown in bold
            // before the cached text only when it is positive.
            val score = parsedSleep?.sleepScore?.takeIf { it > 0 } ?: 0
            if (score > 0) {
                val boldScore = "<font color='#FFFFFF'><b>$score</b></font>"
                binding.tvSleepScoreDesc.text = Html.fromHtml("评分 $boldScore · $cachedSleep", Html.FROM_HTML_MODE_LEGACY)
            } else {
                binding.tvSleepScoreDesc.text = cachedSleep
            }
            binding.llSleepScoreBox.visibility = View.VISIBLE
            loadedCount++
        }
        if (!cachedActivity.isNullOrEmpty()) {
            // When robotName is null a fixed default name is used here. A blank but non-null name
            // is kept as is.
            val robotName = robotName ?: "Maggie"
            // Text that already contains "说：" or the ASCII "说:" is shown as is inside quotes.
            // Otherwise it is prefixed with "<name>说：".
            if (cachedActivity.contains("说：") || cachedActivity.contains("说:")) {
                binding.tvActivityReminderDesc.text = "“$cachedActivity”"
            } else {
                binding.tvActivityReminderDesc.text = "“${robotName}说：$cachedActivity”"
            }
            binding.llActivityReminderBox.visibility = View.VISIBLE
            loadedCount++
        }

        if (loadedCount == 3) {
            return true
        }

        return false
    }

    /**
     * 请求 3 段拆分的陪伴卡片内容
     */
    private fun requestAiCardsContent() {
        // Unbound: the cards are hidden and no request is sent.
        if (!isRobotBound()) {
            binding.cardDailyNote.visibility = View.GONE
            binding.llSleepScoreBox.visibility = View.GONE
            binding.llActivityReminderBox.visibility = View.GONE
            return
        }

        // 优先读取本地缓存 (按 数字人ID_日期 进行隔离)
        val targetRobotId = robotId ?: "0"
        val cacheKey = getAiCardsCacheKey(targetRobotId)

        // Cache first. A full hit marks today as done and skips the network request.
        if (restoreCachedAiCards(cacheKey)) {
            hasTriggeredAiCardsToday = true
            return
        }

        // The flag is set before the coroutine starts and cleared only in its finally block, so
        // overlapping calls return here.
        if (isRequestingAiCards) return
        isRequestingAiCards = true

        val m = RingManager
        val targetSleep = latestSleepRecord ?: m.latestSleepRecord
        val parsedServerSleep = m.parseServerSleepRecord(targetSleep)
        val lastSport = m.sportData.value
        val lastHeart = m.heartRateData.value

        // Sleep counts as empty unless the parsed total is positive. Activity is empty when
        // neither today's device steps nor today's server steps are positive. Heart is empty when
        // both the device rate and the server heart_rate are 0 or missing; the server value is not
        // checked for today here.
        val sleepEmpty = !(parsedServerSleep != null && parsedServerSleep.totalSleepMinutes > 0)
        val sportToday = if (lastSport != null && isSportToday(lastSport)) lastSport.steps else 0
        val healthSteps = if (isHealthRecordToday(latestHealthRecord)) latestHealthRecord?.step ?: 0 else 0
        val activityEmpty = sportToday <= 0 && healthSteps <= 0
        val heartEmpty = (lastHeart?.heartRate ?: 0) <= 0 && (latestHealthRecord?.heart_rate ?: 0) <= 0

        // 睡眠、活动、心率均无数据
        val isAllDataEmpty = sleepEmpty && activityEmpty && heartEmpty

        // Hours 0 to 11 give "早上", 12 to 17 give "下午", and 18 to 23 give "晚上".
        val hour = java.util.Calendar.getInstance().get(java.util.Calendar.HOUR_OF_DAY)
        val period = when {
            hour < 12 -> "早上"
            hour < 18 -> "下午"
            else -> "晚上"
        }

        // Start and end use the epoch values when positive and the string fields otherwise.
        // total_hours is rounded to two decimals with Locale.US so the decimal mark is a dot: 455
        // minutes gives 7.5833…, formatted as "7.58", then read back as 7.58. Without sleep the
        // payload is "{}".
        val sleepDataJson = if (parsedServerSleep != null && parsedServerSleep.totalSleepMinutes > 0) {
            val sleepMap = mutableMapOf<String, Any?>()

            val sleepStart = if (parsedServerSleep.startTime > 0) m.formatDateTime(parsedServerSleep.startTime) else parsedServerSleep.startTimeStr
            val sleepEnd = if (parsedServerSleep.endTime > 0) m.formatDateTime(parsedServerSleep.endTime) else parsedServerSleep.endTimeStr
            
            sleepMap["sleep_start"] = sleepStart
            sleepMap["sleep_end"] = sleepEnd
            sleepMap["total_minutes"] = parsedServerSleep.totalSleepMinutes
            sleepMap["total_hours"] = String.format(java.util.Locale.US, "%.2f", parsedServerSleep.totalSleepMinutes / 60.0).toDoubleOrNull() ?: (parsedServerSleep.totalSleepMinutes / 60.0)
            sleepMap["deep_minutes"] = parsedServerSleep.deepSleepMinutes
            sleepMap["light_minutes"] = parsedServerSleep.lightSleepMinutes
            sleepMap["rem_minutes"] = parsedServerSleep.remSleepMinutes
            
            com.google.gson.Gson().toJson(sleepMap)
        } else {
            "{}"
        }

        val activityDataJson = m.getActivityDataJson(latestHealthRecord)

        // Runs in lifecycleScope, so it ends with the activity. The model call runs on the IO
        // dispatcher, and everything after it is back on the main thread.
        aiCardsJob = lifecycleScope.launch {
            try {
                val result = withContext(Dispatchers.IO) {
                    AiChatManager.requestRingCards(targetRobotId, sleepDataJson, activityDataJson, period, isAllDataEmpty)
                }

                // Binding is checked again after the suspension, because the user may have unbound
                // while the request was running.
                if (!isRobotBound()) {
                    binding.cardDailyNote.visibility = View.GONE
                    binding.llSleepScoreBox.visibility = View.GONE
                    binding.llActivityReminderBox.visibility = View.GONE
                    return@launch
                }

                if (result != null) {
                    // 将消息存入缓存
                    val cacheStore = com.xy.common.dataStore.CacheStore.getCacheStoreWithKey("RingCardAiDailyCache")
                    // Each part is trimmed and loses one surrounding pair of Chinese or ASCII
                    // quotes, because the UI adds its own “ ”. Example: "“早安”" becomes "早安" and is
                    // then shown as "“早安”". Only non-empty parts are cached and displayed.
                    val greeting = result.greeting?.trim()?.removeSurrounding("“", "”")?.removeSurrounding("\"", "\"")
                    val sleep = result.sleep?.trim()?.removeSurrounding("“", "”")?.removeSurrounding("\"", "\"")
                    val activity = result.activity?.trim()?.removeSurrounding("“", "”")?.removeSurrounding("\"", "\"")

                    if (!greeting.isNullOrEmpty()) {
                        cacheStore.write("${cacheKey}_greeting", greeting)
                        binding.tvNoteContent.text = "“$greeting”"
                        binding.cardDailyNote.visibility = View.VISIBLE
                    }
                    if (!sleep.isNullOrEmpty()) {
                        cacheStore.write("${cacheKey}_sleep", sleep)
                        val score = parsedServerSleep?.sleepScore?.takeIf { it > 0 } ?: 0
                        if (score > 0) {
                            val boldScore = "<font color='#FFFFFF'><b>$score</b></font>"
                            binding.tvSleepScoreDesc.text = Html.fromHtml("评分 $boldScore · $sleep", Html.FROM_HTML_MODE_LEGACY)
                        } else {
                            binding.tvSleepScoreDesc.text = sleep
                        }
                        binding.llSleepScoreBox.visibility = View.VISIBLE
                    }
                    if (!activity.isNullOrEmpty()) {
                        cacheStore.write("${cacheKey}_activity", activity)
                        val name = robotName ?: "Maggie"
                        if (activity.contains("说：") || activity.contains("说:")) {
                            binding.tvActivityReminderDesc.text = "“$activity”"
                        } else {
                            binding.tvActivityReminderDesc.text = "“${name}说：$activity”"
                        }
                        binding.llActivityReminderBox.visibility = View.VISIBLE
                    }
                    // 记录已请求成功，避免重复
                    hasTriggeredAiCardsToday = true
                }
            } catch (e: Exception) {
                Log.e("RingDetailActivity", "requestAiCardsContent error", e)
            } finally {
                // Default text is filled into any card still blank. Since forceUpdate is false, it
                // never overwrites text the result just set.
                if (isRobotBound()) {
                    applyDefaultAiCardsUi()
                } else {
                    binding.cardDailyNote.visibility = View.GONE
                    binding.llSleepScoreBox.visibility = View.GONE
                    binding.llActivityReminderBox.visibility = View.GONE
                }
                isRequestingAiCards = false
            }
        }
    }

    /**
     * With forceUpdate each card is rewritten; without it only blank cards are filled. The three
     * card containers are made visible in either case.
     */
    private fun applyDefaultAiCardsUi(forceUpdate: Boolean = false) {
        if (!isRobotBound()) {
            binding.cardDailyNote.visibility = View.GONE
            binding.llSleepScoreBox.visibility = View.GONE
            binding.llActivityReminderBox.visibility = View.GONE
            return
        }

        val robotName = robotName?.takeIf { it.isNotBlank() } ?: "TA"
        
        // 1. 默认打招呼内容 (当前无内容或强制更新时)
        if (forceUpdate || binding.tvNoteContent.text.isNullOrBlank()) {
            // Hours before 12, before 18, and after that each select their own fixed default
            // greeting.
            val hour = java.util.Calendar.getInstance().get(java.util.Calendar.HOUR_OF_DAY)
            val greeting = when {
                hour < 12 -> "新的一天开始了，戴上戒指，感受生活的轻盈节奏吧。"
                hour < 18 -> "午后时光正好，保持轻松从容，给身心一点呼吸的空间。"
                else -> "夜幕降临，戴上戒指安心入睡，今晚由我守护你的睡眠。"
            }
            binding.tvNoteContent.text = "“$greeting”"
        }
        binding.cardDailyNote.visibility = View.VISIBLE

        // 2. 默认睡眠分析 (根据昨夜是否已有睡眠评分)
        if (forceUpdate || binding.tvSleepScoreDesc.text.isNullOrBlank()) {
            val m = RingManager
            val targetSleep = latestSleepRecord ?: m.latestSleepRecord
            val parsedSleep = m.parseServerSleepRecord(targetSleep)
            // A positive score picks the "stable sleep" text with the score shown in bold;
            // otherwise the text asks the user to wear the ring to bed.
            val score = parsedSleep?.sleepScore?.takeIf { it > 0 } ?: 0
            val sleepText = if (score > 0) "昨夜睡眠状态平稳，今晚继续保持规律作息。" 
                            else "今晚记得戴上戒指入睡，明早醒来就能看到专属睡眠分析啦。"
            if (score > 0) {
                val boldScore = "<font color='#FFFFFF'><b>$score</b></font>"
                binding.tvSleepScoreDesc.text = Html.fromHtml("评分 $boldScore · $sleepText", Html.FROM_HTML_MODE_LEGACY)
            } else {
                binding.tvSleepScoreDesc.text = sleepText
            }
        }
        binding.llSleepScoreBox.visibility = View.VISIBLE

        // 3. 默认活动建议 (根据今日是否已有步数)
        if (forceUpdate || binding.tvActivityReminderDesc.text.isNullOrBlank()) {
            val m = RingManager
            // Activity counts as present when either today's device steps or today's server steps
            // exceed 0.
            val sportToday = m.sportData.value?.let { if (isSportToday(it)) it.steps else 0 } ?: 0
            val healthToday = if (isHealthRecordToday(latestHealthRecord)) latestHealthRecord?.step ?: 0 else 0
            val hasActivityData = maxOf(sportToday, healthToday) > 0
            
            val actText = if (hasActivityData) "今天已经迈出了健康的一步，继续加油，保持律动！" 
                          else "迈出今天的第一步，记得适时起身活动一下，喝口水哦。"
            binding.tvActivityReminderDesc.text = "“${robotName}说：$actText”"
        }
        binding.llActivityReminderBox.visibility = View.VISIBLE
    }

    /**
     * Also called after each completed server fetch and after a device sync, so it must stay
     * cheap: it returns early when the cards are already done, then tries the cache, and only then
     * requests.
     */
    private fun tryTriggerAiCardsAfterDataLoaded() {
        if (!isRobotBound()) {
            binding.cardDailyNote.visibility = View.GONE
            binding.llSleepScoreBox.visibility = View.GONE
            binding.llActivityReminderBox.visibility = View.GONE
            return
        }
        // 已请求成功则跳过
        if (hasTriggeredAiCardsToday) return

        val robotIdStr = robotId ?: "0"
        val cacheKey = getAiCardsCacheKey(robotIdStr)

        // 有本地缓存则直接恢复，跳过大模型
        if (restoreCachedAiCards(cacheKey)) {
            hasTriggeredAiCardsToday = true
            return
        }

        // 去获取真实内容
        requestAiCardsContent()
    }

    /**
     * 处理设备连接：已连接则同步数据，否则按连接码直连或搜索连接
     */
    private fun handleDeviceConnection() {
        // Nothing is connected after a manual disconnect or on a page that is closing.
        val ringManager = RingManager
        if (ringManager.isManualDisconnect()) return
        if (isFinishing || isDestroyed) return

        // Already connected: a sync starts, and when it finishes the AI cards are retried with the
        // fresh data.
        if (ringManager.isConnected()) {
            // 已连接状态下，调用 RingManager 同步数据
            ringManager.syncAllData {
                if (isRobotBound()) {
                    tryTriggerAiCardsAfterDataLoaded()
                }
            }
            return
        }

        // connectCode is preferred. deviceId is a database ID, so it is used only when it happens
        // to pass the MAC format check.
        val code = connectCode ?: deviceId
        if (isValidMacAddress(code)) {
            // 连接码是有效 MAC 地址时直接连接
            checkBlePermissionsAndRun {
                if (!RingManager.isManualDisconnect() && !isFinishing && !isDestroyed) {
                    ToastHelper.show("正在连接戒指...")
                    RingManager.connect(code!!)
                }
            }
            return
        }

        // No usable MAC: a scan is started to find the ring by name.
        checkBlePermissionsAndRun {
            if (!RingManager.isManualDisconnect() && !isFinishing && !isDestroyed) {
                startSearchAndConnectRing()
            }
        }
    }

    /**
     * 检查蓝牙及定位权限与蓝牙开关，满足后执行 onGranted
     */
    private fun checkBlePermissionsAndRun(onGranted: () -> Unit) {
        // On Android 12 and later, BLUETOOTH_SCAN and BLUETOOTH_CONNECT are required. Both
        // location permissions are required on every version.
        val missing = ArrayList<String>()
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            if (!PermissionHelper.isGranted(this, "android.permission.BLUETOOTH_SCAN")) {
                missing.add("android.permission.BLUETOOTH_SCAN")
            }
            if (!PermissionHelper.isGranted(this, "android.permission.BLUETOOTH_CONNECT")) {
                missing.add("android.permission.BLUETOOTH_CONNECT")
            }
        }
        if (!PermissionHelper.isGranted(this, "android.permission.ACCESS_FINE_LOCATION")) {
            missing.add("android.permission.ACCESS_FINE_LOCATION")
        }
        if (!PermissionHelper.isGranted(this, "android.permission.ACCESS_COARSE_LOCATION")) {
            missing.add("android.permission.ACCESS_COARSE_LOCATION")
        }
        // Everything granted but Bluetooth switched off: the system enable screen is requested and
        // onGranted is not run, so the action must be started again once Bluetooth is on. Devices
        // without an adapter skip this check.
        if (missing.isEmpty()) {
            val adapter = BluetoothAdapter.getDefaultAdapter()
            if (adapter != null && !adapter.isEnabled) {
                try {
                    startActivity(Intent("android.bluetooth.adapter.action.REQUEST_ENABLE"))
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                ToastHelper.show("请先开启手机蓝牙")
                return
            }
            onGranted()
            return
        }
        // Missing permissions are requested together. The adapter check is repeated after they are
        // granted, and a denial shows the denied list in a toast.
        PermissionHelper.init(this).permissions(missing).request { allGranted, _, deniedList ->
            if (allGranted) {
                val adapter = BluetoothAdapter.getDefaultAdapter()
                if (adapter != null && !adapter.isEnabled) {
                    try {
                        startActivity(Intent("android.bluetooth.adapter.action.REQUEST_ENABLE"))
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    ToastHelper.show("请先开启手机蓝牙")
                    return@request
                }
                onGranted()
            } else {
                ToastHelper.show("缺少蓝牙或位置权限，无法搜索连接戒指: $deniedList")
            }
        }
    }

    /**
     * 开始搜索并连接戒指的流程
     */
    private fun startSearchAndConnectRing() {
        // Returns without scanning when a scan is already running, the ring is connected, the user
        // disconnected by hand, or the page is closing.
        if (isSearchingDevice) return
        val manager = RingManager
        if (manager.isConnected()) return
        if (manager.isManualDisconnect()) return
        if (isFinishing || isDestroyed) return
        isSearchingDevice = true
        ToastHelper.show("正在搜索附近的戒指设备...")

        // The callback runs once for each scan result. The first result whose name matches and
        // that has a MAC stops the scan and connects. Results that arrive after the page started
        // finishing stop the scan instead.
        manager.startScan(60) { scanBean ->
            if (isFinishing || isDestroyed || manager.isManualDisconnect()) {
                isSearchingDevice = false
                manager.stopScan()
                return@startScan
            }

            val deviceName = scanBean.deviceName
            val mac = scanBean.deviceMac

            if (isMatchingRingDevice(deviceName) && !mac.isNullOrEmpty()) {
                isSearchingDevice = false
                manager.stopScan()
                ToastHelper.show("已发现戒指 [$connectedDeviceName]，正在连接...")
                // Only success gets a toast and a title refresh. A failed connect shows nothing
                // here.
                manager.connect(mac) { success ->
                    if (success) {
                        ToastHelper.show("戒指连接成功")
                        binding.tvTitle.text = connectedDeviceName
                    }
                }
            }
        }
    }

    /**
     * 判断扫描到的设备名是否为戒指设备
     */
    private fun isMatchingRingDevice(name: String?): Boolean {
        // A name matches if it contains a fixed model string, if it starts with "R" (case ignored)
        // followed by at least one letter or digit, or if it contains "Ring" (case ignored).
        // Examples: "R12 Pro" matches the pattern, "Smart Ring" matches on "Ring", and "Band"
        // matches none. Blank or null never matches.
        if (name.isNullOrBlank()) return false
        val trimmed = name.trim()
        if (trimmed.equals("R8 D610", ignoreCase = true) || trimmed.contains("R8 D610", ignoreCase = true)) {
            return true
        }
        // The trailing ".*" lets anything follow the first run of letters and digits after "R", so
        // only the leading "R" plus one letter or digit is really required.
        if (Regex("^(?i)R[0-9A-Za-z]+(\\s+[0-9A-Za-z]+)?.*").matches(trimmed)) {
            return true
        }
        return trimmed.contains("Ring", ignoreCase = true)
    }

    /**
     * 判断字符串去掉分隔符后是否为 12 位十六进制 MAC 地址
     */
    private fun isValidMacAddress(str: String?): Boolean {
        // Colons and dashes are removed first. Example: "AA:BB:CC:DD:EE:FF" leaves 12 hex
        // characters and passes, while "12345" fails on length. Upper and lower case may be mixed.
        if (str.isNullOrBlank()) return false
        val hex = str.replace(":", "").replace("-", "").trim()
        if (hex.length != 12) return false
        return hex.all { it in '0'..'9' || it in 'a'..'f' || it in 'A'..'F' }
    }

    private fun getBluetoothName(): String {
        // Order: the passed bluetoothName, RingManager's current device name, then title, then
        // "R8". The result is never blank.
        return bluetoothName?.takeIf { it.isNotBlank() } ?: run {
            val currentBt = RingManager.currentDeviceName.value
            val fallbackTitle = title?.takeIf { it.isNotBlank() } ?: "R8"
            currentBt?.takeIf { it.isNotBlank() } ?: fallbackTitle
        }
    }

    override fun onStart() {
        super.onStart()
        // Also runs on return from the background, so a ring disconnected by hand elsewhere closes
        // this page before onResume.
        if (RingManager.isManualDisconnect()) {
            finish()
        }
    }

    override fun onResume() {
        super.onResume()
        // Nothing is refreshed on a page that is already closing.
        if (isFinishing || isDestroyed) return
        
        // 拦截：如果执行过手动断开，就绝对不拉起页面或启动任何静默连接或同步
        val manager = RingManager
        if (manager.isManualDisconnect()) {
            finish()
            return
        }
        
        updateGreetingAndStatus() // 从后台回来刷新文案

        // 启动5分钟定时任务
        startPeriodicServerUpdate()

        // 每次回到页面时主动拉取一次最新服务端记录
        loadServerRecords()
        // 每次回到页面，通过 RingManager 检查连接状态并同步数据
        if (manager.isConnected()) {
            // 如果前台驻留期间连接未断开，继续开启周期性定时自动上报与拉取
            manager.startPeriodicSync(300000L)
            if (manager.isSyncing.value != true) {
                manager.syncAllData()
            }
        }
    }

    override fun onPause() {
        super.onPause()
        // 页面退至后台时，注销5分钟定时任务，避免后台耗电和资源占用
        stopPeriodicServerUpdate()
    }

    /**
     * The lookup is keyed by getBluetoothName and runs inside lifecycleScope. The optional
     * callback receives the loaded UserRingDeviceBean, or null, from RingManager.
     */
    private fun loadUserRingDevice(onLoaded: ((UserRingDeviceBean?) -> Unit)? = null) {
        val ringBtName = getBluetoothName()
        lifecycleScope.launch {
            RingManager.loadUserRingDeviceAsync(ringBtName, this@RingDetailActivity, onLoaded)
        }
    }

    fun loadServerRecordsIfEmpty(callback: (() -> Unit)? = null) {
        // Passes straight through to loadServerRecords, so the same throttle and ID resolution
        // apply.
        loadServerRecords(callback)
    }

    fun loadServerRecords(callback: (() -> Unit)? = null) {
        val now = android.os.SystemClock.elapsedRealtime()
        // This is skipped while a fetch is running or within 1,200 ms after the last one finished,
        // timed on the clock of RingManager's 1,200 ms wait before its report event, so the reload
        // that event asks for after a sync is not skipped. The callback still runs at once, so a
        // caller never waits on a skipped fetch.
        if (isFetchingServerRecords || now - lastServerRecordsFetchTime < 1200) {
            callback?.invoke()
            return
        }
        // Device ID order: deviceId unless blank or "0", RingManager's current ID, the bean's ring
        // device ID, then the stored lastRingDeviceId, each used only when positive. Example:
        // deviceId "0", manager ID 0 and bean ring device ID 15 give "15".
        var targetDevId = deviceId?.takeIf { it.isNotBlank() && it != "0" }
        if (targetDevId == null) {
            val manager = RingManager
            val cachedId = manager.currentRingDeviceId
            if (cachedId > 0) {
                targetDevId = cachedId.toString()
            } else {
                val bid = deviceBean?.ringDevice?.id?.takeIf { it > 0 }
                if (bid != null) {
                    targetDevId = bid.toString()
                } else {
                    val storedId = com.priretec.funverse.manager.DataStoreManager.lastRingDeviceId.takeIf { it > 0 }
                    if (storedId != null) {
                        targetDevId = storedId.toString()
                    }
                }
            }
        }
        // With no ID known, the user ring device is loaded first and its ID resolved from it. A
        // resolved ID is saved into deviceId so later calls skip this lookup. When nothing
        // resolves, the callback still runs.
        if (targetDevId.isNullOrEmpty()) {
            loadUserRingDevice { bean ->
                // 从用户戒指设备信息中解析设备ID后再拉取
                val resolvedId = bean?.ring_device_id?.takeIf { it > 0 }?.toString()
                    ?: bean?.id?.takeIf { it > 0 }?.toString()
                    ?: bean?.ring_device?.id?.takeIf { it > 0 }?.toString()
                    ?: RingManager.currentRingDeviceId.takeIf { it > 0 }?.toString()
                if (!resolvedId.isNullOrEmpty()) {
                    deviceId = resolvedId
                    fetchServerRecordsInternal(resolvedId, callback)
                } else {
                    callback?.invoke()
                }
            }
            return
        }

        // 同时刷新用户戒指设备信息
        loadUserRingDevice(null)

        fetchServerRecordsInternal(targetDevId, callback)
    }

    private fun fetchServerRecordsInternal(targetDevId: String, callback: (() -> Unit)?) {
        // Checked again because the lookup path can reach this point after another fetch has
        // started.
        if (isFetchingServerRecords) {
            callback?.invoke()
            return
        }
        isFetchingServerRecords = true

        // The two requests run independently. checkComplete acts only once both flags are set,
        // whether each ended in success or error, and then stamps the time, clears the guard,
        // retries the AI cards and runs the callback once.
        var healthDone = false
        var sleepDone = false

        fun checkComplete() {
            if (healthDone && sleepDone) {
                lastServerRecordsFetchTime = android.os.SystemClock.elapsedRealtime()
                isFetchingServerRecords = false
                if (isRobotBound()) {
                    tryTriggerAiCardsAfterDataLoaded()
                }
                callback?.invoke()
            }
        }

        Request.getLatestHealthRecord(targetDevId)
            .request(viewModel, showLoading = false,
                error = { err ->
                    android.util.Log.e("RingDetailActivity", "获取服务端健康记录失败: ${err.message}")
                    healthDone = true
                    checkComplete()
                }) { health ->
                    if (health != null) {
                        latestHealthRecord = health
                        RingManager.latestHealthRecord = health
                        // Worked example: a server record from today with 4,200 steps and device
                        // data from today with 3,900 gives 4,200, with calories computed from
                        // steps because the count is not the device's. A record from an earlier
                        // day and 3,900 device steps give 3,900, with the device's calories when
                        // they are positive.
                        var resolvedSteps = 0
                        if (com.priretec.funverse.manager.RingManager.isHealthRecordToday(health)) {
                            resolvedSteps = health.step ?: 0
                        }
                        
                        val lastSport = com.priretec.funverse.manager.RingManager.sportData.value
                        if (lastSport != null && com.priretec.funverse.manager.RingManager.isToday(lastSport.timestamp)) {
                            resolvedSteps = maxOf(resolvedSteps, lastSport.steps)
                        }
                        
                        val resolvedCals = if (resolvedSteps > 0) {
                            if (lastSport != null && resolvedSteps == lastSport.steps && lastSport.calories > 0) {
                                lastSport.calories
                            } else {
                                com.priretec.funverse.manager.RingManager.calculateCaloriesFromSteps(resolvedSteps)
                            }
                        } else 0
                        
                        updateSportUiFromStepsAndCal(resolvedSteps, resolvedCals)
                        // The merged value is written back stamped with the current time, so it
                        // counts as today and the sportData observer shows the same numbers.
                        com.priretec.funverse.manager.RingManager.updateSportData(com.priretec.funverse.manager.RingSportData(resolvedSteps, resolvedCals, 0, timestamp = System.currentTimeMillis()))

                        val ringTodayHr = health.heart_rate ?: 0
                        val ringRealTimeHrv = health.hrv ?: 0
                        var historyPointsList: List<RingTodayHeartRateItem>? = null

                        // The server's today_list is used when at least one item is a valid heart
                        // reading for today. Otherwise a single point is built from heart_rate,
                        // but only when it is in 30..220 and the record is from today.
                        if (health.today_list?.any { isValidTodayHeartItem(it) } == true) {
                            historyPointsList = health.today_list
                        } else {
                            val singleHr = health.heart_rate ?: 0
                            if (singleHr in 30..220 && isHealthRecordToday(health)) {
                                historyPointsList = listOf(
                                    RingTodayHeartRateItem(
                                        measure_time = health.measure_time,
                                        timestamp = health.timestamp,
                                        heart_rate = singleHr
                                    )
                                )
                            }
                        }

                        // sortedHeartItems drives the wave points and the shown rate, while the
                        // timeline receives the raw list and deduplicates it itself.
                        val sortedHeartItems = deduplicateAndSortHeartItems(historyPointsList)
                        
                        updateTimelineUi(historyPointsList)

                        val wavePoints = if (sortedHeartItems.isNotEmpty()) {
                            sortedHeartItems.mapIndexed { index, item ->
                                val hr = item.heart_rate ?: 0
                                val timestamp = getItemTimestamp(item)
                                
                                // Spacing for RingManager's copy of the points: one point sits at
                                // 0.95. Up to 4 points are spread from 0 to 1, so 3 points give 0,
                                // 0.5 and 1. More than 4 use (i+0.5)/n, so 5 points give 0.1, 0.3,
                                // 0.5, 0.7 and 0.9.
                                val rawProgress = if (sortedHeartItems.size <= 1) {
                                    0.95f
                                } else {
                                    if (sortedHeartItems.size <= 4) {
                                        index.toFloat() / (sortedHeartItems.size - 1)
                                    } else {
                                        (index.toFloat() + 0.5f) / sortedHeartItems.size
                                    }
                                }
                                
                                HeartRatePoint(timestamp, hr, rawProgress)
                            }
                        } else if (ringTodayHr in 30..220 && isHealthRecordToday(health)) {
                            listOf(HeartRatePoint(System.currentTimeMillis(), ringTodayHr, 0.95f))
                        } else {
                            emptyList()
                        }

                        // A today server rate in 30..220 wins. Otherwise the latest deduplicated
                        // history item's rate is shown, or 0 when there is none.
                        val displayHr = if (ringTodayHr in 30..220 && isHealthRecordToday(health)) {
                            ringTodayHr
                        } else {
                            sortedHeartItems.lastOrNull()?.heart_rate ?: 0
                        }

                        // Heart data is published only when there is a rate or a point to show.
                        // updateWave is false because the timeline layout already places the wave
                        // points.
                        if (displayHr > 0 || wavePoints.isNotEmpty()) {
                            val calcHrv = ringRealTimeHrv
                            val heartData = com.priretec.funverse.manager.RingHeartData(
                                heartRate = displayHr,
                                hrv = calcHrv,
                                statusDesc = com.priretec.funverse.manager.RingManager.getHeartRateStatusText(displayHr),
                                historyPoints = wavePoints
                            )
                            updateHeartRateUi(heartData, false)
                            com.priretec.funverse.manager.RingManager.updateHeartRateData(heartData)
                        }
                    }
                    healthDone = true
                    checkComplete()
                }

        Request.getLatestSleepRecord(targetDevId)
            .request(viewModel, showLoading = false,
                error = { err ->
                    android.util.Log.e("RingDetailActivity", "获取服务端睡眠记录失败: ${err.message}")
                    sleepDone = true
                    checkComplete()
                }) { sleepRecord ->
                    val parsedSleep = com.priretec.funverse.manager.RingManager.parseServerSleepRecord(sleepRecord)
                    // A record that parses is stored in both places and shown. Anything else
                    // clears both copies and shows empty sleep data, so an old night cannot
                    // linger.
                    if (parsedSleep != null && sleepRecord != null) {
                        latestSleepRecord = sleepRecord
                        RingManager.latestSleepRecord = sleepRecord
                        updateSleepUi(parsedSleep)
                        com.priretec.funverse.manager.RingManager.updateSleepData(parsedSleep)
                    } else {
                        latestSleepRecord = null
                        RingManager.latestSleepRecord = null
                        // 无有效睡眠记录时重置为空数据
                        val zeroSleep = com.priretec.funverse.manager.RingSleepData()
                        updateSleepUi(zeroSleep)
                        com.priretec.funverse.manager.RingManager.updateSleepData(zeroSleep)
                    }
                    sleepDone = true
                    checkComplete()
                }
    }

    /**
     * 格式化测量时间为短格式（仅 HH:mm，与设备端原生风格对齐）
     */
    private fun formatItemTime(item: RingTodayHeartRateItem): String {
        // measure_time wins: the text after the first space is cut to 5 characters, so "yyyy-MM-dd
        // 08:05:30" gives "08:05". A string without a space is used whole, so "08:05:30" also
        // gives "08:05".
        val timeStr = item.measure_time
        if (!timeStr.isNullOrBlank()) {
            val afterSpace = timeStr.substringAfter(" ").trim()
            return if (afterSpace.length >= 5) {
                afterSpace.take(5)
            } else {
                afterSpace
            }
        }
        val timestamp = item.timestamp
        if (timestamp != null && timestamp > 0) {
            // Values below 10,000,000,000 are read as seconds and multiplied by 1,000; larger
            // values are taken as milliseconds.
            val ms = if (timestamp < 10000000000L) timestamp * 1000L else timestamp
            return java.text.SimpleDateFormat("HH:mm", java.util.Locale.getDefault()).format(java.util.Date(ms))
        }
        // "--:--" also tells deduplicateAndSortHeartItems to group the item by its timestamp
        // minute instead.
        return "--:--"
    }

    /**
     * 时间段排序/解析得到实际毫秒时间戳
     */
    private fun getItemTimestamp(item: RingTodayHeartRateItem?): Long {
        // A measure_time that parses takes priority. Otherwise the timestamp is used, converted
        // from seconds to milliseconds when small. Returns 0 when neither gives a value.
        if (item == null) return 0L
        val timeStr = item.measure_time
        if (!timeStr.isNullOrBlank()) {
            val millis = parseTimeToMillis(item.measure_time)
            if (millis > 0) return millis
        }
        val timestamp = item.timestamp
        if (timestamp != null && timestamp > 0) {
            return if (timestamp < 10000000000L) timestamp * 1000L else timestamp
        }
        return 0L
    }

    /**
     * 更新设备端心率时间轴
     */
    private fun updateTimelineUi(list: List<com.priretec.funverse.bean.RingTodayHeartRateItem>?) {
        // Old columns are cleared first. Each column carries its item as tag, which
        // syncWavePointsWithTimeline reads back.
        binding.llTimeline.removeAllViews()
        val sortedPoints = deduplicateAndSortHeartItems(list)

        // No points: four fixed hour labels in equal-weight slots, and the wave is cleared.
        if (sortedPoints.isEmpty()) {
            val times = listOf("00:00", "06:00", "12:00", "18:00")
            times.forEachIndexed { index, label ->
                val tv = TextView(this)
                tv.layoutParams = LinearLayout.LayoutParams(
                    0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f
                )
                tv.text = label
                tv.textSize = 11f
                tv.setTextColor(Color.parseColor("#66FFFFFF"))
                tv.gravity = when (index) {
                    0 -> Gravity.START
                    times.size - 1 -> Gravity.END
                    else -> Gravity.CENTER
                }
                binding.llTimeline.addView(tv)
            }
            binding.heartRateWaveView.setHeartRatePoints(emptyList())
            return
        }

        if (sortedPoints.size == 1) {
            val item = sortedPoints[0]
            val time = formatItemTime(item)
            val hr = item.heart_rate ?: 0
            val valStr = if (hr > 0) "${hr}bpm" else "--"
            
            // A single point: a weighted spacer pushes the one column to the right end, with a 44
            // dp minimum width.
            val spacer = View(this)
            spacer.layoutParams = LinearLayout.LayoutParams(
                0, 1, 1f
            )
            binding.llTimeline.addView(spacer)

            val colLayout = LinearLayout(this)
            colLayout.tag = item
            colLayout.orientation = LinearLayout.VERTICAL
            colLayout.gravity = Gravity.END
            val lp = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT
            )
            lp.setMargins(0, 0, (4 * resources.displayMetrics.density).toInt(), 0) // 微调最后一个时间段往左一点点
            colLayout.layoutParams = lp
            colLayout.minimumWidth = (44 * resources.displayMetrics.density).toInt() // 对齐列宽逻辑
            
            val tvTime = TextView(this).apply {
                this.text = time
                this.textSize = 11f
                setTextColor(Color.parseColor("#80FFFFFF"))
                gravity = Gravity.END
            }
            val tvVal = TextView(this).apply {
                this.text = valStr
                this.textSize = 11f
                setTextColor(Color.parseColor("#FF7A28"))
                typeface = Typeface.DEFAULT_BOLD
                gravity = Gravity.END
            }
            
            colLayout.addView(tvTime)
            colLayout.addView(tvVal)
            binding.llTimeline.addView(colLayout)
        } else if (sortedPoints.size <= 4) {
            sortedPoints.forEachIndexed { index, item ->
                val time = formatItemTime(item)
                val hr = item.heart_rate ?: 0
                val valStr = if (hr > 0) "${hr}bpm" else "--"
                
                val colLayout = LinearLayout(this)
                colLayout.tag = item
                colLayout.orientation = LinearLayout.VERTICAL
                colLayout.gravity = when (index) {
                    0 -> Gravity.START
                    sortedPoints.size - 1 -> Gravity.END
                    else -> Gravity.CENTER
                }
                val lp = LinearLayout.LayoutParams(
                    0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f
                )
                colLayout.layoutParams = lp
                
                val tvTime = TextView(this).apply {
                    this.text = time
                    this.textSize = 11f
                    setTextColor(Color.parseColor("#80FFFFFF"))
                    gravity = colLayout.gravity
                }
                val tvVal = TextView(this).apply {
                    this.text = valStr
                    this.textSize = 11f
                    setTextColor(Color.parseColor("#FF7A28")) // 橙色高亮
                    typeface = Typeface.DEFAULT_BOLD
                    gravity = colLayout.gravity
                }
                
                colLayout.addView(tvTime)
                colLayout.addView(tvVal)
                binding.llTimeline.addView(colLayout)
            }
        } else {
            // 超过 4 条记录，使用带边距的列元素以支持横向滑动
            sortedPoints.forEachIndexed { index, item ->
                val time = formatItemTime(item)
                val hr = item.heart_rate ?: 0
                val valStr = if (hr > 0) "${hr}bpm" else "--"
                
                val colLayout = LinearLayout(this)
                colLayout.tag = item
                colLayout.orientation = LinearLayout.VERTICAL
                colLayout.gravity = Gravity.CENTER
                // More than four points: wrap-content columns with 14 dp margins between them and
                // none at the outer edges, so the row can grow wider than the screen inside
                // hsvTimeline.
                val lp = LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT
                ).apply {
                    val padding = (14 * resources.displayMetrics.density).toInt()
                    val left = if (index == 0) 0 else padding
                    val right = if (index == sortedPoints.size - 1) 0 else padding
                    setMargins(left, 0, right, 0)
                }
                colLayout.layoutParams = lp
                colLayout.minimumWidth = (44 * resources.displayMetrics.density).toInt()
                
                val tvTime = TextView(this).apply {
                    this.text = time
                    this.textSize = 11f
                    setTextColor(Color.parseColor("#80FFFFFF"))
                    gravity = Gravity.CENTER
                }
                val tvVal = TextView(this).apply {
                    this.text = valStr
                    this.textSize = 11f
                    setTextColor(Color.parseColor("#FF7A28")) // 橙色高亮
                    typeface = Typeface.DEFAULT_BOLD
                    gravity = Gravity.CENTER
                }
                
                colLayout.addView(tvTime)
                colLayout.addView(tvVal)
                binding.llTimeline.addView(colLayout)
            }
        }

        // 布局完成后同步心率波形点位置
        binding.llTimeline.post {
            syncWavePointsWithTimeline(sortedPoints)
        }
    }

    /**
     * 同步波形点位置与控件排列
     */
    private fun syncWavePointsWithTimeline(sortedItems: List<com.priretec.funverse.bean.RingTodayHeartRateItem>) {
        // Each column's center becomes its wave position. Example: a 300 px row with a column at
        // left 100 and width 50 gives center 125, that is progress 0.4167. Columns whose tag is
        // not a valid heart item are skipped.
        val childCount = binding.llTimeline.childCount
        val llWidth = binding.llTimeline.width.toFloat()
        
        if (childCount > 0 && llWidth > 0) {
            val wavePoints = mutableListOf<HeartRatePoint>()
            
            for (i in 0 until childCount) {
                val child = binding.llTimeline.getChildAt(i)
                val item = child.tag as? com.priretec.funverse.bean.RingTodayHeartRateItem
                if (item != null && isValidTodayHeartItem(item)) {
                    val hr = item.heart_rate
                    if (hr != null) {
                        val timestamp = getItemTimestamp(item)
                        val centerX = child.left + child.width / 2f
                        val progress = centerX / llWidth
                        wavePoints.add(HeartRatePoint(timestamp, hr, progress.coerceIn(0f, 1f)))
                    }
                }
            }
            
            // Points sharing a timestamp keep only their first occurrence before being sorted by
            // time.
            val uniquePoints = wavePoints
                .distinctBy { it.timestamp } 
                .sortedBy { it.timestamp }
            
            if (uniquePoints.isNotEmpty()) {
                binding.heartRateWaveView.setHeartRatePoints(uniquePoints)
            } else {
                binding.heartRateWaveView.setHeartRatePoints(emptyList())
            }

            // 在波形重设后，强制滚动时间轴到最末，并对准波形右侧最后点
            binding.hsvTimeline.post {
                // When the heart content is wider than the scroller, it is scrolled to its end, so
                // the latest reading is visible.
                val contentWidth = binding.llHeartContent.width
                val visibleWidth = binding.hsvTimeline.width
                if (contentWidth > visibleWidth) {
                    binding.hsvTimeline.scrollTo(contentWidth - visibleWidth, 0)
                }
                binding.hsvTimeline.fullScroll(View.FOCUS_RIGHT)
            }
        } else {
            // 时间轴尚未完成布局时，先按顺序均匀分布绘制波形
            if (sortedItems.isNotEmpty()) {
                val sorted = deduplicateAndSortHeartItems(sortedItems)
                if (sorted.isNotEmpty()) {
                    val wavePoints = sorted.mapIndexed { index, item ->
                        HeartRatePoint(
                            getItemTimestamp(item),
                            item.heart_rate ?: 0,
                            if (sorted.size <= 1) 0.95f else (index.toFloat() / (sorted.size - 1)).coerceIn(0f, 1f)
                        )
                    }
                    binding.heartRateWaveView.setHeartRatePoints(wavePoints)
                } else {
                    binding.heartRateWaveView.setHeartRatePoints(emptyList())
                }
                // 布局完成后重新同步
                binding.llTimeline.post {
                    syncWavePointsWithTimeline(sorted)
                }
            } else {
                binding.heartRateWaveView.setHeartRatePoints(emptyList())
            }
        }
    }

    private fun parseTimeToMillis(timeStr: String?): Long {
        if (timeStr.isNullOrBlank()) return 0L
        val trimmed = timeStr.trim()

        // 对于纯时间类型 (如 "11:30"), 拼凑上今日日期后再解析
        if (trimmed.contains(":") && !trimmed.contains("-") && !trimmed.contains("/")) {
            val todayStr = java.text.SimpleDateFormat("yyyy-MM-dd", java.util.Locale.getDefault()).format(java.util.Date())
            return parseTimeToMillis("$todayStr $trimmed")
        }

        val formats = listOf(
            "yyyy-MM-dd HH:mm:ss",
            "yyyy-M-d HH:mm:ss",
            "yyyy-MM-dd HH:mm",
            "yyyy-M-d HH:mm",
            "yyyy-M-d H:m:s",
            "yyyy/MM/dd HH:mm:ss",
            "yyyy/M/d HH:mm:ss",
            "yyyy/MM/dd HH:mm",
            "yyyy/M/d HH:mm",
            "yyyy-MM-dd",
            "yyyy-M-d"
        )
        // Formats are tried in order, and the first one yielding a positive time wins. Failing
        // formats are skipped; 0 means nothing matched.
        for (f in formats) {
            try {
                val sdf = java.text.SimpleDateFormat(f, java.util.Locale.getDefault())
                val date = sdf.parse(trimmed)
                if (date != null && date.time > 0) return date.time
            } catch (e: Exception) {
                // 忽略格式解析错误，继续尝试下一个格式
            }
        }
        return 0L
    }

    /**
     * 过滤有效项，按分钟去重（同一分钟取时间戳最新的一条）并按时间排序
     */
    private fun deduplicateAndSortHeartItems(items: List<com.priretec.funverse.bean.RingTodayHeartRateItem>?): List<com.priretec.funverse.bean.RingTodayHeartRateItem> {
        if (items.isNullOrEmpty()) return emptyList()
        
        // Items are grouped by their HH:mm label, or by their minute index as a string when no
        // label can be formed. An item with timestamp 0 falls into group "0", which is dropped.
        val validItems = items.filter { isValidTodayHeartItem(it) }
        
        val groupedByMinute = validItems.groupBy { item ->
            val ts = formatItemTime(item)
            // 无法格式化出时间时，改用时间戳的分钟数分组
            if (ts == "--:--") {
                val tsMillis = getItemTimestamp(item)
                (tsMillis / 60000L).toString()
            } else ts
        }
        
        val uniqueItems = mutableListOf<com.priretec.funverse.bean.RingTodayHeartRateItem>()
        groupedByMinute.forEach { (timeStr, groupItems) ->
            // 无效分组直接丢弃
            if (timeStr != "--:--" && timeStr != "0") {
                // Within a minute the latest timestamp wins. Example: 72 bpm and 75 bpm both at
                // 08:05, with 75 stamped later, keeps 75.
                val bestItem = groupItems.maxByOrNull { getItemTimestamp(it) } ?: groupItems.firstOrNull()
                if (bestItem != null) {
                    uniqueItems.add(bestItem)
                }
            }
        }
        
        return uniqueItems.sortedBy { getItemTimestamp(it) }
    }

    /**
     * 判断是否是有效的当天心率 item
     */
    private fun isValidTodayHeartItem(item: com.priretec.funverse.bean.RingTodayHeartRateItem?): Boolean {
        if (item == null) return false
        val hr = item.heart_rate ?: return false
        // Rates outside 30..220 inclusive and a null rate are rejected.
        if (hr !in 30..220) return false
        
        val ts = getItemTimestamp(item)
        val limit2020 = 1577836800000L // 2020-01-01 毫秒时间戳阈值
        if (ts < limit2020) {
            return false
        }
        
        val isTodayTimestamp = isTimestampToday(ts)
        val isTodayMeasureTime = isMeasureTimeToday(item.measure_time)
        // Either the timestamp or the measure_time date may prove the item is from today.
        val isTodayValid = isTodayTimestamp || isTodayMeasureTime
        
        // 容忍系统时钟轻微时差 5 分钟内的未来点
        val futureLimit = System.currentTimeMillis() + 300000 
        val isNotFuture = ts <= futureLimit
        
        return isTodayValid && isNotFuture
    }

    /**
     * 判断测量时间与今日日期匹配情况 (仅比对年月日)
     */
    private fun isMeasureTimeToday(measureTime: String?): Boolean {
        // Fast path: the date part before the first space is split on "-" into year, month and day
        // and compared with today; Calendar months start at 0, hence the +1.
        if (measureTime.isNullOrBlank()) return false
        val trimmed = measureTime.trim()
        
        // 尝试快速提取日期前缀 (例如 "2026-5-19" 或 "2026-05-19 ...")
        try {
            val datePart = trimmed.substringBefore(" ").trim()
            val parts = datePart.split("-")
            // A time-only string such as "08:05" yields one part here and then fails the date
            // formats below, so such items need a today timestamp to count as today.
            if (parts.size == 3) {
                val y = parts[0].toIntOrNull()
                val m = parts[1].toIntOrNull()
                val d = parts[2].toIntOrNull()
                if (y != null && m != null && d != null) {
                    val cal = java.util.Calendar.getInstance()
                    return y == cal.get(java.util.Calendar.YEAR) &&
                           m == (cal.get(java.util.Calendar.MONTH) + 1) &&
                           d == cal.get(java.util.Calendar.DAY_OF_MONTH)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        
        // Fallback formats use only "-" dates, so a slash-separated date returns false.
        val formats = listOf(
            "yyyy-M-d HH:mm:ss",
            "yyyy-M-d H:m:s",
            "yyyy-MM-dd HH:mm:ss",
            "yyyy-M-d",
            "yyyy-MM-dd"
        )
        for (f in formats) {
            try {
                val sdf = java.text.SimpleDateFormat(f, java.util.Locale.getDefault())
                val date = sdf.parse(trimmed)
                if (date != null) {
                    val cal1 = java.util.Calendar.getInstance()
                    val cal2 = java.util.Calendar.getInstance()
                    cal2.time = date
                    return cal1.get(java.util.Calendar.YEAR) == cal2.get(java.util.Calendar.YEAR) &&
                           cal1.get(java.util.Calendar.DAY_OF_YEAR) == cal2.get(java.util.Calendar.DAY_OF_YEAR)
                }
            } catch (e: Exception) {
                // 忽略格式解析错误，继续尝试下一个格式
            }
        }
        return false
    }

    /**
     * 判断时间戳是否为今天
     */
    private fun isTimestampToday(timestamp: Long?): Boolean {
        if (timestamp == null || timestamp <= 0) return false
        // Converts second values to milliseconds using the same 10,000,000,000 threshold before
        // TimeUtil.isToday.
        val ms = if (timestamp < 10000000000L) timestamp * 1000L else timestamp
        return com.priretec.funverse.util.TimeUtil.isToday(ms)
    }

    private fun updateHeartRateUi(heart: com.priretec.funverse.manager.RingHeartData, updateWave: Boolean = true) {
        // Rates of 0 or below show "--" in both heart fields.
        binding.tvTopHeart.text = if (heart.heartRate > 0) "${heart.heartRate}" else "--"
        binding.tvDetailHeartVal.text = if (heart.heartRate > 0) "${heart.heartRate}" else "--"

        // A positive record HRV is shown directly. Otherwise, when there is a rate, HRV is
        // resolved by RingManager from the history points. "--" is shown when neither yields a
        // positive value.
        val displayHrv = if (heart.hrv > 0) {
            heart.hrv
        } else if (heart.heartRate > 0) {
            RingManager.resolveHrv(null, heart.historyPoints, heart.heartRate, 0)
        } else 0

        binding.tvHrvVal.text = if (displayHrv > 0) "${displayHrv}ms" else "--"
        binding.tvHeartStatusVal.text = heart.statusDesc

        if (updateWave) {
            // 时间轴未接管波形图时，直接用历史点绘制
            if (binding.llTimeline.childCount == 0) {
                binding.heartRateWaveView.setHeartRatePoints(heart.historyPoints)
            }
        }
    }

    private fun updateSleepUi(sleep: com.priretec.funverse.manager.RingSleepData) {
        // Zero totals and sleep that RingManager does not place as last night both reset every
        // field and the gauge.
        if (sleep.totalSleepMinutes <= 0 || !RingManager.isLastNightSleep(sleep.startTime, sleep.endTime)) {
            binding.tvTopSleep.text = "0h0m"
            binding.tvDeepSleepDuration.text = "0h 0m"
            binding.tvLightSleepDuration.text = "0h 0m"
            binding.tvRemSleepDuration.text = "0h 0m"
            binding.tvSleepStartTime.text = "入睡:  --:--"
            binding.tvSleepEndTime.text = "醒来:  --:--"
            binding.sleepGaugeView.setSleepData(com.priretec.funverse.manager.RingSleepData())
            return
        }
        // Minutes are split into hours and minutes: 455 gives "7h35m".
        binding.tvTopSleep.text = "${sleep.totalSleepMinutes / 60}h${sleep.totalSleepMinutes % 60}m"

        binding.tvDeepSleepDuration.text = "${sleep.deepSleepMinutes / 60}h ${sleep.deepSleepMinutes % 60}m"
        binding.tvLightSleepDuration.text = "${sleep.lightSleepMinutes / 60}h ${sleep.lightSleepMinutes % 60}m"
        binding.tvRemSleepDuration.text = "${sleep.remSleepMinutes / 60}h ${sleep.remSleepMinutes % 60}m"


        binding.tvSleepStartTime.text = "入睡:  ${sleep.startTimeStr}"
        binding.tvSleepEndTime.text = "醒来:  ${sleep.endTimeStr}"

        binding.sleepGaugeView.setSleepData(sleep)
    }

    private fun isHealthRecordToday(health: RingHealthRecordBean?): Boolean {
        return RingManager.isHealthRecordToday(health)
    }

    private fun isSportToday(sport: RingSportData?): Boolean {
        if (sport == null) return false
        return RingManager.isToday(sport.timestamp)
    }

    private fun updateSportUi(sport: RingSportData) {
        val isToday = isSportToday(sport)
        updateSportUiFromStepsAndCal(if (isToday) sport.steps else 0, if (isToday) sport.calories else 0)
    }

    private fun updateSportUiFromStepsAndCal(steps: Int, calories: Int) {
        // Uses the default locale's grouping, so 12345 shows as "12,345" in locales that group
        // with commas.
        val formattedSteps = String.format("%,d", steps)
        binding.tvTopSteps.text = formattedSteps
        binding.tvDetailSteps.text = formattedSteps
        binding.tvDetailCalories.text = "$calories"
    }

    private fun getTodayDateString(): String {
        // Same date format and default locale as the cache key, so both change on the same day
        // boundary.
        val sdf = java.text.SimpleDateFormat("yyyy-MM-dd", java.util.Locale.getDefault())
        return sdf.format(java.util.Date())
    }

    /**
     * 显示选择机器人弹窗
     */
    private fun showSelectRobotDialog() {
        // The current ID is passed to the dialog only when positive; otherwise null is passed.
        val currentRobotId = robotId?.toLongOrNull() ?: deviceBean?.digital_id

        val dialog = com.priretec.funverse.ui.dialog.SelectRobotDialog.newInstance(
            currentRobotId?.takeIf { it > 0 }
        )
        dialog.onSelectRobot = { robot ->
            // 点击了数字人卡片
            onSelectRobotChanged(robot)
        }
        dialog.show(supportFragmentManager, "SelectRobotDialog")
    }

    /**
     * 响应用户在选择数字人弹窗中的切换操作
     * 1. 点击当前已绑定的数字人，不做处理
     * 2. 点击其他数字人，弹出确认框
     * 3. 未选择数字人且当前已绑定时，弹出解绑确认框
     */
    private fun onSelectRobotChanged(robot: com.priretec.funverse.bean.AiRobotBean?) {
        if (isFinishing || isDestroyed) return
        
        // Falls back to deviceBean.digital_id, then 0, the same sources isRobotBound reads.
        val currentRobotId = robotId?.toLongOrNull() ?: deviceBean?.digital_id ?: 0L

        // A null robot or one with no positive ID is treated as a request to unbind, which is
        // offered only while a robot is bound.
        if (robot != null && (robot.id ?: 0L) > 0L) {
            val newRobotId = robot.id ?: 0L
            // 1. 点击当前已绑定的数字人，不做处理
            if (currentRobotId > 0 && newRobotId == currentRobotId) {
                return
            }
            // 2. 点击不同的数字人，弹出确认更换提示框
            if (confirmRobotDialog?.isAdded == true || confirmRobotDialog?.isVisible == true || confirmRobotDialog?.dialog?.isShowing == true) return

            // isNewBinding is true when no robot is bound yet; it is passed to the dialog.
            val isNewBinding = currentRobotId <= 0
            confirmRobotDialog = RingConfirmRobotDialog.newInstance(robot, isNewBinding).apply {
                onConfirm = {
                    confirmRobotDialog = null
                    executeApplyRobotChange(it)
                }
                onCancel = {
                    confirmRobotDialog = null
                }
            }
            confirmRobotDialog?.show(supportFragmentManager, "RingConfirmRobotDialog")
        } else {
            if (currentRobotId > 0) {
                // 执行解绑弹窗
                showUnbindConfirmDialog()
            }
        }
    }

    /**
     * 显示与当前数字人的解绑提示框
     */
    private fun showUnbindConfirmDialog() {
        if (isFinishing || isDestroyed) return
        val name = robotName?.takeIf { it.isNotBlank() } ?: "当前数字人"
        val dialog = CommonDialog.newInstance(
            "解除绑定",
            "确定要解除与${name}的绑定吗？",
            "取消",
            "确认",
            true
        ).setBtnBlock { tag ->
            if (tag == 1) {
                executeUnbindRobot()
            }
        }
        dialog.show(supportFragmentManager, "CommonDialog")
    }

    /**
     * 执行解除数字人绑定的请求流程
     */
    private fun executeUnbindRobot() {
        // Name order: bluetoothName, the bean's ring bluetooth name, the bean's model_number, the
        // stored lastRingBtName, then getBluetoothName.
        val ringBtName = bluetoothName?.takeIf { it.isNotBlank() }
            ?: deviceBean?.ringDevice?.bluetooth_name?.takeIf { it.isNotBlank() }
            ?: deviceBean?.model_number?.takeIf { it.isNotBlank() }
            ?: DataStoreManager.lastRingBtName
            ?: getBluetoothName()

        // Sends digital ID 0 for this ring. Local state is cleared only in the success callback;
        // errors show the server message or a fixed text.
        Request.ringBindDigital(ringBtName, 0L).request(
            viewModel,
            "正在解除绑定...",
            true,
            true,
            { err ->
                val msg = err.message ?: "解除绑定失败"
                ToastHelper.show(msg)
            },
            { handleUnbindSuccess() }
        )
    }

    /**
     * 解绑成功后清理本地绑定状态及 AI 卡片
     */
    private fun handleUnbindSuccess() {
        // 清除本地数据绑定状态
        robotId = null
        robotName = null
        robotAvatar = null
        deviceBean?.digital_id = 0L
        deviceBean?.digital_name = null
        deviceBean?.avatar_url = null
        com.priretec.funverse.manager.RingManager.updateBoundDigitalPeople(0L, null)
        
        // 取消和清空之前缓存的 AI 陪伴卡片的文本内容，避免老的缓存数据再次显露
        aiCardsJob?.cancel()
        aiCardsJob = null
        isRequestingAiCards = false
        hasTriggeredAiCardsToday = false
        binding.tvNoteContent.text = ""
        binding.tvSleepScoreDesc.text = ""
        binding.tvActivityReminderDesc.text = ""
        binding.cardDailyNote.visibility = View.GONE
        binding.llSleepScoreBox.visibility = View.GONE
        binding.llActivityReminderBox.visibility = View.GONE

        updateBoundStateUi()
        ToastHelper.show("已解除数字人绑定")
    }

    /**
     * 执行切换/绑定数字人数据的逻辑及接口请求
     */
    private fun executeApplyRobotChange(robot: com.priretec.funverse.bean.AiRobotBean) {
        // Local state and deviceBean are changed before the server bind is sent, so the page
        // switches at once whatever the bind request returns.
        robotId = robot.id?.toString()
        robotName = robot.name
        robotAvatar = robot.avatar

        // 同步更新 deviceBean 使得后续逻辑一致
        deviceBean?.let {
            it.digital_id = robot.id
            it.digital_name = robot.name
            it.avatar_url = robot.avatar
        }

        updateBoundStateUi()
        aiCardsJob?.cancel()
        aiCardsJob = null
        isRequestingAiCards = false
        hasTriggeredAiCardsToday = false
        // Texts are cleared, then forced to defaults, so the previous robot's cards disappear
        // before the new request.
        binding.tvNoteContent.text = ""
        binding.tvSleepScoreDesc.text = ""
        binding.tvActivityReminderDesc.text = ""
        applyDefaultAiCardsUi(true)

        // 立即请求最新内容（有缓存则直接恢复，没有则重新获取）
        requestAiCardsContent()

        // 更新全局实体
        val digitalId = robot.id ?: (robotId?.toLongOrNull() ?: 0L)
        if (digitalId > 0) {
            RingManager.updateBoundDigitalPeople(digitalId, robot)
        }

        // 同步绑定到服务端
        val ringBtName = bluetoothName?.takeIf { it.isNotBlank() }
            ?: deviceBean?.ringDevice?.bluetooth_name?.takeIf { it.isNotBlank() }
            ?: deviceBean?.model_number?.takeIf { it.isNotBlank() }
            ?: DataStoreManager.lastRingBtName

        // The bind is sent only with a non-blank name and a positive ID. Its result is not handled
        // here.
        if (!ringBtName.isNullOrBlank() && digitalId > 0) {
            Request.ringBindDigital(ringBtName, digitalId).request(false)

        }

        val displayRobotName = robot.name ?: ""
        ToastHelper.show("已更换陪伴对象为$displayRobotName")
    }

    /**
     * 按当前时间段获取问候语
     */
    private fun getGreetingByTime(): String {
        val hour = java.util.Calendar.getInstance().get(java.util.Calendar.HOUR_OF_DAY)
        // 5 to 11 "早安", 12 to 13 "午安", 14 to 18 "下午好", 0 to 4 "夜深了", and 19 to 23 fall to "晚上好".
        return when (hour) {
            in 5..11 -> "早安"
            in 12..13 -> "午安"
            in 14..18 -> "下午好"
            in 0..4 -> "夜深了"
            else -> "晚上好"
        }
    }

    /**
     * 判断角色是否已绑定
     */
    private fun isRobotBound(): Boolean {
        // A robotId that does not parse falls back to deviceBean.digital_id, then 0. Only a
        // positive value counts as bound.
        val currentId = robotId?.toLongOrNull() ?: deviceBean?.digital_id ?: 0L
        return currentId > 0
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // setIntent comes before inject so the injection reads the new extras. The robot fields
        // are then recomputed from the bean as in initView, but nothing is fetched and
        // RingManager's bound robot is not updated.
        setIntent(intent)
        ARouter.getInstance().inject(this)
        
        deviceBean?.let { bean ->
            bean.digital_id?.let { id ->
                if (id > 0) robotId = id.toString()
            }
            bean.digital_name?.takeIf { it.isNotBlank() }?.let {
                robotName = it
            }
            bean.avatar_url?.takeIf { it.isNotBlank() }?.let {
                robotAvatar = it
            }
            // 使用工具类计算真实在一起天数
            accompanyDays = com.priretec.funverse.util.TimeUtil.calculateAccompanyDays(bean.created_at)
        }

        // ID 为 0 或 -1 不属于有效数字人
        if (robotId == "0" || robotId == "-1") {
            robotId = null
        }

        binding.tvTitle.text = connectedDeviceName
        updateBoundStateUi()
    }

    /**
     * 启动定时任务，每5分钟同步设备数据或从服务端拉取一次最新数据并更新 UI
     */
    private fun startPeriodicServerUpdate() {
        // Stopping first keeps a single loop alive. The first pass runs only after a full 300,000
        // ms delay, and lifecycleScope ends the loop with the activity.
        stopPeriodicServerUpdate()
        periodicUpdateJob = lifecycleScope.launch {
            while (isActive) {
                delay(300_000L) // 5分钟间隔 (5 * 60 * 1000L)
                android.util.Log.d("RingDetailActivity", "⏰ [页面定时] 5分钟周期数据同步与刷新...")
                val m = RingManager
                // Connected: a device sync, whose report event later reloads server data.
                // Disconnected: a direct server reload.
                if (m.isConnected()) {
                    m.syncAllData()
                } else {
                    loadServerRecords()
                }
            }
        }
    }

    /**
     * 停止定时自动更新任务
     */
    private fun stopPeriodicServerUpdate() {
        // Cancels the loop and clears the reference, so the next start creates a fresh one.
        periodicUpdateJob?.cancel()
        periodicUpdateJob = null
    }

    private fun showRawDataDialog() {
        if (isFinishing || isDestroyed) return
        // Returns while the previous instance is still attached or visible, so taps cannot stack
        // copies.
        if (rawDataDialog?.isAdded == true || rawDataDialog?.isVisible == true) return
        rawDataDialog = RingRawDataDialog.newInstance()
        rawDataDialog?.show(supportFragmentManager, "RingRawDataDialog")
    }

    private fun showErrorLogDialog() {
        if (isFinishing || isDestroyed) return
        if (errorLogDialog?.isAdded == true || errorLogDialog?.isVisible == true) return
        errorLogDialog = RingErrorLogDialog.newInstance()
        errorLogDialog?.show(supportFragmentManager, "RingErrorLogDialog")
    }

    override fun onDestroy() {
        super.onDestroy()
        // dismissAllowingStateLoss avoids an exception when the activity state has already been
        // saved.
        confirmRobotDialog?.dismissAllowingStateLoss()
        confirmRobotDialog = null
        errorLogDialog?.dismissAllowingStateLoss()
        errorLogDialog = null
        rawDataDialog?.dismissAllowingStateLoss()
        rawDataDialog = null
        isSearchingDevice = false // 清理搜索标志
        // 停止定时任务
        stopPeriodicServerUpdate()

        // 页面退出时停止设备扫描；连接状态由 RingManager 维护
        RingManager.stopScan()
    }
}
