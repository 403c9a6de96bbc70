/*
 * Robolectric tests that open robot 1's page as the demo user, switch to its comment tab and read
 * the listed comments straight out of the tab's RecyclerView. rows lays the list out, then turns
 * each comment row into its text and whether its delete control is visible. The tests post and
 * delete a comment or try an empty one, and check the result against the store's comments table,
 * which starts with one row.
 */
package com.priretec.funverse.ui.airobot

import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.priretec.funverse.StandIns
import com.priretec.funverse.WalletSteps
import com.priretec.funverse.click
import com.priretec.funverse.ext.withParams
import com.priretec.funverse.logIn
import com.priretec.funverse.startedScreen
import com.priretec.funverse.ui.dialog.CommonDialog
import com.priretec.funverse.waitFor
import com.xmxyxl.funverse.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** Commenting on a robot from the comment tab of its detail page. */
@RunWith(RobolectricTestRunner::class)
class RobotCommentFragmentTest {
    /**
     * Supplies the backend whose comments table the tests count.
     */
    @get:Rule
    val standIns = StandIns()

    @Before
    fun plainRefreshHeader() = WalletSteps.usePlainRefreshHeader()

    @After
    fun appRefreshHeader() = WalletSteps.useAppRefreshHeader()

    /** Robot 1's page on its comment tab, once the seeded comment (by river) is listed. */
    private fun commentTab(): AiRobotActivity {
        logIn("demo@example.com", "demo1234")
        // Clears earlier started activities so startedScreen returns the page opened just below.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities()
        "/app/AiRobotActivity".withParams("id", "1").navigation()
        val screen = startedScreen(AiRobotActivity::class.java)
        // The tab is only tapped once the robot has loaded.
        assertTrue("robot not shown", waitFor { screen.robotBean != null })
        screen.findViewById<View>(R.id.tvTabComment).performClick()
        // Waits for the seeded comment, so the list has loaded before a test adds or removes
        // anything.
        assertTrue("comments not listed", waitFor { rows(screen).any { it.content == "聊天很舒服。" } })
        return screen
    }

    /**
     * A snapshot of one listed comment: its text, whether it shows a delete control, and its view
     * for tapping.
     */
    private class Row(val content: String, val deletable: Boolean, val view: View)

    private fun rows(screen: AiRobotActivity): List<Row> {
        /**
         * Gives an empty list while the fragment or its view does not exist yet, so the waitFor
         * loops simply try again.
         */
        val list = screen.supportFragmentManager.fragments.filterIsInstance<RobotCommentFragment>().firstOrNull()
            ?.view?.findViewById<RecyclerView>(R.id.recyclerView) ?: return emptyList()
        /**
         * A RecyclerView creates its child views during layout, so it is measured and laid out at
         * 1080×4000 before its children are read.
         */
        list.measure(0, 0); list.layout(0, 0, 1080, 4000)
        /**
         * Only children that have a tvContent view count as comment rows; any other child is
         * skipped.
         */
        return (0 until list.childCount).map { list.getChildAt(it) }.mapNotNull { v ->
            val content = v.findViewById<TextView>(R.id.tvContent) ?: return@mapNotNull null
            Row(content.text.toString(), v.findViewById<View>(R.id.tvDelete).visibility == View.VISIBLE, v)
        }
    }

    @Test
    fun postedCommentIsListedAndOnlyOwnCommentsCanBeDeleted() {
        val screen = commentTab()
        screen.findViewById<EditText>(R.id.etComment).setText("想再聊一次")
        screen.findViewById<View>(R.id.tvSend).performClick()

        assertTrue(waitFor { rows(screen).any { it.content == "想再聊一次" } })
        // The tab label counts the comments: the seeded one plus the one just sent makes 2.
        assertEquals("评论 2", screen.findViewById<TextView>(R.id.tvTabComment).text.toString())
        val mine = rows(screen).single { it.content == "想再聊一次" }
        assertTrue(mine.deletable)
        // The seeded comment belongs to another user, so the demo user gets no delete control on
        // it.
        assertTrue(!rows(screen).single { it.content == "聊天很舒服。" }.deletable)

        mine.view.findViewById<View>(R.id.tvDelete).performClick()
        val tab = screen.supportFragmentManager.fragments.filterIsInstance<RobotCommentFragment>().single()
        // The confirm dialog is shown through the comment fragment's child fragment manager, not
        // the activity's, so it is looked for there.
        assertTrue(waitFor { tab.childFragmentManager.fragments.any { it is CommonDialog } })
        tab.childFragmentManager.fragments.filterIsInstance<CommonDialog>().single().click(R.id.tvBtnRight)
        assertTrue(waitFor { rows(screen).none { it.content == "想再聊一次" } })
        // After the delete, only the seeded row is left in the comments table.
        assertEquals(1, standIns.backend.store.table("comments").size)
    }

    @Test
    fun emptyCommentIsNotSent() {
        val screen = commentTab()
        screen.findViewById<EditText>(R.id.etComment).setText("   ")
        screen.findViewById<View>(R.id.tvSend).performClick()
        // Gives a blank send time to reach the backend, so the unchanged row count below means
        // nothing was sent.
        waitFor(1) { false }
        assertEquals("请输入评论内容", ShadowToast.getTextOfLatestToast())
        assertEquals(1, standIns.backend.store.table("comments").size)
    }
}
