/*
 * Compares MomentBean lists for the adapter. Items match by id, and contents match on seven
 * displayed fields. A change limited to counters or the follow state yields a set of payload tags
 * for a partial rebind.
 */
package com.priretec.funverse.ui.club.adapter

import androidx.recyclerview.widget.DiffUtil
import com.priretec.funverse.bean.MomentBean

class ClubRecommendDiffCallback : DiffUtil.ItemCallback<MomentBean>() {

    override fun areItemsTheSame(oldItem: MomentBean, newItem: MomentBean): Boolean {
        return oldItem.id == newItem.id
    }

    /**
     * Changes to any other field, such as moment_likes, never mark an item as changed.
     */
    override fun areContentsTheSame(oldItem: MomentBean, newItem: MomentBean): Boolean {
        return oldItem.like_count == newItem.like_count &&
                oldItem.collection_count == newItem.collection_count &&
                oldItem.comment_count == newItem.comment_count &&
                oldItem.is_follow == newItem.is_follow &&
                oldItem.content == newItem.content &&
                oldItem.title == newItem.title &&
                oldItem.views_count == newItem.views_count
    }

    override fun getChangePayload(oldItem: MomentBean, newItem: MomentBean): Any? {
        val changedFields = mutableSetOf<String>()

        // Each differing field adds its own tag; e.g. like_count 3→4 with views_count 10→11 gives
        // {PAYLOAD_LIKE, PAYLOAD_VIEWS}.
        if (oldItem.like_count != newItem.like_count) changedFields.add("PAYLOAD_LIKE")
        if (oldItem.collection_count != newItem.collection_count) changedFields.add("PAYLOAD_COLLECT")
        if (oldItem.comment_count != newItem.comment_count) changedFields.add("PAYLOAD_COMMENT")
        if (oldItem.is_follow != newItem.is_follow) changedFields.add("PAYLOAD_FOLLOW")
        if (oldItem.views_count != newItem.views_count) changedFields.add("PAYLOAD_VIEWS")

        // Content or title changes return null and get a full rebind rather
        // than a partial one.
        if (oldItem.content != newItem.content || oldItem.title != newItem.title) return null
        // With no tags collected, null is returned, which also means a full rebind.
        return if (changedFields.isEmpty()) null else changedFields
    }
}
