/*
 * Flips the current user's collection of a moment locally: it adds or removes that user's entry in
 * moment_collections, adjusts collection_count, then updates the icon's selected state and the
 * count text.
 */
package com.priretec.funverse.ui.club.adapter

import android.widget.ImageView
import com.priretec.funverse.bean.MomentBean
import com.priretec.funverse.databinding.ItemClubRecommendBinding

/**
 * 切换内容收藏状态并同步本次交互的数量视图。
 * @param moment 当前内容模型，用于更新收藏关系与计数。
 * @param currentUserId 当前用户 ID，用于收藏关系与判定收藏状态。
 * @param ivCollect 收藏图标视图，用于切换选中态。
 * @param binding 卡片 ViewBinding，用于更新计数文本。
 */
fun toggleCollect(
    moment: MomentBean,
    currentUserId: String,
    ivCollect: ImageView,
    binding: ItemClubRecommendBinding
) {
    // Compares each entry's user_id, as a string, with currentUserId; a null list counts as not
    // collected.
    val isCollected = moment.moment_collections?.any { it?.user_id?.toString() == currentUserId } ?: false
    if (!isCollected) {
        if (moment.moment_collections == null) {
            moment.moment_collections = mutableListOf()
        }
        moment.moment_collections?.add(
            MomentBean.MomentCollection(user_id = currentUserId.toIntOrNull())
        )
        moment.collection_count = (moment.collection_count ?: 0) + 1
    } else {
        moment.moment_collections?.removeAll { collection -> collection?.user_id?.toString() == currentUserId }
        val collectCount = moment.collection_count ?: 0
        // Floors at zero, so removing from a count of 0 leaves 0.
        moment.collection_count = if (collectCount > 0) collectCount - 1 else 0
    }
    ivCollect.isSelected = !isCollected
    binding.tvCollectCount.text = (moment.collection_count ?: 0).toString()
}
