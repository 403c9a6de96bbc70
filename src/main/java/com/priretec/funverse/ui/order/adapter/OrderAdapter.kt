/*
 * Binds OrderBean rows for a load-more order list and reports row actions to its caller. convert
 * shows the first order item's image, name, subtitle and price, and sets the icon, label and hint
 * from item.status. It shows up to two action buttons for that status, then appends a refund or
 * after-sale suffix to the label. Button taps go through the private handlers into block with a
 * companion action key. A tap on `a` navigates straight to the order-detail route instead.
 */
package com.priretec.funverse.ui.order.adapter

import android.view.View
import androidx.core.view.isVisible
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.xmxyxl.funverse.R
import com.xy.xframework.extensions.setSingleClick
import com.priretec.funverse.base.BaseAdapter
import com.priretec.funverse.base.loadImage
import com.priretec.funverse.bean.OrderBean
import com.priretec.funverse.databinding.ItemOrderBinding
import com.priretec.funverse.ext.navigation
import com.priretec.funverse.ext.withParams

/**
 * block receives one of the companion action keys plus the tapped order; the caller decides what
 * each key does.
 */
class OrderAdapter(val block: (type: String, bean: OrderBean) -> Unit)
    : BaseAdapter<OrderBean, ItemOrderBinding>(R.layout.item_order), LoadMoreModule {

    /**
     * Action keys passed as block's first argument.
     */
    companion object {
        val ORDER_PAY = "pay"
        val ORDER_CANCEL = "cancel"
        val ORDER_RECEIVE = "receive"
        val ORDER_SERVICE = "service"
        val ORDER_DETAIL = "detail"
    }

    override fun convert(holder: BaseDataBindingHolder<ItemOrderBinding>, item: OrderBean) {
        holder.dataBinding?.apply {
            m.isVisible = holder.layoutPosition == 0

            // Only the first entry of order_items is shown. With a null or empty list orderItem is
            // null, so the price template prints "￥null".
            val orderItem = item.order_items?.firstOrNull()
            c.loadImage(orderItem?.cover_image)
            i.text = orderItem?.name
            l.text = orderItem?.sub_title
            g.text = "￥${orderItem?.price}"

            // Both buttons are hidden first, so a recycled row keeps no button from an earlier
            // order; each status branch then shows only its own.
            e.isVisible = false
            f.isVisible = false

            // 0 is unpaid with pay and cancel buttons, 1 awaits shipping with none, 2 awaits
            // receipt with a confirm button, and 4 (completed) and 5 (closed) get a detail button.
            when (item.status) {
                0 -> {
                    d.setImageResource(R.drawable.order_pay)
                    j.text = "待支付"
                    k.text = "请尽快去支付"
                    e.isVisible = true
                    e.text = "立即支付"
                    e.setSingleClick { onPayClick(this@OrderAdapter, item, it) }
                    f.isVisible = true
                    f.text = "取消订单"
                    f.setSingleClick { onCancelClick(this@OrderAdapter, item, it) }
                }
                1 -> {
                    d.setImageResource(R.drawable.order_send)
                    j.text = "待发货"
                    k.text = "请耐心等候"
                    e.isVisible = false
                    f.isVisible = false
                }
                2 -> {
                    d.setImageResource(R.drawable.order_receive)
                    j.text = "待收货"
                    k.text = "请耐心等候"
                    e.isVisible = true
                    e.text = "确认收货"
                    e.setSingleClick { onReceiveClick(this@OrderAdapter, item, it) }
                    f.isVisible = false
                }
                4 -> {
                    d.setImageResource(R.drawable.order_complete)
                    j.text = "已完成"
                    k.text = "期待下次与你的相遇"
                    e.isVisible = false
                    f.isVisible = true
                    f.text = "查看详情"
                    f.setSingleClick { onDetailClick(this@OrderAdapter, item, it) }
                }
                5 -> {
                    d.setImageResource(R.drawable.order_cancel)
                    j.text = "已关闭"
                    k.text = "期待下次与你的相遇"
                    e.isVisible = false
                    f.isVisible = true
                    f.text = "查看详情"
                    f.setSingleClick { onClosedDetailClick(this@OrderAdapter, item, it) }
                }
            }

            // Refund status takes precedence over the after-sale status
            when (item.refund_status) {
                // This appends to the label set by the status when, so it must run after it; for
                // example, status 2 with refund_status 3 shows "待收货(已退款)".
                3 -> {
                    j.text = j.text.toString() + "(已退款)"
                }
                else -> when (item.after_apply_status) {
                    1 -> {
                        j.text = j.text.toString() + "(售后中)"
                    }

                    2 -> {
                        j.text = j.text.toString() + "(已售后)"
                    }
                }
            }

            // A tap on `a` opens the detail page directly, without going through block.
            a.setSingleClick { openOrderDetail(item, it) }
        }
    }

    private fun openOrderDetail(bean: OrderBean, view: View) {
        "/app/OrderDetailActivity".withParams("id", bean.id).navigation()
    }

    /**
     * Each handler forwards a fixed action key and the bound order to the adapter's block. Closed
     * and completed orders both send ORDER_DETAIL, so the caller cannot tell them apart by key.
     */
    private fun onClosedDetailClick(adapter: OrderAdapter, bean: OrderBean, view: View) {
        adapter.block(ORDER_DETAIL, bean)
    }

    private fun onDetailClick(adapter: OrderAdapter, bean: OrderBean, view: View) {
        adapter.block(ORDER_DETAIL, bean)
    }

    private fun onReceiveClick(adapter: OrderAdapter, bean: OrderBean, view: View) {
        adapter.block(ORDER_RECEIVE, bean)
    }

    private fun onCancelClick(adapter: OrderAdapter, bean: OrderBean, view: View) {
        adapter.block(ORDER_CANCEL, bean)
    }

    private fun onPayClick(adapter: OrderAdapter, bean: OrderBean, view: View) {
        adapter.block(ORDER_PAY, bean)
    }
}
