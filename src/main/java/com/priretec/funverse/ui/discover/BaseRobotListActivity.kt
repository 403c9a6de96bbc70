/*
 * Shared paged list screen for digital humans. Subclasses supply a title and a request for a given
 * page. loadData turns refresh and load-more gestures into page numbers, passes results to the
 * adapter, and updates the refresh layout and the empty view. The page counter advances only on a
 * successful response, so a failed load-more asks for the same page again next time.
 */
package com.priretec.funverse.ui.discover

import androidx.core.view.isVisible
import com.xmxyxl.funverse.R
import com.xy.xframework.extensions.setSingleClick
import com.priretec.funverse.base.MBBaseActivity
import com.priretec.funverse.bean.AiRobotBean
import com.priretec.funverse.databinding.ActivityRobotListBinding
import com.priretec.funverse.ext.navigation
import com.priretec.funverse.ext.request
import com.priretec.funverse.ext.withParams
import com.priretec.funverse.manager.NetLaunchManager.NamedRequest

/**
 * 数字人列表页的公共部分：标题栏、下拉刷新、上拉加载的两列列表，点击进入数字人详情。
 * 子类给出标题（[pageTitle]）和每一页的请求（[listRequest]）。
 */
abstract class BaseRobotListActivity : MBBaseActivity<ActivityRobotListBinding, DiscoverViewModel>() {

    protected val robotAdapter = AiRobotAdapter()
    /**
     * The last page loaded successfully; it is changed only inside the success callback.
     */
    private var page = 1

    override fun getLayoutId(): Int = R.layout.activity_robot_list

    override fun showTitleBar(): Boolean = false

    override fun fitsSystemWindows(): Boolean = false

    abstract fun pageTitle(): String

    abstract fun listRequest(page: Int, pageSize: Int): NamedRequest<List<AiRobotBean>>

    override fun getPageName(): String = pageTitle()

    override fun initView() {
        super.initView()
        binding.tvTitle.text = pageTitle()
        binding.recyclerView.adapter = robotAdapter
        // getOrNull skips a position that is past the end of the current data.
        robotAdapter.setOnItemClickListener { _, _, position ->
            robotAdapter.data.getOrNull(position)?.let {
                "/app/AiRobotActivity".withParams("id", it.id).withParams("type", 2).navigation()
            }
        }
        binding.refreshLayout.setOnRefreshListener { loadData(true) }
        binding.refreshLayout.setOnLoadMoreListener { loadData(false) }
        // The first load happens here, so a subclass that sets up filters must do so before
        // calling super.initView.
        loadData(true)
    }

    override fun initListener() {
        super.initListener()
        binding.ivBack.setSingleClick { finish() }
    }

    /**
     * 加载列表；[refresh] 为 true 时从第一页开始。
     */
    protected fun loadData(refresh: Boolean) {
        // Example: after pages 1 and 2 have loaded, page is 2 and a load-more requests 3; a
        // refresh always requests 1.
        val nextPage = if (refresh) 1 else page + 1
        listRequest(nextPage, PAGE_SIZE).request(
            viewModel,
            error = {
                binding.refreshLayout.finishRefresh(false)
                binding.refreshLayout.finishLoadMore(false)
            }
        ) { list ->
            page = nextPage
            val data = list.orEmpty()
            if (refresh) robotAdapter.setList(data) else robotAdapter.addData(data)
            binding.refreshLayout.finishRefresh()
            // A short page, such as 7 of 10, ends load-more. An exactly full last page leaves
            // load-more enabled, and the following empty page ends it.
            if (data.size < PAGE_SIZE) {
                binding.refreshLayout.finishLoadMoreWithNoMoreData()
            } else {
                binding.refreshLayout.finishLoadMore()
            }
            // This checks the whole adapter, so an empty later page does not show the empty view.
            binding.tvEmpty.isVisible = robotAdapter.data.isEmpty()
        }
    }

    companion object {
        const val PAGE_SIZE = 10
    }
}
