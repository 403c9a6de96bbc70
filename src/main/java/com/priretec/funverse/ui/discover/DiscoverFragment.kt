/*
 * Builds the discover tab from three adapters: hot digital humans, category tabs, and a paged list
 * filtered by the selected category and sex. Pull-to-refresh reloads all three, while load-more
 * and filter changes reload only the paged list. loadRobots advances page only after a successful
 * response. Tapping a list item hands its id_number to the SharedListViewModel scoped to the
 * parent fragment, and falls back to the detail screen when that cannot be done.
 */
package com.priretec.funverse.ui.discover

import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import com.xmxyxl.funverse.R
import com.xy.xframework.extensions.setSingleClick
import com.priretec.funverse.bean.AiRobotBean
import com.priretec.funverse.bean.RobotTypeBean
import com.priretec.funverse.databinding.FragmentDiscoverBinding
import com.priretec.funverse.ext.navigation
import com.priretec.funverse.ext.request
import com.priretec.funverse.ext.withParams
import com.priretec.funverse.network.Request
import com.priretec.funverse.ui.dialog.FilterSexDialog
import com.priretec.funverse.ui.home.SharedListViewModel
import com.priretec.funverse.ui.main.tab.TabFragment

/**
 * 发现页（首页Tab的第 1 页）：搜索入口、热门数字人、按分类和性别筛选的数字人列表。
 *
 * 点击列表里的数字人，首页推荐页滚动到它并切回推荐页（[SharedListViewModel.onBItemClicked]）；
 * 热门数字人点击进入数字人详情。
 */
class DiscoverFragment : TabFragment<FragmentDiscoverBinding, DiscoverViewModel>() {

    private val hotAdapter = HotTopRobotAdapter()
    private val typeAdapter = RobotTypeAdapter()
    private val robotAdapter = AiRobotAdapter()

    /**
     * 性别筛选：FilterSexDialog 的值，"1" 男、"2" 女、"3"（及初始的 "0"）全部。
     */
    private var sexType = "0"
    /**
     * The last page of the robot list that loaded successfully.
     */
    private var page = 1

    override fun getLayoutId(): Int = R.layout.fragment_discover

    override fun getPageName(): String = "发现"

    override fun initView() {
        super.initView()
        binding.rvHot.adapter = hotAdapter
        binding.rvType.adapter = typeAdapter
        binding.rvRobot.adapter = robotAdapter

        // Only the old and new tabs are redrawn, and the list reloads from page 1 with the new
        // type.
        typeAdapter.setOnItemClickListener { _, _, position ->
            if (typeAdapter.selectPosition != position) {
                val old = typeAdapter.selectPosition
                typeAdapter.selectPosition = position
                typeAdapter.notifyItemChanged(old)
                typeAdapter.notifyItemChanged(position)
                loadRobots(true)
            }
        }
        robotAdapter.setOnItemClickListener { _, _, position ->
            robotAdapter.data.getOrNull(position)?.let { onRobotClick(it) }
        }
        // A refresh fires three separate requests whose callbacks each update their own part of
        // the page.
        binding.refreshLayout.setOnRefreshListener { loadAll() }
        binding.refreshLayout.setOnLoadMoreListener { loadRobots(false) }
        loadAll()
    }

    override fun initListener() {
        super.initListener()
        binding.tvSearch.setSingleClick { "/app/SearchActivity".navigation() }
        binding.tvHotMore.setSingleClick { "/app/HotRobotActivity".navigation() }
        binding.tvNew.setSingleClick { "/app/NewRobotActivity".navigation() }
        binding.ivFilter.setSingleClick {
            FilterSexDialog.newInstance(sexType).apply {
                setOnConfirmListener { type ->
                    if (type != sexType) {
                        sexType = type
                        loadRobots(true)
                    }
                }
            }.show(childFragmentManager, "FilterSexDialog")
        }
    }

    /**
     * 把数字人交给首页推荐页；没有编号时打开数字人详情。
     */
    private fun onRobotClick(item: AiRobotBean) {
        // A robot without an id_number, or a fragment that has no parent, opens the detail screen
        // instead.
        val idNumber = item.id_number
        val parent = parentFragment
        if (idNumber.isNullOrEmpty() || parent == null) {
            "/app/AiRobotActivity".withParams("id", item.id).withParams("type", 2).navigation()
            return
        }
        // The view model is scoped to the parent fragment, so this is the same instance the parent
        // gets from ViewModelProvider with that owner.
        ViewModelProvider(parent)[SharedListViewModel::class.java].onBItemClicked(idNumber)
    }

    private fun loadAll() {
        loadHot()
        loadTypes()
        loadRobots(true)
    }

    private fun loadHot() {
        // Only the first HOT_SIZE hot entries are fetched; there is no paging for this row.
        Request.getHotRobotList(page = 1, pageSize = HOT_SIZE).request(viewModel, showToast = false) { list ->
            hotAdapter.setList(list.orEmpty())
        }
    }

    private fun loadTypes() {
        Request.getRobotType().request(viewModel, showToast = false) { list ->
            val selectedId = selectedTypeId()
            val types = mutableListOf(RobotTypeBean(id = 0, name = getString(R.string.discover_type_all)))
            list?.let { types.addAll(it) }
            // The previously chosen category is found again by id in the new list. For example, a
            // selected id 3 that is now at index 2 gives selectPosition 2. If the id is gone,
            // indexOfFirst returns -1 and coerceAtLeast(0) picks "all". The index is set before
            // setList so the redraw uses it.
            typeAdapter.selectPosition = types.indexOfFirst { it.id.toString() == selectedId }.coerceAtLeast(0)
            typeAdapter.setList(types)
        }
    }

    /**
     * Returns "0" when the index is past the end of the list.
     */
    private fun selectedTypeId(): String =
        typeAdapter.data.getOrNull(typeAdapter.selectPosition)?.id?.toString() ?: "0"

    /**
     * "3" and the initial "0" both mean all, and both are sent as "0".
     */
    private fun sexParam(): String = if (sexType == "1" || sexType == "2") sexType else "0"

    /**
     * 加载数字人列表；[refresh] 为 true 时从第一页开始。
     */
    private fun loadRobots(refresh: Boolean) {
        // A refresh always asks for page 1; a load-more asks for page + 1, for example 3 after
        // pages 1 and 2.
        val nextPage = if (refresh) 1 else page + 1
        Request.getRobotList(
            sex = sexParam(),
            type = selectedTypeId(),
            page = nextPage,
            pageSize = PAGE_SIZE
        ).request(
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
            // A page shorter than PAGE_SIZE closes load-more until the next refresh.
            if (data.size < PAGE_SIZE) {
                binding.refreshLayout.finishLoadMoreWithNoMoreData()
            } else {
                binding.refreshLayout.finishLoadMore()
            }
            // This checks the whole adapter, not just the latest page.
            binding.tvEmpty.isVisible = robotAdapter.data.isEmpty()
        }
    }

    companion object {
        private const val PAGE_SIZE = 10
        private const val HOT_SIZE = 10
    }
}
