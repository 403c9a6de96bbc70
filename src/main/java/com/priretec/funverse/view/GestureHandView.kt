/*
 * Shows a progress value driven by the embedded drawing view. Each drawView report is scaled to
 * 0..60 and stored through the progress setter, which updates the label, tints the color view by
 * band and moves the pointer. The value is then passed to the listener, and the cancel button
 * hands the current progress to the listener.
 */
package com.priretec.funverse.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import com.xmxyxl.funverse.R
import com.xy.xframework.extensions.dpToPx
import com.xy.xframework.extensions.setSingleClick
import com.priretec.funverse.databinding.ViewGestureHandBinding
import com.priretec.funverse.ext.getConstraintLayoutLayoutParams
import kotlinx.coroutines.Job
import kotlin.math.abs

class GestureHandView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    var binding: ViewGestureHandBinding =
        DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.view_gesture_hand, this, true)

    var listener: GestureHandListener? = null

    private var mProgress = 0
    var progress: Int
        get() = mProgress
        set(value) {
            binding.tvProgress.text = "$value"
            mProgress = value
            // Bands use strict comparisons, so 60 lands in the band above 50, and 20 or less,
            // including negatives, takes the last color.
            if (value > 60) {
                binding.colorView.setColor(Color.parseColor("#80FF0000"))
            } else if (value > 50) {
                binding.colorView.setColor(Color.parseColor("#80FFAE00"))
            } else if (value > 40) {
                binding.colorView.setColor(Color.parseColor("#80EEFF00"))
            } else if (value > 30) {
                binding.colorView.setColor(Color.parseColor("#805CF57D"))
            } else if (value > 20) {
                binding.colorView.setColor(Color.parseColor("#8000BBFF"))
            } else {
                binding.colorView.setColor(Color.parseColor("#800400FF"))
            }

            resetPoint()
        }

    private var timeJob: Job? = null

    // Moves the pointer horizontally with the progress and lifts it along an arc peaking at 30
    private fun resetPoint() {
        // Integer math: on a 600 px wide view, progress 30 gives x = 300; the cap keeps the
        // pointer's start at least 10 dp inside the right edge.
        val x = (width * mProgress / 60).coerceAtMost(width - 10.dpToPx())
        // The lift is 20 dp at progress 30 and zero at 0 or 60; progress 15 adds 20 dp × 0.5, so y
        // = 146 dp + 10 dp.
        val y = 146.dpToPx() + (20.dpToPx() * (1f - abs(30 - mProgress) / 30f)).toInt()
        binding.pointView.apply {
            this.layoutParams = getConstraintLayoutLayoutParams()?.apply {
                marginStart = x
                bottomMargin = y
            }
        }
    }

    fun clear() {
        // Only the drawing is cleared; progress, the label and the pointer keep their last values.
        binding.drawView.clear()
    }

    init {
        // A report of 2.5 becomes 30; the result is clamped to 0..60 before it reaches the setter
        // and the listener.
        binding.drawView.progressBlock = { percent ->
            val value = (percent * 12).toInt().coerceIn(0..60)
            progress = value
            listener?.progressChange(value)
        }

        binding.btnCancel.setSingleClick {
            timeJob?.cancel()
            listener?.cancelHand(mProgress)
        }
    }
}
