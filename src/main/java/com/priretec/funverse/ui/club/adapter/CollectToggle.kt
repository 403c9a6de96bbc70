/*
 * Toggles the current user's collect mark on a moment: it adds or removes that user's entry in
 * moment_collections and moves collection_count by one. It then refreshes the icon and count text
 * on the list item and posts the changed bean on the "updateMomentItem" bus event.
 */
package com.priretec.funverse.ui.club.adapter

import android.widget.ImageView
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.jeremyliao.liveeventbus.LiveEventBus
import com.xmxyxl.funverse.R
import com.priretec.funverse.bean.MomentBean
import com.priretec.funverse.databinding.ItemClubRecommendBinding

fun collectToggle(
    data: MomentBean,
    currentUserId: String,
    ivCollect: ImageView,
    holder: BaseDataBindingHolder<ItemClubRecommendBinding>
) {
    // User ids are compared as strings, so an entry with a null user_id never matches.
    val isCollected = data.moment_collections?.any { it?.user_id?.toString() == currentUserId } == true
    if (isCollected) {
        data.moment_collections?.removeAll { it?.user_id?.toString() == currentUserId }
        // The count never drops below zero: null or 0 stays 0.
        data.collection_count = (data.collection_count ?: 0).let { if (it > 0) it - 1 else 0 }
    } else {
        if (data.moment_collections == null) data.moment_collections = mutableListOf()
        data.moment_collections?.add(
            MomentBean.MomentCollection(user_id = currentUserId.toIntOrNull())
        )
        data.collection_count = (data.collection_count ?: 0) + 1
    }
    ivCollect.isSelected = !isCollected
    holder.setText(R.id.tvCollectCount, (data.collection_count ?: 0).toString())
    LiveEventBus.get<MomentBean>("updateMomentItem").post(data)
}
