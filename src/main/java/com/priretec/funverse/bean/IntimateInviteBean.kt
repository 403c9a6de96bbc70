/*
 * Pairs an invite id with the invitee's code; both may be null.
 */
package com.priretec.funverse.bean

data class IntimateInviteBean(
    /** 邀请id */
    val invite_id:Int? = null,
    /** 被邀请人的code */
    val invitee_code:String? = null
)
