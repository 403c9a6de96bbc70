/*
 * Lists the current user's roles so that one can be attached to a moment being published.
 * Request.getMyRobot is paged ten at a time: page 1 replaces the rows, later pages are appended,
 * and mPage advances only after a successful answer. A tap on a role with an id routes that id,
 * tagged as a role, back to the publish page, and then this page closes.
 */
package com.priretec.funverse.ui.club

import android.content.Intent
import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.xmxyxl.funverse.R
import com.xy.xframework.extensions.setSingleClick
import com.priretec.funverse.base.MBBaseActivity
import com.priretec.funverse.base.MBBaseViewModel
import com.priretec.funverse.base.loadImage
import com.priretec.funverse.bean.AiRobotBean
import com.priretec.funverse.databinding.ActivityClubSelectBinding
import com.priretec.funverse.ext.request
import com.priretec.funverse.network.Request

/**
 * 俱乐部 - 选择角色加入动态
 *
 * 列出我的角色（GET /mini/digital/people-my，分页）；点一个角色回到发布页
 * （ClubCreateActivity，id = 角色 ID，type = "1"），本页关闭。
 */
@Route(path = "/app/ClubSelectRoleActivity")
class ClubSelectRoleActivity : MBBaseActivity<ActivityClubSelectBinding, MBBaseViewModel>() {

    /**
     * Each row shows the role's avatar, name and introduction; a null name or introduction shows
     * as empty text.
     */
    private val mAdapter = object : BaseQuickAdapter<AiRobotBean, BaseViewHolder>(R.layout.item_club_select) {
        override fun convert(holder: BaseViewHolder, item: AiRobotBean) {
            holder.getView<ImageView>(R.id.ivImage).loadImage(item.avatar, placeholder = R.drawable.test)
            holder.setText(R.id.tvName, item.name ?: "")
            holder.setText(R.id.tvDesc, item.introduction ?: "")
        }
    }

    private var mPage = 1
    private val mPageSize = 10

    override fun getLayoutId(): Int = R.layout.activity_club_select

    override fun showTitleBar(): Boolean = false

    override fun fitsSystemWindows(): Boolean = false

    override fun getPageName(): String = "选择角色"

    override fun initView() {
        super.initView()
        binding.tvTitle.text = "选择角色"
        binding.tvEmpty.text = "还没有角色"
        binding.ivBack.setSingleClick { finish() }

        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.adapter = mAdapter
        mAdapter.setOnItemClickListener { _, _, position ->
            val robot = mAdapter.getItem(position)
            // A role without an id ignores the tap.
            robot.id?.let { backToCreate(it.toString()) }
        }

        binding.refreshLayout.setOnRefreshListener { loadData(1) }
        binding.refreshLayout.setOnLoadMoreListener { loadData(mPage + 1) }
        // The first page loads right after the views are set up.
        loadData(1)
    }

    private fun loadData(page: Int) {
        // On error the empty text appears only when page 1 failed with nothing shown; rows already
        // loaded stay visible.
        Request.getMyRobot(page = page, pageSize = mPageSize).request(viewModel, onError = {
            binding.refreshLayout.finishRefresh()
            binding.refreshLayout.finishLoadMore()
            if (page == 1 && mAdapter.data.isEmpty()) binding.tvEmpty.visibility = View.VISIBLE
        }, success = {
            binding.refreshLayout.finishRefresh()
            binding.refreshLayout.finishLoadMore()
            if (it.isSuccess) {
                // A null data field is treated as an empty page.
                val list = it.data ?: emptyList()
                if (page == 1) mAdapter.setList(list) else mAdapter.addData(list)
                mPage = page
                // The empty text follows the adapter's full contents, not just this page.
                binding.tvEmpty.visibility = if (mAdapter.data.isEmpty()) View.VISIBLE else View.GONE
                // Example: ten rows and no page info keep load-more on, while six rows end it.
                binding.refreshLayout.setEnableLoadMore(it.page?.isAll != true && list.size >= mPageSize)
            }
        })
    }

    /**
     * The type marks the id as a role for the publish page.
     */
    private fun backToCreate(robotId: String) {
        // An open publish page takes the choice through onNewIntent and keeps its text.
        ARouter.getInstance().build("/app/ClubCreateActivity")
            .withString("id", robotId)
            .withString("type", ClubCreateActivity.TYPE_ROBOT)
            .withFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
            .navigation(this)
        // Closes this page even when the route starts a new publish page rather than clearing back
        // to an existing one.
        finish()
    }
}
