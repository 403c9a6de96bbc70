/*
 * Opens the age-group screen by route with fromType 1 for the logged-in demo user, picks the minor
 * option and confirms it. The test checks the stored DataStoreManager.youngAgeType, that the main
 * screen started and that the age screen is finishing.
 */
package com.priretec.funverse.ui.young

import android.view.View
import com.priretec.funverse.StandIns
import com.priretec.funverse.ext.navigation
import com.priretec.funverse.ext.withParams
import com.priretec.funverse.logIn
import com.priretec.funverse.manager.DataStoreManager
import com.priretec.funverse.nextScreenName
import com.priretec.funverse.startedScreen
import com.priretec.funverse.ui.main.MainActivity
import com.xmxyxl.funverse.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Onboarding, the age group, as the tag page opens it for a user not marked adult. */
@RunWith(RobolectricTestRunner::class)
class YoungAgeActivityTest {
    @get:Rule
    val standIns = StandIns()

    @Test
    fun choosingUnderEighteenIsStoredAndOpensTheMainScreen() {
        logIn("demo@example.com", "demo1234")
        "/app/YoungAgeActivity".withParams("fromType", "1").navigation()
        val age = startedScreen(YoungAgeActivity::class.java)
        // The option is picked first; confirming then stores it and moves on.
        age.findViewById<View>(R.id.tvMinor).performClick()
        age.findViewById<View>(R.id.tvConfirm).performClick()
        assertEquals(MainActivity::class.java.name, nextScreenName())
        assertTrue(age.isFinishing)
        // The minor option is stored as 2.
        assertEquals(2, DataStoreManager.youngAgeType)
    }
}
