/*
 * Advances a waveform view's progress on a timer until playback stops or finishes, rescheduling
 * itself through the binder's handler.
 */
package com.priretec.funverse.ui.chat.adapter

import com.priretec.funverse.view.WaveformAudioView

/**
 * 模拟播放动画的Runnable类
 */
class SimulatedPlaybackRunnable(
    private val waveformView: WaveformAudioView,
    private val updateInterval: Long,
    private val binder: ChatTextBinder
) : Runnable {

    override fun run() {
        // When isPlaying is false, this run returns without reposting, which ends the loop.
        if (!waveformView.isPlaying) {
            return
        }

        // 单次更新的进度步长
        waveformView.currentProgress += updateInterval.toFloat() / binder.totalDuration

        // 播放完成
        if (waveformView.currentProgress >= 1f) {
            // The value is clamped at 1. With a 100 ms interval and a totalDuration of 1000, each
            // run adds 0.1, so it reaches 1 after ten runs.
            waveformView.currentProgress = 1f
            binder.stopSimulatedPlayback(waveformView)
            return
        }

        // 按间隔安排下一次更新
        binder.handler.postDelayed(this, updateInterval)
    }
}
