/*
 * Opens NewFollowActivity by its route with a title and a list type, waits for a known name to
 * appear in its rows, and then works the follow button of the first row. As user 2, following back
 * the fan user 1 adds a follows row and the label turns to the mutual one. Unfollowing goes
 * through SelectActionDialog: cancel leaves both the row and the label, and the action removes
 * them. As user 1, the followings list shows user 2 as already followed.
 */
package com.priretec.funverse.ui.club

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.priretec.funverse.StandIns
import com.priretec.funverse.WalletSteps
import com.priretec.funverse.WalletSteps.texts
import com.priretec.funverse.click
import com.priretec.funverse.ext.navigation
import com.priretec.funverse.ext.withParams
import com.priretec.funverse.logIn
import com.priretec.funverse.shownDialog
import com.priretec.funverse.startedScreen
import com.priretec.funverse.ui.dialog.SelectActionDialog
import com.priretec.funverse.waitFor
import com.xmxyxl.funverse.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The fans and followings lists of the me tab; following back, unfollowing after a confirm. */
@RunWith(RobolectricTestRunner::class)
class NewFollowActivityTest {
    @get:Rule
    val standIns = StandIns()

    @Before
    fun plainHeader() = WalletSteps.usePlainRefreshHeader()

    /** The list as the me tab opens it ("1" followings, "2" fans), once its rows have come. */
    private fun openList(title: String, type: String, shows: String): NewFollowActivity {
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities()
        "/app/NewFollowActivity".withParams("tvTitle", title).withParams("type", type).navigation()
        val screen = startedScreen(NewFollowActivity::class.java)
        // The title passed as a route parameter is shown as the screen's title.
        assertEquals(title, screen.findViewById<TextView>(R.id.tvTitle).text.toString())
        // Waits for the expected name so that the first row exists before followButton reads
        // position 0.
        assertTrue(waitFor { shows in texts(screen.findViewById(R.id.recyclerView)) })
        return screen
    }

    private fun NewFollowActivity.followButton() =
        findViewById<RecyclerView>(R.id.recyclerView).findViewHolderForAdapterPosition(0)!!.itemView.findViewById<TextView>(R.id.tvFollow)

    /** Whether 阿河 (2) follows 小林 (1). */
    private fun riverFollowsDemo() =
        standIns.backend.store.rows("follows") { it.getLongValue("follower_id") == 2L && it.getLongValue("followed_id") == 1L }.isNotEmpty()

    @Test
    fun followingAFanBackAndUnfollowingAfterConfirming() {
        // 小林 follows 阿河; 阿河 sees her among the fans.
        logIn("river@example.com", "river1234")
        val screen = openList("我的粉丝", "2", "小林")
        val button = screen.followButton()
        assertEquals("回关", button.text.toString())

        button.performClick()
        assertTrue(waitFor { button.text.toString() == "已互关" })
        assertTrue(riverFollowsDemo())

        // Unfollowing asks first: cancel keeps the follow.
        waitFor(1) { false }
        button.performClick()
        // Checked without waiting, since the cancel path is expected to leave both the row and the
        // label as they were.
        screen.shownDialog<SelectActionDialog>().click(R.id.tvCancel)
        assertTrue(riverFollowsDemo())
        assertEquals("已互关", button.text.toString())

        button.performClick()
        screen.shownDialog<SelectActionDialog>().click(R.id.tvAction)
        // The label returns to the fan's follow-back text once the follows row from user 2 to user
        // 1 is gone.
        assertTrue(waitFor { button.text.toString() == "回关" })
        assertTrue(!riverFollowsDemo())
    }

    @Test
    fun theFollowingsListShowsWhomTheUserFollows() {
        logIn("demo@example.com", "demo1234")
        val screen = openList("我的关注", "1", "阿河")
        assertEquals("已关注", screen.followButton().text.toString())
    }
}
