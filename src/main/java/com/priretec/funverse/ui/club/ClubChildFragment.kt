/*
 * Shows one user's moments in pages of 10: the ones they posted, or the ones they collected.
 * newInstance stores type and userId as arguments. initView reads them, wires pull-to-refresh to
 * page 1 and load-more to the next page, and loads page 1. loadData chooses the request by type,
 * stops both indicators on every outcome, and updates the rows, mPage, the load-more switch and
 * the empty view.
 */
package com.priretec.funverse.ui.club

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.xmxyxl.funverse.R
import com.priretec.funverse.base.MBBaseFragment
import com.priretec.funverse.base.MBBaseViewModel
import com.priretec.funverse.bean.MomentBean
import com.priretec.funverse.databinding.FragmentClubChildBinding
import com.priretec.funverse.ext.request
import com.priretec.funverse.network.Request
import com.priretec.funverse.ui.club.adapter.ClubRecommendAdapter

/**
 * 个人主页（ClubMineActivity）里的一页动态列表
 *
 * type 与“我的”页的分类下标一致：1 该用户发布的动态，3 该用户收藏的动态。下拉刷新、上拉加载更多，
 * 每页 10 条。
 */
class ClubChildFragment : MBBaseFragment<FragmentClubChildBinding, MBBaseViewModel>() {

    private var type = TYPE_MOMENT
    /**
     * Falls back to "0" when no user id argument is given.
     */
    private var userId: String = "0"
    /**
     * The last page that loaded successfully; load-more asks for the page after it.
     */
    private var mPage = 1
    private val mPageSize = 10
    private val mAdapter by lazy { ClubRecommendAdapter() }

    override fun getLayoutId(): Int = R.layout.fragment_club_child

    override fun initView() {
        // Any type other than TYPE_COLLECT, including a missing argument, loads posted moments.
        type = arguments?.getInt(ARG_TYPE, TYPE_MOMENT) ?: TYPE_MOMENT
        userId = arguments?.getString(ARG_USER_ID) ?: "0"

        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        binding.recyclerView.adapter = mAdapter
        binding.emptyLayout.tvEmpty.text = if (type == TYPE_COLLECT) "还没有收藏的动态" else "还没有动态"

        binding.refreshLayout.setOnRefreshListener { loadData(1) }
        binding.refreshLayout.setOnLoadMoreListener { loadData(mPage + 1) }
        loadData(1)
    }

    private fun loadData(page: Int) {
        // The collected list is the same moments request with collection "1".
        val request = if (type == TYPE_COLLECT) {
            Request.getMoments(page = page, pageSize = mPageSize, collection = "1", userId = userId)
        } else {
            Request.getMoments(page = page, pageSize = mPageSize, userId = userId)
        }
        // On error the empty view reflects the rows already shown, so a failed refresh keeps the
        // earlier list.
        request.request(viewModel, onError = {
            binding.refreshLayout.finishRefresh()
            binding.refreshLayout.finishLoadMore()
            showEmpty(mAdapter.data.isEmpty())
        }, success = {
            binding.refreshLayout.finishRefresh()
            binding.refreshLayout.finishLoadMore()
            if (it.isSuccess) {
                val list: List<MomentBean> = it.data ?: emptyList()
                // Page 1 replaces the rows; later pages append. The page only moves on success.
                if (page == 1) mAdapter.setList(list) else mAdapter.addData(list)
                mPage = page
                // Example: 10 rows with isAll not true keep load-more on; 7 rows, or isAll true,
                // turn it off.
                binding.refreshLayout.setEnableLoadMore(it.page?.isAll != true && list.size >= mPageSize)
            }
            showEmpty(mAdapter.data.isEmpty())
        })
    }

    private fun showEmpty(empty: Boolean) {
        binding.emptyLayout.root.visibility = if (empty) View.VISIBLE else View.GONE
    }

    companion object {
        private const val ARG_TYPE = "type"
        private const val ARG_USER_ID = "userId"

        /** 该用户发布的动态 */
        const val TYPE_MOMENT = 1

        /** 该用户收藏的动态 */
        const val TYPE_COLLECT = 3

        /**
         * Type and user id go into arguments so initView can read them after the fragment is
         * recreated.
         */
        fun newInstance(type: Int, userId: String) = ClubChildFragment().apply {
            arguments = Bundle().apply {
                putInt(ARG_TYPE, type)
                putString(ARG_USER_ID, userId)
            }
        }
    }
}
