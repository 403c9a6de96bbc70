package com.priretec.funverse.manager

/**
 * Every field has a default, so an instance can be built without arguments.
 */
data class RingDeviceInfo(
    val deviceId: String = "",      // 设备ID
    val deviceVersion: String = "", // 固件版本
    val batteryValue: Int = 0,      // 电量百分比
    val batteryState: Int = 0,      // 电池状态
    val mac: String = "",           // MAC地址
    val deviceName: String = "",    // 蓝牙名称
    val sdkBattery: Int = 0,        // 戒指最近一次上报的电量（可能为 0，batteryValue 保留上次有效值）
    val rateStatus: Int = 0         // 心率监测状态
)
