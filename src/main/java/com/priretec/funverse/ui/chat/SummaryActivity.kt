/*
 * Shows the summary configurations available for one robot, lets the user pick one, unlock it by
 * paying coins or diamonds, and then apply it. initView wires the adapter and buttons, then calls
 * loadSummaryConfig, which fills summaryList and picks a default selectedItem. The action button
 * sends selectedItem to unlockSummary or useSummary, depending on is_unlock. A successful unlock
 * reloads the list. A successful use stores the chosen capacity in
 * DataStoreManager.robotSummaryMap and closes the page.
 */
package com.priretec.funverse.ui.chat

import android.view.View
import androidx.lifecycle.lifecycleScope
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.xmxyxl.funverse.R
import com.xy.xframework.extensions.setSingleClick
import com.priretec.funverse.base.MBBaseActivity
import com.priretec.funverse.base.MBBaseViewModel
import com.priretec.funverse.bean.SummaryConfigBean
import com.priretec.funverse.databinding.ActivitySummaryBinding
import com.priretec.funverse.ext.launchCatch
import com.priretec.funverse.ext.navigation
import com.priretec.funverse.ext.request
import com.priretec.funverse.manager.AiChatManager
import com.priretec.funverse.manager.DataStoreManager
import com.priretec.funverse.network.Request
import com.priretec.funverse.ui.chat.adapter.SummaryAdapter
import com.priretec.funverse.ui.dialog.ConfirmRobotDialog
import unnamed.ToastHelper

@Route(path = "/app/SummaryActivity")
class SummaryActivity : MBBaseActivity<ActivitySummaryBinding, MBBaseViewModel>() {

    private lateinit var summaryAdapter: SummaryAdapter
    private val summaryList = mutableListOf<SummaryConfigBean>()
    /**
     * Set by row clicks and by the default pick after each load; the action button reads it to
     * decide what to do.
     */
    private var selectedItem: SummaryConfigBean? = null

    /**
     * Filled from the intent extra "robotId" by the generated injector; every request sends it as
     * text.
     */
    @Autowired
    @JvmField
    var robotId: String? = null

    override fun getLayoutId() = R.layout.activity_summary

    override fun fitsSystemWindows() = false

    override fun showTitleBar() = false

    override fun getPageName() = "选择额度"

    override fun initView() {
        super.initView()

        binding.btnBack.setSingleClick {
            finish()
        }

        // The lambdas refer to summaryAdapter before it is assigned, which works because they only
        // run on later clicks.
        summaryAdapter = SummaryAdapter(
            onItemClick = { item ->
                selectedItem = item
                summaryAdapter.setSelectedItem(item)
                updateActionText(item)
            },
            onItemUseClick = { item ->
                useSummary(item)
            }
        )
        binding.rvSummary.adapter = summaryAdapter

        binding.tvAction.setSingleClick {
            // With no selected item, for example when the list came back empty, the button does
            // nothing.
            selectedItem?.let { item ->
                if (item.is_unlock != 1) {
                    unlockSummary(item)
                } else {
                    useSummary(item)
                }
            }
        }

        loadSummaryConfig()
    }

    private fun loadSummaryConfig() {
        Request.getSummaryConfig(robotId.toString()).request(viewModel) {
            if (!it.isNullOrEmpty()) {
                binding.emptyView.visibility = View.GONE
                binding.rvSummary.visibility = View.VISIBLE
                binding.tvAction.visibility = View.VISIBLE

                // The list is cleared before it is refilled, so a reload after an unlock replaces
                // the rows instead of adding duplicates.
                summaryList.clear()
                summaryList.addAll(it)
                summaryAdapter.setList(summaryList)

                // Prefer an unlocked item with status 1, otherwise fall back to the first one
                selectedItem = summaryList.find { item -> item.is_unlock == 1 && item.status == 1 }
                    ?: summaryList.getOrNull(0)

                selectedItem?.let { item ->
                    summaryAdapter.setSelectedItem(item)
                    // The prompt is updated for the default selection on every load, before the
                    // user presses use.
                    AiChatManager.undateSummaryPrompt(item.value)
                    updateActionText(item)
                }
            } else {
                // A null or empty response hides the list and the action button, which leaves
                // selectedItem as it was.
                binding.emptyView.visibility = View.VISIBLE
                binding.rvSummary.visibility = View.GONE
                binding.tvAction.visibility = View.GONE
            }
        }
    }

    private fun updateActionText(item: SummaryConfigBean) {
        binding.tvAction.text = if (item.is_unlock == 1) {
            "使用该额度"
        } else {
            "去解锁"
        }
    }

    private fun unlockSummary(item: SummaryConfigBean) {
        // Items without an id are ignored silently, and no dialog is shown.
        val id = item.id ?: return

        val coinOrDiamond = if (item.type == 1) "金币" else "钻石"
        val p1 = "支付${item.discount_coin}"
        val p2 = "确认后将扣除${item.discount_coin}$coinOrDiamond"
        val p3 = R.drawable.ic_star_avatar
        val p4 = if (item.type == 1) R.drawable.coin else R.drawable.diamond

        ConfirmRobotDialog.newInstance(p1, p2, p3, p4, 24).setBtnBlock { result ->
            if (result == 1) {
                Request.unlockSummaryConfig(
                    id.toInt().toString(),
                    robotId.toString()
                ).request(
                    viewModel,
                    onError = {
                        if (it.code == 4008) {
                            ConfirmRobotDialog.newInstance(
                                "支付失败!",
                                "当前${coinOrDiamond}与余额不足,请兑换后进行支付!",
                                R.drawable.ic_fail_avatar,
                                confirmText = "去充值"
                            ).setBtnBlock {
                                if (it == 1) {
                                    // The top-up page matches the currency: type 1 goes to the
                                    // coin page and any other type to the diamond page, as with
                                    // the icon chosen for p4.
                                    if (item.type == 1) {
                                        "/app/MyCoinActivity".navigation()
                                    } else {
                                        "/app/MyDiamondActivity".navigation()
                                    }
                                }
                            }.show()
                        }
                    },
                    block = { data ->
                        if (data != null) {
                            ToastHelper.show("解锁成功")
                            // Reloading brings in the new unlock state and may move the default
                            // selection to the newly unlocked item.
                            loadSummaryConfig()
                        }
                    }
                )
            }
        }.show()
    }

    private fun useSummary(item: SummaryConfigBean) {
        val id = item.id ?: return

        lifecycleScope.launchCatch {
            Request.useSummaryConfig(id.toInt().toString(), robotId.toString()).request(
                viewModel,
            ) {
                ToastHelper.show("使用成功")
                AiChatManager.undateSummaryPrompt(item.value)
                // 记下该角色在用的容量，存档详情页按它显示“字数/容量”
                val capacities = DataStoreManager.robotSummaryMap
                // A null value is stored as 1000.
                capacities[robotId.toString()] = item.value ?: 1000
                DataStoreManager.robotSummaryMap = capacities
                finish()        }
        }
    }
}
