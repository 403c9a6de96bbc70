/*
 * Builds today's step, calorie and distance totals for the ring and publishes them.
 * fetchCurrentStep starts from the previous RingManager._sportData when it belongs to today,
 * replaces it with the realtime getNowStep result, then, if the device can communicate, requests
 * segmented sport history and merges today's summed segments by taking the larger value per
 * metric. The merged result is written to RingManager._sportData, uploaded when requested and
 * passed to the callback from a coroutine in RingManager.scope, so on that path the callback runs
 * after fetchCurrentStep has returned.
 */
package com.priretec.funverse.manager

import android.util.Log
import com.yucheng.ycbtsdk.YCBTClient
import kotlinx.coroutines.launch

/**
 * 运动数据同步助手：
 * - 先处理 getNowStep 返回的今日实时累计（steps/calories/distance）；
 * - 再通过 healthHistoryData(Health_HistorySport) 拉取历史分段数据，筛选今日范围后对累计值取 Max 合并；
 * - 计算完成后更新 [RingManager._sportData]，按需上报步数到服务器并回调。
 */
object SyncSportDataHelper {

    internal fun fetchCurrentStep(
        stepCode: Int,
        stepResult: HashMap<*, *>?,
        uploadToServer: Boolean,
        callback: ((RingSportData?) -> Unit)?
    ) {
        RingSdkLogManager.log("获取当前实时步数(getNowStep)", stepCode, stepCode != 0, "code=$stepCode", stepResult)
        val prev = RingManager._sportData.value
        val isPrevToday = prev != null && RingManager.isToday(prev.timestamp)

        // Yesterday's totals are dropped here, so the first sync after midnight starts every
        // metric from 0 instead of carrying the old day forward.
        var currentSteps = if (isPrevToday) (prev?.steps ?: 0) else 0
        var currentCal = if (isPrevToday) (prev?.calories ?: 0) else 0
        var currentDist = if (isPrevToday) (prev?.distance ?: 0) else 0

        if (stepCode == 0 && stepResult != null) {
            // Each metric tries three keys in order and takes the first numeric one, so a response
            // with only tStep=500 still yields 500 steps.
            val nowStep = (stepResult["nowStep"] as? Number)?.toInt()
                ?: (stepResult["sportStep"] as? Number)?.toInt()
                ?: (stepResult["tStep"] as? Number)?.toInt()
                ?: 0
            val nowCal = (stepResult["nowCalorie"] as? Number)?.toInt()
                ?: (stepResult["sportCalorie"] as? Number)?.toInt()
                ?: (stepResult["tCal"] as? Number)?.toInt()
                ?: 0
            val nowDistance = (stepResult["nowDistance"] as? Number)?.toInt()
                ?: (stepResult["sportDistance"] as? Number)?.toInt()
                ?: (stepResult["tDis"] as? Number)?.toInt()
                ?: 0
            // An all-zero response leaves the carried-over values untouched, so a momentary empty
            // reading cannot wipe today's totals.
            if (nowStep > 0 || nowCal > 0 || nowDistance > 0) {
                currentSteps = nowStep
                // When the device sends steps but no calories, the calories are estimated from the
                // step count.
                currentCal = if (nowCal > 0) nowCal else RingManager.calculateCaloriesFromSteps(nowStep)
                currentDist = nowDistance
                RingManager.logD("📥 [接收数据] 今日实时步数响应 [code=$stepCode] -> 步数: $currentSteps 步, 卡路里: $currentCal kcal, 里程: $currentDist 米")
            }
        }

        // Without a ready connection the freshly parsed values are only uploaded, not stored; the
        // callback receives the previously stored data.
        if (!RingManager.isReadyForCommunication()) {
            if (uploadToServer && currentSteps > 0) {
                RingManager.uploadHealthRecordToServer(step = currentSteps)
            }
            callback?.invoke(RingManager._sportData.value)
            return
        }

        if (!RingManager.isReadyForCommunication()) {
            RingManager.logD("⚠️ [指令跳过] 设备未就绪或未连接，忽略指令: healthHistoryData(Health_HistorySport)")
        } else {
            try {
                // Health_HistorySport
                YCBTClient.healthHistoryData(1282) { code, _, resultMap ->
                    RingManager.scope.launch {
                        val dataList = resultMap?.get("data") as? List<*>
                        RingSdkLogManager.log(
                            "获取历史分段运动数据(Health_HistorySport)",
                            code,
                            code != 0,
                            "code=$code, 数据条数:${dataList?.size ?: 0}",
                            resultMap
                        )
                        if (code == 0 && resultMap != null) {
                            val items = (resultMap["data"] as? List<*>)?.filterIsInstance<Map<*, *>>()
                            if (!items.isNullOrEmpty()) {
                                val startOfToday = RingManager.getStartOfToday()
                                val endOfToday = RingManager.getEndOfToday()
                                var todaySteps = 0
                                var todayCal = 0
                                var todayDist = 0
                                for (item in items) {
                                    // A segment with no start time becomes 0 and falls outside
                                    // today, so it is ignored.
                                    var startTime = (item["sportStartTime"] as? Number)?.toLong()
                                        ?: (item["startTime"] as? Number)?.toLong()
                                        ?: 0L
                                    // 秒级时间戳转换为毫秒
                                    if (startTime < 10000000000L) {
                                        startTime *= 1000L
                                    }
                                    val step = (item["sportStep"] as? Number)?.toInt() ?: 0
                                    val calorie = (item["sportCalorie"] as? Number)?.toInt() ?: 0
                                    val distance = (item["sportDistance"] as? Number)?.toInt() ?: 0
                                    // Only segments starting within today's bounds, both ends
                                    // inclusive, are summed.
                                    if (startTime in startOfToday..endOfToday) {
                                        todaySteps += step
                                        todayCal += calorie
                                        todayDist += distance
                                    }
                                }
                                if (todaySteps > 0) {
                                    // Taking the maximum keeps whichever source is further ahead:
                                    // realtime 3000 steps and history 3200 give 3200.
                                    currentSteps = maxOf(currentSteps, todaySteps)
                                    // The calorie fallback uses the already merged step count, so
                                    // it matches the larger of the two step values.
                                    currentCal = maxOf(
                                        currentCal,
                                        if (todayCal <= 0) RingManager.calculateCaloriesFromSteps(currentSteps) else todayCal
                                    )
                                    currentDist = maxOf(currentDist, todayDist)
                                }
                            }
                        }
                        // The current time is stored as the timestamp, so the next call treats
                        // this snapshot as today's and carries it forward.
                        val data = RingSportData(currentSteps, currentCal, currentDist, timestamp = System.currentTimeMillis())
                        RingManager._sportData.value = data
                        if (uploadToServer && currentSteps > 0) {
                            RingManager.uploadHealthRecordToServer(step = currentSteps)
                        }
                        callback?.invoke(data)
                    }
                }
            } catch (e: Throwable) {
                RingManager.logE("❌ [指令异常] 执行 healthHistoryData(Health_HistorySport) 异常: ${e.message}", e)
                RingSdkLogManager.log(
                    "SDK指令异常(healthHistoryData(Health_HistorySport))",
                    isError = true,
                    errorMsg = e.message ?: "Exception",
                    rawData = Log.getStackTraceString(e)
                )
            }
        }
    }
}
