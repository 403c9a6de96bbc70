/*
 * Lists the connected device's controls, sorted by sort with null as 0, and turns each level
 * choice into one BLE command. onControl maps the chosen levels onto range_gear_sort position by
 * position. It sends DeviceUtil.getComparisonValue of that map. Leaving by the back icon or system
 * back sends an all-zero map and finishes in sendCommand's callback. When BLE is not connected,
 * the page finishes at once.
 */
package com.priretec.funverse.ui.control

import androidx.core.view.isVisible
import com.alibaba.android.arouter.facade.annotation.Route
import com.xmxyxl.funverse.R
import com.xy.xframework.extensions.setSingleClick
import com.priretec.funverse.base.MBBaseActivity
import com.priretec.funverse.databinding.ActivityControlActionBinding
import com.priretec.funverse.manager.BLEManager
import com.priretec.funverse.ui.device.adapter.ControlActionAdapter
import com.priretec.funverse.ui.device.play.viewmodel.DeviceViewModel
import com.priretec.funverse.util.DeviceUtil

/**
 * 动作控制：设备的每个动作（controls）一组档位，选中档位即发送，再点一次取消。
 *
 * 档位值 level_val 按设备的档位排序 range_gear_sort 逐个对应，组成指令后发送；离开页面前归零。
 */
@Route(path = "/app/ControlActionActivity")
class ControlActionActivity : MBBaseActivity<ActivityControlActionBinding, DeviceViewModel>() {

    private val actionAdapter = ControlActionAdapter()

    override fun getLayoutId(): Int = R.layout.activity_control_action

    override fun getPageName(): String = "动作控制"

    override fun showTitleBar(): Boolean = false

    override fun fitsSystemWindows(): Boolean = false

    override fun initView() {
        super.initView()
        // A missing device or controls list gives null, which shows the empty text.
        val controls = BLEManager.mDevice?.controls?.sortedBy { it.sort ?: 0 }
        actionAdapter.setList(controls)
        binding.rvAction.adapter = actionAdapter
        binding.tvEmpty.isVisible = controls.isNullOrEmpty()
        actionAdapter.onControlClick = { actKey, levelVal -> onControl(actKey, levelVal) }
    }

    override fun initListener() {
        super.initListener()
        binding.ivBack.setSingleClick { resetStateAndFinish() }
    }

    /**
     * 一次只保留一个动作的选择：选中新动作时清掉其他动作的选中状态。
     */
    private fun onControl(actKey: String, levelVal: List<String>?) {
        // A null levelVal is a deselect, so other actions' selections are left alone.
        if (levelVal != null) {
            actionAdapter.selectLevels.keys.filter { it != actKey }.forEach { actionAdapter.selectLevels[it] = null }
            actionAdapter.notifyDataSetChanged()
        }
        val gears = BLEManager.mDevice?.range_gear_sort
        // For example, gears [vibrate, suck] and levelVal ["3"] give {vibrate=3, suck=0}. A null
        // levelVal sends all "0", and no gear sort sends an empty map.
        val cmdMap = gears?.mapIndexed { idx, key -> key to (levelVal?.getOrNull(idx) ?: "0") }?.toMap() ?: emptyMap()
        // A null comparison value is sent as an empty string.
        BLEManager.sendCommand(DeviceUtil.getComparisonValue(cmdMap) ?: "")
    }

    override fun onBackPressed() {
        resetStateAndFinish()
    }

    private fun resetStateAndFinish() {
        // With no connection there is nothing to reset, so the page closes without a command.
        if (!BLEManager.isConnected()) {
            finish()
            return
        }
        val zero = BLEManager.mDevice?.range_gear_sort?.associateWith { "0" } ?: emptyMap()
        BLEManager.sendCommand(DeviceUtil.getComparisonValue(zero) ?: "") {
            finish()
        }
    }
}
