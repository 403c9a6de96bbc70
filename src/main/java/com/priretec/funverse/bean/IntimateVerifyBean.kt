/*
 * Pairs inviter and invitee IDs with their nested IntimateUser objects. The status is a raw Int
 * and the timestamps stay unparsed strings.
 */
package com.priretec.funverse.bean

data class IntimateVerifyBean(
    val id: Int? = null,
    val inviter_id: Int? = null,
    val invitee_id: Int? = null,
    val invitee_code: String? = null,
    val status: Int? = null,
    val created_at: String? = null,
    val updated_at: String? = null,
    val deleted_at: String? = null,
    val inviter: IntimateUser? = null,
    val invitee: IntimateUser? = null
)
