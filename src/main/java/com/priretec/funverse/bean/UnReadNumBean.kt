package com.priretec.funverse.bean

/**
 * 未读数量：GET /mini/unread-num 的 data，原样通过 LiveEventBus "unreadCountUpdate" 转发
 */
data class UnReadNumBean(
    var num: Int? = 0
)
