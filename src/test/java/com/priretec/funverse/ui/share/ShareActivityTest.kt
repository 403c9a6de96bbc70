package com.priretec.funverse.ui.share

import android.view.View
import android.widget.TextView
import com.priretec.funverse.StandIns
import com.priretec.funverse.album
import com.priretec.funverse.WalletSteps
import com.priretec.funverse.ext.navigation
import com.priretec.funverse.ext.withParams
import com.priretec.funverse.logIn
import com.priretec.funverse.manager.DataStoreManager
import com.priretec.funverse.nextScreenName
import com.priretec.funverse.startedScreen
import com.priretec.funverse.ui.main.MainActivity
import com.priretec.funverse.waitFor
import com.xmxyxl.funverse.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

/**
 * Share a robot (ShareActivity) or the app (SharePosterActivity) as a poster, saved to the
 * album or sent to WeChat. Neither screen has a caller; they are opened by route.
 */
@RunWith(RobolectricTestRunner::class)
class ShareActivityTest {
    @get:Rule
    val standIns = StandIns()

    @Test
    fun savingARobotsPosterWritesItToTheAlbumAndCompletesTheShareTask() {
        val main = logIn("demo@example.com", "demo1234")
        // The main screen reads the task list at start; the share task is still to do.
        Robolectric.buildActivity(MainActivity::class.java, main).setup()
        assertTrue(waitFor { DataStoreManager.taskMap["13"] == 0 })

        "/app/ShareActivity".withParams("id", 3).withParams("imageUrl", "").navigation()
        val share = startedScreen(ShareActivity::class.java)
        assertEquals("ID：3", share.findViewById<TextView>(R.id.tvId).text.toString())

        // No storage permission is granted: from Android 10 the album needs none.
        val album = album()
        ShadowToast.reset()
        share.findViewById<View>(R.id.tvSave).performClick()
        assertTrue(waitFor { ShadowToast.getTextOfLatestToast() == "已保存到相册" })
        assertEquals(listOf(0xFF, 0xD8), album.toByteArray().take(2).map { it.toInt() and 0xFF })
        assertTrue(waitFor { standIns.backend.store.table("task_records").any { it.getLongValue("task_id") == 13L && it.getLongValue("user_id") == 1L } })
    }

    @Test
    fun theAppPosterShowsMyCodeAndWithoutWeChatSendsNothing() {
        logIn("demo@example.com", "demo1234")
        val poster = WalletSteps.open("/app/SharePosterActivity", SharePosterActivity::class.java)
        assertTrue(waitFor { poster.findViewById<TextView>(R.id.tvInviteCode).text.toString() == "DEMO01" })
        poster.findViewById<View>(R.id.tvShare).performClick()
        assertEquals(null, nextScreenName(1))
        assertTrue(!poster.isFinishing)
    }
}
