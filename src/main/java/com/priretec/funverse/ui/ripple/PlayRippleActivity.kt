/*
 * Plays one ripple pattern, given as JSON in the "rippleJson" extra, and shows its progress, loop
 * and collect state. initView parses the JSON and closes the screen if that fails, then fills the
 * views and registers playCallback with RippleManager. It stops any running ripple before
 * initRipple, whose callback starts playback. RippleManager reports progress through playCallback,
 * while BLEManager.isPlayStatus sets the play button label. Collect changes are posted on the
 * "refreshRippleCollect" bus, and the screen observes that bus too, so its own view updates
 * through onRippleCollectRefreshed. onDestroy clears the callback and stops playback.
 */
package com.priretec.funverse.ui.ripple

import com.alibaba.android.arouter.facade.annotation.Route
import android.view.MotionEvent
import android.view.View

import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope

import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.TypeReference
import com.jeremyliao.liveeventbus.LiveEventBus
import com.xmxyxl.funverse.R
import com.xy.xframework.extensions.setSingleClick
import com.priretec.funverse.base.MBBaseActivity
import com.priretec.funverse.bean.RippleData
import com.priretec.funverse.bean.UserRippleBean
import com.priretec.funverse.databinding.ActivityPlayRippleBinding
import com.priretec.funverse.ext.launchMainCatch
import com.priretec.funverse.ext.request
import com.priretec.funverse.manager.BLEManager
import com.priretec.funverse.manager.RippleManager
import com.priretec.funverse.manager.UserManager
import com.priretec.funverse.network.Request
import com.priretec.funverse.ui.ripple.dialog.PlayRippleDialog
import com.priretec.funverse.util.TimeUtil

import kotlinx.coroutines.delay

@Route(path = "/app/PlayRippleActivity")
class PlayRippleActivity : MBBaseActivity<ActivityPlayRippleBinding, RippleViewModel>() {

    /**
     * Set from the intent extra before initView parses it; null or blank JSON closes the screen.
     */
    @JvmField
    var rippleJson: String? = null

    /**
     * Parsed ripple that the loop, collect and progress handlers share; a bus event with the same
     * id replaces it.
     */
    private var rippleData: RippleData? = null


    override fun getLayoutId(): Int = R.layout.activity_play_ripple

    override fun getPageName(): String = "播放波纹"

    override fun showTitleBar(): Boolean = false

    override fun fitsSystemWindows(): Boolean = false

    override fun initListener() {
        super.initListener()

        binding.backButton.setSingleClick { onBackClick(it) }
        binding.loopButton.setSingleClick { onLoopClick(it) }
        binding.playButton.setSingleClick { playClick() }
        binding.collectButton.setSingleClick { onCollectClick(it) }
    }

    override fun initView() {
        super.initView()

        BLEManager.initBlackHoleSwitches()

        // A parse exception is turned into null, so bad JSON takes the same path as missing JSON.
        rippleData = try {
            if (rippleJson.isNullOrBlank()) null
            else JSON.parseObject(rippleJson, object : TypeReference<RippleData>() {})
        } catch (_: Exception) {
            null
        }

        if (rippleData == null) {
            // Returning here means no observers, callbacks or RippleManager setup happen for a
            // screen that is closing.
            finish()
            return
        }

        binding.rippleName.text = rippleData?.name

        val hasVibrate = !rippleData?.config?.vibrateList.isNullOrEmpty()
        binding.vibrateIndicator.visibility = if (hasVibrate) View.VISIBLE else View.GONE

        val hasSuck = !rippleData?.config?.suckList.isNullOrEmpty()
        binding.suckIndicator.visibility = if (hasSuck) View.VISIBLE else View.GONE

        // Duration wins over config.maxTime, and 0 is the fallback; for example, with duration
        // null and maxTime 90000, the bar max becomes 90000.
        val maxTime = rippleData?.duration ?: (rippleData?.config?.maxTime ?: 0L)
        binding.playProgress.max = maxTime.toInt()
        binding.playProgress.progress = 0
        binding.playProgress.setOnTouchListener { _, event -> consumeTouch(event) }
        binding.totalTime.text = TimeUtil.getTimeMS(maxTime)
        binding.playTime.text = "00:00"

        binding.rippleChart.initPlay(rippleData?.config)

        // Playback progress reaches this screen only through this callback, which onDestroy
        // clears.
        RippleManager.playCallback = playCallback

        updateLoopState(isLoop = rippleData?.is_loop == 1)

        updateCollectState(rippleData)

        // Only status 1 counts as playing; any other value, null included, shows the start label.
        BLEManager.isPlayStatus.observe(this) { status ->
            updatePlayButton(status)
        }

        LiveEventBus.get<RippleData>("refreshRippleCollect").observe(this) {
            onRippleCollectRefreshed(it)
        }

        // Stopping first keeps a ripple started elsewhere from running over this one before
        // initRipple.
        RippleManager.stop()
        RippleManager.initRipple(rippleData) {
            onRippleAutoPlay()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // The callback is cleared before stopping, so a stop-time report cannot reach this
        // destroyed screen's views.
        RippleManager.playCallback = null
        RippleManager.stop()
    }

    /**
     * Held in a field so the same instance is registered in initView and passed to
     * RippleManager.play.
     */
    private val playCallback: (Long, Int, Int) -> Unit = { time, used, total ->
        updatePlayProgress(time, used, total)
    }

    private fun updatePlayProgress(time: Long, vibrateIndex: Int, suckIndex: Int) {
        // A time of -1 marks the end of playback: the chart, bar and time label reset to zero.
        if (time == -1L) {
            binding.rippleChart.playMoveToX(0f)
            binding.playProgress.progress = 0
            binding.playTime.text = "00:00"

            // When looping is on, playback restarts after a 1000 ms pause through playClick, which
            // pauses instead if the status is still 1.
            if (rippleData?.is_loop == 1) {
                lifecycleScope.launchMainCatch {
                    delay(1000L)
                    playClick()
                }
            }
            return
        }

        // Any other time drives the chart position, bar progress and label together; for example,
        // time 5000 sets progress 5000.
        binding.rippleChart.playMoveToX(time.toFloat())
        binding.playProgress.progress = time.toInt()
        binding.playTime.text = TimeUtil.getTimeMS(time)
    }

    private fun updatePlayButton(status: Int?) {
        if (status == 1) {
            binding.playButton.text = "暂停播放"
        } else {
            binding.playButton.text = "开始播放"
        }
    }

    private fun onBackClick(view: View) {
        finish()
    }

    /**
     * Flips is_loop in memory only, so looping ends after the current pass when the toggle is
     * turned off. A null is_loop counts as off and becomes 1.
     */
    private fun onLoopClick(view: View) {
        val loop = rippleData?.is_loop == 1
        val newLoop = !loop

        rippleData?.is_loop = if (newLoop) 1 else 0
        updateLoopState(newLoop)
    }

    private fun updateLoopState(isLoop: Boolean) {
        if (isLoop) {
            binding.loopButton.setBackgroundResource(R.drawable.shape_filter_selected_yellow)
            binding.loopButton.setTextColor(ContextCompat.getColor(this, R.color.color_theme))
            binding.loopButton.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.create_refresh2, 0)
        } else {
            binding.loopButton.setBackgroundResource(R.drawable.shape_filter_normal)
            binding.loopButton.setTextColor(ContextCompat.getColor(this, R.color.white))
            binding.loopButton.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.create_refresh1, 0)
        }
    }

    private fun onRippleAutoPlay() {
        playClick()
    }

    /**
     * Decision order: if playing, pause; else if a device is connected, start; else ask through
     * the dialog first.
     */
    private fun playClick() {
        if (BLEManager.isPlayStatus.value == 1) {
            RippleManager.pause()
        } else {
            if (BLEManager.isConnected()) {
                startRipple()
            } else {
                PlayRippleDialog.newInstance().apply {
                    this.block = { vibrate -> onVibrateConfirmed(vibrate) }
                }.show()
            }
        }
    }

    /**
     * Starts with the vibrate flag only when the dialog confirms with true; false does nothing.
     */
    private fun onVibrateConfirmed(vibrate: Boolean) {
        if (vibrate) {
            startRipple(true)
        }
    }

    private fun startRipple(vibrate: Boolean = false) {
        // Runs in lifecycleScope, so the 200 ms wait and play are dropped if the screen is
        // destroyed first.
        lifecycleScope.launchMainCatch {
            delay(200)
            RippleManager.play(vibrate, playCallback)
        }
    }

    private fun onCollectClick(view: View) {
        // A null or empty collect list means not collected, so the click collects; otherwise it
        // cancels.
        val hasCollect = !rippleData?.user_ripple_collect.isNullOrEmpty()

        if (hasCollect) {
            Request.cancelCollectRipple("${rippleData?.id}")
                .request {
                    binding.collectIcon.setImageResource(R.drawable.ripple_unstar)
                    // The new count comes from the displayed text and is clamped at zero: "5"
                    // becomes 4, "0" or non-numeric text becomes 0.
                    val current = binding.collectCount.text.toString().toLongOrNull() ?: 0L
                    val newCount = if (current > 0) current - 1 else 0L

                    binding.collectCount.text = "$newCount"
                    rippleData?.user_ripple_collect = mutableListOf()
                    rippleData?.user_ripple_collect_count = newCount

                    // Posting lets other observers update, and this screen's own observer runs
                    // onRippleCollectRefreshed with the same object.
                    LiveEventBus.get<RippleData>("refreshRippleCollect").post(rippleData)
                }
        } else {
            Request.collectRipple("${rippleData?.id}")
                .request {
                    binding.collectIcon.setImageResource(R.drawable.ripple_star)
                    // Non-numeric or empty text counts as 0, so the count shows 1.
                    val current = binding.collectCount.text.toString().toLongOrNull() ?: 0L
                    val newCount = current + 1

                    binding.collectCount.text = "$newCount"
                    // One entry is enough to mark the ripple collected; the user id is null if it
                    // isn't numeric.
                    rippleData?.user_ripple_collect = mutableListOf(
                        UserRippleBean(
                            UserManager.getUserId().toLongOrNull(),
                            rippleData?.id
                        )
                    )
                    rippleData?.user_ripple_collect_count = newCount

                    LiveEventBus.get<RippleData>("refreshRippleCollect").post(rippleData)
                }
        }
    }

    private fun onRippleCollectRefreshed(ripple: RippleData?) {
        // Events for other ripples are ignored; a matching one replaces the local object.
        if (ripple?.id == rippleData?.id) {
            rippleData = ripple
            updateCollectState(ripple)
        }
    }

    private fun updateCollectState(ripple: RippleData?) {
        // A null ripple leaves the views as they are.
        if (ripple == null) return
        // The stored count already includes the user's own collect (the collect click sets it so).
        val collectCount = ripple.user_ripple_collect_count ?: 0L
        // A null list counts as not collected.
        val isCollected = ripple.user_ripple_collect?.isNotEmpty() == true

        if (isCollected) {
            binding.collectIcon.setImageResource(R.drawable.ripple_star)
            binding.collectCount.text = "${collectCount}"
        } else {
            binding.collectIcon.setImageResource(R.drawable.ripple_unstar)
            binding.collectCount.text = "${collectCount}"
        }
    }

    // Consumes every touch so the progress bar cannot be dragged by the user
    private fun consumeTouch(event: MotionEvent): Boolean = true
}
