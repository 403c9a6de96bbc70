/*
 * Turns the reply to a delete-all-health-data request into a success flag, logs it, and passes it
 * to the callback.
 */
package com.priretec.funverse.manager

internal fun RingManager.onDeleteAllHealthDataResult(code: Int, callback: ((Boolean) -> Unit)?) {
    // Only code 0 is success; any other code is logged as a failure together with its value.
    val isSuccess = (code == 0)
    if (isSuccess) {
        logI("✅ [删除设备数据成功] 已成功清除设备上的全量历史健康数据")
    } else {
        logW("❌ [删除设备数据失败] 清除设备上的全量历史健康数据失败, code=$code")
    }

    RingSdkLogManager.log(
        action = "删除设备历史数据(Health_DeleteAll)",
        code = code,
        isError = !isSuccess,
        summary = if (isSuccess) "清除设备全量历史健康数据成功" else "清除设备全量历史健康数据失败, code=$code"
    )

    callback?.invoke(isSuccess)
}
