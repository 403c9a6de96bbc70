/*
 * Flips the current user's like on a moment. It looks for the user's entry in moment_likes, then
 * adds or removes it and adjusts like_count. It refreshes the icon and counter through the adapter
 * and posts the updated bean on the updateMomentItem bus key.
 */
package com.priretec.funverse.ui.club.adapter

import android.widget.ImageView
import com.jeremyliao.liveeventbus.LiveEventBus
import com.priretec.funverse.bean.MomentBean
import com.priretec.funverse.databinding.ItemClubRecommendBinding
import com.priretec.funverse.manager.UserManager

internal class ClubRecommendSuperLikeToggle(
    private val data: MomentBean,
    private val ivSuper: ImageView,
    private val adapter: ClubRecommendAdapter,
    private val binding: ItemClubRecommendBinding,
    private val currentUserId: String,
) {
    fun toggle() {
        // A null likes list counts as not liked.
        val isLiked = data.moment_likes?.any { like -> matchesUserId(currentUserId, like) } ?: false

        if (!isLiked) {
            val userInfo = UserManager.userInfo
            if (data.moment_likes == null) {
                data.moment_likes = mutableListOf()
            }
            // The new like is inserted at the front of the list.
            data.moment_likes?.add(
                0,
                MomentBean.MomentLike(
                    user_id = userInfo.id?.toInt(),
                    user = MomentBean.WxUser(
                        userInfo.header_pic,
                        userInfo.id?.toInt(),
                        wx_nick_name = userInfo.wx_nick_name
                    )
                )
            )
            data.like_count = (data.like_count ?: 0) + 1
        } else {
            // Removes every entry carrying the user's id, so duplicates also go.
            data.moment_likes?.removeAll { like -> matchesUserId(currentUserId, like) }
            // Clamped at zero, so a null or zero count becomes 0 rather than -1.
            data.like_count = if ((data.like_count ?: 0) > 0) (data.like_count ?: 0) - 1 else 0
        }

        ivSuper.isSelected = !isLiked
        adapter.updateSuperCountUI(binding, data)
        LiveEventBus.get<MomentBean>("updateMomentItem").post(data)
    }

    companion object {
        /**
         * Compares as strings, so a null like or user_id never matches.
         */
        fun matchesUserId(currentUserId: String, like: MomentBean.MomentLike?): Boolean =
            like?.user_id?.toString() == currentUserId
    }
}
