/*
 * Logs in as user 1, opens post 1 by its route and taps the author's avatar in the header row to
 * reach ClubMineActivity. It then toggles the follow state there and checks the follows table
 * after each tap. The second test opens the page for user 1 directly and checks how the page
 * renders a user's own profile. follows() counts rows from user 1 to user 2, the author of post 1.
 */
package com.priretec.funverse.ui.club

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.priretec.funverse.StandIns
import com.priretec.funverse.WalletSteps
import com.priretec.funverse.ext.navigation
import com.priretec.funverse.ext.withParams
import com.priretec.funverse.logIn
import com.priretec.funverse.startedScreen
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

/** A user's home page, reached from a post's author; following and unfollowing there. */
@RunWith(RobolectricTestRunner::class)
class ClubMineActivityTest {
    @get:Rule
    val standIns = StandIns()

    @Before
    fun plainHeader() = WalletSteps.usePlainRefreshHeader()

    private fun text(screen: android.app.Activity, id: Int) = screen.findViewById<TextView>(id).text.toString()

    private fun follows() = standIns.backend.store.rows("follows") { it.getLongValue("follower_id") == 1L && it.getLongValue("followed_id") == 2L }.size

    @Test
    fun theAuthorsPageFromAPostAndUnfollowingAndFollowingThere() {
        logIn("demo@example.com", "demo1234")
        // Post 1 is 阿河's, whom the seed user follows; tapping the author's avatar opens the page.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities()
        "/app/ClubDetailActivity".withParams("id", "1").navigation()
        val post = startedScreen(ClubDetailActivity::class.java)
        // A lambda, so that the view holder is looked up again on each poll; it is null until the
        // list has laid out its header at position 0.
        val avatar = { post.findViewById<RecyclerView>(R.id.rvComments).findViewHolderForAdapterPosition(0)?.itemView?.findViewById<View>(R.id.ivAvatar) }
        // Waiting for the content text as well ensures the post, not just an empty header, is
        // showing before the avatar is tapped.
        assertTrue(waitFor { avatar() != null && text(post, R.id.tvContent).isNotEmpty() })
        avatar()!!.performClick()
        val page = startedScreen(ClubMineActivity::class.java)

        assertTrue(waitFor { text(page, R.id.q) == "阿河" })
        assertEquals("ID: 100002", text(page, R.id.o))
        // The home tab lists the user's open robots.
        assertTrue(waitFor { "木木" in WalletSteps.texts(page.findViewById(R.id.t)) })
        val follow = page.findViewById<TextView>(R.id.b)
        assertTrue(waitFor { follow.text.toString() == "已关注" })

        // The first tap unfollows and the second follows again; after each tap the label and the
        // row count must agree.
        follow.performClick()
        assertTrue(waitFor { follow.text.toString() == "关注" })
        assertEquals(0, follows())

        // Spaces the second tap from the first by letting the whole waitFor limit elapse.
        waitFor(1) { false }
        follow.performClick()
        assertTrue(waitFor { follow.text.toString() == "已关注" })
        assertEquals(1, follows())
    }

    @Test
    fun onesOwnPageHasNoFollowButton() {
        logIn("demo@example.com", "demo1234")
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities()
        "/app/ClubMineActivity".withParams("userId", "1").navigation()
        val page = startedScreen(ClubMineActivity::class.java)

        assertTrue(waitFor { text(page, R.id.q) == "小林" })
        assertEquals(View.GONE, page.findViewById<View>(R.id.b).visibility)
        assertEquals(View.VISIBLE, page.findViewById<View>(R.id.a).visibility)
        // Following 阿河, followed by nobody.
        assertEquals("1", text(page, R.id.m))
        assertEquals("0", text(page, R.id.p))
    }
}
