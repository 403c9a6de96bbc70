/*
 * Shows the signed-in user's own ripples in a paged list, with links to the create, square,
 * collect, like and more pages. Paging goes through RippleViewModel. load asks for TYPE_MINE at a
 * page, the view model posts (page, list) to rippleListLiveData, and the observer passes that to
 * applyPage, which fills the adapter and toggles the empty hint. onResume reloads page 1 each time
 * the activity comes to the front, including the first time. A confirmed long-press delete also
 * reloads page 1 instead of removing the row locally.
 */
package com.priretec.funverse.ui.ripple

import androidx.core.view.isVisible
import com.alibaba.android.arouter.facade.annotation.Route
import com.xmxyxl.funverse.R
import com.xy.xframework.extensions.setSingleClick
import com.priretec.funverse.base.MBBaseActivity
import com.priretec.funverse.databinding.ActivityMyRippleBinding
import com.priretec.funverse.ext.navigation
import com.priretec.funverse.ext.request
import com.priretec.funverse.ext.withParams
import com.priretec.funverse.network.Request
import com.priretec.funverse.ui.dialog.CommonDialog
import com.priretec.funverse.ui.ripple.adapter.RippleAdapter
import unnamed.ToastHelper

/**
 * 波纹互动：我创建的波纹列表，以及创建波纹、波纹广场、我的收藏、我的喜欢、同屏波纹视频的入口。
 *
 * 从 PulseOne 的"波纹互动"进入（已检查设备已连接或管理员）。点波纹播放，长按删除。
 */
@Route(path = "/app/MyRippleActivity")
class MyRippleActivity : MBBaseActivity<ActivityMyRippleBinding, RippleViewModel>() {

    private val rippleAdapter = RippleAdapter()
    /**
     * Last page that loaded successfully; load-more asks for mPage + 1 and refresh resets it to 1.
     */
    private var mPage = 1

    override fun getLayoutId(): Int = R.layout.activity_my_ripple

    override fun getPageName(): String = "波纹互动"

    override fun showTitleBar(): Boolean = false

    override fun fitsSystemWindows(): Boolean = false

    override fun initView() {
        super.initView()
        binding.rvRipple.adapter = rippleAdapter
    }

    override fun initListener() {
        super.initListener()
        binding.ivBack.setSingleClick { finish() }
        binding.tvCreate.setSingleClick { "/app/CreateRippleActivity".navigation() }
        binding.tvSquare.setSingleClick { "/app/RippleActivity".navigation() }
        binding.tvCollect.setSingleClick {
            "/app/RippleListActivity".withParams("type", RippleViewModel.TYPE_COLLECT)
                .withParams("title", "我的收藏").navigation()
        }
        binding.tvLike.setSingleClick {
            "/app/RippleListActivity".withParams("type", RippleViewModel.TYPE_LIKE)
                .withParams("title", "我的喜欢").navigation()
        }
        binding.tvMore.setSingleClick { "/app/MoreActivity".navigation() }
        // getItem(position) reads the adapter's current data, so the ripple opened is the one
        // shown at that row when tapped.
        rippleAdapter.setOnItemClickListener { _, _, position -> openPlayRipple(rippleAdapter.getItem(position)) }
        rippleAdapter.setOnItemLongClickListener { _, _, position ->
            confirmDelete(position)
            // Returning true marks the long press as handled.
            true
        }
        binding.refreshLayout.setOnRefreshListener { load(1) }
        binding.refreshLayout.setOnLoadMoreListener { load(mPage + 1) }
    }

    override fun initViewObservable() {
        super.initViewObservable()
        // A null list marks a failed request and leaves mPage unchanged, so a failed load-more
        // asks for the same next page again.
        viewModel.rippleListLiveData.observe(this) { (page, list) ->
            if (list != null) mPage = page
            // applyPage reports whether the adapter is empty after the page is applied, which
            // drives the empty hint.
            binding.tvEmpty.isVisible = rippleAdapter.applyPage(binding.refreshLayout, page, list)
        }
    }

    override fun onResume() {
        super.onResume()
        // 创建波纹后回到本页时刷新
        load(1)
    }

    private fun load(page: Int) {
        viewModel.loadRipples(RippleViewModel.TYPE_MINE, page)
    }

    /**
     * The ripple is captured before the dialog opens, so the delete request uses that item even if
     * the list reloads while the dialog is up.
     */
    private fun confirmDelete(position: Int) {
        val ripple = rippleAdapter.getItem(position)
        // A null name shows as empty quotes in the prompt.
        CommonDialog.newInstance("删除波纹", "确认删除「${ripple.name ?: ""}」？", "取消", "删除")
            .setBtnBlock { which ->
                if (which != 1) return@setBtnBlock
                // On success the list is reloaded from page 1 rather than edited in place, so the
                // removed item drops out through the normal paging path.
                Request.deleteRipple(ripple.id?.toString()).request(viewModel) {
                    ToastHelper.show("已删除")
                    load(1)
                }
            }
            .show(supportFragmentManager, "delete_ripple")
    }
}
