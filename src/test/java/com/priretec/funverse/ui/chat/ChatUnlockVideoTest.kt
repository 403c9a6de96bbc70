package com.priretec.funverse.ui.chat

import android.Manifest
import android.view.View
import com.priretec.funverse.StandIns
import com.priretec.funverse.click
import com.priretec.funverse.ext.navigation
import com.priretec.funverse.ext.withParams
import com.priretec.funverse.logIn
import com.priretec.funverse.manager.InitManager
import com.priretec.funverse.nextScreenName
import com.priretec.funverse.shownDialog
import com.priretec.funverse.startedScreen
import com.priretec.funverse.ui.airobot.dialog.RobotSelectDialog
import com.priretec.funverse.ui.airobot.dialog.UnlockRobotDialog
import com.priretec.funverse.ui.dialog.CommonDialog
import com.priretec.funverse.ui.dialog.CommonPermissionDialog
import com.priretec.funverse.ui.dialog.ConfirmRobotDialog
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
import stubs.backend.num

/**
 * A robot whose video is not made yet (video_create_status 0) offers, from the chat's video
 * button, to make it from the robot's current picture; unlocking the video of another user's
 * robot costs diamonds (ugc_unlock_video_diamond, 20 in the seed), refused with 4002 and a way to
 * recharge.
 */
@RunWith(RobolectricTestRunner::class)
class ChatUnlockVideoTest {
    @get:Rule
    val standIns = StandIns()

    private val store get() = standIns.backend.store

    /**
     * Logs in and opens the chat of [robotId] (a copy of robot [from], video not made) by its
     * route, then asks for its video with the robot's current picture, up to the unlock dialog.
     */
    private fun askForVideo(account: String, password: String, robotId: Long, from: Long): ChatActivity {
        store.insert("robots", store.find("robots", from)!!.copy().also {
            it["video_create_status"] = 0
            it["is_open"] = 1
        })["id"] = robotId
        logIn(account, password)
        InitManager.getConfig()
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
            Manifest.permission.RECORD_AUDIO, Manifest.permission.INTERNET, Manifest.permission.MODIFY_AUDIO_SETTINGS
        )
        "/app/ChatActivity".withParams("id", robotId.toString()).withParams("type", "1").navigation()
        val chat = startedScreen(ChatActivity::class.java)
        assertTrue(waitFor { chat.robotBean != null })
        chat.findViewById<View>(R.id.ivVideo).performClick()
        chat.shownDialog<CommonPermissionDialog>().click(R.id.tvBtnRight)
        chat.shownDialog<RobotSelectDialog>().click(R.id.uploadButton)
        chat.shownDialog<CommonDialog>().click(R.id.tvBtnRight)
        chat.shownDialog<UnlockRobotDialog>().click(R.id.confirmButton)
        return chat
    }

    private fun videos() = store.table("robot_videos")

    @Test
    fun anotherUsersRobotsVideoIsUnlockedWithDiamondsAndTheCallAsksForMinutes() {
        val chat = askForVideo("demo@example.com", "demo1234", 2201, from = 4)
        chat.shownDialog<DurationDialog>()
        assertEquals(80L, standIns.backend.wallet.balance(1, "diamond"))
        assertEquals(2201L, videos().single().num("digital_people_id"))
    }

    @Test
    fun withTooFewDiamondsTheUnlockIsRefusedAndRechargeOffered() {
        val chat = askForVideo("river@example.com", "river1234", 2202, from = 5)
        val refused = chat.shownDialog<ConfirmRobotDialog>()
        refused.click(R.id.tvConfirm)
        assertEquals(MyDiamondActivity::class.java.name, nextScreenName())
        assertTrue(videos().isEmpty())
    }
}
