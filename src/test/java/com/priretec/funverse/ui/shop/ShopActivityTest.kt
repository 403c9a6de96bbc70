/*
 * Tests the shop and its product page against seeded backend data. The goods list and the banner
 * are filled by separate requests, so each one is awaited. A product row opens ProductActivity,
 * which shows a privacy dialog before its details and sends a purchase to SubmitOrderActivity.
 * Other tests cover a gender tab that filters the goods until a second tap, a pop-up from
 * activity_pops that claims a coupon and moves to the coupon list, and a ProductActivity opened
 * without an id.
 */
package com.priretec.funverse.ui.shop

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.priretec.funverse.StandIns
import com.priretec.funverse.WalletSteps
import com.priretec.funverse.bean.BannerBean
import com.priretec.funverse.click
import com.priretec.funverse.logIn
import com.priretec.funverse.nextScreenName
import com.priretec.funverse.shownDialog
import com.priretec.funverse.startedScreen
import com.priretec.funverse.ui.airobot.dialog.DailyMessageDialog
import com.priretec.funverse.ui.coupon.CouponActivity
import com.priretec.funverse.ui.mine.BannerImgAdapter
import com.priretec.funverse.ui.order.SubmitOrderActivity
import com.priretec.funverse.waitFor
import com.xmxyxl.funverse.R
import com.zhpan.bannerview.BannerViewPager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast
import stubs.backend.jsonOf

/** The shop: products, banners, activity pop-ups that claim coupons, product detail. */
@RunWith(RobolectricTestRunner::class)
class ShopActivityTest {
    @get:Rule
    val standIns = StandIns()

    /**
     * Every test reads the goods RecyclerView, and its childCount is used as the number of
     * products shown.
     */
    private fun ShopActivity.goods(): RecyclerView = findViewById(R.id.rvGoods)

    @Test
    fun aProductOfTheShopOpensItsDetailAndBuyingGoesToTheOrderForm() {
        logIn("demo@example.com", "demo1234")
        val shop = WalletSteps.open("/app/ShopActivity", ShopActivity::class.java)
        assertTrue(waitFor { WalletSteps.texts(shop.goods()).containsAll(listOf("帆布包", "马克杯", "39.00", "全网已售12+")) })
        assertTrue(WalletSteps.texts(shop.findViewById(R.id.rvCategory)).contains("周边"))
        @Suppress("UNCHECKED_CAST")
        val banner = shop.findViewById<BannerViewPager<BannerBean>>(R.id.banner)
        // The banners come with their own request.
        assertTrue(waitFor { (banner.adapter as? BannerImgAdapter)?.data?.map { it.name } == listOf("邀请好友") })

        // The first product row is 帆布包, the product checked on the detail page.
        shop.goods().getChildAt(0).findViewById<View>(R.id.layoutGoods).performClick()
        val product = startedScreen(ProductActivity::class.java)
        // The privacy notice comes first and holds the screen until confirmed.
        product.shownDialog<ProductPrivacyDialog>().click(R.id.confirmButton)
        assertTrue(product.supportFragmentManager.fragments.none { it is ProductPrivacyDialog })
        assertTrue(waitFor { product.findViewById<TextView>(R.id.tvName).text.toString() == "帆布包" })
        assertEquals("39.00", product.findViewById<TextView>(R.id.tvPrice).text.toString())
        // The original price carries the ￥ sign, while the current price does not.
        assertEquals("￥49.00", product.findViewById<TextView>(R.id.tvOriginalPrice).text.toString())
        assertEquals("结实耐用的帆布包。", product.findViewById<TextView>(R.id.tvDescription).text.toString().trim())

        product.findViewById<View>(R.id.btnBuy).performClick()
        assertEquals(SubmitOrderActivity::class.java.name, nextScreenName())
    }

    @Test
    fun aGenderTabFiltersTheProductsAndASecondTapClearsIt() {
        logIn("demo@example.com", "demo1234")
        val shop = WalletSteps.open("/app/ShopActivity", ShopActivity::class.java)
        assertTrue(waitFor { shop.goods().childCount == 2 })
        // The seeded products are for everyone (gender 0): none is for men only.
        shop.findViewById<View>(R.id.llGenderMale).performClick()
        // An empty list gives no count to wait for, so waitFor only lets the filtered answer
        // arrive before the check.
        waitFor(2) { false } // the answer comes, empty
        assertEquals(0, shop.goods().childCount)
        shop.findViewById<View>(R.id.llGenderMale).performClick()
        assertTrue(waitFor { shop.goods().childCount == 2 })
    }

    @Test
    fun aCouponPopUpClaimsTheCouponAndOpensMyCoupons() {
        // A pop-up whose button claims coupon 1 is stored before login, so the shop shows it when
        // it opens.
        standIns.backend.store.insert("activity_pops", jsonOf(
            "pop_up" to 1, "pop_image_url" to "pop.png", "btn_text" to "领取", "btn_link_type" to "receive-coupon", "btn_link_value" to "1"
        ))
        // This account is user 2, and the coupon records are counted for user_id 2.
        logIn("river@example.com", "river1234")
        val shop = WalletSteps.open("/app/ShopActivity", ShopActivity::class.java)
        // Toasts from the shop's start are cleared, so the awaited 领取成功 must come from the tap.
        ShadowToast.reset()
        shop.shownDialog<DailyMessageDialog>().click(R.id.imgBg)

        assertTrue(waitFor { ShadowToast.getTextOfLatestToast() == "领取成功" })
        val coupons = startedScreen(CouponActivity::class.java)
        // Claiming the coupon moves to the coupon list and closes the shop.
        assertTrue(shop.isFinishing)
        assertTrue(waitFor { WalletSteps.texts(coupons.findViewById(R.id.recyclerView)).contains("新人券") })
        // Exactly one coupon record for that user shows the claim ran once.
        assertEquals(1, standIns.backend.store.table("user_coupons").count { it.getLongValue("user_id") == 2L })
    }

    @Test
    fun aProductWithoutAnIdClosesAtOnce() {
        logIn("demo@example.com", "demo1234")
        val product = WalletSteps.open("/app/ProductActivity", ProductActivity::class.java)
        // Opened without an id, the product page finishes during start and shows an error toast.
        assertTrue(product.isFinishing)
        assertEquals("商品信息错误！", ShadowToast.getTextOfLatestToast())
    }
}
