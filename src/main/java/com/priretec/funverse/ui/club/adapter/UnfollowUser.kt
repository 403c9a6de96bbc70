/*
 * Unfollows a moment's author. On tab type 1 the row is removed from the list; otherwise the bean
 * and the button are set to not followed. In both cases (userId, false) is posted on
 * "updateUserFollow".
 */
package com.priretec.funverse.ui.club.adapter

import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.github.fendavex.EasyTextView
import com.jeremyliao.liveeventbus.LiveEventBus
import com.priretec.funverse.bean.MomentBean
import com.priretec.funverse.databinding.ItemClubRecommendBinding

fun unfollowUser(
    adapter: ClubRecommendAdapter,
    holder: BaseDataBindingHolder<ItemClubRecommendBinding>,
    data: MomentBean,
    tvFollow: EasyTextView,
    userId: String
) {
    if (adapter.tabType == 1) {
        val index = holder.layoutPosition
        adapter.removeAt(index)
        // The callback is optional and runs only after the row is gone.
        adapter.onItemRemoved?.invoke()
    } else {
        data.is_follow = false
        adapter.updateFollowState(tvFollow, false)
    }
    LiveEventBus.get<Pair<String, Boolean>>("updateUserFollow").post(userId to false)
}
