/*
 * Tests placing an order for product 1 through the order form. The form is opened by route, as the
 * product page opens it, and used once its pay types and amount have loaded. submit() clears the
 * toast record, taps submit and returns the toast it causes. With no payment app present, each
 * payment ends unpaid, and the tests follow the order on its detail page, check the backend's
 * orders and user_coupons rows, and cancel. A user with no address is stopped before any order is
 * sent.
 */
package com.priretec.funverse.ui.order

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.priretec.funverse.StandIns
import com.priretec.funverse.click
import com.priretec.funverse.ext.navigation
import com.priretec.funverse.ext.withParams
import com.priretec.funverse.logIn
import com.priretec.funverse.shownDialog
import com.priretec.funverse.startedScreen
import com.priretec.funverse.ui.dialog.CommonDialog
import com.priretec.funverse.waitFor
import com.xmxyxl.funverse.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast
import stubs.backend.jsonOf

/**
 * Place an order and pay. No payment app is on this machine: the payment ends
 * unpaid, the order stays 待支付 on its detail page, where it can be cancelled.
 */
@RunWith(RobolectricTestRunner::class)
class SubmitOrderActivityTest {
    @get:Rule
    val standIns = StandIns()

    /** The order form of product 1, as ProductActivity opens it, once its requests have answered. */
    private fun orderForm(): SubmitOrderActivity {
        "/app/SubmitOrderActivity".withParams("productId", 1L).navigation()
        val form = startedScreen(SubmitOrderActivity::class.java)
        // Two pay types and a filled amount mean the form's requests have answered; the tests that
        // need the address wait for it separately.
        assertTrue(waitFor { form.findViewById<RecyclerView>(R.id.rvPayType).childCount == 2 && form.text(R.id.tvActualAmount) != "" })
        return form
    }

    /**
     * Shorthand for a TextView's text as a String, usable on any activity here.
     */
    private fun android.app.Activity.text(id: Int) = findViewById<TextView>(id).text.toString()

    private fun SubmitOrderActivity.submit(): String? {
        waitFor(1) { false } // past the button's double-click guard
        ShadowToast.reset()
        findViewById<View>(R.id.tvSubmit).performClick()
        // If no toast appears before the wait ends, the helper returns null.
        waitFor { ShadowToast.getTextOfLatestToast() != null }
        return ShadowToast.getTextOfLatestToast()
    }

    @Test
    fun anOrderEndsUnpaidOnItsDetailWhereItCanBeCancelled() {
        logIn("demo@example.com", "demo1234")
        val form = orderForm()
        // demo has a saved address; river, used in the address test, has none.
        assertTrue(waitFor { form.text(R.id.tvAddress) == "某路 1 号 2 单元" })
        assertEquals("帆布包", form.text(R.id.tvGoodsName))
        assertEquals("不使用", form.text(R.id.tvCoupon))
        assertEquals("￥39.00", form.text(R.id.tvActualAmount))

        assertEquals("请先安装支付宝", form.submit())
        // Submitting opens the detail page and finishes the form, even though the payment failed.
        val detail = startedScreen(OrderDetailActivity::class.java)
        assertTrue(form.isFinishing)
        assertTrue(waitFor { detail.text(R.id.tvStatus) == "待支付" })
        assertEquals("￥39.00", detail.text(R.id.tvActualAmount))
        assertEquals("小林", detail.text(R.id.tvConsignee))
        assertTrue(detail.findViewById<View>(R.id.tvPay).isShown)
        val order = standIns.backend.store.table("orders").single()
        assertEquals(0, order.getIntValue("status"))
        // Both the order status and its pay_status stay 0 after the failed payment.
        assertEquals(0, order.getIntValue("pay_status"))

        // Paying again from the detail ends the same way; the order stays open.
        ShadowToast.reset()
        detail.findViewById<View>(R.id.tvPay).performClick()
        assertTrue(waitFor { ShadowToast.getTextOfLatestToast() == "请先安装支付宝" })
        assertEquals("待支付", detail.text(R.id.tvStatus))
        assertEquals(0, order.getIntValue("status"))

        waitFor(1) { false } // past the button's double-click guard
        detail.findViewById<View>(R.id.tvCancel).performClick()
        detail.shownDialog<CommonDialog>().click(R.id.tvBtnRight)
        assertTrue(waitFor { detail.text(R.id.tvStatus) == "已关闭" })
        // Once the order is closed, the pay button is hidden.
        assertFalse(detail.findViewById<View>(R.id.tvPay).isShown)
        assertEquals(5, standIns.backend.store.table("orders").single().getIntValue("status"))
    }

    @Test
    fun choosingWeChatPayGoesToWeChat() {
        logIn("demo@example.com", "demo1234")
        val form = orderForm()
        assertTrue(waitFor { form.text(R.id.tvAddress) == "某路 1 号 2 单元" })
        // Picks the second pay type instead of the first one, which is chosen by default.
        form.findViewById<RecyclerView>(R.id.rvPayType).getChildAt(1).performClick()
        assertEquals("请先安装微信", form.submit())
        // The order is still created, and it stays unpaid.
        assertEquals(0, standIns.backend.store.table("orders").single().getIntValue("status"))
    }

    @Test
    fun withoutAnAddressNoOrderIsSent() {
        logIn("river@example.com", "river1234")
        val form = orderForm()
        assertEquals("请选择您的地址", form.text(R.id.tvAddress))
        // The missing address is reported with the same text the field shows, and no order row is
        // written.
        assertEquals("请选择您的地址", form.submit())
        assertFalse(form.isFinishing)
        assertTrue(standIns.backend.store.table("orders").isEmpty())
    }

    @Test
    fun theBestCouponIsTakenOffAndComesBackWhenTheOrderIsCancelled() {
        // demo holds the free 新人券 (5 off from 30).
        val coupon = standIns.backend.store.insert("user_coupons", jsonOf("user_id" to 1L, "coupon_id" to 1L, "code" to "WELCOME5", "status" to 0))
        logIn("demo@example.com", "demo1234")
        val form = orderForm()
        // 39.00 minus the 5.00 coupon gives 34.00; the coupon is applied without any tap.
        assertTrue(waitFor { form.text(R.id.tvActualAmount) == "￥34.00" })
        assertEquals("￥5.00", form.text(R.id.tvCoupon))

        assertTrue(waitFor { form.text(R.id.tvAddress) == "某路 1 号 2 单元" })
        form.submit()
        val detail = startedScreen(OrderDetailActivity::class.java)
        assertTrue(waitFor { detail.text(R.id.tvActualAmount) == "￥34.00" })
        assertEquals("-￥5.00", detail.text(R.id.tvDiscount))
        // Submitting marks the coupon used, changing its status from 0 to 1.
        assertEquals(1, coupon.getIntValue("status"))

        detail.findViewById<View>(R.id.tvCancel).performClick()
        detail.shownDialog<CommonDialog>().click(R.id.tvBtnRight)
        assertTrue(waitFor { detail.text(R.id.tvStatus) == "已关闭" })
        // Cancelling returns the coupon to status 0.
        assertEquals(0, coupon.getIntValue("status"))
    }
}
