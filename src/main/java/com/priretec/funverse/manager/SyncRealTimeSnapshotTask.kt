/*
 * Turns one real-time snapshot result, made of a status code and a key/value map, into updates of
 * RingManager's shared heart-rate and sport state, and can also upload a health record. run is the
 * only entry point. It logs the result and then, only when code is 0 and the map is present, runs
 * three independent steps: heart-rate history, sport totals and upload. The callback always
 * receives whatever _heartRateData holds afterwards, even on failure.
 */
package com.priretec.funverse.manager

internal class SyncRealTimeSnapshotTask(
    private val code: Int,
    private val resultMap: HashMap<String, Any?>?,
    private val uploadToServer: Boolean,
    private val callback: ((RingHeartData?) -> Unit)?
) {
    fun run() {
        RingSdkLogManager.log("获取各传感器实时快照(getAllRealData)", code, code != 0, "code=$code", resultMap)
        if (code == 0 && resultMap != null) {
            // Missing or non-numeric values become 0, so 0 means "not reported" for every field in
            // the checks below.
            val heartRate = (resultMap["heartRate"] as? Number)?.toInt() ?: 0
            val steps = (resultMap["step"] as? Number)?.toInt() ?: 0
            val calories = (resultMap["cal"] as? Number)?.toInt() ?: 0
            val distance = (resultMap["dis"] as? Number)?.toInt() ?: 0
            val bloodOxygen = (resultMap["bloodOxygen"] as? Number)?.toInt() ?: 0

            // Readings outside 30..220 bpm leave the history untouched; a missing heartRate (0)
            // skips this block.
            if (heartRate in 30..220) {
                val current = RingManager._heartRateData.value ?: RingHeartData()
                val nowMs = System.currentTimeMillis()
                val normalized = RingManager.calculateNormalizedTime(nowMs)
                val newPoint = HeartRatePoint(timestamp = nowMs, heartRate = heartRate, normalizedX = normalized)
                val nextPoints = current.historyPoints.toMutableList()
                // A point within 6 seconds of the last one replaces it instead of being appended,
                // so bursts of snapshots don't grow the history. For example, a last point at
                // 10_000 ms and now 14_000 is replaced, while now 17_000 is appended.
                if (nextPoints.isNotEmpty() && kotlin.math.abs(nextPoints.last().timestamp - nowMs) < 6000L) {
                    nextPoints[nextPoints.size - 1] = newPoint
                } else {
                    nextPoints.add(newPoint)
                }
                val resolvedHrv = RingManager.resolveHrv(resultMap, nextPoints, heartRate, current.hrv)
                val statusText = RingManager.getHeartRateStatusText(heartRate)
                RingManager._heartRateData.value = current.copy(
                    heartRate = heartRate, hrv = resolvedHrv,
                    statusDesc = statusText, historyPoints = nextPoints, timestamp = nowMs
                )
                RingManager.logD("📥 [接收数据] 实时快照 -> 心率: ${heartRate} bpm (状态: $statusText), HRV: ${resolvedHrv} ms, 血氧: ${bloodOxygen}%")
            }

            if (steps > 0 || calories > 0) {
                val current = RingManager._sportData.value ?: RingSportData()
                // Totals stored on an earlier day count as 0, so yesterday's larger values can't
                // win the maxOf below.
                val isSyncToday = RingManager.isToday(current.timestamp)
                val currentSteps = if (isSyncToday) current.steps else 0
                val currentCalories = if (isSyncToday) current.calories else 0
                val currentDistance = if (isSyncToday) current.distance else 0
                // If the ring reports no calories, an estimate from steps stands in.
                val mergedCalories = if (calories > 0) calories else RingManager.calculateCaloriesFromSteps(steps)
                // maxOf keeps the day's totals from moving backwards. For example, a stored 5000
                // steps and a snapshot of 4800 keeps 5000.
                RingManager._sportData.value = current.copy(
                    steps = maxOf(currentSteps, steps), calories = maxOf(currentCalories, mergedCalories),
                    distance = maxOf(currentDistance, distance), timestamp = System.currentTimeMillis()
                )
            }

            if (uploadToServer && (heartRate in 30..220 || bloodOxygen > 0)) {
                // The uploaded HRV comes straight from the map ("hrv", then "hrvValue"), not from
                // resolvedHrv. A missing or zero value is sent as null.
                val hrv = (resultMap["hrv"] as? Number)?.toInt() ?: (resultMap["hrvValue"] as? Number)?.toInt() ?: 0
                RingManager.uploadHealthRecordToServer(
                    heartRate = if (heartRate in 30..220) heartRate else null,
                    hrv = if (hrv > 0) hrv else null,
                    bloodOxygen = if (bloodOxygen > 0) bloodOxygen else null
                )
            }
        }
        // Runs on both the success and the failure path.
        callback?.invoke(RingManager._heartRateData.value)
    }
}
