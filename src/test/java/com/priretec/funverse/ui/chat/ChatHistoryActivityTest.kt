package com.priretec.funverse.ui.chat

import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.priretec.funverse.ChatSteps
import com.priretec.funverse.StandIns
import com.priretec.funverse.WalletSteps.texts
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

/**
 * The chat's history ("聊天记录" in the chat menu) lists the stored lines; the user picks one
 * of their own lines and the chat goes back to it: what came after is dropped and the line returns
 * to the input box to be sent again.
 */
@RunWith(RobolectricTestRunner::class)
class ChatHistoryActivityTest {
    @get:Rule
    val standIns = StandIns()

    /** The demo user's chat with a robot of this test's own ([ChatSteps.chatWith]). */
    private fun chatWith(robotId: Long, line: String): ChatActivity {
        logIn("demo@example.com", "demo1234")
        return ChatSteps.chatWith(standIns.backend, robotId, line)
    }

    private fun openHistory(chat: ChatActivity): ChatHistoryActivity {
        chat.findViewById<View>(R.id.tvHistory).performClick()
        return startedScreen(ChatHistoryActivity::class.java)
    }

    /** The shown row of the history list holding [text]. */
    private fun rowOf(list: RecyclerView, text: String): View {
        assertTrue(waitFor { (0 until list.childCount).any { texts(list.getChildAt(it)).contains(text) } })
        return (0 until list.childCount).map { list.getChildAt(it) }.first { texts(it).contains(text) }
    }

    @Test
    fun goingBackToALineDropsWhatFollowedAndPutsItBackInTheInput() {
        val chat = chatWith(2301, "我们去看海吧")
        val history = openHistory(chat)
        rowOf(history.findViewById(R.id.c), "我们去看海吧").findViewById<View>(R.id.ivCheck).performClick()
        history.findViewById<View>(R.id.d).performClick()
        assertTrue(history.isFinishing)
        assertTrue(waitFor { ShadowToast.getTextOfLatestToast() == "已回溯至选中记录" })
        assertEquals("我们去看海吧", chat.findViewById<EditText>(R.id.s).text.toString())
        assertEquals("我们去看海吧", ChatSteps.stored(2301).last().content)
        assertFalse(texts(chat.findViewById(R.id.rvChat)).any { it.contains("我们去看海吧") })
    }

    @Test
    fun confirmingWithNoLineChosenAsksForOne() {
        val chat = chatWith(2302, "晚上吃什么")
        val history = openHistory(chat)
        rowOf(history.findViewById(R.id.c), "晚上吃什么")
        val before = ChatSteps.stored(2302).size
        history.findViewById<View>(R.id.d).performClick()
        assertEquals("请选择一条记录作为回溯起点", ShadowToast.getTextOfLatestToast())
        assertFalse(history.isFinishing)
        waitFor(1) { false }
        assertEquals(before, ChatSteps.stored(2302).size)
    }
}
