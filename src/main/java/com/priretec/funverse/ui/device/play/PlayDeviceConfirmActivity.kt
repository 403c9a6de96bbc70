/*
 * Confirms the chosen scene before an experience starts. It shows device state and the remaining
 * count, and it refreshes the wallet on every onResume. The start tap checks the connection first,
 * then whether the wallet has loaded, then the balance against this scene's cost, and only then
 * asks the view model to start the plot. Wallet results fill balance, totalConsume and
 * walletLoaded, which the start check reads. A successful start result forwards the returned plot
 * as JSON to the interaction page, and this page then finishes.
 */
package com.priretec.funverse.ui.device.play

import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.fastjson.JSON
import com.xmxyxl.funverse.R
import com.xy.xframework.extensions.setSingleClick
import com.priretec.funverse.base.MBBaseActivity
import com.priretec.funverse.base.loadImage
import com.priretec.funverse.bean.PlotStartBean
import com.priretec.funverse.databinding.ActivityPlayDeviceConfirmBinding
import com.priretec.funverse.ext.navigation
import com.priretec.funverse.ext.withParams
import com.priretec.funverse.manager.BLEManager
import com.priretec.funverse.manager.UserManager
import com.priretec.funverse.ui.device.dialog.ConnectDeviceDialog
import com.priretec.funverse.ui.device.play.viewmodel.DeviceViewModel
import unnamed.ToastHelper

/**
 * 开始体验前的确认：设备连接状态、剩余体验次数与本段消耗。
 *
 * 需要已连接设备（管理员账号除外），剩余次数不少于本段消耗，否则弹出补充次数弹窗。
 * 确认后开启剧情体验，成功则进入互动页。路由参数：id（场景 id）、plotId、title、consume。
 */
@Route(path = "/app/PlayDeviceConfirmActivity")
class PlayDeviceConfirmActivity : MBBaseActivity<ActivityPlayDeviceConfirmBinding, DeviceViewModel>() {

    @Autowired
    @JvmField
    var id: String? = null

    @Autowired
    @JvmField
    var plotId: String? = null

    @Autowired
    @JvmField
    var title: String? = null

    @Autowired
    @JvmField
    var consume: String? = null

    /**
     * Remaining count from the latest wallet response; 0 until one arrives or when the response is
     * null.
     */
    private var balance = 0
    private var totalConsume = 0
    /**
     * Guards onStartClick so the balance is not compared before any wallet data has arrived.
     */
    private var walletLoaded = false

    /**
     * Derived from the consume route string: "3" gives 3, "-2" is clamped to 0, and null or "abc"
     * gives 1.
     */
    private val consumeTimes: Int get() = consume?.toIntOrNull()?.coerceAtLeast(0) ?: 1

    override fun getLayoutId(): Int = R.layout.activity_play_device_confirm

    override fun getPageName(): String = "开始体验"

    override fun showTitleBar(): Boolean = false

    override fun fitsSystemWindows(): Boolean = false

    override fun initView() {
        super.initView()
        binding.tvSceneTitle.text = title ?: ""
        binding.tvConsume.text = "本段消耗 $consumeTimes 次体验次数"
        updateDeviceUi()
    }

    override fun initListener() {
        super.initListener()
        binding.ivBack.setSingleClick { finish() }
        binding.tvConnect.setSingleClick { ConnectDeviceDialog.newInstance().show() }
        binding.tvStart.setSingleClick { onStartClick() }
        // Observed here so that connecting through ConnectDeviceDialog updates the status text and
        // hides the connect button without a reload.
        BLEManager.connectStatus.observe(this) { updateDeviceUi() }
    }

    override fun onResume() {
        super.onResume()
        // 充值或连接设备回来后刷新余额
        viewModel.getPlotExperience()
    }

    override fun initViewObservable() {
        super.initViewObservable()
        viewModel.plotExperienceLiveData.observe(this) { bean ->
            walletLoaded = bean != null
            balance = bean?.wallet?.balance ?: 0
            totalConsume = bean?.wallet?.total_consume ?: 0
            binding.tvBalance.text = "剩余体验次数 $balance 次"
        }
        viewModel.plotStartLiveData.observe(this) { bean -> onStarted(bean) }
    }

    private fun updateDeviceUi() {
        // Device name and image come from BLEManager.mDevice; with no device, the name is blank
        // and the placeholder icon is shown.
        val connected = BLEManager.isConnected()
        binding.tvDeviceStatus.text = if (connected) "已连接 ${BLEManager.mDevice?.name ?: ""}" else "未连接设备"
        binding.ivDevice.loadImage(BLEManager.mDevice?.image_url, placeholder = R.drawable.device_icon)
        binding.tvConnect.visibility = if (connected) android.view.View.GONE else android.view.View.VISIBLE
    }

    private fun onStartClick() {
        // Accounts with is_admin equal to 1 skip the connection requirement and go on to the
        // wallet checks.
        if (!BLEManager.isConnected() && UserManager.userInfo.is_admin != 1) {
            ToastHelper.show("请先连接设备!")
            ConnectDeviceDialog.newInstance().show()
            return
        }
        if (!walletLoaded) {
            // Requests the wallet again and stops; the user must tap start again after it loads.
            viewModel.getPlotExperience()
            ToastHelper.show("正在获取体验次数，请稍候")
            return
        }
        // With balance 1 and consumeTimes 2, the charge dialog opens with type 2 and the start
        // request is not sent.
        if (balance < consumeTimes) {
            DevicePlayChargeDialog.newInstance(balance, consumeTimes, totalConsume, 2)
                .setBlock { confirm -> if (confirm) viewModel.getPlotExperience() }
                .show(supportFragmentManager, "DevicePlayChargeDialog")
            return
        }
        // The result arrives asynchronously through plotStartLiveData and is handled in onStarted.
        viewModel.startPlotExperience(id, plotId)
    }

    /**
     * A null result means the start failed: only a toast is shown, and the user stays here to
     * retry.
     */
    private fun onStarted(bean: PlotStartBean?) {
        if (bean == null) {
            ToastHelper.show("开启体验失败，请稍后再试")
            return
        }
        "/app/PlayDeviceInteractActivity"
            .withParams("id", id)
            .withParams("plotId", plotId)
            .withParams("title", bean.title ?: title ?: "")
            .withParams("plotJson", JSON.toJSONString(bean))
            .navigation()
        // This page finishes after navigating, so going back from the interaction page does not
        // return to it.
        finish()
    }
}
