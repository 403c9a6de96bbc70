/*
 * Completes a comment delete: it shows a success toast and removes the comment from the adapter.
 * It then lowers the moment's comment_count without going below zero, rebinds the header and calls
 * postSyncEvent.
 */
package com.priretec.funverse.ui.club

import com.priretec.funverse.bean.RobotCommentBean
import unnamed.ToastHelper

internal fun onDeleteCompleted(activity: ClubDetailActivity, item: RobotCommentBean) {
    ToastHelper.show("删除成功")

    activity.mCommentAdapter.remove(item)

    activity.momentBean?.let { bean ->
        val count = bean.comment_count ?: 0
        bean.comment_count = if (count > 0) count - 1 else 0
    }

    activity.bindHeader(activity.momentBean!!)
    activity.postSyncEvent()
}
