package com.priretec.funverse.ui.chat

import android.content.Intent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.priretec.funverse.ChatSteps
import com.priretec.funverse.StandIns
import com.priretec.funverse.WalletSteps
import com.priretec.funverse.assertReadable
import com.priretec.funverse.click
import com.priretec.funverse.db.AppDatabase
import com.priretec.funverse.ext.withParams
import com.priretec.funverse.logIn
import com.priretec.funverse.manager.DataStoreManager
import com.priretec.funverse.manager.UserManager
import com.priretec.funverse.nextScreenName
import com.priretec.funverse.shownDialog
import com.priretec.funverse.startedScreen
import com.priretec.funverse.tap
import com.priretec.funverse.ui.dialog.CommonDialog
import com.priretec.funverse.ui.dialog.ConfirmRobotDialog
import com.priretec.funverse.ui.mine.MyDiamondActivity
import com.priretec.funverse.waitFor
import com.xmxyxl.funverse.R
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast

/**
 * Summary tiers (SummaryActivity, opened by its route as the archive page opens it) are
 * unlocked with coins or diamonds and set the robot's long-memory capacity, which the memory page
 * (ChatMemoryActivity) shows with the long memories kept by MessageDao.
 */
@RunWith(RobolectricTestRunner::class)
// A phone's height: on Robolectric's default small screen the third tier gets no room.
@Config(qualifiers = "w411dp-h891dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class SummaryActivityTest {
    @get:Rule
    val standIns = StandIns()

    private val app get() = RuntimeEnvironment.getApplication()

    private fun openSummary(robotId: String): SummaryActivity {
        shadowOf(app).clearNextStartedActivities()
        "/app/SummaryActivity".withParams("robotId", robotId).navigation()
        val screen = startedScreen(SummaryActivity::class.java)
        assertTrue(waitFor { screen.findViewById<RecyclerView>(R.id.rvSummary).childCount == 3 })
        return screen
    }

    /** Taps the tier row named [name] and then the action button under the list. */
    private fun SummaryActivity.chooseAndAct(name: String) {
        val rows = findViewById<RecyclerView>(R.id.rvSummary)
        (0 until rows.childCount).map { rows.getChildAt(it) }
            .single { WalletSteps.texts(it).contains(name) }.performClick()
        assertReadable(findViewById(R.id.tvAction))
        findViewById<View>(R.id.tvAction).performClick()
    }

    private fun unlocks(userId: Long) = standIns.backend.store.table("unlocks")
        .filter { it.getLongValue("user_id") == userId && it.getIntValue("relation_type") == 3 }

    @Test
    fun aTierBoughtWithCoinsIsUsedAndTheMemoryPageShowsItsCapacityAndLongMemories() {
        logIn("demo@example.com", "demo1234")
        val summary = openSummary("5")
        summary.chooseAndAct("加强记忆")
        val pay = summary.shownDialog<ConfirmRobotDialog>()
        assertEquals("支付20", pay.requireDialog().findViewById<TextView>(R.id.tvTitle).text.toString())
        pay.click(R.id.tvConfirm)
        assertTrue(waitFor { ShadowToast.getTextOfLatestToast() == "解锁成功" })
        assertEquals(10L, standIns.backend.wallet.balance(1, "coin"))

        // The list comes back with the tier unlocked; choosing it again now uses it.
        assertTrue(waitFor { "已解锁" in rowTexts(summary, "加强记忆") })
        summary.chooseAndAct("加强记忆")
        assertTrue(waitFor { summary.isFinishing })
        assertEquals("使用成功", ShadowToast.getTextOfLatestToast())
        assertEquals(2000, DataStoreManager.robotSummaryMap["5"])

        // A long memory kept for this robot, then the memory page on its long-term tab.
        val text = "约好周末一起去看海"
        AppDatabase.getInstance().openHelper.writableDatabase.execSQL(
            "INSERT INTO long_summary_table (robotId, msgId, summary, userId, createdAt, time, scene, participants) VALUES (?, 0, ?, ?, ?, '', '', '')",
            arrayOf<Any>("5", text, UserManager.userId, System.currentTimeMillis())
        )
        val intent = Intent(app, ChatMemoryActivity::class.java).putExtra("id", "5").putExtra("tabIndex", "1")
        val memory = Robolectric.buildActivity(ChatMemoryActivity::class.java, intent).setup().get()
        val list = memory.findViewById<RecyclerView>(R.id.rvMemories)
        assertTrue(waitFor { memory.findViewById<TextView>(R.id.tvTip).text.toString() == "1/2000" })
        assertTrue(waitFor { WalletSteps.texts(list).containsAll(listOf("1/2000", "还可保存 1999 条", "1.长期记忆", text)) })

        // Deleting it asks first, then removes it from the database and the page.
        (0 until list.childCount).map { list.getChildAt(it) }.single { text in WalletSteps.texts(it) }
            .findViewWithTag<View>("del").performClick()
        memory.shownDialog<CommonDialog>().click(R.id.tvBtnRight)
        assertTrue(waitFor { ShadowToast.getTextOfLatestToast() == "删除成功" })
        assertTrue(waitFor { text !in WalletSteps.texts(list) })
        assertEquals(0, runBlocking { AppDatabase.getInstance().messageDao().getLongSummaryCount("5") })
        assertEquals("0/2000", memory.findViewById<TextView>(R.id.tvTip).text.toString())
        // The page's guide lies over it until its highlight is tapped; then back closes the page.
        tap(memory.findViewById(R.id.clContainer))
        tap(memory.findViewById(R.id.ivBack))
        assertTrue(memory.isFinishing)
    }

    @Test
    fun tooFewDiamondsForATierLeadsToMyDiamondAndUnlocksNothing() {
        logIn("river@example.com", "river1234")
        val summary = openSummary("5")
        summary.chooseAndAct("超长记忆")
        summary.shownDialog<ConfirmRobotDialog>().click(R.id.tvConfirm)

        // The payment dialog closes and the failure one, of the same class, opens.
        assertTrue(waitFor {
            summary.supportFragmentManager.fragments.filterIsInstance<ConfirmRobotDialog>().singleOrNull()
                ?.dialog?.findViewById<TextView>(R.id.tvTitle)?.text?.toString() == "支付失败!"
        })
        val failed = summary.shownDialog<ConfirmRobotDialog>()
        failed.click(R.id.tvConfirm)
        assertEquals(MyDiamondActivity::class.java.name, nextScreenName())
        assertTrue(unlocks(2).isEmpty())
        assertTrue("未解锁" in rowTexts(summary, "超长记忆"))
    }

    @Test
    fun afterTheSetTurnsTheSummaryIsMadeAndTheArchivePageShowsIt() {
        logIn("demo@example.com", "demo1234")
        // The settings' count of stored lines between summaries (20 in the seed), made 4 for a short chat.
        standIns.backend.store.record("settings")["ai_history_counts"] = 4
        val dao = AppDatabase.getInstance().messageDao()
        val chat = ChatSteps.chatWith(standIns.backend, 2701, "我喜欢看海")
        assertEquals(null, runBlocking { dao.getSummaryByRobotId("2701") })
        chat.findViewById<EditText>(R.id.s).apply {
            setText("明天去爬山")
            onEditorAction(EditorInfo.IME_ACTION_SEND)
        }
        assertTrue(waitFor(20) { runBlocking { dao.getSummaryByRobotId("2701") } != null })
        assertEquals(ChatSteps.stored(2701).size, ChatSteps.stored(2701).map { it.msgId }.toSet().size)
        val summary = runBlocking { dao.getSummaryByRobotId("2701") }!!.summary
        assertTrue(summary.contains("明天去爬山"))

        // The archive page's current archive shows it.
        chat.findViewById<View>(R.id.tvStore).performClick()
        val rows = startedScreen(ChatStoreActivity::class.java).findViewById<RecyclerView>(R.id.storeList)
        assertTrue(waitFor { rows.childCount > 0 })
        rows.getChildAt(0).performClick()
        val detail = startedScreen(ChatStoreDetailActivity::class.java)
        assertTrue(waitFor { detail.findViewById<TextView>(R.id.tvSummary).text.toString() == summary })
    }

    private fun rowTexts(screen: SummaryActivity, name: String): List<String> {
        val rows = screen.findViewById<RecyclerView>(R.id.rvSummary)
        return (0 until rows.childCount).map { WalletSteps.texts(rows.getChildAt(it)) }.firstOrNull { name in it } ?: emptyList()
    }
}
