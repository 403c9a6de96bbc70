/*
 * Shows the user's coin balance and a paged list of coin log records split across two tabs, and
 * lets the user open a charge dialog or a description web page. initView wires the clicks, builds
 * the list and starts three loads: the balance, the log type names and the first page of the
 * selected tab. loadRecords is the single path for list data. It moves the shared page counter,
 * requests the log for the current type, and maps each entry to a RecordItem using logTypeMap for
 * titles. It then refreshes the adapter that shares recordList. Tab switches, pull to refresh and
 * a finished charge all restart at page one.
 */
package com.priretec.funverse.ui.mine

import com.alibaba.android.arouter.facade.annotation.Route
import android.annotation.SuppressLint
import android.graphics.Color
import android.graphics.Typeface
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.graphics.toColorInt
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.gyf.immersionbar.ImmersionBar
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import com.xmxyxl.funverse.R
import com.xy.xframework.extensions.setSingleClick
import com.priretec.funverse.base.MBBaseActivity
import com.priretec.funverse.base.MBBaseViewModel
import com.priretec.funverse.databinding.ActivityMyCoinBinding
import com.priretec.funverse.ext.navigation
import com.priretec.funverse.ext.request
import com.priretec.funverse.ext.withParams
import com.priretec.funverse.manager.DataStoreManager
import com.priretec.funverse.network.Request
import com.priretec.funverse.ui.wallet.dialog.ChargeDialog
import unnamed.ToastHelper

@Route(path = "/app/MyCoinActivity")
class MyCoinActivity : MBBaseActivity<ActivityMyCoinBinding, MBBaseViewModel>() {

    /**
     * Shared with RecordAdapter by reference; loadRecords clears or appends to it and then
     * notifies the adapter, so rows change only through that path.
     */
    private val recordList = mutableListOf<RecordItem>()
    private var recordAdapter: RecordAdapter? = null
    /**
     * Log type sent to Request.coinLog: 1 for the first tab, 2 for the second, set only by
     * switchTab.
     */
    private var type: Int = 1
    /**
     * Page of the last record request; advanced before a load-more request is sent and rolled back
     * if that request fails.
     */
    private var page = 1
    /**
     * Maps a log entry's use_type to its display name from volumeLogTypes; entries with no match
     * are shown as 未知类型.
     */
    private val logTypeMap = mutableMapOf<Int, String>()

    override fun getLayoutId(): Int = R.layout.activity_my_coin

    override fun getPageName(): String = "我的金币"

    override fun fitsSystemWindows(): Boolean = false


    override fun initView() {
        super.initView()
        ImmersionBar.with(this).init()
        binding.ivBack.setSingleClick(onClick = ::onCloseClick)
        binding.tvExplain.setSingleClick(onClick = ::onExplainClick)
        initRecordList()
        // initTabs selects the first tab, which already requests page one before loadLogTypes has
        // filled the type names.
        initTabs()

        loadCoinNum()
        loadLogTypes()

        binding.btnCharge.setSingleClick(onClick = ::onChargeClick)
        binding.tvExplain.setSingleClick(onClick = ::onDescriptionClick)
        binding.refreshLayout.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                loadRecords(isRefresh = true)
            }

            override fun onLoadMore(refreshLayout: RefreshLayout) {
                loadRecords(isRefresh = false)
            }
        })
    }

    // -------------------------
    // 初始化列表
    // -------------------------
    private fun initRecordList() {

        binding.recyclerView.layoutManager = LinearLayoutManager(this)

        recordAdapter = RecordAdapter(recordList)

        binding.recyclerView.adapter = recordAdapter

    }

    // -------------------------
    // Tab 切换
    // -------------------------
    private fun initTabs() {

        binding.tabFirst.setSingleClick(onClick = ::onFirstTabClick)
        binding.tabSecond.setSingleClick(onClick = ::onSecondTabClick)

        switchTab(0)
    }

    private fun onFirstTabClick(view: View) {
        switchTab(0)
    }

    private fun onSecondTabClick(view: View) {
        switchTab(1)
    }

    /**
     * Resets both tabs, highlights the chosen one, sets type (index 0 gives 1, any other index
     * gives 2) and reloads from page one.
     */
    private fun switchTab(index: Int) {

        // 先全部重置
        unselectTab(binding.tvTabFirst, binding.indicatorFirst)
        unselectTab(binding.tvTabSecond, binding.indicatorSecond)

        if (index == 0) {
            type = 1
            selectTab(binding.tvTabFirst, binding.indicatorFirst)
        } else {
            type = 2
            selectTab(binding.tvTabSecond, binding.indicatorSecond)
        }

        loadRecords(true)
    }

    /**
     * Selected look is white bold text with the indicator shown; unselectTab keeps the same 16sp
     * size but uses gray regular text and hides the indicator.
     */
    private fun selectTab(textView: TextView, tagView: View) {
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
        textView.setTextColor(Color.WHITE)
        textView.typeface = Typeface.DEFAULT_BOLD
        tagView.visibility = View.VISIBLE
    }

    private fun unselectTab(textView: TextView, tagView: View) {
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
        textView.setTextColor("#666666".toColorInt())
        textView.typeface = Typeface.DEFAULT
        tagView.visibility = View.GONE
    }


    private fun onCloseClick(view: View) {
        finish()
    }
    private fun onExplainClick(view: View) {
        ToastHelper.show("说明")
    }


    /**
     * One display row; amount already carries its sign, and isIncrease picks its color.
     */
    data class RecordItem(
        val title: String,
        val date: String,
        val amount: String,
        val isIncrease: Boolean
    )

    // -------------------------
    // RecyclerView Adapter
    // -------------------------
    inner class RecordAdapter(
        private val list: List<RecordItem>
    ) : RecyclerView.Adapter<RecordAdapter.VH>() {

        inner class VH(view: View) : RecyclerView.ViewHolder(view) {
            val tvTitle: TextView = itemView.findViewById(R.id.tvTitle)
            val tvDate: TextView = itemView.findViewById(R.id.tvDate)
            val tvAmount: TextView = itemView.findViewById(R.id.tvAmount)
            val ivIcon: ImageView = itemView.findViewById(R.id.ivIcon)
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.item_diamond_record, parent, false)
            return VH(view)
        }

        override fun getItemCount(): Int = list.size

        /**
         * Increases are yellow and decreases white; both branches set a color because a recycled
         * holder otherwise keeps the previous row's color.
         */
        override fun onBindViewHolder(holder: VH, position: Int) {
            val item = list[position]

            holder.tvTitle.text = item.title
            holder.tvDate.text = item.date
            holder.tvAmount.text = item.amount

            holder.ivIcon.setImageResource(R.drawable.coin)

            // 加减颜色
            if (item.isIncrease) {
                holder.tvAmount.setTextColor("#FFE500".toColorInt())
            } else {
                holder.tvAmount.setTextColor("#FFFFFF".toColorInt())
            }
        }
    }


    /**
     * Callback for ChargeDialog.block; when reload is true it refreshes the balance and the first
     * page of the current tab, otherwise it does nothing.
     */
    private fun onChargeFinished(reload: Boolean) {
        if (reload){
            page = 1
            loadCoinNum()
            loadRecords(true)
        }
    }

    /**
     * Opens WebNativeActivity titled 说明 with the coin description URL from
     * DataStoreManager.globalConfig.
     */
    private fun onDescriptionClick(view: View) {
        "/app/WebNativeActivity".withParams("title","说明")
            .withParams("url",DataStoreManager.globalConfig.coin_description)
            .navigation()
    }

    private fun onChargeClick(view: View) {
        val dialog = ChargeDialog.newInstance()
        dialog.block = ::onChargeFinished
        dialog.show()
    }

    /**
     * Shows the total from the response; a null bean sets the text to null.
     */
    private fun loadCoinNum() {
        Request.coinNum().request(
            viewModel,
            onSuccess = { bean ->
                binding.tvCoinNum.text = bean?.total
            })

    }


    /**
     * Fills logTypeMap and then reloads page one, so records fetched before the names arrived get
     * their titles resolved from the map.
     */
    private fun loadLogTypes() {
        Request.volumeLogTypes().request(
            viewModel,
            onSuccess = { list ->
                list?.forEach {
                    logTypeMap[it.type] = it.name
                }
                loadRecords(true)
            }
        )
    }

    // -------------------------
    // 加载记录
    // -------------------------
    @SuppressLint("NotifyDataSetChanged")
    private fun loadRecords(isRefresh: Boolean) {

        // Refresh restarts at page 1; load more advances first, so the first load more after a
        // refresh sends page 2.
        if (isRefresh) {
            page = 1
        } else {
            page++
        }

        // Captures the state at send time. On error the page is rolled back only for a load more
        // whose page is still current. A success whose type no longer matches the selected tab is
        // dropped, so an older tab's list never overwrites the newer one.
        val requestType = type
        val requestPage = page
        Request.coinLog(page, type = requestType).request(
            viewModel,
            error = {
                if (!isRefresh && page == requestPage) page--
                binding.refreshLayout.finishRefresh()
                binding.refreshLayout.finishLoadMore()
            },
            onSuccess = { list ->
                if (requestType != type) return@request
                binding.refreshLayout.finishRefresh()
                binding.refreshLayout.finishLoadMore()
                if (isRefresh){
                    // Refresh replaces the rows; load more appends. Load more stays enabled only
                    // if this page returned at least 10 entries, so 7 entries or a null list turns
                    // it off.
                    recordList.clear()
                }
                list?.forEach {
                    // For example, inc_or_dec 1 with num 50 gives +50 in yellow; any other
                    // inc_or_dec value gives -50 in white.
                    val item = RecordItem(
                        title = logTypeMap[it.use_type]?:"未知类型",
                        date = it.created_at?:"",
                        amount = "${if (it.inc_or_dec == 1) "+" else "-"}${it.num}",
                        isIncrease = it.inc_or_dec == 1
                    )
                    recordList.add(item)
                }

                recordAdapter?.notifyDataSetChanged()
                if (recordList.isEmpty()) {
                    // The empty view shows when no rows remain after the merge, such as a refresh
                    // that returns nothing.
                    binding.emptyLayout.root.visibility = View.VISIBLE
                    binding.recyclerView.visibility = View.GONE
                } else {
                    binding.emptyLayout.root.visibility = View.GONE
                    binding.recyclerView.visibility = View.VISIBLE
                }
                binding.refreshLayout.setEnableLoadMore(list?.size?:0 >= 10)
            }
        )
    }


}
