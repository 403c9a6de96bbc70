/*
 * Immutable record holding id, type, title, content, time and msgId, which defaults to 0.
 */
package com.priretec.funverse.ui.chat

data class MemoryMockBean(
    val id: String,
    val type: Int,
    val title: String,
    val content: String,
    val time: String,
    val msgId: Long = 0
)
