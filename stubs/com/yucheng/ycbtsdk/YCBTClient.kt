/*
 * Stand-in for the YC ring SDK's com.yucheng.ycbtsdk.YCBTClient (the vendor SDK is served by no
 * registry). Only the members that the app calls. Behind it is one ring, [StandInRing] "R8 D610":
 * a scan finds it (while the phone's Bluetooth is on and the ring is not connected), connectBle to
 * its MAC goes through the connection states up to 10 (ReadWriteOK), and every query answers from
 * what the ring holds at that moment. Answers come on the main thread a moment later, as they would
 * over the air; commands sent while no ring is connected answer code [CODE_NOT_CONNECTED].
 */
package com.yucheng.ycbtsdk

import android.bluetooth.BluetoothAdapter
import android.content.Context
import android.os.Handler
import android.os.Looper
import com.yucheng.ycbtsdk.bean.ScanDeviceBean
import com.yucheng.ycbtsdk.response.BleConnectResponse
import com.yucheng.ycbtsdk.response.BleDataResponse
import com.yucheng.ycbtsdk.response.BleDeviceToAppDataResponse
import com.yucheng.ycbtsdk.response.BleRealDataResponse
import com.yucheng.ycbtsdk.response.BleScanResponse

object YCBTClient {

    const val STATE_TIMEOUT = 1
    const val STATE_DISCONNECT = 3
    const val STATE_DISCONNECTING = 4
    const val STATE_CONNECTING = 5
    const val STATE_CONNECTED = 6
    const val STATE_SERVICES_DISCOVERED = 7
    const val STATE_CHARACTERISTIC_DISCOVERED = 8
    const val STATE_CHARACTERISTIC_NOTIFICATION = 9
    const val STATE_READ_WRITE_OK = 10

    const val CODE_SUCCESS = 0
    const val CODE_NOT_CONNECTED = -1
    const val CODE_BLUETOOTH_OFF = -2

    /** How long a command takes over the air, and how long an absent device is tried. */
    private const val ROUND_TRIP_MS = 40L
    private const val STATE_STEP_MS = 60L
    private const val CONNECT_TIMEOUT_MS = 10_000L
    /** How often the live streams report. */
    private const val REAL_DATA_PERIOD_MS = 5_000L

    private val main by lazy { Handler(Looper.getMainLooper()) }
    private var context: Context? = null

    /** The ring that is in range. Tests may put another one here before scanning. */
    @JvmStatic
    var ringInRange: StandInRing? = StandInRing()

    private var state = STATE_DISCONNECT
    private var boundRing: StandInRing? = null
    private var connectingMac: String? = null

    private var stateListener: BleConnectResponse? = null
    private var toAppListener: BleDeviceToAppDataResponse? = null
    private var realDataListener: BleRealDataResponse? = null

    private var scanToken = Any()
    private var realSportOn = false
    private var realHeartOn = false
    private var realHrvOn = false

    /** A new application context (a new process, as in a Robolectric test) starts with no ring connected. */
    fun initClient(context: Context, isReconnect: Boolean, isDebug: Boolean) {
        val app = context.applicationContext
        if (app === this.context) return
        this.context = app
        stopRealData()
        scanToken = Any()
        connectingMac = null
        boundRing = null
        state = STATE_DISCONNECT
    }

    fun registerBleStateChange(response: BleConnectResponse?) {
        stateListener = response
    }

    fun deviceToApp(response: BleDeviceToAppDataResponse?) {
        toAppListener = response
    }

    fun appRegisterRealDataCallBack(response: BleRealDataResponse?) {
        realDataListener = response
    }

    fun connectState(): Int = state

    fun getBindDeviceMac(): String? = boundRing?.mac

    fun getBindDeviceName(): String? = boundRing?.name

    fun getBindDeviceVersion(): String? = boundRing?.firmwareVersion

    fun getDeviceBatteryValue(): Int = boundRing?.battery(System.currentTimeMillis()) ?: 0

    /** 0 not charging (the stand-in ring is worn, not on its charger). */
    fun getDeviceBatteryState(): Int = 0

    // ------------------------------------------------------------------ scan

    /** Reports the ring in range once, if the phone's Bluetooth is on and the ring is not connected. */
    fun startScanBle(response: BleScanResponse, timeoutSeconds: Int) {
        val token = Any()
        scanToken = token
        if (!bluetoothOn()) return
        val ring = ringInRange ?: return
        main.postDelayed({
            if (scanToken !== token) return@postDelayed
            if (state == STATE_READ_WRITE_OK && boundRing === ring) return@postDelayed
            response.onScanResponse(CODE_SUCCESS, ScanDeviceBean(ring.name, ring.mac, ring.rssi))
        }, 300L.coerceAtMost(timeoutSeconds * 1000L))
    }

    fun stopScanBle() {
        scanToken = Any()
    }

    // ------------------------------------------------------------------ connect

    /**
     * Answers 0 when the request is taken; then the states go to registerBleStateChange's listener:
     * 5, 6, 7, 8, 9, 10 for the ring in range, or 5 then 1 (TimeOut) and 3 for any other MAC.
     */
    fun connectBle(mac: String, response: BleConnectResponse) {
        if (!bluetoothOn()) {
            main.post { response.onConnectResponse(CODE_BLUETOOTH_OFF) }
            return
        }
        val ring = ringInRange?.takeIf { it.mac.equals(mac.trim(), ignoreCase = true) }
        if (state == STATE_READ_WRITE_OK && boundRing != null && boundRing === ring) {
            main.post { response.onConnectResponse(CODE_SUCCESS) }
            return
        }
        connectingMac = mac
        main.post { response.onConnectResponse(CODE_SUCCESS) }
        if (ring == null) {
            moveTo(STATE_CONNECTING, 0L)
            main.postDelayed({
                if (connectingMac == mac && state == STATE_CONNECTING) {
                    connectingMac = null
                    moveTo(STATE_TIMEOUT, 0L)
                    moveTo(STATE_DISCONNECT, STATE_STEP_MS)
                }
            }, CONNECT_TIMEOUT_MS)
            return
        }
        val steps = listOf(STATE_CONNECTING, STATE_CONNECTED, STATE_SERVICES_DISCOVERED,
            STATE_CHARACTERISTIC_DISCOVERED, STATE_CHARACTERISTIC_NOTIFICATION, STATE_READ_WRITE_OK)
        steps.forEachIndexed { i, code ->
            main.postDelayed({
                if (connectingMac != mac) return@postDelayed
                if (code == STATE_READ_WRITE_OK) {
                    boundRing = ring
                    connectingMac = null
                }
                setState(code)
            }, STATE_STEP_MS * (i + 1))
        }
    }

    fun disconnectBle() {
        connectingMac = null
        stopRealData()
        if (state == STATE_DISCONNECT) return
        moveTo(STATE_DISCONNECTING, 0L)
        moveTo(STATE_DISCONNECT, STATE_STEP_MS)
    }

    private fun moveTo(code: Int, delayMs: Long) {
        if (delayMs <= 0L) main.post { setState(code) } else main.postDelayed({ setState(code) }, delayMs)
    }

    private fun setState(code: Int) {
        state = code
        if (code != STATE_READ_WRITE_OK) stopRealData()
        stateListener?.onConnectResponse(code)
    }

    // ------------------------------------------------------------------ live streams

    /** onOff 1 starts the step stream (dataType 1536), 0 stops it. */
    fun appRealSportFromDevice(onOff: Int, response: BleDataResponse?) {
        command(response) {
            realSportOn = onOff == 1
            startRealData()
            hashMapOf<String, Any?>()
        }
    }

    /** type 1 heart rate (dataType 1537), 7 combined values with HRV (dataType 1546). */
    fun appRealDataFromDevice(onOff: Int, type: Int, response: BleDataResponse?) {
        command(response) {
            when (type) {
                1 -> realHeartOn = onOff == 1
                7 -> realHrvOn = onOff == 1
            }
            startRealData()
            hashMapOf<String, Any?>()
        }
    }

    private val realDataTick = object : Runnable {
        override fun run() {
            val ring = boundRing
            if (state != STATE_READ_WRITE_OK || ring == null || !(realSportOn || realHeartOn || realHrvOn)) return
            val now = System.currentTimeMillis()
            val live = ring.realData(now)
            val listener = realDataListener
            if (realSportOn) listener?.onRealDataResponse(1536, hashMapOf(
                "sportStep" to live["step"], "sportCalorie" to live["cal"], "sportDistance" to live["dist"]))
            if (realHeartOn) listener?.onRealDataResponse(1537, hashMapOf("heartValue" to live["heartValue"]))
            if (realHrvOn) listener?.onRealDataResponse(1546, hashMapOf(
                "hrv" to live["hrv"], "heartValue" to live["heartValue"], "bloodOxygen" to live["bloodOxygen"]))
            main.postDelayed(this, REAL_DATA_PERIOD_MS)
        }
    }

    private fun startRealData() {
        main.removeCallbacks(realDataTick)
        if (realSportOn || realHeartOn || realHrvOn) main.postDelayed(realDataTick, REAL_DATA_PERIOD_MS)
    }

    private fun stopRealData() {
        realSportOn = false
        realHeartOn = false
        realHrvOn = false
        main.removeCallbacks(realDataTick)
    }

    // ------------------------------------------------------------------ settings

    fun settingHeartMonitor(onOff: Int, interval: Int, response: BleDataResponse?) =
        setting(response, "heartMonitor" to onOff, "heartInterval" to interval)

    fun settingHRVMonitor(onOff: Int, interval: Int, startHour: Int, startMinute: Int, endHour: Int, response: BleDataResponse?) =
        setting(response, "hrvMonitor" to onOff, "hrvInterval" to interval,
            "hrvStart" to "%02d:%02d".format(startHour, startMinute), "hrvEndHour" to endHour)

    fun settingBloodOxygenModeMonitor(onOff: Boolean, interval: Int, response: BleDataResponse?) =
        setting(response, "bloodOxygenMonitor" to onOff, "bloodOxygenInterval" to interval)

    fun settingBloodPressureMonitor(onOff: Int, interval: Int, response: BleDataResponse?) =
        setting(response, "bloodPressureMonitor" to onOff, "bloodPressureInterval" to interval)

    fun settingTemperatureMonitor(onOff: Boolean, interval: Int, response: BleDataResponse?) =
        setting(response, "temperatureMonitor" to onOff, "temperatureInterval" to interval)

    fun settingAutomaticMeasurementTime(onOff: Int, type: Int, interval: Int, response: BleDataResponse?) =
        setting(response, "autoMeasure$type" to onOff, "autoMeasureInterval$type" to interval)

    private fun setting(response: BleDataResponse?, vararg values: Pair<String, Any>) {
        command(response) { ring ->
            values.forEach { (k, v) -> ring.settings[k] = v }
            hashMapOf<String, Any?>()
        }
    }

    // ------------------------------------------------------------------ queries

    fun getDeviceInfo(response: BleDataResponse?) = command(response) { it.deviceInfo(System.currentTimeMillis()) }

    fun getNowStep(response: BleDataResponse?) = command(response) { it.nowStep(System.currentTimeMillis()) }

    fun getAllRealDataFromDevice(response: BleDataResponse?) =
        command(response) { it.realData(System.currentTimeMillis()) }

    /** 1282 sport, 1284 sleep, 1286 heart rate + HRV, 1289 all, 1306 blood oxygen; other types hold nothing. */
    fun healthHistoryData(dataType: Int, response: BleDataResponse?) = command(response) { ring ->
        val now = System.currentTimeMillis()
        when (dataType) {
            1282 -> ring.sportHistory(now)
            1284 -> ring.sleepHistory(now)
            1286 -> ring.heartHistory(now)
            1289 -> ring.allHistory(now)
            1306 -> ring.bloodOxygenHistory(now)
            else -> hashMapOf<String, Any?>("data" to emptyList<Any>())
        }.apply { this["dataType"] = dataType }
    }

    /** 1344 sport, 1345 sleep, 1346 heart, 1347 blood pressure, 1348 all, 1349 blood oxygen, 1351 temperature. */
    fun deleteHealthHistoryData(dataType: Int, response: BleDataResponse?) = command(response) { ring ->
        ring.deleteHistory(dataType, System.currentTimeMillis())
        hashMapOf<String, Any?>("dataType" to dataType)
    }

    /** Runs [answer] on the connected ring and hands its map to [response] a moment later. */
    private fun command(response: BleDataResponse?, answer: (StandInRing) -> HashMap<String, Any?>) {
        val ring = boundRing
        if (state != STATE_READ_WRITE_OK || ring == null) {
            if (response != null) main.postDelayed({ response.onDataResponse(CODE_NOT_CONNECTED, 0f, null) }, ROUND_TRIP_MS)
            return
        }
        val result = answer(ring)
        if (response != null) main.postDelayed({ response.onDataResponse(CODE_SUCCESS, 1f, result) }, ROUND_TRIP_MS)
    }

    private fun bluetoothOn(): Boolean = try {
        BluetoothAdapter.getDefaultAdapter()?.isEnabled == true
    } catch (e: RuntimeException) {
        false
    }
}
