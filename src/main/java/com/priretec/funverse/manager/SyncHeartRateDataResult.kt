/*
 * Turns a history heart-rate response into RingHeartData held in RingManager._heartRateData. On
 * success with a non-empty list, it takes the last valid heart rate and HRV, keeps today's points,
 * sorts them, resolves HRV, stores the result, optionally uploads it and then calls back. On an
 * empty list, a non-zero code or a null map, it keeps the stored data and only tries to derive a
 * missing HRV before calling back.
 */
package com.priretec.funverse.manager

/**
 * 获取历史心率数据，通过 HashMap 过滤出最新/历史心率值，返回处理后的 RingHeartData 回调
 * @param uploadToServer 是否在规则满足时触发服务端上传。不需要上传的场景传 false。
 */
internal fun syncHeartRateDataResult(
    code: Int,
    resultMap: HashMap<String, Any>?,
    uploadToServer: Boolean,
    callback: ((RingHeartData?) -> Unit)?
) {
    val dataList = resultMap?.get("data") as? List<*>
    RingSdkLogManager.log(
        "获取历史心率数据(Health_HistoryHeart)", code, code != 0,
        "code=$code, 数据条数:${dataList?.size ?: 0}", resultMap
    )

    if (code == 0 && resultMap != null) {
        val list = resultMap["data"] as? List<*>
        val historyList = list?.filterIsInstance<Map<String, Any>>()

        if (!historyList.isNullOrEmpty()) {
            val points = mutableListOf<HeartRatePoint>()
            // Starting from the stored values means a batch with no valid reading keeps the
            // earlier heart rate and HRV.
            var latestHr = RingManager._heartRateData.value?.heartRate ?: 0
            var latestHrv = RingManager._heartRateData.value?.hrv ?: 0
            val todayStartMs = RingManager.getStartOfToday()

            for (item in historyList) {
                val hr = (item["heartValue"] as? Number)?.toInt() ?: 0
                val timeStamp = (item["heartStartTime"] as? Number)?.toLong()
                    ?: (item["startTime"] as? Number)?.toLong() ?: 0L

                val hrv = RingManager.extractHrvValue(item)
                if (hrv > 0) latestHrv = hrv

                // Only 31..219 bpm counts, and records are visited in list order, so latestHr
                // becomes the last valid one: heart values [72, 0, 250] give 72.
                if (hr in 31..219) {
                    val nt = RingManager.calculateNormalizedTime(timeStamp)
                    // Points from before today's start are dropped unless the batch has at most
                    // five records: 4 old records keep all their valid points, while 6 keep only
                    // today's.
                    if (timeStamp >= todayStartMs || historyList.size <= 5) {
                        points.add(HeartRatePoint(timestamp = timeStamp, heartRate = hr, normalizedX = nt))
                    }
                    latestHr = hr
                }
            }

            points.sortBy { it.timestamp }
            val hrv = RingManager.resolveHrv(null, points, latestHr, latestHrv)

            val status = if (latestHr > 0) RingManager.getHeartRateStatusText(latestHr) else "--"
            val heartData = RingHeartData(
                heartRate = latestHr,
                hrv = hrv,
                statusDesc = status,
                historyPoints = points,
                timestamp = System.currentTimeMillis()
            )
            RingManager._heartRateData.value = heartData

            // 输出心率数据接收日志
            RingManager.logD(
                "📥 [接收数据] 心率历史响应 [code=$code] -> 最新心率: $latestHr bpm, 状态: $status, HRV: $hrv ms, 今日采样点: ${points.size}"
            )

            // 服务端上传（心率或 HRV 有效时）
            if (uploadToServer && (latestHr in 30..220 || hrv > 0)) {
                RingManager.uploadHealthRecordToServer(
                    if (latestHr in 30..220) latestHr else null,
                    if (hrv > 0) hrv else null
                )
            }
            callback?.invoke(heartData)
        } else {
            // 数据为空，使用现有数据
            val current = RingManager._heartRateData.value ?: RingHeartData()
            // 如果有心率值但 hrv <= 0，尝试从历史点中回算
            if (current.heartRate > 0 && current.hrv <= 0) {
                // Passing 0 as the known HRV makes resolveHrv work only from the stored points and
                // heart rate, and the state changes only when that gives a positive value.
                val hrv = RingManager.resolveHrv(null, current.historyPoints, current.heartRate, 0)
                if (hrv > 0) RingManager._heartRateData.value = current.copy(hrv = hrv)
            }
            callback?.invoke(RingManager._heartRateData.value)
        }
    } else {
        // 失败时仍尝试补算 HRV
        val current = RingManager._heartRateData.value ?: RingHeartData()
        if (current.heartRate > 0 && current.hrv <= 0) {
            val fallbackHrv = RingManager.resolveHrv(null, current.historyPoints, current.heartRate, 0)
            if (fallbackHrv > 0) RingManager._heartRateData.value = current.copy(hrv = fallbackHrv)
        }
        callback?.invoke(RingManager._heartRateData.value)
    }
}
