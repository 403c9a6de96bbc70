/*
 * Shows a searching panel for the device being connected and closes as soon as a connection
 * exists. Three paths close it: the deviceSearchStatus event, connectStatus reaching 1, and the
 * isConnected check on resume. Otherwise it switches to a failed panel, either on a negative event
 * or when the one-minute coroutine started by showSearching runs out. Retry restarts that timer
 * and reconnects the same device.
 */
package com.priretec.funverse.ui.device

import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import com.alibaba.android.arouter.facade.annotation.Route
import com.jeremyliao.liveeventbus.LiveEventBus
import com.xmxyxl.funverse.R
import com.xy.xframework.extensions.setSingleClick
import com.priretec.funverse.base.MBBaseActivity
import com.priretec.funverse.base.MBBaseViewModel
import com.priretec.funverse.base.loadImage
import com.priretec.funverse.databinding.ActivityDeviceSearchBinding
import com.priretec.funverse.manager.BLEManager
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * 搜索设备：连接设备时先打开本页，扫描与连接的结果经 "deviceSearchStatus" 送达。
 *
 * 连接成功（或连接已建立）时关闭本页；没搜到或连接失败时显示失败状态，可重新搜索。
 */
@Route(path = "/app/DeviceSearchActivity")
class DeviceSearchActivity : MBBaseActivity<ActivityDeviceSearchBinding, MBBaseViewModel>() {

    /**
     * At most one timeout is live: showSearching cancels the previous job before launching, and
     * showFailed cancels it so it cannot fire again.
     */
    private var timeoutJob: Job? = null

    override fun getLayoutId(): Int = R.layout.activity_device_search

    override fun getPageName(): String = "搜索设备"

    override fun showTitleBar(): Boolean = false

    override fun fitsSystemWindows(): Boolean = false

    /** 本页重试时已在搜索页，不再打开新的搜索页 */
    override fun shouldNavigateToSearchOnConnect(): Boolean = false

    override fun initView() {
        super.initView()
        // tempDevice takes precedence over BLEManager's current device; with neither, the name is
        // left empty.
        val device = tempDevice ?: BLEManager.mDevice
        binding.tvDeviceName.text = device?.name ?: ""
        binding.ivDevice.loadImage(device?.image_url, placeholder = R.drawable.device_icon)
        showSearching()
    }

    override fun initListener() {
        super.initListener()
        binding.ivBack.setSingleClick { finish() }
        binding.tvRetry.setSingleClick { retry() }
        // true：连接成功；false：没搜到、连接失败，或其他页面已处理完连接
        LiveEventBus.get<Boolean>("deviceSearchStatus").observe(this) { success ->
            if (success == true || BLEManager.isConnected()) {
                // A false event still closes the page if a connection is already up.
                finish()
            } else {
                showFailed()
            }
        }
        BLEManager.connectStatus.observe(this) { status ->
            if (status == 1) finish()
        }
    }

    override fun onResume() {
        super.onResume()
        // 结果可能在本页打开前已送达
        if (BLEManager.isConnected()) finish()
    }

    private fun showSearching() {
        binding.llSearching.isVisible = true
        binding.llFailed.isVisible = false
        // 扫描本身有超时；这里再兜底，超过一分钟仍无结果按失败显示
        timeoutJob?.cancel()
        timeoutJob = lifecycleScope.launch {
            delay(SEARCH_TIMEOUT_MS)
            // The job runs in lifecycleScope, so it ends with the activity; after 60 s without a
            // connection it shows the failed panel.
            if (!BLEManager.isConnected()) showFailed()
        }
    }

    private fun showFailed() {
        timeoutJob?.cancel()
        binding.llSearching.isVisible = false
        binding.llFailed.isVisible = true
    }

    private fun retry() {
        // With no device to reconnect, retry just closes the page.
        val device = tempDevice ?: BLEManager.mDevice ?: return finish()
        showSearching()
        // Only code -1 fails at once; other outcomes are left to the event, connectStatus or the
        // timeout.
        connectDevice(device) { code, _ ->
            // -1：蓝牙、定位或权限未就绪，提示已由 connectDevice 给出
            if (code == -1) showFailed()
        }
    }

    companion object {
        private const val SEARCH_TIMEOUT_MS = 60_000L
    }
}
