package com.priretec.funverse.manager

import android.util.Log
import android.view.View
import com.priretec.funverse.StandIns
import com.priretec.funverse.ui.airobot.dialog.DailyMessageDialog
import com.priretec.funverse.ui.login.LoginViewModel
import com.priretec.funverse.ui.sign.RewardCenterActivity
import com.priretec.funverse.waitFor
import com.xmxyxl.funverse.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowToast
import stubs.backend.jsonOf

/**
 * The rewarded video of the reward centre, through the app's FlameAdManager to the ad
 * stand-in, which has no ad: the caller is told the ad is not ready and nothing is granted.
 */
@RunWith(RobolectricTestRunner::class)
class FlameAdManagerTest {
    @get:Rule
    val standIns = StandIns()

    private val app get() = RuntimeEnvironment.getApplication()
    /** The screen's own text: it shows the app's chosen language, which the test device's may differ from. */
    private val notReady = "广告还没准备好，请稍后再试"

    @Before
    fun logIn() {
        LoginViewModel(app).login("demo@example.com", "demo1234", null)
        assertTrue(waitFor { UserManager.isLogin() })
    }

    @After
    fun dropAd() {
        FlameAdManager.destroy()
    }

    private fun coins() = standIns.backend.wallet.balance(UserManager.getUserId().toLong(), "coin")

    private fun flameLog() = ShadowLog.getLogsForTag("FlameSDK").map { it.msg }

    private fun watchVideo(center: RewardCenterActivity) {
        waitFor(1) { false } // past the button's double-click guard
        center.findViewById<View>(R.id.watchVideoButton).performClick()
    }

    @Test
    fun watchingAVideoEndsInNoAdAndGrantsNothing() {
        val coinsBefore = coins()
        val center = Robolectric.buildActivity(RewardCenterActivity::class.java).setup().get()
        watchVideo(center)
        assertTrue(waitFor { ShadowToast.getTextOfLatestToast() == notReady })
        assertTrue(waitFor(3) { flameLog().any { it.startsWith("激励视频加载失败") && it.endsWith("no ad") } })

        // Asked again: the ad of this placement is still not ready, so the caller hears so again.
        val toasts = ShadowToast.shownToastCount()
        watchVideo(center)
        assertTrue(waitFor { ShadowToast.shownToastCount() > toasts })
        assertEquals(notReady, ShadowToast.getTextOfLatestToast())

        waitFor(1) { false }
        assertTrue(center.supportFragmentManager.fragments.none { it is DailyMessageDialog })
        assertEquals(coinsBefore, coins())
    }

    @Test
    fun noVideoIsLoadedOnceTheDailyLimitIsReached() {
        val me = UserManager.getUserId().toLong()
        repeat(5) { standIns.backend.store.insert("ad_rewards", jsonOf("user_id" to me, "placement_id" to 1L)) }
        val center = Robolectric.buildActivity(RewardCenterActivity::class.java).setup().get()
        ShadowLog.clear()
        watchVideo(center)
        assertTrue(waitFor { ShadowToast.getTextOfLatestToast() == "今日视频次数已达上限" })
        waitFor(1) { false }
        assertFalse(ShadowToast.showedToast(notReady))
        assertTrue(flameLog().none { it.contains("no ad") })
    }
}
