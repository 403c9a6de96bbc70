/*
 * Exercises the archive list ChatStoreActivity and its detail page ChatStoreDetailActivity,
 * reached either from a live chat opened with ChatSteps.chatWith or by route after a row is
 * written straight into session_logs. Row 0 of the list is the current chat and later rows are
 * cloud archives; openArchive taps a row and returns the detail page it starts. Results are
 * checked in session_logs, in toasts and in the chat lines that ChatSteps.stored returns.
 */
package com.priretec.funverse.ui.chat

import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.priretec.funverse.ChatSteps
import com.priretec.funverse.StandIns
import com.priretec.funverse.WalletSteps
import com.priretec.funverse.WalletSteps.texts
import com.priretec.funverse.assertReadable
import com.priretec.funverse.click
import com.priretec.funverse.ext.navigation
import com.priretec.funverse.ext.withParams
import com.priretec.funverse.logIn
import com.priretec.funverse.nextScreenName
import com.priretec.funverse.shownDialog
import com.priretec.funverse.startedScreen
import com.priretec.funverse.ui.dialog.CommonDialog
import com.priretec.funverse.ui.dialog.EditTextDialog
import com.priretec.funverse.ui.dialog.SelectActionDialog
import com.priretec.funverse.ui.mine.VipCenterActivity
import com.priretec.funverse.waitFor
import com.xmxyxl.funverse.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast
import stubs.backend.jsonOf
import stubs.backend.num

/**
 * The chat's archives ("存档"): the current chat is uploaded to the cloud by a member only;
 * a cloud archive is renamed and deleted from its detail page.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ChatStoreActivityTest {
    @get:Rule
    val standIns = StandIns()

    private val store get() = standIns.backend.store

    /**
     * Called afresh inside each waitFor check, so every check reads the table again.
     */
    private fun logs() = store.table("session_logs")

    private fun chatWith(robotId: Long, line: String) = ChatSteps.chatWith(standIns.backend, robotId, line)

    /** Opens archive row [index] of the list (0 is the current chat) and answers its detail page. */
    private fun openArchive(list: ChatStoreActivity, index: Int): ChatStoreDetailActivity {
        val rows = list.findViewById<RecyclerView>(R.id.storeList)
        // The list fills after loading, so the row must exist before it is tapped.
        assertTrue(waitFor { rows.childCount > index })
        rows.getChildAt(index).performClick()
        return startedScreen(ChatStoreDetailActivity::class.java)
    }

    /** The demo user's cloud archive [name] of robot [robotId], holding [content], opened from the list. */
    private fun openCloudArchive(robotId: Long, name: String, content: String): ChatStoreDetailActivity {
        // The row belongs to user 1, the demo account each caller logs in as first.
        store.insert("session_logs", jsonOf("user_id" to 1, "digital_id" to robotId, "name" to name, "chat_content" to content, "chat_num" to 2))
        "/app/ChatStoreActivity".withParams("robotId", robotId.toString()).navigation()
        val list = startedScreen(ChatStoreActivity::class.java)
        assertTrue(waitFor { texts(list.findViewById(R.id.storeList)).contains(name) })
        // With no other archive in the table, the inserted one sits right after the current chat,
        // at row 1.
        return openArchive(list, 1)
    }

    private fun uploadCurrentChat(robotId: Long): ChatStoreDetailActivity {
        chatWith(robotId, "记住今天").findViewById<View>(R.id.tvStore).performClick()
        val detail = openArchive(startedScreen(ChatStoreActivity::class.java), 0)
        // The action control must pass assertReadable before it is tapped; the dialog it raises is
        // left to each caller, because members and non-members get different outcomes.
        assertReadable(detail.findViewById(R.id.tvAction))
        detail.findViewById<View>(R.id.tvAction).performClick()
        return detail
    }

    @Test
    fun aMemberUploadsTheCurrentChatToTheCloud() {
        logIn("demo@example.com", "demo1234")
        WalletSteps.becomeMember()

        val detail = uploadCurrentChat(2501)
        detail.shownDialog<CommonDialog>().click(R.id.tvBtnRight)
        assertTrue(waitFor { ShadowToast.getTextOfLatestToast() == "存档上传成功" })
        assertTrue(detail.isFinishing)
        // single also proves that one upload wrote exactly one row.
        val log = logs().single()
        assertEquals(2501L, log.num("digital_id"))
        assertTrue(log.getString("chat_content").contains("记住今天"))
    }

    @Test
    fun uploadIsOfferedToNonMembersAsMembership() {
        logIn("river@example.com", "river1234")
        val detail = uploadCurrentChat(2502)
        detail.shownDialog<CommonDialog>().click(R.id.tvBtnRight)
        // A non-member's confirm leads to VipCenterActivity, and no archive row is written.
        assertEquals(VipCenterActivity::class.java.name, nextScreenName())
        assertTrue(logs().isEmpty())
    }

    @Test
    fun aCloudArchiveIsRenamedThenDeleted() {
        logIn("demo@example.com", "demo1234")
        val detail = openCloudArchive(2503, "存档1", "[]")

        detail.findViewById<View>(R.id.tvTitle).performClick()
        val edit = detail.shownDialog<EditTextDialog>()
        edit.click(R.id.tvConfirm)
        // Confirming with an empty field only shows this toast; the rename happens on the second
        // confirm.
        assertEquals("请输入要修改的值", ShadowToast.getTextOfLatestToast())
        edit.requireDialog().findViewById<EditText>(R.id.etContent).setText("海边那天")
        edit.click(R.id.tvConfirm)
        assertTrue(waitFor { logs().single().getString("name") == "海边那天" })

        detail.findViewById<View>(R.id.ivMore).performClick()
        // Deleting takes three steps: the more menu, its action, then the confirm dialog.
        detail.shownDialog<SelectActionDialog>().click(R.id.tvAction)
        detail.shownDialog<CommonDialog>().click(R.id.tvBtnRight)
        assertTrue(waitFor { logs().isEmpty() })
    }

    @Test
    fun anArchiveThatDoesNotParseLeavesTheLocalChatInPlace() {
        logIn("demo@example.com", "demo1234")
        chatWith(2504, "记住今天")
        val before = ChatSteps.stored(2504).map { it.content }
        // The content is cut-off JSON, so the archive cannot be read when loaded.
        val detail = openCloudArchive(2504, "旧存档", "[{\"role\":")

        detail.findViewById<View>(R.id.tvAction).performClick()
        detail.shownDialog<CommonDialog>().click(R.id.tvBtnRight)
        assertTrue(waitFor { ShadowToast.getTextOfLatestToast() == "读取存档失败" })
        // After the failed read the chat's stored lines match, in order, those saved before.
        assertEquals(before, ChatSteps.stored(2504).map { it.content })
    }
}
