/*
 * Shows the coupons usable for an amount, lets the user pick at most one, and returns it with a
 * LiveEventBus post on the "SelectCoupon" key. The adapter's selectCoupon holds the one shared
 * selection. Item taps toggle it. Each resume reloads the list from Request.checkCoupons(amount)
 * and works the selection out again. Confirm posts it and finishes.
 */
package com.priretec.funverse.ui.coupon

import android.annotation.SuppressLint
import android.view.View

import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.jeremyliao.liveeventbus.LiveEventBus
import com.xmxyxl.funverse.R
import com.xy.xframework.extensions.setSingleClick
import com.priretec.funverse.base.MBBaseActivity
import com.priretec.funverse.base.MBBaseViewModel
import com.priretec.funverse.bean.SelectCouponData
import com.priretec.funverse.databinding.ActivitySelectCouponBinding
import com.priretec.funverse.ext.request
import com.priretec.funverse.network.Request
import com.priretec.funverse.ui.coupon.adapter.SelectCouponAdapter

/**
 * 选择优惠券
 * */
@SuppressLint("SetTextI18n")
@Route(path = "/app/SelectCouponActivity")
class SelectCouponActivity : MBBaseActivity<ActivitySelectCouponBinding, MBBaseViewModel>() {

    override fun getLayoutId(): Int = R.layout.activity_select_coupon

    override fun getPageName(): String = "选择优惠券"
    /**
     * Filled by the ARouter injector from intent extras: amount is passed to checkCoupons, and id
     * names the coupon to preselect.
     */
    @JvmField
    @Autowired
    var amount: String? = null
    @JvmField
    @Autowired
    var id: String? = null  //当前优惠券ID

    private var couponAdapter: SelectCouponAdapter? = null

    override fun fitsSystemWindows(): Boolean = false

    override fun showTitleBar(): Boolean = false

    override fun initView() {
        super.initView()
        binding.ivBack.setSingleClick {
            finish()
        }
        couponAdapter = SelectCouponAdapter()
        binding.recyclerView.adapter = couponAdapter
        couponAdapter?.setOnItemClickListener { _, _, position ->
            //选择优惠券  减价格
            val bean = couponAdapter?.getItem(position)
            val id = bean?.coupon?.id
            val selectId = couponAdapter?.selectCoupon?.coupon?.id
            // Tapping the selected coupon again clears the selection, and tapping another replaces
            // it. Because ids are compared, tapping an item whose coupon id is null clears the
            // selection rather than selecting it.
            if (id == selectId) {
                couponAdapter?.selectCoupon = null
                binding.tvSelectedTip.text = ""
                binding.tvDiscount.text = ""
            } else {
                couponAdapter?.selectCoupon = bean
                binding.tvSelectedTip.text = "已选1张，可减"
                binding.tvDiscount.text = "￥${bean?.discount}"
            }
            // Redraws every row, since both the old and the new selected rows may change.
            couponAdapter?.notifyDataSetChanged()
        }
        binding.tvConfirm.setSingleClick {
            //选择优惠券  返回
            LiveEventBus.get<SelectCouponData>("SelectCoupon").post(couponAdapter?.selectCoupon)
            finish()
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so the list and the preselection reload each time the page comes
        // back. The labels and the selection are cleared first; a coupon the user picked stays
        // picked while it is still available, otherwise the preset id is preselected.
        request(Request.checkCoupons(amount), viewModel) { coupons ->
            val currentAvailableCoupons = coupons?.available
            val pickedId = couponAdapter?.selectCoupon?.coupon?.id
            couponAdapter?.selectCoupon = null
            binding.tvSelectedTip.text = ""
            binding.tvDiscount.text = ""
            if (!currentAvailableCoupons.isNullOrEmpty()) {
                // Example: if picked id 7 is still available it stays selected even when the
                // preset id is "3"; if 7 is gone, the item whose id prints as "3" is chosen. A
                // null coupon id prints as "null" here.
                val filter = currentAvailableCoupons.firstOrNull { item -> pickedId != null && item.coupon?.id == pickedId }
                    ?: currentAvailableCoupons.firstOrNull { item -> "${item.coupon?.id}" == id }
                if (filter != null) {
                    couponAdapter?.selectCoupon = filter
                    binding.tvSelectedTip.text = "已选1张，可减"
                    binding.tvDiscount.text = "￥${filter.discount}"
                }
            }
            // The list may be null; the empty view shows for both a null and an empty list.
            couponAdapter?.setList(currentAvailableCoupons)
            binding.emptyView.visibility = if (!currentAvailableCoupons.isNullOrEmpty()) View.GONE else View.VISIBLE
        }

    }


}
