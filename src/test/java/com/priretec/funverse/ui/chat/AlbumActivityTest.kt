package com.priretec.funverse.ui.chat

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.priretec.funverse.ChatSteps
import com.priretec.funverse.StandIns
import com.priretec.funverse.WalletSteps
import com.priretec.funverse.WalletSteps.texts
import com.priretec.funverse.click
import com.priretec.funverse.db.AppDatabase
import com.priretec.funverse.logIn
import com.priretec.funverse.shownDialog
import com.priretec.funverse.startedScreen
import com.priretec.funverse.ui.dialog.ConfirmRobotDialog
import com.priretec.funverse.waitFor
import com.xmxyxl.funverse.R
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * A reply to a request for a picture carries a picture frame that offers to draw it; paid in diamonds
 * (ai_image_generation_diamonds, 6 in the seed) it is drawn from the robot's look and kept in the
 * robot's album. Too few diamonds (the price above the balance) stop it before anything is asked of
 * the backend.
 */
@RunWith(RobolectricTestRunner::class)
class AlbumActivityTest {
    @get:Rule
    val standIns = StandIns()

    /**
     * The logged-in demo user's chat with a copy of robot 3 under [robotId] asks for a picture;
     * answers the chat and the reply's picture frame. The frame is found by its visibility: the
     * "点击生成图片" label over it is hidden once the robot's look fails to load (robot 3 has none).
     */
    private fun askForPicture(robotId: Long): Pair<ChatActivity, View> {
        logIn("demo@example.com", "demo1234")
        val chat = ChatSteps.chatWith(standIns.backend, robotId, "发张你的照片给我")
        val list = chat.findViewById<RecyclerView>(R.id.rvChat)
        fun frame() = (0 until list.childCount).map { list.getChildAt(it).findViewById<View>(R.id.flImage) }
            .firstOrNull { it?.visibility == View.VISIBLE }
        assertTrue(waitFor { frame() != null })
        return chat to frame()!!
    }

    private fun images(robotId: Long) =
        runBlocking { AppDatabase.getInstance().messageDao().getImageMsgListByRobotId(robotId.toString()) }.filter { it.imageUrl.isNotEmpty() }

    @Test
    fun aPaidPictureIsDrawnAndKeptInTheRobotsAlbum() {
        val (chat, frame) = askForPicture(2204)
        frame.performClick()
        chat.shownDialog<ConfirmRobotDialog>().click(R.id.tvConfirm)
        assertTrue(waitFor(20) { images(2204).isNotEmpty() })
        assertEquals(94L, standIns.backend.wallet.balance(1, "diamond"))

        WalletSteps.usePlainRefreshHeader()
        try {
            chat.findViewById<View>(R.id.tvAlbum).performClick()
            val album = startedScreen(AlbumActivity::class.java)
            assertTrue(waitFor { album.findViewById<RecyclerView>(R.id.e).adapter?.itemCount == 1 })
        } finally {
            WalletSteps.useAppRefreshHeader()
        }
    }

    @Test
    fun withTooFewDiamondsNoPictureIsAskedFor() {
        standIns.backend.store.record("settings")["ai_image_generation_diamonds"] = "120"
        val (chat, frame) = askForPicture(2205)
        frame.performClick()
        val refused = chat.shownDialog<ConfirmRobotDialog>()
        assertTrue(texts(refused.requireDialog().window!!.decorView).contains("钻石不足"))
        waitFor(2) { false }
        assertTrue(standIns.backend.store.table("ai_image_tasks").isEmpty())
    }
}
