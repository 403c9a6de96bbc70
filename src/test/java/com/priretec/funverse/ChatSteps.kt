package com.priretec.funverse

import android.view.inputmethod.EditorInfo
import android.widget.EditText
import com.priretec.funverse.bean.ChatMsgBean
import com.priretec.funverse.db.AppDatabase
import com.priretec.funverse.ext.navigation
import com.priretec.funverse.ext.withParams
import com.priretec.funverse.manager.AiChatManager
import com.priretec.funverse.manager.InitManager
import com.priretec.funverse.ui.chat.ChatActivity
import com.xmxyxl.funverse.R
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertTrue
import stubs.backend.BackendServer
import stubs.backend.copy

/** Steps the chat tests share. */
object ChatSteps {
    /**
     * A robot of the test's own (a copy of robot 3 under [robotId], so no other test's stored chat
     * is in its history): the logged-in user's chat with it is opened by the route, and [line] is
     * sent and answered.
     */
    fun chatWith(backend: BackendServer, robotId: Long, line: String): ChatActivity {
        val store = backend.store
        store.insert("robots", store.find("robots", 3)!!.copy())["id"] = robotId
        InitManager.getConfig()
        assertTrue(waitFor { AiChatManager.getAiChatConfig()?.url == backend.model!!.url })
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

    /** The chat lines stored for [robotId], oldest first. */
    fun stored(robotId: Long): List<ChatMsgBean> =
        runBlocking { AppDatabase.getInstance().messageDao().getMsgByRobotId(robotId.toString()) }.sortedBy { it.id }
}
