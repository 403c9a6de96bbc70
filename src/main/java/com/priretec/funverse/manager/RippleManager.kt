/*
 * Plays a timed waveform on three channels (vibrate, suck, stretch) made of RippleBean segments.
 * initRipple copies each segment list out of rippleData's config and sets maxPlayTime. play then
 * starts a coroutine that, every 200 ms, advances each channel with checkValue, sends the channel
 * values through BLEManager.sendCommand and reports them to a callback. When the waveform ends it
 * reloads through initRipple and reports time -1. pause pushes unfinished remainders back onto the
 * lists so play resumes from playTime, and stop and clearRipple reset playback; all state lives on
 * this shared object.
 */
package com.priretec.funverse.manager

import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.TypeReference
import com.xy.common.ext.debugLog
import com.xy.common.ext.toJsonString
import com.priretec.funverse.bean.RippleBean
import com.priretec.funverse.bean.RippleData
import com.priretec.funverse.ext.launchMainCatch
import com.priretec.funverse.ext.withContextMain
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import java.util.Collections

/**
 * 波纹
 * 1.每200毫秒发送一次，200毫秒是指一组波的持续时间也是波的发送频率；
 * 2.暂停时将未播完的波存回列表，方便续播；
 *
 */
object RippleManager {
    /**
     * Tick length in milliseconds. With maxPlayTime 1000, sends happen at playTime 0, 200, 400,
     * 600 and 800, then one final send reports time 1000.
     */
    const val RIPPLE_TIME = 200L

    var rippleData: RippleData? = null
    /**
     * Pending segments per channel, consumed from index 0 by checkValue and refilled at the front
     * by pause. initRipple replaces these list objects rather than filling them.
     */
    var vibrateList: MutableList<RippleBean> = Collections.synchronizedList(mutableListOf())
    var stretchList: MutableList<RippleBean> = Collections.synchronizedList(mutableListOf())
    var suckList: MutableList<RippleBean> = Collections.synchronizedList(mutableListOf())
    /**
     * Segment currently in effect per channel; its value is what each tick sends.
     */
    var shakeRipple = RippleBean()
    var stretchRipple = RippleBean()
    var suckRipple = RippleBean()
    /**
     * maxPlayTime comes from config.maxTime; playTime is the playback position in milliseconds and
     * survives pause so play can resume.
     */
    var maxPlayTime = 0L;
    var playTime = 0L;
    var isPlaying: Boolean = false
    /**
     * Set by each play call and invoked on the main context as (time, shake, suck), with time -1
     * once playback has finished.
     */
    var playCallback: ((time: Long, shake: Int, suck: Int) -> Unit)? = null
    private var playJob: Job? = null

    /**
     * 播完后是否从头再播。由 initRipple(isLoop = ...) 或 play(needLoop, ...) 设置，stop 和
     * clearRipple 清除。
     */
    private var loopPlay = false

    /**
     * 根据当前播放时间，从各列表中取出当前应播放的波
     */
    @Synchronized
    internal fun checkValue() {
        debugLog(
            "checkValue " +
                    "playTime=$playTime, " +
                    "shakeRipple.endTime = ${shakeRipple.endTime}," +
                    "suckRipple.endTime = ${suckRipple.endTime}, " +
                    "stretchRipple.endTime = ${stretchRipple.endTime}, " +
                    "vibrateList = ${vibrateList.size}: (${vibrateList.firstOrNull()}), " +
                    "suckList = ${suckList.size}: (${suckList.firstOrNull()}), " +
                    "stretchList = ${stretchList.size}: (${stretchList.firstOrNull()})",
            "RippleManager"
        )
        // Skips every segment that already ended before playTime, so only the last one reached is
        // sent. Example: at playTime 400 with current endTime 300 and pending ends 350 then 600,
        // both are removed and the 600 segment stays current. An empty list keeps the old segment.
        while (playTime > shakeRipple.endTime && vibrateList.isNotEmpty()) {
            shakeRipple = vibrateList.removeAt(0)
        }

        while (playTime > suckRipple.endTime && suckList.isNotEmpty()) {
            suckRipple = suckList.removeAt(0)
        }

        while (playTime > stretchRipple.endTime && stretchList.isNotEmpty()) {
            stretchRipple = stretchList.removeAt(0)
        }
    }

    /**
     * 停止播放并清空波纹数据
     */
    @Synchronized
    fun clearRipple(
    ) {
        // Only the job, loop flag, timing and rippleData are reset here; the lists and current
        // segments are left as they are.
        playJob?.cancel()
        loopPlay = false
        maxPlayTime = 0
        playTime = 0
        isPlaying = false
        rippleData = null
    }

    /**
     * 设置新的波纹，play为true时随后播放
     *
     * isLoop 不为 null 时同时设定播完后是否循环（play(needLoop, ...) 开始的播放才会循环）。
     */
    @Synchronized
    fun initRipple(
        rippleData: RippleData?=null,
        play:Boolean = false,
        isLoop: Boolean? = null,
        callback: (() -> Unit)? = null
    ) {
        // A null isLoop keeps the earlier flag, which the no-argument initRipple() call at the end
        // of play relies on.
        if (isLoop != null) loopPlay = isLoop
        playJob?.cancel()
        this.maxPlayTime = 0L
        this.playTime = 0L
        this.isPlaying = false
        // A null argument keeps the stored rippleData, so initRipple() restarts the same waveform
        // from the beginning.
        if (rippleData != null) {
            this.rippleData = rippleData
        }
        debugLog("setRipple rippleData = ${this.rippleData}", "RippleManager")

        this.rippleData?.config?.apply {
            this@RippleManager.maxPlayTime = maxTime.toLong()
            // Each list is copied by serializing and parsing it back, so removeAt during playback
            // does not touch config's lists. A blank string or a parse exception gives an empty
            // list, and a null config list keeps the current one.
            vibrateList?.let {
                this@RippleManager.vibrateList =
                    it.toJsonString()?.takeIf { it.isNotBlank() }?.run {
                        try {
                            JSON.parseObject(this, object : TypeReference<MutableList<RippleBean>>() {})
                        } catch (e: Exception) {
                            null
                        }
                    } ?: mutableListOf()
            }
            suckList?.let {
                this@RippleManager.suckList = it.toJsonString()?.takeIf { it.isNotBlank() }?.run {
                    try {
                        JSON.parseObject(this, object : TypeReference<MutableList<RippleBean>>() {})
                    } catch (e: Exception) {
                        null
                    }
                } ?: mutableListOf()
            }
            stretchList?.let {
                this@RippleManager.stretchList =
                    it.toJsonString()?.takeIf { it.isNotBlank() }?.run {
                        try {
                            JSON.parseObject(this, object : TypeReference<MutableList<RippleBean>>() {})
                        } catch (e: Exception) {
                            null
                        }
                    } ?: mutableListOf()
            }
        }
        // An all-zero command is sent at once; 200 ms later either play starts or a type 1
        // all-zero command is sent, and then the callback runs.
        BLEManager.sendCommand(2, 0, 0, stretch = 0)
        GlobalScope.launchMainCatch {
            delay(200L)
            debugLog("play = $play", "RippleManager")
            if (play) {
                RippleManager.play()
            } else {
                BLEManager.sendCommand(1, 0, 0, stretch = 0)
                debugLog("sendCommand 2,0,0,0", "RippleManager")
            }
            callback?.invoke()
        }
        debugLog("reset", "RippleManager")
    }

    @Synchronized
    fun pause( ) {
        playJob?.cancel()
        // Saves the unplayed rest of each segment at the list front. Example: endTime 1000 at
        // playTime 600 gives time 400, startTime 600 and the same value.
        if (playTime < shakeRipple.endTime) {
            vibrateList.add(0, RippleBean().apply {
                this.time = shakeRipple.endTime - playTime
                this.startTime = playTime
                this.value = shakeRipple.value
            })
        }
        if (playTime < suckRipple.endTime) {
            suckList.add(0, RippleBean().apply {
                this.time = suckRipple.endTime - playTime
                this.startTime = playTime
                this.value = suckRipple.value
            })
        }
        if (playTime < stretchRipple.endTime) {
            stretchList.add(0, RippleBean().apply {
                this.time = stretchRipple.endTime - playTime
                this.startTime = playTime
                this.value = stretchRipple.value
            })
        }
        isPlaying = false
        // The delayed zero command is launched separately from playJob, so a play call within 200
        // ms does not cancel it.
        GlobalScope.launchMainCatch {
            delay(200L)
            BLEManager.sendCommand(2, 0, 0, stretch = 0)
        }
        debugLog("pause", "RippleManager")
    }

    @Synchronized
    fun play(
        vibrate: Boolean = false,
        callback: ((time: Long, shake: Int, suck: Int) -> Unit)? = null
    ) {
        // Replaces any earlier callback; the looping overload passes its own wrapper here.
        playCallback = callback
        debugLog("play playTime=$playTime, maxPlayTime=$maxPlayTime,shakeRipple=${shakeRipple}", "RippleManager")
        // 每200ms发送一次
        isPlaying = false
        playJob?.cancel()
        // Fresh current segments make the first checkValue draw from the lists at the current
        // playTime, which after a pause begin with the saved remainders.
        shakeRipple = RippleBean()
        suckRipple = RippleBean()
        stretchRipple = RippleBean()
        // The loop runs on GlobalScope's default dispatcher, and each send and callback is
        // switched to main through withContextMain.
        playJob = GlobalScope.launch {
            while (true) {
                // 波纹数据发送完毕
                if (playTime >= maxPlayTime) {
                    // The final send uses the last segment values and reports maxPlayTime as the
                    // time.
                    withContextMain {
                        val shake = shakeRipple.value?.toInt() ?: 0
                        val suck = suckRipple.value?.toInt() ?: 0
                        val stretch = stretchRipple.value?.toInt() ?: 0
                        debugLog(
                            "time = $maxPlayTime, shake = $shake, suck = $suck, stretch = $stretch",
                            "RippleManager"
                        )
                        BLEManager.sendCommand(2, shake, suck, vibrate, stretch)
                        playCallback?.invoke(maxPlayTime, shake, suck)
                    }
                    break
                }
                checkValue()
                isPlaying = true
                withContextMain {
                    val shake = shakeRipple.value?.toInt() ?: 0
                    val suck = suckRipple.value?.toInt() ?: 0
                    val stretch = stretchRipple.value?.toInt() ?: 0
                    debugLog(
                        "time = $playTime, shake = $shake, suck = $suck, stretch = $stretch",
                        "RippleManager"
                    )
                    BLEManager.sendCommand(2, shake, suck, vibrate, stretch)
                    playCallback?.invoke(playTime, shake, suck)
                }
                // playTime advances before the delay, so a pause during the wait computes
                // remainders from the next tick's position.
                playTime += RIPPLE_TIME
                delay(RIPPLE_TIME)
            }
            withContextMain {
                // Reloads the lists from the same rippleData and zeroes the timing. loopPlay is
                // left unchanged, and because play is false this schedules a type 1 zero command
                // after 200 ms.
                initRipple()
                debugLog("time = -1, shake = 0, suck =0", "RippleManager")
                playCallback?.invoke(-1, 0, 0) //播放完成
            }
        }
    }

    /**
     * 播放并按四个通道回调（时间、震动、吮吸、伸缩）；time 为 -1 表示播完。
     *
     * needLoop 为 true 时播完不回调 -1，而是稍候从头再播，直到 stop 或 clearRipple。
     */
    fun play(
        needLoop: Boolean,
        callback: ((time: Long, shake: Int, suck: Int, stretch: Int) -> Unit)?
    ) {
        loopPlay = needLoop
        // lateinit lets the lambda pass itself to play when it restarts.
        lateinit var tick: (Long, Int, Int) -> Unit
        tick = { time, shake, suck ->
            if (time == -1L && loopPlay && rippleData != null && maxPlayTime > 0) {
                // 结束时 initRipple() 已重建波形，等它的归零指令发出后再从头播放
                GlobalScope.launchMainCatch {
                    // Waits 250 ms so initRipple's delayed zero command goes out first. loopPlay
                    // is checked again, so a stop during the wait prevents the restart.
                    delay(RIPPLE_TIME + 50L)
                    if (loopPlay && rippleData != null) play(false, tick)
                }
            } else {
                // stretch is read from stretchRipple when the callback runs and forced to 0 at the
                // end.
                val stretch = if (time == -1L) 0 else stretchRipple.value?.toInt() ?: 0
                callback?.invoke(time, shake, suck, stretch)
            }
        }
        play(false, tick)
    }

    fun stop() {
        // Cleared before taking the lock, so a pending loop restart sees false.
        loopPlay = false
        synchronized(RippleManager) {
            shakeRipple = RippleBean()
            suckRipple = RippleBean()
            stretchRipple = RippleBean()
            vibrateList.clear()
            suckList.clear()
            stretchList.clear()
            rippleData = null
            // With rippleData now null, initRipple loads no lists, leaves maxPlayTime at 0 and
            // only sends the zero commands.
            initRipple()
            debugLog("stop", "RippleManager")
        }
    }
}
