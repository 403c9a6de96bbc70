/*
 * Lists the user's devices of one type, fetched by deviceType, and lets each be opened or removed.
 * initView wires the adapter's item and remove callbacks before the first load. A tap routes to a
 * page chosen by the item's type. A remove tap opens a confirmation dialog, and confirming sends
 * the unbind request, then drops the row locally without reloading the list.
 */
package com.priretec.funverse.ui.device

import androidx.core.view.isVisible
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.xmxyxl.funverse.R
import com.xy.xframework.extensions.setSingleClick
import com.priretec.funverse.base.MBBaseActivity
import com.priretec.funverse.base.MBBaseViewModel
import com.priretec.funverse.bean.DeviceDetailBean
import com.priretec.funverse.databinding.ActivityDeviceListBinding
import com.priretec.funverse.ext.request
import com.priretec.funverse.network.Request
import com.priretec.funverse.ui.device.adapter.DeviceListAdapter
import com.priretec.funverse.ui.dialog.CommonDialog
import unnamed.ToastHelper

/**
 * 某一类型下我添加的设备（玩具、戒指、手环），可打开设备页或移除。
 *
 * 路由参数 deviceType（device / ring / nfc）和 title，由添加设备页的类型列表传入。
 */
@Route(path = "/app/DeviceListActivity")
class DeviceListActivity : MBBaseActivity<ActivityDeviceListBinding, MBBaseViewModel>() {

    /**
     * Also the fallback type whenever an item's own type is null or blank, in both openDevice and
     * removeDevice.
     */
    @Autowired
    @JvmField
    var deviceType: String? = null

    @Autowired
    @JvmField
    var title: String? = null

    private val listAdapter by lazy { DeviceListAdapter() }

    override fun getLayoutId(): Int = R.layout.activity_device_list

    override fun getPageName(): String = title ?: "我的设备"

    override fun showTitleBar(): Boolean = false

    override fun fitsSystemWindows(): Boolean = false

    override fun initView() {
        super.initView()
        // A null or blank title shows the default heading here, while getPageName falls back only
        // on null, so a blank title passes through there.
        binding.tvTitle.text = title?.takeIf { it.isNotBlank() } ?: "我的设备"
        binding.rvDevice.adapter = listAdapter
        listAdapter.onItemClick = { item, _ -> openDevice(item) }
        listAdapter.onRemoveClick = { item, position -> confirmRemove(item, position) }
        loadData()
    }

    override fun initListener() {
        super.initListener()
        binding.ivBack.setSingleClick { finish() }
    }

    private fun loadData() {
        Request.deviceDetailList(deviceType).request(viewModel) { list ->
            listAdapter.setList(list)
            // The empty hint shows for a null or empty result and hides otherwise.
            binding.tvEmpty.isVisible = list.isNullOrEmpty()
        }
    }

    /** 按设备类型打开对应页面：戒指进戒指详情，手环进手环页，玩具进控制页 */
    private fun openDevice(item: DeviceDetailBean) {
        // Display name passed on: the item's non-blank name, else the page title, else an empty
        // string.
        val name = item.name?.takeIf { it.isNotBlank() } ?: title ?: ""
        // The item's type wins unless null or blank. For example, type "" with deviceType "ring"
        // opens RingDetailActivity, while any unmatched value such as "device" goes to
        // PulseOneActivity with only the title.
        when (item.type?.ifBlank { null } ?: deviceType) {
            "ring" -> ARouter.getInstance().build("/app/RingDetailActivity")
                .withString("title", name)
                .withString("deviceId", item.id?.toString())
                .withString("connectCode", item.connect_code)
                .navigation()

            "nfc", "bracelet" -> ARouter.getInstance().build("/app/NFCControlActivity")
                .withString("title", name)
                .withString("deviceId", item.id?.toString())
                .withString("deviceCode", item.code)
                .navigation()

            else -> ARouter.getInstance().build("/app/PulseOneActivity")
                .withString("title", name)
                .navigation()
        }
    }

    private fun confirmRemove(item: DeviceDetailBean, position: Int) {
        // Only which == 1 triggers removal; any other button just closes the dialog.
        CommonDialog.newInstance("移除设备", "确认移除${item.name ?: "该设备"}？", "取消", "移除")
            .setBtnBlock { which ->
                if (which == 1) removeDevice(item, position)
            }
            .show(supportFragmentManager, "remove_device")
    }

    private fun removeDevice(item: DeviceDetailBean, position: Int) {
        // An item without an id cannot be unbound, so confirming does nothing for it.
        val id = item.id?.toString() ?: return
        // Same type fallback as openDevice, with an empty string as the last resort.
        Request.nfcUnBind(id, item.type?.ifBlank { null } ?: deviceType ?: "").request(viewModel) {
            ToastHelper.show("设备已移除")
            // The position was captured when the dialog opened, and the range check keeps removeAt
            // from getting an index past the current list.
            if (position in 0 until listAdapter.itemCount) {
                listAdapter.removeAt(position)
            }
            binding.tvEmpty.isVisible = listAdapter.data.isEmpty()
        }
    }
}
