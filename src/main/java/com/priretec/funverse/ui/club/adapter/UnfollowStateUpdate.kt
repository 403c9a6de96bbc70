/*
 * Suspend callback that marks a moment as not followed: it clears the bean's follow flag, then has
 * the adapter redraw the given view as unfollowed.
 */
package com.priretec.funverse.ui.club.adapter

import com.github.fendavex.EasyTextView
import com.priretec.funverse.bean.MomentBean

/**
 * 更新取消关注状态的实现类
 */
class UnfollowStateUpdate(
    private val data: MomentBean,
    private val adapter: ClubRecommendAdapter,
    private val tvFollow: EasyTextView
) {
    // 传入的结果不被使用
    suspend operator fun invoke(@Suppress("UNUSED_PARAMETER") result: Any?) {
        data.is_follow = false
        adapter.updateFollowState(tvFollow, false)
    }
}
