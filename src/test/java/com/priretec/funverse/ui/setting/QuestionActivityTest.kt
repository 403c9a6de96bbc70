/*
 * Tests the questions page and the feedback form reached from it. The question list gets its rows
 * from the backend, and tapping a row adds that question's answer to the list. Feedback is posted
 * to the backend, whose reports table keeps it under the path /mini/feedback. feedbackSent filters
 * for that path to check what was sent, or that nothing was.
 */
package com.priretec.funverse.ui.setting

import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.priretec.funverse.StandIns
import com.priretec.funverse.WalletSteps.texts
import com.priretec.funverse.ext.navigation
import com.priretec.funverse.logIn
import com.priretec.funverse.startedScreen
import com.priretec.funverse.waitFor
import com.xmxyxl.funverse.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

/** The questions page and feedback, as the side menu opens them. */
@RunWith(RobolectricTestRunner::class)
class QuestionActivityTest {
    @get:Rule
    val standIns = StandIns()

    private fun openQuestions(): QuestionActivity {
        logIn("demo@example.com", "demo1234")
        "/app/QuestionActivity".navigation()
        return startedScreen(QuestionActivity::class.java)
    }

    /**
     * Only the direct children of the list's parent are searched, so views inside the rows are
     * never matched. single fails if none or several of those children carry the id.
     */
    private fun openFeedback(): FeedbackActivity {
        // The page's button and the rows' titles share an id: the button is the list's sibling.
        val page = openQuestions().findViewById<RecyclerView>(R.id.d).parent as ViewGroup
        (0 until page.childCount).map(page::getChildAt).single { it.id == R.id.c }.performClick()
        return startedScreen(FeedbackActivity::class.java)
    }

    private fun feedbackSent() = standIns.backend.store.table("reports").filter { it.getString("path") == "/mini/feedback" }

    @Test
    fun theQuestionsShowAndOneOpensToItsAnswer() {
        val list = openQuestions().findViewById<RecyclerView>(R.id.d)
        // Before any question is opened, the list shows exactly the two seeded questions.
        assertTrue(waitFor { texts(list) == listOf("如何创建角色？", "金币有什么用？") })
        list.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<View>(R.id.d).performClick()
        assertTrue(waitFor { "金币用于解锁角色、故事，以及超出免费额度的消息。" in texts(list) })
        // Three texts remain: the two questions plus the one opened answer.
        assertEquals(3, texts(list).size)
    }

    @Test
    fun feedbackIsSentWithTheContact() {
        val feedback = openFeedback()
        feedback.findViewById<EditText>(R.id.etContent).setText("希望加入夜间模式")
        // The counter counts the content's characters: 希望加入夜间模式 has 8, against a limit of 500.
        assertEquals("8/500", texts(feedback.window.decorView).single { it.endsWith("/500") })
        feedback.findViewById<EditText>(R.id.etContact).setText("13900139000")
        feedback.findViewById<View>(R.id.btnSubmit).performClick()
        assertTrue(waitFor { feedback.isFinishing })
        assertEquals("提交成功，感谢您的反馈", ShadowToast.getTextOfLatestToast())
        val body = feedbackSent().single().getJSONObject("body")
        assertEquals("希望加入夜间模式", body.getString("content"))
        assertEquals("13900139000", body.getString("email"))
        // The name is not typed on the form; it comes from the logged-in account.
        assertEquals("小林", body.getString("name"))
    }

    @Test
    fun emptyFeedbackIsNotSent() {
        val feedback = openFeedback()
        feedback.findViewById<View>(R.id.btnSubmit).performClick()
        assertEquals("请输入反馈内容", ShadowToast.getTextOfLatestToast())
        // waitFor gets a condition that never holds, so the checks below run only after that call
        // has given up. A late send would still show in the table.
        waitFor(1) { false }
        assertTrue(feedbackSent().isEmpty())
        assertFalse(feedback.isFinishing)
    }
}
