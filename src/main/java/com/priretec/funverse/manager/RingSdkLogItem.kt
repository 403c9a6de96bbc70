/*
 * Immutable record for one SDK log entry; the defaults stamp the creation time and format it as
 * millisecond text in the device locale.
 */
package com.priretec.funverse.manager

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

data class RingSdkLogItem(
    val id: Long = System.currentTimeMillis(),
    val timestamp: Long = System.currentTimeMillis(),
    val timeStr: String = SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.getDefault()).format(Date(timestamp)),
    val action: String = "",
    val code: Int? = null,
    val isError: Boolean = false,
    val summary: String = "",
    val detail: String = ""
)
