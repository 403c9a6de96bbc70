/*
 * Searches digital humans by keyword and keeps recent searches in DataStoreManager.searchHistory,
 * newest first and capped at MAX_HISTORY. search() trims the text, updates the history, leaves
 * delete mode and loads page 1. Load-more then reuses the stored keyword. A history tag reruns its
 * search, or in delete mode removes itself from both storage and the adapter. Pull-to-refresh is
 * off, so results change only through a new search or a load-more.
 */
package com.priretec.funverse.ui.discover

import android.annotation.SuppressLint
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.core.view.isVisible
import com.alibaba.android.arouter.facade.annotation.Route
import com.google.android.flexbox.FlexboxLayoutManager
import com.xmxyxl.funverse.R
import com.xy.xframework.extensions.setSingleClick
import com.priretec.funverse.base.MBBaseActivity
import com.priretec.funverse.databinding.ActivitySearchBinding
import com.priretec.funverse.ext.navigation
import com.priretec.funverse.ext.request
import com.priretec.funverse.ext.withParams
import com.priretec.funverse.manager.DataStoreManager
import com.priretec.funverse.network.Request
import unnamed.ToastHelper

/**
 * 搜索数字人：按名称/编号搜索，保存最近的搜索词（最多 [MAX_HISTORY] 个），编辑模式下可逐个删除。
 */
@Route(path = "/app/SearchActivity")
class SearchActivity : MBBaseActivity<ActivitySearchBinding, DiscoverViewModel>() {

    private val historyAdapter = SearchTagAdapter()
    private val robotAdapter = AiRobotAdapter()
    /**
     * The last submitted search; load-more uses it rather than whatever is now in the text box.
     */
    private var keyword = ""
    private var page = 1

    override fun getLayoutId(): Int = R.layout.activity_search

    override fun getPageName(): String = "搜索"

    override fun showTitleBar(): Boolean = false

    override fun fitsSystemWindows(): Boolean = false

    override fun initView() {
        super.initView()
        // The flexbox layout lets the history tags wrap onto several lines.
        binding.rvHistory.layoutManager = FlexboxLayoutManager(this)
        binding.rvHistory.adapter = historyAdapter
        binding.recyclerView.adapter = robotAdapter
        showHistory()

        historyAdapter.setOnItemClickListener { _, _, position ->
            val word = historyAdapter.data.getOrNull(position) ?: return@setOnItemClickListener
            // In delete mode the same tap removes the tag instead of searching.
            if (historyAdapter.isDeleteMode) {
                deleteHistory(position)
            } else {
                // The word goes into the box with the cursor at the end, so the box matches the
                // results being loaded.
                binding.etSearch.setText(word)
                binding.etSearch.setSelection(word.length)
                search(word)
            }
        }
        robotAdapter.setOnItemClickListener { _, _, position ->
            robotAdapter.data.getOrNull(position)?.let {
                "/app/AiRobotActivity".withParams("id", it.id).withParams("type", 2).navigation()
            }
        }
        binding.refreshLayout.setEnableRefresh(false)
        binding.refreshLayout.setOnLoadMoreListener { loadResult(false) }
    }

    override fun initListener() {
        super.initListener()
        binding.ivBack.setSingleClick { finish() }
        binding.tvSearch.setSingleClick { search(binding.etSearch.text.toString()) }
        binding.etSearch.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                search(binding.etSearch.text.toString())
                true
            } else {
                false
            }
        }
        binding.tvDeleteMode.setSingleClick { toggleDeleteMode() }
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun toggleDeleteMode() {
        historyAdapter.isDeleteMode = !historyAdapter.isDeleteMode
        binding.tvDeleteMode.setText(
            if (historyAdapter.isDeleteMode) R.string.search_history_done else R.string.search_history_edit
        )
        historyAdapter.notifyDataSetChanged()
    }

    private fun showHistory() {
        val history = DataStoreManager.searchHistory
        historyAdapter.setList(history.toMutableList())
        binding.llHistory.isVisible = history.isNotEmpty()
    }

    private fun deleteHistory(position: Int) {
        val history = DataStoreManager.searchHistory.toMutableList()
        // Positions match because the adapter list is built from the same stored history; an
        // out-of-range position is ignored.
        if (position !in history.indices) return
        history.removeAt(position)
        DataStoreManager.searchHistory = history
        historyAdapter.removeAt(position)
        // After the last tag is removed, delete mode is left and the history section is hidden.
        if (history.isEmpty()) {
            if (historyAdapter.isDeleteMode) toggleDeleteMode()
            binding.llHistory.visibility = View.GONE
        }
    }

    /**
     * 搜索 [text]：空内容提示输入；新的搜索词放到历史最前面。
     */
    private fun search(text: String) {
        val word = text.trim()
        // Text made only of spaces trims to empty and shows the tip instead of searching.
        if (word.isEmpty()) {
            ToastHelper.show(getString(R.string.search_input_tip))
            return
        }
        val history = DataStoreManager.searchHistory.toMutableList()
        // Example: with history [a, b, c], searching "b" gives [b, a, c]. A new word added to ten
        // entries pushes out the oldest through take(MAX_HISTORY).
        history.remove(word)
        history.add(0, word)
        DataStoreManager.searchHistory = history.take(MAX_HISTORY).toMutableList()
        // Delete mode is left, so the redrawn tags act as searches again.
        if (historyAdapter.isDeleteMode) toggleDeleteMode()
        showHistory()
        keyword = word
        loadResult(true)
    }

    private fun loadResult(refresh: Boolean) {
        // A new search always starts at page 1; a load-more uses page + 1.
        val nextPage = if (refresh) 1 else page + 1
        Request.getRobotList(keyword = keyword, page = nextPage, pageSize = PAGE_SIZE).request(
            viewModel,
            error = { binding.refreshLayout.finishLoadMore(false) }
        ) { list ->
            page = nextPage
            val data = list.orEmpty()
            if (refresh) robotAdapter.setList(data) else robotAdapter.addData(data)
            // A new search re-enables load-more that an earlier short result had closed.
            if (refresh) binding.refreshLayout.setNoMoreData(false)
            if (data.size < PAGE_SIZE) {
                binding.refreshLayout.finishLoadMoreWithNoMoreData()
            } else {
                binding.refreshLayout.finishLoadMore()
            }
            // With no results, the list is hidden and the empty view is shown in its place.
            binding.refreshLayout.isVisible = robotAdapter.data.isNotEmpty()
            binding.tvEmpty.isVisible = robotAdapter.data.isEmpty()
        }
    }

    companion object {
        private const val PAGE_SIZE = 10
        private const val MAX_HISTORY = 10
    }
}
