/*
 * Runs a shake-to-match screen where accelerometer readings tilt the avatar and emit ripple
 * circles. A strong shake or the confirm button starts one search, which waits a random 0–3 s,
 * opens the match result page and then finishes. The sensor listener is registered in onResume and
 * removed in onPause and onDestroy. isShaking lets the search start only once, and isFromClick
 * decides whether the coroutine or the sensor drives the avatar rotation while it waits.
 */
package com.priretec.funverse.ui.device.play

import com.alibaba.android.arouter.facade.annotation.Route
import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.xmxyxl.funverse.R
import com.xy.xframework.extensions.setSingleClick
import com.priretec.funverse.base.MBBaseActivity
import com.priretec.funverse.databinding.ActivityPlayMatchBinding
import com.priretec.funverse.ext.navigation
import com.priretec.funverse.ui.device.play.viewmodel.DeviceViewModel
import com.priretec.funverse.util.ColorUtil
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlin.math.sqrt

@Route(path = "/app/PlayMatchActivity")
class PlayMatchActivity : MBBaseActivity<ActivityPlayMatchBinding, DeviceViewModel>(),
    SensorEventListener {

    private var sensorManager: SensorManager? = null
    private var accelerometer: Sensor? = null
    /**
     * Set to true by startShakeMatch and not cleared anywhere here, so once a search has started,
     * later shakes or clicks do nothing.
     */
    private var isShaking = false
    /**
     * Chooses what rotates the avatar during a search: true means the coroutine animation, false
     * means the live sensor readings.
     */
    private var isFromClick = false
    private var matchJob: Job? = null

    override fun getLayoutId(): Int {
        return R.layout.activity_play_match
    }

    override fun fitsSystemWindows(): Boolean {
        return false
    }

    override fun showTitleBar(): Boolean {
        return false
    }

    override fun getPageName(): String {
        return "轻轻摇一下匹配"
    }

    override fun initView() {
        super.initView()
        // 初始化传感器
        sensorManager = getSystemService(Context.SENSOR_SERVICE) as SensorManager
        accelerometer = sensorManager?.getDefaultSensor(Sensor.TYPE_ACCELEROMETER)
    }

    override fun initListener() {
        super.initListener()
        // 关闭按钮
        binding.btnClose.setSingleClick {
            onCloseClick(it)
        }
        // 确认匹配按钮
        binding.tvConfirm.setSingleClick {
            onMatchClick(it)
        }
        // 专属角色列表按钮 - 跳转到角色选择页面
        binding.btnRoleList.setSingleClick {
            "/app/PlayRoleListActivity".navigation()
        }
    }

    /**
     * SENSOR_DELAY_UI gives a moderate event rate; without an accelerometer no listener is
     * registered, and only the button can start a match.
     */
    override fun onResume() {
        super.onResume()
        // 注册传感器监听
        accelerometer?.let {
            sensorManager?.registerListener(
                this, it, SensorManager.SENSOR_DELAY_UI
            )
        }
    }

    override fun onPause() {
        super.onPause()
        // 取消传感器监听
        sensorManager?.unregisterListener(this)
    }

    override fun onDestroy() {
        // 取消匹配任务
        matchJob?.cancel()
        // 取消传感器监听
        sensorManager?.unregisterListener(this)
        super.onDestroy()
    }

    override fun onSensorChanged(event: SensorEvent?) {
        event?.let {
            if (it.sensor?.type == Sensor.TYPE_ACCELEROMETER) {
                // values holds acceleration in m/s² along x, y and z including gravity, so a
                // device at rest reads a magnitude near 9.81, which gives an acceleration near 0
                // after GRAVITY_EARTH is subtracted.
                val x = it.values[0]
                val y = it.values[1]
                val z = it.values[2]

                // 计算加速度
                val acceleration = sqrt(x * x + y * y + z * z) - SensorManager.GRAVITY_EARTH

                // 摇晃阈值
                val shakeThreshold = 1.0f

                // 更新圆圈动画
                if (acceleration > shakeThreshold) {
                    // 根据摇晃强度调整动画速度
                    val intensity = (acceleration / 20f).coerceIn(0f, 1f)
                    // 设置初始半径
                    binding.shakeCircleView.startRadius = binding.ivAvatar.width / 2f
                    // Example: a reading 12 m/s² above gravity passes the 1.0 threshold and gives
                    // an intensity of 12 / 20 = 0.6; any value of 20 or more clamps to 1.
                    binding.shakeCircleView.onShake(intensity)
                }

                // 头像根据设备左右晃动而晃动
                // 注意：Y轴通常是前后倾斜，X轴才是左右晃动，与翻转方向相关，需要取反
                if (!isShaking) {
                    // 计算旋转角度
                    // 负号：翻转设备时，X轴值的符号会改变，取反后让头像正确跟随设备转动
                    val rotationAngle = (-x * 2f)
                    // Example: x = 3 m/s² tilts the avatar by -6 degrees; the rotation is set
                    // fresh on every event, so it follows the current tilt instead of adding up.
                    binding.ivAvatar.rotation = rotationAngle

                    // 检测摇晃以触发搜索
                    if (acceleration > 10f) {
                        // Only a jolt more than 10 m/s² beyond gravity starts matching, which is
                        // far stronger than the 1.0 needed for ripple circles.
                        startShakeMatch(false)
                    }
                } else if (!isFromClick) {
                    // 如果正在从摇晃触发，头像跟随设备转动
                    val rotationAngle = (-x * 2f)
                    binding.ivAvatar.rotation = rotationAngle
                }
            }
        }
    }

    override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {
        // 不需要处理
    }

    /**
     * 关闭按钮点击
     */
    private fun onCloseClick(view: View) {
        finish()
    }

    /**
     * 确认匹配按钮点击
     */
    private fun onMatchClick(view: View) {
        startShakeMatch(true)
    }

    /**
     * 开始摇晃匹配
     * @param fromClick 是否从点击触发
     */
    private fun startShakeMatch(fromClick: Boolean) {
        // This guard makes the sensor path and the button share a single search; a second trigger
        // returns here.
        if (isShaking) return

        isShaking = true
        isFromClick = fromClick

        // 更新确认匹配按钮样式
        updateConfirmButtonStyle(true)

        // 更新提示文字
        binding.tvTip.text = "正在努力为您搜寻最契合的TA..."
        binding.tvSubTip.text = "请稍候 💖"

        // 随机0-3秒后跳转
        val randomDelay = (0..3000).random().toLong()
        // The job runs on lifecycleScope, so it keeps going while the screen is paused and is
        // cancelled only on destroy.
        matchJob = lifecycleScope.launch {
            if (isFromClick) {
                // 如果是点击按钮触发，需要模拟摇晃效果
                val startTime = System.currentTimeMillis()
                // The loop runs on wall-clock time rather than a step count, so the animation
                // lasts randomDelay milliseconds however long each 30 ms pause really takes.
                while (System.currentTimeMillis() - startTime < randomDelay) {
                    // 持续更新圆圈动画
                    val elapsed = System.currentTimeMillis() - startTime
                    // The sine of elapsed/100 swings ±15 degrees with a period of about 628 ms; at
                    // elapsed 157 ms, sin(1.57) ≈ 1 gives about 15 degrees.
                    val intensity =
                        (kotlin.math.sin(elapsed / 100.0) * 15.0).toFloat()
                    binding.ivAvatar.rotation = intensity

                    // 定期添加新圆圈
                    if (elapsed % 250 < 30) {
                        // 设置初始半径
                        binding.shakeCircleView.startRadius = binding.ivAvatar.width / 2f
                        // With 30 ms steps, elapsed % 250 < 30 is hit about once in each 250 ms
                        // window, which emits a circle of fixed mid strength.
                        binding.shakeCircleView.onShake(0.5f)
                    }
                    delay(30)
                }
            } else {
                // 如果是摇晃触发，等待随机时间
                delay(randomDelay)
            }

            // 跳转页面
            "/app/PlayMatchResultActivity".navigation()
            // 跳转后需要关闭当前页面
            finish()
        }
    }

    /**
     * 更新确认匹配按钮样式
     * @param isShaking 是否正在搜索
     */
    private fun updateConfirmButtonStyle(isShaking: Boolean) {
        if (isShaking) {
            // 搜索时样式：灰色字体，深灰色渐变背景，不可点击
            binding.tvConfirm.setTextColor(ColorUtil.parseColor("#B4B5B6"))
            val gradientDrawable = GradientDrawable(
                GradientDrawable.Orientation.LEFT_RIGHT,
                intArrayOf(
                    ColorUtil.parseColor("#2C2C2E"),
                    ColorUtil.parseColor("#2C2C2E")
                )
            ).apply {
                cornerRadius = dp2px(28f).toFloat()
            }
            binding.tvConfirm.background = gradientDrawable
            // Disabling the button also blocks further clicks while the search runs, alongside the
            // isShaking guard.
            binding.tvConfirm.isEnabled = false
        } else {
            // 正常样式：黑色字体，粉色到黄色渐变背景，可点击
            binding.tvConfirm.setTextColor(ColorUtil.parseColor("#000000"))
            val gradientDrawable = GradientDrawable(
                GradientDrawable.Orientation.LEFT_RIGHT,
                intArrayOf(
                    ColorUtil.parseColor("#F3D5FC"),
                    ColorUtil.parseColor("#FEF044")
                )
            ).apply {
                cornerRadius = dp2px(28f).toFloat()
            }
            binding.tvConfirm.background = gradientDrawable
            binding.tvConfirm.isEnabled = true
        }
    }

    /**
     * 将dp转换为px
     */
    private fun dp2px(dp: Float): Int {
        val density = resources.displayMetrics.density
        // Adding 0.5 before truncating rounds to the nearest pixel: 28 dp at density 3.0 gives
        // 84.5, which becomes 84 px.
        return (dp * density + 0.5f).toInt()
    }
}
