/*
 * Checks the message tab against data the backend holds: chat sessions, a comment and a like read
 * by another user, system notices, and an event that claims a coupon. Each test logs in and runs
 * requests through done, which awaits each job in turn. openMessages then follows the main route,
 * builds MainActivity from the started intent and clicks tab position 3. Results are checked on
 * screen, in toasts, in started screens and in the rows the backend stores.
 */
package com.priretec.funverse.ui.message

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.priretec.funverse.StandIns
import com.priretec.funverse.WalletSteps
import com.priretec.funverse.WalletSteps.texts
import com.priretec.funverse.click
import com.priretec.funverse.ext.navigation
import com.priretec.funverse.ext.request
import com.priretec.funverse.logIn
import com.priretec.funverse.manager.NetLaunchManager.NamedRequest
import com.priretec.funverse.network.Request
import com.priretec.funverse.shownDialog
import com.priretec.funverse.startedScreen
import com.priretec.funverse.ui.dialog.CommonDialog
import com.priretec.funverse.ui.main.MainActivity
import com.priretec.funverse.waitFor
import com.xmxyxl.funverse.R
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

/** The message tab: chat sessions (pin, delete), interaction notices, system notices, events. */
@RunWith(RobolectricTestRunner::class)
class MessageFragmentTest {
    @get:Rule
    val standIns = StandIns()

    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun plainHeader() = WalletSteps.usePlainRefreshHeader()

    private fun done(vararg requests: NamedRequest<*>) = requests.forEach { r ->
        val job = r.request()
        assertTrue(waitFor { job.isCompleted })
    }

    /** Opens the main screen as the login screen does and clicks the message tab. */
    private fun openMessages(): View {
        // Earlier logins may leave started intents queued; clearing first makes
        // nextStartedActivity the main screen's intent. Clearing again after the tab opens means
        // startedScreen later sees only what the page starts.
        shadowOf(app).clearNextStartedActivities()
        "/app/MainActivity".navigation()
        val main = Robolectric.buildActivity(MainActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        main.findViewById<RecyclerView>(R.id.tabRecycler).findViewHolderForAdapterPosition(3)!!.itemView.performClick()
        assertTrue(waitFor { main.getCurrentFragment() is MessageFragment })
        shadowOf(app).clearNextStartedActivities()
        return main.getCurrentFragment()!!.requireView()
    }

    private fun View.text(id: Int) = findViewById<TextView>(id).text.toString()

    /**
     * Sessions of user 1, read straight from the backend so that pinning and deleting can be
     * checked there.
     */
    private fun sessions() = standIns.backend.store.rows("chat_sessions") { it.getLongValue("user_id") == 1L }

    @Test
    fun pinningAndDeletingChatSessions() {
        logIn("demo@example.com", "demo1234")
        done(Request.updateChatSession("你好", "1"))
        // Lets the limit of a never-true wait pass between the two updates, so the second session
        // is newer and sorts first in the list.
        waitFor(1) { false }
        done(Request.updateChatSession("在吗", "3"))
        val page = openMessages()
        val list = page.findViewById<RecyclerView>(R.id.rvChat)
        val name = { i: Int -> list.findViewHolderForAdapterPosition(i)?.itemView?.text(R.id.tvName) }
        assertTrue(waitFor { name(0) == "阿岚" && name(1) == "晴川" })

        // Pinning the older session at position 1 moves it above the newer one, and its backend
        // row gets is_top set to 1.
        list.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<View>(R.id.tvTop).performClick()
        assertTrue(waitFor { name(0) == "晴川" })
        assertEquals("已置顶", ShadowToast.getTextOfLatestToast())
        assertEquals(1, sessions().single { it.getLongValue("digital_id") == 1L }.getIntValue("is_top"))

        // Deleting asks first.
        list.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<View>(R.id.tvHide).performClick()
        (page.context as MainActivity).shownDialog<CommonDialog>().click(R.id.tvBtnRight)
        // Confirming the dialog removes the row, leaving one session both in the list and in the
        // backend.
        assertTrue(waitFor { list.adapter!!.itemCount == 1 })
        assertEquals(listOf(1L), sessions().map { it.getLongValue("digital_id") })
    }

    @Test
    fun aCommentOnMyPostShowsUnderCommentsAndReplies() {
        // 小林 comments on and likes 阿河's post; 阿河 reads it.
        logIn("demo@example.com", "demo1234")
        // Both requests run as the first user before logging in as the second, whose page then
        // counts one comment and one like.
        done(Request.commitComment("0", 2, "1", "凳子真结实", "0"), Request.superMoment("1"))
        logIn("river@example.com", "river1234")
        val page = openMessages()
        assertTrue(waitFor { page.text(R.id.tvCommentNum) == "1" })
        assertTrue(page.text(R.id.tvCommentMsg).contains("小林"))
        assertEquals("1", page.text(R.id.tvLikeNum))

        page.findViewById<View>(R.id.clComment).performClick()
        val list = startedScreen(InteractiveMessageActivity::class.java)
        assertTrue(waitFor { "评论: 凳子真结实" in texts(list.findViewById(R.id.recyclerView)) })
        // Opening the comment list clears the comment count; only the comment notice is marked
        // read, so the single unread row left has action 1.
        assertEquals(View.GONE, page.findViewById<View>(R.id.tvCommentNum).visibility)
        // Read on the server too: the like stays unread.
        val unread = standIns.backend.store.rows("user_notifications") { it.getLongValue("to_user_id") == 2L && it.getIntValue("is_read") == 0 }
        assertEquals(listOf("1"), unread.map { it.getString("action") })

        // The comment's notice opens the post with the comment listed.
        val notices = list.findViewById<RecyclerView>(R.id.recyclerView)
        (0 until notices.childCount).map { notices.getChildAt(it) }.first { "评论: 凳子真结实" in texts(it) }.performClick()
        val post = startedScreen(com.priretec.funverse.ui.club.ClubDetailActivity::class.java)
        assertTrue(waitFor { "凳子真结实" in texts(post.findViewById(R.id.rvComments)) })
    }

    @Test
    fun systemNoticesShowInTheirTab() {
        logIn("demo@example.com", "demo1234")
        val page = openMessages()
        page.findViewById<View>(R.id.tvTabNotice).performClick()
        assertTrue(waitFor { "欢迎来到社区，先去首页认识几位角色吧。" in texts(page.findViewById(R.id.flNotice)) })
    }

    @Test
    fun anEventsButtonClaimsItsCoupon() {
        logIn("demo@example.com", "demo1234")
        val page = openMessages()
        page.findViewById<View>(R.id.tvTabActivity).performClick()
        val events = page.findViewById<RecyclerView>(R.id.recyclerView)
        assertTrue(waitFor { events.findViewHolderForAdapterPosition(0) != null })
        events.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.clContent).performClick()
        val detail = startedScreen(ActivityDetailActivity::class.java)
        val button = detail.findViewById<TextView>(R.id.actionButton)
        assertTrue(waitFor { button.text.toString() == "去领取" && button.visibility == View.VISIBLE })

        button.performClick()

        assertTrue(waitFor { detail.isFinishing })
        assertEquals("领取成功", ShadowToast.getTextOfLatestToast())
        // Claiming finishes the detail screen and starts the coupon screen, whose class is named
        // here by string.
        assertEquals("com.priretec.funverse.ui.coupon.CouponActivity", shadowOf(app).nextStartedActivity?.component?.className)
        // Exactly one coupon row shows that the claim was stored once.
        assertEquals(1, standIns.backend.store.rows("user_coupons") { it.getLongValue("user_id") == 1L && it.getLongValue("coupon_id") == 1L }.size)
    }
}
