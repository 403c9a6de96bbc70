/*
 * Sets a robot's top_move_avatar through the avatar endpoint; the single key is sent even when the
 * value is null.
 */
package com.priretec.funverse.network

import com.priretec.funverse.manager.NetServiceManager

suspend fun updateRobotVideo(
    id: String,
    avatar: String?,
): MBResponse<Any> {
    val netServiceManager = NetServiceManager.apiService

    val map = hashMapOf<String, Any?>().apply {
        put("top_move_avatar", avatar)
    }

    return netServiceManager.updateRobotAvatar(id, map)

}
