/*
 * Robolectric tests that log in as the demo user, open robot 5's page by its route and pick an
 * item from its "more" popup menu. From there they either edit the robot on EditRobotActivity or
 * confirm RobotDeleteDialog, then check both the screens and robot 5's row in the backend store.
 * ownRobotMenu must run before editPage, because editPage only picks up the edit screen that the
 * menu choice started. The @Before and @After pair swaps the refresh header for every test and
 * puts it back afterwards.
 */
package com.priretec.funverse.ui.airobot

import android.view.View
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.TextView
import com.priretec.funverse.StandIns
import com.priretec.funverse.WalletSteps
import com.priretec.funverse.click
import com.priretec.funverse.ext.withParams
import com.priretec.funverse.logIn
import com.priretec.funverse.shownDialog
import com.priretec.funverse.startedScreen
import com.priretec.funverse.ui.airobot.dialog.RobotDeleteDialog
import com.priretec.funverse.waitFor
import com.xmxyxl.funverse.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowPopupMenu
import org.robolectric.shadows.ShadowToast

/** Editing and deleting my robot from its page's menu. */
@RunWith(RobolectricTestRunner::class)
class EditRobotActivityTest {
    /**
     * Supplies the backend whose store the tests both seed and read back, so each assertion checks
     * what the screens actually sent.
     */
    @get:Rule
    val standIns = StandIns()

    /**
     * Every test here runs with the plain refresh header, which appRefreshHeader swaps back after
     * the test.
     */
    @Before
    fun plainRefreshHeader() = WalletSteps.usePlainRefreshHeader()

    @After
    fun appRefreshHeader() = WalletSteps.useAppRefreshHeader()

    /**
     * Robot 5's stored row, read fresh on each call; the delete test expects null here once the
     * row is gone.
     */
    private fun robot5() = standIns.backend.store.find("robots", 5)

    /** demo's own robot 小橘 (5) on its page, with menu item [title] chosen from the "more" menu. */
    private fun ownRobotMenu(title: String): AiRobotActivity {
        logIn("demo@example.com", "demo1234")
        // Clears the queue of started activities, so startedScreen below returns the page this
        // navigation opens rather than an earlier one.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities()
        "/app/AiRobotActivity".withParams("id", "5").navigation()
        val page = startedScreen(AiRobotActivity::class.java)
        // Waits until the page shows the robot's name, so its data is loaded before the menu is
        // opened.
        assertTrue(waitFor { page.findViewById<TextView>(R.id.tvName).text.toString() == "小橘" })
        page.findViewById<View>(R.id.ivMore).performClick()
        val menu = ShadowPopupMenu.getLatestPopupMenu()
        // single fails the test if the title matches no menu item, or more than one.
        val item = (0 until menu.menu.size()).map { menu.menu.getItem(it) }.single { it.title == title }
        // Calls the popup's click listener directly, which works the same as tapping the chosen
        // item.
        shadowOf(menu).onMenuItemClickListener.onMenuItemClick(item)
        return page
    }

    private fun editPage(): EditRobotActivity {
        val edit = startedScreen(EditRobotActivity::class.java)
        // Waits until the form is filled with the current name, so text set by the test cannot be
        // overwritten by the load that comes after.
        assertTrue(waitFor { edit.findViewById<EditText>(R.id.etName).text.toString() == "小橘" })
        return edit
    }

    @Test
    fun editedNameIsSavedAndShownOnTheRobotPage() {
        // Persona tags chosen at creation: 温柔 (性格) and 读书 (兴趣); with them the robot may be opened.
        robot5()!!["persona_tag_ids"] = listOf("1", "5")
        val page = ownRobotMenu("编辑角色")
        val edit = editPage()
        edit.findViewById<EditText>(R.id.etName).setText("橘子")
        edit.findViewById<CompoundButton>(R.id.switchOpen).isChecked = true
        // A valid save closes the edit page, shows a toast, stores name and is_open (1 when the
        // switch is on), and refreshes the robot page that is still open.
        edit.findViewById<View>(R.id.tvSave).performClick()

        assertTrue(waitFor { edit.isFinishing })
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast())
        assertEquals("橘子", robot5()!!.getString("name"))
        assertEquals(1, robot5()!!.getIntValue("is_open"))
        assertTrue(waitFor { page.findViewById<TextView>(R.id.tvName).text.toString() == "橘子" })
    }

    @Test
    fun anEditNeedsANameAndAnOpenRobotEveryPersonaDimension() {
        // Without the persona_tag_ids the first test sets, this robot cannot be opened; that is
        // the second rule checked below.
        ownRobotMenu("编辑角色")
        val edit = editPage()
        // A name of only a space is refused like an empty one.
        edit.findViewById<EditText>(R.id.etName).setText(" ")
        edit.findViewById<View>(R.id.tvSave).performClick()
        assertEquals("请输入角色名称", ShadowToast.getTextOfLatestToast())

        edit.findViewById<EditText>(R.id.etName).setText("橘子")
        edit.findViewById<CompoundButton>(R.id.switchOpen).isChecked = true
        waitFor(1) { false } // the button takes one tap per 500 ms
        edit.findViewById<View>(R.id.tvSave).performClick()
        assertEquals("请先去填写性格!", ShadowToast.getTextOfLatestToast())
        // A refused save keeps the page open and leaves the stored name and is_open as they were.
        assertTrue(!edit.isFinishing)
        assertEquals("小橘", robot5()!!.getString("name"))
        assertEquals(0, robot5()!!.getIntValue("is_open"))
    }

    @Test
    fun deletedRobotIsGoneAndItsPageCloses() {
        val page = ownRobotMenu("删除角色")
        // Confirming the dialog deletes the robot on the backend and closes its page.
        page.shownDialog<RobotDeleteDialog>().click(R.id.btnPositive)
        assertTrue(waitFor { page.isFinishing })
        assertNull(robot5())
    }
}
