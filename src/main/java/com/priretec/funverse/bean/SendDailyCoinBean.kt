/*
 * Carries one nullable count, send_num, which defaults to zero when omitted.
 */
package com.priretec.funverse.bean

data class SendDailyCoinBean(
    val send_num: Int? = 0
)
