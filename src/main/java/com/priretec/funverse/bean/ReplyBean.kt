/*
 * Mutable reply holder: choices, score, image prompt, and nested device and chat data.
 */
package com.priretec.funverse.bean

class ReplyBean {
    var choices: List<String>? = null
    var cur_rel: String? = null
    var score: Int? = null//好感度
    var image_prompt: String? = null
    var device_data: ReplyDevice? = null
    var chat_data: ReplyChat? = null
}
