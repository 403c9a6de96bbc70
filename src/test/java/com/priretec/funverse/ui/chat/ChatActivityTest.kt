/*
 * Robolectric tests that drive ChatActivity against the backend's model and wallet to check the
 * cost and limit rules for messages and inspirations. openChat sets each test up the same way: it
 * loads the config, opens the chat, waits for the greeting, then rewrites today's chat_days row so
 * the test starts with a chosen count. The tests compare coin balances, the number of requests the
 * model received, and the day's counters before and after one action.
 */
package com.priretec.funverse.ui.chat

import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import com.priretec.funverse.StandIns
import com.priretec.funverse.WalletSteps.texts
import com.priretec.funverse.click
import com.priretec.funverse.ext.navigation
import com.priretec.funverse.ext.withParams
import com.priretec.funverse.logIn
import com.priretec.funverse.manager.AiChatManager
import com.priretec.funverse.manager.InitManager
import com.priretec.funverse.shownDialog
import com.priretec.funverse.startedScreen
import com.priretec.funverse.ui.dialog.CommonDialog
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
import stubs.backend.Store
import stubs.backend.id
import stubs.backend.jsonOf
import stubs.backend.num

/**
 * The rules around a chat message: the daily free messages (`chat_daily_give_counts` of the
 * settings, 20 in the seed), then one coin a message once the user agrees, refused with no coin
 * left; the daily inspirations asked of the model up to their daily limit.
 */
@RunWith(RobolectricTestRunner::class)
class ChatActivityTest {
    @get:Rule
    val standIns = StandIns()

    /**
     * These getters read the rule's backend on each use, so they always point at the current
     * test's backend.
     */
    private val store get() = standIns.backend.store
    private val model get() = standIns.backend.model!!

    /**
     * Logs in, loads the settings, opens robot [robotId]'s chat by its route (its greeting is a
     * message of the day too), then leaves the user [usedToday] messages used today.
     */
    private fun openChat(account: String, password: String, robotId: String, usedToday: Int = 1): ChatActivity {
        logIn(account, password)
        InitManager.getConfig()
        // Waits until the loaded chat config points at the test model, so messages go to it.
        assertTrue(waitFor { AiChatManager.getAiChatConfig()?.url == model.url })
        "/app/ChatActivity".withParams("id", robotId).navigation()
        val chat = startedScreen(ChatActivity::class.java)
        // Waits for the greeting, then lets pending work settle before the counters are
        // overwritten, so a late write cannot undo the count set below.
        assertTrue(waitFor(20) { shown(chat).isNotEmpty() })
        waitFor(2) { false }
        // The user's id is looked up by account, so the row changed is the logged-in user's.
        val userId = store.table("users").single { it.getString("account") == account }.id
        store.update(today(userId), mapOf("daily_used_counts" to usedToday))
        return chat
    }

    private fun shown(chat: ChatActivity) = texts(chat.findViewById(R.id.rvChat))

    /**
     * Sends the way a keyboard's send key does, through the field's editor action.
     */
    private fun ChatActivity.type(text: String) = findViewById<EditText>(R.id.s).apply {
        setText(text)
        onEditorAction(EditorInfo.IME_ACTION_SEND)
    }

    /** The user's counts of today (a chat reopened from the database sends no greeting). */
    private fun today(userId: Long) = store.table("chat_days").firstOrNull { it.num("user_id") == userId && it.getString("chat_date") == Store.today() }
        ?: store.insert("chat_days", jsonOf("user_id" to userId, "chat_date" to Store.today(), "daily_used_counts" to 1, "paid_counts" to 0))

    /**
     * The user's coin balance as the backend wallet holds it.
     */
    private fun coins(userId: Long) = standIns.backend.wallet.balance(userId, "coin")

    @Test
    fun afterTheFreeMessagesAMessageCostsACoinOnceTheUserAgrees() {
        // 20 used equals the seed's 20 free messages, so the next message is a paid one.
        val chat = openChat("demo@example.com", "demo1234", "3", usedToday = 20)
        chat.type("还在吗")
        val dialog = chat.shownDialog<CommonDialog>()
        assertTrue(texts(dialog.requireDialog().window!!.decorView).any { it.contains("免费次数已用完") })
        // The balance is still 30 while the dialog is open, so no coin is taken before the user
        // agrees.
        assertEquals(30L, coins(1))
        dialog.click(R.id.tvBtnRight)
        assertTrue(waitFor(20) { shown(chat).any { it.contains("你问“还在吗”") } })
        // Once the user agrees, the reply arrives and the balance drops by one coin, 30 to 29.
        assertEquals(29L, coins(1))
    }

    @Test
    fun withNoFreeMessageAndNoCoinTheMessageIsRefused() {
        val chat = openChat("river@example.com", "river1234", "4", usedToday = 20)
        // The model's request count before sending; it must not change when the message is
        // refused.
        val asked = model.received.size
        chat.type("还在吗")
        assertTrue(waitFor { ShadowToast.getTextOfLatestToast() == "金币余额不足,请先兑换!" })
        waitFor(2) { false }
        assertEquals(asked, model.received.size)
        assertFalse(shown(chat).any { it.contains("你问“还在吗”") })
        // A refused message adds nothing to today's paid_counts.
        assertTrue(today(2).num("paid_counts") == 0L)
    }

    @Test
    fun inspirationsComeFromTheModelAndCountAgainstTheDailyLimit() {
        val chat = openChat("demo@example.com", "demo1234", "5")
        // Asks for an inspiration, which the model answers as an InspirationBean added to the
        // chat's data.
        chat.findViewById<View>(R.id.J).performClick()
        assertTrue(waitFor(20) { chat.totalChatData.lastOrNull() is com.priretec.funverse.bean.InspirationBean })
        assertTrue(waitFor { today(1).num("prompts_used") == 1L })
    }

    @Test
    fun noInspirationOnceTheDailyLimitIsUsed() {
        val chat = openChat("demo@example.com", "demo1234", "5")
        // With prompts_used at 5 the daily limit is reached, and the next request is refused
        // before the model is asked.
        store.update(today(1), mapOf("prompts_used" to 5))
        val asked = model.received.size
        chat.findViewById<View>(R.id.J).performClick()
        assertTrue(waitFor { ShadowToast.getTextOfLatestToast() == "今日刷新次数已用完" })
        assertEquals(asked, model.received.size)
    }
}
