/*
 * Displays a summary and its length against the robot's stored summary limit.
 */
package com.priretec.funverse.ui.chat

import com.priretec.funverse.databinding.ActivityChatStoreDetailBinding
import com.priretec.funverse.manager.DataStoreManager

internal fun ChatStoreDetailActivity.showSummary(summary: String) {
    // A summary containing the placeholder counts as 0; otherwise, for example, 250 characters
    // with no stored limit shows 250/1000.
    val limit = if (summary.contains("暂无摘要记录")) 0 else summary.length
    (binding as ActivityChatStoreDetailBinding).tvSummary.text = summary
    (binding as ActivityChatStoreDetailBinding).tvSummaryCount.text =
        "$limit/${DataStoreManager.robotSummaryMap[robotId] ?: 1000}"
}
