/*
 * Shows the club feed in two lists, recommended and followed, and keeps it in step with changes
 * made elsewhere. loadData fetches one page through Request.getMoments. It records the tab it was
 * asked for and drops the answer if the user has switched since. mPage changes only on success,
 * and page 1 goes through a diff while later pages are appended. The first load waits for the
 * first resume. The LiveEventBus observers patch rows in place, and every change to the list ends
 * in updateEmptyState.
 */
package com.priretec.funverse.ui.club

import android.graphics.Color
import android.graphics.Typeface
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import com.jeremyliao.liveeventbus.LiveEventBus
import com.xmxyxl.funverse.R
import com.xy.xframework.extensions.setSingleClick
import com.priretec.funverse.bean.MomentBean
import com.priretec.funverse.databinding.FragmentTabClubBinding
import com.priretec.funverse.ext.navigation
import com.priretec.funverse.ext.request
import com.priretec.funverse.network.Request
import com.priretec.funverse.ui.club.adapter.ClubRecommendAdapter
import com.priretec.funverse.ui.main.tab.TabFragment

/**
 * 俱乐部 tab：动态流
 *
 * 顶部两个分类：推荐（全部动态）、关注（我关注的人的动态）；右上角发布动态。下拉刷新、上拉加载更多，
 * 点击动态进入详情。详情页或其它列表里的点赞、收藏、评论、关注变化经 LiveEventBus 同步到这里。
 */
class ClubFragment : TabFragment<FragmentTabClubBinding, ClubViewModel>() {

    private val mAdapter by lazy { ClubRecommendAdapter() }

    /** 0 推荐，1 关注 */
    private var tabType = TAB_RECOMMEND

    /**
     * Last page loaded successfully; a failed load-more asks for the same next page again.
     */
    private var mPage = 1

    override fun getLayoutId(): Int = R.layout.fragment_tab_club

    override fun getPageName(): String = "俱乐部"

    override fun initView() {
        super.initView()
        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        binding.recyclerView.adapter = mAdapter
        // The adapter keeps its own copy of the tab type; this line and switchTab are the places
        // that keep the two in step.
        mAdapter.tabType = tabType
        // The adapter can drop a row itself, so the empty view is checked again after each such
        // removal.
        mAdapter.onItemRemoved = { updateEmptyState() }

        binding.emptyLayout.tvEmpty.text = "暂无动态"
        // Stays hidden until the first answer or error decides whether the list is empty.
        binding.emptyLayout.root.visibility = View.GONE

        binding.refreshLayout.setOnRefreshListener { loadData(1) }
        binding.refreshLayout.setOnLoadMoreListener { loadData(mPage + 1) }

        binding.tvTabRecommend.setSingleClick { switchTab(TAB_RECOMMEND) }
        binding.tvTabFocus.setSingleClick { switchTab(TAB_FOCUS) }
        binding.ivCreate.setSingleClick { "/app/ClubCreateActivity".navigation() }

        // Styles the tab bar for the initial recommend tab before any data arrives.
        updateTabState()
    }

    override fun initViewObservable() {
        super.initViewObservable()
        // 动态变化（点赞、收藏、评论数）：替换同 id 的条目
        LiveEventBus.get<MomentBean>("updateMomentItem").observe(this) { bean ->
            val index = mAdapter.data.indexOfFirst { it.id == bean.id }
            // An id that is not in the loaded list is ignored, since the row may be on a page not
            // yet fetched.
            if (index >= 0) {
                // If the event carries the same object the list already holds, it has already been
                // changed, so only a redraw is needed.
                if (mAdapter.data[index] !== bean) mAdapter.data[index] = bean
                mAdapter.notifyItemChanged(index)
            }
        }
        // 关注变化：同一作者的所有动态一起更新；关注列表里取消关注则移除其动态
        LiveEventBus.get<Pair<String, Boolean>>("updateUserFollow").observe(this) { (userId, isFollow) ->
            onFollowChanged(userId, isFollow)
        }
        // 发布动态成功
        LiveEventBus.get<Boolean>("refreshMoments").observe(this) {
            // Reloads page 1 of whichever tab is showing.
            loadData(1)
        }
    }

    override fun onResume() {
        // The first resume is when the tab is first shown: the feed loads then, not while the page
        // only waits off screen.
        val first = isFirstResume
        // The flag is read before the base onResume runs, so anything the base class does to it
        // there cannot hide the first resume.
        super.onResume()
        if (first) {
            loadData(1)
        }
    }

    override fun onRefreshData() {
        super.onRefreshData()
        // Whatever triggers this in the base class, the current tab reloads from page 1.
        loadData(1)
    }

    private fun switchTab(type: Int) {
        // Tapping the tab that is already selected neither clears nor reloads the list.
        if (tabType == type) return
        tabType = type
        mAdapter.tabType = type
        updateTabState()
        // The other list's rows must not stay visible while the new one loads.
        mAdapter.setList(null)
        binding.recyclerView.scrollToPosition(0)
        // If an answer for the old tab arrives after this, loadData ignores it because tabType has
        // changed.
        loadData(1)
    }

    private fun updateTabState() {
        styleTab(binding.tvTabRecommend, tabType == TAB_RECOMMEND)
        styleTab(binding.tvTabFocus, tabType == TAB_FOCUS)
        // INVISIBLE rather than GONE keeps the indicator's space, so the tab labels do not shift
        // when the selection moves.
        binding.vIndicatorRecommend.visibility = if (tabType == TAB_RECOMMEND) View.VISIBLE else View.INVISIBLE
        binding.vIndicatorFocus.visibility = if (tabType == TAB_FOCUS) View.VISIBLE else View.INVISIBLE
    }

    private fun styleTab(textView: TextView, selected: Boolean) {
        textView.setTextColor(if (selected) Color.WHITE else Color.parseColor("#999999"))
        textView.textSize = if (selected) 18f else 16f
        textView.typeface = if (selected) Typeface.DEFAULT_BOLD else Typeface.DEFAULT
    }

    private fun loadData(page: Int) {
        // The answer is applied only if the user has not switched lists meanwhile.
        val requestedType = tabType
        // Only the followed list sends focus = "1"; the recommend call leaves it out.
        val request = if (requestedType == TAB_FOCUS) {
            Request.getMoments(page = page, pageSize = PAGE_SIZE, focus = "1")
        } else {
            Request.getMoments(page = page, pageSize = PAGE_SIZE)
        }
        // Worked example with PAGE_SIZE 10: ten rows with page info saying isAll is false leave
        // load-more on. Seven rows with no page info make isAll true and turn it off. An empty
        // page turns it off even when page info says more remain.
        request.request(
            viewModel,
            error = {
                if (requestedType == tabType) {
                    // On failure mPage stays unchanged, and the rows already loaded stay on
                    // screen.
                    finishRefresh()
                    updateEmptyState()
                }
            },
            success = { response ->
                if (requestedType != tabType) return@request
                finishRefresh()
                if (!response.isSuccess) {
                    // An unsuccessful answer still ends the spinners above and keeps the current
                    // rows.
                    updateEmptyState()
                    return@request
                }
                val list = response.data.orEmpty()
                mPage = page
                // No page info: a short page means the end.
                val isAll = response.page?.isAll ?: (list.size < PAGE_SIZE)
                binding.refreshLayout.setEnableLoadMore(!isAll && list.isNotEmpty())
                if (page == 1) {
                    // The diff (ClubRecommendDiffCallback) runs off the main thread; the empty state
                    // is checked once the new list is in place.
                    mAdapter.setDiffNewData(list.toMutableList()) { updateEmptyState() }
                } else {
                    // An empty later page adds nothing, but the empty view is still checked.
                    if (list.isNotEmpty()) mAdapter.addData(list)
                    updateEmptyState()
                }
            }
        )
    }

    private fun onFollowChanged(userId: String, isFollow: Boolean) {
        // Only an unfollow seen on the followed tab removes rows; a follow on that tab falls
        // through to the in-place update below.
        if (tabType == TAB_FOCUS && !isFollow) {
            val remaining = mAdapter.data.filter { ClubRecommendAdapter.authorIdOf(it) != userId }
            // setList runs only if some row was actually removed, so an unfollow of an author with
            // no rows here leaves the list untouched.
            if (remaining.size != mAdapter.data.size) {
                mAdapter.setList(remaining)
                updateEmptyState()
            }
            return
        }
        // Example: an author with three rows in the recommend list gets three rows flipped and
        // three redraws. Rows whose flag already matches are skipped.
        mAdapter.data.forEachIndexed { index, bean ->
            if (ClubRecommendAdapter.authorIdOf(bean) == userId && bean.is_follow != isFollow) {
                bean.is_follow = isFollow
                mAdapter.notifyItemChanged(index)
            }
        }
    }

    private fun finishRefresh() {
        binding.refreshLayout.finishRefresh()
        // Both are ended because refresh and load-more share the same result handlers.
        binding.refreshLayout.finishLoadMore()
    }

    private fun updateEmptyState() {
        val isEmpty = mAdapter.data.isEmpty()
        // The text is chosen again on each check because it depends on the current tab.
        binding.emptyLayout.tvEmpty.text = if (tabType == TAB_FOCUS) "还没有关注的人发布动态" else "暂无动态"
        binding.emptyLayout.root.visibility = if (isEmpty) View.VISIBLE else View.GONE
        // The list is hidden while empty so that only the empty view shows.
        binding.recyclerView.visibility = if (isEmpty) View.GONE else View.VISIBLE
    }

    companion object {
        const val TAB_RECOMMEND = 0
        const val TAB_FOCUS = 1
        /**
         * Also serves as the short-page threshold that ends paging when the server sends no page
         * info.
         */
        private const val PAGE_SIZE = 10
    }
}
