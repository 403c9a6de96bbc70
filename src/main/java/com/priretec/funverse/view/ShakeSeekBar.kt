/*
 * A seek bar that passes each progress change to the doOnProgress callback through a listener it
 * sets on itself.
 */
package com.priretec.funverse.view

import android.content.Context
import android.util.AttributeSet
import android.widget.SeekBar
import androidx.appcompat.widget.AppCompatSeekBar

/**
 * 聊天页设备控制面板的震动强度条（0..100）
 *
 * 拖动时把进度交给 [doOnProgress]，聊天页据此更新档位进度图。
 */
class ShakeSeekBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.seekBarStyle
) : AppCompatSeekBar(context, attrs, defStyleAttr) {

    /** 进度变化回调，参数为当前进度 */
    var doOnProgress: ((Int) -> Unit)? = null

    init {
        setOnSeekBarChangeListener(object : OnSeekBarChangeListener {
            // Fires for user drags and for progress set in code alike, since fromUser is not
            // checked. Setting another change listener from outside would stop the callback.
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                doOnProgress?.invoke(progress)
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {}

            override fun onStopTrackingTouch(seekBar: SeekBar?) {}
        })
    }
}
