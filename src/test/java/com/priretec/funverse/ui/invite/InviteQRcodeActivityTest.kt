/*
 * Logs in as demo, opens the invite screen by route through WalletSteps.open and checks the invite
 * count and code loaded from the backend. It also checks that copying puts the code on the
 * clipboard and shows a toast. The poster screen's save must report success and write a JPEG into
 * the album. album() is taken before the save click, and its bytes are read after the save toast
 * appears.
 */
package com.priretec.funverse.ui.invite

import android.content.ClipboardManager
import android.content.Context
import android.view.View
import android.widget.TextView
import com.priretec.funverse.StandIns
import com.priretec.funverse.album
import com.priretec.funverse.WalletSteps
import com.priretec.funverse.logIn
import com.priretec.funverse.startedScreen
import com.priretec.funverse.waitFor
import com.xmxyxl.funverse.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowToast

/** Invite friends: my code and count, copy, the poster saved to the album. */
@RunWith(RobolectricTestRunner::class)
class InviteQRcodeActivityTest {
    @get:Rule
    val standIns = StandIns()

    /**
     * A getter, so each use reads the application of the running test.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    @Test
    fun showsMyCodeAndCountCopiesItAndSavesThePoster() {
        logIn("demo@example.com", "demo1234")
        val invite = WalletSteps.open("/app/InviteActivity", InviteQRcodeActivity::class.java)
        // river joined with demo's code.
        assertTrue(waitFor { invite.findViewById<TextView>(R.id.tvInviteNum).text.toString() == "已邀请 1 人" })
        assertEquals("DEMO01", invite.findViewById<TextView>(R.id.tvInviteCode).text.toString())

        invite.findViewById<View>(R.id.tvCopy).performClick()
        val clipboard = app.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        assertEquals("DEMO01", clipboard.primaryClip!!.getItemAt(0).text.toString())
        assertEquals("已复制", ShadowToast.getTextOfLatestToast())

        // A condition that never holds lets waitFor's full limit of 1 pass before the poster
        // button is clicked.
        waitFor(1) { false }
        invite.findViewById<View>(R.id.tvPoster).performClick()
        val poster = startedScreen(InviteQRcodeShareActivity::class.java)
        assertEquals("DEMO01", poster.findViewById<TextView>(R.id.inviteCodeText).text.toString())
        // No storage permission is granted: from Android 10 the album needs none.
        val album = album()
        // Resetting toasts makes the wait below see only the toast raised by the save, not the
        // earlier copy toast.
        ShadowToast.reset()
        poster.findViewById<View>(R.id.saveButton).performClick()
        assertTrue(waitFor { ShadowToast.getTextOfLatestToast() != null })
        assertEquals("已保存到相册", ShadowToast.getTextOfLatestToast())
        // A JPEG of the poster.
        assertEquals(listOf(0xFF, 0xD8), album.toByteArray().take(2).map { it.toInt() and 0xFF })
    }
}
