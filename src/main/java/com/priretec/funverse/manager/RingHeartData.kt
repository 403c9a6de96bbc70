/*
 * Holds the current heartRate, hrv, status text and HeartRatePoint history; timestamp defaults to
 * creation time.
 */
package com.priretec.funverse.manager

data class RingHeartData(
    val heartRate: Int = 0,
    val hrv: Int = 0,
    val statusDesc: String = "--",
    val historyPoints: List<HeartRatePoint> = emptyList(),
    val timestamp: Long = System.currentTimeMillis()
)
