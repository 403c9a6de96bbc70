/*
 * Decides whether the user may chat from the remaining daily count and reports the outcome, plus
 * the counts as received, to the callback given at construction. A null bean counts as zero
 * remaining, so it always reports false.
 */
package com.priretec.funverse.ui.chat

import com.priretec.funverse.bean.DailyChatCountsBean
import com.priretec.funverse.manager.DataStoreManager
import unnamed.ToastHelper
import java.time.LocalTime

/**
 *
 * 检查用户每日可用聊天次数
 */
class ChatActivityCheckDailyLimits(
    private val callback: (Boolean, DailyChatCountsBean?) -> Unit
) {

    suspend operator fun invoke(dailyCounts: DailyChatCountsBean?) {
        // 检查剩余可用次数
        val remainingCount = dailyCounts?.total_usable_counts ?: 0
        if (remainingCount <= 0){

            // A null configured hour becomes 0, so the toast shows at any hour. With hour 9, a
            // check at 08:30 skips the toast but still reports false.
            val chatDailyHour = DataStoreManager.globalConfig.chat_daily_hour ?: 0
            val currentTime = LocalTime.now()
            val currentHour = currentTime.getHour()

            if (currentHour >= chatDailyHour) {
                ToastHelper.show("金币余额不足,请先兑换!")
            }

            callback(false, dailyCounts)
            return
        }
        callback(true, dailyCounts)
    }

}
