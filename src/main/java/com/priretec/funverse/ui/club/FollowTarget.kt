/*
 * Marks the moment as followed, updates the header follow view and posts a follow sync.
 */
package com.priretec.funverse.ui.club

import com.priretec.funverse.bean.MomentBean

internal fun ClubDetailActivity.followTarget(data: MomentBean, targetId: String) {
    data.is_follow = true

    updateFollowState(mHeaderBinding.tvFollow, true)

    postFollowSync(targetId, true)
}
