/*
 * Public ripple square: a paged list that shows user info on each item, sorted newest or hottest
 * and narrowed by the values held in FilterRippleDialog. The sort choice lives in the view model's
 * orderField. selectOrder sets it, restyles the two tabs and reloads page 1, and loadRipples reads
 * it together with the filter values when it builds the request. Results come back through
 * rippleListLiveData and applyPage, with mPage advancing only when a page arrives.
 */
package com.priretec.funverse.ui.ripple

import android.graphics.Color
import android.widget.TextView
import androidx.core.view.isVisible
import com.alibaba.android.arouter.facade.annotation.Route
import com.xmxyxl.funverse.R
import com.xy.xframework.extensions.setSingleClick
import com.priretec.funverse.base.MBBaseActivity
import com.priretec.funverse.databinding.ActivityRippleBinding
import com.priretec.funverse.ui.ripple.adapter.RippleAdapter
import com.priretec.funverse.ui.ripple.dialog.FilterRippleDialog

/**
 * 波纹广场：所有公开波纹，可按最新/最热排序，按功能和时长筛选。点波纹播放。
 */
@Route(path = "/app/RippleActivity")
class RippleActivity : MBBaseActivity<ActivityRippleBinding, RippleViewModel>() {

    private val rippleAdapter = RippleAdapter().apply { showUserInfo = true }
    private var mPage = 1

    override fun getLayoutId(): Int = R.layout.activity_ripple

    override fun getPageName(): String = "波纹广场"

    override fun showTitleBar(): Boolean = false

    override fun fitsSystemWindows(): Boolean = false

    override fun initView() {
        super.initView()
        binding.rvRipple.adapter = rippleAdapter
        // The initial load comes from this call, which also styles the tabs; initView has no
        // separate load.
        selectOrder(null)
    }

    override fun initListener() {
        super.initListener()
        binding.ivBack.setSingleClick { finish() }
        binding.tvNew.setSingleClick { selectOrder(null) }
        // A non-null field is sent as a descending order entry, e.g. [{field: collect_num, order:
        // desc}].
        binding.tvHot.setSingleClick { selectOrder("collect_num") }
        binding.tvFilter.setSingleClick {
            FilterRippleDialog.newInstance().apply {
                // The dialog reports whether the filters changed, and the list reloads from page 1
                // only when they did.
                block = { changed -> if (changed) load(1) }
            }.show(supportFragmentManager, "FilterRippleDialog")
        }
        rippleAdapter.setOnItemClickListener { _, _, position -> openPlayRipple(rippleAdapter.getItem(position)) }
        binding.refreshLayout.setOnRefreshListener { load(1) }
        binding.refreshLayout.setOnLoadMoreListener { load(mPage + 1) }
    }

    override fun initViewObservable() {
        super.initViewObservable()
        viewModel.rippleListLiveData.observe(this) { (page, list) ->
            if (list != null) mPage = page
            binding.tvEmpty.isVisible = rippleAdapter.applyPage(binding.refreshLayout, page, list)
        }
    }

    private fun selectOrder(field: String?) {
        viewModel.orderField = field
        // Exactly one tab is styled as selected: null selects the newest tab, and any non-null
        // field selects the hot tab.
        style(binding.tvNew, field == null)
        style(binding.tvHot, field != null)
        load(1)
    }

    private fun style(view: TextView, selected: Boolean) {
        // The selected tab gets black text on the yellow shape; the other gets white text on the
        // normal shape.
        view.setTextColor(if (selected) Color.BLACK else Color.WHITE)
        view.setBackgroundResource(if (selected) R.drawable.shape_filter_selected_yellow else R.drawable.shape_filter_normal)
    }

    private fun load(page: Int) {
        viewModel.loadRipples(RippleViewModel.TYPE_SQUARE, page)
    }
}
