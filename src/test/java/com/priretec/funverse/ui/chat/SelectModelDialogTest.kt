/*
 * Seeds robot 3's digital_prompt list with two models, opens a chat, picks the second row in
 * SelectModelDialog, confirms it, and sends a line with the keyboard's send action. The test
 * passes once any request the backend's model received after the pick contains text from the
 * second model's prompt. The model's request count is taken just before sending, so earlier
 * requests, such as the one made when the chat opened, cannot satisfy the check.
 */
package com.priretec.funverse.ui.chat

import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.priretec.funverse.ChatSteps
import com.priretec.funverse.StandIns
import com.priretec.funverse.click
import com.priretec.funverse.logIn
import com.priretec.funverse.shownDialog
import com.priretec.funverse.ui.chat.dialog.SelectModelDialog
import com.priretec.funverse.waitFor
import com.xmxyxl.funverse.R
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.backend.jsonOf

/** The model choice in a chat: the chosen model's prompt goes with the next line to the model. */
@RunWith(RobolectricTestRunner::class)
class SelectModelDialogTest {
    @get:Rule
    val standIns = StandIns()

    private val model get() = standIns.backend.model!!

    @Test
    fun theChosenModelsPromptGoesWithTheNextLine() {
        logIn("demo@example.com", "demo1234")
        // The robot of this test (a copy of robot 3) offers two models.
        standIns.backend.store.find("robots", 3)!!["digital_prompt"] = listOf(
            jsonOf("id" to 1, "name" to "日常", "prompt" to "你是阿岚，一位晨跑教练。", "format" to "", "use_chat_num" to 1),
            jsonOf("id" to 2, "name" to "海边", "prompt" to "你是海风，一位住在海边的画家。", "format" to "", "use_chat_num" to 2)
        )
        val chat = ChatSteps.chatWith(standIns.backend, 2601, "早上好")
        chat.findViewById<View>(R.id.tvModel).performClick()
        val dialog = chat.shownDialog<SelectModelDialog>()
        val list = dialog.requireDialog().findViewById<RecyclerView>(R.id.promptList)
        // The rows arrive asynchronously; waiting for exactly two makes child 1 the second seeded
        // model, id 2.
        assertTrue(waitFor { list.childCount == 2 })
        list.getChildAt(1).performClick()
        dialog.click(R.id.confirmButton)
        assertTrue(waitFor { !dialog.isAdded })
        val asked = model.received.size
        chat.findViewById<EditText>(R.id.s).apply {
            setText("你在做什么")
            onEditorAction(EditorInfo.IME_ACTION_SEND)
        }
        // Only requests made after the snapshot count are searched; each is serialized to JSON and
        // matched on a fragment of the second prompt.
        assertTrue(waitFor(20) { model.received.drop(asked).any { it.toJSONString().contains("住在海边的画家") } })
    }
}
