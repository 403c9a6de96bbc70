/*
 * Updates only a robot's score, wrapping the possibly null value in a single-key map sent with the
 * id.
 */
package com.priretec.funverse.network

import com.priretec.funverse.manager.NetServiceManager

suspend fun updateRobotScore(
    id: String,
    score: Int?,
): MBResponse<Any> {
    val netServiceManager = NetServiceManager.apiService

    val map = hashMapOf<String, Any?>().apply {
        put("score", score)
    }

    return netServiceManager.updateRobotScore(id, map)

}
