/*
 * Draws an animated bar visualizer over the image while in the playing state and toggles that
 * state on click. setAmplitudes normalizes levels, and onDraw samples them onto as many bars as
 * fit across the width. A random array jitters each bar's height. The animator redraws on every
 * frame and regenerates that array on each 250 ms repeat. Bars up to currentProgress use the white
 * paint. updatePlaybackState and the attach and detach callbacks start and cancel the animator.
 */
package com.priretec.funverse.view

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.animation.LinearInterpolator
import androidx.appcompat.widget.AppCompatImageView
import com.xmxyxl.funverse.R
import kotlin.random.Random

class WaveformAudioView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {

    // --- 1. 回调 ---
    interface OnPlaybackListener {
        /**
         * Called by togglePlayback after a click has switched the view to playing; onPauseClicked
         * is the counterpart for switching to paused.
         */
        fun onPlayClicked()
        fun onPauseClicked()
    }

    private var listener: OnPlaybackListener? = null

    // 外部更新进度 (0.0 - 1.0)
    var currentProgress: Float = 0f
        set(value) {
            // Out-of-range values are clamped, e.g. 1.4 becomes 1.0, and each assignment schedules
            // a redraw.
            field = value.coerceIn(0f, 1f)
            invalidate()
        }

    // 播放状态
    var isPlaying: Boolean = false

    // --- 2. 样式配置 ---
    private var waveColor: Int = Color.GRAY
    private var barWidth: Float = 4f
    private var barGap: Float = 6f // 柱子间距
    private var barCornerRadius: Float = 4f

    // --- 3. 数据 ---
    private var normalizedAmplitudes: List<Float> = emptyList()

    private val wavePaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val progressPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val barRect = RectF()

    /**
     * Holds one random value in 0..1 per bar slot and is read by index in onDraw, so bars beyond
     * its size get no jitter.
     */
    private var currentRandoms = FloatArray(0)

    /**
     * The animated value itself is never read; the animator acts as a clock whose updates redraw
     * and whose repeats reshuffle the jitter about four times a second.
     */
    private val animator = ValueAnimator.ofFloat(0f, 1f).apply {
        duration = 250
        repeatCount = ValueAnimator.INFINITE
        interpolator = LinearInterpolator()
        addUpdateListener {
            invalidate()
        }
        addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationRepeat(animation: Animator) {
                super.onAnimationRepeat(animation)
                // 每一轮动画重复时，生成新的随机数
                generateNewRandoms()
            }
        })
    }

    init {
        val a = context.theme.obtainStyledAttributes(attrs, R.styleable.WaveformAudioView, 0, 0)
        try {
            // 按 R.styleable.WaveformAudioView 中的下标读取
            waveColor = a.getColor(3, Color.DKGRAY)
            barWidth = a.getDimension(2, 4f)
            barGap = a.getDimension(1, 2f)
            barCornerRadius = a.getDimension(0, 2f)
        } finally {
            a.recycle()
        }

        wavePaint.color = waveColor
        progressPaint.color = Color.WHITE // 进度条高亮色

        // A click flips the state first and then notifies the listener.
        setOnClickListener { togglePlayback() }
    }

    // 生成新的随机扰动数组
    private fun generateNewRandoms() {
        // 粗略计算屏幕能放多少柱子
        val maxBars = (width / (barWidth + barGap)).toInt()
        // Uses the same formula as drawCount in onDraw, e.g. width 300 with bar 4 and gap 6 gives
        // 30; before layout the width is 0, so the array is left untouched.
        if (maxBars > 0) {
            // 只有当尺寸变化或数组为空时才重新分配
            if (currentRandoms.size != maxBars) {
                currentRandoms = FloatArray(maxBars)
            }
            for (i in 0 until maxBars) {
                // 生成 0.0 ~ 1.0 的随机数
                currentRandoms[i] = Random.nextFloat()
            }
        }
    }

    private fun togglePlayback() {
        // The state changes first, so the check below reads the new value.
        updatePlaybackState(!isPlaying)
        if (isPlaying) {
            listener?.onPlayClicked()
        } else {
            listener?.onPauseClicked()
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Restarts the animation cancelled on detach if still playing; isStarted prevents a double
        // start.
        if (isPlaying && !animator.isStarted) {
            generateNewRandoms()
            animator.start()
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        animator.cancel()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        // 只有在播放时才绘制 (Visualizer 模式)
        if (!isPlaying) return

        val h = height.toFloat()
        val w = width.toFloat()
        val barTotalWidth = barWidth + barGap

        // 计算能绘制多少根柱子
        val drawCount = (w / barTotalWidth).toInt()

        // 最大振幅限制在控件高度的 60%，留出一点边距
        val maxAmplitudeHeight = h * 0.6f

        if (normalizedAmplitudes.isNotEmpty()) {
            // Ratio of amplitudes to bars, e.g. 60 over 30 bars gives 2, so bar i samples index
            // 2i; with fewer amplitudes, neighbouring bars repeat a sample.
            val amplitudeStep = normalizedAmplitudes.size.toFloat() / drawCount

            for (i in 0 until drawCount) {
                // 1. 获取当前波形点的基础高度
                val ampIndex = (i * amplitudeStep).toInt()
                if (ampIndex >= normalizedAmplitudes.size) break

                // 基础高度 (0.0 ~ 1.0)
                val baseAmp = normalizedAmplitudes[ampIndex]

                // 2. 计算最终高度
                var barHeight = (baseAmp * maxAmplitudeHeight).coerceAtLeast(barWidth) // 最小也要是个圆点

                // Jitter spans ±10% of maxAmplitudeHeight: with h 100 the maximum is 60, and a
                // random value of 0.75 adds 0.25 × 12 = 3 px, never dropping the bar below
                // barWidth.
                if (i < currentRandoms.size) {
                    val randomVal = currentRandoms[i]
                    // 随机扰动：最大高度的 ±10%
                    barHeight = (barHeight + (randomVal - 0.5f) * (0.2f * maxAmplitudeHeight))
                        .coerceAtLeast(barWidth)
                }

                // Bars are centred vertically.
                val top = (h - barHeight) / 2f
                val bottom = barHeight + top

                val left = i * barTotalWidth
                val right = left + barWidth

                barRect.set(left, top, right, bottom)

                // 绘制：已播过的绘制为高亮色 (Progress)，未播部分绘制为普通色 (Wave)
                val currentPaint = if (i.toFloat() / drawCount <= currentProgress) {
                    progressPaint
                } else {
                    wavePaint
                }

                canvas.drawRoundRect(barRect, barCornerRadius, barCornerRadius, currentPaint)
            }
        }
    }

    // --- 公开 API ---

    fun setOnPlaybackListener(listener: OnPlaybackListener) {
        this.listener = listener
    }

    fun setAmplitudes(amplitudes: List<Int>) {
        if (amplitudes.isEmpty()) return
        // The largest value maps to 1, e.g. [2, 4, 8] becomes [0.25, 0.5, 1]; a maximum of 0 falls
        // back to 1, so all-zero input stays zero.
        val maxVal = amplitudes.maxOrNull()?.toFloat()?.takeIf { it != 0f } ?: 1f
        normalizedAmplitudes = amplitudes.map { it.toFloat() / maxVal }
        invalidate()
    }

    fun updatePlaybackState(isPlaying: Boolean) {
        // Repeating the current state is ignored, so the animator is not restarted and progress is
        // not reset again.
        if (this.isPlaying == isPlaying) return
        this.isPlaying = isPlaying

        if (isPlaying) {
            generateNewRandoms() // 开始播放时生成一次初始随机数
            animator.start()
        } else {
            // Cancelling stops both the redraws and the jitter reshuffles.
            animator.cancel()
            currentProgress = 0f // 暂停时重置进度
            invalidate() // 强制刷新，这样 isPlaying=false 会导致 onDraw 直接 return，画面清空
        }
    }
}
