/*
 * Opens AiRobotActivity by its route with id 1 after login, then waits for the name field to show
 * the backend's name for that robot. The plain refresh header is put in before the test, and the
 * app's own header is put back after it, so the swap does not carry over into other tests.
 */
package com.priretec.funverse.ui.airobot

import android.widget.TextView
import com.priretec.funverse.StandIns
import com.priretec.funverse.WalletSteps
import com.priretec.funverse.logIn
import com.priretec.funverse.startedScreen
import com.priretec.funverse.waitFor
import com.priretec.funverse.ext.withParams
import com.xmxyxl.funverse.R
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The robot detail page, opened by its route with a robot id as its callers do. */
@RunWith(RobolectricTestRunner::class)
class AiRobotActivityTest {
    @get:Rule
    val standIns = StandIns()

    @Before
    fun plainRefreshHeader() = WalletSteps.usePlainRefreshHeader()

    @After
    fun appRefreshHeader() = WalletSteps.useAppRefreshHeader()

    @Test
    fun showsTheRobotFromTheBackend() {
        logIn("demo@example.com", "demo1234")
        // Clears the activities started during login, so only the navigation below leaves a
        // started activity to be read.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities()
        "/app/AiRobotActivity".withParams("id", "1").navigation()
        val screen = startedScreen(AiRobotActivity::class.java)
        assertTrue(waitFor { screen.findViewById<TextView>(R.id.tvName).text.toString() == "晴川" })
    }
}
