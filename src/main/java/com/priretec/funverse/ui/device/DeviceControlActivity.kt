/*
 * Three seek bars write shake, suck and stretch. Every send() passes all three current values
 * together through sendCommand(2, shake, suck, false, stretch). Progress changes are throttled by
 * lastSendTime, and releasing a bar always sends. Stop zeroes the fields and bars, then sends.
 * Leaving sends zeroes and finishes in the command's callback, or at once when BLE is not
 * connected.
 */
package com.priretec.funverse.ui.device

import android.widget.SeekBar
import androidx.core.view.isVisible
import com.alibaba.android.arouter.facade.annotation.Route
import com.xmxyxl.funverse.R
import com.xy.xframework.extensions.setSingleClick
import com.priretec.funverse.base.MBBaseActivity
import com.priretec.funverse.databinding.ActivityDeviceControlBinding
import com.priretec.funverse.manager.BLEManager
import com.priretec.funverse.ui.device.play.viewmodel.DeviceViewModel

/**
 * 自由调节：震动、吮吸、伸缩三个通道各一个滑杆，强度 0～100，按波纹模式（类型 2）直接发送。
 *
 * 设备的档位排序（range_gear_sort）里没有的通道不显示；离开页面前全部归零。
 */
@Route(path = "/app/DeviceControlActivity")
class DeviceControlActivity : MBBaseActivity<ActivityDeviceControlBinding, DeviceViewModel>() {

    /**
     * Latest values, 0 to 100. A change on one bar resends the other two unchanged.
     */
    private var shake = 0
    private var suck = 0
    private var stretch = 0

    /** 上次发送时间，拖动时最多每 200 毫秒发送一次 */
    private var lastSendTime = 0L

    override fun getLayoutId(): Int = R.layout.activity_device_control

    override fun getPageName(): String = "自由调节"

    override fun showTitleBar(): Boolean = false

    override fun fitsSystemWindows(): Boolean = false

    override fun initView() {
        super.initView()
        val device = BLEManager.mDevice
        binding.tvDeviceName.text = device?.name ?: ""
        val gears = device?.range_gear_sort.orEmpty()
        // 没有档位排序时至少显示震动
        binding.llVibrate.isVisible = gears.isEmpty() || gears.contains("vibrate")
        // Suck also shows when the device config's suck is non-empty, even if the gear sort lacks
        // it.
        binding.llSuck.isVisible = gears.contains("suck") || !device?.config?.suck.isNullOrEmpty()
        binding.llStretch.isVisible = gears.contains("stretch")
    }

    override fun initListener() {
        super.initListener()
        binding.ivBack.setSingleClick { resetStateAndFinish() }
        binding.tvStop.setSingleClick { stopAll() }
        // The lambda updates the field and label before the listener decides whether to send.
        binding.sbVibrate.setOnSeekBarChangeListener(listener { shake = it; binding.tvVibrateValue.text = "$it" })
        binding.sbSuck.setOnSeekBarChangeListener(listener { suck = it; binding.tvSuckValue.text = "$it" })
        binding.sbStretch.setOnSeekBarChangeListener(listener { stretch = it; binding.tvStretchValue.text = "$it" })
    }

    private fun listener(onValue: (Int) -> Unit) = object : SeekBar.OnSeekBarChangeListener {
        override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
            onValue(progress)
            val now = System.currentTimeMillis()
            // For example, with a send at 1 000 ms, a change at 1 150 is not sent and one at 1 210
            // is. lastSendTime starts at 0, so the first change always sends.
            if (now - lastSendTime >= 200L) {
                lastSendTime = now
                send()
            }
        }

        override fun onStartTrackingTouch(seekBar: SeekBar?) {}

        // 松手时总是发送最终值
        override fun onStopTrackingTouch(seekBar: SeekBar?) {
            // This closes the gap left by the throttle. The final position is sent even if its
            // change was skipped.
            send()
        }
    }

    private fun send() {
        BLEManager.sendCommand(2, shake, suck, false, stretch)
    }

    private fun stopAll() {
        shake = 0
        suck = 0
        stretch = 0
        // Setting progress fires onProgressChanged, which may send along the way. The fields are
        // already zero, and the send() below sends zeroes once more.
        binding.sbVibrate.progress = 0
        binding.sbSuck.progress = 0
        binding.sbStretch.progress = 0
        send()
    }

    override fun onBackPressed() {
        resetStateAndFinish()
    }

    private fun resetStateAndFinish() {
        if (!BLEManager.isConnected()) {
            finish()
            return
        }
        // finish waits for the zero command's callback, so the device is stopped before the page
        // closes.
        BLEManager.sendCommand(2, 0, 0, false, 0) {
            finish()
        }
    }
}
