/*
 * Flips the current user's super like on a moment locally: it adds or removes that user's entry in
 * moment_likes, adjusts like_count, sets the icon's selected state and asks the adapter to redraw
 * the count.
 */
package com.priretec.funverse.ui.club.adapter

import android.widget.ImageView
import com.priretec.funverse.bean.MomentBean
import com.priretec.funverse.databinding.ItemClubRecommendBinding
import com.priretec.funverse.manager.UserManager

/**
 * 切换超赞状态
 * @param moment 动态数据，更新 like_count/moment_likes
 * @param ivSuper 超赞图标，切换选中态
 * @param adapter 列表适配器，用于刷新 UI
 * @param binding 列表项绑定，用于更新计数视图
 * @param currentUserId 当前用户ID，用于判断点赞归属
 */
fun toggleSuperLike(
    moment: MomentBean,
    ivSuper: ImageView,
    adapter: ClubRecommendAdapter,
    binding: ItemClubRecommendBinding,
    currentUserId: String
) {
    // A like belongs to the user when its user_id, as a string, equals currentUserId; a null list
    // means not liked.
    val isLiked = moment.moment_likes?.any { it?.user_id?.toString() == currentUserId } ?: false
    if (!isLiked) {
        val userInfo = UserManager.userInfo
        if (moment.moment_likes == null) {
            moment.moment_likes = mutableListOf()
        }
        // Inserted at index 0 so the new like comes first, carrying the avatar and nickname from
        // UserManager.userInfo.
        moment.moment_likes?.add(
            0,
            MomentBean.MomentLike(
                user = MomentBean.WxUser(
                    header_pic = userInfo.header_pic,
                    id = userInfo.id?.toInt(),
                    wx_nick_name = userInfo.wx_nick_name
                ),
                user_id = userInfo.id?.toInt()
            )
        )
        moment.like_count = (moment.like_count ?: 0) + 1
    } else {
        moment.moment_likes?.removeAll { like ->
            like?.user_id?.toString() == currentUserId
        }
        val likeCount = moment.like_count ?: 0
        // Never goes below zero: a count of 0 stays 0.
        moment.like_count = if (likeCount > 0) {
            likeCount - 1
        } else {
            0
        }
    }
    ivSuper.isSelected = !isLiked
    adapter.updateSuperCountUI(binding, moment)
}
