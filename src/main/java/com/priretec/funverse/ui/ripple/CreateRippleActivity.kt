/*
 * Builds a custom ripple pattern on two channels and saves it to the server. The chart view holds
 * the segments and the per-channel totals, and one adapter per channel shows the same items as a
 * list; selectChannel swaps which adapter is shown. Each confirmed add dialog appends to both the
 * chart and the current channel's adapter. Save reads everything back from the chart, posts it,
 * then sends a device command and closes the page.
 */
package com.priretec.funverse.ui.ripple

import android.graphics.Color
import android.widget.TextView
import androidx.core.view.isVisible
import com.alibaba.android.arouter.facade.annotation.Route
import com.xmxyxl.funverse.R
import com.xy.xframework.extensions.setSingleClick
import com.priretec.funverse.base.MBBaseActivity
import com.priretec.funverse.bean.RippleBean
import com.priretec.funverse.bean.RippleData
import com.priretec.funverse.bean.RippleListBean
import com.priretec.funverse.databinding.ActivityCreateRippleBinding
import com.priretec.funverse.ext.request
import com.priretec.funverse.manager.BLEManager
import com.priretec.funverse.network.Request
import com.priretec.funverse.ui.control.adapter.RippleCreateAdapter
import com.priretec.funverse.ui.control.dialog.EditRippleDialog
import com.priretec.funverse.ui.control.dialog.EditStepTimeDialog
import com.priretec.funverse.ui.ripple.dialog.SaveRippleDialog
import unnamed.ToastHelper

/**
 * 创建波纹：选择通道（震动 / 吮吸），逐段添加强度（0～100）与时长，波形图实时绘制，设备同步试播；
 * 最后命名保存到我的波纹。
 */
@Route(path = "/app/CreateRippleActivity")
class CreateRippleActivity : MBBaseActivity<ActivityCreateRippleBinding, RippleViewModel>() {

    /** 1 震动，2 吮吸（与 RippleChartView.addRipple 的 type 一致） */
    private var channel = 1

    /** 新波段的默认时长（毫秒） */
    private var stepTime = 200L

    /**
     * There are two separate adapters so that switching channels swaps the list without losing
     * either channel's rows.
     */
    private val vibrateAdapter = RippleCreateAdapter()
    private val suckAdapter = RippleCreateAdapter()

    override fun getLayoutId(): Int = R.layout.activity_create_ripple

    override fun getPageName(): String = "创建波纹"

    override fun showTitleBar(): Boolean = false

    override fun fitsSystemWindows(): Boolean = false

    override fun initView() {
        super.initView()
        BLEManager.mDevice?.range_gear_sort?.let { binding.rippleChart.setRangeGearSort(it) }
        // The chart starts from a RippleListBean with empty lists, so every segment on it comes
        // from addSegment.
        binding.rippleChart.initChart(RippleListBean(0L, 0L, 0L, arrayListOf(), arrayListOf(), arrayListOf()))
        // 设备没有吮吸功能时只能编辑震动
        val gears = BLEManager.mDevice?.range_gear_sort
        // With no connected device or no gear data, the suck channel is offered anyway.
        binding.tvSuck.isVisible = gears == null || gears.contains("suck")
        selectChannel(1)
        updateStepTime()
    }

    override fun initListener() {
        super.initListener()
        binding.ivBack.setSingleClick { finish() }
        binding.tvVibrate.setSingleClick { selectChannel(1) }
        binding.tvSuck.setSingleClick { selectChannel(2) }
        binding.tvStepTime.setSingleClick {
            EditStepTimeDialog.newInstance(stepTime).apply {
                block = { time ->
                    stepTime = time
                    updateStepTime()
                }
            }.show(supportFragmentManager, "EditStepTimeDialog")
        }
        binding.tvAdd.setSingleClick {
            // The dialog opens pre-filled with 50 and the current default time; its strings are
            // parsed and checked in addSegment.
            EditRippleDialog.newInstance(50, stepTime).apply {
                block = { value, time -> addSegment(value, time) }
            }.show(supportFragmentManager, "EditRippleDialog")
        }
        binding.tvSave.setSingleClick { onSaveClick() }
    }

    private fun selectChannel(type: Int) {
        channel = type
        style(binding.tvVibrate, type == 1)
        // Any type other than 1 styles the suck tab as selected.
        style(binding.tvSuck, type != 1)
        binding.rvSegment.adapter = if (type == 1) vibrateAdapter else suckAdapter
        updateTotal()
    }

    private fun style(view: TextView, selected: Boolean) {
        view.setTextColor(if (selected) Color.BLACK else Color.WHITE)
        view.setBackgroundResource(if (selected) R.drawable.shape_filter_selected_yellow else R.drawable.shape_filter_normal)
    }

    private fun updateStepTime() {
        binding.tvStepTime.text = "默认时长 ${stepTime}ms"
    }

    /** 在当前通道末尾追加一段：开始时间为该通道已有总时长 */
    private fun addSegment(valueText: String, timeText: String) {
        // Non-numeric strength is dropped without a message, and numbers are clamped, so "150"
        // becomes 100 and "-5" becomes 0.
        val value = valueText.toFloatOrNull()?.coerceIn(0f, 100f) ?: return
        // A time of "0", "-10" or "abc" is refused with a toast.
        val time = timeText.toLongOrNull()?.takeIf { it > 0 } ?: run {
            ToastHelper.show("时间必须大于0")
            return
        }
        val chart = binding.rippleChart
        // Example: if the vibrate channel already totals 500 ms, a new 300 ms vibrate segment
        // starts at 500.
        val start = if (channel == 1) chart.getVibrateTime() else chart.getSuckTime()
        val item = RippleBean(value, time, start)
        // The chart and the adapter get the same item, which keeps the visible list in step with
        // what will be saved.
        chart.addRipple(channel, item)
        (if (channel == 1) vibrateAdapter else suckAdapter).addData(item)
        updateTotal()
    }

    private fun updateTotal() {
        val chart = binding.rippleChart
        binding.tvTotal.text = "震动 ${chart.getVibrateTime()}ms · 吮吸 ${chart.getSuckTime()}ms"
        // The empty hint reflects only the channel currently shown.
        binding.tvEmpty.isVisible = (if (channel == 1) vibrateAdapter else suckAdapter).data.isEmpty()
    }

    private fun onSaveClick() {
        val list = binding.rippleChart.getRippleList()
        // Saving needs at least one segment in either channel.
        if (list.vibrateList.isNullOrEmpty() && list.suckList.isNullOrEmpty()) {
            ToastHelper.show("请先添加波段")
            return
        }
        SaveRippleDialog.newInstance().apply {
            // Only a confirmed dialog with a non-null name saves.
            block = { confirm, name -> if (confirm && name != null) save(name) }
        }.show(supportFragmentManager, "SaveRippleDialog")
    }

    private fun save(name: String) {
        val chart = binding.rippleChart
        // The channel totals are written into the config before it is sent with the ripple.
        val config = chart.getRippleList().apply {
            vibrateTime = chart.getVibrateTime()
            suckTime = chart.getSuckTime()
        }
        // Lists only the non-empty channels; for example, a ripple with only vibrate segments
        // gives ["vibrateList"].
        val keys = listOfNotNull(
            "vibrateList".takeIf { !config.vibrateList.isNullOrEmpty() },
            "suckList".takeIf { !config.suckList.isNullOrEmpty() }
        )
        val ripple = RippleData(
            name = name,
            duration = config.maxTime,
            device_id = BLEManager.mDevice?.id,
            config = config,
            config_key_arr = keys
        )
        Request.addRipple(ripple).request(viewModel, showLoading = true) {
            ToastHelper.show("波纹已保存")
            // Runs only after the save request succeeds, just before the page closes.
            BLEManager.sendCommand(2, 0, 0, false, 0)
            finish()
        }
    }
}
