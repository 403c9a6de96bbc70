/*
 * Shows a shop screen with a banner, a category list, three gender filter tabs, a paged goods list
 * and promotional pop-up dialogs. initView builds the adapters and banner, queues the pop-ups and
 * loads the categories once. The first category then triggers refreshGoodsList, and onResume
 * reloads the banner images each time the screen resumes. A category click or a gender toggle
 * changes currentCategoryId or currentGender and restarts paging through refreshGoodsList, while
 * the load-more listener asks getGoodsList for page + 1. goodsRequestSeq ties each goods reply to
 * the refresh that issued it, so stale replies are dropped.
 */
package com.priretec.funverse.ui.shop

import com.alibaba.android.arouter.facade.annotation.Route
import android.graphics.Typeface
import android.util.TypedValue
import android.view.View
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import com.chad.library.adapter.base.BaseQuickAdapter
import com.xmxyxl.funverse.R
import com.xy.xframework.extensions.dpToPx
import com.xy.xframework.extensions.setSingleClick
import com.priretec.funverse.base.MBBaseActivity
import com.priretec.funverse.bean.ActivityPopBean
import com.priretec.funverse.bean.BannerBean
import com.priretec.funverse.bean.ProductBean
import com.priretec.funverse.databinding.ActivityShopBinding
import com.priretec.funverse.ext.navigation
import com.priretec.funverse.ext.request
import com.priretec.funverse.ext.withParams
import com.priretec.funverse.network.Request
import com.priretec.funverse.ui.airobot.dialog.DailyMessageDialog
import com.priretec.funverse.ui.mine.BannerImgAdapter
import com.priretec.funverse.ui.shop.adapter.ShopCategoryAdapter
import com.priretec.funverse.ui.shop.adapter.ShopGoodsAdapter
import com.priretec.funverse.util.ColorUtil
import com.zhpan.bannerview.BannerViewPager
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import unnamed.ToastHelper

@Route(path = "/app/ShopActivity")
class ShopActivity : MBBaseActivity<ActivityShopBinding, ShopViewModel>() {

    /**
     * Gender tab labels, kept at the same indexes as tabLineList. updateGenderTabUI maps gender n
     * to index n - 1 and reads tabLineList by the same index, so both lists must be filled in the
     * same order.
     */
    private var tabList = mutableListOf<TextView>()
    private var tabLineList = mutableListOf<View>()

    private var categoryAdapter: ShopCategoryAdapter? = null
    private var bannerView: BannerViewPager<BannerBean>? = null
    private var goodsAdapter : ShopGoodsAdapter?=null
    /** 当前选中的性别，再次点击同一项时为 null */
    private var currentGender: Int? = null

    /**
     * Id of the selected category, null until the categories load; it is sent as the category
     * filter with every goods request.
     */
    private var currentCategoryId: String? = null
    /**
     * Last page that loaded successfully. It only moves forward inside a reply, so a failed
     * load-more asks for the same page number the next time.
     */
    private var page: Int = 1

    override fun showTitleBar(): Boolean = false

    override fun fitsSystemWindows(): Boolean = false

    override fun getLayoutId(): Int = R.layout.activity_shop

    override fun getPageName(): String = "设备商店"

    override fun initListener() {
        super.initListener()

        binding.b.setSingleClick {
            finish()
        }

        // Each of these three calls toggleGender with a value from 1 to 3, which updateGenderTabUI
        // turns into tab index 0 to 2.
        binding.p.setSingleClick {
            toggleGender(1)
        }
        binding.q.setSingleClick {
            toggleGender(2)
        }
        binding.r.setSingleClick {
            toggleGender(3)
        }

        // 加载更多监听
        goodsAdapter?.loadMoreModule?.setOnLoadMoreListener {
            // Asks for the page after the last one loaded; page itself only changes once that
            // reply arrives.
            getGoodsList(page + 1)
        }
    }

    override fun initView() {
        super.initView()
        tabList.add(binding.m)
        tabList.add(binding.n)
        tabList.add(binding.o)

        tabLineList.add(binding.g)
        tabLineList.add(binding.h)
        tabLineList.add(binding.i)
        categoryAdapter = ShopCategoryAdapter()
        binding.k.adapter = categoryAdapter

        categoryAdapter?.setOnItemClickListener { adapter, view, position ->
            onCategoryItemClick(adapter, view, position)
        }

        goodsAdapter = ShopGoodsAdapter()

        goodsAdapter!!.loadMoreModule.isEnableLoadMore = true


        binding.l.adapter = goodsAdapter


        bannerView = binding.a
        // The banner's setters under the names of the BannerViewPager stand-in (they were called by
        // their obfuscated one-letter names). P(), a setter without arguments that the stand-in
        // has no counterpart for, is left out.
        bannerView?.apply {
            setAutoPlay(true)
            setInterval(2000)
            setPageStyle(BannerViewPager.PAGE_STYLE_NORMAL)
            setIndicatorSliderWidth(7.dpToPx())
            setIndicatorMargin(0, 0, 0, 8.dpToPx())
            setIndicatorSliderGap(2.dpToPx())
            setIndicatorHeight(3.dpToPx())
            val bannerAdapter = BannerImgAdapter()
            bannerAdapter.viewModel = viewModel
            bannerAdapter.fragmentManager = supportFragmentManager
            adapter = bannerAdapter
            setLifecycleRegistry(lifecycle)
        }
        // Pop-up dialogs are requested here, once per initView.
        activityDialogAction()
        // 只在页面初始化时调用一次，获取分类列表（1, 100）
        getCategoryList()
    }

    override fun onResume() {
        super.onResume()
        // Banner images are fetched on every resume, not only once, and each reply is passed to
        // create() on the banner.
        Request.getBanner("2").request(viewModel) {
            bannerView?.create(it)
        }
    }

    /**
     * 获取商品分类列表
     */
    private fun getCategoryList() {
        Request.getProductCategory(1, 100).request(
            viewModel,
            success = { pageBean ->
                if (pageBean.isSuccess) {
                    val categories = pageBean.data
                    // With a null or empty category list, nothing is selected and no goods request
                    // is made, so the goods list stays empty.
                    if (!categories.isNullOrEmpty()) {
                        categoryAdapter?.setList(categories)
                        // 设置第一个作为默认选中项
                        categoryAdapter?.selectedPosition = 0
                        // The id is stored as a string so that onCategoryItemClick can compare it
                        // with clicked items.
                        currentCategoryId = categories[0].id.toString()
                        // 获取第一个分类下的商品列表
                        refreshGoodsList()
                    }
                }
            }
        )
    }

    /**
     * 分类项点击事件
     */
    private fun onCategoryItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val categoryBean = categoryAdapter?.getItem(position) ?: return

        // The highlight moves even when the same category is clicked again, but the goods are
        // reloaded only when the id differs.
        categoryAdapter?.selectedPosition = position
        categoryAdapter?.notifyDataSetChanged()

        // 如果点击的分类不是当前选中的，则刷新商品列表
        if (currentCategoryId != categoryBean.id.toString()) {
            currentCategoryId = categoryBean.id.toString()
            refreshGoodsList()
        }
    }

    // 统一处理性别切换逻辑
    private fun toggleGender(gender: Int) {
        // Tapping the selected tab again clears the filter. For example, with currentGender 2,
        // toggleGender(2) sets null and toggleGender(3) sets 3.
        currentGender = if (currentGender == gender) null else gender
        updateGenderTabUI()
        refreshGoodsList()
    }

    // 更新tab的UI状态（选中/未选中）
    private fun updateGenderTabUI() {
        // Genders 1 to 3 give indexes 0 to 2. Null gives -1, which matches no index, so every tab
        // is drawn unselected.
        val selectedIndex = currentGender?.minus(1) ?: -1
        tabList.forEachIndexed { index, textView ->
            val lineView = tabLineList[index]
            if (index == selectedIndex) {
                // 选中状态
                textView.setTextColor(ColorUtil.parseColor("#FFFFFF"))
                textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
                textView.setTypeface(null, Typeface.BOLD)

                lineView.visibility = View.VISIBLE
            } else {
                // 未选中状态
                textView.setTextColor(ColorUtil.parseColor("#747678"))
                textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
                textView.setTypeface(null, Typeface.NORMAL)

                lineView.visibility = View.GONE
            }
        }
    }


    private var goodsList = mutableListOf<ProductBean>()
    /**
     * Increased by each refreshGoodsList; a reply whose captured value differs is ignored.
     * Example: category A issues seq 1, then a click on B raises it to 2 before A answers, so A's
     * products are dropped.
     */
    private var goodsRequestSeq = 0

    private fun refreshGoodsList() {
        // 重置分页数据
        page = 1
        // Bumped before the new request is sent, so any reply still in flight for the old filter
        // is discarded.
        goodsRequestSeq++
        goodsList.clear()
        goodsAdapter?.setList(null) // 清空适配器

        // 调用获取商品列表的方法
        getGoodsList(1)
    }

    /**
     * 获取商品列表
     */
    private fun getGoodsList(pageNum: Int) {

        lifecycleScope.launch {
            // Ends the load-more state after two seconds, independent of the reply.
            delay(2000) // 等待2秒
            goodsAdapter?.loadMoreModule?.loadMoreComplete()
        }


        // Load-more calls do not bump the counter, so their replies are accepted unless a refresh
        // happens first.
        val seq = goodsRequestSeq
        Request.getProduct(pageNum, 10, currentGender, currentCategoryId).request(
            viewModel,
            success = { pageBean ->
                if (seq != goodsRequestSeq) return@request
                // 请求返回后结束加载更多状态
                goodsAdapter?.loadMoreModule?.loadMoreComplete()

                if (pageBean.isSuccess) {
                    val productList = pageBean.data
                    if (productList != null) {
                        // Page 1 replaces the list and later pages append to it, which keeps
                        // goodsList and the adapter in step.
                        if (pageNum == 1) {
                            goodsList = productList.toMutableList()
                            goodsAdapter?.setList(goodsList)
                        } else {
                            goodsList.addAll(productList)
                            goodsAdapter?.addData(productList)
                        }
                        page = pageNum
                    }

                    pageBean.page?.isAll()
                    // 判断是否加载完所有数据
                    goodsAdapter?.loadMoreModule?.isEnableLoadMore = pageBean.page?.isAll() != true
                }
            }
        )
    }

    fun activityDialogAction() {
        // Only items with a non-null, non-empty pop_image_url get a dialog. Each one is queued at
        // priority Int.MAX_VALUE - 2, and tapping it calls handleActionButton with that item.
        Request.getActivityPop().request { list ->
            if (list != null) {
                for (bean in list) {
                    val imageUrl = bean.pop_image_url
                    if (imageUrl != null && imageUrl.isNotEmpty()) {
                        val dialog =
                            DailyMessageDialog.newInstance(bean.pop_image_url, "", "")
                        dialog.onPopClick = {
                            handleActionButton(bean)
                        }
                        addPriorityDialog(dialog, Int.MAX_VALUE - 2)
                    }
                }
            }
        }
    }

    private fun handleActionButton(bean: ActivityPopBean) {
        val btnText = bean.btn_text
        val btnLinkValue = bean.btn_link_value
        val btnLinkType = bean.btn_link_type
        // Link types other than the four listed here do nothing.
        when (btnLinkType) {
            "webview" -> {
                // 跳转到H5页面
                "/app/WebNativeActivity"
                    .withParams("title", btnText)
                    .withParams("url", btnLinkValue)
                    .navigation()
            }

            "create-avatar" -> {
                // 跳转到 DreamRobot 页面
                "/app/DreamRobotActivity".navigation()

            }

            "share-code" -> {
                // 跳转到邀请页面
                "/app/InviteActivity".navigation()
            }

            "receive-coupon" -> {
                // 领取优惠券
                val list = mutableListOf<String>()
                // The link value is sent as the only entry in the coupon list.
                list.add(btnLinkValue.toString())
                // The toast, the move to the coupon page and closing the shop all run only in the
                // success callback.
                Request.receiveCoupons(list).request(viewModel) {
                    ToastHelper.showToast("领取成功")
                    "/app/CouponActivity".navigation()
                    finish()
                }
            }


            else -> {}
        }
    }

}
