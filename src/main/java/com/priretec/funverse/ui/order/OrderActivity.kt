/*
 * Shows the user's orders split into six status tabs, and runs the pay, cancel, confirm-receipt,
 * service and detail actions from each order row. Each tab keeps its own last loaded page, its
 * accumulated list and its load-more flag, and the current tabType picks which set getList reads
 * and writes. A tab click or any finished order action reloads page 1 of the current tab, while
 * scrolling to the end requests the next page. Requests are numbered, so only the newest response
 * is applied and a late reply cannot overwrite a newer tab's data.
 */
package com.priretec.funverse.ui.order

import com.alibaba.android.arouter.facade.annotation.Route
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.chad.library.adapter.base.BaseQuickAdapter
import com.xmxyxl.funverse.R
import com.xy.xframework.extensions.setSingleClick
import com.priretec.funverse.base.MBBaseActivity
import com.priretec.funverse.base.MBBaseViewModel
import com.priretec.funverse.bean.OrderBean
import com.priretec.funverse.bean.TabBean
import com.priretec.funverse.databinding.ActivityOrderBinding
import com.priretec.funverse.ext.navigation
import com.priretec.funverse.ext.request
import com.priretec.funverse.ext.withParams
import com.priretec.funverse.manager.PayManager
import com.priretec.funverse.network.Request
import com.priretec.funverse.ui.dialog.CommonDialog
import com.priretec.funverse.ui.order.adapter.OrderAdapter
import com.priretec.funverse.ui.order.adapter.OrderTabAdapter
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import unnamed.ToastHelper

/**
 * 订单列表
 */
@Route(path = "/app/OrderActivity")
class OrderActivity : MBBaseActivity<ActivityOrderBinding, MBBaseViewModel>() {
    /**
     * Both adapters are created in initView, and initListener reaches them through ?. calls, so
     * its listeners attach only if initView has already run.
     */
    private var tabAdapter: OrderTabAdapter? = null
    private var orderAdapter: OrderAdapter? = null

    /**
     * For each tab, the last page number that loaded successfully; onLoadMore requests this value
     * plus one, and a page-1 load sets it back to 1.
     */
    private var tabPage0 = 0
    private var tabPage1 = 0
    private var tabPage2 = 0
    private var tabPage3 = 0
    private var tabPage4 = 0
    private var tabPage5 = 0

    /**
     * Selects the tab for requests and for the per-tab fields; it starts at 1, so the screen opens
     * on the pending-payment tab, and the branches below route 0 to 4 to their own fields and any
     * other value to the fifth set.
     */
    private var tabType = 1

    /**
     * Number of the most recent order request; only its response is applied.
     */
    private var orderRequestSeq = 0

    /**
     * Accumulated orders per tab, kept so that a later page can be appended to the pages already
     * loaded for that tab.
     */
    private var tabList0: MutableList<OrderBean> = mutableListOf()
    private var tabList1: MutableList<OrderBean> = mutableListOf()
    private var tabList2: MutableList<OrderBean> = mutableListOf()
    private var tabList3: MutableList<OrderBean> = mutableListOf()
    private var tabList4: MutableList<OrderBean> = mutableListOf()
    private var tabList5: MutableList<OrderBean> = mutableListOf()

    /**
     * Set to the inverse of the server's isAll flag after each successful load, then copied into
     * the adapter's isEnableLoadMore.
     */
    private var tabLoadMore0 = true
    private var tabLoadMore1 = true
    private var tabLoadMore2 = true
    private var tabLoadMore3 = true
    private var tabLoadMore4 = true
    private var tabLoadMore5 = true

    override fun getLayoutId(): Int = R.layout.activity_order

    override fun getPageName(): String = "我的订单"

    override fun showTitleBar(): Boolean = false

    override fun fitsSystemWindows(): Boolean = false

    override fun initView() {
        super.initView()
        // The tab adapter gets the starting tabType here and gets it again on each tab click.
        tabAdapter = OrderTabAdapter().apply {
            tabType = this@OrderActivity.tabType
        }
        binding.tabRecycler.adapter = tabAdapter
        tabAdapter?.run {
            val list: MutableList<TabBean> = mutableListOf()
            // The first TabBean argument is the type that a click copies into tabType and sends to
            // the server.
            list.add(TabBean(0, "全部"))
            list.add(TabBean(1, "待支付"))
            list.add(TabBean(2, "待发货"))
            list.add(TabBean(3, "待收货"))
            list.add(TabBean(4, "已完成"))
            list.add(TabBean(5, "售后/关闭"))
            setList(list)
        }

        // Each order row's button reports an action type string and its order, which
        // onOrderActionClick dispatches.
        orderAdapter = OrderAdapter { type, data -> onOrderActionClick(type, data) }
        orderAdapter?.loadMoreModule?.isEnableLoadMore = true
        binding.orderRecycler.adapter = orderAdapter
        // Loads page 1 of the starting tab.
        getList()
    }

    override fun initListener() {
        super.initListener()
        binding.backBtn.setSingleClick { onBackClick(it) }
        tabAdapter?.setOnItemClickListener { adapter, view, position -> onTabItemClick(adapter, view, position) }
        orderAdapter?.loadMoreModule?.setOnLoadMoreListener { onLoadMore() }
    }

    /**
     * 列表
     */
    private fun getList(page: Int = 1) {
        // 2秒后结束加载更多状态，防止一直处于加载中
        lifecycleScope.launch {
            // Runs in lifecycleScope, so this fallback is cancelled if the activity is destroyed
            // first; otherwise it ends the loading indicator after 2 seconds whether or not a
            // response has arrived.
            delay(2000)
            orderAdapter?.loadMoreModule?.loadMoreComplete()
        }
        // Each call takes the next number, and the success callback drops its result unless that
        // number is still the latest. Example: a tab click sends request 5, then another tab click
        // sends request 6; if 5 answers last, it is ignored.
        val requestSeq = ++orderRequestSeq
        Request.getOrders(page, 10, tabType).request(
            viewModel = viewModel,
            success = {
                if (requestSeq != orderRequestSeq) return@request
                orderAdapter?.loadMoreModule?.loadMoreComplete()
                if (it.isSuccess) {
                    // When data is null, the tab's list, page and adapter stay unchanged, but the
                    // load-more flag is still updated from the page info.
                    val list = it.data
                    if (tabType == 0) {
                        list?.run {
                            if (page == 1) {
                                // Page 1 replaces the tab's list with a copy, and later pages
                                // append to it. Example: page 1 returns 10 orders and page 2
                                // returns 4, so the tab shows 14.
                                tabList0 = list.toMutableList()
                            } else {
                                tabList0.addAll(list)
                            }
                            tabPage0 = page
                            orderAdapter?.setList(tabList0)
                        }
                        // Missing page info counts as not all loaded, so load-more stays enabled.
                        val isAll = it.page?.isAll ?: false
                        tabLoadMore0 = !isAll
                        orderAdapter?.loadMoreModule?.isEnableLoadMore = tabLoadMore0
                    } else if (tabType == 1) {
                        list?.run {
                            if (page == 1) {
                                tabList1 = list.toMutableList()
                            } else {
                                tabList1.addAll(list)
                            }
                            tabPage1 = page
                            orderAdapter?.setList(tabList1)
                        }
                        val isAll = it.page?.isAll ?: false
                        tabLoadMore1 = !isAll
                        orderAdapter?.loadMoreModule?.isEnableLoadMore = tabLoadMore1
                    } else if (tabType == 2) {
                        list?.run {
                            if (page == 1) {
                                tabList2 = list.toMutableList()
                            } else {
                                tabList2.addAll(list)
                            }
                            tabPage2 = page
                            orderAdapter?.setList(tabList2)
                        }
                        val isAll = it.page?.isAll ?: false
                        tabLoadMore2 = !isAll
                        orderAdapter?.loadMoreModule?.isEnableLoadMore = tabLoadMore2
                     } else if (tabType == 3) {
                        list?.run {
                            if (page == 1) {
                                tabList3 = list.toMutableList()
                            } else {
                                tabList3.addAll(list)
                            }
                            tabPage3 = page
                            orderAdapter?.setList(tabList3)
                        }
                        val isAll = it.page?.isAll ?: false
                        tabLoadMore3 = !isAll
                        orderAdapter?.loadMoreModule?.isEnableLoadMore = tabLoadMore3
                    } else if (tabType == 4) {
                        list?.run {
                            if (page == 1) {
                                tabList4 = list.toMutableList()
                            } else {
                                tabList4.addAll(list)
                            }
                            tabPage4 = page
                            orderAdapter?.setList(tabList4)
                        }
                        val isAll = it.page?.isAll ?: false
                        tabLoadMore4 = !isAll
                        orderAdapter?.loadMoreModule?.isEnableLoadMore = tabLoadMore4
                    } else {
                        list?.run {
                            if (page == 1) {
                                tabList5 = list.toMutableList()
                            } else {
                                tabList5.addAll(list)
                            }
                            tabPage5 = page
                            orderAdapter?.setList(tabList5)
                        }
                        val isAll = it.page?.isAll ?: false
                        tabLoadMore5 = !isAll
                        orderAdapter?.loadMoreModule?.isEnableLoadMore = tabLoadMore5
                    }
                }
                binding.emptyView.visibility = if (orderAdapter?.data.isNullOrEmpty()) View.VISIBLE else View.GONE
            }
        )
    }

    /**
     * 返回按钮
     */
    private fun onBackClick(view: View) {
        // Closes the screen with no further handling.
        finish()
    }

    /**
     * TAB按钮
     */
    private fun onTabItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // If no item is found at this position, tabType falls back to 0, the "全部" tab.
        val item = tabAdapter?.getItem(position)
        tabType = item?.type ?: 0
        tabAdapter?.tabType = tabType
        // Redraws every tab so that the adapter's new tabType is reflected in all rows.
        tabAdapter?.notifyDataSetChanged()
        // Always fetches page 1 of the new tab, which replaces any list cached earlier for that
        // tab.
        getList()
    }

    /**
     * 列表点击
     */
    private fun onOrderActionClick(type: String, data: OrderBean) {
        // The action type string from a row is matched against the OrderAdapter constants, and an
        // unmatched type does nothing.
        if (type == OrderAdapter.ORDER_PAY) {
            // Sends the order id and pay_type as strings, then hands the returned pay info to
            // PayManager, whose callback reports success and a message.
            Request.payOrder(data.id.toString(), data.pay_type.toString()).request(
                viewModel = viewModel,
                onSuccess = { payInfo ->
                    PayManager.startPay(this, payInfo) { success, message ->
                        if (success) {
                            // After a successful payment, page 1 of the current tab is reloaded
                            // before opening the success page with the returned order_id.
                            getList()
                            "/app/PaySuccessActivity".withParams("id", payInfo?.order_id).navigation()
                        } else {
                            // When payment does not succeed, only the message from PayManager is
                            // shown.
                            ToastHelper.show(message)
                        }
                    }
                }
            )
        } else if (type == OrderAdapter.ORDER_CANCEL) {
            // Cancelling needs confirmation: only a button value of 1 sends the cancel request,
            // and any other value does nothing here.
            CommonDialog.newInstance("取消订单", "取消订单后将无法恢复\n是否确认取消订单？", "再想一下", "确认")
                .setBtnBlock {
                    if (it == 1) {
                        Request.cancelOrder(data.id.toString()).request(
                            viewModel = viewModel,
                            success = {
                                ToastHelper.show("取消订单成功")
                                getList()
                            }
                        )
                    }
                }.show()
        } else if (type == OrderAdapter.ORDER_RECEIVE) {
            // Confirming receipt needs no dialog, and page 1 is reloaded once the server reports
            // success.
            Request.receivedOrder(data.id.toString()).request(
                viewModel = viewModel,
                success = {
                    ToastHelper.show("确认收货成功")
                    getList()
                }
            )
        } else if (type == OrderAdapter.ORDER_SERVICE) {
            "/app/ServiceActivity".navigation()
        } else if (type == OrderAdapter.ORDER_DETAIL) {
            "/app/OrderDetailActivity".withParams("id", data.id).navigation()
        }
    }

    /**
     * Requests the page after the current tab's last loaded page. Example: with tabType 2 and
     * tabPage2 at 3, it calls getList(4).
     */
    private fun onLoadMore() {
        val data = orderAdapter?.data
        if (!data.isNullOrEmpty()) {
            if (tabType == 0) {
                getList(tabPage0 + 1)
            } else if (tabType == 1) {
                getList(tabPage1 + 1)
            } else if (tabType == 2) {
                getList(tabPage2 + 1)
            } else if (tabType == 3) {
                getList(tabPage3 + 1)
            } else if (tabType == 4) {
                getList(tabPage4 + 1)
            } else {
                getList(tabPage5 + 1)
            }
        } else {
            // With no rows shown there is nothing to extend, so the loading indicator is ended
            // without sending a request.
            orderAdapter?.loadMoreModule?.loadMoreComplete()
        }
    }
}
