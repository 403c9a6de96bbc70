/*
 * Keeps one process-wide controller for a Bluetooth health ring. It registers callbacks with the
 * ring SDK, connects by a saved MAC or by scanning for a matching name, and reconnects after a
 * drop. It reads steps, heart rate, HRV and sleep from the device and uploads health and sleep
 * records to the server. SDK callbacks are re-posted onto a main-dispatcher scope before they
 * touch the LiveData fields, which hold the state the UI observes. init must run first so the
 * context and callbacks exist. A connect reaches status 10 through bleConnectResponse, then
 * setupAndSyncWhenReady configures collection, runs syncAllData and starts the periodic loop.
 * disconnect and clearRingDeviceCache set a flag that blocks automatic reconnects until connect or
 * resetManualDisconnect clears it.
 */
package com.priretec.funverse.manager

import android.app.Application
import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.google.gson.Gson
import com.xy.common.ext.debugLog
import com.priretec.funverse.bean.AiRobotBean
import com.priretec.funverse.bean.MyAllDeviceBean
import com.priretec.funverse.bean.RingHealthRecordBean
import com.priretec.funverse.bean.RingSleepRecordBean
import com.priretec.funverse.bean.UserRingDeviceBean
import com.priretec.funverse.network.Request
import com.yucheng.ycbtsdk.AITools
import com.yucheng.ycbtsdk.YCBTClient
import com.yucheng.ycbtsdk.bean.ScanDeviceBean
import com.yucheng.ycbtsdk.response.BleConnectResponse
import com.yucheng.ycbtsdk.response.BleDeviceToAppDataResponse
import com.yucheng.ycbtsdk.response.BleRealDataResponse
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import kotlin.coroutines.resume
import kotlin.math.sqrt
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeoutOrNull

/**
 * A single object, so every field below is shared by all callers in the process and lives as long
 * as the process.
 */
object RingManager {
    private const val TAG = "RingManager"
    private const val SP_RING_PREFS = "ring_device_prefs"
    private const val KEY_LAST_MAC = "key_last_ring_mac"
    private const val KEY_LAST_NAME = "key_last_ring_name"
    /**
     * SupervisorJob keeps one failed child coroutine from cancelling the others. Dispatchers.Main
     * lets the launched blocks assign LiveData.value, which is only allowed on the main thread.
     */
    internal val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)

    // 连接状态 LiveData (初始为断开 3)
    internal val _connectState = MutableLiveData(3)
    /**
     * Holds the raw SDK status code as delivered to bleConnectResponse. Only 10 is treated as a
     * ready link by isConnected.
     */
    val connectState: LiveData<Int> = _connectState

    internal val _isConnected = MutableLiveData(false)
    val isConnected: LiveData<Boolean> = _isConnected

    internal val _isConnecting = MutableLiveData(false)
    val isConnecting: LiveData<Boolean> = _isConnecting

    // 缓存的手环 MAC
    internal val _currentMac = MutableLiveData<String?>()
    val currentMac: LiveData<String?> = _currentMac

    // 缓存的手环名称
    internal val _currentDeviceName = MutableLiveData<String?>()
    val currentDeviceName: LiveData<String?> = _currentDeviceName

    // 整合后的设备信息 (带有电量 and 系统 version 等)
    internal val _deviceInfo = MutableLiveData(RingDeviceInfo())
    val deviceInfo: LiveData<RingDeviceInfo> = _deviceInfo

    // 一天汇总的运动数据
    internal val _sportData = MutableLiveData(RingSportData())
    val sportData: LiveData<RingSportData> = _sportData

    // 一天汇总的心率 (及心率波形点)
    internal val _heartRateData = MutableLiveData(RingHeartData())
    val heartRateData: LiveData<RingHeartData> = _heartRateData

    // 昨晚整夜的睡眠数据解析结果
    internal val _sleepData = MutableLiveData(RingSleepData())
    val sleepData: LiveData<RingSleepData> = _sleepData

    // 同步进度状态
    internal val _isSyncing = MutableLiveData(false)
    val isSyncing: LiveData<Boolean> = _isSyncing

    /**
     * Carries the millisecond time of the last finished upload round, so each notification is a
     * new value that observers react to.
     */
    private val _dataReportedEvent = MutableLiveData<Long>()
    val dataReportedEvent: LiveData<Long> = _dataReportedEvent

    /**
     * Uses postValue, so it may be called from any thread. syncAllData calls it once both of its
     * uploads have finished.
     */
    fun notifyDataReported() {
        _dataReportedEvent.postValue(System.currentTimeMillis())
    }

    /**
     * 当前手环绑定的云端设备 ID (ring_device_id)
     */
    var currentRingDeviceId: Long = 0L

    /**
     * The loop started by startPeriodicSync. stopPeriodicSync cancels it and sets it back to null,
     * so at most one loop is held here.
     */
    private var periodicSyncJob: Job? = null

    internal val _scannedDevices = MutableLiveData<List<ScanDeviceBean>>(emptyList())
    val scannedDevices: LiveData<List<ScanDeviceBean>> = _scannedDevices

    /**
     * Read through isDeleteAfterReport() and changed only by setDeleteAfterReport and
     * toggleDeleteAfterReport.
     */
    private var isDeleteAfterReport: Boolean = false
    /**
     * Set to true by disconnect and clearRingDeviceCache, and to false by connect and
     * resetManualDisconnect. While it is true, scheduleAutoReconnect and connectSilentlyByBtName
     * return early, and a running reconnect loop stops at its next check.
     */
    private var isManualDisconnect: Boolean = false

    /** 用户是否主动断开了戒指（主动断开后不自动重连，直到再次主动连接） */
    fun isManualDisconnect(): Boolean = isManualDisconnect
    var currentUserRingDevice: UserRingDeviceBean? = null
    var currentDeviceBean: MyAllDeviceBean? = null
    /**
     * Holds the running reconnect loop so that a new schedule or a manual disconnect can cancel it
     * first.
     */
    internal var autoReconnectJob: Job? = null

    var latestHealthRecord: RingHealthRecordBean? = null
    var latestSleepRecord: RingSleepRecordBean? = null
    /**
     * The last non-empty sleep list returned by syncSleepData, kept before any filtering.
     * syncAllData sends it as the detail of the sleep upload.
     */
    var lastRawSleepList: List<Map<*, *>>? = null

    /**
     * Works with lastUploadedSportStep for uploadRealTimeSportDebounced. The value -1 means
     * nothing has been uploaded yet for the current day. syncSportData and handleRealTimeData
     * reset it to -1 when the cached sport data belongs to an earlier day, so the first count of a
     * new day passes the step > lastStep check.
     */
    private var lastSportUploadTime: Long = 0L
    private var lastUploadedSportStep: Int = -1

    /**
     * 设置当前手环绑定的云端设备 ID
     */
    fun setRingDeviceId(id: Long) {
        currentRingDeviceId = id
    }

    fun isDeleteAfterReport(): Boolean = isDeleteAfterReport

    /**
     * Every log level writes to both Logcat and debugLog under the same tag. Only logE also passes
     * the throwable, and only to Logcat.
     */
    internal fun logD(message: String) {
        Log.d(TAG, message)
        debugLog(message, TAG)
    }

    internal fun logI(message: String) {
        Log.i(TAG, message)
        debugLog(message, TAG)
    }

    internal fun logW(message: String) {
        Log.w(TAG, message)
        debugLog(message, TAG)
    }

    internal fun logE(message: String, throwable: Throwable? = null) {
        Log.e(TAG, message, throwable)
        debugLog(message, TAG)
    }

    /**
     * 蓝牙连接状态回调
     */
    private val bleConnectResponse = BleConnectResponse { code ->
        val desc = when (code) {
            1 -> "⚠️ 蓝牙连接超时 (TimeOut, code=0x01)"
            3 -> "❌ 蓝牙连接已断开 (Disconnect, code=0x00)"
            4 -> "🔄 正在断开蓝牙连接 (Disconnecting, code=0x04)"
            5 -> "⏳ 正在发起蓝牙连接 (Connecting, code=0x02)"
            6 -> "🔗 蓝牙底层已连接，正在发现服务 (Connected, code=0x03)"
            7 -> "🔍 蓝牙服务发现完成 (ServicesDiscovered, code=0x06)"
            8 -> "🔍 蓝牙特征值发现完成 (CharacteristicDiscovered, code=0x07)"
            9 -> "🔔 蓝牙通知已开启 (CharacteristicNotification, code=0x08)"
            10 -> "✅ 蓝牙连接成功且通信通道就绪 (ReadWriteOK, code=0x0A)"
            else -> "ℹ️ 蓝牙状态变更: code=0x" + Integer.toHexString(code).uppercase(Locale.ROOT)
        }
        logI("🔄 [连接状态变更] $desc")
        RingSdkLogManager.log(
            action = "蓝牙连接状态变更",
            code = code,
            isError = code == 3 || code == 1,
            errorMsg = desc
        )
        // The switch runs on scope because the LiveData fields are set through value. Every code
        // is stored in _connectState. Only 10, 3 and 1 change the flags.
        scope.launch {
            _connectState.value = code
            when (code) {
                10 -> {
                    _isConnected.value = true
                    _isConnecting.value = false
                    // Persists the MAC set by connect, together with the current name, only once
                    // the link reaches 10. A connect request that never gets this far leaves the
                    // saved values unchanged.
                    _currentMac.value?.let { saveLastMac(it, _currentDeviceName.value) }
                }
                3 -> {
                    _isConnected.value = false
                    _isConnecting.value = false
                    stopPeriodicSync()
                    // A disconnect started by disconnect() or clearRingDeviceCache also arrives
                    // here as 3. scheduleAutoReconnect then returns at once, because those methods
                    // set isManualDisconnect before asking the SDK to disconnect.
                    scheduleAutoReconnect()
                }
                // A timeout only clears the flags. Unlike 3, it neither stops periodic sync nor
                // schedules a reconnect.
                1 -> {
                    _isConnected.value = false
                    _isConnecting.value = false
                }
            }
        }
    }

    /**
     * 实时数据回调响应 (当设备刚打开蓝牙推流或操作时周期回传，如当前心率、步数)
     */
    private val realDataResponse = BleRealDataResponse { dataType, dataMap ->
        if (dataMap == null) return@BleRealDataResponse
        // Null maps are dropped. The rest is handed to handleRealTimeData on scope, so that method
        // can assign LiveData values directly.
        scope.launch {
            handleRealTimeData(dataType, dataMap)
        }
    }

    /**
     * 注册 SDK 的 deviceToApp 回调，抓取戒指主动上报的原始数据与状态变化。
     * dataType == 1038 为测量结果上报。
     */
    private val toAppDataResponse = BleDeviceToAppDataResponse { dataType, dataMap ->
        logI("🔔 [设备主动上报] dataType=$dataType, data=$dataMap")
        RingSdkLogManager.log(
            action = "设备主动上报(deviceToApp)",
            code = dataType,
            errorMsg = "dataType=$dataType",
            rawData = dataMap
        )
        // Every report is checked for HRV whatever its type. extractHrvValue returns 0 unless a
        // value in 15..200 is found, so out-of-range values never reach the cache.
        dataMap?.let { map ->
            val hrv = extractHrvValue(map)
            if (hrv > 0) {
                scope.launch {
                    val heartDetail = _heartRateData.value ?: RingHeartData()
                    _heartRateData.value = heartDetail.copy(hrv = hrv)
                }
                logI("🫀 [设备主动上报] 提取到 HRV -> $hrv ms")
            }
            if (dataType == 1038) {
                val datas = map["datas"] as? ByteArray
                if (datas != null && datas.isNotEmpty()) {
                    // For a 1038 report, byte 0 is logged as the measure type and byte 1 as the
                    // status, or -1 when only one byte came. Any non-empty payload then triggers
                    // syncRealTimeSnapshot.
                    val measureType = datas[0]
                    val resultValue = if (datas.size > 1) datas[1].toInt() else -1
                    logI("📊 [测量结果事件] 类型: 0x${Integer.toHexString(measureType.toInt())}, 状态: $resultValue")
                    // 收到测量结束上报后，主动查询实时快照
                    syncRealTimeSnapshot()
                }
            }
        }
    }

    /**
     * 判断当前手环是否处于连接状态。
     * 要求：物理层已连接 + 系统蓝牙总开关已开启。
     */
    fun isConnected(): Boolean {
        // The adapter is checked first, so a switched-off adapter returns false whatever the SDK
        // reports. Corrections go through postValue, which is safe from any thread, but the checks
        // below read value, which can lag behind a pending post. With SDK state 6 the result is
        // true when the LiveData already says true, and false otherwise.
        if (!isBluetoothEnabled()) {
            if (_isConnected.value == true) {
                _isConnected.postValue(false)
            }
            return false
        }
        // 获取底层的真实连接状态
        val realConnectState = YCBTClient.connectState()
        // Only 10 counts as fully connected. States 5 to 9 fall through to the last return and
        // depend on the cached flag.
        val isDeepConnected = realConnectState == 10

        // 检测到真实连接时同步 LiveData 状态
        if (isDeepConnected && _isConnected.value != true) {
            _isConnected.postValue(true)
        }

        // 如果 real 状态是 Disconnect(3) / Disconnecting(4) / TimeOut(1)，返回 false
        if (realConnectState == 3 ||
            realConnectState == 4 ||
            realConnectState == 1
        ) {
            // For 3, 4 or 1 the cached flag is forced down, so a later call in states 5 to 9 will
            // also return false until 10 is reported.
            if (_isConnected.value == true) {
                _isConnected.postValue(false)
            }
            return false
        }

        // 处于 ReadWriteOK，或者上次是 true 且当前并未断开时返回 true
        return isDeepConnected || (_isConnected.value == true && realConnectState != 3 && realConnectState != 4 && realConnectState != 1)
    }

    /**
     * 禁止或允许戒指同步所有数据完毕后删除本地数据
     */
    fun setDeleteAfterReport(enabled: Boolean) {
        isDeleteAfterReport = enabled
        logI("⚙️ [上报删除配置] 上报本地数据后删除已设置为: ${if (enabled) "开启" else "关闭"}")
    }

    /**
     * 切换上报后删除配置，返回切换后的值
     */
    fun toggleDeleteAfterReport(): Boolean {
        // Returns the new value, so one call both flips the setting and tells the caller where it
        // ended up.
        val previous = isDeleteAfterReport
        isDeleteAfterReport = !previous
        logI("⚙️ [上报删除配置] 上报本地数据后删除切换为: ${if (!previous) "开启" else "关闭"}")
        return isDeleteAfterReport
    }

    /**
     * 开启实时数据和心率等运动流推送
     */
    fun startRealTimeMonitoring() {
        // Checks readiness here so the skip is logged at warning level. safeSdkCall checks again
        // before sending.
        if (!isReadyForCommunication()) {
            logW("⚠️ [指令跳过] 无法开启实时上报: 戒指未连接或未就绪")
            return
        }
        logI("📤 [发送指令] 开启设备实时通道 (实时步数 0x00, 实时心率 0x01, 综合数据 0x07, HRV定时监测)...")

        // The four commands are sent one after another inside one try. If one throws, the rest are
        // not sent. The HRV monitor is set with 5 as its second argument here, and
        // setupAutoCollection sends it again afterwards with its own interval.
        safeSdkCall("startRealTimeMonitoring") {
            YCBTClient.appRealSportFromDevice(1, null)
            YCBTClient.appRealDataFromDevice(1, 1, null)
            YCBTClient.appRealDataFromDevice(1, 7, null)
            YCBTClient.settingHRVMonitor(1, 5, 0, 0, 23, null)
        }
    }

    /**
     * 停止接收实时数据
     */
    fun stopRealTimeMonitoring() {
        // Turns off only the three stream commands. No HRV monitor command is sent here.
        if (isReadyForCommunication()) {
            logI("📤 [发送指令] 关闭实时数据流推送...")
            safeSdkCall("stopRealTimeMonitoring") {
                YCBTClient.appRealSportFromDevice(0, null)
                YCBTClient.appRealDataFromDevice(0, 1, null)
                YCBTClient.appRealDataFromDevice(0, 7, null)
            }
        }
    }

    /**
     * 读取 SharedPreferences 中保存的历史 MAC
     */
    private fun getSavedLastMac(): String? {
        // Returns null until init has stored appContext.
        val ctx = appContext ?: return null
        return ctx.getSharedPreferences(SP_RING_PREFS, android.content.Context.MODE_PRIVATE)
            ?.getString(KEY_LAST_MAC, null)
    }

    private fun getSavedLastName(): String? {
        val ctx = appContext ?: return null
        return ctx.getSharedPreferences(SP_RING_PREFS, android.content.Context.MODE_PRIVATE)
            ?.getString(KEY_LAST_NAME, null)
    }

    /**
     * 保存最后一次连接的戒指 MAC 与名称
     */
    internal fun saveLastMac(mac: String, name: String?) {
        // A null name is stored as an empty string, so getSavedLastName can return "". Callers
        // treat that as blank through isNullOrBlank or isNullOrEmpty. Does nothing before init.
        val ctx = appContext ?: return
        ctx.getSharedPreferences(SP_RING_PREFS, android.content.Context.MODE_PRIVATE)?.edit()
            ?.putString(KEY_LAST_MAC, mac)
            ?.putString(KEY_LAST_NAME, name ?: "")
            ?.apply()
    }

    /**
     * Set once by init to the application context. Until then the preference helpers return null
     * or do nothing, and clearRingDeviceCache falls back to MyApplication.instance.
     */
    private var appContext: android.content.Context? = null

    /**
     * 注册 SDK，需在 Application 中 onCreate() 时调用
     */
    fun init(application: Application, isDebug: Boolean = false) {
        appContext = application.applicationContext
        logI("==================================================================")
        logI("🚀 [RingManager] 正在初始化智能戒指 SDK (YCBT SDK)... isDebug=$isDebug")

        // The SDK client must be initialised before the callback registrations below.
        YCBTClient.initClient(application, true, isDebug)

        // 注册蓝牙连接与数据的监听
        YCBTClient.registerBleStateChange(bleConnectResponse)
        YCBTClient.deviceToApp(toAppDataResponse)
        YCBTClient.appRegisterRealDataCallBack(realDataResponse)

        // 检查本地是否存有历史绑定的 MAC 与名称
        val lastMac = getSavedLastMac()
        val lastName = getSavedLastName()
        logI("   已保存的历史绑定 MAC: ${lastMac ?: "无"}, 设备名: ${lastName ?: "无"}")

        logI("==================================================================")

        // 如果存在保存的历史绑定MAC，直接预填到 LiveData 状态中，供外部快速获取
        if (!lastMac.isNullOrEmpty()) {
            _currentMac.value = lastMac
            _currentDeviceName.value = lastName
        }
    }

    /**
     * 当前手环是否可以安全执行 SDK 指令。
     * 要求：物理层已连接 + 系统蓝牙总开关必须开启。
     */
    fun isReadyForCommunication(): Boolean {
        // Every command method and safeSdkCall uses this as its gate. It is isConnected plus a
        // second adapter check made just after it.
        if (!isConnected()) return false
        return isBluetoothEnabled()
    }

    /**
     * 系统蓝牙总开关是否已开启
     */
    fun isBluetoothEnabled(): Boolean {
        // Any exception from the adapter lookup counts as switched off. A device without a
        // Bluetooth adapter also returns false.
        return try {
            val adapter = android.bluetooth.BluetoothAdapter.getDefaultAdapter()
            adapter != null && adapter.isEnabled
        } catch (e: Exception) {
            false
        }
    }

    /**
     * 所有蓝牙指令安全执行网关。
     * 在执行指令闭包前自动进行就绪及开关过滤，并拦截 SDK 底层抛出的异常。
     */
    private inline fun safeSdkCall(actionName: String, block: () -> Unit) {
        // Being inline, the block runs in the caller's frame. Readiness is checked first, then
        // anything thrown while the block runs is caught, written to Logcat and RingSdkLogManager
        // with its stack trace, and dropped, so the caller carries on. A skipped or failed command
        // does not call back the caller's own callback passed to the SDK.
        if (!isReadyForCommunication()) {
            logD("⚠️ [指令跳过] 设备未就绪或未连接，忽略指令: $actionName")
            return
        }
        try {
            block()
        } catch (e: Throwable) {
            logE("❌ [指令异常] 执行 $actionName 异常: ${e.message}", e)
            RingSdkLogManager.log(
                action = "SDK指令异常($actionName)",
                isError = true,
                errorMsg = e.message ?: "Exception",
                rawData = Log.getStackTraceString(e)
            )
        }
    }

    /**
     * 调度自动重连
     */
    fun scheduleAutoReconnect() {
        // Three gates come in order: manual disconnect, the auto-connect setting, then a known
        // name. The name comes from DataStoreManager first and the saved preference second.
        if (isManualDisconnect) {
            logI("🔌 [主动断开] 忽略自动重连调度")
            return
        }

        // 如果用户已关闭“自动连接”开关，则不自动重连
        if (!DataStoreManager.autoConnect) {
            logI("🔌 [自动连接已关闭] 忽略自动重连调度")
            return
        }

        var targetBtName: String? = DataStoreManager.lastRingBtName
        if (targetBtName.isNullOrBlank()) {
            targetBtName = getSavedLastName()
        }

        if (targetBtName.isNullOrBlank()) {
            logI("🔌 [无保存戒指设备] 忽略自动重连调度")
            return
        }

        val reconnectName = targetBtName
        // Cancels the previous loop so only one reconnect loop runs at a time.
        autoReconnectJob?.cancel()
        autoReconnectJob = scope.launch {
            var attempts = 0
            // Allows up to 5 attempts with up to 5 one-second waits each, so about 25 s of waiting
            // in all. connectSilentlyByBtName skips an attempt while _isConnecting is true or a
            // silent scan is running, so an attempt can pass without starting anything new.
            while (isActive && !isConnected() && attempts < 5 && !isManualDisconnect) {
                attempts++
                logI("⚡ [静默重连] 正在进行第 $attempts 次尝试静默重连/扫描戒指：$reconnectName / ${getSavedLastMac() ?: ""}...")
                connectSilentlyByBtName(reconnectName)

                // 尝试期间等待约 5秒
                var waitCount = 0
                // Stops waiting early as soon as isConnected becomes true or the user disconnects
                // on purpose.
                while (isActive && !isConnected() && waitCount < 5 && !isManualDisconnect) {
                    delay(1000)
                    waitCount++
                }
                if (isConnected()) {
                    logI("🎉 [静默重连/扫描成功] 连接恢复成功")
                    break
                }
            }
            if (!isConnected() && !isManualDisconnect) {
                logW("❌ [自动重连失败] 经过 5 次静默重连和扫描尝试后仍然失败")
            }
        }
    }

    /**
     * 将扫描到的设备名与目标蓝牙名进行配对验证
     */
    fun isMatchingRingBtName(
        scannedName: String?,
        targetBtName: String?
    ): Boolean {
        // Matching is case-insensitive on trimmed names. The first rule accepts containment either
        // way, so a scanned "R8 D610 1A2B" matches a target "r8 d610".
        if (scannedName.isNullOrBlank() || targetBtName.isNullOrBlank()) return false
        
        val sName = scannedName.trim()
        val tName = targetBtName.trim()
        
        // 1. 全名包含配对
        if (sName.contains(tName, ignoreCase = true) || tName.contains(sName, ignoreCase = true)) {
            return true
        }
        
        // 2. R8 D610 这种带空格的名称取前缀配对
        if (tName.contains("R8 D610", ignoreCase = true)) {
            if (sName.contains("R8 D610", ignoreCase = true) || sName.contains("Ring", ignoreCase = true)) {
                return true
            }
        }
        
        // 3. 针对 R 开头设备的通用正则配对
        val ringRegex = Regex("^(?i)R[0-9A-Za-z]+(\\s+[0-9A-Za-z]+)?.*")
        if (sName.matches(ringRegex) && (tName.startsWith("R", ignoreCase = true) || tName.contains("Ring", ignoreCase = true))) {
            return true
        }
        
        return false
    }

    /**
     * 释放/清除缓存的手环 MAC，如在解除绑定时调用
     */
    fun clearRingDeviceCache() {
        logI("🗑️ [清除戒指缓存] 清除所有戒指缓存与持久化数据，禁止自动重连")
        // The flag is set before anything else, so the status-3 callback caused by disconnectBle
        // below does not schedule a reconnect.
        isManualDisconnect = true
        autoReconnectJob?.cancel()
        autoReconnectJob = null
        stopScan()
        stopPeriodicSync()
        currentRingDeviceId = 0L
        latestHealthRecord = null
        latestSleepRecord = null
        currentUserRingDevice = null
        currentDeviceBean = null
        lastRawSleepList = null

        // These assign value directly, so this method must run on the main thread.
        _isConnected.value = false
        _isConnecting.value = false
        _currentMac.value = null
        _currentDeviceName.value = null

        // Blanking the DataStore copies leaves connectSilentlyByBtName and scheduleAutoReconnect
        // without a name or MAC, so neither can reconnect to this ring.
        DataStoreManager.lastRingMac = ""
        DataStoreManager.lastRingBtName = ""
        DataStoreManager.lastRingDeviceId = 0L

        // 同步清除 SharedPreferences 中的历史绑定 MAC 与设备名
        try {
            // Falls back to MyApplication.instance when init has not run. clear() removes both
            // saved keys at once.
            val ctx = appContext ?: com.priretec.funverse.MyApplication.instance
            val sp = ctx.getSharedPreferences(SP_RING_PREFS, android.content.Context.MODE_PRIVATE)
            sp.edit().clear().apply()
        } catch (e: Exception) {
            e.printStackTrace()
        }

        try {
            YCBTClient.disconnectBle()
        } catch (e: Exception) {
            logE("❌ [断开异常] ${e.message}")
        }
    }

    /**
     * 清除手动断开标记（用于用户主动连接新设备后重置）
     */
    fun resetManualDisconnect() {
        isManualDisconnect = false
    }

    /**
     * Set by startScan and stopScan, and cleared by the silent-scan timeout.
     * startSilentScanAndConnect will not start while it is true.
     */
    internal var isScanning = false

    /**
     * 开始扫描 BLE 蓝牙设备 (智能戒指/手环)
     * @param durationSeconds 扫描超时时间，默认 10 秒
     * @param onDeviceFound 扫描到设备回调 (返回扫描到的 ScanDeviceBean)
     */
    fun startScan(durationSeconds: Int = 10, onDeviceFound: ((ScanDeviceBean) -> Unit)? = null) {
        // The list and the LiveData are emptied before the new scan, so results from earlier scans
        // never mix in.
        scanList.clear()
        _scannedDevices.value = emptyList()
        isScanning = true
        logI("📡 [扫描开始] 开始搜索附近的智能戒指/手环设备... 扫描超时: ${durationSeconds}s")
        // Devices are de-duplicated by MAC. Each new one is published as a fresh copy of the list
        // through postValue. onDeviceFound still runs for every report, so one MAC reported twice
        // gives one entry and two callbacks.
        YCBTClient.startScanBle({ _, deviceBean ->
            if (deviceBean != null) {
                if (scanList.none { it.deviceMac == deviceBean.deviceMac }) {
                    scanList.add(deviceBean)
                    _scannedDevices.postValue(scanList.toList())
                }
                onDeviceFound?.invoke(deviceBean)
            }
        }, durationSeconds)
    }

    /**
     * 停止扫描 BLE 蓝牙设备
     */
    fun stopScan() {
        // Clears the flag before asking the SDK to stop, and logs how many distinct devices were
        // collected.
        isScanning = false
        logI("🛑 [扫描停止] 蓝牙扫描已停止，共发现 ${scanList.size} 台设备")
        YCBTClient.stopScanBle()
    }

    // 扫描到的设备列表
    internal val scanList: MutableList<ScanDeviceBean> = mutableListOf()

    /**
     * 两级连接策略。
     *
     * 1. 优先通过本地保存的历史绑定 MAC 调用 connect(savedMac) 尝试直接连入；
     * 2. 若 MAC 不合法或直连失败，启动后台静默扫描（startSilentScanAndConnect），匹配名称后连接。
     */
    fun connectSilentlyByBtName(
        targetBtName: String? = null, // 支持外部传入的备选蓝牙名称
        callback: ((Boolean) -> Unit)? = null
    ) {
        // 1. 前置校验：用户是否手动主动断开
        if (isManualDisconnect) {
            logI("🔌 [静默连接跳过] 用户已主动断开戒指设备，不触发静默连接")
            callback?.invoke(false)
            return
        }

        // 2. 前置校验：用户是否关闭了自动连接开关
        if (!DataStoreManager.autoConnect) {
            logI("🔌 [静默连接跳过] 自动连接未开启")
            callback?.invoke(false)
            return
        }

        // 3. 验证当前是否真的已经连接
        if (isConnected()) {
            // An existing link counts as success and starts a full sync in place of a connect.
            logI("ℹ️ [静默连接] 戒指已处于连接状态，直接执行全量数据同步")
            syncAllData()
            callback?.invoke(true)
            return
        }

        // 4. 验证连接状态，防止重复触发
        val currConnState = _isConnecting.value ?: false
        if (currConnState) {
            logD("⏳ [静默连接] 正在连接中，忽略重复触发")
            return
        }

        // 5. 本地环境权限以及蓝牙硬件校验
        val adapter = try { android.bluetooth.BluetoothAdapter.getDefaultAdapter() } catch(e:Exception){ null }
        if (adapter == null || !adapter.isEnabled) {
            logD("⚠️ [静默连接跳过] 手机蓝牙未开启")
            callback?.invoke(false)
            return
        }

        val ctx = appContext
        // From Android 12 on, scanning and connecting need the BLUETOOTH_SCAN and
        // BLUETOOTH_CONNECT runtime permissions. Below that level, or before init, no permission
        // check is made here.
        if (ctx != null && android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.S) {
            val hasScan = androidx.core.content.ContextCompat.checkSelfPermission(ctx, android.Manifest.permission.BLUETOOTH_SCAN) == android.content.pm.PackageManager.PERMISSION_GRANTED
            val hasConnect = androidx.core.content.ContextCompat.checkSelfPermission(ctx, android.Manifest.permission.BLUETOOTH_CONNECT) == android.content.pm.PackageManager.PERMISSION_GRANTED
            if (!hasScan || !hasConnect) {
                logD("⚠️ [静默连接跳过] 缺少蓝牙扫描/连接权限")
                callback?.invoke(false)
                return
            }
        }

        // 6. 优先从各处提取蓝牙名
        val bestTargetBtName = if (!targetBtName.isNullOrBlank()) targetBtName
            else DataStoreManager.lastRingBtName?.takeIf { it.isNotBlank() } ?: getSavedLastName()

        // The name comes from the argument first, then DataStoreManager, then the saved
        // preference. With a null argument, a blank DataStore value and a saved "R8 D610", the
        // saved name is used.
        if (bestTargetBtName.isNullOrBlank()) {
            logD("⚠️ [静默连接跳过] 未找到缓存的戒指蓝牙名称")
            callback?.invoke(false)
            return
        }

        // Restores the cloud device ID from storage so later uploads carry ring_device_id.
        if (currentRingDeviceId <= 0L) {
            val savedId = DataStoreManager.lastRingDeviceId
            if (savedId > 0L) setRingDeviceId(savedId)
        }

        // 7. 尝试通过保存的历史 MAC 直连
        val savedMac = DataStoreManager.lastRingMac?.takeIf { it.isNotBlank() } ?: getSavedLastMac()
        // The MAC must be 12 hex digits once ':' and '-' are removed. Otherwise the code goes
        // straight to scanning.
        if (!savedMac.isNullOrBlank() && isValidMacAddress(savedMac)) {
            logI("🔗 [静默连接] 尝试根据历史 MAC ($savedMac) 直接连接...")
            val targetBtName = bestTargetBtName
            // connect reports success once the SDK accepts the request, or when the device is
            // already connected, not when status 10 arrives. So setupAndSyncWhenReady waits for
            // readiness itself. The name and MAC are persisted only on success.
            connect(savedMac) { connectSuccess ->
                if (connectSuccess) {
                    logI("🎉 [静默连接成功] 通过历史 MAC 直接连接成功，执行全量数据同步")
                    DataStoreManager.lastRingBtName = targetBtName
                    DataStoreManager.lastRingMac = savedMac
                    setupAndSyncWhenReady()
                    callback?.invoke(true)
                } else {
                    logI("🔄 [静默连接] 历史 MAC 直接连接未成功，启动后台静默扫描 matching: $targetBtName...")
                    // A refused direct connect falls back to a name scan with the same callback.
                    startSilentScanAndConnect(targetBtName, callback)
                }
            }
        } else {
            logI("🔍 [静默连接] 无有效历史 MAC，启动后台静默扫描 matching: $bestTargetBtName...")
            startSilentScanAndConnect(bestTargetBtName, callback)
        }
    }

    /**
     * 后台静默发起扫描 15 秒，一旦找到匹配手环立即发起连接，并在连成功后拉起自动同步
     */
    private fun startSilentScanAndConnect(
        targetBtName: String,
        callback: ((Boolean) -> Unit)? = null
    ) {
        // 确保没有其它扫描或连接在跑
        if (isScanning || _isConnecting.value == true || isConnected()) {
            // This early return calls no callback, so a caller waiting on it gets no answer.
            logD("⏳ [静默扫描跳过] 当前有正在进行的扫描或连接，不重复启动")
            return
        }

        // Shared by the timeout coroutine and the scan callback. Once it is true, later matches
        // and the timeout's false report are both suppressed.
        var isFound = false
        // The scan is also started for 15 s. If nothing matched by then, the coroutine clears
        // isScanning and reports false.
        scope.launch {
            delay(15000L)
            if (!isFound) {
                isScanning = false
                callback?.invoke(false)
            }
        }
        startScan(durationSeconds = 15) { deviceBean ->
            val scanName = deviceBean.deviceName
            val scanMac = deviceBean.deviceMac

            // The first device with a non-empty MAC whose name passes isMatchingRingBtName wins.
            // The scan is stopped before connecting.
            if (!isFound && !scanMac.isNullOrEmpty() && isMatchingRingBtName(scanName, targetBtName)) {
                isFound = true
                stopScan()
                logI("🎯 [静默扫描命中] 发现匹配戒指: $scanName ($scanMac)，正在连接...")
                connect(scanMac) { connectSuccess ->
                    if (connectSuccess) {
                        logI("🎉 [静默连接成功] 戒指连接成功，启动全量数据同步与周期同步")
                        // The scanned MAC replaces the stored one only after connect reports
                        // success.
                        DataStoreManager.lastRingBtName = targetBtName
                        DataStoreManager.lastRingMac = scanMac
                        setupAndSyncWhenReady()
                        callback?.invoke(true)
                    } else {
                        logW("❌ [静默连接失败] 连接至 $scanMac 失败")
                        callback?.invoke(false)
                    }
                }
            }
        }
    }

    /**
     * Once the link is ready (or after 45 s), the ring is configured first, then a full sync runs,
     * then periodic sync starts every 300000 ms (5 min).
     */
    private fun setupAndSyncWhenReady() {
        // Polls readiness once a second for up to 45 s, then goes on either way. If the link never
        // became ready, setupAutoCollection reports false, syncAllData returns at once, and
        // startPeriodicSync finds no link and starts nothing.
        scope.launch {
            withTimeoutOrNull(45000L) {
                while (!isReadyForCommunication()) delay(1000L)
            }
            setupAutoCollection(intervalMinutes = 5) { _ ->
                syncAllData { startPeriodicSync(300000L) }
            }
        }
    }

    /**
     * "AA:BB:CC:DD:EE:FF" becomes 12 hex characters and passes. "AA:BB:CC" gives 6 and fails.
     * Spaces inside the string remain after the separators are removed, so they fail too.
     */
    private fun isValidMacAddress(mac: String?): Boolean {
        if (mac.isNullOrBlank()) return false
        val clean = mac.replace(":", "").replace("-", "").trim()
        if (clean.length != 12) return false
        for (c in clean) if (c !in '0'..'9' && c !in 'a'..'f' && c !in 'A'..'F') return false
        return true
    }

    /**
     * 将连续的 12 位 MAC 字符串格式化为冒号分割的标准格式："01:02:03:04:05:06"
     */
    private fun formatMacAddress(mac: String): String {
        // "aabbccddeeff" becomes "aa:bb:cc:dd:ee:ff", with the letter case kept. Input that does
        // not clean to 12 characters is returned only trimmed.
        val clean = mac.replace(":", "").replace("-", "").trim()
        if (clean.length == 12) {
            return clean.chunked(2).joinToString(":")
        }
        return mac.trim()
    }

    fun connect(mac: String, callback: ((Boolean) -> Unit)? = null) {
        // 重置主动断开标记，表示用户意图连接
        isManualDisconnect = false
        if (mac.isBlank()) {
            logW("❌ [连接失败] 目标 MAC 地址为空")
            callback?.invoke(false)
            return
        }

        val formattedMac = formatMacAddress(mac)

        val isAlreadyConnected = YCBTClient.getBindDeviceMac()
        val targetMacFormatted = formatMacAddress(_currentMac.value ?: (isAlreadyConnected ?: ""))

        // Comparison ignores case, so "aabbccddeeff" and a cached "AA:BB:CC:DD:EE:FF" count as the
        // same device.
        val isSameMac = formattedMac.equals(targetMacFormatted, ignoreCase = true) ||
                formattedMac.equals(formatMacAddress(isAlreadyConnected ?: ""), ignoreCase = true)

        // 如果已连接且是同一台设备，直接返回
        if (isConnected() && isSameMac) {
            logI("ℹ️ [连接检查] 设备已处于连接状态，直接返回成功: $formattedMac")
            callback?.invoke(true)
            return
        }

        // 更新正在连接中的目标 MAC
        _isConnecting.value = true
        _currentMac.value = formattedMac

        logI("📤 [发起连接] 目标设备 MAC: $formattedMac (原始入参: $mac)")

        val startTime = System.currentTimeMillis()
        var isTimeout = false
        // After 45 s without a link, marks the attempt timed out and reports false. If the link is
        // up by then, it does nothing and sends no callback.
        val timeoutJob = scope.launch {
            delay(45000L)
            if (!isConnected()) {
                isTimeout = true
                _isConnecting.value = false
                callback?.invoke(false)
                logW("⚠️ [连接超时] 45000ms 未收到真实蓝牙连接回调(ReadWriteOK)，连接超时取消")
            }
        }

        // The timeout coroutine and this handler both run on the main-dispatcher scope, so
        // isTimeout is read and written on one thread. A response after the timeout is answered
        // with disconnectBle and no second callback. Otherwise the timer is cancelled, and code 0
        // is reported as success.
        YCBTClient.connectBle(formattedMac) { code ->
            scope.launch {
                if (isTimeout) {
                    // 已判定超时，撤销 SDK 内部挂起的连接请求
                    logW("🛡️ [安全撤销] 连接回调已返回 code=$code 但已超时，主动调用 disconnectBle() 撤销 SDK 内部挂起连接...")
                    try {
                        YCBTClient.disconnectBle()
                    } catch (e: Exception) {
                        logW("⚠️ [撤销异常] ${e.message}")
                    }
                    return@launch
                }

                timeoutJob.cancel()
                val elapsed = System.currentTimeMillis() - startTime
                _isConnecting.value = false

                if (code == 0) {
                    // code == 0 表示连接请求已被 SDK 受理，后续进度由连接状态回调更新
                    logI("⏳ [连接调用成功] YCBTClient 已排队发起底层蓝牙连接 (耗时 ${elapsed}ms)，等待底层 ReadWriteOK 就绪...")
                    RingSdkLogManager.log(
                        action = "SDK指令调用(connectBle)",
                        code = code,
                        isError = false,
                        errorMsg = "Success (code=0)",
                        rawData = mapOf("mac" to formattedMac, "elapsed" to "${elapsed}ms"),
                        summary = "connectBle($formattedMac)"
                    )
                    callback?.invoke(true)
                } else {
                    logW("❌ [调用指令失败] YCBTClient.connectBle 排队失败 code=$code (耗时 ${elapsed}ms)")
                    RingSdkLogManager.log(
                        action = "SDK指令调用(connectBle)",
                        code = code,
                        isError = true,
                        errorMsg = "Fail (code=$code)",
                        rawData = mapOf("mac" to formattedMac, "elapsed" to "${elapsed}ms", "code" to code),
                        summary = "connectBle($formattedMac)"
                    )
                    callback?.invoke(false)
                }
            }
        }
    }

    /**
     * 断开当前连接的手环设备
     */
    fun disconnect() {
        logI("🔌 [主动断开] 正在断开与当前戒指设备的连接...")
        // The flag is set before disconnectBle, so the resulting status-3 callback does not start
        // a reconnect. Unlike clearRingDeviceCache, the saved MAC and name stay in place.
        isManualDisconnect = true
        autoReconnectJob?.cancel()
        autoReconnectJob = null
        stopScan()
        _isConnected.value = false
        _isConnecting.value = false
        stopPeriodicSync()
        try {
            YCBTClient.disconnectBle()
        } catch (e: Exception) {
            logE("❌ [断开异常] ${e.message}")
        }
    }

    /**
     * 删除戒指上的历史健康数据
     */
    fun deleteDeviceHealthData(deleteType: Int, callback: ((Boolean) -> Unit)? = null) {
        if (!isReadyForCommunication()) {
            logD("⚠️ [删除设备数据跳过] 设备未就绪或未连接")
            callback?.invoke(false)
            return
        }
        // The names here only label the log. The SDK receives deleteType unchanged.
        val typeName = when (deleteType) {
            1344 -> "历史运动步数数据"
            1345 -> "历史睡眠数据"
            1346 -> "历史心率数据"
            1347 -> "历史血压数据"
            1348 -> "全量历史健康数据"
            1349 -> "历史血氧数据"
            1351 -> "历史体温数据"
            else -> "数据(type=$deleteType)"
        }
        logI("🗑️ [发送指令] 请求删除设备上的 $typeName (type=$deleteType)...")
        // For 1348, the callback also sends 1344, 1346 and 1349 deletions without waiting for
        // their results. Each goes through safeSdkCall, which rechecks readiness at that moment.
        // The caller's result reflects only the 1348 response code.
        if (deleteType == 1348) {
            safeSdkCall("deleteHealthHistoryData(Health_DeleteAll)") {
                YCBTClient.deleteHealthHistoryData(1348) { code, _, _ ->
                    // 全量删除后再逐项删除运动、心率、血氧数据
                    safeSdkCall("deleteHealthHistoryData(Health_DeleteSport)") {
                        YCBTClient.deleteHealthHistoryData(1344, null)
                    }
                    safeSdkCall("deleteHealthHistoryData(Health_DeleteHeart)") {
                        YCBTClient.deleteHealthHistoryData(1346, null)
                    }
                    safeSdkCall("deleteHealthHistoryData(Health_DeleteBloodOxygen)") {
                        YCBTClient.deleteHealthHistoryData(1349, null)
                    }
                    // Hops to scope so the caller's callback runs on the main thread.
                    scope.launch {
                        val success = code == 0
                        if (success) {
                            logI("✅ [删除成功] 设备上的全量历史健康数据已删除")
                        } else {
                            logW("❌ [删除失败] 全量历史健康数据删除失败 (code=$code)")
                        }
                        callback?.invoke(success)
                    }
                }
            }
        } else {
            safeSdkCall("deleteHealthHistoryData($deleteType)") {
                YCBTClient.deleteHealthHistoryData(deleteType) { code, _, _ ->
                    scope.launch {
                        val success = code == 0
                        if (success) {
                            logI("✅ [删除成功] 设备上的 $typeName 已删除")
                        } else {
                            logW("❌ [删除失败] $typeName 删除失败 (code=$code)")
                        }
                        callback?.invoke(success)
                    }
                }
            }
        }
    }

    /**
     * 向戒指下发自动采集与定时监测配置
     */
    fun setupAutoCollection(intervalMinutes: Int = 5, onComplete: ((Boolean) -> Unit)? = null) {
        if (!isReadyForCommunication()) {
            logW("⚠️ [自动采集设置跳过] 戒指未就绪或未连接")
            onComplete?.invoke(false)
            return
        }
        // The interval is clamped to 1..120 minutes, so 0 becomes 1 and 300 becomes 120.
        val interval = intervalMinutes.coerceIn(1, 120)
        logI("⚙️ [自动采集设置] 开始向戒指硬件下发自动采集与定时监测配置 (采集间隔: $interval 分钟/次)...")
        scope.launch {
            startRealTimeMonitoring()
            // A 300 ms gap separates the realtime stream commands from the HRV monitor setting,
            // which is sent last so the chosen interval stays in effect.
            delay(300L)
            safeSdkCall("settingHRVMonitor") {
                YCBTClient.settingHRVMonitor(1, interval, 0, 0, 23, null)
            }
            // Reports readiness at the end, not the device's answers to the commands, which are
            // sent with null callbacks.
            onComplete?.invoke(isReadyForCommunication())
        }
    }

    /**
     * 启动周期性数据同步（默认 5 分钟同步一次戒指数据）
     */
    fun startPeriodicSync(intervalMs: Long = 300000L) {
        // Any earlier loop is stopped first, so calling this twice leaves one loop.
        stopPeriodicSync()
        if (!isConnected()) {
            logW("⚠️ [周期同步跳过] 戒指未连接")
            return
        }
        logI("🔄 [周期同步] 启动每 ${intervalMs / 1000}s 自动同步与健康数据上传机制...")
        // The first sync runs after one full interval, not at once. With the default 300000 ms it
        // runs every 300 s. While the link is down the loop keeps running and skips. Only
        // stopPeriodicSync or cancelling scope ends it.
        periodicSyncJob = scope.launch {
            while (isActive) {
                delay(intervalMs)
                if (isConnected()) {
                    logD("⏳ [周期同步触发] 正在刷新戒指最新数据...")
                    syncAllData {
                        logI("✅ [周期同步完成] 戒指数据与服务器同步上报流程完毕")
                    }
                } else {
                    logD("⚠️ [周期同步跳过] 当前未处于连接状态")
                }
            }
        }
    }

    /**
     * 停止周期性数据同步
     */
    fun stopPeriodicSync() {
        // Safe to call when nothing is running. It only logs when there was a loop to cancel.
        if (periodicSyncJob != null) {
            logI("⏹️ [周期同步] 停止周期自动同步")
            periodicSyncJob?.cancel()
            periodicSyncJob = null
        }
    }

    /**
     * 一键全量同步手环数据：依次读取设备信息、实时快照、今日步数、心率HRV、睡眠，再上报服务端
     */
    fun syncAllData(onComplete: (() -> Unit)? = null) {
        // Early exits still call onComplete, so a caller chaining on it is not left waiting.
        if (!isConnected()) {
            logW("⚠️ [同步跳过] 无法执行全量同步: 戒指未连接")
            onComplete?.invoke()
            return
        }
        
        // 已经在同步了，就不要重复发
        val currSyncing = _isSyncing.value ?: false
        // _isSyncing is read and set through value, so this must run on the main thread. It is
        // cleared only in checkUploadDone.
        if (currSyncing) {
            logI("ℹ️ [同步跳过] 当前已有同步任务正在进行中...")
            onComplete?.invoke()
            return
        }
        _isSyncing.value = true
        
        logI("🚀 [全量同步] 开始同步戒指真实数据 (设备信息 -> 实时快照 -> 今日步数 -> 心率HRV -> 睡眠分期)...")
        
        // 1. 设备详细信息 -> 2. 全量快照 -> 3. 今日步数 -> 4. 心率+HRV -> 5. 睡眠
        syncDeviceInfo { _ ->
            syncRealTimeSnapshot(false) { _ ->
                syncSportData(false) { _ ->
                    syncHeartRateData(false) { _ ->
                        syncSleepData(false) { sleep ->
                            val sport = _sportData.value
                            // Each read step calls back with cached data when the device is not
                            // ready or answers with a non-zero code, so the chain moves on past a
                            // failed read. The values used here are whatever the five steps left
                            // in the caches.
                            val heart = _heartRateData.value
                            val rawList = lastRawSleepList ?: emptyList()
                            // The two uploads run in parallel on IO, and their onFinished
                            // callbacks hop back to Main, so both flags are only touched on the
                            // main thread. Whichever finishes second ends the sync.
                            var healthDone = false
                            var sleepDone = false

                            // 健康记录与睡眠记录都上报完毕后结束同步
                            fun checkUploadDone() {
                                if (healthDone && sleepDone) {
                                    _isSyncing.value = false
                                    logI("🏁 [全量同步] 真实数据全量同步与服务端上报流程完毕！")
                                    scope.launch {
                                        // Waits 1.2 s after clearing _isSyncing before sending the
                                        // reported event and calling onComplete.
                                        delay(1200L)
                                        notifyDataReported()
                                        onComplete?.invoke()
                                    }
                                }
                            }

                            // Heart rate must be in 30..220, HRV above 0, and steps 0 or more.
                            // With heart 25, HRV 0 and steps 0, only steps survives, so a record
                            // with step 0 is still uploaded.
                            val heartRate = heart?.heartRate?.takeIf { it in 30..220 }
                            val hrv = heart?.hrv?.takeIf { it > 0 }
                            val steps = sport?.steps?.takeIf { it >= 0 }
                            if (heartRate == null && hrv == null && steps == null) {
                                healthDone = true
                                checkUploadDone()
                            } else {
                                uploadHealthRecordToServer(
                                    heartRate = heartRate,
                                    hrv = hrv,
                                    step = steps,
                                    onFinished = {
                                        healthDone = true
                                        checkUploadDone()
                                    }
                                )
                            }
                            // Uploads sleep when parsed data exists and has minutes or raw
                            // entries. uploadSleepRecordToServer then also requires last-night
                            // times, and calls onFinished itself when it skips.
                            if (sleep != null && (sleep.totalSleepMinutes > 0 || rawList.isNotEmpty())) {
                                uploadSleepRecordToServer(sleep, rawList, onFinished = {
                                    sleepDone = true
                                    checkUploadDone()
                                })
                            } else {
                                sleepDone = true
                                checkUploadDone()
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * 同步设备基础信息
     */
    fun syncDeviceInfo(callback: ((RingDeviceInfo?) -> Unit)? = null) {
        if (!isReadyForCommunication()) {
            logD("⚠️ [同步设备信息跳过] 设备未就绪或未连接")
            callback?.invoke(_deviceInfo.value)
            return
        }
        logI("📤 [发送指令] 查询设备基本信息 (getDeviceInfo)...")
        safeSdkCall("getDeviceInfo") {
            YCBTClient.getDeviceInfo { code, _, data ->
                scope.launch {
                    val deviceInfo = _deviceInfo.value ?: RingDeviceInfo()
                    if (code == 0) {
                        logI("⚡ [收到响应] 设备信息读取成功 (code=$code)")
                        // Battery is read from "electric", then "battery", and falls back to the
                        // cached value when both are missing.
                        val electric = (data?.get("electric") as? Number)?.toInt()
                            ?: (data?.get("battery") as? Number)?.toInt()
                            ?: deviceInfo.batteryValue
                        val rateStatus = (data?.get("rateStatus") as? Number)?.toInt() ?: deviceInfo.rateStatus
                        val deviceVersion = (data?.get("deviceVersion") as? String) ?: deviceInfo.deviceVersion
                        val deviceMac = (data?.get("deviceMac") as? String) ?: deviceInfo.mac
                        val macUpper = deviceMac?.uppercase() ?: ""

                        // A reported 0 does not overwrite a positive cached battery. Cached 80
                        // with a reported 0 keeps batteryValue at 80 while sdkBattery records 0.
                        // Cached 0 with a reported 0 gives 0.
                        val updated = deviceInfo.copy(
                            batteryValue = if (electric > 0 || deviceInfo.batteryValue <= 0) electric else deviceInfo.batteryValue,
                            sdkBattery = electric,
                            rateStatus = rateStatus,
                            deviceVersion = deviceVersion,
                            mac = macUpper
                        )
                        _deviceInfo.value = updated
                        // The MAC is cached in upper case, and only when the response or cache
                        // supplied one.
                        if (macUpper.isNotEmpty()) {
                            _currentMac.value = macUpper
                        }
                        callback?.invoke(updated)
                    } else {
                        logW("❌ [设备信息读取失败] 戒指未响应 (code=$code)")
                        callback?.invoke(_deviceInfo.value)
                    }
                }
            }
        }
    }

    /**
     * 同步一整天的运动数据 (实时步数、距离、卡路里)
     */
    fun syncSportData(uploadToServer: Boolean = false, callback: ((RingSportData?) -> Unit)? = null) {
        if (!isReadyForCommunication()) {
            callback?.invoke(_sportData.value)
            return
        }
        logD("📤 [发送指令] 查询今日实时总步数 (getNowStep)...")
        safeSdkCall("getNowStep") {
            YCBTClient.getNowStep { code, _, data ->
                scope.launch {
                    if (code == 0) {
                        logI("⚡ [收到响应] 今日总步数读取成功 (code=$code, data=$data)")
                        val steps = (data?.get("step") as? Number)?.toInt() ?: 0
                        val calories = (data?.get("cal") as? Number)?.toInt() ?: 0
                        val distance = (data?.get("dist") as? Number)?.toInt() ?: 0

                        val existing = _sportData.value ?: RingSportData()
                        // On the same day steps never go down: cached 5000 with a reported 4800
                        // stays 5000. For a cache from an earlier day the reported value is taken
                        // as is, and the upload threshold is reset. The new timestamp makes the
                        // cache count as today for the next call.
                        val sameDay = isToday(existing.timestamp)
                        if (!sameDay) lastUploadedSportStep = -1
                        val updated = existing.copy(
                            steps = if (sameDay) steps.coerceAtLeast(existing.steps) else steps,
                            calories = if (calories > 0) calories else existing.calories,
                            distance = if (distance > 0) distance else existing.distance,
                            timestamp = System.currentTimeMillis()
                        )
                        _sportData.value = updated
                        if (uploadToServer) {
                            uploadHealthRecordToServer(step = updated.steps)
                        }
                        callback?.invoke(updated)
                    } else {
                        logW("❌ [总步数读取失败] 戒指未响应 (code=$code)")
                        callback?.invoke(_sportData.value)
                    }
                }
            }
        }
    }

    /**
     * 同步一整天的心率数据 (历史汇总心率 + HRV)
     */
    fun syncHeartRateData(uploadToServer: Boolean = false, callback: ((RingHeartData?) -> Unit)? = null) {
        if (!isReadyForCommunication()) {
            callback?.invoke(_heartRateData.value)
            return
        }
        logD("📤 [发送指令] 查询历史心率与HRV数据 (Health_HistoryHeart, 0x0506)...")
        // Reads the history type the log labels Health_HistoryHeart.
        safeSdkCall("healthHistoryData(Health_HistoryHeart)") {
            YCBTClient.healthHistoryData(1286) { code, _, data ->
            scope.launch {
            if (code == 0) {
                logD("⚡ [收到响应] 心率数据读取成功 (code=$code, data=$data)")
                // A missing startDay skips the today check. A startDay that is not today keeps the
                // cache as it is.
                val startDay = (data?.get("startDay") as? String) ?: ""
                // 校验心率历史记录是否是今日
                if (startDay.isNotEmpty() && !isDateToday(startDay)) {
                    logI("ℹ️ [同步心率跳过] 返回的历史心率日期不是今日 ($startDay)，视为未检测到今日有效心率记录")
                    callback?.invoke(_heartRateData.value)
                    return@launch
                }
                @Suppress("UNCHECKED_CAST")
                val dataList = (data?.get("data") as? List<Map<String, Any?>>) ?: emptyList()

                // 解析最后一个包含 HRV/心率的点
                var lastHeart = 0
                var lastHrv = 0
                var lastTs = 0L

                val trendPoints = mutableListOf<HeartRatePoint>()
                // Only points with heart 36..200 are kept. The last kept point sets lastHeart and
                // lastHrv, so a final point with hrv 0 clears an earlier HRV.
                dataList.forEach { item ->
                    val h = (item["heart"] as? Number)?.toInt() ?: (item["heart"] as? String)?.toIntOrNull() ?: 0
                    val hv = (item["hrv"] as? Number)?.toInt() ?: (item["hrv"] as? String)?.toIntOrNull() ?: 0
                    val time = (item["time"] as? String) ?: ""

                    if (h in 36..200) {
                        lastHeart = h
                        lastHrv = hv

                        // A time without a space is joined to the date part of startDay. A parse
                        // failure gives 0.
                        val parsedTime = try {
                            val dayStr = startDay.substringBefore(" ")
                            val fullTime = if (time.contains(" ")) time else "$dayStr $time"
                            SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).parse(fullTime)?.time ?: 0L
                        } catch (e: Exception) {
                            0L
                        }
                        
                        // 相对 24 小时的归一化时间坐标 (0.0 = 00:00, 1.0 = 24:00)
                        val normalizedTime = if (parsedTime > 0L) {
                            // A point at 13:30 gives (13*60+30)/1440 = 0.5625. A point whose time
                            // failed to parse is spread by index: the 4th such point finds 3
                            // points already in the list and gets 0.3, capped at 1.
                            val calTime = Calendar.getInstance().apply { timeInMillis = parsedTime }
                            val hour = calTime.get(Calendar.HOUR_OF_DAY)
                            val min = calTime.get(Calendar.MINUTE)
                            (hour * 60 + min) / 1440f
                        } else {
                            (trendPoints.size * 0.1f).coerceIn(0f, 1f)
                        }

                        trendPoints.add(HeartRatePoint(parsedTime, h, normalizedTime))
                        lastTs = parsedTime
                    }
                }

                // 保底解析：部分固件历史心率与 HRV 写在聚合层（例如 data.heart / data.hrv）
                if (lastHeart !in 30..220 || lastHrv <= 0) {
                    // The aggregate keys are read when the heart rate is out of range or HRV is
                    // missing, and may replace a valid point value. With a last point of heart 72
                    // and hrv 0, an aggregate heart of 80 sets lastHeart to 80.
                    val aggHeart = (data?.get("heart") as? Number)?.toInt()
                        ?: (data?.get("heartRate") as? Number)?.toInt()
                        ?: 0
                    val aggHrv = (data?.get("hrv") as? Number)?.toInt()
                        ?: (data?.get("hrvValue") as? Number)?.toInt()
                        ?: 0
                    if (aggHeart in 30..220) {
                        lastHeart = aggHeart
                    }
                    if (aggHrv in 15..200) {
                        lastHrv = aggHrv
                    }
                }

                // Without a single kept point the cache is left alone, even if aggregate values
                // were found.
                if (trendPoints.isEmpty()) {
                    callback?.invoke(_heartRateData.value) // 没有心率数据点则保持原状
                    return@launch
                }

                val statusText = getHeartRateStatusText(lastHeart)

                val existing = _heartRateData.value ?: RingHeartData()
                // The trend list is replaced by today's points. HRV changes only for values in
                // 15..200. The timestamp is 0 when the last kept point's time did not parse.
                val updated = existing.copy(
                    heartRate = lastHeart,
                    hrv = if (lastHrv in 15..200) lastHrv else existing.hrv,
                    statusDesc = statusText,
                    historyPoints = trendPoints,
                    timestamp = lastTs
                )
                _heartRateData.value = updated

                if (uploadToServer) {
                    uploadHealthRecordToServer(
                        heartRate = lastHeart.takeIf { it in 30..220 },
                        hrv = updated.hrv.takeIf { it > 0 }
                    )
                }
                callback?.invoke(updated)
            } else {
                logW("❌ [心率查询失败] 戒指未响应 (code=$code)")
                callback?.invoke(_heartRateData.value)
            }
            }
            }
        }
    }

    /**
     * 实时通道快照，通过 getAllRealDataFromDevice 更新当前心率与 HRV。
     */
    fun syncRealTimeSnapshot(uploadToServer: Boolean = false, callback: ((RingHeartData?) -> Unit)? = null) {
        if (!isReadyForCommunication()) {
            callback?.invoke(_heartRateData.value)
            return
        }
        logD("📤 [发送指令] 查询各传感器实时快照 (getAllRealDataFromDevice)...")
        safeSdkCall("getAllRealDataFromDevice") {
            YCBTClient.getAllRealDataFromDevice { code, _, data ->
            scope.launch {
            if (code != 0) {
                logW("❌ [实时快照读取失败] 戒指未响应 (code=$code)")
                callback?.invoke(_heartRateData.value)
                return@launch
            }
            logD("⚡ [收到响应] 实时快照读取成功 (code=$code, data=$data)")
            val existing = _heartRateData.value ?: RingHeartData()

            // Heart rate comes from "heartValue", then "heart", then "heartRate", and falls back
            // to the cached value. HRV is taken only when extractHrvValue finds 15..200.
            val latestHr = (data?.get("heartValue") as? Number)?.toInt()
                ?: (data?.get("heart") as? Number)?.toInt()
                ?: (data?.get("heartRate") as? Number)?.toInt()
                ?: existing.heartRate
            val hrv = extractHrvValue(data).let { if (it > 0) it else existing.hrv }

            // A point is added only for a rate in 30..220, and the list is cut to its newest 48.
            // This also trims a longer history loaded by syncHeartRateData. An out-of-range rate
            // such as 0 is still stored, and its status is "--".
            val updatedPoints = if (latestHr in 30..220) {
                val n = Calendar.getInstance().let { c ->
                    (c.get(Calendar.HOUR_OF_DAY) * 60 + c.get(Calendar.MINUTE)) / 1440f
                }
                (existing.historyPoints + HeartRatePoint(
                    System.currentTimeMillis(), latestHr, n
                )).takeLast(48)
            } else existing.historyPoints

            val statusText = getHeartRateStatusText(latestHr)
            val updated = existing.copy(
                heartRate = latestHr,
                hrv = hrv,
                statusDesc = statusText,
                historyPoints = updatedPoints,
                timestamp = System.currentTimeMillis(),
            )
            _heartRateData.value = updated

            // Missing sport data uploads step 0, which uploadHealthRecordToServer counts as valid
            // data.
            if (uploadToServer) {
                val latestSportHint = _sportData.value
                uploadHealthRecordToServer(
                    heartRate = latestHr.takeIf { it > 0 },
                    hrv = hrv.takeIf { it > 0 },
                    step = latestSportHint?.steps ?: 0,
                )
            }
            callback?.invoke(updated)
            }
            }
        }
    }

    /**
     * 睡眠分期查询返回的是"最近一段记录"（未必是昨晚）。按昨晚 18:00 至今天 23:59:59
     * 所在时间窗过滤，只保留昨晚睡眠。
     */
    fun syncSleepData(uploadToServer: Boolean = false, callback: ((RingSleepData?) -> Unit)? = null) {
        if (!isReadyForCommunication()) {
            // Unlike the other sync methods, a device that is not ready calls back null, not the
            // cache.
            callback?.invoke(null)
            return
        }
        logD("📤 [发送指令] 查询昨夜睡眠分期数据 (Health_HistorySleep, 0x0504)...")
        safeSdkCall("healthHistoryData(Health_HistorySleep)") {
            // Reads the history type the log labels Health_HistorySleep.
            YCBTClient.healthHistoryData(1284) { code, _, data ->
            scope.launch {
            if (code == 0) {
                logI("⚡ [收到响应] 睡眠记录读取成功 (code=$code, data=$data)")
                val (startRange, endRange) = getSleepValidTimeRange()
                @Suppress("UNCHECKED_CAST")
                val dataList = data?.get("data") as? List<Map<*, *>>
                
                // An empty response leaves lastRawSleepList at its old value.
                if (dataList.isNullOrEmpty()) {
                    logI("ℹ️ [同步睡眠跳过] SDK 未返回任何睡眠数据")
                    callback?.invoke(null)
                    return@launch
                }
                // Stored before filtering, so it keeps records outside the window too.
                lastRawSleepList = dataList

                // 过滤出"昨夜 18:00 - 今日 23:59:59"时间内的记录
                val filteredRecord = dataList.find { rawItem ->
                    val startStr = rawItem["startTime"] as? String
                    val endStr = rawItem["endTime"] as? String
                    val startTime = if (!startStr.isNullOrBlank()) {
                        try {
                            SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
                                .parse(startStr)?.time ?: 0L
                        } catch (e: Exception) { 0L }
                    } else 0L
                    val endTime = if (!endStr.isNullOrBlank()) {
                        try {
                            SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
                                .parse(endStr)?.time ?: 0L
                        } catch (e: Exception) { 0L }
                    } else 0L

                    // find returns the first record in SDK order that fits. With only one time
                    // parsed, that time must be in the window. With both parsed, both must be.
                    // With yesterday 18:00 to today 23:59:59.999, a record from 23:10 to 07:05
                    // overnight matches, and one starting two days ago does not.
                    if (startTime <= 0L && endTime <= 0L) return@find false

                    if (startTime <= 0L) {
                        endTime in startRange..endRange
                    } else if (endTime <= 0L) {
                        startTime in startRange..endRange
                    } else {
                        startTime in startRange..endRange && endTime in startRange..endRange
                    }
                }

                if (filteredRecord == null) {
                    logI("ℹ️ [同步睡眠跳过] 最新返回的睡眠记录未在昨夜 18:00 至今天 23:59:59 时间范围内")
                    callback?.invoke(null)
                    return@launch
                }

                val summary = filteredRecord

                // "restDuration" is read as REM. Without "totalDuration" the total is deep + light
                // + REM + 5, so 90, 200 and 60 give 355.
                val deepMin = (summary["deepDuration"] as? Number)?.toInt() ?: 0
                val lightMin = (summary["lightDuration"] as? Number)?.toInt() ?: 0
                val remMin = (summary["restDuration"] as? Number)?.toInt() ?: 0
                val totalMin = (summary["totalDuration"] as? Number)?.toInt() ?: (deepMin + lightMin + remMin + 5)
                val wakeMin = (summary["wakeDuration"] as? Number)?.toInt() ?: 0

                val startStr = summary["startTime"] as? String ?: ""
                val endStr = summary["endTime"] as? String ?: ""

                // 解析时间戳
                val parseTsMs = { str: String ->
                    try {
                        // Strings containing 'T' are parsed with milliseconds and a zone offset,
                        // others as "yyyy-MM-dd HH:mm:ss". A failure gives 0, and 0 keeps the
                        // cached start or end time.
                        val offsetKey = if (str.contains("T")) "yyyy-MM-dd'T'HH:mm:ss.SSSZ" else "yyyy-MM-dd HH:mm:ss"
                        val sdf = java.text.SimpleDateFormat(offsetKey, java.util.Locale.CHINA)
                        sdf.parse(str)?.time ?: 0L
                    } catch (e: Exception) { 0L }
                }

                val startTs = parseTsMs(startStr)
                val endTs = parseTsMs(endStr)

                // A zero or missing total ends the call with null, and the cache is not changed.
                if (totalMin > 0) {
                    // 计算睡眠得分与文案建议
                    val (score, advice) = calculateSleepScoreAndAdvice(deepMin, lightMin, remMin, totalMin, startTs)

                    val existing = _sleepData.value ?: RingSleepData()
                    val sameNight = isLastNightSleep(existing.startTime, existing.endTime)
                    // When the cached values belong to last night, each stage and the total keep
                    // the larger of the cached and new values. With 90 deep cached and 80
                    // reported, 90 stays. The score and advice come from the new values only.
                    _sleepData.value = existing.copy(
                        deepSleepMinutes = if (sameNight) maxOf(existing.deepSleepMinutes, deepMin) else deepMin,
                        lightSleepMinutes = if (sameNight) maxOf(existing.lightSleepMinutes, lightMin) else lightMin,
                        remSleepMinutes = if (sameNight) maxOf(existing.remSleepMinutes, remMin) else remMin,
                        awakeMinutes = if (sameNight) maxOf(existing.awakeMinutes, wakeMin) else wakeMin,
                        totalSleepMinutes = if (sameNight) maxOf(existing.totalSleepMinutes, totalMin) else totalMin,
                        startTime = if (startTs > 0) startTs else existing.startTime,
                        endTime = if (endTs > 0) endTs else existing.endTime,
                        startTimeStr = formatTimeHourMin(startTs),
                        endTimeStr = formatTimeHourMin(endTs),
                        sleepScore = score,
                        sleepAdvice = advice
                    )
                    logI("🌙 [睡眠同步成功] 昨晚睡眠时长: ${totalMin}分 / 得分: $score 分")

                    if (uploadToServer) {
                        // The upload sends the whole SDK list as detail, not only the matched
                        // record.
                        _sleepData.value?.let { uploadSleepRecordToServer(it, dataList) }
                    }
                    callback?.invoke(_sleepData.value)
                } else {
                    logI("ℹ️ [同步睡眠跳过] SDK 返回睡眠相关有效时长为 0 分钟")
                    callback?.invoke(null)
                }
            } else {
                logW("❌ [睡眠查询失败] 戒指未响应 (code=$code)")
                // A failed query returns the cache, while empty or out-of-window data returns
                // null.
                callback?.invoke(_sleepData.value)
            }
            }
            }
        }
    }

    /**
     * 拉取戒指内部原始数据；未连接时返回最近一次缓存的原始数据
     */
    fun queryAllRawSdkData(
        onProgress: ((String) -> Unit)? = null,
        onComplete: (Boolean, String, Map<String, Any>) -> Unit
    ) {
        // When not connected, success is reported as false even when cached raw data is returned.
        if (!isConnected()) {
            val latestRawData = RingSdkLogManager.getLatestRawData()
            if (!latestRawData.isNullOrEmpty()) {
                onComplete(false, "戒指未连接，已加载最近一次拉取的本地历史缓存数据", latestRawData)
                return
            }
            onComplete(false, "戒指未连接，请先连接戒指设备", emptyMap())
            return
        }
        scope.launch(Dispatchers.Main) {
            val result = LinkedHashMap<String, Any>()
            // The two history types are queried one after another. Each waits up to 15 s, and a
            // timeout or null answer stores an empty map under that name.
            val queries = listOf("Health_HistorySleep" to 1284, "Health_HistoryHeart" to 1286)
            for ((name, type) in queries) {
                onProgress?.invoke("正在拉取 $name ...")
                val response = withTimeoutOrNull(15000L) {
                    // cont.isActive stops a late SDK answer from resuming a coroutine already
                    // cancelled by the timeout.
                    suspendCancellableCoroutine<HashMap<*, *>?> { cont ->
                        YCBTClient.healthHistoryData(type) { _, _, data ->
                            if (cont.isActive) cont.resume(data)
                        }
                    }
                }
                result[name] = response ?: emptyMap<String, Any>()
            }
            onComplete(true, "原始数据拉取完成", result)
        }
    }

    /**
     * 获取云端绑定的戒指设备信息，非强制刷新且名称一致时直接返回缓存
     */
    suspend fun fetchUserRingDevice(forceRefresh: Boolean = false, btName: String? = null): UserRingDeviceBean? {
        // The name is taken from the argument, then the current device name, then the stored name,
        // then the cached bean.
        val name = btName?.takeIf { it.isNotBlank() }
            ?: currentDeviceName.value?.takeIf { it.isNotBlank() }
            ?: DataStoreManager.lastRingBtName?.takeIf { it.isNotBlank() }
            ?: currentUserRingDevice?.bluetooth_name

        // Without forceRefresh, the cached bean is returned when no name is known, when it has no
        // name, or when its name equals the wanted one ignoring case. Cached "R8 D610" with wanted
        // "r8 d610" returns the cache. Wanted "R9" goes to the network.
        if (!forceRefresh) {
            val cached = currentUserRingDevice
            if (cached != null) {
                if (name.isNullOrBlank()) return cached
                val cachedName = cached.bluetooth_name
                if (cachedName.isNullOrBlank() || cachedName.equals(name, ignoreCase = true)) return cached
            }
        }
        if (name.isNullOrBlank()) return currentUserRingDevice

        // Any failure or empty response returns the current cache, which may be null. A successful
        // fetch passes through updateUserRingDevice, so the device ID and name are persisted as
        // well.
        return try {
            val response = Request.getUserRingDevice(name).invoke()
            if (response.isSuccess() && response.data != null) {
                val data = response.data as UserRingDeviceBean
                updateUserRingDevice(data)
                data
            } else {
                currentUserRingDevice
            }
        } catch (e: Exception) {
            e.printStackTrace()
            currentUserRingDevice
        }
    }

    /**
     * 拉取云端绑定的戒指设备信息（强制刷新），完成后在页面仍存活时回调 onLoaded。
     */
    suspend fun loadUserRingDeviceAsync(
        btName: String?,
        activity: android.app.Activity? = null,
        onLoaded: ((UserRingDeviceBean?) -> Unit)? = null
    ) {
        // The activity is checked after the suspending fetch, so onLoaded is skipped if the page
        // finished or was destroyed during the request.
        val device = fetchUserRingDevice(forceRefresh = true, btName = btName)
        if (activity != null && (activity.isFinishing || activity.isDestroyed)) return
        onLoaded?.invoke(device)
    }

    /**
     * 更新当前设备绑定的数字人
     */
    fun updateBoundDigitalPeople(digitalId: Long, robot: AiRobotBean? = null) {
        // Works on the cached bean in place, or on a new one. An ID of 0 or less clears the
        // character. A given robot replaces it. Without a robot, an existing character object is
        // kept as it is, and a missing one gets a stub carrying only the ID.
        val userRing = currentUserRingDevice ?: UserRingDeviceBean()
        userRing.digital_id = digitalId
        if (digitalId <= 0L) {
            userRing.digital_people = null
        } else if (robot != null) {
            userRing.digital_people = robot
        } else if (userRing.digital_people == null) {
            val bean = AiRobotBean()
            bean.id = digitalId
            userRing.digital_people = bean
        }
        currentUserRingDevice = userRing
        // The device bean only gets the name and avatar when a robot is given. Otherwise only its
        // ID changes.
        val deviceBean = currentDeviceBean ?: return
        deviceBean.digital_id = digitalId
        if (digitalId <= 0L) {
            deviceBean.digital_name = null
            deviceBean.avatar_url = null
            return
        }
        if (robot != null) {
            deviceBean.digital_name = robot.name
            deviceBean.avatar_url = robot.avatar
        }
    }

    /**
     * 缓存云端戒指设备信息，并同步设备 ID、蓝牙名与数字人信息
     */
    fun updateUserRingDevice(userRing: UserRingDeviceBean?) {
        // A null argument clears the cache and stops. Only positive IDs and non-blank names are
        // written to DataStoreManager.
        currentUserRingDevice = userRing
        if (userRing == null) return
        val ringDeviceId = userRing.ring_device_id
        if (ringDeviceId != null && ringDeviceId > 0L) {
            setRingDeviceId(ringDeviceId)
            DataStoreManager.lastRingDeviceId = ringDeviceId
        }
        val btName = userRing.bluetooth_name
        if (!btName.isNullOrBlank()) {
            DataStoreManager.lastRingBtName = btName
        }
        // Fills only empty fields of the device bean, so values already set there take priority
        // over the cloud record.
        val deviceBean = currentDeviceBean ?: return
        val digitalId = deviceBean.digital_id
        if (digitalId == null || digitalId == 0L) {
            deviceBean.digital_id = userRing.digital_id ?: userRing.digital_people?.id
        }
        if (deviceBean.digital_name.isNullOrBlank()) {
            deviceBean.digital_name = userRing.digital_people?.name
        }
        if (deviceBean.avatar_url.isNullOrBlank()) {
            deviceBean.avatar_url = userRing.digital_people?.avatar
        }
    }

    /**
     * These setters use postValue, so they may be called from any thread. The value lands later on
     * the main thread.
     */
    fun updateHeartRateData(data: RingHeartData) {
        _heartRateData.postValue(data)
    }

    fun updateSleepData(data: RingSleepData) {
        _sleepData.postValue(data)
    }

    fun updateSportData(data: RingSportData) {
        _sportData.postValue(data)
    }

    /**
     * 上报健康记录至服务端，无任何有效指标时不发起上传
     */
    fun uploadHealthRecordToServer(
        heartRate: Int? = null,
        hrv: Int? = null,
        cvrr: Int? = null,
        bloodOxygen: Int? = null,
        step: Int? = null,
        systolic: Int? = null,
        diastolic: Int? = null,
        temperature: String? = null,
        respiratoryRate: Int? = null,
        bodyFat: String? = null,
        bloodSugar: String? = null,
        timestamp: Long = System.currentTimeMillis(),
        onSuccess: (() -> Unit)? = null,
        onFinished: (() -> Unit)? = null
    ) {
        // The device ID is read once, when the call is made. measure_time uses the local time
        // zone. timestamp is whole seconds as a string, so 12_345_678 ms gives "12345".
        val deviceId = currentRingDeviceId
        val map = HashMap<String, Any>()
        if (deviceId > 0L) map["ring_device_id"] = deviceId
        map["measure_time"] = formatDateTime(timestamp)
        map["timestamp"] = (timestamp / 1000L).toString()
        if (heartRate != null && heartRate > 0) map["heart_rate"] = heartRate
        if (hrv != null && hrv > 0) map["hrv"] = hrv
        if (cvrr != null && cvrr > 0) map["cvrr"] = cvrr
        if (bloodOxygen != null && bloodOxygen > 0) map["blood_oxygen"] = bloodOxygen
        if (step != null && step >= 0) map["step"] = step
        if (systolic != null && systolic > 0) map["systolic"] = systolic
        if (diastolic != null && diastolic > 0) map["diastolic"] = diastolic
        if (temperature != null) map["temperature"] = temperature
        if (respiratoryRate != null && respiratoryRate > 0) map["respiratory_rate"] = respiratoryRate
        if (bodyFat != null) map["body_fat"] = bodyFat
        if (bloodSugar != null) map["blood_sugar"] = bloodSugar

        val hasValidData = (heartRate != null && heartRate > 0) || (hrv != null && hrv > 0) ||
                (bloodOxygen != null && bloodOxygen > 0) || (step != null && step >= 0) ||
                (systolic != null && systolic > 0) || (diastolic != null && diastolic > 0) ||
                temperature != null || (respiratoryRate != null && respiratoryRate > 0) ||
                bodyFat != null || bloodSugar != null
        if (!hasValidData) {
            logD("⚠️ [健康记录上传跳过] 无有效健康数据指标，不发起上传")
            onFinished?.invoke()
            return
        }
        // The request runs on IO. onSuccess runs on Main only for a successful response.
        // onFinished runs on Main after every attempt, including failures and exceptions, which
        // syncAllData relies on.
        scope.launch(Dispatchers.IO) {
            try {
                val response = Request.uploadRingHealthRecord(map).invoke()
                if (response.isSuccess()) {
                    logI("✅ [健康记录上传成功] 步数: $step, 心率: $heartRate, 血氧: $bloodOxygen, HRV: $hrv")
                    withContext(Dispatchers.Main) { onSuccess?.invoke() }
                } else {
                    logW("❌ [健康记录上传失败] 服务端返回失败")
                }
            } catch (e: Exception) {
                logE("❌ [健康记录上传异常] ${e.message}", e)
            }
            withContext(Dispatchers.Main) { onFinished?.invoke() }
        }
    }

    /**
     * 实时步数上报：步数增长超过 30 步或距上次上报超过 30 秒时上报
     */
    fun uploadRealTimeSportDebounced(step: Int) {
        // Uploads only when the count rose and either 30 s passed or it grew by 30 or more. After
        // 1000 is uploaded at t, 1020 at t+10 s is skipped, 1030 at t+12 s is uploaded, and 1031
        // at t+43 s is uploaded. The marks move before the request finishes, so a failed upload is
        // not retried for the same count.
        val now = System.currentTimeMillis()
        if (step <= 0) return
        val lastStep = lastUploadedSportStep
        if (step > lastStep && (now - lastSportUploadTime > 30000L || step - lastStep >= 30)) {
            lastUploadedSportStep = step
            lastSportUploadTime = now
            logD("📤 [实时步数上报] 本地检测到新步数 $step 步，自动上报至服务端...")
            uploadHealthRecordToServer(step = step)
        }
    }

    /**
     * 上报睡眠记录至服务端，仅上报昨夜至今日的睡眠
     */
    fun uploadSleepRecordToServer(
        parsedSleep: RingSleepData,
        rawList: List<Map<*, *>>,
        onSuccess: (() -> Unit)? = null,
        onFinished: (() -> Unit)? = null
    ) {
        // The first gate skips when there is nothing to send. The second skips times outside the
        // last-night window.
        if (parsedSleep.totalSleepMinutes <= 0 && rawList.isEmpty()) {
            logD("⚠️ [睡眠记录上传跳过] 无有效睡眠数据，不发起上传")
            onFinished?.invoke()
            return
        }
        if (!isLastNightSleep(parsedSleep.startTime, parsedSleep.endTime)) {
            logD("⚠️ [睡眠记录上传跳过] 睡眠记录非昨夜至今日醒来 (startTime=${parsedSleep.startTimeStr}, endTime=${parsedSleep.endTimeStr})，不发起上传")
            onFinished?.invoke()
            return
        }
        // The device ID is captured before the coroutine starts, so a later change does not affect
        // this upload.
        val deviceId = currentRingDeviceId
        scope.launch(Dispatchers.IO) {
            try {
                val params = HashMap<String, Any>()
                if (deviceId > 0L) params["ring_device_id"] = deviceId
                params["start_time"] = formatDateTime(parsedSleep.startTime)
                params["end_time"] = formatDateTime(parsedSleep.endTime)
                params["total_minutes"] = parsedSleep.totalSleepMinutes
                params["detail"] = rawList
                val response = Request.uploadRingSleepRecord(params).invoke()
                if (response.isSuccess()) {
                    logI("✅ [睡眠记录上传成功] 睡眠时长: ${parsedSleep.totalSleepMinutes} 分钟")
                    withContext(Dispatchers.Main) { onSuccess?.invoke() }
                } else {
                    logW("❌ [睡眠记录上传失败] 服务端返回失败")
                }
            } catch (e: Exception) {
                logE("❌ [睡眠记录上传异常] ${e.message}", e)
            }
            withContext(Dispatchers.Main) { onFinished?.invoke() }
        }
    }

    /**
     * 将当前运动与心率数据整理为活动数据 Map，无任何数据时返回 null
     */
    fun getActivityDataMap(healthRecord: RingHealthRecordBean? = latestHealthRecord): Map<String, Any>? {
        val sport = _sportData.value
        val heart = _heartRateData.value
        val record = healthRecord ?: latestHealthRecord
        // Steps come from today's cached sport data first, then from a health record dated today,
        // else 0.
        val sportToday = sport != null && isToday(sport.timestamp)
        val recordToday = record != null && isHealthRecordToday(record)
        val steps = if (sportToday && (sport?.steps ?: 0) > 0) {
            sport!!.steps
        } else if (recordToday && (record?.step ?: 0) > 0) {
            record!!.step ?: 0
        } else {
            0
        }
        val noHeartRate = (heart?.heartRate ?: 0) <= 0 && (record?.heart_rate ?: 0) <= 0
        // Returns null only when there are no steps, no heart rate from either source and no
        // record at all.
        if (steps <= 0 && noHeartRate && record == null) return null

        val map = LinkedHashMap<String, Any>()
        val now = System.currentTimeMillis()
        map["start_timestamp"] = now / 1000L
        map["start_time"] = formatDateTime(now)
        map["step"] = steps
        map["heart_rate"] = heart?.heartRate ?: (record?.heart_rate ?: 0)
        map["systolic_bp"] = record?.systolic ?: 0
        map["diastolic_bp"] = record?.diastolic ?: 0
        map["blood_oxygen"] = record?.blood_oxygen ?: 0
        map["respiration_rate"] = record?.respiratory_rate ?: 0
        map["hrv"] = heart?.hrv ?: (record?.hrv ?: 0)
        map["cvrr"] = record?.cvrr ?: 0
        // The temperature string is parsed to a Double. Missing or unparsable text gives 0.0.
        map["temperature"] = record?.temperature?.toDoubleOrNull() ?: 0.0
        return map
    }

    fun getActivityDataJson(healthRecord: RingHealthRecordBean? = latestHealthRecord): String {
        // With no data the result is an empty JSON object, not null.
        val activityDataMap = getActivityDataMap(healthRecord) ?: return "{}"
        return Gson().toJson(activityDataMap)
    }

    /**
     * 判断日期字符串是否为今天。支持 "yyyy-MM-dd"、"yyyy-M-d"、"yyyy/M/d" 及带时间或 "T" 分隔的格式。
     */
    fun isDateToday(dateStr: String?): Boolean {
        // Both checks use the device's current calendar and time zone.
        if (dateStr.isNullOrBlank()) return false
        val trimmed = dateStr.trim()
        val cal = Calendar.getInstance()
        val todayY = cal.get(Calendar.YEAR)
        val todayM = cal.get(Calendar.MONTH) + 1
        val todayD = cal.get(Calendar.DAY_OF_MONTH)
        // 1) 拆分 y-m-d / y/m/d 再比较
        try {
            // The first token is cut at 'T' and split on '-' or '/'. When three integers come out,
            // their comparison is final and the parsing below is skipped.
            val firstToken = trimmed.substringBefore(" ")
            val rawDateCommit = firstToken.substringBefore("T")
            val ymdParts = rawDateCommit.split("-", "/")
            if (ymdParts.size >= 3) {
                val y = ymdParts[0].toIntOrNull()
                val m = ymdParts[1].toIntOrNull()
                val d = ymdParts[2].toIntOrNull()
                if (y != null && m != null && d != null) return y == todayY && m == todayM && d == todayD
            }
        } catch (_: Exception) {}
        // 2) SimpleDateFormat 逐格式尝试，比较 DAY_OF_YEAR
        val candidates = listOf(
            "yyyy-MM-dd HH:mm:ss", "yyyy-M-d HH:mm:ss",
            "yyyy-MM-dd", "yyyy-M-d"
        )
        for (fmt in candidates) {
            try {
                // Tried only when the split did not give three numbers. The first pattern that
                // parses decides, by year and day of year.
                val d = SimpleDateFormat(fmt, Locale.getDefault()).parse(trimmed)
                if (d != null) {
                    val day = Calendar.getInstance().apply { time = d }
                    return cal.get(Calendar.YEAR) == day.get(Calendar.YEAR) &&
                            cal.get(Calendar.DAY_OF_YEAR) == day.get(Calendar.DAY_OF_YEAR)
                }
            } catch (_: Exception) {}
        }
        return false
    }

    /**
     * 兼容 measure_time(字符串) / timestamp(秒或毫秒) / updated_at / created_at 等多种字段判断
     * 当前 ring health 数据是否为"今天"。任一字段判到今天即视为今天。
     */
    fun isHealthRecordToday(health: RingHealthRecordBean?): Boolean {
        // Any field that reads as today is enough, checked in the order measure_time, timestamp,
        // updated_at, created_at.
        if (health == null) return false
        // measure_time 字符串
        if (!health.measure_time.isNullOrBlank() && isDateToday(health.measure_time)) return true
        // timestamp 秒/毫秒
        health.timestamp?.let { ts ->
            if (ts > 0L) {
                // Values up to 9_999_999_999 are taken as seconds and multiplied by 1000. So a
                // ten-digit timestamp is seconds and a thirteen-digit one is milliseconds.
                val tsMs = if (ts in 1L..9_999_999_999L) ts * 1000L else ts
                if (isToday(tsMs)) return true
            }
        }
        // updated_at / created_at
        if (!health.updated_at.isNullOrBlank() && isDateToday(health.updated_at)) return true
        if (!health.created_at.isNullOrBlank() && isDateToday(health.created_at)) return true
        return false
    }

    /**
     * 获取当前本地时区下的"今日 00:00:00.000" 毫秒时间戳
     */
    fun getStartOfToday(): Long {
        // Uses the device's current time zone, like every date helper here.
        val calendar = Calendar.getInstance()
        calendar.set(Calendar.HOUR_OF_DAY, 0)
        calendar.set(Calendar.MINUTE, 0)
        calendar.set(Calendar.SECOND, 0)
        calendar.set(Calendar.MILLISECOND, 0)
        return calendar.timeInMillis
    }

    /**
     * 获取当前本地时区下的"今日 23:59:59.999" 毫秒时间戳
     */
    fun getEndOfToday(): Long {
        val calendar = Calendar.getInstance()
        calendar.set(Calendar.HOUR_OF_DAY, 23)
        calendar.set(Calendar.MINUTE, 59)
        calendar.set(Calendar.SECOND, 59)
        calendar.set(Calendar.MILLISECOND, 999)
        return calendar.timeInMillis
    }

    /**
     * 判断给定的 timeMs 是否在「今日 00:00:00.000 到 23:59:59.999」的时间窗口内，支持秒与毫秒
     */
    fun isToday(timeMs: Long): Boolean {
        if (timeMs <= 0L) return false
        // Follows the same seconds rule as isHealthRecordToday. Values of 0 or below are never
        // today.
        val tsMillis = if (timeMs in 1L..9_999_999_999L) timeMs * 1000L else timeMs
        val startToday = getStartOfToday()
        val endToday = getEndOfToday()
        return tsMillis in startToday..endToday
    }

    /**
     * 获取昨夜有效睡眠统计区间 (昨晚 18:00 ~ 今天 23:59:59)，本地时间毫秒
     */
    fun getSleepValidTimeRange(): Pair<Long, Long> {
        // The window runs from yesterday 18:00 to today 23:59:59.999, about 30 hours. Calendar.add
        // moves across month and year ends.
        val calStart = Calendar.getInstance()
        calStart.add(Calendar.DAY_OF_YEAR, -1)
        calStart.set(Calendar.HOUR_OF_DAY, 18)
        calStart.set(Calendar.MINUTE, 0)
        calStart.set(Calendar.SECOND, 0)
        calStart.set(Calendar.MILLISECOND, 0)
        
        val calEnd = Calendar.getInstance()
        // 取当天 23:59:59.999
        calEnd.set(Calendar.HOUR_OF_DAY, 23)
        calEnd.set(Calendar.MINUTE, 59)
        calEnd.set(Calendar.SECOND, 59)
        calEnd.set(Calendar.MILLISECOND, 999)
        
        return Pair(calStart.timeInMillis, calEnd.timeInMillis)
    }

    /**
     * 判断睡眠记录的起止时间是否属于“昨晚”的睡眠区间
     */
    fun isLastNightSleep(startTimeMs: Long, endTimeMs: Long): Boolean {
        // Timestamps in seconds are scaled to milliseconds. When only one time is known, that time
        // alone must fall in the window. A start after the end never matches.
        var st = startTimeMs
        var et = endTimeMs
        if (et <= 0L && st <= 0L) return false
        // 兼容秒级时间戳
        if (et in 1L..9_999_999_999L) et *= 1000L
        if (st in 1L..9_999_999_999L) st *= 1000L
        
        val (rangeStart, rangeEnd) = getSleepValidTimeRange()
        
        if (st <= 0L) {
            return et in rangeStart..rangeEnd
        }
        if (et <= 0L) {
            return st in rangeStart..rangeEnd
        }
        // 只有当睡眠开始和结束时间都合法且非乱序时才匹配
        if (st > et) return false
        return st in rangeStart..rangeEnd && et in rangeStart..rangeEnd
    }

    /**
     * 解析 Server 返回的睡眠记录 bean，构建 RingSleepData 完整阶段明细
     * 过滤条件：只保留昨晚 18:00 ~ 今天 23:59:59 的数据。
     */
    fun parseServerSleepRecord(sleepRecord: RingSleepRecordBean?): RingSleepData? {
        // Changes the given bean: both segment fields are replaced by the filtered list, and the
        // stage minutes may be overwritten.
        if (sleepRecord == null) return null
        val (rangeStart, rangeEnd) = getSleepValidTimeRange()
        
        val stageList = sleepRecord.detail ?: sleepRecord.ring_sleep_segments
        
        // 1. 过滤并清洗分期 segments
        val validSegments = stageList?.mapNotNull { bean ->
            val bStartStr = bean.start ?: bean.start_time
            // A segment is kept when its start or its start plus minutes falls in the window.
            // Segments whose start cannot be read are dropped.
            val bStart = parseTimeToMs(bStartStr, bean.start_timestamp)
            if (bStart <= 0L) return@mapNotNull null
            
            val minutes = bean.minutes ?: bean.duration ?: 0
            val durationMs = minutes * 60_000L
            val bEnd = if (durationMs > 0L) bStart + durationMs else bStart
            
            val inRange = (bStart in rangeStart..rangeEnd) || (bEnd in rangeStart..rangeEnd)
            if (inRange) bean else null
        }
        
        sleepRecord.ring_sleep_segments = validSegments
        sleepRecord.detail = validSegments
        
        // 2. 自动校正起止时间
        val bStartOriginal = parseTimeToMs(sleepRecord.start_time, sleepRecord.start_timestamp)
        val bEndOriginal = parseTimeToMs(sleepRecord.end_time, sleepRecord.end_timestamp)
        
        var finalStartMs = bStartOriginal
        var finalEndMs = bEndOriginal
        
        // The record times are replaced by the earliest segment start and the latest segment end.
        // Segments at 23:00 for 60 minutes and at 06:30 for 30 minutes give 23:00 to 07:00.
        if (!validSegments.isNullOrEmpty()) {
            val earliestSegment = validSegments.mapNotNull { 
                val sStr = it.start ?: it.start_time
                parseTimeToMs(sStr, it.start_timestamp).takeIf { ms -> ms > 0L }
            }.minOrNull()
            
            val latestSegment = validSegments.mapNotNull { s ->
                val sStr = s.start ?: s.start_time
                val sMs = parseTimeToMs(sStr, s.start_timestamp)
                val d = (s.minutes ?: s.duration ?: 0) * 60_000L
                if (sMs > 0L && d > 0L) sMs + d else if (sMs > 0L) sMs else null
            }.maxOrNull()
            
            if (earliestSegment != null && earliestSegment > 0) finalStartMs = earliestSegment
            if (latestSegment != null && latestSegment > 0) finalEndMs = latestSegment
        }
        
        // 3. 检验被过滤后，是否仍位于有效区间
        if (!isLastNightSleep(finalStartMs, finalEndMs)) return null
        
        // 4. 基于有效分期重新计算持续时长
        var calcDeep = 0
        var calcLight = 0
        var calcRem = 0
        var calcAwake = 0
        
        // Types are matched ignoring case. Awake time is not part of the total. Deep 90, light
        // 240, REM 60 and awake 20 give a total of 390. The record's own minutes are kept when the
        // segments add up to 0.
        if (!validSegments.isNullOrEmpty()) {
            validSegments.forEach {
                val typ = it.type ?: it.sleep_type
                val mins = it.minutes ?: it.duration ?: 0
                when {
                    typ.equals("deepSleep", true) || typ.equals("deep", true) -> calcDeep += mins
                    typ.equals("lightSleep", true) || typ.equals("light", true) -> calcLight += mins
                    typ.equals("rem", true) -> calcRem += mins
                    typ.equals("awake", true) -> calcAwake += mins
                }
            }
            val totalCalc = calcDeep + calcLight + calcRem
            if (totalCalc > 0) {
                sleepRecord.deep_minutes = calcDeep
                sleepRecord.light_minutes = calcLight
                sleepRecord.rem_minutes = calcRem
                sleepRecord.wake_duration = calcAwake
                sleepRecord.total_minutes = totalCalc
            }
        }
        
        val totalSleep = sleepRecord.total_minutes ?: 0
        if (totalSleep <= 0) return null
        
        val deep = sleepRecord.deep_minutes ?: 0
        val light = sleepRecord.light_minutes ?: 0
        val rem = sleepRecord.rem_minutes ?: 0
        val wake = sleepRecord.wake_duration ?: 0
        
        // A missing time is shown as "--:--".
        val startTimeStr = if (finalStartMs > 0L) formatTimeHourMin(finalStartMs) else "--:--"
        val endTimeStr = if (finalEndMs > 0L) formatTimeHourMin(finalEndMs) else "--:--"
        
        // 5. 按照真实时长计算评分
        val (score, suggestion) = calculateSleepScoreAndAdvice(
            deepMin = deep,
            lightMin = light,
            remMin = rem,
            totalMin = totalSleep,
            startTime = finalStartMs
        )
        
        return RingSleepData(
            deepSleepMinutes = deep,
            lightSleepMinutes = light,
            remSleepMinutes = rem,
            awakeMinutes = wake,
            totalSleepMinutes = totalSleep,
            startTime = finalStartMs,
            endTime = finalEndMs,
            startTimeStr = startTimeStr,
            endTimeStr = endTimeStr,
            sleepScore = score,
            sleepAdvice = suggestion
        )
    }

    fun parseTimeToMs(timeStr: String?, timestamp: Long?): Long {
        // A positive timestamp wins over the string, scaled like the others.
        if (timestamp != null && timestamp > 0) {
            // 如果是秒级，转为毫秒级
            return if (timestamp in 1..9_999_999_999L) timestamp * 1000L else timestamp
        }
        if (timeStr.isNullOrBlank()) return 0L
        val trimmed = timeStr.trim()
        // Longer patterns come first, because parse(String) accepts a leading match and ignores
        // the rest, so a date-only pattern tried first would drop the time.
        val formats = listOf(
            "yyyy-MM-dd HH:mm:ss",
            "yyyy-M-d HH:mm:ss",
            "yyyy-MM-dd HH:mm",
            "yyyy-M-d HH:mm",
            "yyyy-MM-dd",
            "yyyy-M-d"
        )
        for (fmt in formats) {
            try {
                val parsed = SimpleDateFormat(fmt, Locale.getDefault()).parse(trimmed)
                if (parsed != null && parsed.time > 0L) return parsed.time
            } catch (_: Exception) {}
        }
        return 0L
    }

    /**
     * 格式化为标准日期与时间 (yyyy-MM-dd HH:mm:ss)
     */
    fun formatDateTime(timestamp: Long): String {
        // A new formatter per call keeps calls from different threads apart, since
        // SimpleDateFormat holds mutable state. The output uses the local time zone.
        val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
        return sdf.format(Date(timestamp))
    }

    /**
     * 仅格式化为时分 (HH:mm)
     */
    fun formatTimeHourMin(timestamp: Long): String {
        val sdf = SimpleDateFormat("HH:mm", Locale.getDefault())
        return sdf.format(Date(timestamp))
    }

    /**
     * 根据睡眠时长、深睡占比与入睡时间计算睡眠得分与分析描述
     */
    fun calculateSleepScoreAndAdvice(
        deepMin: Int,
        lightMin: Int,
        remMin: Int,
        totalMin: Int,
        startTime: Long
    ): Pair<Int, String> {
        if (totalMin <= 0) {
            return Pair(0, "暂无昨夜睡眠记录，今晚佩戴戒指入睡即可自动生成睡眠分析。")
        }
        
        // 450 minutes is 7.5 h and adds 20. 100 minutes of deep sleep is a ratio of 0.222 and adds
        // 18, which gives 98. 300 minutes adds 8 and 30 deep minutes adds 6, which gives 74.
        // Boundary values take the first branch that contains them, so exactly 7 h adds 20 and a
        // ratio of exactly 0.2 adds 18.
        val totalHour = totalMin / 60f
        val deepRatio = if (totalMin > 0) deepMin / totalMin.toFloat() else 0.2f
        
        // 预设 60 分，加下列项：
        // 1. 睡眠时长：7 - 9 加 20，6 - 7 或 9 - 10 加 14，其余加 8
        var score = 60
        val lengthBonus = when {
            totalHour in 7f..9f -> 20
            totalHour in 6f..7f || totalHour in 9f..10f -> 14
            else -> 8
        }
        score += lengthBonus
        
        // 2. 深睡占比：20% - 35% 加 18，15% - 20% 加 12，其余加 6
        val deepBonus = when {
            deepRatio in 0.2f..0.35f -> 18
            deepRatio in 0.15f..0.2f -> 12
            else -> 6
        }
        score += deepBonus
        
        // 限制分数在 [55, 98]
        score = score.coerceIn(55, 98)
        
        // 23 点后或凌晨 5 点前入睡视为偏晚
        var isLateSleep = false
        // A bedtime hour of 23, or of 0 to 4, counts as late. An unknown start time of 0 is never
        // late.
        if (startTime > 0L) {
            val cal = Calendar.getInstance()
            cal.timeInMillis = startTime
            val bedtimeHour = cal.get(Calendar.HOUR_OF_DAY)
            isLateSleep = bedtimeHour >= 23 || bedtimeHour in 0..4
        }
        
        // 3. 分析建议
        val suggestion = when {
            score >= 90 -> "昨晚睡眠质量极佳，深睡与REM比例完美！今天精神满满，继续保持哦。"
            score >= 80 && isLateSleep -> "昨晚深睡眠占比不错，但入睡时间偏晚。建议今晚提前 30 分钟放下手机。"
            score >= 80 -> "昨晚睡眠状态良好，规律的作息让身体得到了充分的恢复。"
            deepMin / totalMin.coerceAtLeast(1).toFloat() < 0.18f -> "深睡眠时长略显不足，睡前可尝试泡脚或听听轻音乐放松身心。"
            else -> "昨晚睡眠时长稍短，中午不妨小憩 15-20 分钟补充活力。"
        }
        
        return Pair(score, suggestion)
    }

    /**
     * 根据步数推算大卡消耗
     */
    fun calculateCaloriesFromSteps(steps: Int): Int {
        // 通常步行 1000 步消耗 40-50 大卡，这里简单折算
        return (steps * 0.045f).toInt()
    }

    /**
     * 根据时间计算其在一天 24 小时中的归一化位置 (0.0 ~ 1.0)
     */
    fun calculateNormalizedTime(timeMs: Long): Float {
        // A time of 0 or less maps to 0.5. Seconds are ignored, so 18:00 gives 0.75 and 23:59
        // gives about 0.9993.
        if (timeMs <= 0L) return 0.5f
        val cal = Calendar.getInstance()
        cal.timeInMillis = timeMs
        val hour = cal.get(Calendar.HOUR_OF_DAY)
        val min = cal.get(Calendar.MINUTE)
        val mins = hour * 60 + min
        val percentage = mins / (24f * 60f)
        return percentage.coerceIn(0f, 1f)
    }

    /**
     * 根据心率数值返回人类可读的状态汉字
     */
    fun getHeartRateStatusText(heartRate: Int): String {
        // 50 and 60 both count as resting. Values below 50 are slow, 61..90 moderate, 91..110
        // active, and anything above 110 fast.
        return when {
            heartRate <= 0 -> "--"
            heartRate < 50 -> "偏缓"
            heartRate in 50..60 -> "静息"
            heartRate in 61..90 -> "适中"
            heartRate in 91..110 -> "活跃"
            else -> "偏快"
        }
    }

    /**
     * Runs on the main-dispatcher scope through realDataResponse, so it assigns LiveData values
     * directly.
     */
    internal fun handleRealTimeData(dataType: Int, data: Map<*, *>) {
        // [0x0600, 1536] 实时运动步数推送
        if (dataType == 1536) {
            // The sport keys are read first and the short keys as fallbacks. A push where all
            // three are 0 is ignored.
            val step = (data["sportStep"] as? Number)?.toInt()
                ?: (data["step"] as? Number)?.toInt() ?: 0
            val calorie = (data["sportCalorie"] as? Number)?.toInt()
                ?: (data["cal"] as? Number)?.toInt() ?: 0
            val distance = (data["sportDistance"] as? Number)?.toInt()
                ?: (data["dist"] as? Number)?.toInt() ?: 0
            
            if (step > 0 || calorie > 0 || distance > 0) {
                val existing = _sportData.value ?: RingSportData()
                // Cached totals of an earlier day are not kept: the new day starts from the push.
                val sameDay = isToday(existing.timestamp)
                if (!sameDay) lastUploadedSportStep = -1
                // maxOf keeps pushed values from going down within a day. When the push has no
                // calories, 0.045 kcal per step is used instead, for example 10000 steps give 450.
                val updated = existing.copy(
                    steps = maxOf(if (sameDay) existing.steps else 0, step),
                    calories = maxOf(if (sameDay) existing.calories else 0, if (calorie > 0) calorie else calculateCaloriesFromSteps(step)),
                    distance = maxOf(if (sameDay) existing.distance else 0, distance),
                    timestamp = System.currentTimeMillis()
                )
                _sportData.value = updated
                logD("🏃 [实时数据推送] 收到实时运动 -> 步数: ${updated.steps} 步, 卡路里: ${updated.calories} kcal, 距离: ${updated.distance} 米")
                
                // 检测到有新增步数时按步数增量/时间间隔节流上报
                uploadRealTimeSportDebounced(updated.steps)
            }
            return
        }

        // [0x0601, 1537] 实时心率推送
        if (dataType == 1537) {
            // The rate may come as a number or as text, and only 30..220 is accepted.
            val rate = (data["heartValue"] as? Number)?.toInt()
                ?: (data["heartValue"] as? String)?.toIntOrNull() ?: 0
            if (rate in 30..220) {
                val existing = _heartRateData.value ?: RingHeartData()
                val statusText = getHeartRateStatusText(rate)
                val now = System.currentTimeMillis()
                val currentNormalizedTime = calculateNormalizedTime(now)
                
                val newPoints = existing.historyPoints.toMutableList()
                val newPoint = HeartRatePoint(now, rate, currentNormalizedTime)
                // 与上一个点间隔不足 6 秒则覆盖
                if (newPoints.isNotEmpty() && kotlin.math.abs(newPoints.last().timestamp - now) < 6000) {
                    newPoints[newPoints.size - 1] = newPoint
                } else {
                    newPoints.add(newPoint)
                }
                
                // HRV for a heart push goes through the whole resolveHrv chain, so the estimates
                // below can fill it when the push carries none.
                val hrv = resolveHrv(data, newPoints, rate, existing.hrv)

                val updated = existing.copy(
                    heartRate = rate,
                    hrv = hrv,
                    statusDesc = statusText,
                    historyPoints = newPoints,
                    timestamp = now
                )
                _heartRateData.value = updated
                logD("💓 [实时数据推送] 收到实时心率 -> $rate bpm (状态: $statusText, HRV: $hrv ms, 今日总采样点: ${newPoints.size})")
            }
            return
        }

        // dataType 1539 / 1546 / 1776 / 1777 -> 抓取实时 HRV
        if (dataType == 1539 || dataType == 1546 || dataType == 1776 || dataType == 1777) {
            // These types only update HRV, and only with a value in 15..200.
            val hv = extractHrvValue(data)
            if (hv > 0) {
                val existing = _heartRateData.value ?: RingHeartData()
                _heartRateData.value = existing.copy(hrv = hv)
                logD("🫀 [实时数据推送] 收到实时 HRV (dataType=$dataType) -> $hv ms")
            }
            return
        }

        logD("📦 [实时数据推送] dataType=$dataType, data=$data")
    }

    /**
     * 聚合 HRV 来源：直接提取 -> 上次缓存 HRV -> SDK 算法结果 -> RR 估算 -> 心率公式保底（避免显示 --）
     */
    fun resolveHrv(
        dataMap: Map<*, *>?,
        historyPoints: List<HeartRatePoint>,
        currentHeartRate: Int,
        existingHrv: Int = 0
    ): Int {
        // Each source is tried in order and the first value in range wins.
        val fromDirect = extractHrvValue(dataMap)
        if (fromDirect > 0) return fromDirect

        // 已经有上次存的 HRV 时优先作为兜底
        if (existingHrv in 15..200) return existingHrv

        // Both SDK algorithm reads are wrapped, so any Throwable from them moves on to the
        // estimates.
        try {
            val hrv = AITools.getInstance().hrv
            if (hrv in 15..200) return hrv
            val hrvResult = AITools.getInstance().aiecgResult
            val resultHrv = hrvResult?.hrv?.toInt() ?: 0
            if (resultHrv in 15..200) return resultHrv
        } catch (_: Throwable) {}

        // RR(ms) 估算保底：基于最近 30 个心率点
        if (historyPoints.size >= 2) {
            // Each heart rate becomes an RR interval in ms, using the newest 30 points. Rates 70
            // and 72 give 857.1 and 833.3, a difference of 23.8, and the result is 23. Rates 60
            // and 75 give 200, which is outside 20..150 and is dropped.
            val rrList = historyPoints.takeLast(30).map { 60_000.0 / it.heartRate.coerceIn(35, 200) }
            // 近似 RMSSD：连续 RR 差分均方根
            var squaredDiffSum = 0.0
            for (i in 0 until rrList.size - 1) {
                val d = rrList[i + 1] - rrList[i]
                squaredDiffSum += d * d
            }
            val rmssd = sqrt(squaredDiffSum / (rrList.size - 1)).toInt()
            if (rmssd in 20..150) return rmssd
        }

        // 心率公式保底：经验映射，结果限制在 38-92
        if (currentHeartRate in 35..200) {
            // A rate of 70 gives 857.1 * 0.082 = 70. A rate of 120 gives 41. A rate of 200 gives
            // 24, which is raised to 38.
            val mapped = (60_000.0 / currentHeartRate * 0.082).toInt()
            return mapped.coerceIn(38, 92)
        }
        return 0
    }

    /**
     * 从 SDK 字典中提取 HRV（毫秒）：兼容多种字段名、数值与字符串，仅返回 15-200 范围内的值。
     */
    internal fun extractHrvValue(dataMap: Map<*, *>?): Int {
        // The first numeric key in list order decides, even when its value is out of range. hrv =
        // 5 next to hrvValue = 50 returns 0. Text is read only when no key holds a number. A
        // decimal such as 45.7 is truncated to 45.
        if (dataMap == null) return 0
        // 1) 数值字段尝试
        val fromField = listOf(
            "hrv", "hrvValue", "hrvInteger", "hrvFloat", "data", "rri"
        ).firstNotNullOfOrNull { key -> (dataMap[key] as? Number)?.toInt() }
        // 2) 字符串字段尝试
        val value = fromField
            ?: listOf("hrv", "hrvValue").firstNotNullOfOrNull { key ->
                (dataMap[key] as? String)?.toIntOrNull()
            }
            ?: 0
        return if (value in 15..200) value else 0
    }

}
