/*
 * Groups three kinds of club message counts, each pairing a text with a number; every field is
 * nullable but defaults to empty text, zero or an empty nested object.
 */
package com.priretec.funverse.bean

/**
 * Defaults only fill omitted arguments, so an explicit null still gets through and readers must
 * null-check each level.
 */
data class ClubMessageNumBean(

    val commentReplay: CommentReplay?= CommentReplay(),
    val focus: Focus? = Focus(),
    val likeCollect: LikeCollect? = LikeCollect()
) {
    data class CommentReplay(
        val commentReplayMessage: String? = "",
        val commentReplayNum: Int? = 0
    )

    data class Focus(
        val focusMessage: String? = "",
        val focusNum: Int? = 0
    )

    data class LikeCollect(
        val likeCollectMessage: String? = "",
        val likeCollectNum: Int? =0
    )
}
