/*
 * Defines a Room row in long_summary_table that holds a summary text tied to a robot and a message
 * ID.
 */
package com.priretec.funverse.bean

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.priretec.funverse.manager.UserManager

/**
 * With autoGenerate, an id of 0 lets Room assign the key on insert. userId and createdAt are
 * filled from UserManager and the clock whenever the object is built without them.
 */
@Entity(tableName = "long_summary_table")
data class LongSummaryBean(
    var robotId: String,
    var msgId: Long = 0L,
    var summary: String = "",
    var userId: String = UserManager.userId,
    var createdAt: Long = System.currentTimeMillis(),
    var time: String = "",
    var scene: String = "",
    var participants: String = "",
    @PrimaryKey(autoGenerate = true) var id: Long = 0L
)
