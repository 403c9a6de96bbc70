/*
 * Turns raw ring sleep items and a parsed sleep summary into one upload map and sends it. Each
 * item's sleepData segments get millisecond starts and minute lengths, are checked against
 * RingManager's valid time range, and become detail entries. The overall start and end prefer the
 * parsed summary and fall back to the raw items' extremes. The end can also be derived from the
 * total minutes. The non-error callback passes control to SleepRecordUploadSuccess, while failures
 * and exceptions log and call onFinished.
 */
package com.priretec.funverse.manager

import android.util.Log
import com.priretec.funverse.ext.request
import com.priretec.funverse.network.Request

internal class SleepRecordUploadTask(
    private val rawList: List<Map<*, *>>,
    private val parsedSleep: RingSleepData,
    private val onFinished: (() -> Unit)?,
    private val devId: Long,
    private val onSuccess: (() -> Unit)?,
) {
    fun run() {
        try {
            // Every timestamp is converted to milliseconds before being compared with these
            // bounds.
            val timeRange = RingManager.getSleepValidTimeRange()
            val minValidTs = timeRange.first
            val maxValidTs = timeRange.second

            val detailList = ArrayList<Map<String, Any?>>()

            rawList.forEach { item ->
                // 秒级时间戳转换为毫秒
                var itemStartTime = (item["startTime"] as? Number)?.toLong() ?: 0L
                // Values from 1 to 9999999999 are taken as seconds, so 1700000000 becomes
                // 1700000000000; zero and larger values stay as they are. This value then serves
                // as a cursor for segments that lack their own start.
                if (itemStartTime in 1L..9999999999L) itemStartTime *= 1000

                val segments = item["sleepData"] as? List<*>
                segments?.filterIsInstance<Map<*, *>>()?.forEach { seg ->
                    val sType = (seg["sleepType"] as? Number)?.toInt() ?: 0
                    // The segment start prefers sleepStartTime, then startTime, else 0; a 0 makes
                    // the segment use the item cursor.
                    var sStart = (seg["sleepStartTime"] as? Number)?.toLong()
                            ?: (seg["startTime"] as? Number)?.toLong() ?: 0L
                    var sLen = (seg["sleepLen"] as? Number)?.toInt() ?: 0

                    val typeStr = when (sType) {
                        0x01, 0xF0, 0xF1 -> "deepSleep"
                        0x02, 0xF2 -> "lightSleep"
                        0x03, 0xF3, 0xF5 -> "rem"
                        0x04, 0xF4 -> "awake"
                        else -> "unknow"
                    }

                    // Lengths above 1440, the minutes in a day, are divided by 60 as seconds, so
                    // 5400 becomes 90; integer division drops any remainder.
                    if (sLen > 1440) sLen = sLen / 60

                    val realStart: Long
                    if (sStart > 0) {
                        if (sStart in 1L..9999999999L) {
                            realStart = sStart * 1000
                        } else {
                            realStart = sStart
                        }
                    } else {
                        realStart = itemStartTime
                    }

                    val startTimeStr = if (realStart > 0) RingManager.formatDateTime(realStart) else ""

                    val isBlank = startTimeStr.isBlank()
                    val isValid = sLen > 0
                    val isValidTimeRange = minValidTs <= realStart && realStart <= maxValidTs

                    // A segment enters detail only with a formatted start, a positive length and a
                    // start inside the valid range; rejected segments still move the cursor.
                    if (!isBlank && isValid && isValidTimeRange) {
                        detailList.add(
                            hashMapOf(
                                "type" to typeStr,
                                "start" to startTimeStr,
                                "minutes" to sLen,
                            )
                        )
                    }

                    // Moving the cursor to this segment's end lets the next start-less segment
                    // follow on, e.g. a 22:00 start with 30 minutes places the next one at 22:30.
                    if (realStart > 0) itemStartTime = realStart + (sLen * 60 * 1000L)
                }
            }

            // 过滤掉有效时间范围外的时间戳
            val startTimestamp = rawList.mapNotNull { (it["startTime"] as? Number)?.toLong() }.let {
                // Earliest in-range item start in milliseconds, or 0 when no start exists or none
                // falls inside the range.
                if (it.isEmpty()) 0L else {
                    it.map { ts ->
                        val tsMillis = if (ts in 1L..9999999999L) ts * 1000 else ts
                        tsMillis
                    }.filter { ts -> minValidTs <= ts && ts <= maxValidTs }
                        .minOrNull() ?: 0L
                }
            }

            val endTimestamp = rawList.mapNotNull { (it["endTime"] as? Number)?.toLong() }.let {
                // Latest in-range item end, found the same way, or 0.
                if (it.isEmpty()) 0L else {
                    it.map { ts ->
                        val tsMillis = if (ts in 1L..9999999999L) ts * 1000 else ts
                        tsMillis
                    }.filter { ts -> minValidTs <= ts && ts <= maxValidTs }
                        .maxOrNull() ?: 0L
                }
            }

            // 解析结果的起止时间在有效范围内时优先使用；结束时间不晚于开始时间时依据总时长推算结束时间
            val correctedStartTimestamp = if (parsedSleep.startTime in minValidTs..maxValidTs) parsedSleep.startTime else startTimestamp
            val correctedEndTimestamp = if (parsedSleep.endTime in minValidTs..maxValidTs) parsedSleep.endTime else endTimestamp
            // When the end is not after a positive start and total minutes are positive, the end
            // becomes start plus total minutes, capped at the range maximum; 480 minutes adds
            // 28800000 ms.
            val computedEndTimestamp = if (correctedEndTimestamp <= correctedStartTimestamp && correctedStartTimestamp > 0 && parsedSleep.totalSleepMinutes > 0) {
                (correctedStartTimestamp + parsedSleep.totalSleepMinutes * 60000L).coerceAtMost(maxValidTs)
            } else correctedEndTimestamp

            // Counts come from detail entries of each type; without detail, a positive minute
            // total counts as one.
            val deepSleepCount = if (detailList.isNotEmpty()) detailList.count { it["type"] == "deepSleep" } else if (parsedSleep.deepSleepMinutes > 0) 1 else 0
            val lightSleepCount = if (detailList.isNotEmpty()) detailList.count { it["type"] == "lightSleep" } else if (parsedSleep.lightSleepMinutes > 0) 1 else 0
            val wakeCount = if (detailList.isNotEmpty()) detailList.count { it["type"] == "awake" } else if (parsedSleep.awakeMinutes > 0) 1 else 0

            val uploadMap = hashMapOf<String, Any>()
            if (devId > 0) {
                uploadMap["ring_device_id"] = devId
            }

            // Start and end fields are left out when 0, and the timestamp fields hold whole
            // seconds.
            if (correctedStartTimestamp > 0) {
                uploadMap["start_time"] = RingManager.formatDateTime(correctedStartTimestamp)
                uploadMap["start_timestamp"] = (correctedStartTimestamp / 1000L).toInt()
            }
            if (computedEndTimestamp > 0) {
                uploadMap["end_time"] = RingManager.formatDateTime(computedEndTimestamp)
                uploadMap["end_timestamp"] = (computedEndTimestamp / 1000L).toInt()
            }

            uploadMap["total_minutes"] = parsedSleep.totalSleepMinutes
            uploadMap["deep_sleep_count"] = deepSleepCount
            uploadMap["light_sleep_count"] = lightSleepCount
            uploadMap["deep_minutes"] = parsedSleep.deepSleepMinutes
            uploadMap["light_minutes"] = parsedSleep.lightSleepMinutes
            uploadMap["rem_minutes"] = parsedSleep.remSleepMinutes
            uploadMap["wake_count"] = wakeCount
            uploadMap["wake_duration"] = parsedSleep.awakeMinutes
            if (detailList.isNotEmpty()) uploadMap["detail"] = detailList

            request(
                Request.uploadSleepRecords(listOf(uploadMap)),
                false,
                { error ->
                    RingManager.logE("上传睡眠记录失败: ${error.message}")
                    RingSdkLogManager.log("上传睡眠记录至服务器失败", error.code, isError = true, errorMsg = error.message ?: "未知错误", rawData = error.message)
                    // A failed request ends with onFinished only, and onSuccess is not called.
                    onFinished?.invoke()
                },
            ) {
                SleepRecordUploadSuccess(uploadMap, parsedSleep, onSuccess, onFinished).run()
            }
        } catch (e: Exception) {
            // Exceptions while building or sending the map are logged with their stack trace and
            // still end with onFinished.
            RingManager.logE("上传睡眠记录异常: ${e.message}")
            RingSdkLogManager.log("上传睡眠记录异常", isError = true, errorMsg = e.message ?: "Exception", rawData = Log.getStackTraceString(e))
            onFinished?.invoke()
        }
    }
}
