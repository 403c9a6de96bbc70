/*
 * Reduces a history-sleep result from the ring to one RingSleepData for last night. run logs the
 * result, keeps only the segments that RingManager.isLastNightSleep accepts and stores them in
 * lastRawSleepList. It then combines their start and end times and stage durations, scores them,
 * optionally uploads, and passes the summary to the callback. The callback receives null when the
 * code is nonzero, the map is null, no segments exist or none pass the filter. lastRawSleepList is
 * cleared only when segments exist but none pass.
 */
package com.priretec.funverse.manager

internal class SyncSleepDataTask(
    private val code: Int,
    private val resultMap: HashMap<String, Any?>?,
    private val uploadToServer: Boolean,
    private val callback: ((RingSleepData?) -> Unit)?
) {
    fun run() {
        // Used only for the count in the log line.
        val dataList = resultMap?.get("data") as? List<*>
        RingSdkLogManager.log("获取历史睡眠数据(Health_HistorySleep)", code, code != 0, "code=$code, 数据条数:${dataList?.size ?: 0}", resultMap)
        if (code == 0 && resultMap != null) {
            val dataListStr = resultMap["data"] as? List<*>
            // Entries that are not maps are dropped silently.
            val sleepMaps = dataListStr?.filterIsInstance<Map<String, Any?>>()
            if (!sleepMaps.isNullOrEmpty()) {
                // End time of a segment; derived from start plus durations when missing, 0 if unknown
                fun getSleepEndMs(seg: Map<String, Any?>): Long {
                    val startTimeSec = (seg["startTime"] as? Number)?.toLong() ?: 0L
                    var endTimeSec = (seg["endTime"] as? Number)?.toLong()?.takeIf { it > 0L } ?: 0L
                    if (endTimeSec <= 0 && startTimeSec > 0) {
                        val ds = (seg["deepSleepTotal"] as? Number)?.toInt() ?: 0
                        val ls = (seg["lightSleepTotal"] as? Number)?.toInt() ?: 0
                        val rem = (seg["rapidEyeMovementTotal"] as? Number)?.toInt() ?: 0
                        val wake = (seg["wakeDuration"] as? Number)?.toInt() ?: 0
                        val durMin = ds + ls + rem + wake
                        // For example, a start of 1_700_000_000 s with stages summing to 480 min
                        // gives an end of 1_700_028_800 s.
                        if (durMin > 0) endTimeSec = startTimeSec + durMin * 60L
                    }
                    // Values below 10^10 are taken as seconds and scaled to ms; larger values are
                    // kept as ms.
                    val endMs = if (endTimeSec in 1L until 10_000_000_000L) endTimeSec * 1000L else endTimeSec
                    return endMs
                }

                val sleepMapsForToday = sleepMaps.filter { seg ->
                    val startTimeSec = (seg["startTime"] as? Number)?.toLong() ?: 0L
                    val startMs = if (startTimeSec in 1L until 10_000_000_000L) startTimeSec * 1000L else startTimeSec
                    val endMs = getSleepEndMs(seg)
                    // A segment without startTime reaches the filter with startMs 0.
                    RingManager.isLastNightSleep(startMs, endMs)
                }

                if (sleepMapsForToday.isNotEmpty()) {
                    // Stored before aggregation, so it holds exactly the filtered segments
                    // whatever happens later.
                    RingManager.lastRawSleepList = sleepMapsForToday

                    // The earliest positive start; 0 when no segment has one.
                    val startTimes = sleepMapsForToday.mapNotNull {
                        val v = (it["startTime"] as? Number)?.toLong() ?: return@mapNotNull null
                        val ms = if (v in 1 until 10_000_000_000L) v * 1000L else v
                        if (ms > 0) ms else null
                    }
                    val startMs = startTimes.minOrNull() ?: 0L

                    // Only explicit endTime values count here, unlike the filter's derived end, so
                    // endMs can be 0 even though the filter saw an end.
                    val endTimes = sleepMapsForToday.mapNotNull {
                        val v = (it["endTime"] as? Number)?.toLong() ?: return@mapNotNull null
                        val ms = if (v in 1 until 10_000_000_000L) v * 1000L else v
                        if (ms > 0) ms else null
                    }
                    val endMs = endTimes.maxOrNull() ?: 0L

                    var sumDeep = sleepMapsForToday.sumOf { (it["deepSleepTotal"] as? Number)?.toInt() ?: 0 }
                    var sumLight = sleepMapsForToday.sumOf { (it["lightSleepTotal"] as? Number)?.toInt() ?: 0 }
                    // Per segment, REM falls back to "remTimes" when rapidEyeMovementTotal is
                    // absent.
                    var sumRem = sleepMapsForToday.sumOf { seg ->
                        (seg["rapidEyeMovementTotal"] as? Number)?.toInt() ?: (seg["remTimes"] as? Number)?.toInt() ?: 0
                    }
                    var sumAwake = sleepMapsForToday.sumOf { (it["wakeDuration"] as? Number)?.toInt() ?: 0 }

                    // Sums that exceed a day's 1440 minutes, or deep sleep over 720, are treated
                    // as seconds and all four sums are divided by 60 with truncation. For example,
                    // deep 7200, light 14400 and REM 3600 sum to 25200, which becomes 120, 240 and
                    // 60 min.
                    val isSeconds = (sumDeep + sumLight + sumRem) > 1440 || (sumDeep > 720 || sumLight > 1440)
                    if (isSeconds) {
                        sumDeep /= 60
                        sumLight /= 60
                        sumRem /= 60
                        sumAwake /= 60
                    }

                    var totalSleepMinutes = sumDeep + sumLight + sumRem
                    // Used only when the stage sums give nothing. The start-to-end span is
                    // accepted only within 30..1440 minutes; otherwise the total stays at or below
                    // 0.
                    if (totalSleepMinutes <= 0 && startMs > 0 && endMs > startMs) {
                        val diff = ((endMs - startMs) / (60 * 1000)).toInt()
                        if (diff in 30..1440) {
                            totalSleepMinutes = diff
                        }
                    }

                    val formattedStartTime = if (startMs > 0) RingManager.formatTimeHourMin(startMs) else "--:--"
                    val formattedEndTime = if (endMs > 0) RingManager.formatTimeHourMin(endMs) else "--:--"

                    // Scored from these local sums; the log marks this score as upload-only.
                    val (sleepScore, sleepAdvice) = RingManager.calculateSleepScoreAndAdvice(
                        deepMin = sumDeep,
                        lightMin = sumLight,
                        remMin = sumRem,
                        totalMin = totalSleepMinutes,
                        startTime = startMs
                    )

                    val finalSleepData = RingSleepData(
                        deepSleepMinutes = sumDeep,
                        lightSleepMinutes = sumLight,
                        remSleepMinutes = sumRem,
                        awakeMinutes = sumAwake,
                        totalSleepMinutes = totalSleepMinutes,
                        startTime = startMs,
                        endTime = endMs,
                        startTimeStr = formattedStartTime,
                        endTimeStr = formattedEndTime,
                        sleepScore = sleepScore,
                        sleepAdvice = sleepAdvice
                    )
                    RingManager.logD("📥 [接收数据] 戒指本地睡眠分析采集完成 [code=$code] -> 总时长: ${totalSleepMinutes / 60}h ${totalSleepMinutes % 60}m (深睡: ${sumDeep}m, 浅睡: ${sumLight}m, REM: ${sumRem}m), 入睡: $formattedStartTime, 醒来: $formattedEndTime, 评分: $sleepScore 分 (仅用于上传，显示以服务端为准)")

                    // The list is non-empty in this branch, so the upload depends only on
                    // uploadToServer.
                    if (uploadToServer && (finalSleepData.totalSleepMinutes > 0 || sleepMapsForToday.isNotEmpty())) {
                        RingManager.uploadSleepRecordToServer(finalSleepData, rawList = sleepMapsForToday)
                    }
                    callback?.invoke(finalSleepData)
                    // Returning here skips the null callback at the end.
                    return
                } else {
                    RingManager.logD("ℹ️ [戒指睡眠采集] 戒指中未检测到 startTime为昨天/今天凌晨且 endTime为今天 的有效睡眠记录，跳过上传")
                    // Clears segments kept from an earlier run so they are not mistaken for last
                    // night's.
                    RingManager.lastRawSleepList = emptyList()
                }
            }
        }
        // Reached on any failure, or when no segment qualifies.
        callback?.invoke(null)
    }
}
