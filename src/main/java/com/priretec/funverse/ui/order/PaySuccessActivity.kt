/*
 * Shows a payment confirmation for one order. When an id is present, it fetches the order and
 * fills in the paid amount and order number. Both back controls close the screen, and the detail
 * button opens the order detail with the same id.
 */
package com.priretec.funverse.ui.order

import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.gyf.immersionbar.ImmersionBar
import com.xmxyxl.funverse.R
import com.xy.xframework.extensions.setSingleClick
import com.priretec.funverse.base.MBBaseActivity
import com.priretec.funverse.base.MBBaseViewModel
import com.priretec.funverse.databinding.ActivityPaySuccessBinding
import com.priretec.funverse.ext.isNull
import com.priretec.funverse.ext.navigation
import com.priretec.funverse.ext.request
import com.priretec.funverse.ext.withParams
import com.priretec.funverse.network.Request

/**
 * 支付成功：支付结果为成功后打开（SubmitOrderActivity、OrderActivity），显示订单的实付金额与编号，
 * 可去订单详情。
 */
@Route(path = "/app/PaySuccessActivity")
class PaySuccessActivity : MBBaseActivity<ActivityPaySuccessBinding, MBBaseViewModel>() {

    /**
     * 订单 id, from the "id" extra (PayInfoBean.order_id).
     */
    @JvmField
    @Autowired
    var id: String? = null

    override fun getLayoutId(): Int = R.layout.activity_pay_success

    override fun getPageName(): String = "支付成功"

    override fun showTitleBar(): Boolean = false

    override fun fitsSystemWindows(): Boolean = false

    override fun initView() {
        super.initView()
        ImmersionBar.with(this).init()
        binding.ivBack.setSingleClick { finish() }
        binding.tvBack.setSingleClick { finish() }
        binding.tvOrderDetail.setSingleClick {
            // This page closes so that Back from the detail returns to where the purchase began.
            finish()
            "/app/OrderDetailActivity".withParams("id", id).navigation()
        }
        // Without an id no request is made, and the amount and number texts are not set here.
        if (!id.isNull()) {
            Request.getOrderDetail(id).request(viewModel) { order ->
                binding.tvAmount.text = order?.actual_amount?.let { "实付 ￥$it" }
                binding.tvOrderNo.text = order?.order_no?.let { "订单编号：$it" }
            }
        }
    }
}
