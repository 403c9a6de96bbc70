/*
 * Lists the user's devices fetched from Request.deviceMine() and lets them pick one to connect
 * over BLE, with buttons that open the add-device, service or shop screens. Picking a device
 * records it in BLEManager and then takes one of three paths. If a device is already connected, it
 * disconnects first and connects directly. If DataStoreManager.permissionBle is 0, it shows a
 * one-time permission prompt. Otherwise it connects directly. Each result goes to the block set
 * through setBlock. Every button and item click closes the dialog, and rows redraw whenever
 * BLEManager.connectStatus changes.
 */
package com.priretec.funverse.ui.device.dialog

import android.os.Bundle
import android.view.Gravity

import com.xy.xframework.extensions.setSingleClick
import com.priretec.funverse.base.MBBaseActivity
import com.priretec.funverse.base.MBBaseDialog
import com.priretec.funverse.bean.DeviceBean
import com.priretec.funverse.databinding.DialogConnectDeviceBinding
import com.priretec.funverse.ext.navigation
import com.priretec.funverse.ext.request
import com.priretec.funverse.manager.BLEManager
import com.priretec.funverse.manager.DataStoreManager
import com.priretec.funverse.network.Request
import com.priretec.funverse.router.ChatInterceptor
import com.priretec.funverse.ui.device.adapter.ConnectDeviceAdapter
import com.priretec.funverse.ui.dialog.CommonPermissionDialog

import com.xmxyxl.funverse.R

/**
 * 描述：选择连接的设备
 */
class ConnectDeviceDialog : MBBaseDialog<DialogConnectDeviceBinding>() {

    private var connectAdapter: ConnectDeviceAdapter? = null
    override fun getLayoutId(): Int = R.layout.dialog_connect_device

    /**
     * Receives each status and device from connectDevice callbacks, which can arrive after this
     * dialog has closed.
     */
    private var block: ((Int, DeviceBean?) -> Unit)? = null

    fun setBlock(block: (Int, DeviceBean?) -> Unit) = apply { this.block = block }

    override fun cancelable(): Boolean = false

    override fun initView() {
        super.initView()

        connectAdapter = ConnectDeviceAdapter()
        binding.rvDevice.adapter = connectAdapter

        connectAdapter?.setOnItemClickListener { adapter, view, position ->

            val deviceBean = connectAdapter?.getItem(position)
            deviceBean?.run {
                // A null item skips recording but still goes through the connect path with null.
                BLEManager.setDevice(this)
            }

            // 判断当前是否连接了设备
            if (BLEManager.isConnected()) {
                // 如果已经连接了，先断开
                BLEManager.disconnectAllDevice()
                // 不需要再次权限确认
                DataStoreManager.permissionBle = 1

                // 直接进行连接操作
                (activity as? MBBaseActivity<*, *>)?.connectDevice(deviceBean) { status, bean ->
                    block?.invoke(status, bean)
                }

            } else {
                // 如果没有连接，继续连接流程
                // 出现弹窗
                if (DataStoreManager.permissionBle == 0) {
                    // Captured now because the dialog is dismissed below, and activity returns
                    // null once that happens, before the prompt's button is pressed.
                    val host = activity as? MBBaseActivity<*, *>
                    CommonPermissionDialog.newInstance(
                        getString(R.string.go_next_ble_title),
                        getString(R.string.go_next_ble_content)
                    ).setBtnBlock {
                        // Only button value 1 proceeds; any other choice leaves permissionBle at
                        // 0, so the prompt appears again next time.
                        if (it == 1) {
                            // 因为这个只拦截第一次

                            DataStoreManager.permissionBle = 1

                            // 连接设备
                            host?.connectDevice(deviceBean) { status, bean ->
                                block?.invoke(status, bean)
                                // On status 1 the same device is connected a second time, and
                                // block receives the results of both attempts.
                                if (status == 1) {
                                    host?.connectDevice(deviceBean) { status, bean ->
                                        block?.invoke(status, bean)
                                    }
                                }
                            }
                        }
                    }.show()

                } else {
                    // 直接进行连接操作
                    (activity as? MBBaseActivity<*, *>)?.connectDevice(deviceBean) { status, bean ->
                        block?.invoke(status, bean)
                    }
                }
            }
            // Runs right after the connect call or prompt is started, so the dialog closes before
            // any result arrives.
            dismissAllowingStateLoss()
        }

        binding.btnAddDevice.setSingleClick {
            "/app/AddDeviceActivity".navigation()
            dismissAllowingStateLoss()
        }
        binding.btnClose.setSingleClick {
            dismissAllowingStateLoss()
        }
        binding.btnService.setSingleClick {
            "/app/ServiceActivity".navigation()
            dismissAllowingStateLoss()
        }
        binding.btnShop.setSingleClick {
            // Navigation only happens if checkChat runs the callback; the dialog closes either
            // way.
            ChatInterceptor.checkChat(false){
                "/app/ShopActivity".navigation()
            }
            dismissAllowingStateLoss()
        }

        // Tied to this dialog's lifecycle; every status change redraws all rows.
        BLEManager.connectStatus.apply {
            observe(this@ConnectDeviceDialog) {
                connectAdapter?.notifyDataSetChanged()
            }
        }

        // The list starts empty and is filled when the request returns.
        Request.deviceMine().request {
            connectAdapter?.setList(it)
        }
    }


    companion object {
        /**
         * No arguments are passed; the bundle is empty.
         */
        fun newInstance(): ConnectDeviceDialog = ConnectDeviceDialog().apply {
            arguments = Bundle().apply {

            }
        }
    }


    /**
     * Dialog的窗口位置
     */
    override fun getGravity(): Int = Gravity.CENTER

}
