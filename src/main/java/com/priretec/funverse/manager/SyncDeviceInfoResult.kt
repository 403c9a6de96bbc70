/*
 * Turns the SDK's device-info response into a RingDeviceInfo. The response is always logged first.
 * On code 0 with a map, fields are read from the nested "data" map, falling back to the SDK's
 * bound-device values. The result is stored in RingManager._deviceInfo and passed to the callback.
 * Otherwise the callback gets whatever _deviceInfo already holds, which can be null.
 */
package com.priretec.funverse.manager

import com.yucheng.ycbtsdk.YCBTClient

/**
 * 处理设备基本信息响应：记录日志、更新设备信息并回调
 */
internal fun syncDeviceInfoResult(
    code: Int,
    resultMap: HashMap<String, Any>?,
    callback: ((RingDeviceInfo?) -> Unit)?
) {
    // The third argument marks the entry as a failure for any non-zero code.
    RingSdkLogManager.log(
        "获取设备基本信息(getDeviceInfo)", code, code != 0,
        "code=$code", resultMap
    )

    if (code == 0 && resultMap != null) {
        // 尝试从 data 字段中提取信息，如果没有则使用 SDK 缓存值
        val data = resultMap["data"] as? Map<String, Any>
        // Battery may arrive as a numeric string or a Number, so "85" and 85 both give 85; a
        // missing or unparsable value falls back to the SDK's cached battery value.
        val battery = (data?.get("deviceBatteryValue") as? String)?.toIntOrNull()
            ?: (data?.get("deviceBatteryValue") as? Number)?.toInt()
            ?: YCBTClient.getDeviceBatteryValue()
        val batteryState = (data?.get("deviceBatteryState") as? String)?.toIntOrNull()
            ?: (data?.get("deviceBatteryState") as? Number)?.toInt()
            ?: YCBTClient.getDeviceBatteryState()
        val version =
            data?.get("deviceVersion") as? String ?: YCBTClient.getBindDeviceVersion() ?: ""
        // Unlike the version, the device id has no SDK fallback and becomes an empty string when
        // absent.
        val deviceId = data?.get("deviceId") as? String ?: ""
        val mac = YCBTClient.getBindDeviceMac() ?: ""
        val deviceName = YCBTClient.getBindDeviceName() ?: ""

        // Only the stored battery is clamped to 0..100, so 120 is stored as 100 while the log
        // below still prints 120.
        val deviceInfo = RingDeviceInfo(
            deviceId = deviceId,
            deviceVersion = version,
            batteryValue = battery.coerceIn(0, 100),
            batteryState = batteryState,
            mac = mac,
            deviceName = deviceName
        )
        RingManager._deviceInfo.value = deviceInfo

        // 输出设备信息接收日志
        RingManager.logI(
            "📥 [接收数据] 设备基本信息响应 [code=$code] -> 设备ID: $deviceId, 固件版本: $version, 电量: $battery% (充电状态: $batteryState), MAC: $mac"
        )

        callback?.invoke(deviceInfo)
    } else {
        RingManager.logW("⚠️ [接收数据] 获取设备基本信息完成: code=$code")
        callback?.invoke(RingManager._deviceInfo.value)
    }
}
