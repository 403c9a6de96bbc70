/*
 * Drives a connected BLE device by shaking the phone. Each accelerometer reading becomes a shake
 * strength that animates the image and ripple and picks one of the device's "combine" control
 * levels. Listening is registered in onResume and removed in onPause and onDestroy. A new level is
 * sent at most once per second, and only when it differs from lastIndex. Once the phone goes
 * still, one all-zero command is sent. Close and back also send that zero command, and the page
 * finishes only in the send callback.
 */
package com.priretec.funverse.ui.device

import com.alibaba.android.arouter.facade.annotation.Route
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import android.view.View

import androidx.lifecycle.lifecycleScope

import com.xmxyxl.funverse.R
import com.xy.xframework.extensions.setSingleClick
import com.priretec.funverse.base.MBBaseActivity
import com.priretec.funverse.databinding.ActivityShakeBinding
import com.priretec.funverse.manager.BLEManager
import com.priretec.funverse.util.DeviceUtil

import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import kotlin.math.sqrt
import com.priretec.funverse.ui.device.play.viewmodel.DeviceViewModel

@Route(path = "/app/ShakeActivity")
class ShakeActivity : MBBaseActivity<ActivityShakeBinding, DeviceViewModel>(), SensorEventListener {
    override fun showTitleBar() = false

    private var lastVibrateTime = 0L
    private val SHAKE_THRESHOLD = 12f
    private var sensorManager: SensorManager? = null
    private var accelerometer: Sensor? = null

    /**
     * -1 means no level is applied, so the zero command is sent only once after shaking stops.
     */
    private var lastIndex = -1
    /**
     * Updated only when a level command is actually sent.
     */
    private var lastResponseTime = 0L
    private var zeroCount = 0
    /**
     * Delayed reset started on the first still reading; any shake cancels it.
     */
    private var zeroJob: Job? = null

    override fun getPageName(): String {
        return "摇一摇"
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_shake
    }
    override fun fitsSystemWindows(): Boolean { return false }

    override fun initView() {
        super.initView()

        binding.closeView.setSingleClick { onCloseClicked(it) }
        sensorManager = getSystemService(SENSOR_SERVICE) as SensorManager
        // Null on devices without an accelerometer, and then onResume registers nothing.
        accelerometer = sensorManager?.getDefaultSensor(Sensor.TYPE_ACCELEROMETER)
    }

    private fun onCloseClicked(view: View) {
        resetStateAndFinish()
    }

    // 发送归零指令，finish 为 true 时发送后关闭页面
    private fun resetStateAndFinish(finish: Boolean = true) {
        val defaultCmdMap = mutableMapOf<String, String>()
        // Each gear key is set to "0"; with no device the map is empty, and a null command becomes
        // an empty string.
        BLEManager.mDevice?.range_gear_sort?.forEach {
            defaultCmdMap[it] = "0"
        }
        val cmd = DeviceUtil.getComparisonValue(defaultCmdMap)
        // Finishing inside the callback keeps the page open until the zero command has gone out.
        BLEManager.sendCommand(cmd ?: "") {
            finishAfterSend(finish)
        }
    }

    private fun finishAfterSend(finish: Boolean) {
        if (finish) finish()
    }

    override fun onBackPressed() {
        resetStateAndFinish()
    }

    override fun onResume() {
        super.onResume()
        accelerometer?.also {
            sensorManager?.registerListener(this, it, SensorManager.SENSOR_DELAY_UI)
        }
    }

    override fun onPause() {
        super.onPause()
        // Unregistering here stops readings and commands while the page is in the background.
        sensorManager?.unregisterListener(this)
    }

    override fun onDestroy() {
        sensorManager?.unregisterListener(this)
        super.onDestroy()
    }

    override fun onSensorChanged(event: SensorEvent?) {
        if (event == null || event.sensor?.type != Sensor.TYPE_ACCELEROMETER) return

        val x = event.values[0]
        val y = event.values[1]
        val z = event.values[2]

        // Tilts the image with the x axis, for example x = 5 gives -10 degrees.
        binding.shakeImage.rotation = -x * 2

        // Magnitude minus gravity is about 0 at rest, so readings above 1 count as shaking.
        val gForce = sqrt(x * x + y * y + z * z) - SensorManager.GRAVITY_EARTH

        if (gForce > 1) {
            // 重置零计数
            zeroJob?.cancel()
            zeroJob = null
            zeroCount = 0

            // For example, gForce 5 gives alpha 0.25, and anything at 20 or above gives 1.
            val alpha = (gForce / 20f).coerceIn(0f, 1f)
            binding.rippleView.startRadius = binding.shakeImage.width / 2f
            binding.rippleView.onShake(alpha)

            val currentTime = System.currentTimeMillis()
            // The ripple still animates, but commands are throttled to one per 1000 ms.
            if (currentTime - lastResponseTime < 1000L) return

            val clampedValue = gForce.coerceAtMost(20f)
            val combineControl = BLEManager.mDevice?.controls?.find { it.act_key == "combine" } ?: return
            val levels = combineControl.levels ?: return
            if (levels.isEmpty()) return

            // A missing or non-numeric proportion falls back to 1.0.
            val proportion = combineControl.shake_proportion?.toDoubleOrNull() ?: 1.0
            val valueWithProportion = clampedValue * proportion
            val stepSize = 20f / levels.size
            // With 5 levels the step is 4. gForce 10 × 1.0 gives index 2, while 15 × 2.0 = 30
            // gives 7, which is clamped to 4.
            val calculatedIndex = (valueWithProportion / stepSize).toInt().let {
                if (it >= levels.size) levels.size - 1 else if (it < 0) 0 else it
            }

            if (calculatedIndex == lastIndex) return

            lastIndex = calculatedIndex
            lastResponseTime = currentTime
            val level = levels[calculatedIndex]
            val levelValues = level.level_val
            val cmdMap = mutableMapOf<String, String>()
            // Gear values are matched by position, and missing entries become "0".
            BLEManager.mDevice?.range_gear_sort?.forEachIndexed { i, gear ->
                cmdMap[gear] = levelValues?.getOrNull(i) ?: "0"
            }
            val cmd = DeviceUtil.getComparisonValue(cmdMap)
            BLEManager.sendCommand(cmd ?: "")

        } else {
            binding.shakeImage.rotation = 0f
            // 静止时计数，连续3次无摇动则发送归零指令
            zeroCount++
            if (zeroCount >= 3) {
                zeroJob?.cancel()
                zeroJob = null
                zeroCount = 0
                if (lastIndex != -1) {
                    lastIndex = -1
                    resetStateAndFinish(false)  // 使用辅助函数，发送归零指令（不关闭页面）
                }
            } else if (zeroJob == null) {
                // Runs in lifecycleScope, so it is cancelled with the activity. After 2 s without
                // shaking it clears the level.
                zeroJob = lifecycleScope.launch {
                    delay(2000)  // 延迟2秒
                    zeroJob = null
                    zeroCount = 0
                    if (lastIndex != -1) {
                        lastIndex = -1
                        resetStateAndFinish(false)  // 使用辅助函数
                    }
                }
            }
        }
    }

    /**
     * Accuracy changes are ignored; only readings are used.
     */
    override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {
    }
}
