/*
 * Marks the moment as not followed, updates the header follow view and posts an unfollow sync.
 */
package com.priretec.funverse.ui.club

import com.priretec.funverse.bean.MomentBean

internal fun ClubDetailActivity.unfollowTarget(data: MomentBean, targetId: String) {
    data.is_follow = false

    updateFollowState(mHeaderBinding.tvFollow, false)

    postFollowSync(targetId, false)
}
