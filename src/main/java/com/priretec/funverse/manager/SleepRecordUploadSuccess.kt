/*
 * Handles a completed sleep upload: it may ask RingManager to delete device health data, logs a
 * minute summary with the uploaded map, notifies RingManager, then runs onSuccess followed by
 * onFinished.
 */
package com.priretec.funverse.manager

internal class SleepRecordUploadSuccess(
    private val uploadMap: HashMap<String, Any>,
    private val parsedSleep: RingSleepData,
    private val onSuccess: (() -> Unit)?,
    private val onFinished: (() -> Unit)?,
) {
    fun run() {
        RingManager.logD("📤 上传睡眠记录至服务器成功: $uploadMap")
        // Device data is deleted only when RingManager reports delete-after-report as on;
        // otherwise the ring keeps its raw records.
        if (RingManager.isDeleteAfterReport()) {
            RingManager.logD("上报后删除已开启，准备清除设备上的历史睡眠数据...")
            RingManager.deleteDeviceHealthData(1345)
        } else {
            RingManager.logD("ℹ️ 上报后删除设备数据已关闭，保留戒指本地原始睡眠数据")
        }
        RingSdkLogManager.log(
            "上传睡眠记录至服务器成功",
            0,
            false,
            "总时长:${parsedSleep.totalSleepMinutes}m, 深睡:${parsedSleep.deepSleepMinutes}m, 浅睡:${parsedSleep.lightSleepMinutes}m",
            uploadMap,
        )
        RingManager.notifyDataReported()
        onSuccess?.invoke()
        onFinished?.invoke()
    }
}
