/*
 * Binds one RippleData item into an inflated layout and drives playback through RippleManager and
 * BLEManager. initRipple stops playback, fills the texts and icons, gives RippleManager this
 * view's progress callback, and registers a click action with it. playClick pauses when BLEManager
 * reports play status 1. Otherwise it plays after 200 ms if connected, or shows PlayRippleDialog
 * and plays, with vibrate set, only when the dialog reports true. Progress events update j and
 * move o. A progress of -1 marks the end: o is reset, and a looping item replays after one second.
 */
package com.priretec.funverse.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.lifecycleScope
import com.jeremyliao.liveeventbus.LiveEventBus
import com.xmxyxl.funverse.R
import com.xy.xframework.extensions.setSingleClick
import com.priretec.funverse.bean.RippleData
import com.priretec.funverse.databinding.ViewRipplePlayBinding
import com.priretec.funverse.ext.launchMainCatch
import com.priretec.funverse.manager.BLEManager
import com.priretec.funverse.manager.RippleManager
import com.priretec.funverse.ui.ripple.dialog.PlayRippleDialog
import com.priretec.funverse.util.TimeUtil
import kotlinx.coroutines.delay

class RipplePlayView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    lateinit var binding: ViewRipplePlayBinding
    /**
     * Set once in init and handed to RippleManager by setRipple and playRipple; it is set to null
     * on the activity's ON_DESTROY.
     */
    private var playCallback: ((Long, Int, Int) -> Unit)? = null
    var rippleData: RippleData? = null
    var activity: AppCompatActivity? = null
    /**
     * Compared by reference, so repeated binds within the same activity don't add a second set of
     * observers, while a new activity gets its own set.
     */
    private var observedActivity: AppCompatActivity? = null

    init {
        val layoutInflater = LayoutInflater.from(context)
        binding = DataBindingUtil.inflate(layoutInflater, R.layout.view_ripple_play, this, true)
        binding.d.setSingleClick { onPlayButtonClick() }
        playCallback = { param1, param2, param3 ->
            run {
                onPlayProgress(param1, param2, param3)
            }
        }
    }

    /**
     * With null data, the view is still bound (showing b), but RippleManager.initRipple is not
     * called.
     */
    fun initRipple(activity: AppCompatActivity, data: RippleData?) {
        RippleManager.stop()
        setRipple(activity, data)
        data?.let {
            RippleManager.initRipple(data) {
                onRipplePlayClick()
            }
        }
    }

    private fun onRipplePlayClick() {
        playClick()
    }

    private fun onPlayButtonClick() {
        playClick()
    }

    /**
     * Status 1 is treated as playing, so the same click pauses; any other value, including null,
     * starts playback.
     */
    internal fun playClick() {
        if (BLEManager.isPlayStatus.value != 1) {
            if (BLEManager.isConnected()) {
                startRipple()
            } else {
                val ripplePlayFrequencyScreenDialog = PlayRippleDialog.newInstance()
                ripplePlayFrequencyScreenDialog.block = {
                    startRippleIfPlaying(it)
                }
                ripplePlayFrequencyScreenDialog.show()
            }
        } else {
            RippleManager.pause()
        }
    }

    /**
     * Playback is posted 200 ms later on this view rather than started inside the click handler.
     */
    private fun startRipple(vibrate: Boolean = false) {
        postDelayed({ playRipple(vibrate) }, 200)
    }

    private fun setRipple(activity: AppCompatActivity, data: RippleData?) {
        this.activity = activity
        this.rippleData = data
        // l first gets duration via getTimeMS2, but a later line replaces it with config.maxTime
        // via getTimeMS, and that is the text that stays.
        val duration = data?.duration ?: 0L
        binding.l.setText(TimeUtil.getTimeMS2(duration))
        binding.k.setText(rippleData?.name)
        binding.h.setText((rippleData?.user_ripple_like_count ?: 0L).toString())
        binding.i.setText((rippleData?.user_ripple_collect_count ?: 0L).toString())
        // f and g are hidden only when both collect fields are null; this method never makes them
        // visible again.
        if (rippleData?.user_ripple_collect == null) {
            if (rippleData?.user_ripple_collect_count == null) {
                binding.f.visibility = View.GONE
                binding.g.visibility = View.GONE
            }
        }
        // Only a non-empty user_ripple_like counts as liked; null or empty shows the unlike icon.
        if (rippleData?.user_ripple_like?.isNotEmpty() == true) {
            binding.c.setImageResource(R.drawable.ripple_like)
        } else {
            binding.c.setImageResource(R.drawable.ripple_unlike)
        }
        if (rippleData?.user_ripple_collect?.isNotEmpty() == true) {
            binding.e.setImageResource(R.drawable.ripple_star)
        } else {
            binding.e.setImageResource(R.drawable.ripple_unstar)
        }
        // These observers are registered once per activity, are bound to the activity's lifecycle
        // and stop when it is destroyed.
        if (observedActivity !== activity) {
            observedActivity = activity
            BLEManager.isPlayStatus.observe(activity) {
                updatePlayIcon(it)
            }
            activity.lifecycle.addObserver(LifecycleEventObserver { source, event ->
                if (event == Lifecycle.Event.ON_DESTROY) {
                    playCallback = null
                    RippleManager.playCallback = null
                }
            })
            // The payload is cast to RippleData, so any other type posted on these keys throws
            // ClassCastException.
            LiveEventBus.get<Any>("refreshRippleLike").observe(activity) {
                refreshLike(it as RippleData)
            }
            LiveEventBus.get<Any>("refreshRippleCollect").observe(activity) {
                refreshCollect(it as RippleData)
            }
        }
        val config = data?.config
        // a is shown only when there is data, and b only when there is none.
        if (data == null) {
            binding.a.visibility = View.GONE
            binding.b.visibility = View.VISIBLE
        } else {
            binding.a.visibility = View.VISIBLE
            binding.b.visibility = View.GONE
        }
        binding.l.setText(TimeUtil.getTimeMS(config?.maxTime ?: 0L))
        binding.o.initPlay(config)
        RippleManager.playCallback = playCallback
    }

    /**
     * The shown count adds one when the like is set. For example, a count of 4 with a non-empty
     * like shows 5, and with an empty or null like shows 4; a missing count is treated as 0.
     */
    private fun refreshLike(rippleData: RippleData) {
        val likeCount = rippleData.user_ripple_like_count ?: 0L
        val like = rippleData.user_ripple_like
        if (like?.isNotEmpty() == true) {
            binding.c.setImageResource(R.drawable.ripple_like)
            binding.h.setText((likeCount + 1).toString())
        } else {
            binding.c.setImageResource(R.drawable.ripple_unlike)
            binding.h.setText(likeCount.toString())
        }
    }

    /**
     * Same rule as refreshLike, applied to collects: a count of 0 with a non-empty collect shows
     * 1.
     */
    private fun refreshCollect(rippleData: RippleData) {
        val collectCount = rippleData.user_ripple_collect_count ?: 0L
        val collect = rippleData.user_ripple_collect
        if (collect?.isNotEmpty() == true) {
            binding.e.setImageResource(R.drawable.ripple_star)
            binding.i.setText((collectCount + 1).toString())
        } else {
            binding.e.setImageResource(R.drawable.ripple_unstar)
            binding.i.setText(collectCount.toString())
        }
    }

    private fun updatePlayIcon(playStatus: Int?) {
        when (playStatus) {
            1 -> {
                binding.d.setImageResource(R.drawable.ripple_pause)
            }

            else -> {
                binding.d.setImageResource(R.drawable.ripple_play)
            }
        }
    }

    /**
     * The j text is set even for the -1 end marker. At the end, o returns to 0 after 500 ms, and
     * with is_loop 1, playClick runs again after 1 s. That call restarts playback only if status
     * is no longer 1; otherwise it pauses.
     */
    private fun onPlayProgress(
        progress: Long, playStatus: Int, maxTime: Int
    ) {
        binding.j.setText(TimeUtil.getTimeMS(progress))
        if (progress == -1L) {
            postDelayed({ resetChartPosition() }, 500)
            if (rippleData?.is_loop == 1) {
                // Nothing is scheduled when activity is null; the coroutine belongs to the
                // activity's lifecycle scope.
                activity?.lifecycleScope?.launchMainCatch {
                    delay(1000)
                    playClick()
                }
            }
        } else {
            binding.o.playMoveToX(progress.toFloat())
        }
    }

    /**
     * Passes the current callback, which is null after the activity has been destroyed.
     */
    private fun playRipple(vibrate: Boolean) {
        RippleManager.play(vibrate, playCallback)
    }

    private fun resetChartPosition() {
        binding.o.playMoveToX(0f)
    }

    /**
     * Only a true result from the dialog starts playback, and this path passes vibrate true,
     * unlike the connected path.
     */
    private fun startRippleIfPlaying(confirmed: Boolean) {
        if (confirmed) {
            startRipple(true)
        }
    }

}
