/*
 * Immutable ring activity snapshot; the timestamp defaults to construction time and the target to
 * 10000 steps.
 */
package com.priretec.funverse.manager

data class RingSportData(
    val steps: Int = 0,
    val calories: Int = 0,
    val distance: Int = 0,
    val targetSteps: Int = 10000,
    val timestamp: Long = System.currentTimeMillis()
)
