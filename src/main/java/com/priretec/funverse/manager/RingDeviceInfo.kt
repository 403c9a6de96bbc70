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
    val deviceName: String = ""     // 蓝牙名称
)
