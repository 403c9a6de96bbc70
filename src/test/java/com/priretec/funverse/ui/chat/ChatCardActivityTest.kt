package com.priretec.funverse.ui.chat

import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.priretec.funverse.StandIns
import com.priretec.funverse.WalletSteps.texts
import com.priretec.funverse.bean.ChatMsgBean
import com.priretec.funverse.db.AppDatabase
import com.priretec.funverse.ext.navigation
import com.priretec.funverse.ext.withParams
import com.priretec.funverse.logIn
import com.priretec.funverse.manager.AiChatManager
import com.priretec.funverse.manager.InitManager
import com.priretec.funverse.startedScreen
import com.priretec.funverse.waitFor
import com.xmxyxl.funverse.R
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast
import stubs.backend.copy

/**
 * J24: from the chat's "名片" the user picks lines of the chat; the card shows only those, is drawn
 * to a picture, uploaded and saved to the album.
 */
@RunWith(RobolectricTestRunner::class)
class ChatCardActivityTest {
    @get:Rule
    val standIns = StandIns()

    /** A copy of robot 3 under [robotId] (its own stored chat); its chat is opened and [line] answered. */
    private fun chatWith(robotId: Long, line: String): ChatActivity {
        val store = standIns.backend.store
        store.insert("robots", store.find("robots", 3)!!.copy())["id"] = robotId
        logIn("demo@example.com", "demo1234")
        InitManager.getConfig()
        assertTrue(waitFor { AiChatManager.getAiChatConfig()?.url == standIns.backend.model!!.url })
        "/app/ChatActivity".withParams("id", robotId.toString()).navigation()
        val chat = startedScreen(ChatActivity::class.java)
        assertTrue(waitFor(20) { stored(robotId).any { !it.self } })
        chat.findViewById<EditText>(R.id.s).apply {
            setText(line)
            onEditorAction(EditorInfo.IME_ACTION_SEND)
        }
        assertTrue(waitFor(20) { stored(robotId).dropWhile { it.content != line }.any { !it.self } })
        waitFor(1) { false }
        return chat
    }

    private fun stored(robotId: Long): List<ChatMsgBean> =
        runBlocking { AppDatabase.getInstance().messageDao().getMsgByRobotId(robotId.toString()) }.sortedBy { it.id }

    private fun rowOf(list: RecyclerView, text: String): View {
        assertTrue(waitFor { (0 until list.childCount).any { texts(list.getChildAt(it)).contains(text) } })
        return (0 until list.childCount).map { list.getChildAt(it) }.first { texts(it).contains(text) }
    }

    @Test
    fun theChosenLineBecomesACardSavedToTheAlbum() {
        val chat = chatWith(2401, "给我讲个笑话")
        chat.findViewById<View>(R.id.tvCard).performClick()
        val card = startedScreen(ChatCardActivity::class.java)
        rowOf(card.findViewById(R.id.rvChat), "给我讲个笑话").findViewById<View>(R.id.ivCheck).performClick()
        assertEquals("当前已选择1/6条消息", card.findViewById<TextView>(R.id.tvTip).text.toString())
        card.findViewById<View>(R.id.btnSave).performClick()

        val save = startedScreen(ChatCardSaveActivity::class.java)
        val list = save.findViewById<RecyclerView>(R.id.rvChat)
        rowOf(list, "给我讲个笑话")
        assertFalse(texts(list).any { it.contains("你问") })
        save.findViewById<View>(R.id.b).performClick()
        assertTrue(waitFor(20) { ShadowToast.getTextOfLatestToast() == "已保存到相册" })
        assertTrue(save.isFinishing)
    }
}
