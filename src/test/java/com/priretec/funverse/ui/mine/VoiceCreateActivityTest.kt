/*
 * Covers voice cloning as the app runs it. pickedFile logs in, opens the voice page, writes a
 * 2048-byte audio file to the cache and hands it to the picker callback, which starts the
 * recording page. From there the tests submit the file and follow the backend's voice_templates
 * row through generate_status 1, 2 and 4. They also find the clone in the Me page list and the
 * timbre picker, or are refused for too few diamonds. editClone inserts a finished clone directly
 * and opens its edit page for the rename and delete tests.
 */
package com.priretec.funverse.ui.mine

import android.view.View
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.fastjson.JSONObject
import com.luck.picture.lib.entity.LocalMedia
import com.priretec.funverse.StandIns
import com.priretec.funverse.WalletSteps
import com.priretec.funverse.click
import com.priretec.funverse.ext.withParams
import com.priretec.funverse.logIn
import com.priretec.funverse.shownDialog
import com.priretec.funverse.startedScreen
import com.priretec.funverse.ui.airobot.SelectVoiceActivity
import com.priretec.funverse.ui.dialog.CommonDialog
import com.priretec.funverse.ui.dialog.ConfirmRobotDialog
import com.priretec.funverse.waitFor
import com.xmxyxl.funverse.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.io.File

/** Cloning a voice from an audio file, then naming, choosing or deleting the clone. */
@RunWith(RobolectricTestRunner::class)
class VoiceCreateActivityTest {
    @get:Rule
    val standIns = StandIns()

    /** The cloned voices (kept with the voice templates, whose own rows have no user). */
    private fun clones() = standIns.backend.store.table("voice_templates").filter { it.getLongValue("user_id") != 0L }

    /**
     * Set by pickedFile, so a test can still reach the voice page after the recording page has
     * taken over.
     */
    private lateinit var startedVoicePage: VoiceCreateActivity

    /** "Upload" on the voice page with an audio file picked: the recording page with that file. */
    private fun pickedFile(account: String, password: String, fileName: String = "my_voice.m4a"): VoiceRecordActivity {
        logIn(account, password)
        startedVoicePage = WalletSteps.open("/app/VoiceCreateActivity", VoiceCreateActivity::class.java)
        // The byte values don't matter; only the count is checked, later against the stored
        // upload.
        val audio = File(RuntimeEnvironment.getApplication().cacheDir, fileName).apply { writeBytes(ByteArray(2048) { it.toByte() }) }
        // What the audio picker hands back for the chosen file.
        VoiceCreateActivity.onAudioPicked(LocalMedia().apply { realPath = audio.absolutePath })
        val record = startedScreen(VoiceRecordActivity::class.java)
        // The recording page shows the picked file's name with its extension.
        assertEquals(fileName, record.findViewById<TextView>(R.id.tvText).text.toString())
        return record
    }

    @Test
    fun anUploadedFileIsSubmittedForCloning() {
        val record = pickedFile("demo@example.com", "demo1234", "晨读练习.m4a")
        record.findViewById<View>(R.id.tvSubmit).performClick()

        assertTrue(waitFor { record.isFinishing })
        assertEquals("已提交，声音生成中", ShadowToast.getTextOfLatestToast())
        val clone = clones().single()
        assertEquals(1L, clone.getLongValue("user_id"))
        // The clone takes the file name without its .m4a extension.
        assertEquals("晨读练习", clone.getString("name"))
        assertEquals(1, clone.getIntValue("generate_status"))
        // Submitting costs 90 diamonds: the demo account's 100 drop to 10.
        assertEquals(10L, standIns.backend.wallet.balance(1, "diamond"))
    }

    /** The laid-out rows of [list]. */
    private fun rows(list: RecyclerView): List<View> {
        // Measuring and laying the list out in a 1080 by 3000 box makes the RecyclerView bind its
        // rows now, so childCount counts the items that fit.
        list.measure(0, 0); list.layout(0, 0, 1080, 3000)
        return (0 until list.childCount).map { list.getChildAt(it) }
    }

    @Test
    fun aSubmittedCloneIsReadyThenSavedAndChosen() {
        val record = pickedFile("demo@example.com", "demo1234")
        val voicePage = startedVoicePage
        record.findViewById<View>(R.id.tvSubmit).performClick()
        assertTrue(waitFor { record.isFinishing })

        // The Me page's voice list: the clone is ready, its sample the uploaded recording.
        val mine = MineChildFragment.newInstance(5)
        // commitNow attaches the fragment at once, so requireView below does not fail.
        voicePage.supportFragmentManager.beginTransaction().add(android.R.id.content, mine).commitNow()
        val list = mine.requireView().findViewById<RecyclerView>(R.id.recyclerView)
        assertTrue(waitFor { rows(list).singleOrNull()?.findViewById<TextView>(R.id.tvName)?.text.toString() == "my_voice" })
        val clone = clones().single()
        // The clone has moved on from the status 1 seen right after submitting to 2.
        assertEquals(2, clone.getIntValue("generate_status"))
        // The stored sample holds the 2048 bytes written by pickedFile, so the uploaded recording
        // is the one that was kept.
        assertEquals(2048, standIns.backend.fileAt(clone.getString("voice_file_url"))!!.size)
        // Drops activities started earlier, so the startedScreen calls below pick up the pages
        // opened by these taps.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities()
        rows(list).single().findViewById<View>(R.id.clContent).performClick()
        startedScreen(VoiceRecordActivity::class.java).findViewById<View>(R.id.tvSubmit).performClick()
        val edit = startedScreen(VoiceEditActivity::class.java)
        assertTrue(waitFor { edit.findViewById<EditText>(R.id.etName).text.toString() == "my_voice" })
        edit.findViewById<EditText>(R.id.etName).setText("我的晨读")
        edit.findViewById<CompoundButton>(R.id.switchPublic).isChecked = true
        edit.findViewById<View>(R.id.tvSave).performClick()
        assertTrue(waitFor { edit.isFinishing })
        // Saving the name and the public switch moves the clone to status 4.
        assertEquals(4, clone.getIntValue("generate_status"))

        // The timbre page offers it, and choosing it keeps it in the voice history.
        val select = WalletSteps.open("/app/SelectVoiceActivity", SelectVoiceActivity::class.java)
        val voices = select.findViewById<RecyclerView>(R.id.voiceList)
        // A lambda, not a value: each call lays the list out again and searches from scratch, so
        // the wait below sees rows that arrive later.
        val row = { rows(voices).firstOrNull { it.findViewById<TextView>(R.id.tvContent)?.text.toString() == "我的晨读" } }
        assertTrue(waitFor { row() != null })
        row()!!.findViewById<View>(R.id.clItem).performClick()
        select.findViewById<View>(R.id.confirmButton).performClick()
        assertTrue(waitFor { select.isFinishing })
        // Choosing and confirming writes exactly one voice history row, and it points at the
        // clone.
        assertEquals(clone.getLongValue("id"), standIns.backend.store.table("voice_histories").single().getLongValue("voice_id"))
    }

    @Test
    fun tooFewDiamondsOffersATopUp() {
        val record = pickedFile("river@example.com", "river1234")
        record.findViewById<View>(R.id.tvSubmit).performClick()

        // river has no diamonds, so submitting shows a refusal dialog instead of finishing the
        // page.
        val refusal = record.shownDialog<ConfirmRobotDialog>()
        assertEquals("当前钻石余额不足，请充值后再提交！", refusal.requireDialog().findViewById<TextView>(R.id.tvContent).text.toString())
        assertTrue(!record.isFinishing)
        assertTrue(clones().isEmpty())
    }

    /** demo's finished clone (status 4), opened for editing as the Me page's voice list opens it. */
    private fun editClone(): VoiceEditActivity {
        // Inserted before logging in; the row's generated id is what the edit route receives.
        val row = standIns.backend.store.insert("voice_templates", JSONObject(mapOf(
            "user_id" to 1, "name" to "旧名字", "description" to "", "generate_status" to 4, "is_public" to 0,
            "voice_file_url" to "https://audio.example.com/v.m4a"
        )))
        logIn("demo@example.com", "demo1234")
        // Clears stale started activities so that the edit page, not an earlier screen, is picked
        // up next.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities()
        "/app/VoiceEditActivity".withParams("id", row.getString("id")).withParams("edit", "1").navigation()
        val edit = startedScreen(VoiceEditActivity::class.java)
        assertTrue(waitFor { edit.findViewById<EditText>(R.id.etName).text.toString() == "旧名字" })
        return edit
    }

    @Test
    fun aCloneIsRenamedButNeedsAName() {
        val edit = editClone()
        // A single space counts as no name, so the save is refused with a toast.
        edit.findViewById<EditText>(R.id.etName).setText(" ")
        edit.findViewById<View>(R.id.tvSave).performClick()
        assertEquals("请输入语音名称", ShadowToast.getTextOfLatestToast())

        edit.findViewById<EditText>(R.id.etName).setText("我的晨读")
        edit.findViewById<CompoundButton>(R.id.switchPublic).isChecked = true
        waitFor(1) { false } // the button takes one tap per 500 ms
        edit.findViewById<View>(R.id.tvSave).performClick()
        assertTrue(waitFor { edit.isFinishing })
        assertEquals("我的晨读", clones().single().getString("name"))
        // The public switch is stored as is_public 1.
        assertEquals(1, clones().single().getIntValue("is_public"))
    }

    @Test
    fun aCloneIsDeleted() {
        val edit = editClone()
        edit.findViewById<View>(R.id.tvDelete).performClick()
        // The delete asks for confirmation first; tvBtnRight is the dialog's confirming button.
        edit.shownDialog<CommonDialog>().click(R.id.tvBtnRight)
        assertTrue(waitFor { edit.isFinishing })
        // Deleting removes the row rather than changing its status.
        assertNull(clones().firstOrNull())
    }
}
