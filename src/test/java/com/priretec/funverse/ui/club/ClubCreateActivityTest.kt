/*
 * Drives the club publish screen through its route, attaching either a robot card or a ripple card
 * by way of a select dialog and a select screen, and then publishing. attach carries state across
 * screens: the select screen replies by starting the publish screen again, and the test delivers
 * that intent to the same ActivityController with newIntent, so the existing instance keeps its
 * typed text. Each test then checks the backend's moments table filtered by user id. The
 * empty-post case checks that nothing was written and that the screen stayed open.
 */
package com.priretec.funverse.ui.club

import android.app.Activity
import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.priretec.funverse.StandIns
import com.priretec.funverse.WalletSteps
import com.priretec.funverse.WalletSteps.texts
import com.priretec.funverse.click
import com.priretec.funverse.ext.navigation
import com.priretec.funverse.logIn
import com.priretec.funverse.shownDialog
import com.priretec.funverse.startedScreen
import com.priretec.funverse.ui.club.dialog.ClubCreateSelectDialog
import com.priretec.funverse.waitFor
import com.xmxyxl.funverse.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowToast

/** Posting to the club with text and a robot or ripple card; an empty post is refused. */
@RunWith(RobolectricTestRunner::class)
class ClubCreateActivityTest {
    @get:Rule
    val standIns = StandIns()

    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun plainHeader() = WalletSteps.usePlainRefreshHeader()

    /** The publish screen, opened by the route of the club tab's create button. */
    private fun openCreate(account: String, password: String): ActivityController<ClubCreateActivity> {
        logIn(account, password)
        // Empties Robolectric's queue of started intents, so the next intent read is the one this
        // route starts and not one from earlier steps.
        shadowOf(app).clearNextStartedActivities()
        "/app/ClubCreateActivity".navigation()
        // A controller, not the bare activity, is returned so that attach can deliver the reply
        // intent to this same instance.
        return WalletSteps.startedController(ClubCreateActivity::class.java)
    }

    /**
     * Taps the add tile, then [button] of the select dialog; picks the row [name] on the select
     * screen that opens, and hands its answer back to the publish screen as Android would.
     */
    private fun <T : Activity> ActivityController<ClubCreateActivity>.attach(button: Int, type: Class<T>, name: String) {
        val screen = get()
        screen.findViewById<RecyclerView>(R.id.rvImages).findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        screen.shownDialog<ClubCreateSelectDialog>().click(button)
        val select = startedScreen(type)
        val list = select.findViewById<RecyclerView>(R.id.recyclerView)
        assertTrue(waitFor { name in texts(list) })
        // Position 0 is tapped; the wait above only shows that name is somewhere in the list, so
        // the named row is expected to be first.
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        assertTrue(select.isFinishing)
        // The select screen hands its pick back by starting ClubCreateActivity rather than with a
        // result; the intent is checked for that target and then passed to newIntent, which routes
        // it to the open instance's onNewIntent.
        val back = shadowOf(app).nextStartedActivity
        assertEquals(ClubCreateActivity::class.java.name, back.component!!.className)
        newIntent(back)
    }

    /**
     * Backend rows of moments whose user_id matches; posts made while logged in through the river
     * account are looked up as user 2, and posts made through the other account as user 1.
     */
    private fun moments(user: Long) = standIns.backend.store.rows("moments") { it.getLongValue("user_id") == user }

    @Test
    fun postingTextWithARobotCard() {
        val create = openCreate("demo@example.com", "demo1234")
        val screen = create.get()
        screen.findViewById<EditText>(R.id.etContent).setText("来认识一下小橘")
        create.attach(R.id.c, ClubSelectRoleActivity::class.java, "小橘")
        assertTrue(waitFor { screen.findViewById<View>(R.id.llRobotCard).visibility == View.VISIBLE })
        assertEquals("小橘", screen.findViewById<android.widget.TextView>(R.id.tvRobotName).text.toString())
        // The typed text stays across the pick.
        assertEquals("来认识一下小橘", screen.findViewById<EditText>(R.id.etContent).text.toString())

        screen.findViewById<View>(R.id.tvPublish).performClick()

        assertTrue(waitFor(20) { screen.isFinishing })
        assertEquals("发布成功", ShadowToast.getTextOfLatestToast())
        val post = moments(1).single()
        assertEquals("来认识一下小橘", post.getString("content"))
        // relation_type "1" with relation_id "5" is how the stored post links the robot card; the
        // ripple test expects type "2".
        assertEquals("1", post.getString("relation_type"))
        assertEquals("5", post.getString("relation_id"))
        assertEquals(1, post.getJSONArray("moment_medias").size)
    }

    @Test
    fun postingWithARippleCard() {
        // 阿河 made the ripple 心跳.
        val create = openCreate("river@example.com", "river1234")
        val screen = create.get()
        screen.findViewById<EditText>(R.id.etContent).setText("新做的涟漪")
        create.attach(R.id.b, ClubSelectRippleActivity::class.java, "心跳")
        assertTrue(waitFor { "心跳" in texts(screen.findViewById(R.id.llRippleCard)) })

        screen.findViewById<View>(R.id.tvPublish).performClick()

        assertTrue(waitFor(20) { screen.isFinishing })
        // The newest row by id is taken, so any other posts by user 2 cannot be mistaken for this
        // one.
        val post = moments(2).maxByOrNull { it.getLongValue("id") }!!
        assertEquals("新做的涟漪", post.getString("content"))
        assertEquals("2", post.getString("relation_type"))
        assertEquals("2", post.getString("relation_id"))
    }

    @Test
    fun anEmptyPostIsRefused() {
        val screen = openCreate("demo@example.com", "demo1234").get()
        screen.findViewById<EditText>(R.id.etContent).setText("   ")

        screen.findViewById<View>(R.id.tvPublish).performClick()
        // A predicate that never holds makes waitFor run out its whole limit, which gives a
        // publish request time to happen before the checks below assert that none did.
        waitFor(1) { false }

        assertEquals("请输入内容", ShadowToast.getTextOfLatestToast())
        assertFalse(screen.isFinishing)
        assertTrue(moments(1).isEmpty())
    }
}
