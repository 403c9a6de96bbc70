/*
 * Holds two nullable text fields, each defaulting to an empty string.
 */
package com.priretec.funverse.bean

data class ChatMsgOnlineBean(
    val chat_content: String? = "",
    val content: String? = ""
)
