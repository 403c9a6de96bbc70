/*
 * Appends a fetched page of replies to a comment's loaded replies, stores them in repliesMap and
 * redraws that comment row. An empty or null page only shows a no-more-replies toast.
 */
package com.priretec.funverse.ui.club

import com.priretec.funverse.bean.RobotCommentBean
import unnamed.ToastHelper

internal fun loadMoreReplies(
    loadedReplies: MutableList<RobotCommentBean>,
    activity: ClubDetailActivity,
    item: RobotCommentBean,
    position: Int,
    replies: List<RobotCommentBean>?
) {
    // 检查回复列表是否为空，只有在空时才提示“没有更多”
    if (!replies.isNullOrEmpty()) {
        loadedReplies.addAll(replies)
        // A comment whose id is null is stored under key 0.
        activity.repliesMap[item.id ?: 0] = loadedReplies
        activity.mCommentAdapter.notifyItemChanged(position)
    } else {
        // 如果没有返回数据，提示用户已经到底了
        ToastHelper.show("没有更多回复了")
    }
}
