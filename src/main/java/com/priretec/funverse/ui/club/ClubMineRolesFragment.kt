/*
 * Shows one user's roles in a two-column grid, ten per page, with pull-to-refresh and load-more.
 * The user id arrives only through newInstance's arguments. Page 1 replaces the list and later
 * pages are appended; mPage advances only on success, so a failed load-more asks for the same page
 * again. The empty view is checked after every answer or error.
 */
package com.priretec.funverse.ui.club

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import com.xmxyxl.funverse.R
import com.priretec.funverse.base.MBBaseFragment
import com.priretec.funverse.base.MBBaseViewModel
import com.priretec.funverse.bean.AiRobotBean
import com.priretec.funverse.databinding.FragmentClubChildBinding
import com.priretec.funverse.ext.request
import com.priretec.funverse.network.Request
import com.priretec.funverse.ui.mine.RoleAdapter

/**
 * 个人主页（ClubMineActivity）的“主页”：该用户公开的角色，两列网格
 *
 * GET /mini/digital/people-sys（userId），分页 10 个；点击角色打开角色页（RoleAdapter）。
 */
class ClubMineRolesFragment : MBBaseFragment<FragmentClubChildBinding, MBBaseViewModel>() {

    /**
     * Falls back to "0" when no argument was passed.
     */
    private var userId: String = "0"
    private var mPage = 1
    private val mPageSize = 10
    private val mAdapter by lazy { RoleAdapter(arrayListOf()) }

    override fun getLayoutId(): Int = R.layout.fragment_club_child

    override fun initView() {
        userId = arguments?.getString(ARG_USER_ID) ?: "0"

        binding.recyclerView.layoutManager = GridLayoutManager(context, 2)
        binding.recyclerView.adapter = mAdapter
        binding.emptyLayout.tvEmpty.text = "还没有角色"

        binding.refreshLayout.setOnRefreshListener { loadData(1) }
        binding.refreshLayout.setOnLoadMoreListener { loadData(mPage + 1) }
        loadData(1)
    }

    private fun loadData(page: Int) {
        // On error the spinners stop and the loaded rows stay; the empty view shows only if
        // nothing was ever loaded.
        Request.getRobotList(userId = userId, page = page, pageSize = mPageSize).request(viewModel, onError = {
            binding.refreshLayout.finishRefresh()
            binding.refreshLayout.finishLoadMore()
            showEmpty(mAdapter.data.isEmpty())
        }, success = {
            binding.refreshLayout.finishRefresh()
            binding.refreshLayout.finishLoadMore()
            if (it.isSuccess) {
                val list: List<AiRobotBean> = it.data ?: emptyList()
                // A null data field counts as an empty page.
                if (page == 1) mAdapter.setList(list) else mAdapter.addData(list)
                mPage = page
                // Example: ten rows with no page info keep load-more on, while nine rows, or page
                // info with isAll true, turn it off.
                binding.refreshLayout.setEnableLoadMore(it.page?.isAll != true && list.size >= mPageSize)
            }
            showEmpty(mAdapter.data.isEmpty())
        })
    }

    private fun showEmpty(empty: Boolean) {
        // Only the empty layout is toggled; the grid stays in place beneath it.
        binding.emptyLayout.root.visibility = if (empty) View.VISIBLE else View.GONE
    }

    companion object {
        private const val ARG_USER_ID = "userId"

        /**
         * The only path that sets the user id; a fragment created without it loads with "0".
         */
        fun newInstance(userId: String) = ClubMineRolesFragment().apply {
            arguments = Bundle().apply {
                putString(ARG_USER_ID, userId)
            }
        }
    }
}
