/*
 * Immutable record of one connection entry with a score and an optional avatar.
 */
package com.priretec.funverse.bean

data class ConnectionRecordBean(
    val name: String,
    val userId: String,
    val tag: String,
    val timeInfo: String,
    val score: Int,
    val avatar: String? = null, // 头像（可选）
)
