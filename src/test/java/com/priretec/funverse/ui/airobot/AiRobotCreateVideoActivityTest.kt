package com.priretec.funverse.ui.airobot

import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.fastjson.JSONObject
import com.priretec.funverse.StandIns
import com.priretec.funverse.ext.withParams
import com.priretec.funverse.logIn
import com.priretec.funverse.nextScreenName
import com.priretec.funverse.startedScreen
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
import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import javax.imageio.ImageIO

/** Setting my robot's video, from the material library or a new AI video. */
@RunWith(RobolectricTestRunner::class)
class AiRobotCreateVideoActivityTest {
    @get:Rule
    val standIns = StandIns()

    /**
     * The URL held by the seeded video task; the first test expects it to be copied into the
     * robot's top_move_avatar.
     */
    private val clip = "https://video.example.com/clip-1.mp4"

    /** The video step for robot 5 as robot creation opens it (progress 1, from creation). */
    private fun videoStep(account: String, password: String): AiRobotCreateVideoActivity {
        logIn(account, password)
        // Drops the activities started during login, so the next started screen is the one this
        // route opens.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities()
        "/app/AiRobotCreateVideoActivity".withParams("robotId", "5").withParams("progress", "1")
            .withParams("fromCreateRobot", true).navigation()
        return startedScreen(AiRobotCreateVideoActivity::class.java)
    }

    @Test
    fun aVideoFromTheMaterialLibraryBecomesTheRobotsVideo() {
        // A video demo made earlier.
        standIns.backend.store.insert("video_tasks", JSONObject(mapOf(
            "user_id" to 1, "image_url" to "https://img.example.com/a.png", "prompt" to "挥手", "status" to 2, "video_url" to clip
        )))
        val step = videoStep("demo@example.com", "demo1234")
        step.findViewById<View>(R.id.llMaterial).performClick()
        val library = startedScreen(AiRobotMaterialLibraryActivity::class.java)
        val list = library.findViewById<RecyclerView>(R.id.rvMaterial)
        // A RecyclerView has no child views until it is measured and laid out, so each call lays
        // the list out first. It then keeps each row's viewSelect view and skips rows that have
        // none.
        val videos = { list.measure(0, 0); list.layout(0, 0, 1080, 2000); (0 until list.childCount).mapNotNull { list.getChildAt(it).findViewById<View>(R.id.viewSelect) } }
        assertTrue(waitFor { videos().size == 1 })
        videos().single().performClick()
        library.findViewById<View>(R.id.tvUse).performClick()

        // The robot row changes only after the backend answers, so the test polls it.
        assertTrue(waitFor { standIns.backend.store.find("robots", 5)!!.getString("top_move_avatar") == clip })
        val finish = startedScreen(AiRobotCreateVideoFinishActivity::class.java)
        // Both the video step and the library close once the finish page has started.
        assertTrue(waitFor { step.isFinishing && library.isFinishing })
        finish.findViewById<View>(R.id.tvViewRobot).performClick()
        assertEquals(AiRobotActivity::class.java.name, nextScreenName())
    }

    @Test
    fun anAiVideoOfTheImageIsPreviewedThenBecomesTheRobotsVideo() {
        val step = videoStep("demo@example.com", "demo1234")
        step.findViewById<View>(R.id.llAiVideo).performClick()
        val input = startedScreen(AiRobotCreateVideoInputActivity::class.java)
        // An image uploaded before (a plain square).
        input.imageUrl = standIns.backend.keepFile("me.png", ByteArrayOutputStream().also {
            // ImageIO encodes a blank 64 by 64 RGB image into the bytes that keepFile stores. The
            // address keepFile returns is set directly on the input page's imageUrl.
            ImageIO.write(BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB), "png", it)
        }.toByteArray())
        input.findViewById<EditText>(R.id.etPrompt).setText("抱着橘猫转一圈，然后挥手微笑")
        input.findViewById<View>(R.id.tvGenerate).performClick()

        val preview = startedScreen(AiRobotVideoPreviewActivity::class.java)
        // The save button's text changing to the use label marks the preview as ready.
        assertTrue(waitFor { preview.findViewById<TextView>(R.id.tvSave).text.toString() == "使用视频" })
        assertEquals(View.VISIBLE, preview.findViewById<View>(R.id.btnPlay).visibility)
        preview.findViewById<View>(R.id.btnSave).performClick()
        assertTrue(waitFor { preview.isFinishing })
        val robot = standIns.backend.store.find("robots", 5)!!
        // fileAt maps the stored URL back to its bytes. Bytes 4 to 7 of an MP4 file hold the ftyp
        // box type.
        val video = standIns.backend.fileAt(robot.getString("top_move_avatar"))!!
        assertEquals("ftyp", String(video, 4, 4)) // an MP4
        // The robot's page and its video call play it.
        assertEquals(robot.getString("top_move_avatar"), robot.getString("speak_video_url"))
        assertEquals(robot.getString("top_move_avatar"), robot.getString("move_avatar"))
        // After generation, user 1's diamond balance must be exactly 90.
        assertEquals(90L, standIns.backend.wallet.balance(1, "diamond"))
    }

    @Test
    fun anAiVideoNeedsAnImageAPromptAndTheDiamonds() {
        val step = videoStep("river@example.com", "river1234")
        // No earlier video task: "AI video" opens the input page.
        step.findViewById<View>(R.id.llAiVideo).performClick()
        val input = startedScreen(AiRobotCreateVideoInputActivity::class.java)
        input.findViewById<View>(R.id.tvGenerate).performClick()
        // The image check runs before any request, so the toast is already there when the tap
        // returns.
        assertEquals("请选择形象图", ShadowToast.getTextOfLatestToast())

        input.imageUrl = "https://img.example.com/a.png"
        input.findViewById<EditText>(R.id.etPrompt).setText("挥手")
        waitFor(1) { false } // the button takes one tap per 500 ms
        input.findViewById<View>(R.id.tvGenerate).performClick()
        // This refusal comes back from the backend, hence the wait. nextScreenName(1) returning
        // null shows that no preview started, and the empty video_tasks table shows that no task
        // was stored.
        assertTrue(waitFor { ShadowToast.getTextOfLatestToast() == "钻石余额不足" })
        assertNull(nextScreenName(1))
        assertTrue(standIns.backend.store.table("video_tasks").isEmpty())
    }
}
