/*
 * A story list filtered by one plot at a time and loaded ten stories per page. plotId is the
 * shared state. The plot adapter reads it to highlight the selection, and a plot tap changes it
 * and reloads page 1. loadStories captures it so that a reply for a plot no longer selected is
 * dropped. mPage records the last page that returned stories, and load-more asks for the page
 * after it.
 */
package com.priretec.funverse.ui.story

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.xmxyxl.funverse.R
import com.xy.xframework.extensions.setSingleClick
import com.priretec.funverse.base.BaseAdapter
import com.priretec.funverse.base.MBBaseActivity
import com.priretec.funverse.bean.StoryPlotBean
import com.priretec.funverse.databinding.ActivityStoryListBinding
import com.priretec.funverse.databinding.ItemStoryPlotBinding
import com.priretec.funverse.ext.navigation
import com.priretec.funverse.ext.request
import com.priretec.funverse.ext.withParams
import com.priretec.funverse.network.Request
import com.priretec.funverse.ui.airobot.AiRobotViewModel
import com.priretec.funverse.ui.story.adapter.RobotStoryAdapter

/**
 * 故事列表：按剧情分类筛选（/mini/digital/story-plot），分页加载故事（/mini/digital/story-sys），
 * 点击进入故事页。
 */
@Route(path = "/app/StoryListActivity")
class StoryListActivity : MBBaseActivity<ActivityStoryListBinding, AiRobotViewModel>() {

    private val storyAdapter = RobotStoryAdapter()
    private var plotAdapter: BaseAdapter<StoryPlotBean, ItemStoryPlotBinding>? = null

    /** 选中的剧情；null 为“全部” */
    private var plotId: Long? = null
    /**
     * The last page that returned at least one story; it starts at 1 because page 1 is loaded
     * first.
     */
    private var mPage = 1

    override fun getLayoutId(): Int = R.layout.activity_story_list

    override fun getPageName(): String = "故事列表"

    override fun showTitleBar(): Boolean = false

    override fun fitsSystemWindows(): Boolean = false

    override fun initView() {
        super.initView()
        binding.ivBack.setSingleClick { finish() }

        plotAdapter = object : BaseAdapter<StoryPlotBean, ItemStoryPlotBinding>(R.layout.item_story_plot) {
            override fun convert(holder: BaseDataBindingHolder<ItemStoryPlotBinding>, item: StoryPlotBean) {
                holder.dataBinding?.tvPlot?.apply {
                    text = item.name
                    // The 全部 entry has a null id, so it is the highlighted one while plotId is
                    // null.
                    val selected = item.id == plotId
                    setTextColor(if (selected) 0xFF000000.toInt() else 0xFFFFFFFF.toInt())
                    setBackgroundResource(if (selected) R.drawable.shape_btn_primary else R.drawable.robot_tag_bg)
                }
            }
        }
        binding.rvPlot.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        binding.rvPlot.adapter = plotAdapter
        plotAdapter?.setOnItemClickListener { _, _, position ->
            val plot = plotAdapter?.getItem(position) ?: return@setOnItemClickListener
            // Tapping the plot that is already selected does not reload.
            if (plot.id == plotId) return@setOnItemClickListener
            plotId = plot.id
            // The whole list is rebound, so both the old and the new selection change colour.
            plotAdapter?.notifyDataSetChanged()
            loadStories(1)
        }

        binding.rvStories.layoutManager = LinearLayoutManager(this)
        binding.rvStories.adapter = storyAdapter
        storyAdapter.setOnItemClickListener { _, _, position ->
            "/app/StoryActivity".withParams("id", storyAdapter.getItem(position).id).navigation()
        }
        storyAdapter.loadMoreModule.setOnLoadMoreListener { loadStories(mPage + 1) }

        loadPlots()
        loadStories(1)
    }

    private fun loadPlots() {
        Request.getStoryPlot().request(viewModel) { plots ->
            // “全部” first; its null id means no plot filter.
            val list = mutableListOf(StoryPlotBean(null, "全部"))
            plots?.let { list.addAll(it) }
            plotAdapter?.setList(list)
        }
    }

    private fun loadStories(page: Int) {
        // Captured before the request. Both callbacks compare it with plotId, so switching plots
        // mid-request discards the stale reply instead of mixing two plots' stories.
        val requestedPlotId = plotId
        val filter = requestedPlotId?.let { listOf(it) }
        // Page 1 replaces the list and later pages append to it. A page with no stories leaves
        // mPage unchanged. The empty text shows whenever the adapter ends up holding no stories.
        Request.getStoryList(page, PAGE_SIZE, plotIds = filter).request(
            viewModel,
            onError = { if (plotId == requestedPlotId) storyAdapter.loadMoreModule.loadMoreFail() },
            success = { response ->
                if (plotId != requestedPlotId) return@request
                if (!response.isSuccess) return@request
                val list = response.data.orEmpty()
                if (page == 1) storyAdapter.setList(list) else storyAdapter.addData(list)
                if (list.isNotEmpty()) mPage = page
                if (list.size < PAGE_SIZE || response.page?.isAll == true) {
                    // Loading ends when a page has fewer than PAGE_SIZE stories or the server
                    // reports isAll. For example, page 2 returning 7 stories ends the list, so
                    // page 3 is never requested.
                    storyAdapter.loadMoreModule.loadMoreEnd()
                } else {
                    storyAdapter.loadMoreModule.loadMoreComplete()
                }
                binding.tvEmpty.visibility = if (storyAdapter.data.isEmpty()) View.VISIBLE else View.GONE
            }
        )
    }

    companion object {
        /**
         * Used both as the request size and as the end-of-list threshold.
         */
        private const val PAGE_SIZE = 10
    }
}
