/*
 * Converts epoch milliseconds to fixed-pattern date strings and back, turns durations into
 * zero-padded clock text, and runs coroutine-based countdown and repeating timers. Each pattern
 * has one SimpleDateFormat that is built lazily on first use and then shared by every method using
 * that pattern. Most parse helpers return -1 instead of throwing when input is null or does not
 * match. The timer helpers build a flow that emits and waits on Dispatchers.Default, deliver
 * callbacks on Dispatchers.Main, and return the Job so the caller can cancel it.
 */
package com.priretec.funverse.util

import java.text.DecimalFormat
import java.text.NumberFormat
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

object TimeUtil {


    /**
     * Unit sizes in milliseconds; for example HOUR is 60 * MIN and DAY is 24 * HOUR.
     */
    const val MSEC = 1
    const val SEC = 1000L
    const val MIN = 60_000
    const val HOUR = 3_600_000
    const val DAY = 86_400_000

    /**
     * Created by lazy on first access, then reused; no time zone is set, so formatting and parsing
     * use the default locale and zone.
     */
    private val DEFAULT_FORMAT: SimpleDateFormat by lazy { createDefaultFormat() }
    private val DEFAULT_FORMAT_MS: SimpleDateFormat by lazy { createDefaultMsFormat() }
    private val DEFAULT_FORMAT_SERVER: SimpleDateFormat by lazy { createServerFormat() }
    private val FORMAT_DAY: SimpleDateFormat by lazy { createDayFormat() }
    private val DATE_FORMAT_HMS: SimpleDateFormat by lazy { createHmsFormat() }
    private val DATE_FORMAT_MS: SimpleDateFormat by lazy { createMsFormat() }
    private val DEFAULT_FORMAT_MS_NO_SEP: SimpleDateFormat by lazy { createMsNoSepFormat() }
    private val DEFAULT_DAY_NO_SEP: SimpleDateFormat by lazy { createDayNoSepFormat() }
    private val DATE_FORMAT_HMS_SPACE: SimpleDateFormat by lazy { createHmsSpaceFormat() }

    private fun createDefaultFormat() = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
    private fun createDefaultMsFormat() = SimpleDateFormat("yyyy-MM-dd HH:mm:ss SSS")
    /**
     * The literal T separates date and time, and the pattern has no zone suffix, so parsing uses
     * the default zone.
     */
    private fun createServerFormat() = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss")
    private fun createDayFormat() = SimpleDateFormat("yyyy-MM-dd")
    private fun createHmsFormat() = SimpleDateFormat("HH:mm:ss")
    private fun createHmsSpaceFormat() = SimpleDateFormat("HH : mm : ss")
    /**
     * Only minute and second fields are kept, so the hour of the timestamp is dropped.
     */
    private fun createMsFormat() = SimpleDateFormat("mm:ss")
    private fun createMsNoSepFormat() = SimpleDateFormat("yyyyMMddHHmmssSSS")
    private fun createDayNoSepFormat() = SimpleDateFormat("yyyyMMdd")

    /**
     * Emits total, total-1, …, 0 with delay ms after each value; values above zero go to onTick
     * and zero goes to onFinish. With total = 3 the calls are onTick(3), onTick(2), onTick(1),
     * onFinish(). A negative total emits nothing, so neither callback runs.
     */
    fun countDown(
        total: Long, onTick: ((Long) -> Unit)? = null,
        onFinish: (() -> Unit)? = null, scope: CoroutineScope = GlobalScope, delay: Long = 1000
    ): Job {
        return flow {
            for (i in total downTo 0) {
                emit(i)
                delay(delay)
            }
        }.flowOn(Dispatchers.Default) // 操作flow时在异步线程执行
            .onEach {
                if (it == 0L) {
                    onFinish?.invoke()
                } else onTick?.invoke(it)
            }
            .flowOn(Dispatchers.Main) // 所有on都必须在主线程执行
            .launchIn(scope) // 启动flow
    }


    /**
     * Pads only 0 through 9 to two digits: 7 gives "07", 12 gives "12", and -3 stays "-3".
     */
    fun fixNum(num: Long): String {
        return when {
            num == 0L -> {
                "00"
            }
            num in 1L..9L -> {
                "0$num"
            }
            else -> {
                num.toString()
            }
        }
    }

    fun getDateDay(milliseconds: Long): String {
        // isToday compares two of these yyyy-MM-dd strings to decide whether two instants share a
        // calendar day.
        return FORMAT_DAY.format(Date(milliseconds))
    }

    /**
     * Formats the time of day of the instant, not a duration, so the result depends on the default
     * time zone.
     */
    fun getDateFormatHMS(milliseconds: Long): String {
        return DATE_FORMAT_HMS.format(Date(milliseconds))
    }

    /**
     * Treats time as a duration and truncates sub-second parts; hours do not wrap at 24, so
     * 90_061_000 gives 90061 s, that is 25 h 1 m 1 s, returned as "25:01:01".
     */
    fun getDateHMS(time: Long): String {
        if (time <= 0) {
            return "00:00:00"
        }
        val sb = StringBuilder()
        var second = time / 1000
        if (second >= 3600) {
            val h = second / 3600
            if (h < 10) {
                sb.append("0$h").append(":")
            } else {
                sb.append(h).append(":")
            }
            second %= 3600
        } else {
            sb.append("00:")
        }
        if (second >= 60) {
            val m = second / 60
            if (m < 10) {
                sb.append("0$m").append(":")
            } else {
                sb.append(m).append(":")
            }
            second %= 60
        } else {
            sb.append("00:")
        }

        if (second < 10) {
            sb.append("0$second")
        } else {
            sb.append(second)
        }
        return sb.toString()
    }

    fun getDateMS(milliseconds: Long): String {
        return DATE_FORMAT_MS.format(Date(milliseconds))
    }


    /**
     * Splits the "mm:ss" text into a two-element list, for example ["05", "30"].
     */
    fun getDateMSArr(milliseconds: Long): List<String> {

        return  DATE_FORMAT_MS.format(Date(milliseconds)).split(":")

    }

    /**
     * Adds a day prefix once the duration reaches 86400 s, so 90_061_000 gives "1天 01 : 01 : 01",
     * while 3_661_000 gives "01 : 01 : 01".
     */
    fun getDateSPACE_HMS(time: Long): String {
        if (time <= 0) {
            return "00 : 00 : 00"
        }
        val sb = StringBuilder()
        var second = time / 1000
        if (second >= 24 * 3600) {
            sb.append((second / (24 * 3600)).toString() + "天" + " ")
            second %= 24 * 3600
        }

        if (second >= 3600) {
            //判断一个小时是否配得下来
            val hour = second / 3600
            if (hour < 10) {
                sb.append("0$hour").append(" : ")
            } else {
                sb.append(hour).append(" : ")
            }

            second %= 3600 //减去一个小时的值
        } else {
            sb.append("00 : ")
        }
        if (second >= 60) {
            //判断一分钟是否配得下来
            val minutes = second / 60

            if (minutes < 10) {
                sb.append("0$minutes").append(" : ")
            } else {
                sb.append(minutes).append(" : ")
            }
            second %= 60 //减去一分钟的值
        } else {
            sb.append("00 : ")
        }

        if (second < 10) {
            sb.append("0$second")
        } else {
            sb.append(second)
        }

        return sb.toString()
    }

    fun getDefault(milliseconds: Long): String {
        return DEFAULT_FORMAT.format(Date(milliseconds))
    }


    fun getDefaultDayMsNoSep(milliseconds: Long): String {
        return DEFAULT_FORMAT_MS_NO_SEP.format(Date(milliseconds))
    }

    fun getDefaultDayNoSep(milliseconds: Long): String {
        return DEFAULT_DAY_NO_SEP.format(Date(milliseconds))
    }

    fun getMsDefault(milliseconds: Long): String {
        return DEFAULT_FORMAT_MS.format(Date(milliseconds))
    }

    /**
     * Null or blank input gives 0; text that does not match yyyy-MM-dd HH:mm:ss makes parse throw
     * ParseException, which this method does not catch.
     */
    fun getTime(date: String?): Long {
        if (date.isNullOrBlank()) {
            return 0
        }
        var millionSeconds = 0L
        val d = DEFAULT_FORMAT.parse(date)
        if (d != null) {
            millionSeconds = d.time //毫秒
        }
        return millionSeconds
    }

    /**
     * The current time is formatted and reparsed so its milliseconds are dropped, which makes both
     * sides whole-second values; a date one minute ahead yields about 60_000, and a past date
     * yields a negative value.
     */
    fun getTimeDifference(date: String): Long {
        val date1 = Date()
        val sd: String = DEFAULT_FORMAT.format(date1)
        val dr = DEFAULT_FORMAT.parse(sd)
        val d = DEFAULT_FORMAT.parse(date)
        return d.time - dr.time
    }


    /**
     * For example 3_725_000 gives "01:02:05", and 125_000 gives "02:05" because the hour field is
     * left out below one hour.
     */
    fun getTimeMS(time: Long): String {
        if (time <= 0) {
            return "00:00"
        }

        // The "00" pattern pads to at least two digits, and hours above 99 keep all their digits.
        val timeFormat: NumberFormat = DecimalFormat("00")
        val totalSeconds = time / 1000 //總秒數
        val totalMinutes = totalSeconds / 60
        val hour = totalMinutes / 60
        val minutes = totalMinutes % 60
        val seconds = totalSeconds % 60
        return if (hour > 0) {
            (timeFormat.format(hour.toLong()) + ":" + timeFormat.format(minutes.toLong()) + ":"
                    + timeFormat.format(seconds.toLong()))
        } else timeFormat.format(minutes.toLong()) + ":" + timeFormat.format(seconds.toLong())
    }

    /**
     * Minutes are counted within the hour, so 125_000 gives "2m 5s" and 5_000 gives "5s".
     */
    fun getTimeMS2(time: Long): String {
        // Non-positive input returns "00:00" rather than the "Ns" form used for other values.
        if (time <= 0) {
            return "00:00"
        }
        val totalSeconds = time / 1000 //總秒數
        val totalMinutes = totalSeconds / 60
        val minutes = totalMinutes % 60
        val seconds = totalSeconds % 60
        return if (minutes > 0) minutes.toString() + "m " + seconds + "s" else "$seconds" + "s"
    }

    /**
     * Emits forever: onInterval runs at once and then every delay ms until the returned Job is
     * cancelled or its scope ends.
     */
    fun interval(
        delay: Long = 1000L,
        onInterval: (() -> Unit)? = null, scope: CoroutineScope = GlobalScope,
    ): Job {
        return flow {
            while (true) {
                emit(true)
                delay(delay)
            }
        }.flowOn(Dispatchers.Default) // 操作flow时在异步线程执行
            .onEach {
                onInterval?.invoke()
            }
            .flowOn(Dispatchers.Main) // 所有on都必须在主线程执行
            .launchIn(scope) // 启动flow
    }


    /**
     * A null or unparsable string maps to -1, which is then checked as one millisecond before the
     * epoch, so such input does not count as today.
     */
    fun isToday(time: String?): Boolean {
        return isToday(str2Millis(time))
    }

    /**
     * Compares era, year and day of year in the default calendar and time zone; a null on either
     * side gives false, and any exception is printed and also gives false.
     */
    fun isSameDay(timestamp1: Long?, timestamp2: Long?): Boolean {
        return try {
            if (timestamp1 != null && timestamp2 != null) {
                val c1 = Calendar.getInstance()
                val c2 = Calendar.getInstance()
                c1.timeInMillis = timestamp1
                c2.timeInMillis = timestamp2
                c1[Calendar.ERA] == c2[Calendar.ERA] && c1[Calendar.YEAR] == c2[Calendar.YEAR] &&
                        c1[Calendar.DAY_OF_YEAR] == c2[Calendar.DAY_OF_YEAR]
            } else {
                false
            }
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }
    }

    /**
     * Both instants are rendered as yyyy-MM-dd in the default zone, so the two only count as the
     * same day when those strings are equal.
     */
    fun isToday(millis: Long): Boolean {
        val nowDay: String = getDateDay(System.currentTimeMillis())
        val day: String = getDateDay(millis)
        return nowDay == day
    }

    /**
     * 日期指定模式转毫秒
     *
     * @param time String 输入指定格式时间字符串
     * @return 时间戳
     */
    fun str2Millis(time: String?): Long {
        return try {
            // The elvis return leaves the whole function with -1 on null input; a ParseException
            // from non-matching text is caught and also gives -1.
            DEFAULT_FORMAT.parse(time ?: return -1)?.time ?: -1
        } catch (e: ParseException) {
            e.printStackTrace()
            -1
        }
    }

    /**
     * 日期指定模式转毫秒
     *
     * @param time String 输入指定格式时间字符串
     * @return 时间戳
     */
    fun strServer2Millis(time: String?): Long {
        return try {
            // Same flow as str2Millis but expects the T-separated server pattern, so a
            // space-separated string fails to parse and returns -1.
            DEFAULT_FORMAT_SERVER.parse(time ?: return -1)?.time ?: -1
        } catch (e: ParseException) {
            e.printStackTrace()
            -1
        }
    }

    /**
     * 时间字符串转长整型毫秒
     *
     * @param time String
     * @return Long
     */
    fun stringToMillis(time: String?): Long {
        return try {
            // The no-argument constructor uses the default locale's short date and time pattern,
            // so which strings parse depends on the device locale.
            val format = SimpleDateFormat()
            format.parse(time ?: return -1)?.time ?: -1
        } catch (e: ParseException) {
            e.printStackTrace()
            -1
        }
    }
}
