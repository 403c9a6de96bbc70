/*
 * The smart ring behind the YC ring SDK stand-in (YCBTClient; the vendor SDK is served by no
 * registry). There is one ring, "R8 D610", and what it holds is made up by fixed rules from the
 * clock, so every query of the same moment gives the same answer:
 * - steps: counted per half hour from 07:00 to 23:00, more around the commute hours and in the
 *   evening, a seeded random spread per day and half hour; calories 0.045 kcal and 0.7 m per step;
 * - heart rate: one reading every 5 minutes, lower at night, higher in active half hours; HRV falls
 *   as the heart rate rises; blood oxygen 95-99 %;
 * - sleep: one night per day, falling asleep between 22:40 and 23:40 and waking between 06:30 and
 *   07:30, split into deep, light, REM and awake minutes, slept in four cycles (light, deep, REM,
 *   awake) that the sleep history lists after the night's summary;
 * - battery: drains from 100 % at midnight by 1 % every 24 minutes, never below 20 %.
 * Records are only ever in the past, and YCBTClient.deleteHealthHistoryData drops those before the
 * moment of the delete.
 */
package com.yucheng.ycbtsdk

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import kotlin.math.roundToInt
import kotlin.random.Random

class StandInRing(
    val name: String = NAME,
    val mac: String = MAC,
    val firmwareVersion: String = "1.0.6",
    val rssi: Int = -58
) {
    /** History type (1344 sport ... 1351 temperature) -> records before this moment are deleted. */
    private val deletedBefore = HashMap<Int, Long>()

    /** The monitor settings last written by YCBTClient.setting*. */
    val settings = LinkedHashMap<String, Any>()

    fun deleteHistory(type: Int, now: Long) {
        if (type == TYPE_DELETE_ALL) {
            listOf(TYPE_DELETE_SPORT, TYPE_DELETE_SLEEP, TYPE_DELETE_HEART, TYPE_DELETE_BLOOD_PRESSURE,
                TYPE_DELETE_BLOOD_OXYGEN, TYPE_DELETE_TEMPERATURE).forEach { deletedBefore[it] = now }
        } else {
            deletedBefore[type] = now
        }
    }

    private fun kept(type: Int, time: Long) = time >= (deletedBefore[type] ?: 0L)

    // ------------------------------------------------------------------ rules

    fun battery(now: Long): Int = (100 - minuteOfDay(now) / 24).coerceAtLeast(20)

    /** Steps in the half hour [index] (0 = 00:00-00:30) of the day starting at [dayStart]. */
    fun stepsInHalfHour(dayStart: Long, index: Int): Int {
        val hour = index / 2
        if (hour < 7 || hour >= 23) return 0
        val random = Random(seed(dayStart, index))
        val base = when (hour) {
            7, 8 -> 900
            12 -> 700
            17, 18 -> 1100
            19, 20 -> 600
            else -> 250
        }
        return base / 2 + random.nextInt(base)
    }

    /** Steps from [dayStart] up to [now], counting only the finished part of the running half hour. */
    fun stepsToday(dayStart: Long, now: Long): Int {
        var total = 0
        for (index in 0 until 48) {
            val start = dayStart + index * HALF_HOUR
            if (start >= now) break
            val steps = stepsInHalfHour(dayStart, index)
            val end = start + HALF_HOUR
            total += if (end <= now) steps else (steps * (now - start) / HALF_HOUR).toInt()
        }
        return total
    }

    fun heartRateAt(time: Long): Int {
        val dayStart = startOfDay(time)
        val minute = minuteOfDay(time)
        val hour = minute / 60
        val random = Random(seed(dayStart, 1000 + minute / 5))
        val resting = if (hour < 7 || hour >= 23) 55 else 68
        val active = stepsInHalfHour(dayStart, minute / 30) > 800
        return resting + random.nextInt(10) + (if (active) 28 else 0)
    }

    fun hrvAt(time: Long): Int {
        val random = Random(seed(startOfDay(time), 3000 + minuteOfDay(time) / 5))
        return (110 - heartRateAt(time) * 0.8 + random.nextInt(-6, 7)).roundToInt().coerceIn(18, 120)
    }

    fun bloodOxygenAt(time: Long): Int =
        95 + Random(seed(startOfDay(time), 5000 + minuteOfDay(time) / 30)).nextInt(5)

    fun temperatureAt(time: Long): Double {
        val hour = minuteOfDay(time) / 60
        val tenths = Random(seed(startOfDay(time), 7000 + hour)).nextInt(6)
        return (if (hour < 7) 36.1 else 36.4) + tenths / 10.0
    }

    /** The night that ends on the morning of [dayStart]. */
    fun sleepEndingOn(dayStart: Long): Sleep {
        val random = Random(seed(dayStart, 9000))
        val start = dayStart - 80 * MINUTE + random.nextInt(61) * MINUTE   // 22:40 .. 23:40 the day before
        val end = dayStart + (6 * 60 + 30) * MINUTE + random.nextInt(61) * MINUTE // 06:30 .. 07:30
        val inBed = ((end - start) / MINUTE).toInt()
        val awake = 5 + random.nextInt(21)
        val asleep = inBed - awake
        val deep = asleep * (15 + random.nextInt(11)) / 100
        val rem = asleep * (18 + random.nextInt(7)) / 100
        val light = asleep - deep - rem
        return Sleep(start, end, deep, light, rem, awake)
    }

    class Sleep(
        val start: Long,
        val end: Long,
        val deepMinutes: Int,
        val lightMinutes: Int,
        val remMinutes: Int,
        val awakeMinutes: Int
    ) {
        val asleepMinutes get() = deepMinutes + lightMinutes + remMinutes
    }

    // ------------------------------------------------------------------ answers (YCBTClient maps)

    fun deviceInfo(now: Long): HashMap<String, Any?> = hashMapOf(
        "deviceName" to name,
        "deviceMac" to mac,
        "deviceVersion" to firmwareVersion,
        "electric" to battery(now),
        "rateStatus" to if (settings["heartMonitor"] == 0) 0 else 1
    )

    fun nowStep(now: Long): HashMap<String, Any?> {
        val steps = stepsToday(startOfDay(now), now)
        return hashMapOf("step" to steps, "cal" to calories(steps), "dist" to distance(steps))
    }

    fun realData(now: Long): HashMap<String, Any?> {
        val steps = stepsToday(startOfDay(now), now)
        return hashMapOf(
            "heartValue" to heartRateAt(now),
            "hrv" to hrvAt(now),
            "bloodOxygen" to bloodOxygenAt(now),
            "step" to steps,
            "cal" to calories(steps),
            "dist" to distance(steps)
        )
    }

    /** Health_HistorySport (1282): finished half hours with steps, yesterday and today. */
    fun sportHistory(now: Long): HashMap<String, Any?> {
        val list = ArrayList<Map<String, Any?>>()
        val today = startOfDay(now)
        for (dayStart in listOf(today - DAY, today)) {
            for (index in 0 until 48) {
                val start = dayStart + index * HALF_HOUR
                val end = start + HALF_HOUR
                if (end > now) break
                val steps = stepsInHalfHour(dayStart, index)
                if (steps <= 0 || !kept(TYPE_DELETE_SPORT, start)) continue
                list.add(mapOf(
                    "sportStartTime" to start / 1000,
                    "sportEndTime" to end / 1000,
                    "sportStep" to steps,
                    "sportCalorie" to calories(steps),
                    "sportDistance" to distance(steps)
                ))
            }
        }
        return hashMapOf("data" to list)
    }

    /**
     * Health_HistorySleep (1284): the nights that have ended, the latest first, two at most; each
     * night's summary is followed by its stage segments (start, minutes, type).
     */
    fun sleepHistory(now: Long): HashMap<String, Any?> {
        val today = startOfDay(now)
        val list = listOf(today, today - DAY)
            .map { sleepEndingOn(it) }
            .filter { it.end <= now && kept(TYPE_DELETE_SLEEP, it.start) }
            .flatMap {
                listOf(mapOf(
                    "startTime" to format(it.start),
                    "endTime" to format(it.end),
                    "deepDuration" to it.deepMinutes,
                    "lightDuration" to it.lightMinutes,
                    "restDuration" to it.remMinutes,
                    "wakeDuration" to it.awakeMinutes,
                    "totalDuration" to it.asleepMinutes
                )) + segments(it)
            }
        return hashMapOf("data" to list)
    }

    /** The night's stages in [CYCLES] cycles of light, deep, REM and awake, back to back from its start. */
    private fun segments(sleep: Sleep): List<Map<String, Any?>> {
        val stages = listOf("light" to sleep.lightMinutes, "deep" to sleep.deepMinutes,
            "rem" to sleep.remMinutes, "awake" to sleep.awakeMinutes)
        val list = ArrayList<Map<String, Any?>>()
        var t = sleep.start
        for (cycle in 0 until CYCLES) {
            for ((type, total) in stages) {
                val minutes = total * (cycle + 1) / CYCLES - total * cycle / CYCLES
                if (minutes <= 0) continue
                list.add(mapOf("start" to format(t), "minutes" to minutes, "type" to type))
                t += minutes * MINUTE
            }
        }
        return list
    }

    /** Health_HistoryHeart (1286): today's readings, every 5 minutes up to now. */
    fun heartHistory(now: Long): HashMap<String, Any?> {
        val today = startOfDay(now)
        val list = ArrayList<Map<String, Any?>>()
        var t = today
        while (t <= now) {
            if (kept(TYPE_DELETE_HEART, t)) {
                list.add(mapOf("heart" to heartRateAt(t), "hrv" to hrvAt(t), "time" to formatTime(t)))
            }
            t += 5 * MINUTE
        }
        return hashMapOf("startDay" to formatDay(today), "data" to list)
    }

    /** Health_HistoryBloodOxygen (1306): today's readings, every half hour up to now. */
    fun bloodOxygenHistory(now: Long): HashMap<String, Any?> {
        val list = halfHoursToday(now, TYPE_DELETE_BLOOD_OXYGEN).map {
            mapOf("startTime" to format(it), "bloodOxygen" to bloodOxygenAt(it))
        }
        return hashMapOf("data" to list)
    }

    /** Health_HistoryAll (1289): today's combined readings, every half hour up to now. */
    fun allHistory(now: Long): HashMap<String, Any?> {
        val list = halfHoursToday(now, TYPE_DELETE_HEART).map {
            mapOf(
                "startTime" to format(it),
                "heartValue" to heartRateAt(it),
                "hrv" to hrvAt(it),
                "bloodOxygen" to bloodOxygenAt(it),
                "tempValue" to temperatureAt(it)
            )
        }
        return hashMapOf("data" to list)
    }

    private fun halfHoursToday(now: Long, deleteType: Int): List<Long> {
        val today = startOfDay(now)
        return (0 until 48).map { today + it * HALF_HOUR }.filter { it <= now && kept(deleteType, it) }
    }

    companion object {
        const val NAME = "R8 D610"
        const val MAC = "C0:FF:EE:52:38:01"

        const val TYPE_DELETE_SPORT = 1344
        const val TYPE_DELETE_SLEEP = 1345
        const val TYPE_DELETE_HEART = 1346
        const val TYPE_DELETE_BLOOD_PRESSURE = 1347
        const val TYPE_DELETE_ALL = 1348
        const val TYPE_DELETE_BLOOD_OXYGEN = 1349
        const val TYPE_DELETE_TEMPERATURE = 1351

        private const val MINUTE = 60_000L
        private const val HALF_HOUR = 30 * MINUTE
        private const val DAY = 24 * 60 * MINUTE
        private const val CYCLES = 4

        fun calories(steps: Int) = (steps * 0.045).roundToInt()
        fun distance(steps: Int) = (steps * 0.7).roundToInt()

        fun startOfDay(time: Long): Long = Calendar.getInstance().apply {
            timeInMillis = time
            set(Calendar.HOUR_OF_DAY, 0)
            set(Calendar.MINUTE, 0)
            set(Calendar.SECOND, 0)
            set(Calendar.MILLISECOND, 0)
        }.timeInMillis

        fun minuteOfDay(time: Long): Int = ((time - startOfDay(time)) / MINUTE).toInt()

        private fun seed(dayStart: Long, slot: Int): Long = dayStart / 1000 * 31 + slot

        private fun format(time: Long) =
            SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(time)

        private fun formatDay(time: Long) = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(time)

        private fun formatTime(time: Long) = SimpleDateFormat("HH:mm:ss", Locale.getDefault()).format(time)
    }
}
