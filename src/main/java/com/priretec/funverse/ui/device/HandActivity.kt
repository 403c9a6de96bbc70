/*
 * Lets the user pick a vibration level and a suction level for the connected BLE device, each from
 * its own list. Both click handlers toggle their channel's level, refresh that adapter's highlight
 * and send both current levels in one command, so tapping one channel resends the other's value
 * unchanged. Back and the back arrow clear both levels and, when connected, close the page only
 * from the zero command's callback.
 */
package com.priretec.funverse.ui.device

import com.alibaba.android.arouter.facade.annotation.Route
import com.xmxyxl.funverse.R
import com.xy.xframework.extensions.setSingleClick
import com.priretec.funverse.base.MBBaseActivity
import com.priretec.funverse.bean.DeviceLevel
import com.priretec.funverse.databinding.ActivityHandBinding
import com.priretec.funverse.manager.BLEManager
import com.priretec.funverse.ui.device.adapter.HandAdapter
import com.priretec.funverse.ui.device.play.viewmodel.DeviceViewModel

/**
 * 双通道手动控制：震动档位与吮吸档位各一组，点选即发送，再点同一档位归零。
 *
 * 档位来自设备配置 config.vibrate / config.suck；离开页面前把两个通道都归零。
 */
@Route(path = "/app/HandActivity")
class HandActivity : MBBaseActivity<ActivityHandBinding, DeviceViewModel>() {

    private val shakeAdapter = HandAdapter(1)
    private val suckAdapter = HandAdapter(2)

    /**
     * Current levels, 0 meaning off; both go into every command.
     */
    private var shakeLevel = 0
    private var suckLevel = 0

    override fun getLayoutId(): Int = R.layout.activity_hand

    override fun getPageName(): String = "手动控制"

    override fun showTitleBar(): Boolean = false

    override fun fitsSystemWindows(): Boolean = false

    override fun initView() {
        super.initView()
        val config = BLEManager.mDevice?.config
        shakeAdapter.setList(config?.vibrate)
        suckAdapter.setList(config?.suck)
        binding.rvShake.adapter = shakeAdapter
        binding.rvSuck.adapter = suckAdapter
        // 设备没有吮吸档位时只显示震动
        val hasSuck = !config?.suck.isNullOrEmpty()
        binding.tvSuckTitle.visibility = if (hasSuck) android.view.View.VISIBLE else android.view.View.GONE
        binding.rvSuck.visibility = binding.tvSuckTitle.visibility
    }

    override fun initListener() {
        super.initListener()
        binding.ivBack.setSingleClick { resetStateAndFinish() }
        shakeAdapter.setOnItemClickListener { _, _, position ->
            val level = (shakeAdapter.getItem(position) as? DeviceLevel)?.level ?: 0
            // Tapping the selected level again turns the channel off: at level 3, tapping 3 sends
            // 0 and tapping 2 sends 2.
            shakeLevel = if (shakeLevel != level) level else 0
            shakeAdapter.selectLevel = shakeLevel
            shakeAdapter.notifyDataSetChanged()
            BLEManager.sendCommand(1, shakeLevel, suckLevel)
        }
        suckAdapter.setOnItemClickListener { _, _, position ->
            val level = (suckAdapter.getItem(position) as? DeviceLevel)?.level ?: 0
            suckLevel = if (suckLevel != level) level else 0
            suckAdapter.selectLevel = suckLevel
            suckAdapter.notifyDataSetChanged()
            BLEManager.sendCommand(1, shakeLevel, suckLevel)
        }
    }

    override fun onBackPressed() {
        resetStateAndFinish()
    }

    /** 两个通道归零后再关闭页面 */
    private fun resetStateAndFinish() {
        // The adapters' selection is reset but not redrawn before the page closes.
        shakeLevel = 0
        suckLevel = 0
        shakeAdapter.selectLevel = 0
        suckAdapter.selectLevel = 0
        // 未连接时没有指令可等，直接关闭
        if (!BLEManager.isConnected()) {
            finish()
            return
        }
        // finish is called from the send callback, so the page closes only once sendCommand
        // invokes it.
        BLEManager.sendCommand(1, 0, 0) {
            finish()
        }
    }
}
