/*
 * Marks the moment's author as followed, redraws the follow button through the adapter and posts
 * (userId, true) on "updateUserFollow".
 */
package com.priretec.funverse.ui.club.adapter

import com.github.fendavex.EasyTextView
import com.jeremyliao.liveeventbus.LiveEventBus
import com.priretec.funverse.bean.MomentBean

fun followUser(
    data: MomentBean,
    adapter: ClubRecommendAdapter,
    tvFollow: EasyTextView,
    userId: String
) {
    data.is_follow = true
    adapter.updateFollowState(tvFollow, true)
    LiveEventBus.get<Pair<String, Boolean>>("updateUserFollow").post(userId to true)

}
