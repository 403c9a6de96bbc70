/*
 * Follower record with nullable fields that have defaults; only is_mutual_follow is var, so it
 * alone can be reassigned after construction.
 */
package com.priretec.funverse.bean

data class MineFollowerBean(
    val created_at: String? = "",
    val follower: MomentBean.WxUser? = MomentBean.WxUser(),
    val follower_id: Int? = 0,
    val id: Int? = 0,
    var is_mutual_follow: Int? = 0,
    val updated_at: String? = "",
    val user_id: Int? = 0
)
