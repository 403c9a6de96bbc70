/*
 * Reports a video task's done status for the given id; a null status is still placed under its
 * key.
 */
package com.priretec.funverse.network

import com.priretec.funverse.manager.NetServiceManager

suspend fun updateVideoTask(
    id: String,
    status: Int?,
): MBResponse<Any> {
    val netServiceManager = NetServiceManager.apiService
    val map = hashMapOf<String, Any?>().apply {
        put("task_done_status", status)
    }

    return netServiceManager.updateVideoTask(id, map)
}
