/*
 * Lists the current user's ripples so that one can be attached to a moment being published.
 * loadData pages through Request.myRippleList ten at a time: page 1 replaces the rows and later
 * pages are appended. mPage moves only on success, so a failed load-more retries the same page. A
 * tap on a row with an id sends that id back to the publish page and closes this one.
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
import com.priretec.funverse.bean.RippleData
import com.priretec.funverse.databinding.ActivityClubSelectBinding
import com.priretec.funverse.ext.request
import com.priretec.funverse.network.Request
import com.priretec.funverse.util.TimeUtil

/**
 * 俱乐部 - 选择涟漪加入动态
 *
 * 列出我的涟漪（GET /mini/my-ripple，分页）；点一条回到发布页（ClubCreateActivity，id = 涟漪 ID，
 * type = "2"），本页关闭。
 */
@Route(path = "/app/ClubSelectRippleActivity")
class ClubSelectRippleActivity : MBBaseActivity<ActivityClubSelectBinding, MBBaseViewModel>() {

    /**
     * Each row shows the ripple image, its name and a line combining device and duration.
     */
    private val mAdapter = object : BaseQuickAdapter<RippleData, BaseViewHolder>(R.layout.item_club_select) {
        override fun convert(holder: BaseViewHolder, item: RippleData) {
            holder.getView<ImageView>(R.id.ivImage).loadImage(item.img_url, placeholder = R.drawable.test)
            holder.setText(R.id.tvName, item.name ?: "")
            val device = item.device?.name
            // A missing duration is formatted as 0.
            val time = TimeUtil.getTimeMS2(item.duration ?: 0L)
            // Example: a device name gives "device · time", while a null or empty name leaves only
            // the formatted time.
            holder.setText(R.id.tvDesc, if (device.isNullOrEmpty()) time else "$device · $time")
        }
    }

    private var mPage = 1
    private val mPageSize = 10

    override fun getLayoutId(): Int = R.layout.activity_club_select

    override fun showTitleBar(): Boolean = false

    override fun fitsSystemWindows(): Boolean = false

    override fun getPageName(): String = "选择涟漪"

    override fun initView() {
        super.initView()
        binding.tvTitle.text = "选择涟漪"
        binding.tvEmpty.text = "还没有涟漪"
        binding.ivBack.setSingleClick { finish() }

        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.adapter = mAdapter
        mAdapter.setOnItemClickListener { _, _, position ->
            val ripple = mAdapter.getItem(position)
            // A ripple without an id ignores the tap, and the page stays open.
            ripple.id?.let { backToCreate(it.toString()) }
        }

        binding.refreshLayout.setOnRefreshListener { loadData(1) }
        binding.refreshLayout.setOnLoadMoreListener { loadData(mPage + 1) }
        // The first page loads as soon as the views are set up.
        loadData(1)
    }

    private fun loadData(page: Int) {
        // An error shows the empty text only for a first page with no rows; a failed load-more
        // leaves the list as it is.
        Request.myRippleList(page, mPageSize).request(viewModel, onError = {
            binding.refreshLayout.finishRefresh()
            binding.refreshLayout.finishLoadMore()
            if (page == 1 && mAdapter.data.isEmpty()) binding.tvEmpty.visibility = View.VISIBLE
        }, success = {
            binding.refreshLayout.finishRefresh()
            binding.refreshLayout.finishLoadMore()
            if (it.isSuccess) {
                val list = it.data ?: emptyList()
                // A null list counts as empty, so page 1 can clear the rows.
                if (page == 1) mAdapter.setList(list) else mAdapter.addData(list)
                mPage = page
                binding.tvEmpty.visibility = if (mAdapter.data.isEmpty()) View.VISIBLE else View.GONE
                // Load-more stays on only when the server does not mark the list complete and the
                // page was full; a page of nine turns it off.
                binding.refreshLayout.setEnableLoadMore(it.page?.isAll != true && list.size >= mPageSize)
            }
        })
    }

    /**
     * The type tells the publish page that the id belongs to a ripple rather than a role.
     */
    private fun backToCreate(rippleId: String) {
        // An open publish page takes the choice through onNewIntent and keeps its text.
        ARouter.getInstance().build("/app/ClubCreateActivity")
            .withString("id", rippleId)
            .withString("type", ClubCreateActivity.TYPE_RIPPLE)
            .withFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
            .navigation(this)
        // With CLEAR_TOP, an existing publish page below this one clears everything above it.
        // finish also closes this page when a new publish page is started instead.
        finish()
    }
}
