/*
 * Holds one club post's author, text, optional image, follow state and counters, with defaults so
 * it can be built with no arguments.
 */
package com.priretec.funverse.bean

/**
 * Follow state and the three counts are vars that can change in place, while equality and copy
 * cover all eleven fields.
 */
data class ClubPostBean(
    val id: String = "", // 动态的ID
    val userId: String = "", // 帖子发布者的ID
    val userName: String = "用户名称",
    val userAvatar: String = "",
    val time: String = "10分钟前",
    val content: String = "这是推荐内容...",
    val imageUrl: String? = null,
    var isFollowed: Boolean = false,
    var likeCount: Int = 0,
    var commentCount: Int = 0,
    var shareCount: Int = 0
)
