package com.priretec.funverse.ui.chat

import android.Manifest
import android.view.View
import android.widget.TextView
import com.priretec.funverse.StandIns
import com.priretec.funverse.click
import com.priretec.funverse.ext.navigation
import com.priretec.funverse.ext.withParams
import com.priretec.funverse.logIn
import com.priretec.funverse.manager.InitManager
import com.priretec.funverse.nextScreenName
import com.priretec.funverse.shownDialog
import com.priretec.funverse.startedScreen
import com.priretec.funverse.ui.dialog.CommonDialog
import com.priretec.funverse.ui.dialog.CommonPermissionDialog
import com.priretec.funverse.ui.mine.MyDiamondActivity
import com.priretec.funverse.ui.wallet.dialog.DurationDialog
import com.priretec.funverse.waitFor
import com.xmxyxl.funverse.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.backend.copy

/**
 * A video call with a robot (the chat opened with chatType 2) runs on call minutes bought
 * with diamonds in DurationDialog; each minute is charged as the call goes.
 */
@RunWith(RobolectricTestRunner::class)
class ChatVideoCallTest {
    @get:Rule
    val standIns = StandIns()

    private val wallet get() = standIns.backend.wallet

    /** Logs in, makes robot [robotId] (a copy of robot 3, with its call videos) and opens its video call by the route. */
    private fun call(account: String, password: String, robotId: Long): ChatActivity {
        val store = standIns.backend.store
        store.insert("robots", store.find("robots", 3)!!.copy())["id"] = robotId
        logIn(account, password)
        InitManager.getConfig()
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
            Manifest.permission.RECORD_AUDIO, Manifest.permission.INTERNET, Manifest.permission.MODIFY_AUDIO_SETTINGS
        )
        "/app/ChatActivity".withParams("id", robotId.toString()).withParams("chatType", "2").navigation()
        val chat = startedScreen(ChatActivity::class.java)
        chat.shownDialog<CommonPermissionDialog>().click(R.id.tvBtnRight)
        return chat
    }

    /** Buys the first (preselected) minute package in the dialog the call shows. */
    private fun buyFirstPackage(chat: ChatActivity) {
        val dialog = chat.shownDialog<DurationDialog>()
        assertTrue(waitFor { dialog.requireDialog().findViewById<TextView>(R.id.tvPrice).text.toString() == "20" })
        dialog.click(R.id.btnBuy)
    }

    @Test
    fun theCallStartsOnMinutesBoughtWithDiamondsAndChargesTheFirst() {
        val chat = call("demo@example.com", "demo1234", 2101)
        buyFirstPackage(chat)
        assertTrue(waitFor(20) { wallet.balance(1, "minutes") == 9L })
        assertEquals(80L, wallet.balance(1, "diamond"))
        // The count-down shows the minutes left and runs down the seconds of the minute charged.
        assertTrue(waitFor { chat.findViewById<TextView>(R.id.tvCountDown).text.toString().startsWith("09:5") })
        // The robot's videos (the seed's clip) are ready in the players, which uncover them.
        assertTrue(waitFor(20) { chat.findViewById<View>(R.id.ivVideoCover).visibility == View.INVISIBLE })
    }

    @Test
    fun withTooFewDiamondsTheUserIsSentToRecharge() {
        val chat = call("river@example.com", "river1234", 2102)
        buyFirstPackage(chat)
        chat.shownDialog<CommonDialog>().click(R.id.tvBtnRight)
        assertEquals(MyDiamondActivity::class.java.name, nextScreenName())
        assertEquals(0L, wallet.balance(2, "minutes"))
        assertTrue(standIns.backend.store.table("video_sessions").isEmpty())
    }
}
