/*
 * Keeps one message's summary, defaulting userId to UserManager.userId and updatedAt to creation
 * time in milliseconds.
 */
package com.priretec.funverse.bean

import com.priretec.funverse.manager.UserManager

data class ChatSummaryBean(
    var robotId: String,
    var msgId: Long,
    var summary: String = "",
    var userId: String = UserManager.userId,
    var updatedAt: Long = System.currentTimeMillis(),
)
