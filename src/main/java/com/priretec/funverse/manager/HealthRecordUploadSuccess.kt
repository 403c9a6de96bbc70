package com.priretec.funverse.manager

/**
 * 健康记录上传成功后的处理：交给 RingManager.handleUploadSuccess（按需删除戒指上对应的历史数据、记录日志、
 * 通知已上报），onSuccess 先于 onFinished 回调。
 */
internal class HealthRecordUploadSuccess(
    private val record: HashMap<String, Any?>,
    private val step: Int?,
    private val heartRate: Int?,
    private val bloodOxygen: Int?,
    private val hrv: Int?,
    private val onSuccess: (() -> Unit)?,
    private val onFinished: (() -> Unit)?,
) {
    fun run() {
        RingManager.handleUploadSuccess(record, step, heartRate, bloodOxygen, hrv, onSuccess, onFinished)
    }
}
