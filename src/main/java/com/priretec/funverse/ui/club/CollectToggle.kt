/*
 * Toggles the current user's collection of a moment by adding or removing the matching collection
 * entry, then adjusts the count and refreshes the header. A sync event is posted last.
 */
package com.priretec.funverse.ui.club

import com.priretec.funverse.bean.MomentBean

internal fun ClubDetailActivity.toggleCollection(
    data: MomentBean,
    currentUserId: String
) {
    // Entries are matched by comparing user_id as text, so an entry whose user_id is null never
    // counts as the current user.
    val isCollected = data.moment_collections?.any { it?.user_id?.toString() == currentUserId } == true
    if (!isCollected) {
        if (data.moment_collections == null) {
            data.moment_collections = mutableListOf()
        }
        data.moment_collections?.add(MomentBean.MomentCollection(user_id = currentUserId.toIntOrNull()))
        data.collection_count = (data.collection_count ?: 0) + 1
    } else {
        data.moment_collections?.removeAll { it?.user_id?.toString() == currentUserId }
        // A count that is already 0 or missing stays at 0 instead of dropping to -1.
        data.collection_count = (data.collection_count ?: 0).let { if (it > 0) it - 1 else 0 }
    }
    // The icon shows the new state, which is the opposite of isCollected.
    mHeaderBinding.ivCollect.isSelected = !isCollected
    mHeaderBinding.tvCollectCount.text = (data.collection_count ?: 0).toString()
    postSyncEvent()
}
