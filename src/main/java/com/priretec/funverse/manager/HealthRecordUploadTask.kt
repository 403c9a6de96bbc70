/*
 * Uploads one health record map, wrapped in a single-element list, through the request helper. On
 * the error callback or a thrown exception it logs and calls onFinished; on the other path it
 * hands the record, vitals and both callbacks to HealthRecordUploadSuccess.
 */
package com.priretec.funverse.manager

import android.util.Log
import com.priretec.funverse.ext.request
import com.priretec.funverse.network.Request

internal class HealthRecordUploadTask(
    private val record: HashMap<String, Any?>,
    private val onFinished: (() -> Unit)?,
    private val step: Int?,
    private val heartRate: Int?,
    private val bloodOxygen: Int?,
    private val hrv: Int?,
    private val onSuccess: (() -> Unit)?,
) {
    fun run() {
        try {
            request(Request.uploadHealthRecords(listOf(record)), false, { error ->
                RingManager.logE("上传健康记录失败: ${error.message}")
                RingSdkLogManager.log("上传健康记录至服务器失败", error.code, isError = true, errorMsg = error.message ?: "未知错误", rawData = error.message)
                // onFinished runs on each failure path so the caller still gets a finish signal;
                // on the other path it is passed on instead.
                onFinished?.invoke()
            }) {
                HealthRecordUploadSuccess(record, step, heartRate, bloodOxygen, hrv, onSuccess, onFinished).run()
            }
        } catch (e: Exception) {
            RingManager.logE("上传健康记录异常: ${e.message}")
            RingSdkLogManager.log("上传健康记录异常", isError = true, errorMsg = e.message ?: "Exception", rawData = Log.getStackTraceString(e))
            onFinished?.invoke()
        }
    }
}
