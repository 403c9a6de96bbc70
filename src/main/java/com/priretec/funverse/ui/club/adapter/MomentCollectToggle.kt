/*
 * Mutates the moment bean in place, then mirrors the new state into the star icon and count;
 * membership is decided solely by isCollectedByUser matching user_id text against the given ID.
 */
package com.priretec.funverse.ui.club.adapter

import android.widget.ImageView
import com.jeremyliao.liveeventbus.LiveEventBus
import com.priretec.funverse.bean.MomentBean
import com.priretec.funverse.databinding.ItemClubMineMomentBinding

/**
 * 在本地切换当前用户的收藏状态，更新收藏数并通知刷新动态条目
 */
fun toggleMomentCollect(
    moment: MomentBean,
    currentUserId: String,
    ivCollect: ImageView,
    binding: ItemClubMineMomentBinding
) {
    // A null list counts as not collected, since == true turns a null result into false.
    val isLiked = moment.moment_collections?.any { like ->
        isCollectedByUser(currentUserId, like)
    } == true

    if (!isLiked) {
        if (moment.moment_collections == null) {
            moment.moment_collections = mutableListOf()
        }

        // A non-numeric ID stores a null user_id, which isCollectedByUser never matches, so the
        // next toggle adds again.
        moment.moment_collections?.add(
            MomentBean.MomentCollection(
                user_id = currentUserId.toIntOrNull()
            )
        )
        moment.collection_count = (moment.collection_count ?: 0) + 1
    } else {
        moment.moment_collections?.removeAll { like ->
            isCollectedByUser(currentUserId, like)
        }
        // Clamped at zero: null or 0 stays 0, 3 becomes 2.
        moment.collection_count =
            if ((moment.collection_count ?: 0) > 0) {
                (moment.collection_count ?: 0) - 1
            } else {
                0
            }
    }

    ivCollect.isSelected = !isLiked
    binding.tvStarCount.text = (moment.collection_count ?: 0).toString()
    LiveEventBus.get<MomentBean>("updateMomentItem").post(moment)


}

/**
 * Compares as text, so user_id 42 matches "42" but not "042".
 */
private fun isCollectedByUser(
    currentUserId: String,
    collection: MomentBean.MomentCollection?
) = collection?.user_id?.toString() == currentUserId
