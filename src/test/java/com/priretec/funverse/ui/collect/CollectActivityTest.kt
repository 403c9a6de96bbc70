/*
 * Logs in, opens robot 2's detail page by its route and waits for the robot's name so the page is
 * loaded. It then taps the collect control, waits for the success toast, and opens the collection
 * list. The robot must appear there with the empty view hidden.
 */
package com.priretec.funverse.ui.collect

import android.view.View
import com.priretec.funverse.StandIns
import com.priretec.funverse.WalletSteps
import com.priretec.funverse.ext.withParams
import com.priretec.funverse.logIn
import com.priretec.funverse.startedScreen
import com.priretec.funverse.ui.airobot.AiRobotActivity
import com.priretec.funverse.waitFor
import com.xmxyxl.funverse.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** A robot collected on its detail page shows in "我的收藏". */
@RunWith(RobolectricTestRunner::class)
class CollectActivityTest {
    @get:Rule
    val standIns = StandIns()

    /**
     * The refresh header is switched for each test here and switched back after it, so the change
     * does not carry into other tests.
     */
    @Before
    fun plainRefreshHeader() = WalletSteps.usePlainRefreshHeader()

    @After
    fun appRefreshHeader() = WalletSteps.useAppRefreshHeader()

    @Test
    fun collectedRobotIsListed() {
        logIn("demo@example.com", "demo1234")
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).clearNextStartedActivities()
        "/app/AiRobotActivity".withParams("id", "2").navigation()
        val detail = startedScreen(AiRobotActivity::class.java)
        // The collect control is tapped only after the robot's name shows, so the page has loaded
        // the robot it collects.
        assertTrue(waitFor { WalletSteps.texts(detail.window.decorView).contains("星野") })
        detail.findViewById<View>(R.id.llCollect).performClick()
        assertTrue(waitFor { ShadowToast.getTextOfLatestToast() == "收藏成功" })

        val list = WalletSteps.open("/app/CollectActivity", CollectActivity::class.java)
        assertTrue(waitFor { "星野" in WalletSteps.texts(list.findViewById(R.id.rvCollect)) })
        assertEquals(View.GONE, list.findViewById<View>(R.id.llEmpty).visibility)
    }
}
