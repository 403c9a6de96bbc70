/*
 * Counts from startCount to totalCount in steps of delayCount inside a coroutine, calling onTick
 * each step and onFinish at the end, both on the Main dispatcher. start launches the loop on
 * Default, and onPause and destroy cancel it. startCount is advanced in place, so calling start
 * after onPause resumes from the last count instead of from zero. When the count ends, the loop
 * calls destroy itself.
 */
package com.priretec.funverse.util

import android.util.Log
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * 一个可以暂停的计时器
 * @param startCount 开始计数
 * @param totalCount 总计数
 * @param delayCount 可以自定义计数时长
 * @param onTick 每隔[delayCount]毫秒回调一次
 * @param onFinish 超过[totalCount]毫秒之后回调此接口
 * @param scope 协程作用域，默认全局作用域
 */
class CountTimer(
    var startCount: Long = 0,
    var totalCount: Long,
    var delayCount: Long = 1000,
    var onTick: ((Long) -> Unit)? = null,
    var onFinish:  ((Long) -> Unit)? = null,
    var scope: CoroutineScope = GlobalScope
) {
    private var mPaused = false
    private var mTimerJob: Job? = null

    /**
     * 销毁计时器
     */
    fun destroy() {
        Log.d("CountTimer", "destroy")
        mPaused = true
        mTimerJob?.cancel()
        mTimerJob = null
    }

    /**
     * 暂停计时器
     */
    fun onPause() {
        Log.d("CountTimer", "onPause")
        mPaused = true
        mTimerJob?.cancel()
    }

    /**
     * 启动之前请先设置好 [startCount], [totalCount]
     */
    fun start() {
        Log.d(
            "CountTimer",
            "startCount = $startCount, totalCount = $totalCount, delayCount=$delayCount"
        )
        mPaused = false
        // Cancelling the previous job keeps repeated start calls from leaving an older loop
        // running on its own.
        mTimerJob?.cancel()
        mTimerJob = scope.launch(Dispatchers.Default) {
            while (true) {
                // The last step is shortened to land exactly on totalCount: with start 0, total
                // 2500 and delay 1000, ticks come at 0, 1000 and 2000, then a 500 step reaches
                // 2500 and onFinish gets 2500.
                val delayTime = delayCount.coerceAtMost(totalCount - startCount)
                Log.d("CountTimer", "delayTime = $delayTime, mPaused = $mPaused")
                // While mPaused is true the count does not move, but the loop still waits
                // delayTime.
                if (!mPaused) {
                    if (startCount >= totalCount) {
                        withContext(Dispatchers.Main) {
                            onFinish?.invoke(totalCount)
                        }
                        break
                    }
                    withContext(Dispatchers.Main) {
                        onTick?.invoke(startCount)
                    }
                    // onTick gets the count from before this step is added.
                    startCount += delayTime
                    Log.d("CountTimer", "startCount=$startCount")
                }
                delay(delayTime)
            }
            // Reached only after break, so mTimerJob is cleared once the timer finishes.
            destroy()
        }
    }
}
