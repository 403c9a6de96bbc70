/*
 * Turns swipe progress from the gesture view into level commands for the current BLE device, and
 * sends an all-zero command to stop it. Non-zero progress is dropped if it repeats the last value
 * or comes within one second of the last send; otherwise it is clamped to 60 and mapped to a level
 * of the "combine" control. Zero progress leads to a reset without closing the page, either on the
 * third zero in a row or two seconds after the first zero. The listener and the timer coroutine
 * share lastProgress, zeroCount and zeroJob.
 */
package com.priretec.funverse.ui.device

import com.alibaba.android.arouter.facade.annotation.Route
import androidx.lifecycle.lifecycleScope
import com.xmxyxl.funverse.R
import com.xy.xframework.extensions.setSingleClick
import com.priretec.funverse.base.MBBaseActivity
import com.priretec.funverse.databinding.ActivityGestureHandBinding
import com.priretec.funverse.manager.BLEManager
import com.priretec.funverse.util.DeviceUtil
import com.priretec.funverse.view.GestureHandListener
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import com.priretec.funverse.ui.device.play.viewmodel.DeviceViewModel

/**
 * @desc: 手势控制界面
 *
 */
@Route(path = "/app/GestureHandActivity")
class GestureHandActivity : MBBaseActivity<ActivityGestureHandBinding, DeviceViewModel>() {

    /**
     * Starts at -1 so the first non-zero progress is never treated as a repeat.
     */
    private var lastProgress: Int = -1
    /**
     * Starts at 0 so the first send is never throttled.
     */
    private var lastResponseTime: Long = 0L
    private var zeroCount: Int = 0
    /**
     * Holds the pending two-second reset timer; null means no timer is running.
     */
    private var zeroJob: Job? = null

    override fun getPageName(): String = "划一划"

    override fun getLayoutId(): Int {
        return R.layout.activity_gesture_hand
    }

    override fun showTitleBar(): Boolean {
        return false
    }

    override fun fitsSystemWindows(): Boolean {
        return false
    }

    override fun initView() {
        super.initView()
    }

    override fun initListener() {
        super.initListener()
        binding.closeButton.setSingleClick { resetStateAndFinish() }
        binding.gestureHandView.listener = object : GestureHandListener {
            override fun cancelHand(progress: Int) {
                resetStateAndFinish()
            }

            override fun progressChange(progress: Int) {
                if (progress == 0) {
                    // 连续 3 次为 0，或 2 秒内没有非 0 数据时，将设备归零（不关闭页面）
                    zeroCount++
                    if (zeroCount >= 3) {
                        // Cancels the timer so this reset does not also fire two seconds later.
                        zeroJob?.cancel()
                        zeroJob = null
                        zeroCount = 0
                        lastProgress = 0
                        resetStateAndFinish(false)
                    } else {
                        // Only the first zero starts the timer, so later zeros do not restart it
                        // and the two seconds count from the first zero.
                        if (zeroJob == null) {
                            zeroJob = lifecycleScope.launch {
                                delay(2_000)
                                zeroJob = null
                                zeroCount = 0
                                lastProgress = 0
                                resetStateAndFinish(false)
                            }
                        }
                    }
                } else {
                    // 取消归零定时器
                    zeroJob?.cancel()
                    zeroJob = null
                    zeroCount = 0
                    // A repeated value returns here without updating lastResponseTime.
                    if (progress == lastProgress) return
                    val now = System.currentTimeMillis()
                    // Progress that arrives too soon is dropped, not queued, and lastProgress
                    // keeps its old value, so the same value can still be sent later.
                    if (now - lastResponseTime < 1_000L) return
                    lastProgress = progress
                    lastResponseTime = now
                    // 映射进度到档位（最大 60）
                    val clamped = progress.coerceAtMost(60)
                    val device = BLEManager.mDevice ?: return
                    device.controls?.find { it.act_key == "combine" }?.let { control ->
                        val levels = control.levels ?: return
                        if (levels.isEmpty()) return
                        val designation = control.designation_proportion?.toDoubleOrNull() ?: 1.0
                        val intervalSize = 60.0 / levels.size
                        // For example, 4 levels give an intervalSize of 15, and progress 40 with
                        // designation 1.0 gives 40 / 15 = 2.67, so index 2.
                        val calculatedIndex = (clamped * designation / intervalSize).toInt()
                        // Progress 60 with 4 levels gives index 4, which is clamped to 3. A
                        // designation above 1 or below 0 is also kept in range here.
                        val safeIndex = calculatedIndex.coerceAtMost(levels.size - 1).coerceAtLeast(0)
                        val levelVal = levels[safeIndex].level_val
                        val actKeys = BLEManager.mDevice?.range_gear_sort
                        // Pairs each key in range_gear_sort with the level_val entry at the same
                        // position, using "0" where that entry is missing.
                        val comparison =
                            DeviceUtil.getComparisonValue(actKeys?.mapIndexed { idx, key ->
                                key to (levelVal?.getOrNull(idx) ?: "0")
                            }?.toMap() ?: emptyMap())
                        BLEManager.sendCommand(comparison ?: "")
                    }
                }
            }
        }
    }

    override fun onBackPressed() {
        resetStateAndFinish()
    }

    /**
     * Zero resets pass false, so the device is stopped but the page stays open.
     */
    fun resetStateAndFinish(finish: Boolean = true) {
        // 将所有档位值置为 0
        val device = BLEManager.mDevice
        // Sets every key in range_gear_sort to "0"; with no device, the map is empty.
        val zeroParams = device?.range_gear_sort?.associateWith { "0" } ?: emptyMap()
        val comparison = DeviceUtil.getComparisonValue(zeroParams)
        // 发送全 0 指令，在回调中按需关闭页面
        BLEManager.sendCommand(comparison ?: "") {
            // The page is closed from the callback passed to sendCommand, not straight after the
            // call.
            if (finish) {
                finish()
            }
        }
    }
}
