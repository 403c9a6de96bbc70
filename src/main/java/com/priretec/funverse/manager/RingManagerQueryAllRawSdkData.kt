/*
 * Pulls eight raw readings from the bound ring through YCBTClient and gathers them into one map,
 * together with the bound MAC, the device name, the start time and the elapsed seconds.
 * queryAllRawSdkData runs the queries strictly one after another. Each query goes through
 * executeSdkQuery, which turns the SDK's callback into a suspending call with a 3.5 s limit, and
 * the companion helpers adapt each SDK callback to a two-argument (code, data) form. Every result
 * is logged, the full map is passed to RingSdkLogManager.saveLatestRawData, and onComplete
 * receives it last.
 */
package com.priretec.funverse.manager

import com.yucheng.ycbtsdk.YCBTClient
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlin.coroutines.resume
import kotlinx.coroutines.delay
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withTimeoutOrNull

/**
 * onProgress is optional and receives one label message per query; onComplete is invoked once,
 * only when a run reaches its end.
 */
public class RingManagerQueryAllRawSdkData(
    private val onComplete: (success: Boolean, message: String, data: Map<String, Any>) -> Unit,
    private val onProgress: ((String) -> Unit)?
) {

    /**
     * Must be called from a coroutine. A failing or silent query does not stop the run: its code
     * (-1 for a thrown exception, -999 for a timeout, otherwise the SDK's own) is stored under its
     * key and the next query proceeds, so onComplete always gets true. The worst case is about 8 ×
     * 3.5 s of timeouts plus 7 × 0.2 s of pauses, which is 29.4 s.
     */
    public suspend fun queryAllRawSdkData() {
        val rawData = mutableMapOf<String, Any>()
        val format = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
        val startTime = System.currentTimeMillis()

        rawData["queryTime"] = format.format(Date(startTime))
        // A null MAC or name from the SDK is stored as an empty string, so these keys never hold
        // null.
        rawData["mac"] = YCBTClient.getBindDeviceMac() ?: ""
        rawData["deviceName"] = YCBTClient.getBindDeviceName() ?: ""

        // 1. 设备基本信息
        val deviceInfoResult = executeSdkQuery("设备基本信息") { callback -> queryDeviceInfo(callback) }
        // Each entry is a small map holding the result code and the SDK's data object, and that
        // data may be null.
        rawData["deviceInfo"] = mapOf("code" to deviceInfoResult.first, "data" to deviceInfoResult.second)
        // The third argument is true whenever the code is nonzero, which includes the -1 and -999
        // codes produced by executeSdkQuery.
        RingSdkLogManager.log("【打印原始数据】拉取设备信息", deviceInfoResult.first, deviceInfoResult.first != 0, "code=${deviceInfoResult.first}", deviceInfoResult.second)
        delay(200)

        // 2. 当前实时步数
        val nowStepResult = executeSdkQuery("当前实时步数") { callback -> queryNowStep(callback) }
        rawData["nowStep"] = mapOf("code" to nowStepResult.first, "data" to nowStepResult.second)
        RingSdkLogManager.log("【打印原始数据】拉取当前实时步数", nowStepResult.first, nowStepResult.first != 0, "code=${nowStepResult.first}", nowStepResult.second)
        delay(200)

        // 3. 实时快照综合数据
        val realDataResult = executeSdkQuery("实时快照综合数据") { callback -> queryRealDataSnapshot(callback) }
        rawData["realDataSnapshot"] = mapOf("code" to realDataResult.first, "data" to realDataResult.second)
        RingSdkLogManager.log("【打印原始数据】拉取实时快照", realDataResult.first, realDataResult.first != 0, "code=${realDataResult.first}", realDataResult.second)
        delay(200)

        // 4. 历史运动数据
        val sportResult = executeSdkQuery("历史运动数据") { callback -> querySportHistory(callback) }
        rawData["historySport"] = mapOf("code" to sportResult.first, "data" to sportResult.second)
        RingSdkLogManager.log("【打印原始数据】拉取历史运动", sportResult.first, sportResult.first != 0, "code=${sportResult.first}", sportResult.second)
        delay(200)

        // 5. 历史心率与HRV
        val heartResult = executeSdkQuery("历史心率与HRV") { callback -> queryHeartHistory(callback) }
        rawData["historyHeart"] = mapOf("code" to heartResult.first, "data" to heartResult.second)
        RingSdkLogManager.log("【打印原始数据】拉取历史心率", heartResult.first, heartResult.first != 0, "code=${heartResult.first}", heartResult.second)
        delay(200)

        // 6. 历史睡眠数据
        val sleepResult = executeSdkQuery("历史睡眠数据") { callback -> querySleepHistory(callback) }
        rawData["historySleep"] = mapOf("code" to sleepResult.first, "data" to sleepResult.second)
        RingSdkLogManager.log("【打印原始数据】拉取历史睡眠", sleepResult.first, sleepResult.first != 0, "code=${sleepResult.first}", sleepResult.second)
        delay(200)

        // 7. 历史血氧数据
        val bloodOxygenResult = executeSdkQuery("历史血氧数据") { callback -> queryBloodOxygenHistory(callback) }
        rawData["historyBloodOxygen"] = mapOf("code" to bloodOxygenResult.first, "data" to bloodOxygenResult.second)
        RingSdkLogManager.log("【打印原始数据】拉取历史血氧", bloodOxygenResult.first, bloodOxygenResult.first != 0, "code=${bloodOxygenResult.first}", bloodOxygenResult.second)
        delay(200)

        // 8. 历史全量健康数据
        val healthResult = executeSdkQuery("历史全量健康数据") { callback -> queryFullHealthHistory(callback) }
        rawData["historyAll"] = mapOf("code" to healthResult.first, "data" to healthResult.second)
        RingSdkLogManager.log("【打印原始数据】拉取历史全量健康数据", healthResult.first, healthResult.first != 0, "code=${healthResult.first}", healthResult.second)

        // Elapsed time in seconds as a Double, so 4230 ms becomes 4.23; it includes the 200 ms
        // pauses between queries.
        val costTime = (System.currentTimeMillis() - startTime) / 1000.0
        rawData["queryCostSeconds"] = costTime

        RingSdkLogManager.saveLatestRawData(rawData)
        RingSdkLogManager.log("【打印原始数据】全量数据拉取完成", 0, false, "耗时: ${costTime}s", rawData)
        onComplete(true, "拉取成功 (耗时: ${costTime}s)", rawData)
    }

    /**
     * block receives a callback and must start the SDK call; the first callback resumes the
     * coroutine with (code, data). The isActive checks drop any later or duplicate callback,
     * including one that arrives after the 3.5 s timeout has cancelled the wait. A Throwable
     * thrown while starting the call becomes (-1, "Exception: message"), and a timeout becomes
     * (-999, fixed message).
     */
    private suspend fun executeSdkQuery(
        label: String,
        block: ((code: Int, data: Any?) -> Unit) -> Unit
    ): Pair<Int, Any?> {
        onProgress?.invoke("正在拉取: $label...")

        return withTimeoutOrNull(3500L) {
            suspendCancellableCoroutine { cont ->
                try {
                    block { code, data ->
                        if (cont.isActive) {
                            cont.resume(Pair(code, data))
                        }
                    }
                } catch (e: Throwable) {
                    if (cont.isActive) {
                        cont.resume(Pair(-1, "Exception: ${e.message}"))
                    }
                }
            }
        } ?: Pair(-999, "超时无响应(3.5s)")
    }

    /**
     * Each helper forwards only code and data from the SDK's three-argument callback and discards
     * the progress value.
     */
    private companion object {
        fun queryDeviceInfo(callback: (code: Int, data: Any?) -> Unit) {
            YCBTClient.getDeviceInfo { code, progress, data ->
                callback(code, data)
            }
        }

        fun queryNowStep(callback: (code: Int, data: Any?) -> Unit) {
            YCBTClient.getNowStep { code, progress, data ->
                callback(code, data)
            }
        }

        fun queryRealDataSnapshot(callback: (code: Int, data: Any?) -> Unit) {
            YCBTClient.getAllRealDataFromDevice { code, progress, data ->
                callback(code, data)
            }
        }

        /**
         * The number passed to healthHistoryData selects which history is returned; the five
         * history helpers differ only in this value.
         */
        fun querySportHistory(callback: (code: Int, data: Any?) -> Unit) {
            YCBTClient.healthHistoryData(1282) { code, progress, data ->
                callback(code, data)
            }
        }

        fun queryHeartHistory(callback: (code: Int, data: Any?) -> Unit) {
            YCBTClient.healthHistoryData(1286) { code, progress, data ->
                callback(code, data)
            }
        }

        fun querySleepHistory(callback: (code: Int, data: Any?) -> Unit) {
            YCBTClient.healthHistoryData(1284) { code, progress, data ->
                callback(code, data)
            }
        }

        fun queryBloodOxygenHistory(callback: (code: Int, data: Any?) -> Unit) {
            YCBTClient.healthHistoryData(1306) { code, progress, data ->
                callback(code, data)
            }
        }

        /**
         * Its result is stored under historyAll; it is the last query of the run and is not
         * followed by a pause.
         */
        fun queryFullHealthHistory(callback: (code: Int, data: Any?) -> Unit) {
            YCBTClient.healthHistoryData(1289) { code, progress, data ->
                callback(code, data)
            }
        }
    }
}
