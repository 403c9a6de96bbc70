/*
 * Opens club posts through the route the feed uses and checks the detail screen against the
 * backend's tables after each action. Two private fields of ClubDetailActivity are read by
 * reflection. momentBean being non-null marks the post as loaded. mHeaderBinding is the binding of
 * the header row, whose like, comment-count and follow views the tests drive. openPost logs in,
 * runs an optional setup step, clears earlier started intents, navigates and then waits for the
 * post, so data made in the setup step is present when the screen loads.
 */
package com.priretec.funverse.ui.club

import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.priretec.funverse.WalletSteps.texts
import com.priretec.funverse.click
import com.priretec.funverse.ext.request
import com.priretec.funverse.network.Request
import com.priretec.funverse.shownDialog
import com.priretec.funverse.ui.dialog.CommonDialog
import com.priretec.funverse.ui.dialog.SelectActionDialog
import com.xmxyxl.funverse.R
import com.priretec.funverse.StandIns
import com.priretec.funverse.databinding.ItemClubRecommendBinding
import com.priretec.funverse.ext.navigation
import com.priretec.funverse.ext.withParams
import com.priretec.funverse.logIn
import com.priretec.funverse.startedScreen
import com.priretec.funverse.waitFor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** A club post's detail screen: like, comment and reply, delete one's own post, follow the author. */
@RunWith(RobolectricTestRunner::class)
class ClubDetailActivityTest {
    @get:Rule
    val standIns = StandIns()

    /** The post's header row (the screen's first list row). */
    private fun header(screen: ClubDetailActivity): ItemClubRecommendBinding {
        val field = ClubDetailActivity::class.java.getDeclaredField("mHeaderBinding")
        field.isAccessible = true
        return field.get(screen) as ItemClubRecommendBinding
    }

    @Test
    fun likingAPostRaisesItsLikeCount() {
        logIn("demo@example.com", "demo1234")
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities()
        "/app/ClubDetailActivity".withParams("id", "1").navigation()
        val screen = startedScreen(ClubDetailActivity::class.java)
        val header = header(screen)
        val bean = ClubDetailActivity::class.java.getDeclaredField("momentBean").apply { isAccessible = true }
        assertTrue("post not shown", waitFor { bean.get(screen) != null })
        val count: TextView = header.tvSuperCount
        // With no likes yet the count line is hidden, so the first like must both show it and set
        // its text.
        assertEquals(android.view.View.GONE, count.visibility)

        header.ivLike.performClick()

        assertTrue(waitFor { count.text.toString() == "1 人点赞" })
        assertTrue(header.ivLike.isSelected)
        // Exactly one like row for moment 1 by user 1 shows that a single tap records a single
        // like.
        assertEquals(1, standIns.backend.store.rows("moment_likes") { it.getLongValue("moment_id") == 1L && it.getLongValue("user_id") == 1L }.size)
    }

    private fun shown(screen: ClubDetailActivity) =
        ClubDetailActivity::class.java.getDeclaredField("momentBean").apply { isAccessible = true }.get(screen) != null

    /** Opens post [id] by the route the feed uses, after logging in as [account], and waits for it. */
    private fun openPost(account: String, password: String, id: String, before: () -> Unit = {}): ClubDetailActivity {
        logIn(account, password)
        // Runs after logIn so that requests made here are made as that user, and before navigation
        // so that their results load with the post.
        before()
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities()
        "/app/ClubDetailActivity".withParams("id", id).navigation()
        val screen = startedScreen(ClubDetailActivity::class.java)
        assertTrue("post not shown", waitFor { shown(screen) })
        return screen
    }

    /** Types [text] into the comment field and presses the keyboard's send key. */
    private fun ClubDetailActivity.send(text: String) {
        val field = findViewById<EditText>(R.id.etContent)
        field.setText(text)
        field.onEditorAction(EditorInfo.IME_ACTION_SEND)
    }

    private fun comments(moment: Long) =
        standIns.backend.store.rows("comments") { it.getString("commentable_type") == "2" && it.getLongValue("commentable_id") == moment }

    @Test
    fun commentingAndReplyingShowUnderThePost() {
        val screen = openPost("demo@example.com", "demo1234", "1")
        val list = screen.findViewById<RecyclerView>(R.id.rvComments)

        // A blank comment is not sent.
        screen.send("   ")
        // Lets waitFor's whole limit pass, so a blank comment would have reached the backend by
        // now if it were sent.
        waitFor(1) { false }
        assertTrue(comments(1).isEmpty())

        screen.send("做得真好")
        assertTrue(waitFor { "做得真好" in texts(list) })
        assertEquals("1", header(screen).tvCommentCount.text.toString())

        // Replying to that comment (the row under the header).
        list.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<View>(R.id.tvReply).performClick()
        assertEquals("回复: 小林", screen.findViewById<EditText>(R.id.etContent).hint.toString())
        screen.send("谢谢")
        assertTrue(waitFor { "谢谢" in texts(list) })
        // Sorting by id puts the comment before its reply, and the reply's root_id must point back
        // to the comment.
        val (comment, reply) = comments(1).sortedBy { it.getLongValue("id") }
        assertEquals(comment.getLongValue("id"), reply.getLongValue("root_id"))
        assertEquals("2", header(screen).tvCommentCount.text.toString())
    }

    @Test
    fun deletingOnesOwnCommentAfterConfirming() {
        val screen = openPost("demo@example.com", "demo1234", "1") {
            // The comment is posted through the app's own request layer as the logged-in user, so
            // the screen later offers that user its delete button.
            val job = Request.commitComment("0", 2, "1", "写错了", "0").request()
            assertTrue(waitFor { job.isCompleted })
        }
        val list = screen.findViewById<RecyclerView>(R.id.rvComments)
        assertTrue(waitFor { "写错了" in texts(list) })
        val delete = list.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<View>(R.id.tvDelete)
        assertEquals(View.VISIBLE, delete.visibility)

        delete.performClick()
        screen.shownDialog<CommonDialog>().click(R.id.tvBtnRight)

        assertTrue(waitFor { "写错了" !in texts(list) })
        assertEquals("0", header(screen).tvCommentCount.text.toString())
        assertTrue(comments(1).isEmpty())
    }

    @Test
    fun onlyTheAuthorCanDeleteAPost() {
        // Someone else's post has no menu.
        val other = openPost("demo@example.com", "demo1234", "1")
        assertEquals(View.GONE, other.findViewById<View>(R.id.ivMenu).visibility)

        // Creates a post through the request layer as the logged-in user. Its row is then found by
        // its text, which single() requires to match exactly one row, to get its id.
        val job = Request.sendMoments(null, "我的第一条动态", emptyList()).request()
        assertTrue(waitFor { job.isCompleted })
        val mine = standIns.backend.store.rows("moments") { it.getString("content") == "我的第一条动态" }.single().getLongValue("id")
        // Clears the intent from the first navigation so that startedScreen reads the second one.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities()
        "/app/ClubDetailActivity".withParams("id", mine.toString()).navigation()
        val screen = startedScreen(ClubDetailActivity::class.java)
        assertTrue(waitFor { shown(screen) })
        // The menu, then the dialog's action, then the confirm dialog's right button; the post row
        // must be gone once the screen finishes.
        screen.findViewById<View>(R.id.ivMenu).performClick()
        screen.shownDialog<SelectActionDialog>().click(R.id.tvAction)
        screen.shownDialog<CommonDialog>().click(R.id.tvBtnRight)

        assertTrue(waitFor { screen.isFinishing })
        assertTrue(standIns.backend.store.rows("moments") { it.getLongValue("id") == mine }.isEmpty())
    }

    @Test
    fun followingAndUnfollowingThePostsAuthor() {
        // Post 2 is 月白's; the seed user does not follow her.
        val screen = openPost("demo@example.com", "demo1234", "2")
        val follow = header(screen).tvFollow
        assertEquals("关注", follow.text.toString())
        // Counts follow rows from user 1 to user 3, post 2's author; the table is read again on
        // every call.
        val follows = { standIns.backend.store.rows("follows") { it.getLongValue("follower_id") == 1L && it.getLongValue("followed_id") == 3L }.size }

        follow.performClick()
        assertTrue(waitFor { follow.text.toString() == "已关注" })
        assertEquals(1, follows())

        // Letting the whole limit run spaces the unfollow tap apart from the follow tap.
        waitFor(1) { false }
        follow.performClick()
        assertTrue(waitFor { follow.text.toString() == "关注" })
        assertEquals(0, follows())
    }
}
