/*
 * Sends a comment or reply to the service as a map with snake_case keys, and on success posts true
 * to the commitCommentSuccess LiveEventBus channel.
 */
package com.priretec.funverse.network

import com.jeremyliao.liveeventbus.LiveEventBus
import com.priretec.funverse.bean.RobotCommentBean
import com.priretec.funverse.manager.NetServiceManager

import java.util.HashMap

suspend fun commitComment(
    parentId: String,
    commentableType: Int?,
    commentableId: String,
    content: String,
    replyUserId: String,
    rootId: String
): MBResponse<RobotCommentBean> {
    val service = NetServiceManager.apiService
    // The values are typed Any? so a null commentableType can still be stored under its key.
    val map = HashMap<String, Any?>()
    map["parent_id"] = parentId
    map["commentable_type"] = commentableType
    map["commentable_id"] = commentableId
    map["content"] = content
    map["reply_user_id"] = replyUserId
    map["root_id"] = rootId
    val result = service.commitComment(map)

    // A failed result is returned without posting, so listeners only hear about successful
    // commits.
    if(result.isSuccess()) {
        LiveEventBus.get<Boolean>("commitCommentSuccess").post(true)
    }

    return result
}
