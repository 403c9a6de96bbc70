/*
 * Shows the user's collected robots in a paged list, lets one be picked and hands it back to the
 * caller. Pull-to-refresh reloads page 1 and replaces the rows, while load-more asks for the page
 * after mPage and appends. The adapter callback stores the tapped robot in selectedRobot. Confirm
 * posts that robot on the LiveEventBus key "selectRobotSuccess" and then closes.
 */
package com.priretec.funverse.ui.device

import com.alibaba.android.arouter.facade.annotation.Route
import android.view.View
import androidx.core.view.isGone
import androidx.core.view.isVisible
import com.jeremyliao.liveeventbus.LiveEventBus
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.xmxyxl.funverse.R
import com.xy.xframework.extensions.setSingleClick
import com.priretec.funverse.base.MBBaseActivity
import com.priretec.funverse.bean.AiRobotBean
import com.priretec.funverse.databinding.ActivityMyLikeBinding
import com.priretec.funverse.ext.request
import com.priretec.funverse.network.Request
import com.priretec.funverse.ui.device.adapter.SelectRoleAdapter
import com.priretec.funverse.ui.mine.MineViewModel
import unnamed.ToastHelper

@Route(path = "/app/MyLikeActivity")
class MyLikeActivity : MBBaseActivity<ActivityMyLikeBinding, MineViewModel>() {

    override fun fitsSystemWindows(): Boolean {
        return false
    }

    private var mAdapter: SelectRoleAdapter? = null

    private var selectedRobot: AiRobotBean? = null
    /**
     * The last page that loaded successfully; it only moves forward once a request returns a
     * non-null result.
     */
    private var mPage: Int = 1

    override fun getLayoutId(): Int {
        return R.layout.activity_my_like
    }

    override fun getPageName(): String {
        return "我的喜欢"
    }

    override fun showTitleBar(): Boolean {
        return false
    }

    override fun initView() {
        super.initView()

        mAdapter = SelectRoleAdapter {
            selectedRobot = it
        }
        binding.c.adapter = mAdapter

        binding.f.setSingleClick { onConfirmClick(it) }
        binding.b.setSingleClick { onCloseClick(it) }
        binding.d.setOnRefreshListener { onRefresh(it) }
        binding.d.setOnLoadMoreListener { onLoadMore(it) }

        loadData(true)
    }

    private fun loadData(isRefresh: Boolean) {
        val pageNum = if (isRefresh) {
            1
        } else {
            // Example: after page 2 has loaded, load-more asks for page 3; if that returns null,
            // mPage stays 2 and the next attempt asks for page 3 again.
            mPage + 1
        }
        Request.getCollectRobot(pageNum).request(viewModel) { result ->
            binding.d.finishRefresh()
            binding.d.finishLoadMore()

            if (result != null) {
                if (isRefresh) {
                    mAdapter?.setNewData(result)
                } else {
                    mAdapter?.addData(result)
                }
                mPage = pageNum
            }

            // The empty view a is shown, and the list c hidden, whenever the adapter holds no
            // rows, including after a failed first load.
            val isEmpty = mAdapter?.itemCount == 0
            binding.a.isVisible = isEmpty
            binding.c.isGone = isEmpty

            // Load-more stays on only for a response of at least 10 items, so a response of 9
            // items or a null result turns it off.
            binding.d.setEnableLoadMore((result?.size ?: 0) >= 10)
        }
    }

    private fun onRefresh(refreshLayout: RefreshLayout) {
        loadData(true)
    }

    private fun onLoadMore(refreshLayout: RefreshLayout) {
        loadData(false)
    }

    private fun onCloseClick(v: View) {
        finish()
    }

    private fun onConfirmClick(v: View) {
        // The local copy lets the mutable property be smart-cast to non-null.
        val robot = selectedRobot
        if (robot == null) {
            ToastHelper.show("请先选择一个数字人")
            return
        }
        // The robot is posted before finish() so the listener receives it as this screen closes.
        LiveEventBus.get<AiRobotBean>("selectRobotSuccess").post(robot)
        finish()
    }
}
