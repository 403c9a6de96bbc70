package com.priretec.funverse.ext

import android.database.sqlite.SQLiteFullException
import java.io.IOException

/**
 * 是否因为磁盘空间不足而失败：数据库写满（SQLiteFullException），或 IO 报 ENOSPC /
 * "No space left on device"；会沿着 cause 链往下找
 */
fun Throwable.isDiskFull(): Boolean {
    var current: Throwable? = this
    var depth = 0
    while (current != null && depth < 10) {
        if (current is SQLiteFullException) return true
        val message = current.message.orEmpty()
        if (current is IOException || current is android.system.ErrnoException) {
            if (message.contains("ENOSPC") || message.contains("No space left on device", ignoreCase = true)) {
                return true
            }
        }
        if (message.contains("SQLITE_FULL") || message.contains("database or disk is full")) {
            return true
        }
        current = current.cause
        depth++
    }
    return false
}
