/*
 * Holds one comment with its author, the user it replies to and its like record. Every field is
 * nullable. comment_user, replay_user and comment_like have no default, so they must always be
 * passed. is_like, like_count and comment_like are var, so they can change after the object is
 * built.
 */
package com.priretec.funverse.bean

data class RobotCommentBean(
    val comment_user: UserBean?,
    val commentable_id: Int? = 0,
    val commentable_type: String? = "",
    val content: String? = "",
    val created_at: String? = "",
    val id: Int? = 0,
    var is_like: Boolean? = false,
    var like_count: Int? = 0,
    val parent_id: Int? = 0,
    val replay_user: UserBean?,
    var comment_like: LikeBean?,
    val reply_count: Int? = 0,
    val reply_user_id: Int? = 0,
    val root_id: Int? = 0,
    val status: Int? = 0,
    val updated_at: String? = "",
    val user_id: Int? = 0
) {


    /**
     * Only the picture, id and nickname of a user are kept here.
     */
    data class UserBean(
        val header_pic: String? = "",
        val id: Int? = 0,
        val wx_nick_name: String? = ""
    )

    data class LikeBean(
        val id: Int? = 0,
        val comment_id: Int? = 0,
        val user_id: Int? = 0,
        val created_at: String? = "",
        val updated_at: String? = "",
    )
}
