/*
 * Turns a session timestamp string into the short label of the conversation list, measured against
 * a given current time. formatSessionTime parses the text and builds calendars for the message,
 * today and yesterday, and sameDay picks the first two cases.
 */
package com.priretec.funverse.ui.message

import android.app.Application
import com.priretec.funverse.ui.main.tab.TabViewModel
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/**
 * 消息 ViewModel
 *
 * The message tab (MessageFragment) and the site inbox (WebMessageActivity) pass it to request.
 */
class MessageViewModel(application: Application) : TabViewModel(application) {

    /**
     * 会话列表时间：今天显示“HH:mm”，昨天显示“昨天”，今年内显示“MM-dd”，更早显示“yyyy-MM-dd”。
     * Blank text gives ""; text that is not "yyyy-MM-dd HH:mm:ss" is shown unchanged.
     */
    fun formatSessionTime(time: String?, now: Long = System.currentTimeMillis()): String {
        if (time.isNullOrBlank()) return ""
        val date = try {
            SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).parse(time)
        } catch (_: Exception) {
            null
        } ?: return time
        val target = Calendar.getInstance().apply { this.time = date }
        val today = Calendar.getInstance().apply { timeInMillis = now }
        val yesterday = Calendar.getInstance().apply {
            timeInMillis = now
            add(Calendar.DAY_OF_YEAR, -1)
        }
        // The today and yesterday branches return at once; only older times fall through to choose
        // a month-day or full-date pattern.
        val pattern = when {
            sameDay(target, today) -> return SimpleDateFormat("HH:mm", Locale.getDefault()).format(date)
            sameDay(target, yesterday) -> return "昨天"
            target.get(Calendar.YEAR) == today.get(Calendar.YEAR) -> "MM-dd"
            else -> "yyyy-MM-dd"
        }
        return SimpleDateFormat(pattern, Locale.getDefault()).format(date)
    }

    /**
     * Same year and same day-of-year means the same calendar day in the default time zone;
     * Calendar.add carries the year over, so the day before the first of the year falls in the
     * previous year.
     */
    private fun sameDay(a: Calendar, b: Calendar): Boolean =
        a.get(Calendar.YEAR) == b.get(Calendar.YEAR) && a.get(Calendar.DAY_OF_YEAR) == b.get(Calendar.DAY_OF_YEAR)
}
