/*
 * Shows a story's detail screen for the routed id: it loads the story, then separately loads its
 * robot to fill names and avatars, and starts a video player for the story's file. A polling
 * coroutine samples the playback position every 100 ms while playing and not dragging, and the
 * collector animates binding.i on a 0..1000 per-mille scale and updates the elapsed-time text.
 * Touching the bar cancels polling and animation, releasing it seeks and restarts polling. A mode
 * dialog and a gesture-hand listener switch binding.o's visibility through modeType. onDestroy
 * cancels both jobs, releases the player and stops RippleManager.
 */
package com.priretec.funverse.ui.story

import android.annotation.SuppressLint
import android.view.View
import android.view.animation.DecelerateInterpolator
import android.widget.SeekBar
import androidx.lifecycle.lifecycleScope
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer
import com.xmxyxl.funverse.R
import com.xy.common.ext.debugLog
import com.xy.xframework.extensions.dpToPx
import com.xy.xframework.extensions.setSingleClick
import com.priretec.funverse.base.MBBaseActivity
import com.priretec.funverse.base.loadImage
import com.priretec.funverse.base.loadTopImage
import com.priretec.funverse.bean.AiRobotBean
import com.priretec.funverse.bean.AiStoryBean
import com.priretec.funverse.databinding.ActivityStoryDetailBinding
import com.priretec.funverse.ext.request
import com.priretec.funverse.ext.setRoundCorner
import com.priretec.funverse.manager.DataStoreManager
import com.priretec.funverse.manager.RippleManager
import com.priretec.funverse.network.Request
import com.priretec.funverse.ui.airobot.AiRobotViewModel
import com.priretec.funverse.ui.airobot.dialog.SelectModeDialog
import com.priretec.funverse.util.PlayerUtil
import com.priretec.funverse.view.GestureHandListener
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.launch
import kotlin.math.abs

@Route(path = "/app/StoryDetailActivity")
class StoryDetailActivity : MBBaseActivity<ActivityStoryDetailBinding, AiRobotViewModel>() {

    /**
     * The polling coroutine is held in job and the bar animation in animateJob, so each can be
     * cancelled before a new one starts. lastProgress keeps the last applied per-mille value so
     * unchanged samples are skipped.
     */
    private var player: SimpleExoPlayer? = null
    private var storyBean: AiStoryBean? = null
    private var robotBean: AiRobotBean? = null
    private var job: Job? = null
    private var lastProgress: Int = 0
    private var isDragging = false
    private var isSeeking = false
    private val updateIntervalMs = 100L // 更新间隔

    @JvmField
    @Autowired
    var id: String? = null

    /**
     * Mode 1 starts with binding.o hidden, and selectModeType maps 1 and 2 to hidden and 3 to
     * visible.
     */
    private var modeType: Int? = 1

    // 添加动画相关变量
    private var animateJob: Job? = null
    private val animationDurationMs = 300L // 动画时长

    override fun getLayoutId(): Int = R.layout.activity_story_detail

    override fun getPageName(): String = "故事详情"

    override fun showTitleBar(): Boolean {
        return false
    }

    override fun fitsSystemWindows(): Boolean {
        return false
    }

    @SuppressLint("SetTextI18n")
    override fun initView() {
        super.initView()
        binding.e.setSingleClick {
            finish()
        }
        binding.g.setSingleClick {
            finish()
        }

        binding.c.d.setSingleClick {
            // The dialog opens on the current mode, and its result is stored before selectModeType
            // applies it.
            val dialog = SelectModeDialog.newInstance(modeType)
            dialog.appUpdateStatus = DataStoreManager.appUpdateStatus
            dialog.setBlock { value, _ ->
                modeType = value
                selectModeType()
            }
            dialog.show()
        }
        binding.c.f.setSingleClick {
            showGestureHand(true)
        }
        binding.o.progress = 0
        binding.o.listener = object : GestureHandListener {
            override fun progressChange(progress: Int) {

            }
            override fun cancelHand(progress: Int) {
                // Cancelling the hand gesture falls back to mode 1, which hides binding.o again.
                modeType = 1
                selectModeType()
            }
        }

        binding.i.setOnSeekBarChangeListener(seekBarChangeListener)
        // Progress is per mille of the duration: 250 means a quarter of the way through.
        binding.i.setMax(1000) // 使用1000作为最大值，提高精度

        // The player is only built inside this callback because it needs video_file_url from the
        // story. The robot request starts from here too but is not awaited before initPlayer.
        Request.getStoryDetail(id).request(viewModel) { data ->
            storyBean = data
            binding.k.setText(data?.name)
            binding.j.setText(data?.description)
            Request.getRobotDetail(storyBean?.digital_people_id.toString()).request(viewModel) { data1 ->
                robotBean = data1
                binding.n.setText(data1?.name)
                binding.c.h.setText(data1?.name)
                binding.c.c.setRoundCorner(14f.dpToPx())
                binding.c.c.loadImage(data1?.avatar)
                binding.f.loadTopImage(data1?.avatar)
                binding.d.loadImage(data1?.avatar)
            }
            initPlayer()
        }
    }

    // 以动画方式更新进度条
    private fun animateSeekBarProgress(targetProgress: Int) {
        val startProgress = binding.i.progress
        val deltaProgress = targetProgress - startProgress
        debugLog("animateSeekBarProgress deltaProgress=$deltaProgress", "player")
        // A change of one unit or less is set at once, with no coroutine.
        if (abs(deltaProgress) <= 1) {
            // 变化很小，直接设置
            binding.i.progress = targetProgress
            return
        }

        val startTime = System.currentTimeMillis()
        val interpolator = DecelerateInterpolator()

        // The previous animation is cancelled so two loops never write the bar's progress at the
        // same time.
        animateJob?.cancel()
        animateJob = lifecycleScope.launch {
            while (true) {
                val elapsedTime = System.currentTimeMillis() - startTime
                // fraction is elapsed/300 ms, clamped to 1. Example: start 200, target 250, at 150
                // ms fraction is 0.5, and the default DecelerateInterpolator gives 1-(1-0.5)^2 =
                // 0.75, so progress = 200 + 50*0.75 = 237.
                val fraction = (elapsedTime.toFloat() / animationDurationMs).coerceAtMost(1f)
                val interpolatedFraction = interpolator.getInterpolation(fraction)

                val currentProgress = startProgress + (deltaProgress * interpolatedFraction)
                binding.i.progress = currentProgress.toInt()

                if (fraction >= 1f) {
                    // The last step writes the exact target so truncation in toInt cannot leave
                    // the bar one unit short.
                    binding.i.progress = targetProgress
                    break
                }
                delay(16) // 约60fps
            }
        }
    }

    // 格式化时间为00:00或00:00:00格式
    private fun formatTime(milliseconds: Long): String {
        // Example: 3,725,000 ms gives 3725 s, so hours 1, minutes 2, seconds 5, giving "01:02:05".
        // 75,000 ms has no hours, so 75/60 = 1 and 75%60 = 15, giving "01:15".
        val totalSeconds = milliseconds / 1000
        val hours = totalSeconds / 3600
        val minutes = (totalSeconds % 3600) / 60
        val seconds = totalSeconds % 60

        return if (hours > 0) {
            String.format("%02d:%02d:%02d", hours, minutes, seconds)
        } else {
            String.format("%02d:%02d", totalSeconds / 60, seconds)
        }
    }

    private fun initPlayer() {
        debugLog(storyBean?.video_file_url.toString(), "initPlayer")
        player = PlayerUtil.initPlayer(
            binding.h,
            storyBean?.video_file_url.toString(),
            false,
            coverImg = binding.f,
            callback = {
                RippleManager.initRipple(storyBean?.ripple, true)
            }
        )

        player?.addListener(object : Player.Listener {

            override fun onPlaybackStateChanged(playbackState: Int) {
                debugLog("onPlaybackStateChanged:$playbackState", "player")
                // READY can be reached again after buffering or a seek. Each time, the total time
                // is refreshed and polling restarts, and startProgressUpdates cancels the previous
                // job so only one poller runs.
                if (playbackState == Player.STATE_READY) {
                    updateSeekBarMax()
                    // 播放开始时启动进度更新
                    startProgressUpdates()
                }
            }

            override fun onPositionDiscontinuity(reason: Int) {
                debugLog("onPositionDiscontinuity:$reason", "player")
                // 当播放跳转到新位置时，更新UI
                if (!isDragging) {
                    startProgressUpdates()
                }
            }
        })
    }

    private fun showGestureHand(isVisible: Boolean) {
        binding.o.clear()
        binding.o.visibility = if (isVisible) View.VISIBLE else View.GONE
    }


    private fun startProgressUpdates() {
        debugLog("startProgressUpdates", "player")
        // 取消之前的所有任务
        job?.cancel()
        animateJob?.cancel()

        job = lifecycleScope.launch {
            flow {
                while (true) {
                    // While paused or dragging nothing is emitted, but the loop keeps ticking
                    // until the job is cancelled.
                    if (!isDragging && player?.isPlaying == true) {
                        // 发射当前播放时间
                        emit(player?.currentPosition ?: 0)
                    }
                    delay(updateIntervalMs) // 使用可配置的间隔时间
                }
            }
                .onCompletion {
                    // 可选：添加完成回调
                }
                .collect { position ->
                    val duration = player?.duration ?: 0
                    // The duration > 0 check skips samples taken while the duration is zero or not
                    // yet known, which also avoids dividing by zero.
                    if (duration > 0) {
                        // 计算新进度值（0-1000范围）
                        val newProgress = (1000 * position / duration).toInt()
                        debugLog("startProgressUpdates collect $duration, position=$position, newProgress=$newProgress, lastProgress=$lastProgress", "player")
                        // 只有进度变化超过阈值时才更新，避免无效更新
                        if (abs(newProgress - lastProgress) > 0) {
                            // 动画更新进度条
                            animateSeekBarProgress(newProgress)
                            binding.l.text = formatTime(position) // 更新当前播放时间
                            lastProgress = newProgress
                        }
                    }
                }
        }
    }

    private fun updateSeekBarMax() {
        val duration = player?.duration ?: 0
        if (duration > 0) {
            // 显示总时长
            binding.m.text = formatTime(duration)
        }
    }
    /**
     * isDragging blocks polling and discontinuity restarts, while isSeeking only marks that a
     * user-driven change is already under way.
     */
    private val seekBarChangeListener = object : SeekBar.OnSeekBarChangeListener {
        override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
            // isSeeking is set on the first user-driven change and cleared only when the touch
            // ends.
            if (fromUser && !isSeeking) {
                // 用户开始拖动进度条
                debugLog("onProgressChanged:fromUser=$fromUser,isSeeking=$isSeeking", "SeekBar")
                isSeeking = true
            }
        }

        override fun onStartTrackingTouch(seekBar: SeekBar?) {
            debugLog("onStartTrackingTouch", "SeekBar")
            isDragging = true
            // 暂停自动更新
            job?.cancel()
            animateJob?.cancel()
        }

        override fun onStopTrackingTouch(seekBar: SeekBar?) {
            // The flag is cleared before seekTo, so the seek's position jump is no longer ignored.
            isDragging = false
            debugLog("onStopTrackingTouch", "SeekBar")
            val duration = player?.duration ?: 0
            if (seekBar != null && duration > 0) {
                // 计算并跳转到新位置
                val seekPosition = (seekBar.progress * duration / 1000).coerceAtMost(duration)
                player?.seekTo(seekPosition)
            }
            isSeeking = false
            // 重新启动自动更新
            startProgressUpdates()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // 释放资源，防止内存泄漏
        job?.cancel()
        animateJob?.cancel()
        // The jobs are cancelled before the player is released so no poll reads a released player.
        player?.release()
        RippleManager.stop()
    }


    /**
     * 根据 modeType 切换手势视图：模式1、2隐藏，模式3显示
     */
    fun selectModeType() {
        // Any other value, including null, leaves the view as it is.
        when (modeType) {
            1 -> {
                showGestureHand(false)
            }
            2 -> {
                showGestureHand(false)
            }
            3 -> {
                showGestureHand(true)
            }
        }
    }
}
