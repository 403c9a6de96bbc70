/*
 * Shows one of six lists on the user's own page, picking the adapter, layout and request from a
 * tab index stored in the fragment arguments. initView reads the index and builds only the
 * matching adapter. Each onResume calls loadData(true), which turns the index into a request. Each
 * successful result goes through handleListResult: it fills the adapter, records the page,
 * switches between the list and the empty view, and tells the enclosing MineFragment to stop its
 * indicators and whether load-more stays on.
 */
package com.priretec.funverse.ui.mine

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.xmxyxl.funverse.R
import com.priretec.funverse.base.MBBaseFragment
import com.priretec.funverse.bean.AiRobotBean
import com.priretec.funverse.bean.MomentBean
import com.priretec.funverse.bean.VoiceCloneBean
import com.priretec.funverse.databinding.FragmentMineChildBinding
import com.priretec.funverse.ext.request
import com.priretec.funverse.manager.UserManager
import com.priretec.funverse.network.Request
import com.priretec.funverse.ui.club.adapter.ClubMineMomentAdapter
import com.priretec.funverse.ui.club.adapter.ClubRecommendAdapter

/**
 * 我的页面中按 tab 展示各类列表的子页面
 *
 * tab 下标：0 角色，1 动态，2 收藏角色，3 收藏动态，4 推荐动态，5 声音
 */
class MineChildFragment : MBBaseFragment<FragmentMineChildBinding,MineViewModel>() {

    /**
     * Set from the arguments in initView. A value outside 0..5 builds no adapter and makes
     * loadData send no request.
     */
    var tabIndex = 0
    /**
     * Last page that returned a non-null list. A null result leaves it unchanged, so the next
     * load-more asks for the same page again; after pages 1 and 2, loadData(false) asks for page
     * 3.
     */
    private var mPage = 1

    /**
     * Only the adapter for the current tab is ever initialised, so any other one here throws if it
     * is read. Tabs 3 and 4 both use clubRecommendAdapter.
     */
    private lateinit var roleAdapter: RoleAdapter
    private lateinit var clubMineMomentAdapter: ClubMineMomentAdapter
    private lateinit var collectAdapter: RoleAdapter
    private lateinit var clubRecommendAdapter: ClubRecommendAdapter
    private lateinit var voiceAdapter: VoiceAdapter

    companion object {
        private const val ARG_TAB_INDEX = "tab_index"

        /**
         * The index travels in the arguments Bundle rather than a constructor, so it is still
         * there when the system recreates the fragment.
         */
        fun newInstance(index: Int) = MineChildFragment().apply {
            arguments = Bundle().apply {
                putInt(ARG_TAB_INDEX, index)
            }
        }
    }

    override fun getLayoutId() = R.layout.fragment_mine_child

    override fun initView() {
        // getInt gives 0 when the key is missing, and the elvis covers absent arguments, so the
        // fallback is always the role tab.
        tabIndex = arguments?.getInt(ARG_TAB_INDEX) ?: 0
        initAdapter()
    }

    /**
     * The page reloads its list each time it is shown: the parent's pager resumes only the page in
     * view, and coming back from a detail or edit page resumes it again.
     */
    override fun onResume() {
        super.onResume()
        loadData(true)
    }

    /**
     * Every load method reads the adapter made here, so this must run before any loadData call.
     */
    private fun initAdapter() {
        when (tabIndex) {
            0 -> {
                roleAdapter = RoleAdapter(arrayListOf())
                // Both role tabs (0 and 2) use a two-column grid; the moment and voice tabs use a
                // vertical list.
                binding.recyclerView.layoutManager = GridLayoutManager(context, 2)
                binding.recyclerView.adapter = roleAdapter
            }
            1 -> {
                clubMineMomentAdapter = ClubMineMomentAdapter()
                binding.recyclerView.layoutManager = LinearLayoutManager(context)
                binding.recyclerView.adapter = clubMineMomentAdapter
            }
            2 -> {
                collectAdapter = RoleAdapter(arrayListOf())
                binding.recyclerView.layoutManager = GridLayoutManager(context, 2)
                binding.recyclerView.adapter = collectAdapter
            }
            3 -> {
                clubRecommendAdapter = ClubRecommendAdapter()
                binding.recyclerView.layoutManager = LinearLayoutManager(context)
                binding.recyclerView.adapter = clubRecommendAdapter
            }
            4 -> {
                clubRecommendAdapter = ClubRecommendAdapter()
                binding.recyclerView.layoutManager = LinearLayoutManager(context)
                binding.recyclerView.adapter = clubRecommendAdapter
            }
            5 -> {
                voiceAdapter = VoiceAdapter(arrayListOf())
                binding.recyclerView.layoutManager = LinearLayoutManager(context)
                binding.recyclerView.adapter = voiceAdapter
            }
        }
    }

    /**
     * 获取父容器 MineFragment
     */
    private fun getMineFragment(): MineFragment? {
        // Walks the whole parent chain, not just the direct parent. With no MineFragment above,
        // the list still updates but indicator and load-more control are skipped.
        var fragment = parentFragment
        while (fragment != null) {
            if (fragment is MineFragment) return fragment
            fragment = fragment.parentFragment
        }
        return null
    }

    /**
     * 统一处理列表数据结果
     */
    private fun <T> handleListResult(
        isRefresh: Boolean,
        list: List<T>?,
        adapter: BaseQuickAdapter<T, *>,
        page: Int
    ) {
        val mineFragment = getMineFragment()
        mineFragment?.finishRefreshLoadMore()

        // A null list keeps the current data and mPage but still refreshes the empty-state views
        // below.
        if (list != null) {
            if (isRefresh) {
                adapter.setList(list)
            } else {
                adapter.addData(list)
            }
            mPage = page
        }

        // 更新 UI 状态和加载更多
        val isAdapterEmpty = adapter.data.isEmpty()
        // The empty check uses all adapter content, not the last page, so an empty later page
        // keeps a filled list visible.
        binding.emptyLayout.root.visibility = if (isAdapterEmpty) View.VISIBLE else View.GONE
        binding.recyclerView.visibility = if (isAdapterEmpty) View.GONE else View.VISIBLE

        // Ten or more items counts as a full page and keeps load-more on: 10 items enables it, 7
        // disables it. A null list counts as 0.
        mineFragment?.setEnableLoadMore((list?.size ?: 0) >= 10)
    }

    private fun loadRoleData(isRefresh: Boolean, page: Int) {
        Request.getMyRobot(page = page).request(
            viewModel,
            onSuccess = { list: List<AiRobotBean>? ->
                handleListResult(isRefresh, list, roleAdapter, page)
            }
        )
    }
    private fun loadClubData(isRefresh: Boolean, page: Int) {
        // Restricted to the signed-in user's id from UserManager.
        Request.getMoments(userId = UserManager.userId, page = page).request(
            viewModel,
            onSuccess = { list: List<MomentBean>? ->
                handleListResult(isRefresh, list, clubMineMomentAdapter, page)
            }
        )
    }

    private fun loadLikeData(isRefresh: Boolean, page: Int) {
        Request.getCollectRobot(page = page).request(
            viewModel,
            onSuccess = { list: List<AiRobotBean>? ->
                handleListResult(isRefresh, list, collectAdapter, page)
            }
        )
    }

    private fun loadCollectData(isRefresh: Boolean, page: Int) {
        // Tabs 3 and 4 both show moments in clubRecommendAdapter; only the query flag differs.
        Request.getMoments(like = "1", page = page).request(
            viewModel,
            onSuccess = { list: List<MomentBean>? ->
                handleListResult(isRefresh, list, clubRecommendAdapter, page)
            }
        )
    }

    private fun loadSuperData(isRefresh: Boolean, page: Int) {
        Request.getMoments(hot = "1", page = page).request(
            viewModel,
            onSuccess = { list: List<MomentBean>? ->
                handleListResult(isRefresh, list, clubRecommendAdapter, page)
            }
        )
    }

    private fun loadVoiceData(isRefresh: Boolean, page: Int) {
        // The page argument is not sent, since this request takes no page.
        Request.getVoiceCloneList().request(
            viewModel,
            onSuccess = { list: List<VoiceCloneBean>? ->
                // The voice list is not paged: every result replaces the list and load-more stays off.
                handleListResult(true, list, voiceAdapter, 1)
                getMineFragment()?.setEnableLoadMore(false)
            }
        )
    }

    fun loadData(isRefresh: Boolean) {
        // A refresh always asks for page 1. mPage only moves forward when a result arrives, so two
        // load-mores sent before a reply both ask for the same page.
        val page = if (isRefresh) 1 else mPage + 1
        // The branch order does not matter, because each index matches at most one case.
        when (tabIndex) {
            0 -> loadRoleData(isRefresh, page)
            5 -> loadVoiceData(isRefresh, page)
            1 -> loadClubData(isRefresh, page)
            2 -> loadLikeData(isRefresh, page)
            3 -> loadCollectData(isRefresh, page)
            4 -> loadSuperData(isRefresh, page)
        }
    }

}
