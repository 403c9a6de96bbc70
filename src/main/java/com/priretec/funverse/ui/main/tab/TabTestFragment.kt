/*
 * A test tab page that shows its tab name and sends fixed BLE commands from two click listeners.
 * It also toggles a BLE scan and fills a BleDeviceAdapter with the finished result list. The
 * startedScan flag records scans this fragment began, so onDestroyView cancels only those.
 */
package com.priretec.funverse.ui.main.tab

import android.os.Bundle
import android.view.View
import com.clj.fastble.data.BleDevice
import com.xmxyxl.funverse.R
import com.xy.xframework.extensions.setSingleClick
import com.priretec.funverse.databinding.FragmentTabTestBinding
import com.priretec.funverse.manager.BLEManager
import com.clj.fastble.callback.BleScanCallback
import com.priretec.funverse.ui.device.adapter.BleDeviceAdapter
import com.priretec.funverse.ui.main.adapter.TAB_NAME

class TabTestFragment() : TabFragment<FragmentTabTestBinding, TabViewModel>() {

    /**
     * The name is stored in arguments rather than a field, so it survives recreation through the
     * no-arg constructor.
     */
    constructor(tabName: String? = "测试主页Tab") : this() {
        val bundle = Bundle()
        bundle.putString(TAB_NAME, tabName)
        arguments = bundle
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_tab_test
    }

    override fun getPageName(): String {
        return "测试主页Tab"
    }

    override fun initView() {
        // getString with a default returns the page name when the key is missing or holds null.
        binding.h.text = arguments?.getString(TAB_NAME, getPageName())
        binding.c.setSingleClick(onClick = Companion::sendCommandOne)
        binding.h.setSingleClick(onClick = Companion::ignoreClick)
        deviceAdapter = BleDeviceAdapter()
        binding.e.adapter = deviceAdapter
        binding.f.setOnClickListener {
            // Any running scan is cancelled on this path. Only this branch resets the label, and
            // startedScan is not cleared here.
            if (BLEManager.isScanning()) {
                BLEManager.cancelScan()
                binding.f.text = "开始扫描"
            } else {
                startedScan = true
                BLEManager.scan(object : BleScanCallback() {
                    override fun onScanFinished(scanResultList: List<BleDevice>) {
                        startedScan = false
                        // The adapter gets the whole list only when the scan ends; per-device
                        // onScanning callbacks add nothing.
                        deviceAdapter.setList(scanResultList)
                    }

                    override fun onScanStarted(success: Boolean) {}

                    override fun onScanning(bleDevice: BleDevice) {}
                })
            }
        }
        binding.g.setOnClickListener(Companion::sendCommandTwo)
    }


    lateinit var deviceAdapter: BleDeviceAdapter

    private var startedScan = false

    override fun onDestroyView() {
        // Only a scan this fragment started is cancelled, and only while it is still running.
        if (startedScan && BLEManager.isScanning()) {
            BLEManager.cancelScan()
        }
        startedScan = false
        super.onDestroyView()
    }

    companion object {
        fun ignoreClick(view: View) {}
        fun sendCommandOne(view: View) {
            BLEManager.sendCommand(1, 0, 0)
        }

        fun sendCommandTwo(view: View) {
            BLEManager.sendCommand(2, 1, 0)
        }
    }
}
