/*
 * Shows the coupon list split into three tabs, with tabType 1 to 3 choosing which category is
 * requested and which cached list, page counter and load-more flag are updated. Tab clicks restyle
 * the headers through selectTab and reload page 1, while the adapter's load-more callback asks for
 * the next page of the current tab. Every response passes through getList, which ignores results
 * that arrive after the user has switched tabs and then toggles the empty-state view.
 */
package com.priretec.funverse.ui.coupon

import com.alibaba.android.arouter.facade.annotation.Route
import android.graphics.Typeface
import android.util.TypedValue
import android.view.View
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import com.xmxyxl.funverse.R
import com.xy.xframework.extensions.setSingleClick
import com.priretec.funverse.base.MBBaseActivity
import com.priretec.funverse.base.MBBaseViewModel
import com.priretec.funverse.bean.CouponData
import com.priretec.funverse.databinding.ActivityCouponBinding
import com.priretec.funverse.ext.request
import com.priretec.funverse.network.Request
import com.priretec.funverse.ui.coupon.adapter.CouponAdapter
import com.priretec.funverse.util.ColorUtil
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * 优惠券列表
 */
@Route(path = "/app/CouponActivity")
class CouponActivity : MBBaseActivity<ActivityCouponBinding, MBBaseViewModel>() {

    override fun getLayoutId(): Int = R.layout.activity_coupon

    override fun fitsSystemWindows(): Boolean = false

    override fun showTitleBar(): Boolean = false

    private var couponAdapter: CouponAdapter? = null

    /**
     * Last page successfully loaded for each tab; load more requests this value plus one.
     */
    private var tabPage1 = 0
    private var tabPage2 = 0
    private var tabPage3 = 0

    /**
     * Current tab from 1 to 3; the load-more and response branches treat any value other than 1 or
     * 2 as tab 3.
     */
    private var tabType = 1

    override fun initListener() {
        super.initListener()
        binding.b.setSingleClick {
            finish()
        }
        binding.g.setSingleClick {
            tabType = 1
            selectTab()
            getList()
        }
        binding.h.setSingleClick {
            tabType = 2
            selectTab()
            getList()
        }
        binding.i.setSingleClick {
            tabType = 3
            selectTab()
            getList()
        }
        couponAdapter?.loadMoreModule?.setOnLoadMoreListener {
            // With nothing listed there is nothing to page from, so the spinner is just closed
            // without a request.
            if (couponAdapter?.data.isNullOrEmpty()) {
                couponAdapter?.loadMoreModule?.loadMoreComplete()
            } else {
                when (tabType) {
                    1 -> getList(tabPage1 + 1)
                    2 -> getList(tabPage2 + 1)
                    else -> getList(tabPage3 + 1)
                }
            }
        }
    }

    override fun getPageName(): String {
        return "我的优惠券"
    }

    /**
     * Kept index-aligned: entry i is the header and underline of tab i+1, which selectTab relies
     * on.
     */
    private var tabList: MutableList<TextView> = mutableListOf()
    private var tabLineList: MutableList<View> = mutableListOf()

    override fun initView() {
        super.initView()
        tabList.add(binding.g)
        tabList.add(binding.h)
        tabList.add(binding.i)
        tabLineList.add(binding.c)
        tabLineList.add(binding.d)
        tabLineList.add(binding.e)
        couponAdapter = CouponAdapter()
        couponAdapter?.loadMoreModule?.isEnableLoadMore = true
        binding.f.adapter = couponAdapter
        getList()
    }

    private var tabList1: MutableList<CouponData> = mutableListOf()
    private var tabList2: MutableList<CouponData> = mutableListOf()
    private var tabList3: MutableList<CouponData> = mutableListOf()

    private var tabLoadMore1 = true
    private var tabLoadMore2 = true
    private var tabLoadMore3 = true

    /**
     * 获取列表
     */
    private fun getList(page: Int = 1) {
        // Closes the load-more spinner after two seconds whether or not the request has answered,
        // so it does not stay stuck on a slow or unanswered call.
        lifecycleScope.launch {
            delay(2000)
            couponAdapter?.loadMoreModule?.loadMoreComplete()
        }
        // Tab captured at send time; if the user switches from tab 1 to tab 2 before the reply,
        // the tab 1 data is dropped so it cannot overwrite tab 2's list.
        val requestTab = tabType
        // Requests a page of 10 items for the captured tab.
        Request.getCoupons(page, 10, requestTab).request(viewModel, success = {
            couponAdapter?.loadMoreModule?.loadMoreComplete()
            if (it.isSuccess && requestTab == tabType) {
                val data = it.data
                // The adapter learns the tab before receiving the list it will render.
                couponAdapter?.setTabType(tabType)
                when (tabType) {
                    1 -> {
                        // Page 1 replaces the cached list and later pages append to it; for
                        // example, with tabPage1 at 2, load more fetches page 3 and appends it.
                        data?.let { list ->
                            if (page == 1) {
                                tabList1 = list.toMutableList()
                            } else {
                                tabList1.addAll(list)
                            }
                            tabPage1 = page
                            couponAdapter?.setList(tabList1)
                        }
                        // Paging stops once the server marks the result as complete, while a
                        // missing page object keeps load more enabled.
                        tabLoadMore1 = it.page?.isAll != true
                        couponAdapter?.loadMoreModule?.isEnableLoadMore = tabLoadMore1
                    }

                    2 -> {
                        data?.let { list ->
                            if (page == 1) {
                                tabList2 = list.toMutableList()
                            } else {
                                tabList2.addAll(list)
                            }
                            tabPage2 = page
                            couponAdapter?.setList(tabList2)
                        }
                        tabLoadMore2 = it.page?.isAll != true
                        couponAdapter?.loadMoreModule?.isEnableLoadMore = tabLoadMore2
                    }

                    else -> {
                        data?.let { list ->
                            if (page == 1) {
                                tabList3 = list.toMutableList()
                            } else {
                                tabList3.addAll(list)
                            }
                            tabPage3 = page
                            couponAdapter?.setList(tabList3)
                        }
                        tabLoadMore3 = it.page?.isAll != true
                        couponAdapter?.loadMoreModule?.isEnableLoadMore = tabLoadMore3
                    }
                }
            }
            // Empty-state view is shown only when the list has no items
            binding.a.visibility =
                if (couponAdapter?.data.isNullOrEmpty()) View.VISIBLE else View.GONE
        })
    }

    /**
     * 选中Tab
     */
    private fun selectTab() {
        // The tab whose position matches tabType becomes white, bold and 16sp with its underline
        // shown; the rest turn grey, normal and 14sp with their underlines hidden.
        tabList.forEachIndexed { index, textView ->
            val view = tabLineList[index]
            if (tabType == index + 1) {
                textView.setTextColor(ColorUtil.parseColor("#FFFFFF"))
                textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
                textView.setTypeface(null, Typeface.BOLD)
                view.visibility = View.VISIBLE
            } else {
                textView.setTextColor(ColorUtil.parseColor("#747678"))
                textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
                textView.setTypeface(null, Typeface.NORMAL)
                view.visibility = View.GONE
            }
        }
    }
}
