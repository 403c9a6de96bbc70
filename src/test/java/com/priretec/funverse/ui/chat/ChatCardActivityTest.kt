/*
 * Robolectric tests with native graphics for the chat card flow. The demo user's chat with a robot
 * made by ChatSteps.chatWith opens ChatCardActivity, where one line is ticked.
 * ChatCardSaveActivity then shows only the ticked line, and its save button ends in a toast once
 * the picture is saved.
 */
package com.priretec.funverse.ui.chat

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.priretec.funverse.ChatSteps
import com.priretec.funverse.StandIns
import com.priretec.funverse.WalletSteps.texts
import com.priretec.funverse.assertReadable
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
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast

/**
 * From the chat's "名片" the user picks lines of the chat; the card shows only those, is drawn
 * to a picture, uploaded and saved to the album.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ChatCardActivityTest {
    /**
     * Supplies the backend that ChatSteps.chatWith sets up and answers the chat from.
     */
    @get:Rule
    val standIns = StandIns()

    /** The demo user's chat with a robot of this test's own ([ChatSteps.chatWith]). */
    private fun chatWith(robotId: Long, line: String): ChatActivity {
        // Logs in first, because chatWith opens the chat for the user who is logged in.
        logIn("demo@example.com", "demo1234")
        return ChatSteps.chatWith(standIns.backend, robotId, line)
    }

    /**
     * Waits until a row showing the text is bound, then returns the first such row.
     */
    private fun rowOf(list: RecyclerView, text: String): View {
        assertTrue(waitFor { (0 until list.childCount).any { texts(list.getChildAt(it)).contains(text) } })
        return (0 until list.childCount).map { list.getChildAt(it) }.first { texts(it).contains(text) }
    }

    @Test
    fun theChosenLineBecomesACardSavedToTheAlbum() {
        // Uses robot id 2401, which the class comment says belongs to this test alone.
        val chat = chatWith(2401, "给我讲个笑话")
        chat.findViewById<View>(R.id.tvCard).performClick()
        val card = startedScreen(ChatCardActivity::class.java)
        rowOf(card.findViewById(R.id.rvChat), "给我讲个笑话").findViewById<View>(R.id.ivCheck).performClick()
        // One line is ticked, against the limit of 6 shown in the tip.
        assertEquals("当前已选择1/6条消息", card.findViewById<TextView>(R.id.tvTip).text.toString())
        card.findViewById<View>(R.id.btnSave).performClick()

        val save = startedScreen(ChatCardSaveActivity::class.java)
        val list = save.findViewById<RecyclerView>(R.id.rvChat)
        rowOf(list, "给我讲个笑话")
        // The model's reply, whose text contains 你问, was not ticked, so it is not on the card.
        assertFalse(texts(list).any { it.contains("你问") })
        assertReadable(save.findViewById(R.id.b))
        save.findViewById<View>(R.id.b).performClick()
        // Drawing, uploading and saving can take a while, so up to 20 waits are allowed for the
        // toast.
        assertTrue(waitFor(20) { ShadowToast.getTextOfLatestToast() == "已保存到相册" })
        // The save page closes once the card is saved.
        assertTrue(save.isFinishing)
    }
}
