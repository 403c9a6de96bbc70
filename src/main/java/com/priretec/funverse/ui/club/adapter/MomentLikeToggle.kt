/*
 * Works like the collect toggle but for likes: reads membership from moment_likes, mutates the
 * bean in place, updates the thumb icon and like count, and posts the same instance on
 * updateMomentItem.
 */
package com.priretec.funverse.ui.club.adapter

import android.widget.ImageView
import com.jeremyliao.liveeventbus.LiveEventBus
import com.priretec.funverse.bean.MomentBean
import com.priretec.funverse.databinding.ItemClubMineMomentBinding
import com.priretec.funverse.manager.UserManager

/**
 * 在本地切换当前用户的点赞状态，更新点赞数并通知刷新动态条目
 */
fun toggleMomentLike(
    moment: MomentBean,
    ivSuper: ImageView,
    binding: ItemClubMineMomentBinding,
    currentUserId: String
) {
    val isLiked = moment.moment_likes?.any { like ->
        isLikedByUser(currentUserId, like)
    } == true

    if (!isLiked) {
        // The new entry's ID comes from UserManager.userInfo rather than currentUserId, so a later
        // toggle sees it only when both yield the same number.
        val userInfo = UserManager.userInfo
        if (moment.moment_likes == null) {
            moment.moment_likes = mutableListOf()
        }

        // Inserted at index 0, so the newest liker is listed first.
        moment.moment_likes?.add(
            0,
            MomentBean.MomentLike(
                user_id = userInfo.id?.toInt(),
                user = MomentBean.WxUser(
                    id = userInfo.id?.toInt()
                )
            )
        )
        moment.like_count = (moment.like_count ?: 0) + 1
    } else {
        // Removes every matching entry, so duplicates are cleared in one tap.
        moment.moment_likes?.removeAll { like ->
            isLikedByUser(currentUserId, like)
        }
        moment.like_count =
            if ((moment.like_count ?: 0) > 0) {
                (moment.like_count ?: 0) - 1
            } else {
                0
            }
    }

    ivSuper.isSelected = !isLiked
    binding.tvLikeCount.text = (moment.like_count ?: 0).toString()
    LiveEventBus.get<MomentBean>("updateMomentItem").post(moment)


}

/**
 * Same text comparison as isCollectedByUser, applied to a like entry.
 */
private fun isLikedByUser(
    currentUserId: String,
    like: MomentBean.MomentLike?
) = like?.user_id?.toString() == currentUserId
