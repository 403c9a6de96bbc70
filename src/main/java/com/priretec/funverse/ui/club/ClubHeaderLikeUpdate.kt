/*
 * Toggles the current user's like on the moment shown in the club detail header. If the user has
 * not liked it yet, a like built from UserManager.userInfo is put first in moment_likes and
 * like_count goes up. Otherwise all of that user's likes are removed and the count goes down. It
 * then updates the like icon and counts and calls postSyncEvent.
 */
package com.priretec.funverse.ui.club

import com.priretec.funverse.bean.MomentBean
import com.priretec.funverse.manager.UserManager

private fun isLikedByUser(currentUserId: String, like: MomentBean.MomentLike?): Boolean {
    if (like == null) return false
    // user_id is compared as a string against currentUserId, so a like whose user_id is null never
    // matches.
    val likeUserIdStr = like.user_id?.toString()
    if (likeUserIdStr == currentUserId) return true
    return false
}

internal fun updateHeaderLike(
    data: MomentBean,
    activity: ClubDetailActivity,
    currentUserId: String
) {
    val isLikedNow = data.moment_likes?.any { isLikedByUser(currentUserId, it) } == true

    if (!isLikedNow) {
        val userInfo = UserManager.userInfo
        if (data.moment_likes == null) data.moment_likes = mutableListOf()

        data.moment_likes?.add(
            0,
            MomentBean.MomentLike(
                user_id = userInfo.id.toInt(),
                user = MomentBean.WxUser(
                    header_pic = userInfo.header_pic,
                    id = userInfo.id.toInt(),
                    wx_nick_name = userInfo.wx_nick_name
                )
            )
        )

        data.like_count = (data.like_count ?: 0) + 1
    } else {
        data.moment_likes?.removeAll { isLikedByUser(currentUserId, it) }

        val newCount = data.like_count ?: 0
        // Clamped so a null or zero count stays 0 rather than going to -1.
        data.like_count = if (newCount > 0) newCount - 1 else 0
    }

    activity.mHeaderBinding.ivLike.isSelected = !isLikedNow
    activity.updateSuperCountUI(activity.mHeaderBinding, data)
    activity.postSyncEvent()
}
