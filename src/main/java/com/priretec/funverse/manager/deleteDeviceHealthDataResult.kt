/*
 * Treats result code zero as success, records the outcome in the ring log and the SDK log, then
 * passes the flag to the callback.
 */
package com.priretec.funverse.manager

import kotlin.Unit

/**
 * 设备底层历史数据删除结果处理
 */
private suspend fun deleteDeviceHealthDataResult(typeDesc: String, code: Int, callback: ((Boolean) -> Unit)?) {
    val isSuccess = code == 0 || code == 0
    if (isSuccess) {
        RingManager.logI("✅ [删除设备数据成功] 已成功清除设备上的 $typeDesc")
    } else {
        RingManager.logW("❌ [删除设备数据失败] 清除设备上的 $typeDesc 失败, code=$code")
    }
    RingSdkLogManager.log(
        action = "删除设备历史数据($typeDesc)",
        code = code,
        isError = !isSuccess,
        summary = if (isSuccess) "清除设备 $typeDesc 成功" else "清除设备 $typeDesc 失败, code=$code"
    )
    // A null callback is skipped, but both logs are still written.
    callback?.invoke(isSuccess)
}
