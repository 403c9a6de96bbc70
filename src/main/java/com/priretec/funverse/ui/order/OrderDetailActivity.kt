/*
 * Shows one order fetched by id and offers pay, cancel and confirm-receipt actions according to
 * its status. initView rejects a missing id and wires the buttons; onResume fetches the order each
 * time, caches it in order and renders it with showOrder. The action handlers read that cached
 * order, so they do nothing until the first fetch returns. Each successful change fetches the
 * order again rather than editing the views directly.
 */
package com.priretec.funverse.ui.order

import androidx.core.view.isVisible
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.gyf.immersionbar.ImmersionBar
import com.xmxyxl.funverse.R
import com.xy.xframework.extensions.setSingleClick
import com.priretec.funverse.base.MBBaseActivity
import com.priretec.funverse.base.MBBaseViewModel
import com.priretec.funverse.base.loadImage
import com.priretec.funverse.bean.OrderBean
import com.priretec.funverse.databinding.ActivityOrderDetailBinding
import com.priretec.funverse.ext.isNull
import com.priretec.funverse.ext.navigation
import com.priretec.funverse.ext.request
import com.priretec.funverse.ext.withParams
import com.priretec.funverse.manager.PayManager
import com.priretec.funverse.network.Request
import com.priretec.funverse.ui.dialog.CommonDialog
import unnamed.ToastHelper

/**
 * 订单详情：状态、收货人、商品、金额和订单信息。按状态给出操作，与订单列表（OrderActivity）相同：
 * 待支付可支付或取消，待收货可确认收货；客服总在。支付只在支付结果为成功时去支付成功页。
 */
@Route(path = "/app/OrderDetailActivity")
class OrderDetailActivity : MBBaseActivity<ActivityOrderDetailBinding, MBBaseViewModel>() {

    /**
     * 订单 id, from the "id" extra.
     */
    @JvmField
    @Autowired
    var id: String? = null

    /**
     * Last order returned by the server. It is null until loadDetail first succeeds, and every
     * action handler reads it.
     */
    private var order: OrderBean? = null

    override fun getLayoutId(): Int = R.layout.activity_order_detail

    override fun getPageName(): String = "订单详情"

    override fun showTitleBar(): Boolean = false

    override fun fitsSystemWindows(): Boolean = false

    override fun initView() {
        super.initView()
        // When id.isNull() is true, the screen closes before the status bar, listeners or any
        // request are set up.
        if (id.isNull()) {
            ToastHelper.show("订单信息错误！")
            finish()
            return
        }
        ImmersionBar.with(this).init()
        binding.ivBack.setSingleClick { finish() }
        binding.tvService.setSingleClick { "/app/ServiceActivity".navigation() }
        binding.tvPay.setSingleClick { onPayClick() }
        binding.tvCancel.setSingleClick { onCancelClick() }
        binding.tvReceive.setSingleClick { onReceiveClick() }
    }

    override fun onResume() {
        super.onResume()
        // Read again on every return, so a payment or a change made elsewhere shows.
        if (!id.isNull()) loadDetail()
    }

    private fun loadDetail() {
        // Only a success callback is given. Its result replaces the cached order and redraws every
        // field.
        Request.getOrderDetail(id).request(viewModel) { bean ->
            order = bean
            showOrder(bean)
        }
    }

    private fun showOrder(bean: OrderBean?) {
        // The same status table as the order list: 0 待支付, 1 待发货, 2 待收货, 3/4 已完成, 5 已关闭.
        val (icon, label, hint) = when (bean?.status) {
            0 -> Triple(R.drawable.order_pay, "待支付", "请尽快去支付")
            1 -> Triple(R.drawable.order_send, "待发货", "请耐心等候")
            2 -> Triple(R.drawable.order_receive, "待收货", "请耐心等候")
            3, 4 -> Triple(R.drawable.order_complete, "已完成", "期待下次与你的相遇")
            else -> Triple(R.drawable.order_cancel, "已关闭", "期待下次与你的相遇")
        }
        binding.ivStatus.setImageResource(icon)
        // Refund state 3 is checked before the after-sale states, so a refunded order shows
        // "(已退款)" whatever its after-sale status. For example, status 2 with after_apply_status 1
        // reads "待收货(售后中)".
        binding.tvStatus.text = when {
            bean?.refund_status == 3 -> "$label(已退款)"
            bean?.after_apply_status == 1 -> "$label(售后中)"
            bean?.after_apply_status == 2 -> "$label(已售后)"
            else -> label
        }
        binding.tvStatusHint.text = hint

        binding.tvConsignee.text = bean?.consignee_name
        binding.tvConsigneePhone.text = bean?.consignee_phone
        binding.tvConsigneeAddress.text = bean?.consignee_address

        // Only the first item is shown, as in the list.
        val item = bean?.order_items?.firstOrNull()
        binding.ivCover.loadImage(item?.cover_image, placeholder = R.drawable.device_icon)
        binding.tvGoodsName.text = item?.name
        binding.tvGoodsSubTitle.text = item?.sub_title
        binding.tvGoodsPrice.text = item?.price?.let { "￥$it" }

        // Missing amounts show as "0.00", so the price rows always have text; a null discount, for
        // example, reads "-￥0.00".
        binding.tvTotalPrice.text = "￥${bean?.total_price ?: "0.00"}"
        binding.tvDiscount.text = "-￥${bean?.discount_amount ?: "0.00"}"
        binding.tvFreight.text = "￥${bean?.freight_amount ?: "0.00"}"
        binding.tvActualAmount.text = "￥${bean?.actual_amount ?: "0.00"}"
        binding.tvOrderNo.text = bean?.order_no
        binding.tvCreatedAt.text = bean?.created_at
        // Null and empty parts are dropped: a name "A" with code "123" shows "A 123", and with
        // neither the text is "暂无".
        val express = listOfNotNull(bean?.express_name, bean?.express_code).filter { it.isNotEmpty() }
        binding.tvExpress.text = if (express.isEmpty()) "暂无" else express.joinToString(" ")

        // Pay and cancel appear only for status 0, and receive only for status 2. A null bean or
        // any other status hides all three.
        binding.tvPay.isVisible = bean?.status == 0
        binding.tvCancel.isVisible = bean?.status == 0
        binding.tvReceive.isVisible = bean?.status == 2
    }

    private fun onPayClick() {
        // Does nothing before the first load, while order is still null.
        val bean = order ?: return
        // The order is paid again with its own pay type; the pay info goes to PayManager.
        Request.payOrder(bean.id.toString(), bean.pay_type?.toString()).request(
            viewModel = viewModel,
            onSuccess = { payInfo ->
                PayManager.startPay(this, payInfo) { success, message ->
                    if (success) {
                        finish()
                        "/app/PaySuccessActivity".withParams("id", payInfo?.order_id ?: bean.id).navigation()
                    } else {
                        ToastHelper.show(message)
                        loadDetail()
                    }
                }
            }
        )
    }

    private fun onCancelClick() {
        val bean = order ?: return
        // Cancelling asks first. On success the order is reloaded, and pay and cancel hide if the
        // status is no longer 0.
        CommonDialog.newInstance("取消订单", "取消订单后将无法恢复\n是否确认取消订单？", "再想一下", "确认")
            .setBtnBlock {
                // Only the confirm button (1) cancels.
                if (it == 1) {
                    Request.cancelOrder(bean.id.toString()).request(
                        viewModel = viewModel,
                        onSuccess = {
                            ToastHelper.show("取消订单成功")
                            loadDetail()
                        }
                    )
                }
            }.show()
    }

    private fun onReceiveClick() {
        val bean = order ?: return
        // Confirms receipt without a dialog; the reload afterwards refreshes the status and
        // buttons.
        Request.receivedOrder(bean.id.toString()).request(
            viewModel = viewModel,
            onSuccess = {
                ToastHelper.show("确认收货成功")
                loadDetail()
            }
        )
    }
}
