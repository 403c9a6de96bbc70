/*
 * Shows the user's energy balance breakdown and a paged list of energy transactions that can be
 * filtered by tab. Records are fetched ten per page and filtered on the client by tradeDirection.
 * The rows that pass are appended to recordList, which the adapter reads directly, so each change
 * is followed by notifyDataSetChanged. A generation counter ties each response to the refresh that
 * started it, so late answers from an earlier tab or refresh are dropped. Balance and the first
 * page reload on each onResume and each pull-to-refresh, and records also reload on each tab
 * switch.
 */
package com.priretec.funverse.ui.chat

import android.graphics.Color
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.gyf.immersionbar.ImmersionBar
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import com.xmxyxl.funverse.R
import com.xy.xframework.extensions.setSingleClick
import com.priretec.funverse.base.MBBaseActivity
import com.priretec.funverse.base.setEvBgGradient
import com.priretec.funverse.bean.TokenDetailBean
import com.priretec.funverse.bean.UserBalanceBean
import com.priretec.funverse.databinding.ActivityEnergyBalanceBinding
import com.priretec.funverse.databinding.ItemEnergyRecordBinding
import com.priretec.funverse.ext.navigation
import com.priretec.funverse.ext.request
import com.priretec.funverse.network.Request

class EnergyBalanceActivity : MBBaseActivity<ActivityEnergyBalanceBinding, EnergyBalanceViewModel>() {

    /**
     * Shared by reference with EnergyRecordAdapter; holds only rows that passed the current
     * filter, accumulated across pages.
     */
    private val recordList = ArrayList<TokenDetailBean>()
    /**
     * The request carries no filter, so this value is applied only to the rows each page returns.
     */
    private var tradeDirection: Int? = null // null: 全部
    /**
     * One-based page to request next; reset to 1 on refresh and advanced before each load-more
     * request.
     */
    private var page: Int = 1
    /**
     * Bumped on every refresh; a response whose captured generation no longer matches is ignored.
     */
    private var loadGeneration: Int = 0
    private var recordAdapter: EnergyRecordAdapter? = null

    override fun getPageName(): String {
        return "能量余额"
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_energy_balance
    }

    override fun fitsSystemWindows(): Boolean {
        return false
    }

    override fun showTitleBar(): Boolean {
        return false
    }

    override fun initView() {
        super.initView()
        ImmersionBar.with(this).init()
        binding.ivBackButton.setSingleClick { onBackClick(it) }

        binding.tvTotalBalance.setEvBgGradient("#F3D5FC", "#FEF044")
        binding.tvTotalBalance.setSingleClick { openBuyEnergy(it) }

        initTabs()
        initRecordList()

        // 设置刷新和加载更多监听
        binding.srlRefresh.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                loadRecords(isRefresh = false)
            }
            override fun onRefresh(refreshLayout: RefreshLayout) {
                // Pull-to-refresh reloads both the balance figures and the first page of records.
                loadBalance()
                loadRecords(isRefresh = true)
            }
        })
    }

    private fun initTabs() {
        // These three containers act as the tab buttons for filter null, 1 and 2, in that order;
        // selecting the default tab below also starts a records refresh.
        binding.llHeader.setSingleClick { onAllTabClick(it) }
        binding.llRecords.setSingleClick { onTab1Click(it) }
        binding.llTabs.setSingleClick { onTab2Click(it) }
        switchTab(null)
    }

    private fun initRecordList() {
        binding.rvRecords.layoutManager = LinearLayoutManager(this)
        recordAdapter = EnergyRecordAdapter(recordList)
        binding.rvRecords.adapter = recordAdapter
    }

    override fun onResume() {
        super.onResume()
        loadBalance()
        loadRecords(isRefresh = true)
    }

    private fun loadBalance() {
        // A null response or any missing field is shown as 0.
        Request.userBalance().request(viewModel) { data: UserBalanceBean? ->
            binding.tvLabel1.text = (data?.total_balances ?: 0).toString()
            binding.tvLabel3.text = (data?.give_all_balances ?: 0).toString()
            binding.tvValue4.text = (data?.buy_balances ?: 0).toString()
            binding.tvValue13.text = (data?.give_vip_balances ?: 0).toString()
            binding.tvValue8.text = (data?.give_svip_balances ?: 0).toString()
        }
    }

    private fun loadRecords(isRefresh: Boolean) {
        if (isRefresh) {
            page = 1
            // Incrementing here invalidates every request still in flight, including chained
            // load-more requests started under an older tab.
            loadGeneration++
        } else {
            page++
        }
        // For example, if tab 1 is chosen while generation is 3, it becomes 4, and the late
        // generation-3 response returns early without touching the list or the refresh indicators.
        val generation = loadGeneration

        Request.tokenDetails(page, 10).request(viewModel) { list ->
            if (generation != loadGeneration) return@request
            binding.srlRefresh.finishRefresh()
            binding.srlRefresh.finishLoadMore()

            if (isRefresh) {
                recordList.clear()
            }

            list?.let {
                // The filter runs on a single server page of 10, so a page can shrink to few or no
                // rows even when more matches exist further on.
                val filtered = if (tradeDirection != null) it.filter { item -> item.trade_direction == tradeDirection } else it
                recordList.addAll(filtered)

                // 本页过滤后没有匹配记录但确有数据时，继续加载下一页
                if (filtered.isEmpty() && it.isNotEmpty()) {
                    recordAdapter?.notifyDataSetChanged()
                    // Load-more keeps the current generation, so this chained request stays valid.
                    // It repeats until a page yields a match or the server returns an empty or
                    // null page, and the empty-state and load-more settings are left to that later
                    // response.
                    loadRecords(isRefresh = false)
                    return@request
                }
            }

            recordAdapter?.notifyDataSetChanged()

            // The empty view depends on all accumulated filtered rows, not on this page alone.
            if (recordList.isEmpty()) {
                binding.emptyBinding.root.visibility = View.VISIBLE
                binding.rvRecords.visibility = View.GONE
            } else {
                binding.emptyBinding.root.visibility = View.GONE
                binding.rvRecords.visibility = View.VISIBLE
            }

            // Uses the raw page size, not the filtered size: a full page of 10 keeps load-more on,
            // while 7 rows or a null list turns it off.
            binding.srlRefresh.setEnableLoadMore((list?.size ?: 0) >= 10)
        }
    }

    fun onBackClick(view: View) {
        finish()
    }

    fun openBuyEnergy(view: View) {
        "/app/BuyEnergyActivity".navigation()
    }

    fun onAllTabClick(view: View) = switchTab(null)

    fun onTab1Click(view: View) = switchTab(1)

    fun onTab2Click(view: View) = switchTab(2)

    /**
     * Clears the highlight on all three tabs, highlights the chosen one, then reloads from page 1
     * under the new filter.
     */
    private fun switchTab(type: Int?) {
        tradeDirection = type

        unselectTab(binding.tvValue9, binding.evDividerTop)
        unselectTab(binding.tvValue10, binding.evDividerMiddle)
        unselectTab(binding.tvValue11, binding.evDividerBottom)

        when (type) {
            null -> selectTab(binding.tvValue9, binding.evDividerTop)
            1 -> selectTab(binding.tvValue10, binding.evDividerMiddle)
            2 -> selectTab(binding.tvValue11, binding.evDividerBottom)
        }

        loadRecords(isRefresh = true)
    }

    private fun selectTab(textView: TextView, indicator: View) {
        textView.setTextColor(Color.WHITE)
        textView.typeface = Typeface.DEFAULT_BOLD
        indicator.visibility = View.VISIBLE
    }

    private fun unselectTab(textView: TextView, indicator: View) {
        textView.setTextColor(Color.parseColor("#888888"))
        textView.typeface = Typeface.DEFAULT
        indicator.visibility = View.GONE
    }

    /**
     * Holds the activity's recordList itself rather than a copy, so it shows every change once
     * notified.
     */
    inner class EnergyRecordAdapter(private val list: List<TokenDetailBean>) : RecyclerView.Adapter<EnergyRecordAdapter.ViewHolder>() {

        inner class ViewHolder(val binding: ItemEnergyRecordBinding) : RecyclerView.ViewHolder(binding.root)

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            val binding = ItemEnergyRecordBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return ViewHolder(binding)
        }

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            val item = list[position]
            holder.binding.titleText.text = item.name ?: "未知交易"
            holder.binding.dateText.text = item.created_at ?: ""

            // Direction 1 is shown as a yellow credit with a plus sign, and any other value as a
            // red debit with a minus, so tab 1 lists only plus rows.
            if (item.trade_direction == 1) {
                holder.binding.amountText.text = "+${item.trade_credits}"
                holder.binding.amountText.setTextColor(Color.parseColor("#FEE73C"))
            } else {
                holder.binding.amountText.text = "-${item.trade_credits}"
                holder.binding.amountText.setTextColor(Color.parseColor("#FF5A5A"))
            }
        }

        override fun getItemCount(): Int = list.size
    }
}
