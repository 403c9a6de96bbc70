package com.priretec.funverse.ui.wallet

import android.view.View
import com.alibaba.android.arouter.facade.annotation.Route
import com.gyf.immersionbar.ImmersionBar
import com.xmxyxl.funverse.R
import com.xy.xframework.extensions.setSingleClick
import com.priretec.funverse.base.MBBaseActivity
import com.priretec.funverse.base.MBBaseViewModel
import com.priretec.funverse.bean.CoinDiamondLogBean
import com.priretec.funverse.bean.VolumeLogTypeBean
import com.priretec.funverse.databinding.ActivityCoinLogBinding
import com.priretec.funverse.ext.request
import com.priretec.funverse.network.Request
import com.priretec.funverse.ui.wallet.adapter.CoinLogAdapter
import com.priretec.funverse.ui.wallet.dialog.SelectDatePicker
import com.priretec.funverse.ui.wallet.dialog.SelectUseCoinDialog
import java.time.YearMonth
import java.time.format.DateTimeFormatter

/**
 * 金币明细：按类型（SelectUseCoinDialog）和月份（SelectDatePicker）筛选，分页加载。
 */
@Route(path = "/app/CoinLogActivity")
class CoinLogActivity : MBBaseActivity<ActivityCoinLogBinding, MBBaseViewModel>() {

    private var logAdapter: CoinLogAdapter? = null

    /**
     * The type list for the filter dialog, loaded once.
     */
    private var logTypes: List<VolumeLogTypeBean>? = null

    /**
     * use_type filter; -1 (“全部”) sends no filter.
     */
    private var useType: Int = -1

    /**
     * The month shown, the current one at first.
     */
    private var month: YearMonth = YearMonth.now()

    /**
     * Last page loaded; 0 before the first answer.
     */
    private var page = 0

    /**
     * Bumped by each first-page load; answers from an older load are dropped.
     */
    private var loadSeq = 0

    private val dateFormat = DateTimeFormatter.ISO_LOCAL_DATE

    override fun getLayoutId(): Int = R.layout.activity_coin_log

    override fun getPageName(): String = "金币明细"

    override fun showTitleBar(): Boolean = false

    override fun fitsSystemWindows(): Boolean = false

    override fun initView() {
        super.initView()
        ImmersionBar.with(this).init()
        binding.ivBack.setSingleClick { finish() }
        binding.tvType.setSingleClick { onTypeClick() }
        binding.tvDate.setSingleClick { onDateClick() }

        logAdapter = CoinLogAdapter()
        logAdapter?.loadMoreModule?.isEnableLoadMore = true
        logAdapter?.loadMoreModule?.setOnLoadMoreListener { loadList(page + 1) }
        binding.recyclerView.adapter = logAdapter

        showDate()
        Request.volumeLogTypes().request(viewModel, showToast = false) { list ->
            logTypes = list
        }
        loadList(1)
    }

    private fun onTypeClick() {
        val dialog = SelectUseCoinDialog.newInstance(useType, logTypes)
        dialog.block = { type ->
            useType = type ?: -1
            binding.tvType.text = logTypes?.firstOrNull { it.type == useType }?.name ?: "全部"
            loadList(1)
        }
        dialog.show()
    }

    private fun onDateClick() {
        val dialog = SelectDatePicker.newInstance(month.year, month.monthValue)
        dialog.block = { year, monthValue, _ ->
            month = YearMonth.of(year, monthValue)
            showDate()
            loadList(1)
        }
        dialog.show()
    }

    private fun showDate() {
        binding.tvDate.text = "${month.year}年${month.monthValue}月"
    }

    private fun loadList(pageNum: Int) {
        if (pageNum == 1) loadSeq++
        val seq = loadSeq
        Request.coinLog(
            page = pageNum,
            type = null,
            useType = useType.takeIf { it != -1 },
            startDate = month.atDay(1).format(dateFormat),
            endDate = month.atEndOfMonth().format(dateFormat)
        ).request(
            viewModel,
            error = { if (seq == loadSeq) logAdapter?.loadMoreModule?.loadMoreFail() },
            success = { response ->
                if (!response.isSuccess || seq != loadSeq) return@request
                val list: List<CoinDiamondLogBean> = response.data ?: emptyList()
                if (pageNum == 1) {
                    logAdapter?.setList(list)
                } else {
                    logAdapter?.addData(list)
                }
                page = pageNum
                // A short page, or the server saying so, ends the paging.
                if (list.size < 10 || response.page?.isAll == true) {
                    logAdapter?.loadMoreModule?.loadMoreEnd(true)
                } else {
                    logAdapter?.loadMoreModule?.loadMoreComplete()
                }
                binding.tvEmpty.visibility =
                    if (logAdapter?.data.isNullOrEmpty()) View.VISIBLE else View.GONE
            }
        )
    }
}
