/*
 * Immutable record of three integers, startTime, time and value, compared by value.
 */
package com.priretec.funverse.bean

data class DeviceAction(
    val startTime: Int,
    val time: Int,
    val value: Int,
)
