/*
 * Carries one nullable intimate space ID, which is null when omitted.
 */
package com.priretec.funverse.bean

data class IntimateRespondInviteBean(
    val intimate_space_id: Int? = null,                     // 亲密空间ID
)
