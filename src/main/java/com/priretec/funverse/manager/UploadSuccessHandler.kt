/*
 * Runs after a health record upload succeeds: optionally clears the matching history type on the
 * device, logs the result, signals that data was reported and then invokes the caller's callbacks.
 */
package com.priretec.funverse.manager

/**
 * 上传健康记录成功后的后续处理（按需清除设备上的对应历史数据、记录日志并通知已上报）
 */
internal fun RingManager.handleUploadSuccess(
    record: Map<String, Any?>,
    step: Int?,
    heartRate: Int?,
    bloodOxygen: Int?,
    hrv: Int?,
    onSuccess: (() -> Unit)?,
    onFinished: (() -> Unit)?
) {
    logD("📤 上传健康记录至服务器成功: $record")

    // 🗑️ [安全删除] 如果开启上报后删除，则清理设备上的该类型历史数据
    if (isDeleteAfterReport()) {
        // Branches are checked top to bottom, so a record with a step and a heart rate takes the
        // first branch, not the step-only one.
        val deleteType = when {
            step != null && (heartRate != null || bloodOxygen != null) -> 1348
            step != null -> 1344
            heartRate != null || hrv != null -> 1346
            bloodOxygen != null -> 1349
            else -> 1348
        }
        logD("上报后删除已开启，准备清除设备上的对应历史数据...")
        deleteDeviceHealthData(deleteType)
    } else {
        logD("ℹ️ 上报后删除设备数据已关闭，保留戒指本地原始数据")
    }

    RingSdkLogManager.log(
        "上传健康记录至服务器成功",
        0,
        false,
        "上报成功: step=$step, hr=$heartRate, hrv=$hrv",
        record
    )

    notifyDataReported()

    // onSuccess always runs before onFinished.
    onSuccess?.invoke()
    onFinished?.invoke()
}
