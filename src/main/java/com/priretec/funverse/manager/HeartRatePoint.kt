/*
 * Holds one heart-rate sample: its timestamp, the rate, and a float x position.
 */
package com.priretec.funverse.manager

data class HeartRatePoint(
    val timestamp: Long,
    val heartRate: Int,
    val normalizedX: Float
)
