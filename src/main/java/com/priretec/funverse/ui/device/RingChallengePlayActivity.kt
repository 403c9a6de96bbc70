/*
 * Runs an edge challenge once the challenge list arrives: it picks the entry whose id matches, or
 * else the first one with ripple data, and builds the list of rounds. It draws a time-aligned
 * preview wave, then plays each round's ripple through RippleManager, one round after another.
 * Each playback tick updates the overall progress, the clock, the stage name, the intensity and
 * the current speech line, which is voiced through TTSManager and SoundUtil. A tick with currentMs
 * -1 moves to the next round. isRunning gates all delayed work, and stopChallenge tears down the
 * timer, the ripple callback and the audio.
 */
package com.priretec.funverse.ui.device

import com.alibaba.android.arouter.facade.annotation.Route
import android.os.Handler
import android.os.Looper
import android.text.Html
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.xmxyxl.funverse.R
import com.xy.xframework.extensions.setSingleClick
import com.priretec.funverse.base.MBBaseActivity
import com.priretec.funverse.bean.InchChallengeBean
import com.priretec.funverse.bean.RippleBean
import com.priretec.funverse.bean.RippleData
import com.priretec.funverse.bean.SpeakBean
import com.priretec.funverse.databinding.ActivityRingChallengePlayBinding
import com.priretec.funverse.manager.BLEManager
import com.priretec.funverse.manager.RippleManager
import com.priretec.funverse.manager.TTSManager
import com.priretec.funverse.ui.device.play.viewmodel.DeviceViewModel
import com.priretec.funverse.util.SoundUtil
import unnamed.ToastHelper

@Route(path = "/app/RingChallengePlayActivity")
class RingChallengePlayActivity : MBBaseActivity<ActivityRingChallengePlayBinding, DeviceViewModel>() {

    /**
     * Compared as a string against each challenge's id when choosing what to play; a null or
     * unmatched id falls back to the first challenge with ripple data.
     */
    @kotlin.jvm.JvmField
    var id: String? = null

    @kotlin.jvm.JvmField
    var remainingCount: String? = null

    /**
     * Together with voicePlatform and voiceId, passed to TTSManager whenever a speech line is
     * voiced; empty or unparsable values get defaults in playStageSpeakAudio.
     */
    @kotlin.jvm.JvmField
    var voiceType: String? = null

    @kotlin.jvm.JvmField
    var voicePlatform: String? = null

    @kotlin.jvm.JvmField
    var voiceId: String? = null

    /**
     * Gates the timer, round advancement and audio playback; only startChallenge sets it and only
     * stopChallenge clears it.
     */
    private var isRunning = false
    private var isChallengeInitialized = false
    private var lastPlayedSpeak: SpeakBean? = null

    /**
     * Starts at 1 so the clock reads 00:01 during the first second; both timerRunnable and the
     * playback ticks rewrite it.
     */
    private var elapsedSeconds = 1  // 秒为单位
    private var totalDurationSeconds = 133 + 1
    /**
     * Replaced in setupChallengePlay by the sum of the chosen rounds' durations before any tick
     * reads it.
     */
    private var totalDurationMs = 134000L  // 整个挑战的总时长（毫秒）

    private val ripplesToPlay = mutableListOf<RippleData>()
    private var currentRippleIndex = 0
    private val handler = Handler(Looper.getMainLooper())
    /**
     * Speech cues of the current round, ascending by time in seconds; rebuilt by playNextRipple
     * for every round.
     */
    private val currentRippleSpeakList = mutableListOf<SpeakBean>()

    // ---------- 生命周期 ----------
    override fun getLayoutId(): Int = R.layout.activity_ring_challenge_play

    override fun getPageName(): String = "边缘挑战"

    override fun showTitleBar(): Boolean = false

    override fun fitsSystemWindows(): Boolean = false

    override fun initBase() {
        super.initBase()
        // 获取边缘挑战钱包
        viewModel.getInchChallengeWallet()
        //获取边缘挑战列表
        viewModel.getInchChallengeList()
    }

    override fun initListener() {
        super.initListener()
        binding.selectVoiceIcon.setSingleClick { onBackClicked(it) }
        binding.stepText2.setSingleClick { onFinishClicked(it) }
        binding.stepLayout1.setSingleClick { onStopClicked(it) }
    }

    override fun initView() {
        super.initView()
        binding.stepText4.text = "00:01"
        binding.pulseCircleView.setCountdownValue(0)
        binding.pulseCircleView.setStageName("渐近")
        binding.miniWaveView.setProgress(0f, false)
    }

    override fun initViewObservable() {
        super.initViewObservable()
        // Only the first emission that yields a challenge starts playback, and
        // isChallengeInitialized makes later list refreshes no-ops; challenges without ripple data
        // are dropped before the id match.
        viewModel.inchChallengeListLiveData.observe(this) { list ->
            if (isChallengeInitialized) return@observe
            val normalList = list?.filter { !it.ripple.isNullOrEmpty() }
            val target = normalList?.firstOrNull { it.id?.toString() == id } ?: normalList?.firstOrNull()
            target?.let {
                isChallengeInitialized = true
                setupChallengePlay(it)
            }
        }
    }

    /**
     * Removes the pending timer and the RippleManager callback so that neither runs against a
     * destroyed activity.
     */
    override fun onDestroy() {
        super.onDestroy()
        stopChallenge()
    }

    // ---------- 返回/完成/停止 ----------
    private fun onBackClicked(view: View) {
        stopChallenge()
        finish()
    }

    private fun onFinishClicked(view: View) {
        onChallengeFinished()
    }

    /**
     * Same teardown as onBackClicked, plus an end notice before leaving.
     */
    private fun onStopClicked(view: View) {
        stopChallenge()
        ToastHelper.show("挑战已结束")
        finish()
    }

    /**
     * 根据波形的 config (vibrateList / suckList / stretchList) + maxTime
     * 计算底部波形的幅值点
     *
     * @param ripples 每一轮的 RippleData
     * @param totalDurationMs 整个挑战的总时长（毫秒）
     */
    private fun buildTimeAlignedWavePoints(
        ripples: List<RippleData>,
        totalDurationMs: Long
    ): List<Pair<Float, Float>> {
        // 没有波形数据 / 总时长非法，直接给两点默认波
        if (ripples.isEmpty() || totalDurationMs <= 0L) {
            return listOf(0f to 0.85f, 1f to 0.85f)
        }

        val points = mutableListOf<Pair<Float, Float>>()   // first: progress(0..1), second: y

        // 当前时间轴上的偏移（毫秒），跨波形累计
        var globalTimeMs = 0L

        // Each ripple takes maxTime ms of the shared timeline, or 30000 when that is missing or
        // not positive. setupChallengePlay uses the same rule for totalDurationMs, so the last
        // samples reach progress 1 when the caller passes that sum.
        ripples.forEach { rippleData ->
            val cfg = rippleData.config

            // 这一波形的 maxTime（毫秒）
            val maxTimeMs = (cfg?.maxTime?.takeIf { it > 0L }) ?: 30000L  // 默认 30s

            // 预处理三类轨道：vibrateList / suckList / stretchList
            val vibrateList = preprocessRippleBeans(cfg?.vibrateList)
            val suckList = preprocessRippleBeans(cfg?.suckList)
            val stretchList = preprocessRippleBeans(cfg?.stretchList)

            // 在当前波形内按固定步长采样，对应到全局时间轴
            val stepMs = 200L  // 采样步长
            var rippleTimeMs = 0L

            // Samples every 200 ms including both ends, so a 10000 ms ripple yields 51 points; the
            // last sample of one ripple and the first of the next fall on the same progress.
            while (rippleTimeMs <= maxTimeMs) {
                // 当前采样点在整个挑战中的进度
                val globalTotalMs = globalTimeMs + rippleTimeMs
                // Example: a second ripple starting at 10000 ms of a 40000 ms total, sampled at
                // 2000 ms, gives progress 12000/40000 = 0.3.
                val progress = (globalTotalMs.toFloat() / totalDurationMs.toFloat()).coerceIn(0f, 1f)

                // 三个轨道在当前时间点的原始值（约 0..100）
                val vVal = getBeanValueAt(vibrateList, rippleTimeMs)
                val sVal = getBeanValueAt(suckList, rippleTimeMs)
                val tVal = getBeanValueAt(stretchList, rippleTimeMs)

                // 取三者最大值
                val rawValue = maxOf(vVal, sVal, tVal)

                // 归一化到 0..1
                val normalized = (rawValue / 100f).coerceIn(0f, 1f)

                // 数值 y：0.85f 附近上下波动（0.15f..0.85f）
                val baseY = 0.85f       // 基础高度
                val amplitude = 0.70f   // 波形振幅

                // A track value of 50 gives normalized 0.5 and y = 0.85 - 0.35 = 0.5; stronger
                // output moves y toward 0.15, while silence stays at 0.85.
                val y = baseY - normalized * amplitude

                // 存起来：progress 负责 X 轴（撑满整个动画宽度）
                points.add(progress to y)

                rippleTimeMs += stepMs
            }

            // 本波结束后把时间偏移累加，用于下一个波形
            globalTimeMs += maxTimeMs
        }

        if (points.isEmpty()) {
            return listOf(0f to 0.85f, 1f to 0.85f)
        }

        // 保证首尾：从左边缘到右边缘都覆盖到
        if (points.first().first > 0f) {
            // Pads the curve with flat points that copy the nearest y, so the view spans its full
            // width even when the samples do not.
            points.add(0, 0f to points.first().second)
        }
        if (points.last().first < 1f) {
            points.add(1f to points.last().second)
        }

        return points
    }

    /**
     * 查找某一轨道在指定时间点的数值（0..100）：
     * 取第一个满足 startTime <= timeMs < endTime 的段的 value
     */
    private fun getBeanValueAt(beans: List<RippleBean>, timeMs: Long): Float {
        if (beans.isEmpty()) return 0f
        // A linear scan where the first match wins, so overlapping segments resolve to the
        // earliest in list order; times in gaps or past the last segment read as 0.
        return beans.firstOrNull { (it.startTime ?: 0L) <= timeMs && timeMs < it.endTime }?.value ?: 0f
    }

    // ---------- 挑战流程 ----------
    private fun setupChallengePlay(item: InchChallengeBean) {
        // Ripples without a config are dropped here, so there can be fewer usable ripples than the
        // observer accepted.
        val rippleList = item.ripple?.filter { it.config != null } ?: emptyList()
        ripplesToPlay.clear()

        // Missing or non-positive rounds default to 3.
        val roundCount = item.rounds?.takeIf { it > 0 } ?: 3

        // When no ripple has a config, ripplesToPlay stays empty, totalDurationMs becomes 1000 and
        // playNextRipple finishes the challenge at once.
        if (rippleList.isNotEmpty()) {
            if (rippleList.size >= roundCount) {
                ripplesToPlay.addAll(rippleList.take(roundCount))
            } else {
                // Cycles through the list until roundCount is reached: with rounds 3 and ripples
                // [A, B], the first pass adds A and B, the second adds A, giving [A, B, A].
                while (ripplesToPlay.size < roundCount) {
                    val remaining = roundCount - ripplesToPlay.size
                    ripplesToPlay.addAll(rippleList.take(remaining))
                }
            }
        }

        var totalMs = 0L
        ripplesToPlay.forEach { ripple ->
            val max = ripple.config?.maxTime ?: 0L
            totalMs += if (max > 0L) max else 30_000L
        }

        totalDurationMs = totalMs.coerceAtLeast(1_000L)
        totalDurationSeconds = (totalDurationMs / 1000).toInt().coerceAtLeast(1)

        val wavePoints = buildTimeAlignedWavePoints(
            ripples = ripplesToPlay,
            totalDurationMs = totalDurationMs
        )
        binding.miniWaveView.setWavePoints(wavePoints)
        binding.miniWaveView.setProgress(0f, false)

        // Shows the earliest cue of the first round before playback; playNextRipple replaces it
        // when round one starts.
        val firstSpeak =
            ripplesToPlay.firstOrNull()?.speak?.sortedBy { it.time ?: 0 }?.firstOrNull()
        binding.stepText3.text = firstSpeak?.text ?: "挑战开始"

        startChallenge()
    }

    private fun startChallenge() {
        isRunning = true
        elapsedSeconds = 1
        currentRippleIndex = 0
        lastPlayedSpeak = null
        binding.miniWaveView.setProgress(0f, false)

        // Removing the runnable first keeps a single timer loop if startChallenge runs again.
        handler.removeCallbacks(timerRunnable)
        handler.post(timerRunnable)

        playNextRipple()
    }

    private fun stopChallenge() {
        isRunning = false
        handler.removeCallbacks(timerRunnable)
        // Clearing the callback before stopping leaves RippleManager with no reference to this
        // activity's tick handler.
        RippleManager.playCallback = null
        RippleManager.stop()
        SoundUtil.stopMedia()
        if (BLEManager.isConnected()) {
            BLEManager.sendCommand(1, 0, 0)
        }
    }

    private fun onChallengeFinished() {
        // Sets the wave to full before teardown so that the last frame shows completion.
        binding.miniWaveView.setProgress(1f, false)
        stopChallenge()
        ToastHelper.show("🎉 恭喜！完成边缘挑战！")
        finish()
    }

    private fun onRipplePlaybackTick(
        waveTotalMs: Long,
        currentMs: Long,
        x: Int,
        y: Int,
        z: Int
    ) {
        // A currentMs of -1 is treated as the end of the current round: the index advances, and
        // playNextRipple either starts the next round or finishes the challenge.
        if (currentMs == -1L) {
            currentRippleIndex++
            playNextRipple()
            return
        }

        // The offset of this round on the overall timeline: the sum of the earlier rounds'
        // durations, using the same 30000 ms default as setupChallengePlay.
        var completedMs = 0L
        ripplesToPlay
            .take(currentRippleIndex)
            .forEach { ripple ->
                val max = ripple.config?.maxTime ?: 0L
                completedMs += if (max > 0L) max else 30_000L
            }

        val accumulatedMs = (completedMs + currentMs.coerceAtLeast(0L))
        val overallProgress = (accumulatedMs.toFloat() / totalDurationMs.toFloat())
            .coerceIn(0f, 1f)
        binding.miniWaveView.setProgress(overallProgress, true)

        // Example: in round 2 after a 60000 ms round, currentMs 15500 gives accumulatedMs 75500
        // and elapsedSeconds 76, shown as 01:16; this overrides the one-second timer's count.
        elapsedSeconds = (accumulatedMs / 1000).toInt() + 1
        val m = elapsedSeconds / 60
        val s = elapsedSeconds % 60
        binding.stepText4.text = String.format("%02d:%02d", m, s)

        // Cue times are compared in whole seconds. On the ascending list, lastOrNull picks the
        // latest cue reached, and it is voiced only when it differs from lastPlayedSpeak, so each
        // cue plays once per round.
        val currentSeconds = (currentMs / 1000).toInt()
        val nextSpeak = currentRippleSpeakList
            .lastOrNull { (it.time ?: 0) <= currentSeconds }

        if (nextSpeak != null && !nextSpeak.text.isNullOrEmpty()) {
            if (nextSpeak != lastPlayedSpeak) {
                lastPlayedSpeak = nextSpeak
                binding.stepText3.text = nextSpeak.text
                playStageSpeakAudio(nextSpeak.text)
            }
        }

        val maxForRipple = maxOf(x, y, z)
        binding.pulseCircleView.setCountdownValue(maxForRipple)

        // The stage follows the position within the round: with waveTotalMs 30000 and currentMs
        // 15000 the ratio is 0.5, which shows 边缘.
        val percentInRipple =
            (currentMs.toFloat() / waveTotalMs.toFloat()).coerceIn(0f, 1f)
        val stageName = when {
            percentInRipple < 0.2f -> "渐近"
            percentInRipple < 0.6f -> "边缘"
            percentInRipple < 0.8f -> "冷却"
            else -> "推进"
        }
        binding.pulseCircleView.setStageName(stageName)
    }

    private fun playRippleSegment(waveTotalMs: Long) {
        // Checked again because initRipple completes later, possibly after the challenge stopped
        // or the activity closed.
        if (!isRunning || isDestroyed || isFinishing) return
        RippleManager.play(needLoop = false) { currentMs, x, y, z ->
            onRipplePlaybackTick(waveTotalMs, currentMs, x, y, z)
        }
    }

    /**
     * Re-posts itself every second on the main looper while isRunning is true; stopChallenge
     * removes it.
     */
    private val timerRunnable = object : Runnable {
        override fun run() {
            if (!isRunning) return
            val m = elapsedSeconds / 60
            val s = elapsedSeconds % 60
            binding.stepText4.text = String.format("%02d:%02d", m, s)
            elapsedSeconds++
            handler.postDelayed(this, 1000)
        }
    }

    /**
     * 播放下一轮波形；全部轮次播完后结束挑战。
     */
    private fun playNextRipple() {
        if (!isRunning || isDestroyed || isFinishing) return

        // Reached after the last round's end tick, or at once when there are no rounds.
        if (currentRippleIndex >= ripplesToPlay.size) {
            onChallengeFinished()
            return
        }

        // 更新步骤文本
        binding.stepText1.text = Html.fromHtml(
            "第 <font color='#FFDF00'><b>${currentRippleIndex + 1}</b></font>/${ripplesToPlay.size} 轮",
            Html.FROM_HTML_MODE_LEGACY
        )

        val rippleData = ripplesToPlay[currentRippleIndex]
        val cfg = rippleData.config

        val waveTotalMs = (cfg?.maxTime?.takeIf { it > 0L }) ?: 30_000L

        binding.pulseCircleView.setStageName("渐近")

        // —— 5. 准备本轮的临时播报列表 —— //
        currentRippleSpeakList.clear()
        rippleData.speak?.let { currentRippleSpeakList.addAll(it) }
        if (currentRippleSpeakList.size > 1) {
            currentRippleSpeakList.sortBy { it.time ?: 0 }  // 保证按 time 升序
        }

        // —— 6. 本轮第一句播报：优先找 time<=0，没有就退到 time<=1、再退到第一条 —— //
        lastPlayedSpeak = null

        // The chosen cue is marked as played, so the first tick of the round does not voice it
        // again.
        val firstSpeak =
            currentRippleSpeakList.firstOrNull { (it.time ?: 0) <= 0 }
                ?: currentRippleSpeakList.firstOrNull { (it.time ?: 0) <= 1 }
                ?: currentRippleSpeakList.firstOrNull()

        if (firstSpeak != null && !firstSpeak.text.isNullOrEmpty()) {
            lastPlayedSpeak = firstSpeak
            binding.stepText3.text = firstSpeak.text
            playStageSpeakAudio(firstSpeak.text)
        } else {
            binding.stepText3.text = if (currentRippleIndex == 0) "挑战开始" else {
                "第 ${currentRippleIndex + 1} 轮"
            }
        }

        // —— 2. 黑洞马达初始化归 0 —— //
        BLEManager.initBlackHoleSwitches()

        // 初始化波形
        RippleManager.stop()
        // Playback starts only from the init completion callback, after the previous ripple has
        // been stopped.
        RippleManager.initRipple(rippleData, isLoop = false) {
            // 初始化完成后开始播放
            playRippleSegment(waveTotalMs)
        }
    }

    private fun playStageSpeakAudio(text: String?) {
        if (text.isNullOrEmpty()) return
        // An empty voiceType falls back to a fixed voice type, and a missing or non-numeric
        // voicePlatform falls back to 1.
        val voiceTypeFinal = voiceType?.takeIf { it.isNotEmpty() } ?: "BV700_V2_streaming"
        val platform = voicePlatform?.toIntOrNull() ?: 1

        TTSManager.getMp3File(
            context = this,
            scope = lifecycleScope,
            voiceType = voiceTypeFinal,
            voiceLanguage = platform,
            voiceId = voiceId,
            text = text,
            false,
            false
        ) { success, path ->
            notifyAudioReady(success, path)
        }
    }

    private fun notifyAudioReady(success: Boolean, path: String) {
        if (success && path.isNotEmpty()) {
            // Playback is moved onto the UI thread, where playSpeakMedia checks the state again so
            // audio that arrives after a stop is not played.
            runOnUiThread { playSpeakMedia(path) }
        }
    }

    private fun playSpeakMedia(path: String) {
        if (!isRunning || isDestroyed || isFinishing) return
        SoundUtil.playMedia(path)
    }

    /**
     * 把轨道数据转换成带 startTime / time 的时间轴区间：
     *  - startTime 缺省时接在上一段结束处；
     *  - time 缺省时按 200ms 计。
     */
    private fun preprocessRippleBeans(list: List<RippleBean>?): List<RippleBean> {
        if (list.isNullOrEmpty()) return emptyList()

        val result = ArrayList<RippleBean>(list.size)

        // 上一条的结束时间（毫秒）
        var waveOffsetMs = 0L

        // Example: (start null, time 500), (start null, time null) and (start 2000, time 300)
        // become segments starting at 0, 500 and 2000 with durations 500, 200 and 300. An explicit
        // startTime resets the offset, even backwards.
        for (bean in list) {
            // 只有当 waveTime 不为 null 时才更新 waveOffsetMs
            val waveTime = bean.startTime
            if (waveTime != null) {
                waveOffsetMs = waveTime
            }

            // 当前增量点的强度值
            val v = bean.value ?: 0f

            // 当前段的持续时间（如果没有就用 200ms）
            val segmentDuration = bean.time ?: 200L

            // 开始 & 结束时间（在累积之前）
            val startTime = waveOffsetMs
            val endTime = waveOffsetMs + segmentDuration

            // 生成一个新的 RippleBean：
            // - time 为本段持续时间
            // - startTime 为本段开始时间（waveOffsetMs）
            val converted = RippleBean().apply {
                value = v
                time = segmentDuration
                this.startTime = startTime
            }

            result.add(converted)

            // 更新累计偏移为当前段结束
            waveOffsetMs = endTime
        }

        return result
    }
}
