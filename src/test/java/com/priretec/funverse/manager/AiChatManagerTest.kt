package com.priretec.funverse.manager

import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import com.priretec.funverse.StandIns
import com.priretec.funverse.WalletSteps
import com.priretec.funverse.bean.ChatMsgBean
import com.priretec.funverse.db.AppDatabase
import com.priretec.funverse.ext.navigation
import com.priretec.funverse.ext.withParams
import com.priretec.funverse.logIn
import com.priretec.funverse.ui.chat.ChatActivity
import com.priretec.funverse.ui.login.LoginViewModel
import com.priretec.funverse.waitFor
import com.xmxyxl.funverse.R
import kotlinx.coroutines.runBlocking
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.backend.ModelServer
import stubs.backend.num

/**
 * A line typed on the chat screen goes through [AiChatManager] to the model stand-in (URL and
 * key from `GET /mini/settings`); the reply comes back parsed and is shown, and both lines are
 * stored by MessageDao as the chat screen stores them.
 */
@RunWith(RobolectricTestRunner::class)
class AiChatManagerTest {
    @get:Rule
    val standIns = StandIns()

    private val app get() = RuntimeEnvironment.getApplication()
    private val model: ModelServer get() = standIns.backend.model!!

    /**
     * Logs in as LoginViewModel does, loads the settings as the app does at start, and opens the
     * chat with robot [robotId] by its route; a new conversation opens with the model's greeting.
     * Each test takes another robot: the database and AiChatManager live as long as the JVM.
     */
    private fun openChat(robotId: String): ChatActivity {
        val login = LoginViewModel(app).apply { login("demo@example.com", "demo1234", null) }
        assertTrue(waitFor { login.loginSuccess.value != null })
        InitManager.getConfig()
        assertTrue(waitFor { AiChatManager.getAiChatConfig()?.url == model.url })
        "/app/ChatActivity".withParams("id", robotId).navigation()
        val chat = Robolectric.buildActivity(ChatActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        assertTrue(waitFor(20) { stored(robotId).any { !it.self } })
        waitFor(1) { false }
        return chat
    }

    private fun stored(robotId: String): List<ChatMsgBean> =
        runBlocking { AppDatabase.getInstance().messageDao().getMsgByRobotId(robotId) }.sortedBy { it.id }

    /** Types [text], sends it with the keyboard's send key, and answers the reply stored after it. */
    private fun ChatActivity.sendAndAwaitReply(robotId: String, text: String): ChatMsgBean {
        val before = stored(robotId).size
        findViewById<EditText>(R.id.s).apply {
            setText(text)
            onEditorAction(EditorInfo.IME_ACTION_SEND)
        }
        assertTrue(waitFor(20) { stored(robotId).drop(before).any { !it.self } })
        waitFor(1) { false }
        return stored(robotId).drop(before).last { !it.self }
    }

    private fun ChatActivity.shownTexts(): List<String> = texts(findViewById(R.id.rvChat))

    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun dialogueOf(reply: ChatMsgBean) = JSONObject(reply.content!!).getJSONObject("chat_data").getString("dialogue")

    @Test
    fun aLineIsAnsweredParsedShownAndStored() {
        val chat = openChat("1")
        val reply = chat.sendAndAwaitReply("1", "今天好开心")
        val dialogue = "你说“今天好开心”，我真的很开心！能和你聊天真好。"
        assertEquals(dialogue, dialogueOf(reply))
        assertEquals(3, JSONObject(reply.content!!).getInt("score"))
        assertTrue(stored("1").any { it.self && it.content == "今天好开心" })
        assertTrue(chat.shownTexts().any { it.contains(dialogue) })
    }

    @Test
    fun aRobotWithoutPrologueAnswersAMemberWhoseHistoryCountIsBlank() {
        standIns.backend.store.table("robots").first { it.num("id") == 4L }.remove("prologue")
        standIns.backend.store.table("membership_levels").single().getJSONArray("privileges")
            .map { it as com.alibaba.fastjson.JSONObject }.single { it.getString("code") == "ai_history_counts" }
            .getJSONObject("pivot")["value"] = ""
        logIn("demo@example.com", "demo1234")
        WalletSteps.becomeMember()

        val chat = openChat("4")
        val sent = model.received.size
        val reply = chat.sendAndAwaitReply("4", "今天好开心")
        assertEquals("你说“今天好开心”，我真的很开心！能和你聊天真好。", dialogueOf(reply))
        // One request for the line: the reply was not taken for a failure and sent again.
        assertEquals(1, model.received.drop(sent).count { it.getBooleanValue("stream") })
    }

    @Test
    fun anUnparseableReplyGoesThroughTheRepairCallAndStillGivesTheDialogue() {
        val chat = openChat("2")
        val reply = chat.sendAndAwaitReply("2", "谢谢你 ${ModelServer.BROKEN_MARKER}")
        // One repair request: the settings' repair prompt, then the reply as it came.
        val repair = model.received.single { !it.getBooleanValue("stream") }.getJSONArray("input")
        assertEquals(DataStoreManager.globalConfig.fix_formate_prompt, repair.getJSONObject(0).getJSONArray("content").getJSONObject(0).getString("text"))
        assertTrue(repair.getJSONObject(1).getJSONArray("content").getJSONObject(0).getString("text").contains("“chat_data”"))
        val dialogue = "你说“谢谢你”，我真的很开心！能和你聊天真好。"
        assertEquals(dialogue, dialogueOf(reply))
        assertTrue(chat.shownTexts().any { it.contains(dialogue) })
    }
}
