/*
 * Shows the user's collected robots in a paged list with load-more. onResume reloads page 1, and
 * each load-more request asks for mPage + 1. The response sets or appends the data, records the
 * page, turns load-more off once the server reports that everything is loaded, and shows or hides
 * binding.a, which acts as both the empty-state view and a shortcut to the home tab.
 */
package com.priretec.funverse.ui.collect

import com.alibaba.android.arouter.facade.annotation.Route
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.jeremyliao.liveeventbus.LiveEventBus
import com.xmxyxl.funverse.R
import com.xy.xframework.extensions.setSingleClick
import com.priretec.funverse.base.MBBaseActivity
import com.priretec.funverse.databinding.ActivityCollectBinding
import com.priretec.funverse.ext.navigation
import com.priretec.funverse.ext.request
import com.priretec.funverse.ext.withParams
import com.priretec.funverse.manager.DataStoreManager
import com.priretec.funverse.network.Request
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@Route(path = "/app/CollectActivity")
class CollectActivity : MBBaseActivity<ActivityCollectBinding, CollectViewModel>() {
    override fun getPageName() = "我的收藏"
    private var collectAdapter: CollectAdapter? = null
    override fun getLayoutId() = R.layout.activity_collect

    override fun fitsSystemWindows() = false

    override fun showTitleBar() = false

    /**
     * Holds the last page that returned data; it stays unchanged when a response is unsuccessful
     * or has null data.
     */
    private var mPage = 0

    override fun initView() {
        super.initView()
        binding.b.setSingleClick { finish() }
        binding.a.setSingleClick { finish().also { "/app/MainActivity".withParams("tabName", "home").navigation() } }
        collectAdapter = CollectAdapter().apply {
            loadMoreModule.isEnableLoadMore = true
        }
        binding.c.adapter = collectAdapter
        collectAdapter?.loadMoreModule?.setOnLoadMoreListener {
            // With an empty list there is nothing to page past, so the spinner is simply ended.
            if (collectAdapter?.data.isNullOrEmpty()) {
                collectAdapter?.loadMoreModule?.loadMoreComplete()
            } else getCollectRobot(mPage + 1)
        }

        // This runs only when the stored entry for task "3" is 0; on success it posts true to
        // taskCompleteAction so other screens can react.
        if (DataStoreManager.taskMap["3"] == 0) {
            request(Request.completeTasks("3"), success = { LiveEventBus.get<Boolean>("taskCompleteAction").post(true) })
        }
    }

    override fun onResume() {
        super.onResume()
        // Every time the screen returns to the foreground, page 1 is reloaded and replaces the
        // list.
        getCollectRobot()
    }

    private fun getCollectRobot(page: Int = 1) {
        lifecycleScope.launch {
            // This ends the load-more spinner after two seconds even if the request has not
            // answered yet; it runs in lifecycleScope, so it stops when the activity is destroyed.
            delay(2000)
            collectAdapter?.loadMoreModule?.loadMoreComplete()
        }
        request(Request.getCollectRobot(page), viewModel, success = {
            collectAdapter?.loadMoreModule?.loadMoreComplete()
            if (it.isSuccess()) {
                it.data?.let { beans ->
                    if (page == 1) {
                        collectAdapter?.setList(beans)
                    } else {
                        collectAdapter?.addData(beans)
                    }
                    mPage = page
                }
                // Load-more stays on when the response has no page info, because null is treated
                // as not everything loaded.
                collectAdapter?.loadMoreModule?.isEnableLoadMore = !(it.page?.isAll() ?: false)
            }
            binding.a.visibility = if (collectAdapter?.data.isNullOrEmpty()) View.VISIBLE else View.GONE
        })
    }
}
