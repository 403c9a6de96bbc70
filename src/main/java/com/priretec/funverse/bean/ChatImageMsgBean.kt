/*
 * Image data for one chat message; userId and updatedAt take their defaults when the object is
 * constructed.
 */
package com.priretec.funverse.bean

import com.priretec.funverse.manager.UserManager

data class ChatImageMsgBean(
    var robotId: String,
    var msgId: Long,
    var imageUrl: String = "",
    var imagePrompt: String = "",
    var task_id: String = "",
    var userId: String = UserManager.userId,
    var updatedAt: Long = System.currentTimeMillis()//更新时间
) {
    /**
     * Declared outside the constructor, so equals, hashCode and copy ignore it.
     */
    var isGenerating: Boolean = false
}
