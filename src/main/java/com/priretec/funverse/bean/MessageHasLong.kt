/*
 * Pairs a message id and robot id with a flag; userId takes UserManager.userId when the object is
 * built.
 */
package com.priretec.funverse.bean

import com.priretec.funverse.manager.UserManager

data class MessageHasLong(
    var msgId: Long,
    var hasLong: Boolean = false,
    var robotId: String,
    var userId: String = UserManager.userId
)
