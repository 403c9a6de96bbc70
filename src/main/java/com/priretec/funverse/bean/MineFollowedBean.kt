/*
 * Immutable follow record whose nullable fields default to an empty string, zero or an empty
 * WxUser.
 */
package com.priretec.funverse.bean

data class MineFollowedBean(
    val created_at: String? = "",
    val followed: MomentBean.WxUser? = MomentBean.WxUser(),
    val followed_id: Int? = 0,
    val id: Int? = 0,
    val is_mutual_follow: Int? = 0,
    val updated_at: String? = "",
    val user_id: Int? = 0
)
