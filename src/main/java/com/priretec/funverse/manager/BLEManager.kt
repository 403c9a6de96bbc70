/*
 * Wraps the FastBle BleManager singleton to scan for, connect to and talk with one toy, and
 * mirrors its state into LiveData for the UI. scanAndConnect scans, picks a result and hands it to
 * connect; on a name-matched success connect stores mDevice and mBleDevice, clears the BlackHole
 * cache and subscribes via notify, whose frames feed parseBlackHoleNotify. Writes follow one of
 * two protocols chosen by mDevice.command_type: type 2 sends key/value frames with a checksum, one
 * at a time under blackHoleMutex; any other type sends a single 0xAA-led hex frame. The last*
 * caches are shared by notifications, successful writes and sendCommand, so a value already known
 * to the device is not sent again. init must run before any other call reaches FastBle.
 */
package com.priretec.funverse.manager

import android.Manifest
import android.app.Application
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothGatt
import android.content.Intent
import android.os.Build
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.MutableLiveData
import com.clj.fastble.BleManager
import com.clj.fastble.callback.BleGattCallback
import com.clj.fastble.callback.BleNotifyCallback
import com.clj.fastble.callback.BleScanCallback
import com.clj.fastble.callback.BleWriteCallback
import com.clj.fastble.data.BleDevice
import com.clj.fastble.data.BleScanState
import com.clj.fastble.exception.BleException
import com.clj.fastble.scan.BleScanRuleConfig
import com.clj.fastble.utils.HexUtil
import com.xy.common.ext.debugLog
import com.priretec.funverse.bean.DeviceBean
import com.priretec.funverse.ble.BLEConnectCallback
import com.priretec.funverse.ext.isNull
import com.priretec.funverse.ext.request
import com.priretec.funverse.network.Request
import com.priretec.funverse.util.HexUtils
import com.priretec.funverse.util.VibratorUtil
import java.util.Locale
import kotlin.coroutines.resume
import kotlin.math.ceil
import kotlin.random.Random
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import unnamed.PermissionHelper

object BLEManager {

    /**
     * Key bytes of the BlackHole protocol: the same values go into byte 4 of outgoing frames and
     * are read back as keys in notification payloads.
     */
    object BlackHoleKeys {
        const val KEY_CMD_MARK = 0x03
        const val KEY_VIBRATION_SWITCH = 0x07
        const val KEY_VIBRATION_LEVEL = 0x08
        const val KEY_VIBRATION_AMPLITUDE = 0x09
        const val KEY_TELESCOPIC_SWITCH = 0x0A
        const val KEY_TELESCOPIC_LEVEL = 0x0B
        const val KEY_TELESCOPIC_AMPLITUDE = 0x0C
        const val KEY_BATTERY = 0x20
        const val KEY_HEARTBEAT = 0xEF
    }

    /**
     * Main dispatcher, so onComplete callbacks and the LiveData posts made from these coroutines
     * run on the UI thread; SupervisorJob keeps one failed coroutine from cancelling the others.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)
    /**
     * The latest amplitude-writing coroutine from sendCommand; each new call cancels the previous
     * one, and disconnect joins it so the stop frames go out before the link closes.
     */
    private var blackHoleControlJob: Job? = null

    /**
     * App-level description of the toy; its UUIDs are used for writes and notify, and its
     * command_type picks the protocol.
     */
    var mDevice: DeviceBean? = null
    /**
     * FastBle handle used for every write and for isConnected; it is set on scan selection and on
     * connect success, and disconnect does not clear it.
     */
    var mBleDevice: BleDevice? = null
    /**
     * 15 s watchdog started by connect and cancelled by the success or failure callbacks.
     */
    var connectTimeoutJob: Job? = null
    /**
     * True from connect until success, failure, disconnect or timeout; while it is set,
     * scanAndConnect reports busy and does nothing.
     */
    var isConnecting: Boolean = false
    /**
     * Set by disconnectAllDevice so that a scan still running does not connect when it finishes;
     * scanAndConnect clears it.
     */
    var disConnect = false

    /**
     * setDevice rewrites these UUIDs; in this object writes and notify take their UUIDs from
     * mDevice, and only stopNotify in disconnect reads the NOTIFY pair.
     */
    private var SERVICE_UUID = "0000fff0-0000-1000-8000-00805f9b34fb"
    private var CHARACTERISTIC_UUID = "0000fff2-0000-1000-8000-00805f9b34fb"

    private var NOTIFY_SERVICE_UUID = "0000fff0-0000-1000-8000-00805f9b34fb"
    private var NOTIFY_CHARACTERISTIC_UUID = "0000fff1-0000-1000-8000-00805f9b34fb"

    /**
     * Posted values: 0 while connecting, after a disconnect or after an empty scan; 1 on a
     * name-matched connect; 2 on failure or timeout.
     */
    var connectStatus = MutableLiveData<Int>()
    /**
     * 0 when both shake and suck are 0, otherwise 1; set by changeValue.
     */
    var isPlayStatus = MutableLiveData<Int>()
    /**
     * The Level fields hold device steps and the Value fields hold percentages; changeValue
     * derives one pair from the other according to the command type.
     */
    var shakeLevel = MutableLiveData<Int>()
    var suckLevel = MutableLiveData<Int>()
    var shakeValue = MutableLiveData<Int>()
    var suckValue = MutableLiveData<Int>()
    /**
     * Reset to 0 on each connect.
     */
    var powerValue = MutableLiveData<Int>()

    /**
     * Key-to-value map gathered from BlackHole notifications; the map is mutated in place and then
     * posted again.
     */
    var blackHoleStatus = MutableLiveData<MutableMap<Int, Int>>(mutableMapOf())
    /**
     * Serialises BlackHole writes so that only one frame is in flight, followed by a 50 ms gap.
     */
    private val blackHoleMutex = Mutex()
    /**
     * The last value known for each BlackHole key; -1 means unknown and never equals a byte value,
     * so the next comparison forces a write.
     */
    private var lastVibrationSwitch = -1
    private var lastVibrationLevel = -1
    private var lastTelescopicSwitch = -1
    private var lastVibrationAmplitude = -1
    private var lastTelescopicAmplitude = -1

    /**
     * Frame layout: byte 3 is the payload length, the payload starts at index 4, and at least one
     * byte must follow it. notify only calls this for frames of 5 or more bytes that start with
     * 0x00, so byte 3 always exists.
     */
    private fun parseBlackHoleNotify(byteArray: ByteArray) {
        try {
            val deviceId = byteArray[1].toInt() and 0xFF
            val dataSize = byteArray[3].toInt() and 0xFF
            // Rejects truncated frames; e.g. dataSize 4 needs at least 4 + 4 + 1 = 9 bytes.
            if (byteArray.size < 4 + dataSize + 1) return

            val dataBytes = byteArray.sliceArray(4 until 4 + dataSize)
            val currentMap = blackHoleStatus.value ?: mutableMapOf()

            // The payload is read as key/value pairs; a lone trailing key with no value is
            // skipped.
            var i = 0
            while (i < dataBytes.size) {
                val key = dataBytes[i].toInt() and 0xFF
                if (i + 1 < dataBytes.size) {
                    val value = dataBytes[i + 1].toInt() and 0xFF
                    currentMap[key] = value

                    // Only these five keys update the write caches; any other key, such as
                    // KEY_BATTERY, only lands in the map.
                    when (key) {
                        BlackHoleKeys.KEY_VIBRATION_SWITCH -> lastVibrationSwitch = value
                        BlackHoleKeys.KEY_VIBRATION_LEVEL -> lastVibrationLevel = value
                        BlackHoleKeys.KEY_VIBRATION_AMPLITUDE -> lastVibrationAmplitude = value
                        BlackHoleKeys.KEY_TELESCOPIC_SWITCH -> lastTelescopicSwitch = value
                        BlackHoleKeys.KEY_TELESCOPIC_AMPLITUDE -> lastTelescopicAmplitude = value
                    }
                    i += 2
                } else {
                    i++
                }
            }

            blackHoleStatus.postValue(currentMap)
            debugLog("BlackHole Notify: $currentMap", "BLEManager")
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * toByte keeps the low 8 bits, so 256 becomes 0 and 300 becomes 44.
     */
    fun sendBlackHoleCommand(key: Int, value: Int, onComplete: (() -> Unit)? = null) {
        sendBlackHoleCommand(key, byteArrayOf(value.toByte()), onComplete)
    }

    /**
     * Each call runs in its own coroutine and waits for the mutex. NonCancellable lets a started
     * write finish before the lock is released, and the delay inside the lock spaces consecutive
     * frames. onComplete runs after the lock is released whether or not the write succeeded.
     */
    fun sendBlackHoleCommand(key: Int, dataValue: ByteArray, onComplete: (() -> Unit)? = null) {
        scope.launch {
            blackHoleMutex.withLock {
                withContext(NonCancellable) {
                    sendBlackHoleCommandRawAwait(key, dataValue)
                }
                // 强制延迟
                delay(50)
            }
            onComplete?.invoke()
        }
    }

    /**
     * Resumes with false at once when there is no link, and otherwise with the outcome of the
     * write callback.
     */
    private suspend fun sendBlackHoleCommandRawAwait(key: Int, dataValue: ByteArray): Boolean =
        suspendCancellableCoroutine { cont ->
            if (!isConnected()) {
                if (cont.isActive) cont.resume(false)
                return@suspendCancellableCoroutine
            }

            // Frame: 03 02 00, a length byte covering key, data and checksum (data + 2), the key,
            // the data, and the checksum; the frame is data + 6 bytes long.
            val dataLength = dataValue.size
            val packet = ByteArray(dataLength + 6)
            packet[0] = 0x03
            packet[1] = 0x02
            packet[2] = 0x00
            packet[3] = (dataLength + 2).toByte()
            packet[4] = key.toByte()
            dataValue.copyInto(packet, 5)

            // The checksum is the negated low byte of the sum from the key up to the last data
            // byte, so key, data and checksum add up to 0 mod 256. Example: key 0x09 with data
            // 0x19 sums to 34, the checksum is 0xDE, and 0x09 + 0x19 + 0xDE = 0x100.
            var sum = 0
            for (i in 4 until packet.size - 1) {
                sum += (packet[i].toInt() and 0xFF)
            }
            packet[packet.size - 1] = (0 - sum).toByte()

            debugLog("message = $packet", "BLEManager")
            BleManager.getInstance()
                .write(mBleDevice, mDevice?.service_uuid, mDevice?.characteristic_uuid, packet,
                    object : BleWriteCallback() {
                        override fun onWriteFailure(exception: BleException?) {
                            debugLog("BlackHole Write Fail: ${exception?.description}", "BLEManager")
                            if (cont.isActive) cont.resume(false)
                        }

                        override fun onWriteSuccess(
                            current: Int,
                            total: Int,
                            justWrite: ByteArray?
                        ) {
                            debugLog(
                                "BlackHole Write Success: ${
                                    HexUtil.formatHexString(
                                        justWrite
                                    )
                                }", "BLEManager"
                            )
                            // The cache changes only after a confirmed write, so a failed write
                            // leaves the old value and the next sendCommand tries again.
                            if (dataValue.isNotEmpty()) {
                                when (key) {
                                    BlackHoleKeys.KEY_VIBRATION_SWITCH -> lastVibrationSwitch =
                                        dataValue[0].toInt() and 0xFF

                                    BlackHoleKeys.KEY_VIBRATION_LEVEL -> lastVibrationLevel =
                                        dataValue[0].toInt() and 0xFF

                                    BlackHoleKeys.KEY_VIBRATION_AMPLITUDE -> lastVibrationAmplitude =
                                        dataValue[0].toInt() and 0xFF

                                    BlackHoleKeys.KEY_TELESCOPIC_SWITCH -> lastTelescopicSwitch =
                                        dataValue[0].toInt() and 0xFF

                                    BlackHoleKeys.KEY_TELESCOPIC_AMPLITUDE -> lastTelescopicAmplitude =
                                        dataValue[0].toInt() and 0xFF
                                }
                            }
                            if (cont.isActive) cont.resume(true)
                        }
                    }
                )
        }

    /**
     * The last non-zero settings, kept so that start can resume after pause; the Level pair is
     * used for type 1 and the Value pair for other types.
     */
    private var lastShakeLevel = 0
    private var lastSuckLevel = 0
    private var lastShakeValue = 0
    private var lastSuckValue = 0

    /**
     * The type of the last changeValue call; pause and start choose their path by it.
     */
    var commandType: Int = 1

    fun cancelScan() {
        BleManager.getInstance().cancelScan()
    }


    /**
     * Writes are split into 20-byte chunks, connects time out after 10 s and other operations
     * after 5 s. The scan rule filters by mDevice's model number as a fuzzy name match;
     * scanAndConnect and disconnectAllDevice later install their own rules.
     */
    fun init(application: Application) {
        BleManager.getInstance().init(application)
        BleManager.getInstance().enableLog(true)
            .setSplitWriteNum(20)
            .setConnectOverTime(10000L)
            .setOperateTimeout(5000)
        val bleConfig = BleScanRuleConfig.Builder()
            .setDeviceName(true, mDevice?.model_number)
            .setScanTimeOut(10000L)
            .build()
        BleManager.getInstance().initScanRule(bleConfig)
    }

    /**
     * Resets the displayed values, then starts a 15 s watchdog. FastBle's own 10 s connect timeout
     * normally fails first; the watchdog covers the case where no callback arrives and reports
     * code -200.
     */
    fun connect(deviceBean: DeviceBean, bleDevice: BleDevice, callback: BLEConnectCallback? = null) {
        try {
            shakeValue.postValue(0)
            shakeLevel.postValue(0)
            suckLevel.postValue(0)
            suckValue.postValue(0)
            powerValue.postValue(0)
            val deviceModel = deviceBean.model_number ?: ""
            debugLog("connect $deviceModel : ${bleDevice.name}:${bleDevice.mac}", "BLEManager")

            isConnecting = true
            connectTimeoutJob?.cancel()
            connectTimeoutJob = scope.launch {
                delay(15000)
                if (isConnecting) {
                    debugLog("BLEManager: Connection timeout, forcing reset", "BLEManager")
                    isConnecting = false
                    connectStatus.postValue(2)
                    callback?.onConnectFail(bleDevice, object : BleException(-200, "Connection timeout") {})
                }
            }

            BleManager.getInstance().connect(bleDevice, object : BleGattCallback() {
                override fun onStartConnect() {
                    isConnecting = true
                    debugLog("BLEManager onStartConnect", "BLEManager")
                    connectStatus.postValue(0)
                    callback?.onStartConnect()
                }

                override fun onConnectFail(device: BleDevice?, exception: BleException?) {
                    debugLog("onConnectFail:${device?.name}:${device?.mac}, $exception", "BLEManager")
                    isConnecting = false
                    connectTimeoutJob?.cancel()
                    connectStatus.postValue(2)
                    callback?.onConnectFail(device, exception)
                }

                override fun onConnectSuccess(device: BleDevice?, gatt: BluetoothGatt?, status: Int) {
                    isConnecting = false
                    connectTimeoutJob?.cancel()
                    debugLog("onConnectSuccess:$status, ${device?.name}:${device?.mac}", "BLEManager")

                    // With a null model number deviceModel is "", and contains("") is true for any
                    // named device.
                    val nameMatch = device?.name?.contains(deviceModel) ?: false
                    debugLog("onConnectSuccess check: deviceModel=$deviceModel, bleDeviceName=${device?.name}, nameMatch=$nameMatch, isConnecting=$isConnecting", "BLEManager")

                    if (device != null && nameMatch) {
                        debugLog("BLEManager: Connecting device...", "BLEManager")
                        connectStatus.postValue(1)
                        mBleDevice = device
                        // mDevice must be set before notify, because notify reads its notify
                        // UUIDs.
                        mDevice = deviceBean
                        deviceBean.connectTime = System.currentTimeMillis()
                        mDevice = deviceBean
                        DataStoreManager.autoConnect = true
                        resetBlackHoleCache() // 重置缓存
                        // A notify failure is logged but still lets the connection be reported as
                        // a success.
                        try {
                            notify(device)
                        } catch (e: Exception) {
                            debugLog("BLEManager notify exception: ${e.message}", "BLEManager")
                            e.printStackTrace()
                        }
                        Request.connectDevice(deviceBean.model_number, device.mac, device.name).request()
                        InitManager.startDeviceLiveTime()
                        callback?.onConnectSuccess(device, gatt, status)
                    } else {
                        debugLog("BLEManager: nameMatch failed, calling onConnectFail", "BLEManager")
                        connectStatus.postValue(2)
                        // -100 marks a device whose name does not contain the expected model. The
                        // link is closed here.
                        if (device != null) BleManager.getInstance().disconnect(device)
                        callback?.onConnectFail(device, object : BleException(-100, "nameMatch=$nameMatch, deviceModel=$deviceModel, bleDeviceName=${device?.name}") {})
                    }
                }

                // Posts 0, the same status as a new connect attempt; mBleDevice is kept, so
                // isConnected then depends on FastBle.
                override fun onDisConnected(isActiveDisConnected: Boolean, device: BleDevice?, gatt: BluetoothGatt?, status: Int) {
                    isConnecting = false
                    debugLog("onDisConnected:$status, $isActiveDisConnected, ${device?.name}:${device?.mac}", "BLEManager")
                    connectStatus.postValue(0)
                    callback?.onDisConnected(isActiveDisConnected, device, gatt, status)
                }
            })
        } catch (e: Exception) {
            debugLog("BLEManager connect exception: ${e.message}", "BLEManager")
            e.printStackTrace()
            callback?.onConnectFail(null, object : BleException(-100, "connect exception: ${e.message}") {})
        }
    }

    /**
     * Clears the cache and the ripple, then sends a zero command. For command_type 2 that zero
     * command launches blackHoleControlJob, which is captured below.
     */
    fun disconnect() {
        resetBlackHoleCache() // 重置缓存
        RippleManager.clearRipple()
        connectStatus.postValue(0)
        sendCommand(1, 0, 0)
        if (mBleDevice != null) {
            val device = mBleDevice
            // For other command types the zero command is a single write, and the link is closed
            // right after it is issued.
            val stopJob = if (mDevice?.command_type == 2) blackHoleControlJob else null
            if (stopJob != null) {
                // BlackHole stop frames are written from a coroutine, so the link is closed after them.
                scope.launch {
                    stopJob.join()
                    BleManager.getInstance().disconnect(device)
                    BleManager.getInstance().stopNotify(device, NOTIFY_SERVICE_UUID, NOTIFY_CHARACTERISTIC_UUID)
                }
            } else {
                BleManager.getInstance().disconnect(mBleDevice)
                BleManager.getInstance().stopNotify(mBleDevice, NOTIFY_SERVICE_UUID, NOTIFY_CHARACTERISTIC_UUID)
            }
            BleManager.getInstance().cancelScan()
        }
    }

    /**
     * Setting disConnect first stops any running scanAndConnect from connecting once its scan
     * finishes; the new scan rule also turns off auto-connect.
     */
    fun disconnectAllDevice() {
        disConnect = true
        disconnect()
        val bleConfig = BleScanRuleConfig.Builder()
            .setAutoConnect(false)
            .setDeviceName(true, mDevice?.model_number)
            .build()
        BleManager.getInstance().initScanRule(bleConfig)
        BleManager.getInstance().disconnectAllDevice()
    }

    /**
     * Closes every link before FastBle is torn down.
     */
    fun destroy() {
        disconnectAllDevice()
        BleManager.getInstance().destroy()
    }

    fun isConnected(): Boolean {
        return if (mBleDevice == null) false else BleManager.getInstance().isConnected(mBleDevice)
    }

    /**
     * 是否允许自动重连：用户没有关掉自动连接（DataStoreManager.autoConnect），且记着要连的设备。
     */
    fun canAutoConnect(): Boolean = DataStoreManager.autoConnect && mDevice != null

    fun isSupportBle() =
        BleManager.getInstance().isSupportBle()

    fun isBlueEnable() =
        BleManager.getInstance().isBlueEnable()

    /**
     * Does nothing when Bluetooth is already on; the outcome reaches the activity's
     * onActivityResult under requestCode, and exceptions are only printed.
     */
    private fun startEnableBluetoothIntent(activity: AppCompatActivity, requestCode: Int) {
        try {
            if (!isBlueEnable()) {
                val intent = Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE)
                activity.startActivityForResult(intent, requestCode)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * If the permission is denied, nothing happens and the caller is not told.
     */
    fun requestEnableBluetooth(activity: AppCompatActivity, requestCode: Int) {
        val enable = {
            startEnableBluetoothIntent(activity, requestCode)
        }
        // Android 12 起需要先申请 BLUETOOTH_CONNECT 权限
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            if (!PermissionHelper.isGranted(activity, Manifest.permission.BLUETOOTH_CONNECT)) {
                PermissionHelper.init(activity).permissions(Manifest.permission.BLUETOOTH_CONNECT)
                    .request { allGranted, _, _ ->
                        if (allGranted) {
                            enable()
                        }
                    }
                return
            }
            enable()
            return
        }
        enable()
    }

    fun isScanning(): Boolean {
        return BleManager.getInstance().scanSate == BleScanState.STATE_SCANNING
    }

    /**
     * Every frame goes to the optional callback first; frames of 5 or more bytes that start with
     * 0x00 are also parsed as BlackHole status.
     */
    fun notify(bleDevice: BleDevice, bleNotifyCallback: BleNotifyCallback? = null) {
        BleManager.getInstance()
            .notify(bleDevice,
                mDevice?.notify_service_uuid,
                mDevice?.notify_characteristic_uuid,
                object : BleNotifyCallback() {
                    override fun onCharacteristicChanged(data: ByteArray) {
                        bleNotifyCallback?.onCharacteristicChanged(data)
                        if(data.size >= 5 && data[0] == 0x00.toByte()) {
                            parseBlackHoleNotify(data)
                        }
                    }

                    override fun onNotifyFailure(exception: BleException?) {
                        debugLog("onNotifyFailure $exception", "BLEManager")
                        bleNotifyCallback?.onNotifyFailure(exception)
                    }

                    override fun onNotifySuccess() {
                        debugLog("onNotifySuccess", "BLEManager")
                        bleNotifyCallback?.onNotifySuccess()
                    }
                })
    }

    /**
     * Sets the 7th character of each UUID (index 6): for model "BT", "0000fff0-…" becomes
     * "0000ffe0-…", and any other model puts back 'f'. Because one character is replaced, repeated
     * calls do not pile up changes.
     */
    fun setDevice(deviceBean: DeviceBean) {
        resetBlackHoleCache() // 重置缓存
        this.mDevice = deviceBean
        val uuidChar = if (deviceBean.model_number == "BT") "e" else "f"
        this.SERVICE_UUID = SERVICE_UUID.replaceRange(6, 7, uuidChar)
        this.CHARACTERISTIC_UUID = CHARACTERISTIC_UUID.replaceRange(6, 7, uuidChar)
        this.NOTIFY_SERVICE_UUID = NOTIFY_SERVICE_UUID.replaceRange(6, 7, uuidChar)
        this.NOTIFY_CHARACTERISTIC_UUID = NOTIFY_CHARACTERISTIC_UUID.replaceRange(6, 7, uuidChar)
    }

    /**
     * A pass-through with logging that uses whichever scan rule was installed last.
     */
    fun scan(scanCallback: BleScanCallback) {
        BleManager.getInstance().scan(object : BleScanCallback() {
            override fun onScanFinished(scanResultList: List<BleDevice>?) {
                debugLog("onScanFinished ${scanResultList?.size}", "BLEManager")
                scanCallback.onScanFinished(scanResultList)
            }

            override fun onScanStarted(success: Boolean) {
                debugLog("onScanStarted $success", "BLEManager")
                scanCallback.onScanStarted(success)
            }

            override fun onScanning(result: BleDevice?) {
                debugLog("onScanning ${result?.name}:${result?.mac}", "BLEManager")
                scanCallback.onScanning(result)
            }
        })
    }

    /**
     * When a scan or connect is already running, the only report is onScanFinished(null).
     */
    fun scanAndConnect(deviceBeanItem: DeviceBean, scanCallback: BLEConnectCallback? = null) {
        disConnect = false
        if (isScanning() || isConnecting) {
            debugLog("scanAndConnect: Busy, isScanning=${isScanning()}, isConnecting=$isConnecting", "BLEManager")
            scanCallback?.onScanFinished(null)
            return
        }
        val deviceModel = deviceBeanItem.model_number ?: ""
        if (deviceModel.isNull()) {
            scanCallback?.onConnectFail(null, object : BleException(-10, "device.model_number == null") {})
            return
        }
        try {
            RippleManager.stop()
            // Installs a rule with no name filter, so every nearby device is collected and the
            // filtering happens in the callbacks below.
            val config = BleScanRuleConfig.Builder()
                .setScanTimeOut(10000L)
                .build()
            BleManager.getInstance().initScanRule(config)

            // MAC addresses of the toy's known users, preferred when choosing among the results.
            val connectList = deviceBeanItem.device_user?.map { it.mac_addr }

            disConnect = false
            BleManager.getInstance().scan(object : BleScanCallback() {
                override fun onScanFinished(scanResultList: List<BleDevice>?) {
                    debugLog("onScanFinished:size = ${scanResultList?.size}", "BLEManager")
                    if (scanResultList == null || scanResultList.isEmpty()) {
                        connectStatus.postValue(0)
                        scanCallback?.onScanFinished(null)
                        return
                    }
                    debugLog("connectList = $connectList", "BLEManager")
                    // Order of preference: a listed MAC whose name contains the model, then any
                    // name containing the model, then the first result.
                    var bleDevice = scanResultList.find { device ->
                        connectList != null && connectList.contains(device.mac) && (device.name?.contains(deviceModel) == true)
                    }
                    if (bleDevice == null) {
                        bleDevice = scanResultList.find { device ->
                            device.name?.contains(deviceModel) == true
                        }
                        debugLog("BLEManager: No MAC match, found by name: ${bleDevice?.name}", "BLEManager")
                    }

                    // 最终降级方案：取扫描结果中的第一个设备
                    if (bleDevice == null) {
                        bleDevice = scanResultList.firstOrNull()
                        debugLog("BLEManager: Using fallback first device: ${bleDevice?.name}", "BLEManager")
                    }

                    debugLog("BLEManager: Selected device for connection: ${bleDevice?.name}:${bleDevice?.mac}, disConnect=$disConnect, isConnecting=$isConnecting", "BLEManager")
                    // Connects only if no disconnectAllDevice came in during the scan, the chosen
                    // name contains the model, and no other connect is pending (or a link is
                    // already up).
                    if (!disConnect && bleDevice != null && bleDevice.name?.contains(deviceModel) == true && (!isConnecting || isConnected())) {
                        mBleDevice = bleDevice
                        mDevice = deviceBeanItem
                        connect(deviceBeanItem, bleDevice, scanCallback)
                        // The caller gets both the connect callbacks and this scan result for the
                        // same device.
                        scanCallback?.onScanFinished(bleDevice)
                    } else {
                        debugLog("BLEManager: Skipping connect due to condition check failed, bleDevice=${bleDevice?.name}, disConnect=$disConnect, isConnecting=$isConnecting", "BLEManager")
                        scanCallback?.onScanFinished(null)
                    }
                }

                override fun onScanStarted(success: Boolean) {
                    debugLog("onScanStarted:$success", "BLEManager")
                    scanCallback?.onScanStarted(success)
                    // A failed start also reports onScanFinished(null), so callers can treat that
                    // as the single end signal.
                    if (!success) {
                        scanCallback?.onScanFinished(null)
                    }
                }

                override fun onScanning(result: BleDevice?) {
                    debugLog("onScanning:${result?.name}:${result?.mac}", "BLEManager")
                    scanCallback?.onScanning(result)
                    // Stops scanning as soon as a candidate appears; the device is then chosen in
                    // onScanFinished.
                    val shouldConnect =
                        (connectList != null && connectList.contains(result?.mac)) || (result?.name
                            ?.contains(deviceModel) == true)

                    if (result != null && shouldConnect) {
                        debugLog("connectList = $connectList", "BLEManager")
                        cancelScan()
                    }
                }
            })
        } catch (e: Exception) {
            e.printStackTrace()
            connectStatus.postValue(0)
            scanCallback?.onScanFinished(null)
        }
    }

    /**
     * Writes a raw hex string; onComplete runs after success or failure alike.
     */
    fun sendCommand(message: String = "", onComplete: (() -> Unit)? = null) {
        debugLog("message = $message", "BLEManager")
        BleManager.getInstance()
            .write(mBleDevice, mDevice?.service_uuid, mDevice?.characteristic_uuid, HexUtil.hexStringToBytes(message), object :
                BleWriteCallback() {
                override fun onWriteFailure(exception: BleException?) {
                    debugLog("onWriteFailure exception = ${exception?.description}", "BLEManager")
                    onComplete?.invoke()
                }

                override fun onWriteSuccess(current: Int, total: Int, justWrite: ByteArray?) {
                    debugLog(
                        "onWriteSuccess current = $current, total = $total, justWrite = ${
                            HexUtil.formatHexString(justWrite)
                        }", "BLEManager"
                    )
                    onComplete?.invoke()
                }
            })
    }

    /**
     * Command types other than 2 build one hex frame; type 2 devices get BlackHole amplitude
     * frames instead.
     */
    fun sendCommand(type: Int = 1, shake: Int = 0, suck: Int = 0, vibrate: Boolean = true, stretch: Int = 0, onComplete: (() -> Unit)? = null) {

        if (mDevice?.command_type == 2) {
            debugLog("sendCommand BlackHole: shake=$shake, stretch=$stretch", "BLEManager")


            // Cancelling the previous job drops writes that have not yet taken the lock; a write
            // already sent still finishes because of NonCancellable.
            blackHoleControlJob?.cancel()
            blackHoleControlJob = scope.launch {
                // Vibration amplitude is half the shake value, e.g. shake 60 gives 30; it is sent
                // only if it differs from the cache.
                val targetVibAmp = (shake * 50 / 100)
                if (lastVibrationAmplitude != targetVibAmp) {
                    // 等待当前的写操作结束
                    blackHoleMutex.withLock {
                        withContext(NonCancellable) {
                            sendBlackHoleCommandRawAwait(BlackHoleKeys.KEY_VIBRATION_AMPLITUDE, byteArrayOf(targetVibAmp.toByte()))
                        }
                        delay(50)
                    }
                }
                // Telescopic amplitude uses stretch when it is positive and suck otherwise.
                val targetTelAmp = if (stretch > 0) stretch else suck
                if (lastTelescopicAmplitude != targetTelAmp) {
                    blackHoleMutex.withLock {
                        withContext(NonCancellable) {
                            sendBlackHoleCommandRawAwait(BlackHoleKeys.KEY_TELESCOPIC_AMPLITUDE, byteArrayOf(targetTelAmp.toByte()))
                        }
                        delay(50)
                    }
                }
            }

            // The UI values and onComplete are updated right away, not after the BlackHole writes.
            changeValue(type, shake, suck, vibrate)
            onComplete?.invoke()
            return
        }

        // Both values get an offset of 20; for type 2 suck is halved first, so suck 40 gives 40 /
        // 2 + 20 = 40.
        val shakeLevel = shake + 20
        val suckLevel = if (type == 2) {
            suck / 2 + 20
        } else {
            suck + 20
        }
        // A random byte from 0 to 254 goes into the frame and into the sum, so the same settings
        // produce different frames.
        val random = Random(System.currentTimeMillis())
        val r = random.nextInt(255)
        // Sum of every byte in the frame, with 0x55 added for type 1. Example: type 1, shake 3,
        // suck 2, r 16 gives 170 + 1 + 16 + 23 + 22 + 85 = 317.
        var all = 0xAA + type + r + shakeLevel + suckLevel
        if (type == 1) {
            all += 0x55
        }
        val hexCode = HexUtils.toFVHexString(all).uppercase(Locale.ROOT)
        // Frame order: AA, type, r, shake level and suck level; type 1 adds a 55 byte before the
        // sum field.
        val str = StringBuilder()
        str.append(HexUtils.toFVHexStringPadded(0xAA.toByte()).uppercase(Locale.ROOT).padStart(2, '0'))
        str.append(HexUtils.toFVHexStringPadded(type.toByte()).uppercase(Locale.ROOT).padStart(2, '0'))
        str.append(HexUtils.toFVHexStringPadded(r.toByte()).uppercase(Locale.ROOT).padStart(2, '0'))
        str.append(HexUtils.toFVHexStringPadded(shakeLevel.toByte()).uppercase(Locale.ROOT).padStart(2, '0'))
        str.append(HexUtils.toFVHexStringPadded(suckLevel.toByte()).uppercase(Locale.ROOT).padStart(2, '0'))
        if (type == 1) {
            str.append(HexUtils.toFVHexStringPadded(0x55.toByte()).uppercase(Locale.ROOT).padStart(2, '0'))
        }
        // The sum field is always four characters: longer strings are cut to their first four, and
        // a three-character result such as 13D becomes 013D.
        if (hexCode.length > 3) {
            str.append(hexCode.substring(0, 4))
        } else if (hexCode.length == 3) {
            str.append("0${hexCode}")
        } else {
            str.append("00${hexCode.padStart(2, '0')}")
        }
        debugLog("type = $type,shake = $shake,suck = $suck", "BLEManager")
        debugLog("message = $str", "BLEManager")
        BleManager.getInstance()
            .write(mBleDevice, mDevice?.service_uuid, mDevice?.characteristic_uuid, HexUtil.hexStringToBytes(str.toString()), object :
                BleWriteCallback() {
                override fun onWriteFailure(exception: BleException?) {
                    debugLog("onWriteFailure exception = ${exception?.description}", "BLEManager")
                    changeValue(type, shake, suck, vibrate)
                    onComplete?.invoke()
                }

                override fun onWriteSuccess(current: Int, total: Int, justWrite: ByteArray?) {
                    debugLog(
                        "onWriteSuccess current = $current, total = $total, justWrite = ${
                            HexUtil.formatHexString(justWrite)
                        }", "BLEManager"
                    )
                    changeValue(type, shake, suck, false)
                    onComplete?.invoke()
                }
            })
    }

    /**
     * Turns on vibration, sets vibration level 10 and turns on telescoping, each only when the
     * cache differs. After resetBlackHoleCache all three are sent; each goes through its own
     * coroutine, and the mutex serialises them.
     */
    fun initBlackHoleSwitches() {

        if (mDevice != null && mDevice?.command_type == 2) {
            debugLog("initBlackHoleSwitches: lastVibrationSwitch=$lastVibrationSwitch, lastVibrationLevel=$lastVibrationLevel, lastTelescopicSwitch=$lastTelescopicSwitch", "BLEManager")
            if (lastVibrationSwitch != 1) {
                sendBlackHoleCommand(BlackHoleKeys.KEY_VIBRATION_SWITCH, 1)
            }
            if (lastVibrationLevel != 10) {
                sendBlackHoleCommand(BlackHoleKeys.KEY_VIBRATION_LEVEL, 10)
            }
            if (lastTelescopicSwitch != 1) {
                sendBlackHoleCommand(BlackHoleKeys.KEY_TELESCOPIC_SWITCH, 1)
            }
        }
    }

    /**
     * Called on connect, setDevice and disconnect, so the first commands after any of these are
     * always sent.
     */
    fun resetBlackHoleCache() {
        lastVibrationSwitch = -1
        lastVibrationLevel = -1
        lastTelescopicSwitch = -1
        lastVibrationAmplitude = -1
        lastTelescopicAmplitude = -1
    }

    /**
     * Maximum step counts come from the sizes of the config lists; 12 and 6 are used when a list
     * is missing or empty.
     */
    private fun changeValue(type: Int = 1, shake: Int = 0, suck: Int = 0, vibrate: Boolean = false) {

        val maxShakeLevel =
            (mDevice?.config?.vibrate?.size ?: 12).let { if (it > 0) it else 12 }
        val maxSuckLevel =
            (mDevice?.config?.suck?.size ?: 6).let { if (it > 0) it else 6 }


        if (shake == 0 && suck == 0) {
            debugLog("isPlayStatus.postValue(0)", "BLEManager")
            isPlayStatus.postValue(0)
        } else {
            // isPlayStatus.value can lag behind postValue, so posting 1 again is harmless.
            if (isPlayStatus.value == null || isPlayStatus.value != 1) {
                debugLog("isPlayStatus.postValue(1)", "BLEManager")
                isPlayStatus.postValue(1)
            }
        }

        commandType = type
        // Type 1 inputs are steps: shake 6 of 12 gives 6 * 100 / 12 = 50 %.
        if (type == 1) {
            shakeLevel.postValue(shake)
            shakeValue.postValue(shake * 100 / maxShakeLevel)
            suckLevel.postValue(suck)
            suckValue.postValue(suck * 100 / maxSuckLevel)
            // A (0, 0) pause does not overwrite the values that start resumes.
            if (shake != 0 || suck != 0) {
                lastShakeLevel = shake
                lastSuckLevel = suck
            }
            // shakeValue.value still holds the previous value, because postValue applies later. If
            // shake changed, the phone vibrates by shake (6 of 12 gives 6 * 255 / 12 = 127);
            // otherwise it vibrates by suck.
            if (vibrate) {
                if (shakeValue.value == null || shakeValue.value != shake * 100 / maxShakeLevel) {
                    VibratorUtil.vibrate(shake * 255 / maxShakeLevel)
                } else {
                    VibratorUtil.vibrate(suck * 255 / maxSuckLevel)
                }
            }
        } else {
            shakeValue.postValue(shake)
            shakeLevel.postValue(ceil(shake * maxShakeLevel / 100.0).toInt())
            suckValue.postValue(suck)
            suckLevel.postValue(ceil(suck * maxSuckLevel / 100.0).toInt())
            if (shake != 0 || suck != 0) {
                lastShakeValue = shake
                lastSuckValue = suck
            }
            if (vibrate) {
                if (shakeValue.value == null || shakeValue.value != shake) {
                    VibratorUtil.vibrate(shake * 255 / 100)
                } else {
                    VibratorUtil.vibrate(suck * 255 / 100)
                }
            }
        }

    }

    /**
     * Type 1 stops with a zero command; other types pause the ripple when one is loaded and
     * otherwise send zeros.
     */
    fun pause() {
        if (commandType == 1) {
            sendCommand(1, 0, 0)
        } else {
            if (RippleManager.rippleData != null) {
                RippleManager.pause()
            } else {
                sendCommand(2, 0, 0)
            }
        }
    }

    /**
     * Mirrors pause, resuming from the last non-zero values or from the ripple.
     */
    fun start() {
        if (commandType == 1) {
            sendCommand(1, lastShakeLevel, lastSuckLevel)
        } else {
            if (RippleManager.rippleData != null) {
                RippleManager.play()
            } else {
                sendCommand(2, lastShakeValue, lastSuckValue)
            }
        }
    }
}
