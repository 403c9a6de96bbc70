/*
 * Loads device types and the user's bound devices on creation, and lets the user look up a device
 * by code and bind it. foundCode links the two steps. onSearchClick clears it, showResult sets it
 * only for a response with a positive device id, and onBindClick does nothing while it is null. A
 * successful bind clears the code field and the result card, then reloads the bound-device list.
 * Tapping a type opens DeviceListActivity with that type and name, empty strings standing in for
 * nulls.
 */
package com.priretec.funverse.ui.device

import android.view.View
import androidx.core.view.isVisible
import com.alibaba.android.arouter.facade.annotation.Route
import com.xmxyxl.funverse.R
import com.xy.xframework.extensions.setSingleClick
import com.priretec.funverse.base.MBBaseActivity
import com.priretec.funverse.base.MBBaseViewModel
import com.priretec.funverse.base.loadImage
import com.priretec.funverse.bean.ManufactureBean
import com.priretec.funverse.databinding.ActivityAddDeviceBinding
import com.priretec.funverse.ext.navigation
import com.priretec.funverse.ext.request
import com.priretec.funverse.ext.withParams
import com.priretec.funverse.network.Request
import com.priretec.funverse.ui.device.adapter.DeviceAdapter
import com.priretec.funverse.ui.device.adapter.DeviceTypeAdapter
import com.xy.common.utils.KeyboardUtils
import unnamed.ToastHelper

/**
 * 添加设备：按设备编码查找并绑定厂商设备，按类型查看已添加的设备，连接已绑定的玩具。
 *
 * 从设备页的添加卡片、连接设备弹窗的"添加设备"进入。
 */
@Route(path = "/app/AddDeviceActivity")
class AddDeviceActivity : MBBaseActivity<ActivityAddDeviceBinding, MBBaseViewModel>() {

    private val typeAdapter by lazy { DeviceTypeAdapter() }
    /**
     * DeviceAdapter receives this activity.
     */
    private val deviceAdapter by lazy { DeviceAdapter(this) }

    /** 最近一次查到的设备编码，绑定时使用 */
    private var foundCode: String? = null

    override fun getLayoutId(): Int = R.layout.activity_add_device

    override fun getPageName(): String = "添加设备"

    override fun showTitleBar(): Boolean = false

    override fun fitsSystemWindows(): Boolean = false

    override fun initView() {
        super.initView()
        binding.rvType.adapter = typeAdapter
        binding.rvDevice.adapter = deviceAdapter
        // The result card stays hidden until a search returns a device.
        binding.llResult.isVisible = false
        loadTypes()
        loadMyDevices()
    }

    override fun initListener() {
        super.initListener()
        binding.ivBack.setSingleClick { finish() }
        binding.tvSearch.setSingleClick { onSearchClick() }
        binding.tvBind.setSingleClick { onBindClick() }
        typeAdapter.setOnItemClickListener { _, _, position ->
            val type = typeAdapter.getItem(position)
            "/app/DeviceListActivity"
                .withParams("deviceType", type.type ?: "")
                .withParams("title", type.name ?: "")
                .navigation()
        }
    }

    override fun onResume() {
        super.onResume()
        // 连接状态可能在搜索页里变化，回来时刷新
        deviceAdapter.notifyDataSetChanged()
    }

    private fun loadTypes() {
        Request.deviceTypeList().request(viewModel) { list ->
            typeAdapter.setList(list)
            // The type section title hides when the list is null or empty.
            binding.tvTypeTitle.isVisible = !list.isNullOrEmpty()
        }
    }

    private fun loadMyDevices() {
        Request.deviceMine().request(viewModel) { list ->
            deviceAdapter.setList(list)
            binding.tvMineEmpty.isVisible = list.isNullOrEmpty()
        }
    }

    /** 按编码查找设备，编码为空时只提示 */
    private fun onSearchClick() {
        // The code is trimmed, so input of only spaces counts as empty.
        val code = binding.etCode.text?.toString()?.trim().orEmpty()
        if (code.isEmpty()) {
            ToastHelper.show("请输入设备编码")
            return
        }
        KeyboardUtils.hideKeyboard(this)
        // Clears the previous result before the request, so an earlier code cannot be bound while
        // this search is pending or after it finds nothing.
        foundCode = null
        binding.llResult.isVisible = false
        Request.deviceFind(code).request(viewModel, showLoading = true) { bean ->
            showResult(code, bean)
        }
    }

    private fun showResult(code: String, bean: ManufactureBean?) {
        // 没有设备信息视为未找到
        if (bean == null || (bean.device?.id ?: 0) <= 0) {
            ToastHelper.show("未找到该编码对应的设备")
            return
        }
        foundCode = code
        binding.llResult.visibility = View.VISIBLE
        binding.ivDevice.loadImage(bean.device?.image_url, placeholder = R.drawable.device_icon)
        binding.tvDeviceName.text = bean.device?.name ?: ""
        binding.tvManufacturer.text = bean.manufacturer?.name ?: ""
    }

    /** 绑定查到的设备，成功后刷新我的设备 */
    private fun onBindClick() {
        // With no found code, the bind tap does nothing.
        val code = foundCode ?: return
        Request.deviceBind(code).request(viewModel, showLoading = true) {
            ToastHelper.show("设备添加成功")
            foundCode = null
            binding.llResult.isVisible = false
            binding.etCode.setText("")
            // Only the bound-device list reloads. The type list is left as loaded.
            loadMyDevices()
        }
    }
}
