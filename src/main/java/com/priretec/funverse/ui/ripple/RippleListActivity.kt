/*
 * Paged list of the user's collected or liked ripples, chosen by the routed type. A blank or
 * missing type falls back to collect, and a blank or missing title shows 我的收藏 in the header. The
 * first load runs once in initView, and later pages use the shared RippleViewModel flow with
 * mPage. The page also listens on the LiveEventBus key refreshRippleCollect. Only while showing
 * collections, it removes the posted ripple locally when its user_ripple_collect is null or empty,
 * with no refetch.
 */
package com.priretec.funverse.ui.ripple

import androidx.core.view.isVisible
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.jeremyliao.liveeventbus.LiveEventBus
import com.xmxyxl.funverse.R
import com.xy.xframework.extensions.setSingleClick
import com.priretec.funverse.base.MBBaseActivity
import com.priretec.funverse.bean.RippleData
import com.priretec.funverse.databinding.ActivityRippleListBinding
import com.priretec.funverse.ui.ripple.adapter.RippleAdapter

/**
 * 波纹列表：我的收藏或我的喜欢。路由参数 type（collect / like / mine）和 title。
 *
 * 在播放页取消收藏后（"refreshRippleCollect"），收藏列表移除该波纹。
 */
@Route(path = "/app/RippleListActivity")
class RippleListActivity : MBBaseActivity<ActivityRippleListBinding, RippleViewModel>() {

    @Autowired
    @JvmField
    var type: String? = null

    @Autowired
    @JvmField
    var title: String? = null

    private val rippleAdapter = RippleAdapter().apply { showUserInfo = true }
    private var mPage = 1

    override fun getLayoutId(): Int = R.layout.activity_ripple_list

    /**
     * An empty but non-null title is returned as-is here, while the header treats a blank title as
     * missing.
     */
    override fun getPageName(): String = title ?: "波纹"

    override fun showTitleBar(): Boolean = false

    override fun fitsSystemWindows(): Boolean = false

    override fun initView() {
        super.initView()
        binding.tvTitle.text = title?.takeIf { it.isNotBlank() } ?: "我的收藏"
        binding.rvRipple.adapter = rippleAdapter
        // The load runs here and not in onResume, so returning to this page does not reload it;
        // changes arrive only through the event bus.
        load(1)
    }

    override fun initListener() {
        super.initListener()
        binding.ivBack.setSingleClick { finish() }
        rippleAdapter.setOnItemClickListener { _, _, position -> openPlayRipple(rippleAdapter.getItem(position)) }
        binding.refreshLayout.setOnRefreshListener { load(1) }
        binding.refreshLayout.setOnLoadMoreListener { load(mPage + 1) }
        LiveEventBus.get<RippleData>("refreshRippleCollect").observe(this) { ripple ->
            if (currentType() == RippleViewModel.TYPE_COLLECT && ripple?.user_ripple_collect.isNullOrEmpty()) {
                // indexOfFirst gives -1 when the ripple is not among the loaded pages, and then
                // nothing is removed.
                val index = rippleAdapter.data.indexOfFirst { it.id == ripple?.id }
                if (index >= 0) rippleAdapter.removeAt(index)
                // The empty hint is recomputed because removing the last row would otherwise leave
                // a blank list with no hint.
                binding.tvEmpty.isVisible = rippleAdapter.data.isEmpty()
            }
        }
    }

    override fun initViewObservable() {
        super.initViewObservable()
        viewModel.rippleListLiveData.observe(this) { (page, list) ->
            if (list != null) mPage = page
            binding.tvEmpty.isVisible = rippleAdapter.applyPage(binding.refreshLayout, page, list)
        }
    }

    /**
     * Blank and null both map to collect. Any other value, including mine or like, is passed
     * through to loadRipples as is.
     */
    private fun currentType() = type?.takeIf { it.isNotBlank() } ?: RippleViewModel.TYPE_COLLECT

    private fun load(page: Int) {
        viewModel.loadRipples(currentType(), page)
    }
}
