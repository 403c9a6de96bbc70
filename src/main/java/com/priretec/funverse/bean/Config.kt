/*
 * Groups three DeviceAction lists for vibrate, suck and stretch, each paired with its own Int time
 * value.
 */
package com.priretec.funverse.bean

data class Config(
    val vibrateList: List<DeviceAction>,
    val vibrateTime: Int,
    val suckList: List<DeviceAction>,
    val suckTime: Int,
    val stretchList: List<DeviceAction>,
    val stretchTime: Int
)
