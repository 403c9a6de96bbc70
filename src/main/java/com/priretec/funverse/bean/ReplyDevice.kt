/*
 * Nullable device section of a reply: stage, index, vibration, suction.
 */
package com.priretec.funverse.bean

class ReplyDevice {
    var stage: String? = null
    var index: Int? = null
    var vibration: Int? = null
    var suction: Int? = null
}
