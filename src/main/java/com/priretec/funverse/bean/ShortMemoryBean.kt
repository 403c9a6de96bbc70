/*
 * Holds one short-memory record tied to a robot id, whose text fields default to empty strings.
 */
package com.priretec.funverse.bean

import com.priretec.funverse.manager.UserManager

/**
 * Defaults are evaluated at each construction, so omitting userId or createdAt takes the current
 * UserManager.userId and clock time.
 */
data class ShortMemoryBean(
    var robotId: String,
    var time: String = "",
    var scene: String = "",
    var summary: String = "",
    var participants: String = "",
    var userId: String = UserManager.userId,
    var createdAt: Long = System.currentTimeMillis(),
    var msgId: Long = 0L,
    var id: Long = 0L
)
