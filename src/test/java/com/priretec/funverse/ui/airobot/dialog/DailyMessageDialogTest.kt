/*
 * Robolectric tests that start MainActivity logged in as the demo user and close its start-up
 * pop-ups one at a time through shownDialog. postPopUp stores a file and a pop-up row pointing at
 * it; only a pop-up like that reaches the screen. One test checks the order against a newer app
 * version, and the other relaunches to check that nothing shows a second time.
 */
package com.priretec.funverse.ui.airobot.dialog

import androidx.fragment.app.DialogFragment
import com.priretec.funverse.StandIns
import com.priretec.funverse.WalletSteps.texts
import com.priretec.funverse.click
import com.priretec.funverse.logIn
import com.priretec.funverse.shownDialog
import com.priretec.funverse.ui.dialog.UpdateAppDialog
import com.priretec.funverse.ui.main.MainActivity
import com.priretec.funverse.ui.young.YoungDialog
import com.priretec.funverse.waitFor
import com.xmxyxl.funverse.R
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import stubs.backend.jsonOf

/**
 * The pop-ups the main screen queues at start (DialogListUtil): update prompt first, then the
 * daily teen-mode notice, then one DailyMessageDialog per `/mini/notifications-pop` item with a picture.
 */
@RunWith(RobolectricTestRunner::class)
class DailyMessageDialogTest {
    /**
     * Supplies the backend whose upgrade record and popups table the tests seed before the main
     * screen starts.
     */
    @get:Rule
    val standIns = StandIns()

    /** The operator posts a pop-up with a picture (the seed's one has none and is never shown). */
    private fun postPopUp() {
        // Keeps a small file on the backend and uses the returned value as the pop-up's image_url.
        val picture = standIns.backend.keepFile("pop.png", ByteArray(16))
        standIns.backend.store.insert("popups", jsonOf(
            "title" to "周末活动", "content" to "周末聊天送金币。", "image_url" to picture, "type" to 1
        ))
    }

    /**
     * setup() takes the activity through create, start and resume, so the start-up pop-ups are
     * queued by the time it returns.
     */
    private fun openMain(): MainActivity =
        Robolectric.buildActivity(MainActivity::class.java, logIn("demo@example.com", "demo1234")).setup().get()

    private fun MainActivity.dialogs() = supportFragmentManager.fragments.filterIsInstance<DialogFragment>()

    @Test
    fun popUpsShowOneAfterAnotherByPriority() {
        // A newer app version in the upgrade record makes the update prompt the first dialog.
        standIns.backend.store.record("app_upgrade")["appVersion"] = "2.0.0"
        postPopUp()
        val main = openMain()
        main.shownDialog<UpdateAppDialog>().click(R.id.tvCancel)
        main.shownDialog<YoungDialog>().click(R.id.tvClose)

        val daily = main.shownDialog<DailyMessageDialog>()
        assertTrue(texts(daily.requireDialog().window!!.decorView).containsAll(listOf("周末活动", "周末聊天送金币。")))
        daily.click(R.id.imgBg)
        // waitFor returns false here only when the screen has no dialog left for all 3 of its
        // waits, meaning the queue is empty after the daily message.
        assertFalse(waitFor(3) { main.dialogs().isNotEmpty() })
    }

    @Test
    fun eachPopUpShowsOnceAndTheTeenNoticeOnceADay() {
        postPopUp()
        val first = openMain()
        first.shownDialog<YoungDialog>().click(R.id.tvClose)
        first.shownDialog<DailyMessageDialog>().click(R.id.imgBg)

        val again = openMain()
        // A second launch shows neither the pop-up already seen nor the teen notice already shown
        // today.
        assertFalse(waitFor(3) { again.dialogs().isNotEmpty() })
    }
}
