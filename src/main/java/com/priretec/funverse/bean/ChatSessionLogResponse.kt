/*
 * Pairs a nullable ChatStoreBean log list with integer maxNum and num.
 */
package com.priretec.funverse.bean

data class ChatSessionLogResponse(
    val digitalSessionLog: List<ChatStoreBean>? = null,
    val maxNum: Int? = 0,
    val num: Int? = 0
)
