/*
 * Order confirmation screen for one product: it loads the product, pay types, a coupon and an
 * address, shows a server-computed price, and submits the order to PayManager. onResume fetches
 * product detail, and its callback runs initData, which picks a default coupon and address.
 * LiveEventBus events from other pages overwrite couponId and addressId, which the submit handler
 * reads. Each coupon change ends in calcOrderPrice.
 */
package com.priretec.funverse.ui.order

import android.graphics.Color
import android.view.View
import androidx.lifecycle.Observer
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.jeremyliao.liveeventbus.LiveEventBus
import com.xmxyxl.funverse.R
import com.xy.xframework.extensions.setSingleClick
import com.priretec.funverse.base.MBBaseActivity
import com.priretec.funverse.base.MBBaseViewModel
import com.priretec.funverse.base.loadImage
import com.priretec.funverse.bean.AddressBean
import com.priretec.funverse.bean.OrderPriceBean
import com.priretec.funverse.bean.PayInfoBean
import com.priretec.funverse.bean.ProductBean
import com.priretec.funverse.bean.SelectCouponData
import com.priretec.funverse.databinding.ActivitySubmitOrderBinding
import com.priretec.funverse.ext.isNull
import com.priretec.funverse.ext.navigation
import com.priretec.funverse.ext.request
import com.priretec.funverse.ext.withParams
import com.priretec.funverse.manager.PayManager
import com.priretec.funverse.network.Request
import com.priretec.funverse.ui.order.adapter.PayTypeAdapter
import unnamed.ToastHelper
import kotlin.jvm.JvmField

@Route(path = "/app/SubmitOrderActivity")
class SubmitOrderActivity : MBBaseActivity<ActivitySubmitOrderBinding, MBBaseViewModel>() {
    /**
     * Set by the ARouter injector from the productId extra; if it is null, initView closes the
     * screen.
     */
    @JvmField
    @Autowired
    var productId: String? = null

    private var payTypeAdapter: PayTypeAdapter? = null

    private var productBean: ProductBean? = null

    /**
     * A null couponId means none is chosen yet, so initData asks for the best one. The empty
     * string set when the coupon page sends no data stops initData from choosing again.
     */
    private var couponId: String? = null
    private var amount: String? = null
    private var addressId: String? = null
    override fun fitsSystemWindows(): Boolean {
        return false
    }

    override fun showTitleBar(): Boolean {
        return false
    }

    override fun getPageName(): String = "提交订单"

    override fun getLayoutId(): Int = R.layout.activity_submit_order

    override fun initView() {
        super.initView()
        // Returning here, before any adapter or listener exists, keeps the rest of the screen from
        // running without a product.
        if (productId.isNull()) {
            ToastHelper.show("商品信息错误！")
            finish()
            return
        }
        payTypeAdapter = PayTypeAdapter()
        binding.i.adapter = payTypeAdapter
        // The tapped row's type becomes the adapter's selection, and every row is rebound against
        // the new payType.
        payTypeAdapter?.setOnItemClickListener { _, _, position ->
            payTypeAdapter?.payType = payTypeAdapter?.getItem(position)?.type
            payTypeAdapter?.notifyDataSetChanged()
        }
        binding.g.setSingleClick {
            finish()
        }
        binding.a.setSingleClick {
            "/app/AddressActivity".withParams("type", 2).withParams("id", addressId).navigation()
        }
        binding.D.setSingleClick {
            "/app/SelectCouponActivity".withParams("id", couponId).withParams("amount", amount).navigation()
        }
        // Both address and pay type are checked locally before any submit request is sent.
        binding.A.setSingleClick {
            if (addressId.isNull()) {
                ToastHelper.show("请选择您的地址")
                return@setSingleClick
            }
            if (payTypeAdapter?.payType == null) {
                ToastHelper.show("请选择支付方式")
                return@setSingleClick
            }
            Request.submitOrder(
                productBean?.id.toString(),
                "1",
                couponId,
                addressId,
                payTypeAdapter?.payType.toString()
            ).request(viewModel) { payInfoBean: PayInfoBean? ->
                PayManager.startPay(this@SubmitOrderActivity, payInfoBean) { success, message ->
                    if (success) {
                        finish()
                        "/app/PaySuccessActivity".withParams("id", payInfoBean?.order_id).navigation()
                    } else {
                        ToastHelper.show(message)
                        finish()
                        "/app/OrderDetailActivity".withParams(
                            "id", payInfoBean?.order_id
                        ).navigation()
                    }
                }
            }
        }
    }

    override fun initViewObservable() {
        super.initViewObservable()
        LiveEventBus.get<AddressBean>("SelectAddress").observe(this, Observer { bean: AddressBean? ->
            setAddress(bean)
        })
        // A null payload clears the coupon; otherwise its discount is shown and its id stored.
        // Both paths then ask the server for a new price.
        LiveEventBus.get<SelectCouponData>("SelectCoupon").observe(this, Observer { data: SelectCouponData? ->
            if (data != null) {
                binding.l.text = "优惠券：立减￥" + data.discount
                binding.m.text = "￥" + data.discount
                binding.m.setTextColor(Color.parseColor("#FFE500"))
                binding.l.visibility = View.VISIBLE
                couponId = data.coupon?.id.toString()
            } else {
                binding.l.visibility = View.GONE
                binding.l.text = ""
                binding.m.text = "不使用"
                binding.m.setTextColor(Color.parseColor("#747678"))
                couponId = ""
            }
            calcOrderPrice()
        })
    }

    /**
     * Runs on every return to this screen, so pay types and product detail are fetched again each
     * time, including after the address or coupon pages close.
     */
    override fun onResume() {
        super.onResume()
        Request.getPayType().request(viewModel) { bean ->
            if (payTypeAdapter?.payType == null) {
                payTypeAdapter?.payType = bean?.firstOrNull()?.type
            }
            payTypeAdapter?.setList(bean)
        }
        Request.getProductDetail(productId).request(viewModel) { bean ->
            productBean = bean
            binding.h.loadImage(productBean?.cover_image, placeholder = R.drawable.device_icon)
            binding.y.text = productBean?.name
            binding.z.text = productBean?.sub_title
            amount = productBean?.price
            binding.v.text = "￥" + productBean?.price
            binding.k.text = "￥" + productBean?.price
            // Called inside the product callback so that amount is already set when bestCoupons
            // uses it.
            initData()
        }
    }

    private fun initData() {
        // A null result from bestCoupons resets couponId to null, so the next resume asks again.
        if (couponId == null) {
            Request.bestCoupons(amount).request(viewModel) { bean ->
                if (bean != null) {
                    binding.l.text = "优惠券：立减￥" + bean.discount
                    binding.m.text = "￥" + bean.discount
                    binding.m.setTextColor(Color.parseColor("#FFE500"))
                    binding.l.visibility = View.VISIBLE
                    couponId = bean.coupons_id.toString()
                } else {
                    binding.l.visibility = View.GONE
                    binding.l.text = ""
                    binding.m.text = "不使用"
                    binding.m.setTextColor(Color.parseColor("#747678"))
                    couponId = null
                }
                calcOrderPrice()
            }
        }
        Request.getAddress().request(viewModel) { bean ->
            var address: AddressBean? = null
            // Keeps the current address if it is still in the fetched list, otherwise takes the
            // first entry. With addressId "5" and ids 3 and 5 it keeps 5; if 5 is gone it picks 3.
            // An empty or null list gives null and clears the address.
            if (addressId != null && bean != null) {
                address = bean.firstOrNull { data -> data.id.toString() == addressId }
            }
            if (address == null) {
                address = bean?.firstOrNull()
            }
            setAddress(address)
        }
    }

    private fun calcOrderPrice() {
        // The server computes the price from the product id, the literal "1" and couponId. The
        // actual amount fills two views and freight a third.
        Request.calcOrder(
            productBean?.id.toString(), "1", couponId
        ).request(viewModel) { orderBean: OrderPriceBean? ->
            binding.B.text = "￥" + orderBean?.actual_amount
            binding.q.text = "￥" + orderBean?.actual_amount
            binding.o.text = "￥" + orderBean?.freight_amount
        }
    }


    /**
     * Shared by the address event and initData. A null bean, or a bean without an id, leaves
     * addressId null, which makes submit refuse.
     */
    private fun setAddress(bean: AddressBean?) {
        if (bean != null) {
            binding.j.text = bean.detail_addr
            binding.s.text = bean.name
            binding.u.text = bean.phone
            binding.s.visibility = View.VISIBLE
            binding.u.visibility = View.VISIBLE
            addressId = bean.id?.toString()
        } else {
            binding.s.visibility = View.GONE
            binding.u.visibility = View.GONE
            binding.j.text = "请选择您的地址"
            addressId = null
        }
    }
}
