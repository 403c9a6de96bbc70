/*
 * Mutable holder for one chat reply's parts; any field left out stays null.
 */
package com.priretec.funverse.bean

/**
 * 模型回复里的 chat_data：说话人、台词、动作与内心独白，均可缺省
 */
class ReplyChat {
    var name: String? = null
    var dialogue: String? = null
    var action: String? = null
    var inner_os: String? = null
}
