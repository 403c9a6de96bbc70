/*
 * Follows an NFC tag link through the app. MainActivity started with an ACTION_VIEW intent for the
 * tag URI shows BindDeviceRobotDialog. The dialog's robot row opens MyLikeActivity to choose a
 * collected robot, and saving the choice binds the tag and starts AiRobotActivity. Opening the
 * same link again must skip the dialog, so the steps depend on the binding made by the first save.
 * The Before and After hooks switch to a plain refresh header for the test and restore the app's
 * header afterwards.
 */
package com.priretec.funverse.ui.dialog

import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.priretec.funverse.StandIns
import com.priretec.funverse.WalletSteps
import com.priretec.funverse.click
import com.priretec.funverse.logIn
import com.priretec.funverse.shownDialog
import com.priretec.funverse.startedScreen
import com.priretec.funverse.ui.airobot.AiRobotActivity
import com.priretec.funverse.ui.device.MyLikeActivity
import com.priretec.funverse.ui.main.MainActivity
import com.priretec.funverse.waitFor
import com.xmxyxl.funverse.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** The link on an NFC tag binds the tag to a collected robot; a bound tag opens that robot. */
@RunWith(RobolectricTestRunner::class)
class BindDeviceRobotDialogTest {
    @get:Rule
    val standIns = StandIns()

    @Before
    fun plainRefreshHeader() = WalletSteps.usePlainRefreshHeader()

    @After
    fun appRefreshHeader() = WalletSteps.useAppRefreshHeader()

    /**
     * Both openings use this one link with id TAG-7, so the second opening finds the binding the
     * first one made.
     */
    private val tagLink = Uri.parse("https://nfc.sampleapp.example/tag?id=TAG-7")

    private fun openTagLink(): MainActivity {
        // Clearing the recorded started activities first keeps startedScreen from picking up an
        // intent left over from an earlier step.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities()
        return Robolectric.buildActivity(MainActivity::class.java, Intent(Intent.ACTION_VIEW, tagLink)).setup().get()
    }

    @Test
    fun tagLinkBindsACollectedRobotAndThenOpensIt() {
        // river has collected 晴川 (robot 1).
        logIn("river@example.com", "river1234")
        val main = openTagLink()
        val bind = main.shownDialog<BindDeviceRobotDialog>()
        assertEquals("未绑定数字人", bind.requireDialog().findViewById<TextView>(R.id.tvRobotName).text.toString())
        // Saving before any robot is chosen is refused with a toast, and the dialog stays up for
        // the choice.
        bind.click(R.id.tvSave)
        assertEquals("请先绑定数字人", ShadowToast.getTextOfLatestToast())

        bind.click(R.id.llRobot)
        val like = startedScreen(MyLikeActivity::class.java)
        like.findViewById<View>(R.id.tvConfirm).performClick()
        waitFor(1) { false }
        // Confirming with nothing selected is refused as well, so the page stays open until a row
        // is picked.
        assertEquals("请先选择一个数字人", ShadowToast.getTextOfLatestToast())
        val robots = like.findViewById<RecyclerView>(R.id.recyclerView)
        // The list loads asynchronously, so the test waits for the first row's holder before
        // clicking it.
        assertTrue(waitFor { robots.findViewHolderForAdapterPosition(0) != null })
        robots.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        like.findViewById<View>(R.id.tvConfirm).performClick()
        assertTrue(waitFor { like.isFinishing })

        // The dialog is looked up again on the main screen after MyLikeActivity finishes, since
        // that is where the chosen robot is shown.
        val chosen = main.shownDialog<BindDeviceRobotDialog>()
        assertEquals("晴川", chosen.requireDialog().findViewById<TextView>(R.id.tvRobotName).text.toString())
        chosen.click(R.id.tvSave)
        val robot = startedScreen(AiRobotActivity::class.java)
        assertEquals("绑定成功", ShadowToast.getTextOfLatestToast())
        // The id extra carries the bound robot's id, 1, that of 晴川.
        assertEquals("1", robot.intent.extras?.get("id")?.toString())

        // Tapping the bound tag again opens its robot straight away.
        openTagLink()
        // No dialog step is needed this time: the bound tag starts AiRobotActivity directly with
        // the same id.
        val again = startedScreen(AiRobotActivity::class.java)
        assertEquals("1", again.intent.extras?.get("id")?.toString())
    }
}
