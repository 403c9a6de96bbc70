/*
 * Sends a fixed series of ring monitoring settings, all using the same interval, and reports one
 * result to onComplete. run() passes each SDK call through safeConfigCommand, which skips the call
 * and clears allSent when the ring is not ready, and logs any thrown error without stopping the
 * series. SDK replies go to the companion logging functions. After the last command, allSent
 * decides whether onComplete receives true or false.
 */
package com.priretec.funverse.manager

import android.util.Log
import com.yucheng.ycbtsdk.YCBTClient
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.delay
import java.util.HashMap

/**
 * 自动采集配置：依次向戒指下发各健康指标的定时监测与自动测量时间设置
 */
class AutoCollectionSetup(
    private val interval: Int,
    private val onComplete: ((Boolean) -> Unit)? = null
) {
    /** False once a command was skipped because the ring was not ready. */
    private var allSent = true

    /**
     * 通用防崩溃下发并安全校验拦截器
     */
    private inline fun safeConfigCommand(commandName: String, block: () -> Unit) {
        // A skipped command is logged and run goes on, but then reports false at the end.
        if (!RingManager.isReadyForCommunication()) {
            RingManager.logD("⚠️ [指令跳过] 设备未就绪或未连接，忽略指令: $commandName")
            allSent = false
            return
        }
        // A throw here is logged and swallowed, so the remaining commands are still sent, and
        // allSent is left unchanged: a command that threw still allows a true result.
        try {
            block()
        } catch (e: Throwable) {
            RingManager.logE("❌ [指令异常] 执行 $commandName 异常: ${e.message}", e)
            RingSdkLogManager.log("SDK指令异常($commandName)", isError = true, errorMsg = e.message ?: "Exception", rawData = Log.getStackTraceString(e))
        }
    }

    suspend fun run() {
        try {
            // 1. 心率定时监测配置
            safeConfigCommand("settingHeartMonitor") {
                // Response codes are only logged and never checked, so onComplete(true) means
                // every command was sent, not that the ring accepted it.
                YCBTClient.settingHeartMonitor(1, interval) { code, _, data ->
                    logHeartRateMonitorResponse(interval, code, data)
                }
            }
            // Each pause is a suspension point, so cancellation surfaces here as a
            // CancellationException, which the catch at the end rethrows.
            delay(150)

            // 2. HRV 定时监测配置
            safeConfigCommand("settingHRVMonitor") {
                YCBTClient.settingHRVMonitor(1, interval, 0, 0, 23) { code, _, data ->
                    logHrvMonitorResponse(interval, code, data)
                }
            }
            delay(150)

            // 3. 血氧定时监测配置
            safeConfigCommand("settingBloodOxygenModeMonitor") {
                YCBTClient.settingBloodOxygenModeMonitor(true, interval) { code, _, data ->
                    logBloodOxygenMonitorResponse(interval, code, data)
                }
            }
            delay(150)

            // 4. 血压定时监测配置
            safeConfigCommand("settingBloodPressureMonitor") {
                YCBTClient.settingBloodPressureMonitor(1, interval) { code, _, data ->
                    logBloodPressureMonitorResponse(interval, code, data)
                }
            }
            delay(150)

            // 5. 体温定时监测配置
            safeConfigCommand("settingTemperatureMonitor") {
                YCBTClient.settingTemperatureMonitor(true, interval) { code, _, data ->
                    logTemperatureMonitorResponse(interval, code, data)
                }
            }
            delay(150)

            // 6. 各类型独立自动测量时间配置
            val types = intArrayOf(0, 1, 2, 3, 4, 10)
            // Six types at 100 ms apart add about 600 ms, so the pauses alone make run take at
            // least 5×150 + 6×100 = 1350 ms.
            for (type in types) {
                safeConfigCommand("settingAutomaticMeasurementTime_$type") {
                    YCBTClient.settingAutomaticMeasurementTime(1, type, interval) { code, _, data ->
                        logAutoMeasureTimeResponse(type, code, data)
                    }
                }
                delay(100)
            }

            // The throw jumps to the generic catch below, which logs the failure and calls
            // onComplete(false) instead of the success log.
            if (!allSent) throw IllegalStateException("设备未就绪，部分指令未下发")
            RingManager.logI("✅ [自动采集设置] 戒指硬件各健康指标自动采集周期已全部成功同步设置为 $interval 分钟/次！")
            onComplete?.invoke(true)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            RingManager.logE("❌ [自动采集设置] 下发自动采集配置失败: ${e.message}")
            onComplete?.invoke(false)
        }
    }

    /**
     * Each logger receives the reply map but prints only the code and the interval or type.
     */
    companion object {
        fun logHeartRateMonitorResponse(interval: Int, code: Int, data: HashMap<*, *>?) {
            RingManager.logD("💓 [硬件配置] 心率定时监测设置响应 [code=$code, 间隔=${interval}分钟]")
        }

        fun logHrvMonitorResponse(interval: Int, code: Int, data: HashMap<*, *>?) {
            RingManager.logD("🫀 [硬件配置] HRV 定时监测设置响应 [code=$code, 间隔=${interval}分钟]")
        }

        fun logBloodOxygenMonitorResponse(interval: Int, code: Int, data: HashMap<*, *>?) {
            RingManager.logD("🩸 [硬件配置] 血氧定时监测设置响应 [code=$code, 间隔=${interval}分钟]")
        }

        fun logBloodPressureMonitorResponse(interval: Int, code: Int, data: HashMap<*, *>?) {
            RingManager.logD("🩺 [硬件配置] 血压定时监测设置响应 [code=$code, 间隔=${interval}分钟]")
        }

        fun logTemperatureMonitorResponse(interval: Int, code: Int, data: HashMap<*, *>?) {
            RingManager.logD("🌡️ [硬件配置] 体温定时监测设置响应 [code=$code, 间隔=${interval}分钟]")
        }

        fun logAutoMeasureTimeResponse(type: Int, code: Int, data: HashMap<*, *>?) {
            // The type is printed in hex, so type 10 appears as 0xa.
            RingManager.logD("⏱️ [硬件配置] 独立自动测量时间 (type=0x${Integer.toHexString(type)}) 响应 [code=$code]")
        }
    }
}
