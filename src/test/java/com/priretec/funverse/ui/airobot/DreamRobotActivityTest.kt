package com.priretec.funverse.ui.airobot

import android.view.View
import com.priretec.funverse.StandIns
import com.priretec.funverse.WalletSteps
import com.priretec.funverse.logIn
import com.priretec.funverse.nextScreenName
import com.priretec.funverse.waitFor
import com.xmxyxl.funverse.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast
import com.alibaba.fastjson.JSONObject
import com.priretec.funverse.manager.DataStoreManager
import com.priretec.funverse.manager.InitManager
import org.junit.Assert.assertTrue

/**
 * The creation limit (util/RobotCreationHelper) as the creation hub applies it: a user
 * without membership may own ugc_create_max (3 in the seed) robots.
 */
@RunWith(RobolectricTestRunner::class)
class DreamRobotActivityTest {
    @get:Rule
    val standIns = StandIns()

    @Test
    fun creationIsRefusedAtTheLimit() {
        logIn("demo@example.com", "demo1234")
        // The app loads the server settings at start (SplashActivity -> InitManager.start).
        InitManager.getConfig()
        assertTrue(waitFor { DataStoreManager.globalConfig.ugc_create_max == 3 })
        // demo owns one robot in the seed (小橘); two more reach the limit of 3.
        val robots = standIns.backend.store.table("robots")
        val own = robots.first { it.getLongValue("user_id") == 1L }
        for (name in listOf("二号", "三号")) {
            standIns.backend.store.insert("robots", JSONObject(LinkedHashMap(own)).also { it["name"] = name; it.remove("id") })
        }
        val screen = WalletSteps.open("/app/DreamRobotActivity", DreamRobotActivity::class.java)
        screen.findViewById<View>(R.id.llCreateRobot).performClick()

        waitFor { ShadowToast.getTextOfLatestToast() == "您已达创建上限!" }
        assertEquals("您已达创建上限!", ShadowToast.getTextOfLatestToast())
        assertNull(nextScreenName(2))
    }
}
