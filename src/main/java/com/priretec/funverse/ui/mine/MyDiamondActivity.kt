/*
 * Shows the diamond balance, a grid of recharge packages, a pay-type list and a paged
 * income/expense log with two tabs. initView wires the clicks and the refresh layout, starts the
 * balance, package, pay-type and log-type requests and opens the income tab. A recharge needs both
 * a chosen package (currentRecharge) and a pay type (the adapter's payType); it asks the server
 * for payment parameters, hands them to PayManager and on success reloads the balance and log. The
 * log shares type, page and logTypeMap across switchTab, loadLogTypes and loadRecords.
 */
package com.priretec.funverse.ui.mine

import android.annotation.SuppressLint
import android.graphics.Color
import android.graphics.Typeface
import android.util.TypedValue
import android.view.View
import android.widget.TextView
import androidx.core.graphics.toColorInt
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.gyf.immersionbar.ImmersionBar
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import com.xmxyxl.funverse.R
import com.xy.xframework.extensions.setSingleClick
import com.priretec.funverse.base.MBBaseActivity
import com.priretec.funverse.base.MBBaseViewModel
import com.priretec.funverse.bean.PayInfoBean
import com.priretec.funverse.databinding.ActivityMyDiamondBinding
import com.priretec.funverse.ext.navigation
import com.priretec.funverse.ext.request
import com.priretec.funverse.ext.withParams
import com.priretec.funverse.manager.DataStoreManager
import com.priretec.funverse.manager.PayManager
import com.priretec.funverse.network.Request
import com.priretec.funverse.ui.device.GridSpacingItemDecoration
import com.priretec.funverse.ui.order.adapter.PayTypeAdapter
import unnamed.ToastHelper

/**
 * 我的钻石：余额、用真钱充值钻石（支付宝 / 微信）、收入与支出流水。
 *
 * 各处“余额不足”的弹窗都跳到这里。充值只在支付结果为成功时刷新余额；支付未完成时钻石不会增加，
 * 到账由服务端在收到支付结果后记账。
 */
@Route(path = "/app/MyDiamondActivity")
class MyDiamondActivity : MBBaseActivity<ActivityMyDiamondBinding, MBBaseViewModel>() {

    /**
     * The adapter is given this same list, so it is only cleared and appended to.
     */
    private val rechargeList = mutableListOf<RechargeItem>()
    private var rechargeAdapter: RechargeAdapter? = null

    /**
     * The package the recharge button buys; null until the packages arrive.
     */
    private var currentRecharge: RechargeItem? = null

    /**
     * Keeps the chosen pay type in its payType field; the click listener and loadPayTypes write
     * it, and onRechargeClick reads it.
     */
    private var payTypeAdapter: PayTypeAdapter? = null

    private val recordList = mutableListOf<RecordItem>()
    /**
     * Built over recordList itself, which loadRecords clears and appends to.
     */
    private var recordAdapter: RecordAdapter? = null

    /**
     * 流水方向：1 收入，2 支出（first and second tab）。
     */
    private var type: Int = 1

    /**
     * Starts at 1. A refresh resets it, and each load-more adds one before the request is sent.
     */
    private var page = 1

    /**
     * use_type → 类型名称，from the diamond log types.
     */
    private val logTypeMap = mutableMapOf<Int, String>()

    override fun getLayoutId(): Int = R.layout.activity_my_diamond

    override fun getPageName(): String = "我的钻石"

    override fun showTitleBar(): Boolean = false

    override fun fitsSystemWindows(): Boolean = false

    override fun initView() {
        super.initView()
        ImmersionBar.with(this).init()
        binding.ivBack.setSingleClick { finish() }
        binding.tvExplain.setSingleClick { onExplainClick() }
        binding.btnRecharge.setSingleClick { onRechargeClick() }

        initRechargeList()
        initPayTypes()
        initRecordList()

        binding.tabFirst.setSingleClick { switchTab(0) }
        binding.tabSecond.setSingleClick { switchTab(1) }
        binding.refreshLayout.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                loadDiamondNum()
                loadRecords(isRefresh = true)
            }

            override fun onLoadMore(refreshLayout: RefreshLayout) {
                loadRecords(isRefresh = false)
            }
        })

        // These requests run separately and may answer in any order; each fills only its own part
        // of the screen.
        loadDiamondNum()
        loadPackages()
        loadPayTypes()
        // The type names arrive after the first page; loadLogTypes reloads the list with them.
        loadLogTypes()
        // Sets type to 1 (income) and asks for its first page.
        switchTab(0)
    }

    // -------------------------
    // 充值
    // -------------------------
    private fun initRechargeList() {
        // Three packages per row.
        binding.rvRecharge.layoutManager = GridLayoutManager(this, 3)
        binding.rvRecharge.addItemDecoration(GridSpacingItemDecoration(3, 10, false))
        // The adapter's defaults are the diamond style: blue count, diamond icon, price in 元.
        rechargeAdapter = RechargeAdapter(rechargeList) { position -> selectRecharge(position) }
        binding.rvRecharge.adapter = rechargeAdapter
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun selectRecharge(position: Int) {
        // Marks exactly the tapped item: tapping position 2 clears 0 and 1 and marks 2. An
        // out-of-range position clears all of them and leaves currentRecharge null.
        rechargeList.forEachIndexed { index, item -> item.isSelected = index == position }
        currentRecharge = rechargeList.getOrNull(position)
        rechargeAdapter?.notifyDataSetChanged()
    }

    private fun initPayTypes() {
        payTypeAdapter = PayTypeAdapter()
        binding.rvPayType.adapter = payTypeAdapter
        // payType stores the tapped row's type value, not the row position.
        payTypeAdapter?.setOnItemClickListener { _, _, position ->
            payTypeAdapter?.payType = payTypeAdapter?.getItem(position)?.type
            // The whole list is redrawn so the row chosen before loses its check.
            payTypeAdapter?.notifyDataSetChanged()
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun loadPackages() {
        // Each answer replaces the package list and preselects the first package, so the button
        // works without a tap.
        Request.diamondPackages().request(viewModel) { list ->
            rechargeList.clear()
            // For quantity 60 and activity_quantity 66 the card shows 66. A non-empty
            // discount_price wins over price, and a blank one falls back to price; a missing id
            // becomes 0.
            list?.forEachIndexed { index, bean ->
                rechargeList.add(
                    RechargeItem(
                        packageId = bean.id ?: 0,
                        // The count shown includes the activity bonus when there is one.
                        count = maxOf(bean.quantity ?: 0, bean.activity_quantity ?: 0),
                        price = bean.discount_price?.takeIf { it.isNotEmpty() } ?: bean.price ?: "",
                        isSelected = index == 0
                    )
                )
            }
            // Follows the list, so an empty or null answer leaves no package and the button asks
            // for one.
            currentRecharge = rechargeList.firstOrNull()
            rechargeAdapter?.notifyDataSetChanged()
        }
    }

    private fun loadPayTypes() {
        Request.getPayType().request(viewModel) { list ->
            // A pay type already chosen is kept; otherwise the first one is preselected.
            if (payTypeAdapter?.payType == null) {
                payTypeAdapter?.payType = list?.firstOrNull()?.type
            }
            payTypeAdapter?.setList(list)
        }
    }

    private fun onRechargeClick() {
        // The package is checked before the pay type, so with neither chosen only 请选择充值套餐 shows.
        val recharge = currentRecharge
        if (recharge == null) {
            ToastHelper.show("请选择充值套餐")
            return
        }
        val payType = payTypeAdapter?.payType
        if (payType == null) {
            ToastHelper.show("请选择支付方式")
            return
        }
        // The server makes an unpaid order and answers its payment parameters; the diamonds are
        // credited only once the payment service reports the order paid.
        Request.buyDiamondPackages(recharge.packageId.toString(), payType.toString())
            .request(viewModel, showLoading = true) { payInfo: PayInfoBean? ->
                PayManager.startPay(this@MyDiamondActivity, payInfo) { success, message ->
                    if (success) {
                        // The balance and page 1 of the tab shown reload after a reported success.
                        ToastHelper.show("充值成功")
                        loadDiamondNum()
                        loadRecords(isRefresh = true)
                    } else {
                        // When success is false, PayManager's message is shown, or 支付未完成 if it
                        // gives none; nothing reloads.
                        ToastHelper.show(message ?: "支付未完成")
                    }
                }
            }
    }

    /**
     * Opens the diamond explanation page with the URL taken from the global config.
     */
    private fun onExplainClick() {
        "/app/WebNativeActivity".withParams("title", "钻石说明")
            .withParams("url", DataStoreManager.globalConfig.diamond_description)
            .navigation()
    }

    private fun loadDiamondNum() {
        // A null answer or a null total shows 0.
        Request.diamondNum().request(viewModel) { bean ->
            binding.tvDiamondNum.text = (bean?.total ?: 0).toString()
        }
    }

    // -------------------------
    // 流水
    // -------------------------
    private fun initRecordList() {
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        recordAdapter = RecordAdapter(recordList)
        binding.recyclerView.adapter = recordAdapter
    }

    /**
     * Both tabs are reset first so that only the chosen one ends up highlighted.
     */
    private fun switchTab(index: Int) {
        unselectTab(binding.tvTabFirst, binding.indicatorFirst)
        unselectTab(binding.tvTabSecond, binding.indicatorSecond)
        if (index == 0) {
            // Tab 0 asks for type 1 and tab 1 for type 2; the new type is set before loadRecords
            // reads it.
            type = 1
            selectTab(binding.tvTabFirst, binding.indicatorFirst)
        } else {
            type = 2
            selectTab(binding.tvTabSecond, binding.indicatorSecond)
        }
        // Each switch restarts at page 1 of the new type.
        loadRecords(isRefresh = true)
    }

    private fun selectTab(textView: TextView, indicator: View) {
        // Both states keep 16sp, so only the color, weight and indicator change between tabs.
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
        textView.setTextColor(Color.WHITE)
        textView.typeface = Typeface.DEFAULT_BOLD
        indicator.visibility = View.VISIBLE
    }

    private fun unselectTab(textView: TextView, indicator: View) {
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
        textView.setTextColor("#666666".toColorInt())
        textView.typeface = Typeface.DEFAULT
        indicator.visibility = View.GONE
    }

    private fun loadLogTypes() {
        Request.diamondLogTypes().request(viewModel, showToast = false) { list ->
            list?.forEach { logTypeMap[it.type] = it.name }
            // Page 1 is read again so the rows already shown get names from the map; this runs
            // even when the list is null.
            loadRecords(isRefresh = true)
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun loadRecords(isRefresh: Boolean) {
        // After pages 1 to 3, a load-more sets page to 4; if that request fails while page is
        // still 4, the error path puts it back to 3, so the next load-more asks for 4 again. A
        // refresh in between changes page and stops the rollback.
        if (isRefresh) {
            page = 1
        } else {
            page++
        }
        // Captured before sending so the callbacks compare against what was asked, not against
        // fields a tab switch may have changed meanwhile.
        val requestType = type
        val requestPage = page
        // Both paths end the refresh and load-more animations, even for an answer that is then
        // dropped as belonging to another tab. Load-more stays on only when a page brings 10 or
        // more rows: 10 rows keep it, 7 turn it off. The empty layout shows whenever recordList
        // ends up empty.
        Request.diamondLog(page, type = requestType).request(
            viewModel,
            error = {
                if (!isRefresh && page == requestPage) page--
                binding.refreshLayout.finishRefresh()
                binding.refreshLayout.finishLoadMore()
            },
            onSuccess = { list ->
                binding.refreshLayout.finishRefresh()
                binding.refreshLayout.finishLoadMore()
                // An answer for a tab that is no longer shown is dropped.
                if (requestType != type) return@request
                if (isRefresh) {
                    // A refresh replaces the rows; a load-more appends to them.
                    recordList.clear()
                }
                list?.forEach {
                    // inc_or_dec 1 is income: num 50 becomes "+50" in the increase style, and any
                    // other value gives "-50"; a use_type missing from logTypeMap shows 未知类型.
                    recordList.add(
                        RecordItem(
                            title = logTypeMap[it.use_type] ?: "未知类型",
                            date = it.created_at ?: "",
                            amount = "${if (it.inc_or_dec == 1) "+" else "-"}${it.num}",
                            isIncrease = it.inc_or_dec == 1
                        )
                    )
                }
                recordAdapter?.notifyDataSetChanged()
                val empty = recordList.isEmpty()
                binding.emptyLayout.root.visibility = if (empty) View.VISIBLE else View.GONE
                binding.recyclerView.visibility = if (empty) View.GONE else View.VISIBLE
                binding.refreshLayout.setEnableLoadMore((list?.size ?: 0) >= 10)
            }
        )
    }
}
