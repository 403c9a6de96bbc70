/*
 * Tests the order list screen against orders the test inserts for the demo user, one row per call
 * of order(status). The helpers pick a tab by its exact label and tap visible text anywhere in the
 * list, so each test acts as a user would. One test cancels an unpaid order and finds it under
 * 售后/关闭. Another tries to pay with no payment app. A third confirms receipt of a shipped order so
 * it moves to 已完成.
 */
package com.priretec.funverse.ui.order

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.fastjson.JSONObject
import com.priretec.funverse.StandIns
import com.priretec.funverse.WalletSteps
import com.priretec.funverse.click
import com.priretec.funverse.logIn
import com.priretec.funverse.nextScreenName
import com.priretec.funverse.shownDialog
import com.priretec.funverse.ui.dialog.CommonDialog
import com.priretec.funverse.waitFor
import com.xmxyxl.funverse.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast
import stubs.backend.jsonOf

/**
 * My orders by tab: pay (ends unpaid here), cancel, confirm receipt. The orders are
 * put in the backend by the test: a shipped one stands for an order paid elsewhere.
 */
@RunWith(RobolectricTestRunner::class)
class OrderActivityTest {
    @get:Rule
    val standIns = StandIns()

    /**
     * The status drives the other flags: status 0 gives pay_status 0 and any other status gives 1,
     * and order_no is T plus the status, for example T2. Here 0 is unpaid, 1 is paid and waiting
     * to ship, and 2 is shipped; the backend later sets 4 on receipt and 5 on cancel.
     */
    private fun order(status: Int, shipped: Int = 0): JSONObject = standIns.backend.store.insert("orders", jsonOf(
        "user_id" to 1L, "order_no" to "T$status", "product_id" to 1L, "quantity" to 1, "total_price" to "39.00",
        "discount_amount" to "0.00", "freight_amount" to "0.00", "actual_amount" to "39.00", "status" to status,
        "pay_status" to if (status == 0) 0 else 1, "shipping_status" to shipped, "received_status" to 0, "pay_type" to 1
    ))

    private fun OrderActivity.list(): RecyclerView = findViewById(R.id.orderRecycler)

    private fun OrderActivity.tab(name: String) {
        val tabs = findViewById<RecyclerView>(R.id.tabRecycler)
        (0 until tabs.childCount).map { tabs.getChildAt(it) }.first { WalletSteps.texts(it) == listOf(name) }.performClick()
    }

    /** Clicks the visible text [text] in the order list, past the buttons' double-click guard. */
    private fun OrderActivity.tap(text: String) {
        waitFor(1) { false }
        // Searches depth-first and returns the first shown TextView with exactly this text,
        // checking children in order; the !! below fails the test if none is found.
        fun find(v: View): View? = when {
            v is TextView && v.isShown && v.text.toString() == text -> v
            v is ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { find(v.getChildAt(it)) }
            else -> null
        }
        find(list())!!.performClick()
    }

    @Test
    fun anUnpaidOrderIsListedAndCancelled() {
        val unpaid = order(0)
        logIn("demo@example.com", "demo1234")
        val orders = WalletSteps.open("/app/OrderActivity", OrderActivity::class.java)
        // The screen opens on 待支付.
        assertTrue(waitFor { WalletSteps.texts(orders.list()).containsAll(listOf("帆布包", "￥39.00", "待支付", "立即支付", "取消订单")) })

        orders.tap("取消订单")
        orders.shownDialog<CommonDialog>().click(R.id.tvBtnRight)
        // The cancelled order leaves the 待支付 tab, which then shows its empty view.
        assertTrue(waitFor { orders.list().childCount == 0 })
        assertEquals(View.VISIBLE, orders.findViewById<View>(R.id.emptyView).visibility)
        // The row returned by insert is read again here, so the assertion relies on the backend
        // updating that same object.
        assertEquals(5, unpaid.getIntValue("status"))

        orders.tab("售后/关闭")
        assertTrue(waitFor { WalletSteps.texts(orders.list()).containsAll(listOf("已关闭", "查看详情")) })
        orders.tap("查看详情")
        assertEquals(OrderDetailActivity::class.java.name, nextScreenName())
    }

    @Test
    fun payingFromTheListEndsUnpaid() {
        val unpaid = order(0)
        logIn("demo@example.com", "demo1234")
        val orders = WalletSteps.open("/app/OrderActivity", OrderActivity::class.java)
        assertTrue(waitFor { WalletSteps.texts(orders.list()).contains("立即支付") })
        ShadowToast.reset()
        orders.tap("立即支付")
        assertTrue(waitFor { ShadowToast.getTextOfLatestToast() == "请先安装支付宝" })

        assertEquals(0, unpaid.getIntValue("status"))
        // nextScreenName(1) is null: the failed payment opened no screen.
        assertEquals(null, nextScreenName(1))
    }

    @Test
    fun aShippedOrderIsConfirmedAsReceived() {
        val shipped = order(2, shipped = 1)
        order(1) // paid, not yet shipped: nothing to confirm
        logIn("demo@example.com", "demo1234")
        val orders = WalletSteps.open("/app/OrderActivity", OrderActivity::class.java)
        // A tab's list is told by its rows alone: the pages of two tabs may answer in any order.
        orders.tab("待发货")
        assertTrue(waitFor { WalletSteps.texts(orders.list()).let { "待发货" in it && "待收货" !in it } })
        assertTrue(!WalletSteps.texts(orders.list()).contains("确认收货"))

        orders.tab("待收货")
        assertTrue(waitFor { WalletSteps.texts(orders.list()).let { it.containsAll(listOf("待收货", "确认收货")) && "待发货" !in it } })
        ShadowToast.reset()
        orders.tap("确认收货")
        assertTrue(waitFor { ShadowToast.getTextOfLatestToast() == "确认收货成功" })
        assertTrue(waitFor { orders.list().childCount == 0 })
        // Confirming receipt sets status 4, and the 待收货 list then empties.
        assertEquals(4, shipped.getIntValue("status"))
        orders.tab("已完成")
        assertTrue(waitFor { WalletSteps.texts(orders.list()).containsAll(listOf("已完成", "查看详情")) })
    }
}
