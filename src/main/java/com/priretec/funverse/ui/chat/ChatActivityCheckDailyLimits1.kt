/*
 * Receives the daily chat counts and tells the callback whether any usable count remains, passing
 * the bean along in both cases.
 */
package com.priretec.funverse.ui.chat

import com.priretec.funverse.bean.DailyChatCountsBean
import com.priretec.funverse.manager.DataStoreManager
import java.time.LocalTime
import unnamed.ToastHelper

// checkDailyLimits 中的挂起 lambda
internal class ChatActivityCheckDailyLimits1(private val callback: (Boolean, DailyChatCountsBean?) -> Unit) : suspend (DailyChatCountsBean?) -> Unit {
    override suspend fun invoke(dailyChatCountsBean: DailyChatCountsBean?) {

        val totalUsableCounts = dailyChatCountsBean?.total_usable_counts ?: 0

        // A null bean or null total is treated as zero and lands here.
        if (totalUsableCounts <= 0) {

            val chatDailyHour = DataStoreManager.globalConfig.chat_daily_hour ?: 0

            // 当前时间
            val currentTime = LocalTime.now()

            // 是否超过配置的小时数
            val isChatDailyExceed = currentTime.hour >= chatDailyHour

            // With chat_daily_hour 20, a check at 21:05 gives 21 >= 20 and shows the toast, while
            // at 19:59 it stays silent; the callback gets false either way.
            if(isChatDailyExceed) {
                ToastHelper.showToast("金币余额不足,请先兑换!")
            }
            callback(false,dailyChatCountsBean)

        } else {
            callback(true,dailyChatCountsBean)
        }

    }
}
